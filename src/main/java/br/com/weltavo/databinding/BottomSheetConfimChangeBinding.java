/*
 * Binds the bottom_sheet_confim_change layout to typed fields: a confirm button, a second button
 * named buttonNot and a title text, with a ConstraintLayout as root. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and hands the root to bind. bind
 * checks each ID in turn and returns a holder only when none is missing.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for R.layout.bottom_sheet_confim_change
 */
@SuppressWarnings("checkstyle:Indentation")
public final class BottomSheetConfimChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirmChange;

  @NonNull
  public final MaterialButton buttonNot;

  @NonNull
  public final TextView titleBackup;

  /**
   * Private constructor, so bind is the only way to get an instance.
   */
  private BottomSheetConfimChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirmChange, @NonNull MaterialButton buttonNot,
      @NonNull TextView titleBackup) {
    this.rootView = rootView;
    this.buttonConfirmChange = buttonConfirmChange;
    this.buttonNot = buttonNot;
    this.titleBackup = titleBackup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfimChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfimChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to attachToParent, and parent, which may be null, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_confim_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfimChangeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.buttonConfirmChange;
      MaterialButton buttonConfirmChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmChange == null) {
        break missingId;
      }

      id = R.id.buttonNot;
      MaterialButton buttonNot = ViewBindings.findChildViewById(rootView, id);
      if (buttonNot == null) {
        break missingId;
      }

      id = R.id.titleBackup;
      TextView titleBackup = ViewBindings.findChildViewById(rootView, id);
      if (titleBackup == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new BottomSheetConfimChangeBinding((ConstraintLayout) rootView, buttonConfirmChange,
          buttonNot, titleBackup);
    }
    // If buttonConfirmChange and buttonNot are both absent, only buttonConfirmChange is reported,
    // since the block is left at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
