/*
 * Wraps the bottom_sheet_restore_step_1 layout, with two buttons and a text view, so its views are
 * reached through fields instead of ID lookups at each use. An instance is produced either by
 * inflate, which creates the view tree and then calls bind, or by bind on an existing tree. bind
 * fails with an exception naming the first required child it cannot find. Otherwise it builds the
 * object with all references set.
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

public final class BottomSheetRestoreStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirmGDriveRestore;

  @NonNull
  public final TextView titleBackup;

  private BottomSheetRestoreStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton confirmGDriveRestore,
      @NonNull TextView titleBackup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmGDriveRestore = confirmGDriveRestore;
    this.titleBackup = titleBackup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut for inflate with a null parent and no attaching; the root comes back
   * detached, and the caller decides where it goes.
   */
  @NonNull
  public static BottomSheetRestoreStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRestoreStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_restore_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRestoreStep1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This lookup is reached only when cancel was found; if it fails, id already holds
      // confirmGDriveRestore, and that is the name reported.
      id = R.id.confirmGDriveRestore;
      MaterialButton confirmGDriveRestore = ViewBindings.findChildViewById(rootView, id);
      if (confirmGDriveRestore == null) {
        break missingId;
      }

      id = R.id.titleBackup;
      TextView titleBackup = ViewBindings.findChildViewById(rootView, id);
      if (titleBackup == null) {
        break missingId;
      }

      return new BottomSheetRestoreStep1Binding((ConstraintLayout) rootView, cancel,
          confirmGDriveRestore, titleBackup);
    }
    // The message carries the resource name in its package:type/entry form, which identifies
    // exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
