/*
 * Wraps the dialog_confirm layout: a RelativeLayout root with two buttons and a text view, exposed
 * as final fields. Both inflate paths converge on bind. bind finds buttonNot, buttonYes and
 * textDialog in that order and stops with a NullPointerException naming the first one absent.
 */
package br.com.weltavo.databinding;

import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class DialogConfirmBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button buttonNot;

  @androidx.annotation.NonNull
  public final android.widget.Button buttonYes;

  @androidx.annotation.NonNull
  public final android.widget.TextView textDialog;

  private DialogConfirmBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.Button buttonNot,
      @androidx.annotation.NonNull android.widget.Button buttonYes,
      @androidx.annotation.NonNull android.widget.TextView textDialog) {
    this.rootView = rootView;
    this.buttonNot = buttonNot;
    this.buttonYes = buttonYes;
    this.textDialog = textDialog;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogConfirmBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Null parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogConfirmBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached afterward by addView, so bind receives the
    // layout's own root instead of parent. Attaching requires parent to be non-null.
    android.view.View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogConfirmBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.buttonNot;
      // Generic lookup: a view with this id but another class throws ClassCastException at this
      // assignment rather than causing a null break.
      android.widget.Button buttonNot = ViewBindings.findChildViewById(rootView, id);
      if (buttonNot == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      android.widget.Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.textDialog;
      android.widget.TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      return new DialogConfirmBinding((android.widget.RelativeLayout) rootView, buttonNot, buttonYes,
          textDialog);
    }
    // If both buttons exist but textDialog does not, id is textDialog and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
