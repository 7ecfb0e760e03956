/*
 * Holds typed references to the views of the fragment_search layout, whose root is a ScrollView.
 * inflate builds the layout and passes its root to bind. bind fetches fifteen children by ID in a
 * fixed order and throws on the first one it cannot find; otherwise it hands them to the private
 * constructor. The RadioGroup fields and the RadioButton fields are bound separately, so callers
 * can read a choice either from a group or from an individual button.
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

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * No public field aliases the root; it is reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton all;

  /**
   * The only entry field bound as AppCompatAutoCompleteTextView, while the others are plain
   * EditText; a view with this ID of another type makes bind throw ClassCastException.
   */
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
   * Only stores references that bind has already checked for null. The argument order must match
   * the call in bind, since several parameters share the EditText or RadioButton type and a swap
   * would still compile.
   */
  private FragmentSearchBinding(@NonNull ScrollView rootView, @NonNull RadioButton all,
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
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root while attaching stays
    // manual below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly, and
    // bind then runs on a root that is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView; the cast in the final return is the only type check on it and
   * runs only after all lookups succeed.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it at the view that failed. If yearField is
    // the only absent view, the exception names yearField after fourteen successful lookups.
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

      // Reached only when all fifteen lookups returned a view, so every field of the new binding
      // is non-null.
      return new FragmentSearchBinding((ScrollView) rootView, all, brandField, buttonSearch,
          codeField, findCriteria, lastItemCard, nameField, noteField, orderByCode, orderByName,
          orderBySerie, orderCriteria, seriesField, withoutImage, yearField);
    }
    // Turns the integer ID into its package:type/entry name, so the message names the view, for
    // example ending in id/buttonSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, which is why every field can be declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
