/*
 * Gives typed access to the views of the change_delelte_activity layout: toolbar and app bar,
 * arrow and action buttons, image buttons, a recycler, a card, and text inputs for code, name,
 * brand, note, number, series and year. Callers either inflate the layout, which passes the new
 * root to bind, or call bind on an existing root. bind looks up each child by id, takes the root
 * itself as displayContainer, and only then builds the instance through the private constructor,
 * so every field of a built binding refers to a found view. A missing id or a root that is not a
 * ConstraintLayout ends in an exception instead.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import soup.neumorphism.NeumorphImageButton;

/**
 * Every public field is final and set once by the constructor; rootView stays private and is
 * reached only through getRoot.
 */
public final class ChangeDelelteActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NeumorphImageButton addImageButton;

  @NonNull
  public final AppCompatButton arrowLeft;

  @NonNull
  public final AppCompatButton arrowRight;

  @NonNull
  public final AppCompatAutoCompleteTextView brandField;

  @NonNull
  public final ImageButton brandFieldInfo;

  @NonNull
  public final TextInputLayout brandTIL;

  @NonNull
  public final MaterialButton buttonChange;

  @NonNull
  public final NeumorphImageButton buttonCleanImage;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final NeumorphImageButton cameraButton;

  @NonNull
  public final CardView cardMiniatureImage;

  @NonNull
  public final AppBarLayout changeDeleteBar;

  @NonNull
  public final Toolbar changeDeleteToolbar;

  @NonNull
  public final TextInputEditText codeField;

  @NonNull
  public final TextInputLayout codeTIL;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root instead of
   * searching children.
   */
  @NonNull
  public final ConstraintLayout displayContainer;

  @NonNull
  public final LinearLayout formView;

  @NonNull
  public final NeumorphImageButton galleryButton;

  @NonNull
  public final RecyclerView indicatorRecycler;

  @NonNull
  public final ConstraintLayout layoutTitleBar;

  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputLayout nameTIL;

  @NonNull
  public final TextInputEditText noteField;

  @NonNull
  public final TextInputLayout noteTIL;

  @NonNull
  public final TextInputEditText numberField;

  @NonNull
  public final TextInputLayout numberTIL;

  @NonNull
  public final NeumorphImageButton rotateImageButton;

  @NonNull
  public final TextInputEditText seriesField;

  @NonNull
  public final TextInputLayout seriesTIL;

  @NonNull
  public final TextInputEditText yearField;

  @NonNull
  public final TextInputLayout yearTIL;

  /**
   * Arguments are matched by position only, and many share a type, such as seven TextInputLayout,
   * six TextInputEditText and five NeumorphImageButton parameters, so a reordering that mixes two
   * of the same type compiles silently and swaps those fields; keep this list and the call in bind
   * in the same order.
   */
  private ChangeDelelteActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NeumorphImageButton addImageButton, @NonNull AppCompatButton arrowLeft,
      @NonNull AppCompatButton arrowRight, @NonNull AppCompatAutoCompleteTextView brandField,
      @NonNull ImageButton brandFieldInfo, @NonNull TextInputLayout brandTIL,
      @NonNull MaterialButton buttonChange, @NonNull NeumorphImageButton buttonCleanImage,
      @NonNull MaterialButton buttonDelete, @NonNull LinearLayout buttonsView,
      @NonNull NeumorphImageButton cameraButton, @NonNull CardView cardMiniatureImage,
      @NonNull AppBarLayout changeDeleteBar, @NonNull Toolbar changeDeleteToolbar,
      @NonNull TextInputEditText codeField, @NonNull TextInputLayout codeTIL,
      @NonNull ConstraintLayout displayContainer, @NonNull LinearLayout formView,
      @NonNull NeumorphImageButton galleryButton, @NonNull RecyclerView indicatorRecycler,
      @NonNull ConstraintLayout layoutTitleBar, @NonNull TextInputEditText nameField,
      @NonNull TextInputLayout nameTIL, @NonNull TextInputEditText noteField,
      @NonNull TextInputLayout noteTIL, @NonNull TextInputEditText numberField,
      @NonNull TextInputLayout numberTIL, @NonNull NeumorphImageButton rotateImageButton,
      @NonNull TextInputEditText seriesField, @NonNull TextInputLayout seriesTIL,
      @NonNull TextInputEditText yearField, @NonNull TextInputLayout yearTIL) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.brandField = brandField;
    this.brandFieldInfo = brandFieldInfo;
    this.brandTIL = brandTIL;
    this.buttonChange = buttonChange;
    this.buttonCleanImage = buttonCleanImage;
    this.buttonDelete = buttonDelete;
    this.buttonsView = buttonsView;
    this.cameraButton = cameraButton;
    this.cardMiniatureImage = cardMiniatureImage;
    this.changeDeleteBar = changeDeleteBar;
    this.changeDeleteToolbar = changeDeleteToolbar;
    this.codeField = codeField;
    this.codeTIL = codeTIL;
    // From here on a change made through displayContainer is a change to the root view, as both
    // fields share one object.
    this.displayContainer = displayContainer;
    this.formView = formView;
    this.galleryButton = galleryButton;
    this.indicatorRecycler = indicatorRecycler;
    this.layoutTitleBar = layoutTitleBar;
    this.nameField = nameField;
    this.nameTIL = nameTIL;
    this.noteField = noteField;
    this.noteTIL = noteTIL;
    this.numberField = numberField;
    this.numberTIL = numberTIL;
    this.rotateImageButton = rotateImageButton;
    this.seriesField = seriesField;
    this.seriesTIL = seriesTIL;
    this.yearField = yearField;
    this.yearTIL = yearTIL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeDelelteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeDelelteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params for the root can be generated from it, but attach is
    // kept false here because inflate with attach on returns the parent, not the layout root that
    // bind expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.change_delelte_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as it is used here unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeDelelteActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw that follows it, and the only normal
    // exit is the return at its end, so the code after the block runs only on a missing view.
    missingId: {
      id = R.id.addImageButton;
      // Lookups run in alphabetical order of field name, and that order decides which id is
      // reported when more than one view is missing, since the first null stops the search. Each
      // result is cast to its field type when assigned, so a view of another class under a
      // matching id throws ClassCastException rather than being reported as missing.
      NeumorphImageButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.arrowLeft;
      AppCompatButton arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      AppCompatButton arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.brandField;
      // brandField is an AppCompatAutoCompleteTextView while the other text inputs are
      // TextInputEditText; it and brandTIL are checked separately, so the layout must carry both
      // ids.
      AppCompatAutoCompleteTextView brandField = ViewBindings.findChildViewById(rootView, id);
      if (brandField == null) {
        break missingId;
      }

      id = R.id.brandFieldInfo;
      ImageButton brandFieldInfo = ViewBindings.findChildViewById(rootView, id);
      if (brandFieldInfo == null) {
        break missingId;
      }

      id = R.id.brandTIL;
      TextInputLayout brandTIL = ViewBindings.findChildViewById(rootView, id);
      if (brandTIL == null) {
        break missingId;
      }

      id = R.id.buttonChange;
      MaterialButton buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.buttonCleanImage;
      NeumorphImageButton buttonCleanImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonCleanImage == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonsView;
      LinearLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      NeumorphImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cardMiniatureImage;
      CardView cardMiniatureImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMiniatureImage == null) {
        break missingId;
      }

      id = R.id.changeDeleteBar;
      AppBarLayout changeDeleteBar = ViewBindings.findChildViewById(rootView, id);
      if (changeDeleteBar == null) {
        break missingId;
      }

      id = R.id.changeDeleteToolbar;
      Toolbar changeDeleteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changeDeleteToolbar == null) {
        break missingId;
      }

      id = R.id.codeField;
      TextInputEditText codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.codeTIL;
      TextInputLayout codeTIL = ViewBindings.findChildViewById(rootView, id);
      if (codeTIL == null) {
        break missingId;
      }

      // displayContainer is the root itself, taken by cast rather than found among children, so no
      // id is recorded for it. Because this cast sits between the codeTIL and formView lookups, a
      // root of another type throws ClassCastException here, once the sixteen lookups above have
      // succeeded and before formView onward is checked.
      ConstraintLayout displayContainer = (ConstraintLayout) rootView;

      id = R.id.formView;
      LinearLayout formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      NeumorphImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.indicatorRecycler;
      // indicatorRecycler is only found here; nothing in this class sets an adapter or layout
      // manager on it, so that is left to the caller.
      RecyclerView indicatorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecycler == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      ConstraintLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.nameTIL;
      TextInputLayout nameTIL = ViewBindings.findChildViewById(rootView, id);
      if (nameTIL == null) {
        break missingId;
      }

      id = R.id.noteField;
      TextInputEditText noteField = ViewBindings.findChildViewById(rootView, id);
      if (noteField == null) {
        break missingId;
      }

      id = R.id.noteTIL;
      TextInputLayout noteTIL = ViewBindings.findChildViewById(rootView, id);
      if (noteTIL == null) {
        break missingId;
      }

      id = R.id.numberField;
      TextInputEditText numberField = ViewBindings.findChildViewById(rootView, id);
      if (numberField == null) {
        break missingId;
      }

      id = R.id.numberTIL;
      TextInputLayout numberTIL = ViewBindings.findChildViewById(rootView, id);
      if (numberTIL == null) {
        break missingId;
      }

      id = R.id.rotateImageButton;
      NeumorphImageButton rotateImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageButton == null) {
        break missingId;
      }

      id = R.id.seriesField;
      TextInputEditText seriesField = ViewBindings.findChildViewById(rootView, id);
      if (seriesField == null) {
        break missingId;
      }

      id = R.id.seriesTIL;
      TextInputLayout seriesTIL = ViewBindings.findChildViewById(rootView, id);
      if (seriesTIL == null) {
        break missingId;
      }

      id = R.id.yearField;
      TextInputEditText yearField = ViewBindings.findChildViewById(rootView, id);
      if (yearField == null) {
        break missingId;
      }

      id = R.id.yearTIL;
      TextInputLayout yearTIL = ViewBindings.findChildViewById(rootView, id);
      if (yearTIL == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, since the cast for displayContainer above
      // already succeeded on the same object; rootView and displayContainer receive the same
      // reference.
      return new ChangeDelelteActivityBinding((ConstraintLayout) rootView, addImageButton,
          arrowLeft, arrowRight, brandField, brandFieldInfo, brandTIL, buttonChange,
          buttonCleanImage, buttonDelete, buttonsView, cameraButton, cardMiniatureImage,
          changeDeleteBar, changeDeleteToolbar, codeField, codeTIL, displayContainer, formView,
          galleryButton, indicatorRecycler, layoutTitleBar, nameField, nameTIL, noteField, noteTIL,
          numberField, numberTIL, rotateImageButton, seriesField, seriesTIL, yearField, yearTIL);
    }
    // id still holds the failed lookup, which getResourceName turns back into its name; if both
    // addImageButton and yearTIL are absent, addImageButton is checked first and reported, giving
    // a message of the form Missing required view with ID: package:id/addImageButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
