/*
 * Binds the detail list item, which has three cards, two image views and text fields for brand,
 * code, name, number, series and year. inflate loads the layout and passes its root to bind. bind
 * looks up all eleven children one after another and gives them, with the root, to the private
 * constructor. One absent child makes bind throw, so a returned binding never has a null field.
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

public final class PicDetailHolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names match the layout's IDs one to one. Each is fixed at construction, so reusing the
   * binding for another item means updating these same views.
   */
  @NonNull
  public final TextView brandField;

  @NonNull
  public final CardView carImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewItemImage;

  @NonNull
  public final TextView codeField;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView nameField;

  @NonNull
  public final TextView numberField;

  @NonNull
  public final TextView seriesField;

  /**
   * A second AppCompatImageView besides image, found by its own ID viewItem. The two are separate
   * views even though both are images.
   */
  @NonNull
  public final AppCompatImageView viewItem;

  @NonNull
  public final TextView yearField;

  private PicDetailHolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandField, @NonNull CardView carImage, @NonNull CardView cardView,
      @NonNull CardView cardViewItemImage, @NonNull TextView codeField,
      @NonNull AppCompatImageView image, @NonNull TextView nameField,
      @NonNull TextView numberField, @NonNull TextView seriesField,
      @NonNull AppCompatImageView viewItem, @NonNull TextView yearField) {
    this.rootView = rootView;
    this.brandField = brandField;
    this.carImage = carImage;
    this.cardView = cardView;
    this.cardViewItemImage = cardViewItemImage;
    this.codeField = codeField;
    this.image = image;
    this.nameField = nameField;
    this.numberField = numberField;
    this.seriesField = seriesField;
    this.viewItem = viewItem;
    this.yearField = yearField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicDetailHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicDetailHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate step below, so bind
    // always works on the inflated item root.
    View root = inflater.inflate(R.layout.pic_detail_holder_item, parent, false);
    // attachToParent true with a null parent fails at addView, so a caller that asks to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicDetailHolderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If both brandField and yearField were absent, only brandField
      // would be reported, since the first break ends the search.
      id = R.id.brandField;
      TextView brandField = ViewBindings.findChildViewById(rootView, id);
      if (brandField == null) {
        break missingId;
      }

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

      id = R.id.numberField;
      TextView numberField = ViewBindings.findChildViewById(rootView, id);
      if (numberField == null) {
        break missingId;
      }

      id = R.id.seriesField;
      TextView seriesField = ViewBindings.findChildViewById(rootView, id);
      if (seriesField == null) {
        break missingId;
      }

      id = R.id.viewItem;
      AppCompatImageView viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      id = R.id.yearField;
      TextView yearField = ViewBindings.findChildViewById(rootView, id);
      if (yearField == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child has been found, so a wrong root
      // type shows up as ClassCastException rather than as a missing ID.
      return new PicDetailHolderItemBinding((ConstraintLayout) rootView, brandField, carImage,
          cardView, cardViewItemImage, codeField, image, nameField, numberField, seriesField,
          viewItem, yearField);
    }
    // id still holds the failed lookup's ID here, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
