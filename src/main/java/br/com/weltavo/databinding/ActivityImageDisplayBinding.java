/*
 * Keeps typed references to the activity_image_display layout under a ConstraintLayout root. The
 * root also serves as displayContainer. The layout holds a search-result app bar and toolbar, a
 * card, two AutoFitRecyclerViews, a LinearLayout with a total TextView, and a ProgressBar. Both
 * inflate overloads inflate the layout and pass the root to bind. bind checks eight child IDs and
 * builds the binding only when all are found. The private constructor makes bind the only way to
 * create one, so every field is non-null.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;
import br.com.weltavo.util.AutoFitRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityImageDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned in bind by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout displayContainer;

  @NonNull
  public final CardView lastItemCard;

  @NonNull
  public final AutoFitRecyclerView layoutGallery;

  @NonNull
  public final AutoFitRecyclerView layoutListDetail;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AppBarLayout searchResultBar;

  @NonNull
  public final Toolbar searchResultToolbar;

  @NonNull
  public final TextView totalRegister;

  /**
   * Receives only views that bind has already null-checked.
   */
  private ActivityImageDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout displayContainer, @NonNull CardView lastItemCard,
      @NonNull AutoFitRecyclerView layoutGallery, @NonNull AutoFitRecyclerView layoutListDetail,
      @NonNull LinearLayout layoutTotal, @NonNull ProgressBar loader,
      @NonNull AppBarLayout searchResultBar, @NonNull Toolbar searchResultToolbar,
      @NonNull TextView totalRegister) {
    this.rootView = rootView;
    this.displayContainer = displayContainer;
    this.lastItemCard = lastItemCard;
    this.layoutGallery = layoutGallery;
    this.layoutListDetail = layoutListDetail;
    this.layoutTotal = layoutTotal;
    this.loader = loader;
    this.searchResultBar = searchResultBar;
    this.searchResultToolbar = searchResultToolbar;
    this.totalRegister = totalRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root's layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives correct layout params. The manual addView
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in the order lastItemCard, layoutGallery, layoutListDetail,
    // layoutTotal, loader, searchResultBar, searchResultToolbar, totalRegister. Because id is set
    // before each one, the break leaves id on the first view absent; with only the toolbar
    // missing, the message names searchResultToolbar.
    missingId: {
      // Taken straight from the root with no null check; a root that is not a ConstraintLayout
      // throws ClassCastException before any lookup.
      ConstraintLayout displayContainer = (ConstraintLayout) rootView;

      id = R.id.lastItemCard;
      CardView lastItemCard = ViewBindings.findChildViewById(rootView, id);
      if (lastItemCard == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      // The generic lookup is cast to AutoFitRecyclerView on assignment, so another view class
      // under layoutGallery or layoutListDetail throws ClassCastException.
      AutoFitRecyclerView layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layoutListDetail;
      AutoFitRecyclerView layoutListDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutListDetail == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.searchResultBar;
      AppBarLayout searchResultBar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBar == null) {
        break missingId;
      }

      id = R.id.searchResultToolbar;
      Toolbar searchResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultToolbar == null) {
        break missingId;
      }

      id = R.id.totalRegister;
      TextView totalRegister = ViewBindings.findChildViewById(rootView, id);
      if (totalRegister == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as displayContainer.
      return new ActivityImageDisplayBinding((ConstraintLayout) rootView, displayContainer,
          lastItemCard, layoutGallery, layoutListDetail, layoutTotal, loader, searchResultBar,
          searchResultToolbar, totalRegister);
    }
    // Looks up the resource name of the failing ID so the exception text names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
