/*
 * Keeps typed references to the activity_home_picture_browser layout under a ConstraintLayout
 * root: a card, an app bar with its toolbar, a ViewPager for images and a RecyclerView for
 * indicators. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the five IDs one after another and constructs the binding only when every one resolves.
 * Otherwise it throws a NullPointerException carrying the resource name of the first ID that
 * failed.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.weltavo.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHomePictureBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardHomePictureBrowser;

  @NonNull
  public final AppBarLayout homePictureBrowserBar;

  @NonNull
  public final Toolbar homePictureBrowserToolbar;

  /**
   * Typed as the androidx.viewpager ViewPager; a view of another pager class under this ID fails
   * the cast in bind.
   */
  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final RecyclerView indicatorRecycler;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private ActivityHomePictureBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardHomePictureBrowser, @NonNull AppBarLayout homePictureBrowserBar,
      @NonNull Toolbar homePictureBrowserToolbar, @NonNull ViewPager imagePager,
      @NonNull RecyclerView indicatorRecycler) {
    this.rootView = rootView;
    this.cardHomePictureBrowser = cardHomePictureBrowser;
    this.homePictureBrowserBar = homePictureBrowserBar;
    this.homePictureBrowserToolbar = homePictureBrowserToolbar;
    this.imagePager = imagePager;
    this.indicatorRecycler = indicatorRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePictureBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so no parent layout params are resolved for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePictureBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater; when it is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_home_picture_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePictureBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the error path reports the first missing view in the
    // order cardHomePictureBrowser, homePictureBrowserBar, homePictureBrowserToolbar, imagePager,
    // indicatorRecycler.
    missingId: {
      id = R.id.cardHomePictureBrowser;
      CardView cardHomePictureBrowser = ViewBindings.findChildViewById(rootView, id);
      if (cardHomePictureBrowser == null) {
        break missingId;
      }

      id = R.id.homePictureBrowserBar;
      AppBarLayout homePictureBrowserBar = ViewBindings.findChildViewById(rootView, id);
      if (homePictureBrowserBar == null) {
        break missingId;
      }

      id = R.id.homePictureBrowserToolbar;
      Toolbar homePictureBrowserToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homePictureBrowserToolbar == null) {
        break missingId;
      }

      id = R.id.imagePager;
      // The generic lookup's result is cast on assignment, so a mismatched class under imagePager
      // throws ClassCastException instead of the missing-view error.
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.indicatorRecycler;
      RecyclerView indicatorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecycler == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; otherwise ClassCastException.
      return new ActivityHomePictureBrowserBinding((ConstraintLayout) rootView,
          cardHomePictureBrowser, homePictureBrowserBar, homePictureBrowserToolbar, imagePager,
          indicatorRecycler);
    }
    // The readable name, in package:id/name form, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
