/*
 * Holds the views of the consult_result_list layout: a LinearLayout root, also exposed as
 * container, and four descendants for code, image, name and series. Either inflate overload builds
 * the tree and hands it to bind. bind checks the children in a fixed order and fails with a
 * NullPointerException on the first absent one.
 */
package br.com.weltavo.databinding;

import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class ConsultResultListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView codeField;

  /**
   * Alias of the root: getRoot() and container return the same LinearLayout.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout container;

  @androidx.annotation.NonNull
  public final android.widget.ImageView miniatureImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView nameField;

  @androidx.annotation.NonNull
  public final android.widget.TextView seriesField;

  private ConsultResultListBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView codeField,
      @androidx.annotation.NonNull android.widget.LinearLayout container,
      @androidx.annotation.NonNull android.widget.ImageView miniatureImage,
      @androidx.annotation.NonNull android.widget.TextView nameField,
      @androidx.annotation.NonNull android.widget.TextView seriesField) {
    this.rootView = rootView;
    this.codeField = codeField;
    this.container = container;
    this.miniatureImage = miniatureImage;
    this.nameField = nameField;
    this.seriesField = seriesField;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ConsultResultListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConsultResultListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Created detached. Attaching happens after inflation and only on request, and then parent
    // must not be null.
    android.view.View root = inflater.inflate(R.layout.consult_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConsultResultListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.codeField;
      android.widget.TextView codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      // Cast from the root rather than searched, because the lookup helper looks only beneath
      // rootView. A root that is not a LinearLayout throws ClassCastException here, after
      // codeField has already been found.
      android.widget.LinearLayout container = (android.widget.LinearLayout) rootView;

      id = R.id.miniatureImage;
      android.widget.ImageView miniatureImage = ViewBindings.findChildViewById(rootView, id);
      if (miniatureImage == null) {
        break missingId;
      }

      id = R.id.nameField;
      android.widget.TextView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.seriesField;
      android.widget.TextView seriesField = ViewBindings.findChildViewById(rootView, id);
      if (seriesField == null) {
        break missingId;
      }

      return new ConsultResultListBinding((android.widget.LinearLayout) rootView, codeField,
          container, miniatureImage, nameField, seriesField);
    }
    // Example: with codeField and miniatureImage present but nameField absent, the checks stop at
    // the third lookup and the message names nameField. seriesField is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
