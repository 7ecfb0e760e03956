/*
 * Binds ten required views of the wishlist_collection layout under a ConstraintLayout root: two
 * CardViews, a GridLayout, three TextViews, three AutoFitRecyclerView instances and a ProgressBar.
 * Callers get a binding either from inflate, which inflates unattached and optionally adds the
 * root to a parent, or from bind on an existing tree. bind checks the children in a fixed order
 * and throws NullPointerException naming the first one it cannot find, so a binding never holds a
 * null field. The three AutoFitRecyclerView fields share one type and are told apart only by their
 * ids.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;
import br.com.weltavo.util.AutoFitRecyclerView;

public final class WishlistCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCollection;

  @NonNull
  public final CardView cardEmptyCollection;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView labelEmptyColletcion;

  @NonNull
  public final TextView labelEmptyColletcion2;

  @NonNull
  public final TextView labelEmptyColletcion3;

  /**
   * AutoFitRecyclerView comes from br.com.weltavo.util; this binding only stores the reference and
   * calls nothing on it.
   */
  @NonNull
  public final AutoFitRecyclerView layoutGallery;

  @NonNull
  public final AutoFitRecyclerView layoutListDetail;

  @NonNull
  public final AutoFitRecyclerView layoutVerticalDetailList;

  @NonNull
  public final ProgressBar loader;

  /**
   * Private; bind is the only caller, and it calls this only after every argument has been found
   * non-null.
   */
  private WishlistCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCollection, @NonNull CardView cardEmptyCollection,
      @NonNull GridLayout gridLayout, @NonNull TextView labelEmptyColletcion,
      @NonNull TextView labelEmptyColletcion2, @NonNull TextView labelEmptyColletcion3,
      @NonNull AutoFitRecyclerView layoutGallery, @NonNull AutoFitRecyclerView layoutListDetail,
      @NonNull AutoFitRecyclerView layoutVerticalDetailList, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.cardCollection = cardCollection;
    this.cardEmptyCollection = cardEmptyCollection;
    this.gridLayout = gridLayout;
    this.labelEmptyColletcion = labelEmptyColletcion;
    this.labelEmptyColletcion2 = labelEmptyColletcion2;
    this.labelEmptyColletcion3 = labelEmptyColletcion3;
    this.layoutGallery = layoutGallery;
    this.layoutListDetail = layoutListDetail;
    this.layoutVerticalDetailList = layoutVerticalDetailList;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root's own layout_ attributes are not applied until the
    // root is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the inflated root itself, which
    // bind needs; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.wishlist_collection, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // All ten lookups must succeed for the return to run; each step sets id first, so a break
    // leaves the failed id behind for the message.
    missingId: {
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
      // The assignment fixes the expected type: a view under this id that is not an
      // AutoFitRecyclerView throws ClassCastException rather than being reported as missing.
      AutoFitRecyclerView layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layoutListDetail;
      AutoFitRecyclerView layoutListDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutListDetail == null) {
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

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new WishlistCollectionBinding((ConstraintLayout) rootView, cardCollection,
          cardEmptyCollection, gridLayout, labelEmptyColletcion, labelEmptyColletcion2,
          labelEmptyColletcion3, layoutGallery, layoutListDetail, layoutVerticalDetailList, loader);
    }
    // Example: with cardCollection and cardEmptyCollection present but gridLayout absent, the
    // third check breaks with id equal to R.id.gridLayout, and this line resolves its resource
    // name for the message. An id unknown to the resources would instead make getResourceName
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported with this one exception type and prefix, so only the resource
    // name in the message tells which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
