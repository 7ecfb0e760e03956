/*
 * Binds dialog_continue, a RelativeLayout holding two buttons and a text view, into a holder whose
 * fields are set once in the private constructor. The static inflate methods create the tree and
 * delegate to bind. bind resolves buttonCancel, buttonContinue and textDialog in order and throws
 * a NullPointerException with the first missing resource name.
 */
package br.com.weltavo.databinding;

import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class DialogContinueBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button buttonCancel;

  @androidx.annotation.NonNull
  public final android.widget.Button buttonContinue;

  @androidx.annotation.NonNull
  public final android.widget.TextView textDialog;

  /**
   * Only bind calls this, after every child has been checked non-null.
   */
  private DialogContinueBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.Button buttonCancel,
      @androidx.annotation.NonNull android.widget.Button buttonContinue,
      @androidx.annotation.NonNull android.widget.TextView textDialog) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.textDialog = textDialog;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogContinueBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogContinueBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view equal to the layout root, which bind
    // casts to RelativeLayout. A true attachToParent then needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.dialog_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogContinueBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      android.widget.Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      android.widget.Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.textDialog;
      android.widget.TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast.
      return new DialogContinueBinding((android.widget.RelativeLayout) rootView, buttonCancel,
          buttonContinue, textDialog);
    }
    // Resolves the failing id to its resource name. For example, a missing buttonContinue after
    // buttonCancel was found is reported as buttonContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
