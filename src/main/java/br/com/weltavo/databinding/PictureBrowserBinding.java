/*
 * Binds the picture_browser layout: a FrameLayout root holding a ViewPager and a RecyclerView. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds imagePager and then
 * indicatorRecycler by id and builds the binding only if both exist; otherwise it throws with the
 * name of the first missing id.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.weltavo.R;

public final class PictureBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final RecyclerView indicatorRecycler;

  private PictureBrowserBinding(@NonNull FrameLayout rootView, @NonNull ViewPager imagePager,
      @NonNull RecyclerView indicatorRecycler) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.indicatorRecycler = indicatorRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated FrameLayout and not parent. Attaching happens
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.picture_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBrowserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // imagePager is checked first, so when both views are missing the message names imagePager.
      id = R.id.imagePager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.indicatorRecycler;
      RecyclerView indicatorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecycler == null) {
        break missingId;
      }

      // The cast is made here, so a root that is not a FrameLayout throws ClassCastException even
      // after both children were found.
      return new PictureBrowserBinding((FrameLayout) rootView, imagePager, indicatorRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
