/*
 * Keeps typed references to the activity_filtered_miniatures layout under a FrameLayout root: an
 * app bar with its toolbar, a card, a GridLayout, an AutoFitRecyclerView list and a ProgressBar
 * loader. Both inflate overloads inflate the layout and pass the root to bind. bind checks six
 * child IDs in turn and builds the binding only when all are present. displayContainer is never
 * looked up: bind takes it from the root view itself, so it and getRoot() return one and the same
 * object.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;
import br.com.weltavo.util.AutoFitRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFilteredMiniaturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardCollection;

  /**
   * The same FrameLayout as rootView; bind passes the root for both.
   */
  @NonNull
  public final FrameLayout displayContainer;

  @NonNull
  public final AppBarLayout filteredMiniatureBar;

  @NonNull
  public final Toolbar filteredMiniatureToolbar;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final AutoFitRecyclerView layoutVerticalDetailList;

  @NonNull
  public final ProgressBar loader;

  /**
   * Private, so bind is the only source of instances and each argument arrives already
   * null-checked.
   */
  private ActivityFilteredMiniaturesBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardCollection, @NonNull FrameLayout displayContainer,
      @NonNull AppBarLayout filteredMiniatureBar, @NonNull Toolbar filteredMiniatureToolbar,
      @NonNull GridLayout gridLayout, @NonNull AutoFitRecyclerView layoutVerticalDetailList,
      @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.cardCollection = cardCollection;
    this.displayContainer = displayContainer;
    this.filteredMiniatureBar = filteredMiniatureBar;
    this.filteredMiniatureToolbar = filteredMiniatureToolbar;
    this.gridLayout = gridLayout;
    this.layoutVerticalDetailList = layoutVerticalDetailList;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilteredMiniaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left unresolved and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilteredMiniaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching builds the right layout params. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_filtered_miniatures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilteredMiniaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cardCollection, filteredMiniatureBar, filteredMiniatureToolbar,
    // gridLayout, layoutVerticalDetailList, loader. id always holds the current one, so if both
    // gridLayout and loader are missing, the exception names gridLayout.
    missingId: {
      id = R.id.cardCollection;
      // The generic lookup result is cast to the declared type on assignment, so a view of a
      // different class under this ID throws ClassCastException rather than the missing-view
      // error.
      CardView cardCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardCollection == null) {
        break missingId;
      }

      // The root carries the display container's role itself, so it is taken by a cast with no
      // lookup and no null check. A root that is not a FrameLayout throws ClassCastException here,
      // before the remaining lookups.
      FrameLayout displayContainer = (FrameLayout) rootView;

      id = R.id.filteredMiniatureBar;
      AppBarLayout filteredMiniatureBar = ViewBindings.findChildViewById(rootView, id);
      if (filteredMiniatureBar == null) {
        break missingId;
      }

      id = R.id.filteredMiniatureToolbar;
      Toolbar filteredMiniatureToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filteredMiniatureToolbar == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.layoutVerticalDetailList;
      AutoFitRecyclerView layoutVerticalDetailList = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerticalDetailList == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new ActivityFilteredMiniaturesBinding((FrameLayout) rootView, cardCollection,
          displayContainer, filteredMiniatureBar, filteredMiniatureToolbar, gridLayout,
          layoutVerticalDetailList, loader);
    }
    // Resolves the failing ID to its resource name so the message names the view, for example one
    // ending in id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
