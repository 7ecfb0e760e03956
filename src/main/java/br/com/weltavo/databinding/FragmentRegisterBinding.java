/*
 * Holds typed references to the views of the fragment_register layout so callers can reach them
 * without repeated lookups. The inflate methods inflate that layout and hand the root to bind.
 * bind looks up each required child by its R.id, stops at the first one it cannot find and throws;
 * otherwise it passes them all to the private constructor. A caller therefore gets either a
 * binding whose public fields are all non-null or an exception naming the absent ID. The root is a
 * ConstraintLayout and is also exposed as displayContainer, so both names refer to the same
 * object.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import soup.neumorphism.NeumorphImageButton;

/**
 * Instances come only from bind, since the constructor is private, and the class keeps no state
 * beyond view references set once at construction.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy, kept private and exposed through getRoot; bind stores the
   * same object in displayContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NeumorphImageButton addImageButton;

  @NonNull
  public final AppCompatButton arrowLeft;

  @NonNull
  public final AppCompatButton arrowRight;

  /**
   * Typed as AppCompatAutoCompleteTextView, unlike the other entry fields, which are
   * TextInputEditText; a view with this ID of another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView brandField;

  @NonNull
  public final ImageButton brandFieldInfo;

  @NonNull
  public final TextInputLayout brandTIL;

  @NonNull
  public final NeumorphImageButton buttonCleanImage;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final NeumorphImageButton cameraButton;

  @NonNull
  public final CardView cardMiniatureImage;

  @NonNull
  public final TextInputEditText codeField;

  @NonNull
  public final TextInputLayout codeTIL;

  /**
   * Not a child lookup: bind fills it with the root view itself, so it is always the same instance
   * getRoot returns.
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
  public final TextView textView;

  @NonNull
  public final TextInputEditText yearField;

  @NonNull
  public final TextInputLayout yearTIL;

  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NeumorphImageButton addImageButton, @NonNull AppCompatButton arrowLeft,
      @NonNull AppCompatButton arrowRight, @NonNull AppCompatAutoCompleteTextView brandField,
      @NonNull ImageButton brandFieldInfo, @NonNull TextInputLayout brandTIL,
      @NonNull NeumorphImageButton buttonCleanImage, @NonNull MaterialButton buttonRegister,
      @NonNull LinearLayout buttonsView, @NonNull NeumorphImageButton cameraButton,
      @NonNull CardView cardMiniatureImage, @NonNull TextInputEditText codeField,
      @NonNull TextInputLayout codeTIL, @NonNull ConstraintLayout displayContainer,
      @NonNull LinearLayout formView, @NonNull NeumorphImageButton galleryButton,
      @NonNull RecyclerView indicatorRecycler, @NonNull ConstraintLayout layoutTitleBar,
      @NonNull TextInputEditText nameField, @NonNull TextInputLayout nameTIL,
      @NonNull TextInputEditText noteField, @NonNull TextInputLayout noteTIL,
      @NonNull TextInputEditText numberField, @NonNull TextInputLayout numberTIL,
      @NonNull NeumorphImageButton rotateImageButton, @NonNull TextInputEditText seriesField,
      @NonNull TextInputLayout seriesTIL, @NonNull TextView textView,
      @NonNull TextInputEditText yearField, @NonNull TextInputLayout yearTIL) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.brandField = brandField;
    this.brandFieldInfo = brandFieldInfo;
    this.brandTIL = brandTIL;
    this.buttonCleanImage = buttonCleanImage;
    this.buttonRegister = buttonRegister;
    this.buttonsView = buttonsView;
    this.cameraButton = cameraButton;
    this.cardMiniatureImage = cardMiniatureImage;
    this.codeField = codeField;
    this.codeTIL = codeTIL;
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
    this.textView = textView;
    this.yearField = yearField;
    this.yearTIL = yearTIL;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root from a parent,
   * and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; giving parent here still
    // lets the inflater build layout params for the root from that parent without adding it.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry all required IDs; the root must also be a
   * ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the view that
    // was not found. Lookups run in field order: with both codeField and nameField absent, the
    // error names codeField.
    missingId: {
      id = R.id.addImageButton;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when no view has the ID. Its result is cast to the type of the variable,
      // so a view of the wrong class throws ClassCastException here rather than breaking out.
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

      id = R.id.buttonCleanImage;
      NeumorphImageButton buttonCleanImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonCleanImage == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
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

      // displayContainer is the root, so it is cast instead of looked up and has no exit for an
      // absent ID; this cast throws ClassCastException if the root is not a ConstraintLayout.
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      // Reached only when every lookup found a view, which is what lets all fields be declared
      // @NonNull.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, addImageButton, arrowLeft,
          arrowRight, brandField, brandFieldInfo, brandTIL, buttonCleanImage, buttonRegister,
          buttonsView, cameraButton, cardMiniatureImage, codeField, codeTIL, displayContainer,
          formView, galleryButton, indicatorRecycler, layoutTitleBar, nameField, nameTIL, noteField,
          noteTIL, numberField, numberTIL, rotateImageButton, seriesField, seriesTIL, textView,
          yearField, yearTIL);
    }
    // getResourceName gives the full name in package:type/entry form, so an absent yearTIL yields
    // a message ending in id/yearTIL rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
