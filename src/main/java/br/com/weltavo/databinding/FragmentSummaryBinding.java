/*
 * Holds typed references to the summary screen's views, so callers do not have to look each one up
 * again. inflate loads the layout and passes its root to bind. bind finds each required child by
 * ID in a fixed order and hands them all to the private constructor, and getRoot returns the
 * top-level frame. Every field is final and set once, so a binding reflects the view tree as it
 * was at bind time. If any required view is absent, bind throws instead of returning a partly
 * filled object.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;
import br.com.weltavo.util.AutoFitRecyclerView;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is the same object as fragmentSummary, because bind passes the root
   * for both arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final CardView cardBrand;

  @NonNull
  public final CardView cardCollection;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Not found by ID: bind casts the root view itself into this field.
   */
  @NonNull
  public final FrameLayout fragmentSummary;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView summaryBrandEmpty;

  @NonNull
  public final AutoFitRecyclerView summaryBrandList;

  @NonNull
  public final ImageButton summaryBrandsInfo;

  @NonNull
  public final TextView summaryCollectionEmpty;

  @NonNull
  public final TextView summaryCollectionEqualsTitle;

  @NonNull
  public final TextView summaryCollectionEqualsValue;

  @NonNull
  public final ImageButton summaryCollectionInfo;

  @NonNull
  public final AppCompatImageView viewEquals;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching here
   * is null.
   */
  private FragmentSummaryBinding(@NonNull FrameLayout rootView, @NonNull TextView brandTitle,
      @NonNull CardView cardBrand, @NonNull CardView cardCollection,
      @NonNull TextView collectionTitle, @NonNull View divider1, @NonNull View divider2,
      @NonNull FrameLayout fragmentSummary, @NonNull GridLayout gridLayout,
      @NonNull ProgressBar loader, @NonNull TextView summaryBrandEmpty,
      @NonNull AutoFitRecyclerView summaryBrandList, @NonNull ImageButton summaryBrandsInfo,
      @NonNull TextView summaryCollectionEmpty, @NonNull TextView summaryCollectionEqualsTitle,
      @NonNull TextView summaryCollectionEqualsValue, @NonNull ImageButton summaryCollectionInfo,
      @NonNull AppCompatImageView viewEquals) {
    this.rootView = rootView;
    this.brandTitle = brandTitle;
    this.cardBrand = cardBrand;
    this.cardCollection = cardCollection;
    this.collectionTitle = collectionTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.fragmentSummary = fragmentSummary;
    this.gridLayout = gridLayout;
    this.loader = loader;
    this.summaryBrandEmpty = summaryBrandEmpty;
    this.summaryBrandList = summaryBrandList;
    this.summaryBrandsInfo = summaryBrandsInfo;
    this.summaryCollectionEmpty = summaryCollectionEmpty;
    this.summaryCollectionEqualsTitle = summaryCollectionEqualsTitle;
    this.summaryCollectionEqualsValue = summaryCollectionEqualsValue;
    this.summaryCollectionInfo = summaryCollectionInfo;
    this.viewEquals = viewEquals;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout params. With true, the
    // inflater would return the parent rather than the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this block leaves id holding the ID
    // whose lookup failed. Lookups stop at the first failure, so only that view is reported.
    missingId: {
      id = R.id.brandTitle;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.cardBrand;
      CardView cardBrand = ViewBindings.findChildViewById(rootView, id);
      if (cardBrand == null) {
        break missingId;
      }

      id = R.id.cardCollection;
      CardView cardCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardCollection == null) {
        break missingId;
      }

      id = R.id.collectionTitle;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a FrameLayout therefore
      // fails with ClassCastException, not with the missing-ID error.
      FrameLayout fragmentSummary = (FrameLayout) rootView;

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.summaryBrandEmpty;
      TextView summaryBrandEmpty = ViewBindings.findChildViewById(rootView, id);
      if (summaryBrandEmpty == null) {
        break missingId;
      }

      id = R.id.summaryBrandList;
      AutoFitRecyclerView summaryBrandList = ViewBindings.findChildViewById(rootView, id);
      if (summaryBrandList == null) {
        break missingId;
      }

      id = R.id.summaryBrandsInfo;
      ImageButton summaryBrandsInfo = ViewBindings.findChildViewById(rootView, id);
      if (summaryBrandsInfo == null) {
        break missingId;
      }

      id = R.id.summaryCollectionEmpty;
      TextView summaryCollectionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (summaryCollectionEmpty == null) {
        break missingId;
      }

      id = R.id.summaryCollectionEqualsTitle;
      TextView summaryCollectionEqualsTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryCollectionEqualsTitle == null) {
        break missingId;
      }

      id = R.id.summaryCollectionEqualsValue;
      TextView summaryCollectionEqualsValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryCollectionEqualsValue == null) {
        break missingId;
      }

      id = R.id.summaryCollectionInfo;
      ImageButton summaryCollectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (summaryCollectionInfo == null) {
        break missingId;
      }

      id = R.id.viewEquals;
      AppCompatImageView viewEquals = ViewBindings.findChildViewById(rootView, id);
      if (viewEquals == null) {
        break missingId;
      }

      return new FragmentSummaryBinding((FrameLayout) rootView, brandTitle, cardBrand,
          cardCollection, collectionTitle, divider1, divider2, fragmentSummary, gridLayout, loader,
          summaryBrandEmpty, summaryBrandList, summaryBrandsInfo, summaryCollectionEmpty,
          summaryCollectionEqualsTitle, summaryCollectionEqualsValue, summaryCollectionInfo,
          viewEquals);
    }
    // getResourceName turns the numeric ID into its full name. For example, a missing loader is
    // reported as br.com.weltavo:id/loader rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException, which keeps the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
