/*
 * Binds crop_image_activity, whose root is a CropImageView from the app's cropper package. The
 * same object is exposed both as the private root and as the public cropImageView field. bind does
 * no lookups, only a null check and a cast.
 */
package br.com.weltavo.databinding;

import br.com.weltavo.R;

public final class CropImageActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final br.com.weltavo.util.cropper.CropImageView rootView;

  /**
   * Identical to getRoot(); both are set from the one rootView argument.
   */
  @androidx.annotation.NonNull
  public final br.com.weltavo.util.cropper.CropImageView cropImageView;

  private CropImageActivityBinding(@androidx.annotation.NonNull br.com.weltavo.util.cropper.CropImageView rootView,
      @androidx.annotation.NonNull br.com.weltavo.util.cropper.CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @androidx.annotation.NonNull
  public br.com.weltavo.util.cropper.CropImageView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CropImageActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CropImageActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the addView below needs a non-null parent when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CropImageActivityBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Without this check a null would pass the casts below and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    br.com.weltavo.util.cropper.CropImageView cropImageView = (br.com.weltavo.util.cropper.CropImageView) rootView;

    return new CropImageActivityBinding((br.com.weltavo.util.cropper.CropImageView) rootView,
        cropImageView);
  }
}
