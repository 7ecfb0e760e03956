/*
 * Binds the collection layout's root and its 23 named child views so callers reach them through
 * typed fields. The inflate overloads build the tree from R.layout.fragment_collection and
 * delegate to bind, which resolves each required child in declaration order. A child that cannot
 * be found stops binding with an exception naming its ID. The root is cast to FrameLayout and also
 * serves as displayFragment, so this layout's root must be a FrameLayout.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;
import br.com.weltavo.util.AutoFitRecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Adding or removing a view means changing the field list, the constructor parameters, the lookup
 * sequence in bind and the constructor call together, since arguments are matched by position
 * only.
 */
public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonGalleryView;

  @NonNull
  public final AppCompatImageButton buttonListView;

  @NonNull
  public final AppCompatImageButton buttonVerticalDetailList;

  @NonNull
  public final CardView cardCollection;

  @NonNull
  public final CardView cardEmptyCollection;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CardView cardSort;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout displayFragment;

  @NonNull
  public final SearchView fastSearch;

  @NonNull
  public final ExtendedFloatingActionButton floatingShare;

  @NonNull
  public final ExtendedFloatingActionButton floatingTotal;

  @NonNull
  public final GridLayout gridInfo;

  @NonNull
  public final GridLayout gridLayout;

  /**
   * Field names such as labelEmptyColletcion mirror resource IDs, so renaming one here without
   * renaming the ID breaks the lookup's R.id reference.
   */
  @NonNull
  public final TextView labelEmptyColletcion;

  @NonNull
  public final TextView labelEmptyColletcion2;

  @NonNull
  public final TextView labelEmptyColletcion3;

  @NonNull
  public final AutoFitRecyclerView layoutGallery;

  @NonNull
  public final AutoFitRecyclerView layoutListDetail;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final AutoFitRecyclerView layoutVerticalDetailList;

  @NonNull
  public final LinearLayout layoutViewOptions;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView sortInfo;

  /**
   * Many parameters share a type, such as three AppCompatImageButtons, three CardView pairs and
   * three AutoFitRecyclerViews, so swapping two positions would still compile and silently bind
   * the wrong views.
   */
  private FragmentCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton buttonGalleryView,
      @NonNull AppCompatImageButton buttonListView,
      @NonNull AppCompatImageButton buttonVerticalDetailList, @NonNull CardView cardCollection,
      @NonNull CardView cardEmptyCollection, @NonNull CardView cardSearch,
      @NonNull CardView cardSort, @NonNull FrameLayout displayFragment,
      @NonNull SearchView fastSearch, @NonNull ExtendedFloatingActionButton floatingShare,
      @NonNull ExtendedFloatingActionButton floatingTotal, @NonNull GridLayout gridInfo,
      @NonNull GridLayout gridLayout, @NonNull TextView labelEmptyColletcion,
      @NonNull TextView labelEmptyColletcion2, @NonNull TextView labelEmptyColletcion3,
      @NonNull AutoFitRecyclerView layoutGallery, @NonNull AutoFitRecyclerView layoutListDetail,
      @NonNull LinearLayout layoutSort,
      @NonNull AutoFitRecyclerView layoutVerticalDetailList,
      @NonNull LinearLayout layoutViewOptions, @NonNull ProgressBar loader,
      @NonNull TextView sortInfo) {
    this.rootView = rootView;
    this.buttonGalleryView = buttonGalleryView;
    this.buttonListView = buttonListView;
    this.buttonVerticalDetailList = buttonVerticalDetailList;
    this.cardCollection = cardCollection;
    this.cardEmptyCollection = cardEmptyCollection;
    this.cardSearch = cardSearch;
    this.cardSort = cardSort;
    this.displayFragment = displayFragment;
    this.fastSearch = fastSearch;
    this.floatingShare = floatingShare;
    this.floatingTotal = floatingTotal;
    this.gridInfo = gridInfo;
    this.gridLayout = gridLayout;
    this.labelEmptyColletcion = labelEmptyColletcion;
    this.labelEmptyColletcion2 = labelEmptyColletcion2;
    this.labelEmptyColletcion3 = labelEmptyColletcion3;
    this.layoutGallery = layoutGallery;
    this.layoutListDetail = layoutListDetail;
    this.layoutSort = layoutSort;
    this.layoutVerticalDetailList = layoutVerticalDetailList;
    this.layoutViewOptions = layoutViewOptions;
    this.loader = loader;
    this.sortInfo = sortInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the caller to add getRoot to a
   * container.
   */
  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of attachToParent, because attaching inside
    // inflate would make it return the parent instead of this layout's root; attachment is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can report which ID was being looked up
    // when a break occurred.
    int id;
    // Any failed lookup breaks to the throw; only a run where all 22 searched children are found
    // reaches the return.
    missingId: {
      id = R.id.buttonGalleryView;
      AppCompatImageButton buttonGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (buttonGalleryView == null) {
        break missingId;
      }

      id = R.id.buttonListView;
      AppCompatImageButton buttonListView = ViewBindings.findChildViewById(rootView, id);
      if (buttonListView == null) {
        break missingId;
      }

      id = R.id.buttonVerticalDetailList;
      AppCompatImageButton buttonVerticalDetailList = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerticalDetailList == null) {
        break missingId;
      }

      id = R.id.cardCollection;
      CardView cardCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardCollection == null) {
        break missingId;
      }

      id = R.id.cardEmptyCollection;
      CardView cardEmptyCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardEmptyCollection == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.cardSort;
      CardView cardSort = ViewBindings.findChildViewById(rootView, id);
      if (cardSort == null) {
        break missingId;
      }

      // A ClassCastException here, rather than the NullPointerException below, is what a
      // non-FrameLayout root produces.
      FrameLayout displayFragment = (FrameLayout) rootView;

      id = R.id.fastSearch;
      SearchView fastSearch = ViewBindings.findChildViewById(rootView, id);
      if (fastSearch == null) {
        break missingId;
      }

      id = R.id.floatingShare;
      ExtendedFloatingActionButton floatingShare = ViewBindings.findChildViewById(rootView, id);
      if (floatingShare == null) {
        break missingId;
      }

      id = R.id.floatingTotal;
      ExtendedFloatingActionButton floatingTotal = ViewBindings.findChildViewById(rootView, id);
      if (floatingTotal == null) {
        break missingId;
      }

      id = R.id.gridInfo;
      GridLayout gridInfo = ViewBindings.findChildViewById(rootView, id);
      if (gridInfo == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.labelEmptyColletcion;
      TextView labelEmptyColletcion = ViewBindings.findChildViewById(rootView, id);
      if (labelEmptyColletcion == null) {
        break missingId;
      }

      id = R.id.labelEmptyColletcion2;
      TextView labelEmptyColletcion2 = ViewBindings.findChildViewById(rootView, id);
      if (labelEmptyColletcion2 == null) {
        break missingId;
      }

      id = R.id.labelEmptyColletcion3;
      TextView labelEmptyColletcion3 = ViewBindings.findChildViewById(rootView, id);
      if (labelEmptyColletcion3 == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      AutoFitRecyclerView layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layoutListDetail;
      AutoFitRecyclerView layoutListDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutListDetail == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layoutVerticalDetailList;
      AutoFitRecyclerView layoutVerticalDetailList = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerticalDetailList == null) {
        break missingId;
      }

      id = R.id.layoutViewOptions;
      LinearLayout layoutViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewOptions == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.sortInfo;
      TextView sortInfo = ViewBindings.findChildViewById(rootView, id);
      if (sortInfo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already stored in
      // displayFragment.
      return new FragmentCollectionBinding((FrameLayout) rootView, buttonGalleryView, buttonListView,
          buttonVerticalDetailList, cardCollection, cardEmptyCollection, cardSearch, cardSort,
          displayFragment, fastSearch, floatingShare, floatingTotal, gridInfo, gridLayout,
          labelEmptyColletcion, labelEmptyColletcion2, labelEmptyColletcion3, layoutGallery,
          layoutListDetail, layoutSort, layoutVerticalDetailList, layoutViewOptions, loader,
          sortInfo);
    }
    // Example: if the first seven lookups succeed and fastSearch is absent, id still equals
    // R.id.fastSearch, so the message names fastSearch even though later views such as sortInfo
    // were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
