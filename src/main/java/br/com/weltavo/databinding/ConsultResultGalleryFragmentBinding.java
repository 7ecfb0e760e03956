/*
 * Binds consult_result_gallery_fragment, whose root is itself a Gallery with no named children, so
 * the holder stores only that root.
 */
package br.com.weltavo.databinding;

import br.com.weltavo.R;

public final class ConsultResultGalleryFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.Gallery rootView;

  private ConsultResultGalleryFragmentBinding(@androidx.annotation.NonNull android.widget.Gallery rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.Gallery getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ConsultResultGalleryFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConsultResultGalleryFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds root to parent only when asked, so attachToParent true
    // requires a non-null parent.
    android.view.View root = inflater.inflate(R.layout.consult_result_gallery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConsultResultGalleryFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // With no child lookups that could fail, this check is the only guard against a null argument.
    // It reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a Gallery.
    return new ConsultResultGalleryFragmentBinding((android.widget.Gallery) rootView);
  }
}
