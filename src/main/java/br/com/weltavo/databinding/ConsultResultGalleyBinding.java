/*
 * Exposes the consult_result_galley layout: a RelativeLayout root that doubles as the container
 * field, plus an ImageView and a TextView found beneath it. Both inflate overloads end in bind.
 * bind resolves the two children in order and throws a NullPointerException naming the first
 * missing id.
 */
package br.com.weltavo.databinding;

import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class ConsultResultGalleyBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one argument.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout container;

  @androidx.annotation.NonNull
  public final android.widget.ImageView miniatureImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView nameField;

  private ConsultResultGalleyBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.RelativeLayout container,
      @androidx.annotation.NonNull android.widget.ImageView miniatureImage,
      @androidx.annotation.NonNull android.widget.TextView nameField) {
    this.rootView = rootView;
    this.container = container;
    this.miniatureImage = miniatureImage;
    this.nameField = nameField;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ConsultResultGalleyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConsultResultGalleyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added to parent below, so
    // parent must then be non-null.
    android.view.View root = inflater.inflate(R.layout.consult_result_galley, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConsultResultGalleyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // The container is taken from the root by cast rather than looked up, because
      // findChildViewById searches only beneath rootView and would not match the root's own id. No
      // id is set before this step, so it can never be the reported missing view.
      android.widget.RelativeLayout container = (android.widget.RelativeLayout) rootView;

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

      return new ConsultResultGalleyBinding((android.widget.RelativeLayout) rootView, container,
          miniatureImage, nameField);
    }
    // id is the lookup that failed: miniatureImage if the image is missing, otherwise nameField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
