/*
 * Wraps dialog_help, a RelativeLayout with one button and two text views, as a holder of final
 * fields. After either inflate overload builds the tree, bind resolves buttonOk, msg01 and msg02
 * in order. A missing child ends in a NullPointerException carrying its resource name.
 */
package br.com.weltavo.databinding;

import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class DialogHelpBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button buttonOk;

  @androidx.annotation.NonNull
  public final android.widget.TextView msg01;

  @androidx.annotation.NonNull
  public final android.widget.TextView msg02;

  private DialogHelpBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.Button buttonOk,
      @androidx.annotation.NonNull android.widget.TextView msg01,
      @androidx.annotation.NonNull android.widget.TextView msg02) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.msg01 = msg01;
    this.msg02 = msg02;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogHelpBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogHelpBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. Attaching then happens by
    // addView only on request, which fails on a null parent.
    android.view.View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogHelpBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.buttonOk;
      // The buttonOk, msg01 and msg02 ids also appear in dialog_pp. findChildViewById searches
      // only this rootView's subtree, so the two layouts do not interfere.
      android.widget.Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.msg01;
      android.widget.TextView msg01 = ViewBindings.findChildViewById(rootView, id);
      if (msg01 == null) {
        break missingId;
      }

      id = R.id.msg02;
      android.widget.TextView msg02 = ViewBindings.findChildViewById(rootView, id);
      if (msg02 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RelativeLayout.
      return new DialogHelpBinding((android.widget.RelativeLayout) rootView, buttonOk, msg01,
          msg02);
    }
    // id is whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
