/*
 * Binds the catalog layout's root and its named child views into one object so callers get typed
 * fields instead of repeated ID lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_catalog and hand it to bind, which looks up each required child in a fixed
 * order and stops at the first one missing. Either a complete binding is returned or an exception
 * naming the missing ID is thrown.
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

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridLayout brandGridLayout;

  @NonNull
  public final HorizontalRecyclerView brandsList;

  /**
   * Holds the same object as rootView, not a separate child; bind assigns it by casting the root.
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
   * Private, so instances come only from bind, which supplies every argument only after each
   * lookup has succeeded.
   */
  private FragmentCatalogBinding(@NonNull FrameLayout rootView,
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

  /**
   * Passes a null parent and false, so the root is built without layout parameters derived from
   * any parent.
   */
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the call
    // returns the inflated root rather than the parent, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is absent, the exception from bind propagates even when the root was
    // already added to parent above.
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each null lookup breaks out of this block, skipping the return and landing on the throw
    // below; lookups run in field order, so the first absent view is the one reported.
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

      // The root view itself serves as the display container.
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

      return new FragmentCatalogBinding((FrameLayout) rootView, brandGridLayout, brandsList,
          catalogDisplayContainer, catalogFastSearch, catalogGridLayout, catalogLayoutListDetail,
          loader, progressBar);
    }
    // Example: if brandGridLayout is found but brandsList is not, id still equals R.id.brandsList
    // here, and the message ends with that entry's full package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
