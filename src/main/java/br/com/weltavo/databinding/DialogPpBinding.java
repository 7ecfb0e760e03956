/*
 * Binds dialog_pp: a RelativeLayout root with a button and three text views, msg01 to msg03,
 * stored in final fields. Both inflate overloads hand the new tree to bind. bind checks the four
 * children in a fixed order and throws a NullPointerException naming the first missing id.
 */
package br.com.weltavo.databinding;

import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class DialogPpBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button buttonOk;

  @androidx.annotation.NonNull
  public final android.widget.TextView msg01;

  @androidx.annotation.NonNull
  public final android.widget.TextView msg02;

  @androidx.annotation.NonNull
  public final android.widget.TextView msg03;

  private DialogPpBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.Button buttonOk,
      @androidx.annotation.NonNull android.widget.TextView msg01,
      @androidx.annotation.NonNull android.widget.TextView msg02,
      @androidx.annotation.NonNull android.widget.TextView msg03) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.msg01 = msg01;
    this.msg02 = msg02;
    this.msg03 = msg03;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogPpBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // No parent and no attachment, so inflation alone decides the root's layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogPpBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the result this layout's root rather than parent. attachToParent
    // true with a null parent throws at addView.
    android.view.View root = inflater.inflate(R.layout.dialog_pp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogPpBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.buttonOk;
      // Shares the buttonOk and msg ids with dialog_help. Lookups are confined to this rootView,
      // so each binding finds its own views.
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

      id = R.id.msg03;
      android.widget.TextView msg03 = ViewBindings.findChildViewById(rootView, id);
      if (msg03 == null) {
        break missingId;
      }

      // All four children were found; a root other than RelativeLayout throws ClassCastException
      // here.
      return new DialogPpBinding((android.widget.RelativeLayout) rootView, buttonOk, msg01, msg02,
          msg03);
    }
    // Example: with buttonOk, msg01 and msg02 present and msg03 absent, all four lookups run and
    // the message names msg03.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
