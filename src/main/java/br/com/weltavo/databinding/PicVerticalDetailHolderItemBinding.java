/*
 * Holds typed references to the views of the pic_vertical_detail_holder_item layout: its
 * ConstraintLayout root and fifteen child views. Both inflate overloads end in bind. bind looks up
 * each child by id and calls the private constructor only after every lookup has succeeded, so a
 * binding object exists only when all fifteen views were found. All fields are final and are set
 * once in the constructor.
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

public final class PicVerticalDetailHolderItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandField;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CardView cardImage2;

  @NonNull
  public final CardView cardImage3;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewItemImage;

  @NonNull
  public final TextView codeField;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final TextView nameField;

  @NonNull
  public final TextView numberField;

  @NonNull
  public final TextView seriesField;

  @NonNull
  public final AppCompatImageView viewItem;

  @NonNull
  public final TextView yearField;

  /**
   * Private, so callers get instances only through bind or inflate, after each argument has been
   * checked for null.
   */
  private PicVerticalDetailHolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandField, @NonNull CardView cardImage, @NonNull CardView cardImage2,
      @NonNull CardView cardImage3, @NonNull CardView cardView,
      @NonNull CardView cardViewItemImage, @NonNull TextView codeField,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull TextView nameField,
      @NonNull TextView numberField, @NonNull TextView seriesField,
      @NonNull AppCompatImageView viewItem, @NonNull TextView yearField) {
    this.rootView = rootView;
    this.brandField = brandField;
    this.cardImage = cardImage;
    this.cardImage2 = cardImage2;
    this.cardImage3 = cardImage3;
    this.cardView = cardView;
    this.cardViewItemImage = cardViewItemImage;
    this.codeField = codeField;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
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

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container and stays detached, so the caller must add getRoot() to a view hierarchy.
   */
  @NonNull
  public static PicVerticalDetailHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicVerticalDetailHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent. parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.pic_vertical_detail_holder_item, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds the expected ids, including a view inflated elsewhere.
   * Lookups run in field order and stop at the first one that comes back null.
   */
  @NonNull
  public static PicVerticalDetailHolderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed. Example: if brandField and all five cards are found but codeField is not, id
      // equals R.id.codeField when the break runs, and image through yearField are never looked
      // up.
      id = R.id.brandField;
      TextView brandField = ViewBindings.findChildViewById(rootView, id);
      if (brandField == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardImage2;
      CardView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.cardImage3;
      CardView cardImage3 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage3 == null) {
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

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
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

      // Reached only when all fifteen lookups succeeded. The cast of rootView to ConstraintLayout
      // happens here, after the child checks.
      return new PicVerticalDetailHolderItemBinding((ConstraintLayout) rootView, brandField,
          cardImage, cardImage2, cardImage3, cardView, cardViewItemImage, codeField, image, image2,
          image3, nameField, numberField, seriesField, viewItem, yearField);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so in the
    // example above the message names the codeField entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
