/*
 * Binds the views of the bottom_sheet_new_catalog_function layout, which holds a text view, a
 * checkbox, a button and an animation view, so callers use typed fields instead of repeated
 * lookups. inflate builds the view tree from the layout resource and delegates to bind. bind,
 * which also works on an existing tree, resolves each child by ID in declaration order and
 * constructs the binding only when all four are found, so every public field is non-null for the
 * object's lifetime.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetNewCatalogFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catalogFunctionInfo;

  @NonNull
  public final AppCompatCheckBox dontShowMessageAgain;

  @NonNull
  public final MaterialButton exportedButtonOk;

  @NonNull
  public final LottieAnimationView successAnimation;

  private BottomSheetNewCatalogFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catalogFunctionInfo, @NonNull AppCompatCheckBox dontShowMessageAgain,
      @NonNull MaterialButton exportedButtonOk, @NonNull LottieAnimationView successAnimation) {
    this.rootView = rootView;
    this.catalogFunctionInfo = catalogFunctionInfo;
    this.dontShowMessageAgain = dontShowMessageAgain;
    this.exportedButtonOk = exportedButtonOk;
    this.successAnimation = successAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static BottomSheetNewCatalogFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNewCatalogFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_new_catalog_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNewCatalogFunctionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The checks run in this order and the first failure wins: if both the checkbox and the
      // animation view were absent, id would still hold dontShowMessageAgain when the block is
      // left, and that is the name reported.
      id = R.id.catalogFunctionInfo;
      TextView catalogFunctionInfo = ViewBindings.findChildViewById(rootView, id);
      if (catalogFunctionInfo == null) {
        break missingId;
      }

      id = R.id.dontShowMessageAgain;
      AppCompatCheckBox dontShowMessageAgain = ViewBindings.findChildViewById(rootView, id);
      if (dontShowMessageAgain == null) {
        break missingId;
      }

      id = R.id.exportedButtonOk;
      MaterialButton exportedButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (exportedButtonOk == null) {
        break missingId;
      }

      id = R.id.successAnimation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      return new BottomSheetNewCatalogFunctionBinding((ConstraintLayout) rootView,
          catalogFunctionInfo, dontShowMessageAgain, exportedButtonOk, successAnimation);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
