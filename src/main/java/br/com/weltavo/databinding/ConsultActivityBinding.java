/*
 * Gives typed access to the views of the consult_activity layout: five text inputs, a brand
 * auto-complete field, a search button, a card, two radio groups and five radio buttons. Callers
 * either inflate the layout, which passes the new root to bind, or call bind on an existing root;
 * bind resolves every view by id and builds the instance only when all fifteen were found and the
 * root is a ScrollView.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

import com.google.android.material.button.MaterialButton;

public final class ConsultActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final AppCompatAutoCompleteTextView brandField;

  @NonNull
  public final MaterialButton buttonSearch;

  @NonNull
  public final EditText codeField;

  @NonNull
  public final RadioGroup findCriteria;

  @NonNull
  public final CardView lastItemCard;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final EditText noteField;

  @NonNull
  public final RadioButton orderByCode;

  @NonNull
  public final RadioButton orderByName;

  @NonNull
  public final RadioButton orderBySerie;

  @NonNull
  public final RadioGroup orderCriteria;

  @NonNull
  public final EditText seriesField;

  @NonNull
  public final RadioButton withoutImage;

  @NonNull
  public final EditText yearField;

  /**
   * Arguments are matched by position, and there are five EditText and five RadioButton
   * parameters, so swapping two of the same type compiles but crosses those fields; keep this
   * order and the call in bind aligned.
   */
  private ConsultActivityBinding(@NonNull ScrollView rootView, @NonNull RadioButton all,
      @NonNull AppCompatAutoCompleteTextView brandField, @NonNull MaterialButton buttonSearch,
      @NonNull EditText codeField, @NonNull RadioGroup findCriteria,
      @NonNull CardView lastItemCard, @NonNull EditText nameField, @NonNull EditText noteField,
      @NonNull RadioButton orderByCode, @NonNull RadioButton orderByName,
      @NonNull RadioButton orderBySerie, @NonNull RadioGroup orderCriteria,
      @NonNull EditText seriesField, @NonNull RadioButton withoutImage,
      @NonNull EditText yearField) {
    this.rootView = rootView;
    this.all = all;
    this.brandField = brandField;
    this.buttonSearch = buttonSearch;
    this.codeField = codeField;
    this.findCriteria = findCriteria;
    this.lastItemCard = lastItemCard;
    this.nameField = nameField;
    this.noteField = noteField;
    this.orderByCode = orderByCode;
    this.orderByName = orderByName;
    this.orderBySerie = orderBySerie;
    this.orderCriteria = orderCriteria;
    this.seriesField = seriesField;
    this.withoutImage = withoutImage;
    this.yearField = yearField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when the caller asked for it, because inflating with attach on
    // returns the parent rather than the layout root; the parent is still passed so the root gets
    // its layout params.
    View root = inflater.inflate(R.layout.consult_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block; the return at its end is the only
    // other exit, so an instance is never built with a null field.
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.brandField;
      AppCompatAutoCompleteTextView brandField = ViewBindings.findChildViewById(rootView, id);
      if (brandField == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      MaterialButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.codeField;
      EditText codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.findCriteria;
      RadioGroup findCriteria = ViewBindings.findChildViewById(rootView, id);
      if (findCriteria == null) {
        break missingId;
      }

      id = R.id.lastItemCard;
      CardView lastItemCard = ViewBindings.findChildViewById(rootView, id);
      if (lastItemCard == null) {
        break missingId;
      }

      id = R.id.nameField;
      EditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.noteField;
      EditText noteField = ViewBindings.findChildViewById(rootView, id);
      if (noteField == null) {
        break missingId;
      }

      // The radio buttons and the two radio groups are looked up as separate ids, so the layout
      // must carry an id on each, not only on the groups.
      id = R.id.orderByCode;
      RadioButton orderByCode = ViewBindings.findChildViewById(rootView, id);
      if (orderByCode == null) {
        break missingId;
      }

      id = R.id.orderByName;
      RadioButton orderByName = ViewBindings.findChildViewById(rootView, id);
      if (orderByName == null) {
        break missingId;
      }

      id = R.id.orderBySerie;
      RadioButton orderBySerie = ViewBindings.findChildViewById(rootView, id);
      if (orderBySerie == null) {
        break missingId;
      }

      id = R.id.orderCriteria;
      RadioGroup orderCriteria = ViewBindings.findChildViewById(rootView, id);
      if (orderCriteria == null) {
        break missingId;
      }

      id = R.id.seriesField;
      EditText seriesField = ViewBindings.findChildViewById(rootView, id);
      if (seriesField == null) {
        break missingId;
      }

      id = R.id.withoutImage;
      RadioButton withoutImage = ViewBindings.findChildViewById(rootView, id);
      if (withoutImage == null) {
        break missingId;
      }

      id = R.id.yearField;
      EditText yearField = ViewBindings.findChildViewById(rootView, id);
      if (yearField == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a root that holds every id but is
      // not a ScrollView throws ClassCastException here rather than the missing-view error.
      return new ConsultActivityBinding((ScrollView) rootView, all, brandField, buttonSearch,
          codeField, findCriteria, lastItemCard, nameField, noteField, orderByCode, orderByName,
          orderBySerie, orderCriteria, seriesField, withoutImage, yearField);
    }
    // id names the failed lookup; with noteField and yearField both absent, noteField comes first
    // in the alphabetical order and is reported as Missing required view with ID:
    // package:id/noteField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
