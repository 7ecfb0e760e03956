/*
 * Gives typed access to the catalog_activity layout, whose FrameLayout root holds two grid
 * layouts, a search view, two progress bars and two views from the app's util package. inflate
 * creates the tree from the layout resource and passes the root to bind. bind looks up six
 * children by ID and takes the root itself as the display container. It builds the object only
 * after that, throwing on the first child it cannot find. Because the container is the root,
 * catalogDisplayContainer and getRoot return the same view.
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
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;
import br.com.weltavo.util.AutoFitRecyclerView;
import br.com.weltavo.util.HorizontalRecyclerView;

public final class CatalogActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridLayout brandGridLayout;

  @NonNull
  public final HorizontalRecyclerView brandsList;

  /**
   * This field needs no lookup: it is the root view, cast in bind, so changes to it, such as its
   * visibility, affect the whole layout.
   */
  @NonNull
  public final FrameLayout catalogDisplayContainer;

  @NonNull
  public final SearchView catalogFastSearch;

  @NonNull
  public final GridLayout catalogGridLayout;

  @NonNull
  public final AutoFitRecyclerView catalogLayoutListDetail;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The parameters follow the field order, and the root is passed twice: once as rootView and once
   * as catalogDisplayContainer.
   */
  private CatalogActivityBinding(@NonNull FrameLayout rootView,
      @NonNull GridLayout brandGridLayout, @NonNull HorizontalRecyclerView brandsList,
      @NonNull FrameLayout catalogDisplayContainer, @NonNull SearchView catalogFastSearch,
      @NonNull GridLayout catalogGridLayout, @NonNull AutoFitRecyclerView catalogLayoutListDetail,
      @NonNull ProgressBar loader, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.brandGridLayout = brandGridLayout;
    this.brandsList = brandsList;
    this.catalogDisplayContainer = catalogDisplayContainer;
    this.catalogFastSearch = catalogFastSearch;
    this.catalogGridLayout = catalogGridLayout;
    this.catalogLayoutListDetail = catalogLayoutListDetail;
    this.loader = loader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.brandGridLayout;
      GridLayout brandGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandGridLayout == null) {
        break missingId;
      }

      id = R.id.brandsList;
      HorizontalRecyclerView brandsList = ViewBindings.findChildViewById(rootView, id);
      if (brandsList == null) {
        break missingId;
      }

      // The root is used directly and id is left unchanged, so this step cannot fail on a missing
      // child; a root of another type throws ClassCastException here, before the remaining
      // lookups.
      FrameLayout catalogDisplayContainer = (FrameLayout) rootView;

      id = R.id.catalogFastSearch;
      SearchView catalogFastSearch = ViewBindings.findChildViewById(rootView, id);
      if (catalogFastSearch == null) {
        break missingId;
      }

      id = R.id.catalogGridLayout;
      GridLayout catalogGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogGridLayout == null) {
        break missingId;
      }

      id = R.id.catalogLayoutListDetail;
      AutoFitRecyclerView catalogLayoutListDetail = ViewBindings.findChildViewById(rootView, id);
      if (catalogLayoutListDetail == null) {
        break missingId;
      }

      // The two progress bars are checked one after the other; if neither exists, the exception
      // names loader, because id still holds it when the block is left.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CatalogActivityBinding((FrameLayout) rootView, brandGridLayout, brandsList,
          catalogDisplayContainer, catalogFastSearch, catalogGridLayout, catalogLayoutListDetail,
          loader, progressBar);
    }
    // id holds the ID of the lookup that failed; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
