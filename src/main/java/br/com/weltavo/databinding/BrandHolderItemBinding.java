/*
 * Binds the brand_holder_item layout, whose LinearLayout root contains a text view and a card
 * view. inflate creates the views from the layout resource and hands the root to bind. bind finds
 * both children by ID and throws before construction if either is absent, so an instance always
 * holds both children and the root.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class BrandHolderItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top-level view has to be one, or the cast
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final CardView cardSort;

  private BrandHolderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView brandName,
      @NonNull CardView cardSort) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.cardSort = cardSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters; with attachToParent true the item is also added
    // to it right away, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.brand_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandHolderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.cardSort;
      CardView cardSort = ViewBindings.findChildViewById(rootView, id);
      if (cardSort == null) {
        break missingId;
      }

      return new BrandHolderItemBinding((LinearLayout) rootView, brandName, cardSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
