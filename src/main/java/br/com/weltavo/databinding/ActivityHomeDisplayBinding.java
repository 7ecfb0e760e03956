/*
 * Keeps typed references to the activity_home_display layout under a FrameLayout root. The layout
 * holds a card, two AutoFitRecyclerViews for gallery and detail-list modes, a LinearLayout with a
 * total TextView, and a ProgressBar. The inflate overloads inflate the layout and pass the root to
 * bind. bind null-checks six child IDs and throws a NullPointerException for the first one absent.
 * The root is stored twice, as rootView and as displayContainer.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;
import br.com.weltavo.util.AutoFitRecyclerView;

public final class ActivityHomeDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root by cast, not by ID lookup.
   */
  @NonNull
  public final FrameLayout displayContainer;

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
  public final TextView totalRegister;

  /**
   * Private; only bind calls it, and only after every view has been found.
   */
  private ActivityHomeDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout displayContainer, @NonNull CardView lastItemCard,
      @NonNull AutoFitRecyclerView layoutGallery, @NonNull AutoFitRecyclerView layoutListDetail,
      @NonNull LinearLayout layoutTotal, @NonNull ProgressBar loader,
      @NonNull TextView totalRegister) {
    this.rootView = rootView;
    this.displayContainer = displayContainer;
    this.lastItemCard = lastItemCard;
    this.layoutGallery = layoutGallery;
    this.layoutListDetail = layoutListDetail;
    this.layoutTotal = layoutTotal;
    this.loader = loader;
    this.totalRegister = totalRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root's layout params from a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned right before each lookup, the break leaves it on the first missing
    // view, in the order lastItemCard, layoutGallery, layoutListDetail, layoutTotal, loader,
    // totalRegister.
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any child lookup
      // runs.
      FrameLayout displayContainer = (FrameLayout) rootView;

      id = R.id.lastItemCard;
      CardView lastItemCard = ViewBindings.findChildViewById(rootView, id);
      if (lastItemCard == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      // layoutGallery and layoutListDetail have the same type but distinct IDs, and each is
      // checked on its own. The generic lookup casts on assignment, so another view class under
      // either ID throws ClassCastException.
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

      id = R.id.totalRegister;
      TextView totalRegister = ViewBindings.findChildViewById(rootView, id);
      if (totalRegister == null) {
        break missingId;
      }

      // rootView and displayContainer are passed as the same FrameLayout instance.
      return new ActivityHomeDisplayBinding((FrameLayout) rootView, displayContainer, lastItemCard,
          layoutGallery, layoutListDetail, layoutTotal, loader, totalRegister);
    }
    // Maps the int ID back to its package:id/name string so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
