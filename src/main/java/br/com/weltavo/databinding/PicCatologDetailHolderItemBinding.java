/*
 * Binds the catalog detail list item: three card containers, two image views, and text fields for
 * code, name and series. inflate loads the layout using the given parent for layout params and
 * passes the root to bind. bind resolves all eight children in order and builds the binding only
 * when none is missing. All fields are final, so a holder keeps the same views for as long as it
 * keeps this binding.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class PicCatologDetailHolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field and its resource ID refer to a CardView, not an image view.
   */
  @NonNull
  public final CardView carImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewItemImage;

  @NonNull
  public final TextView codeField;

  /**
   * Typed as AppCompatImageView rather than a button, so any listener attaches through the
   * ordinary View methods.
   */
  @NonNull
  public final AppCompatImageView collectionInsertButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView nameField;

  @NonNull
  public final TextView seriesField;

  private PicCatologDetailHolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView carImage, @NonNull CardView cardView, @NonNull CardView cardViewItemImage,
      @NonNull TextView codeField, @NonNull AppCompatImageView collectionInsertButton,
      @NonNull AppCompatImageView image, @NonNull TextView nameField,
      @NonNull TextView seriesField) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.cardView = cardView;
    this.cardViewItemImage = cardViewItemImage;
    this.codeField = codeField;
    this.collectionInsertButton = collectionInsertButton;
    this.image = image;
    this.nameField = nameField;
    this.seriesField = seriesField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicCatologDetailHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicCatologDetailHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the item's layout attributes resolve against the
    // parent's type, while the returned view stays the item root that bind expects.
    View root = inflater.inflate(R.layout.pic_catolog_detail_holder_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicCatologDetailHolderItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id before searching. The first null result breaks out, and
    // the code after the block reports that ID.
    missingId: {
      id = R.id.carImage;
      CardView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewItemImage;
      CardView cardViewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItemImage == null) {
        break missingId;
      }

      id = R.id.codeField;
      TextView codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.collectionInsertButton;
      AppCompatImageView collectionInsertButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionInsertButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.seriesField;
      TextView seriesField = ViewBindings.findChildViewById(rootView, id);
      if (seriesField == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to ConstraintLayout here.
      return new PicCatologDetailHolderItemBinding((ConstraintLayout) rootView, carImage, cardView,
          cardViewItemImage, codeField, collectionInsertButton, image, nameField, seriesField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
