/*
 * Binds the views of the register_activity_old layout to typed fields so callers can reach them
 * without repeated lookups. Callers either call inflate, which inflates the layout and passes its
 * root to bind, or call bind directly on a view tree they already hold. bind searches for
 * twenty-nine required child views in a fixed order and stops at the first one that is absent,
 * throwing with its resource name. The root itself fills the remaining field, displayContainer.
 * When nothing is missing, bind builds the binding through the private constructor, and every
 * field then refers to a view inside the tree returned by getRoot.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds one final reference per required view; no field can be null, because bind throws before
 * construction if any lookup fails.
 */
public final class RegisterActivityOldBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the inflated tree; getRoot returns it, and the same object is
   * also stored as displayContainer.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Unlike the other fields, this is not found by id: bind fills it with the root view, so it is
   * the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout displayContainer;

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

  /**
   * Private so that only bind can create instances, which means each argument has already been
   * checked for null; the constructor only stores references and does no lookups.
   */
  private RegisterActivityOldBinding(@NonNull FrameLayout rootView,
      @NonNull NeumorphImageButton addImageButton, @NonNull AppCompatButton arrowLeft,
      @NonNull AppCompatButton arrowRight, @NonNull AppCompatAutoCompleteTextView brandField,
      @NonNull ImageButton brandFieldInfo, @NonNull TextInputLayout brandTIL,
      @NonNull NeumorphImageButton buttonCleanImage, @NonNull MaterialButton buttonRegister,
      @NonNull LinearLayout buttonsView, @NonNull NeumorphImageButton cameraButton,
      @NonNull CardView cardMiniatureImage, @NonNull TextInputEditText codeField,
      @NonNull TextInputLayout codeTIL, @NonNull FrameLayout displayContainer,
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
   * Satisfies ViewBinding and returns the same FrameLayout that bind cast from its argument, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching; with a null parent the inflater
   * has nothing to build layout params from, so the layout root's own layout_ attributes are not
   * applied until the caller adds the root to a container.
   */
  @NonNull
  public static RegisterActivityOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true: the parent is used here only
    // to build layout params, and the inflater returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.register_activity_old, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout's tree, whether it came from inflate or from
   * elsewhere. The root must be a FrameLayout or the casts below throw ClassCastException, and any
   * missing required child ends in NullPointerException.
   */
  @NonNull
  public static RegisterActivityOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The label missingId and the String missingId further down live in separate Java namespaces;
    // breaking out skips the return and falls through to the throw, with id still holding the id
    // of the failed lookup.
    missingId: {
      id = R.id.addImageButton;
      // Each step records the id before the lookup, which is what lets the throw report the right
      // view. The result is typed by the variable it is assigned to, so a view of another class
      // under this id fails with ClassCastException rather than being reported as missing.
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

      // No lookup or null check here: the root view itself becomes displayContainer, and this cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout displayContainer = (FrameLayout) rootView;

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

      // Reached only when all twenty-nine lookups succeeded; rootView is passed twice in effect,
      // once as the root and once as displayContainer.
      return new RegisterActivityOldBinding((FrameLayout) rootView, addImageButton, arrowLeft,
          arrowRight, brandField, brandFieldInfo, brandTIL, buttonCleanImage, buttonRegister,
          buttonsView, cameraButton, cardMiniatureImage, codeField, codeTIL, displayContainer,
          formView, galleryButton, indicatorRecycler, layoutTitleBar, nameField, nameTIL,
          noteField, noteTIL, numberField, numberTIL, rotateImageButton, seriesField, seriesTIL,
          textView, yearField, yearTIL);
    }
    // Example: if addImageButton is found but arrowLeft is absent, id still holds R.id.arrowLeft,
    // and getResourceName turns it into a full name of the form package:id/arrowLeft, so the
    // message names the view rather than a bare number. An id unknown to the resources would
    // instead make getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the single exception type used for any missing view, so a caller
    // that binds an incomplete tree gets this rather than a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
