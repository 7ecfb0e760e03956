/*
 * Gives typed access to the cancel and confirm buttons and the title text of the
 * bottom_sheet_backup_part_1 layout, held under its ConstraintLayout root. Callers get an instance
 * through inflate, which builds the view tree and then calls bind, or by calling bind directly on
 * a view they already hold. bind fails fast if any of the three IDs is absent.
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
 * ViewBinding for R.layout.bottom_sheet_backup_part_1
 */
@SuppressWarnings("checkstyle:Indentation")
public final class BottomSheetBackupPart1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirmBackupStep1;

  @NonNull
  public final TextView titleBackup;

  private BottomSheetBackupPart1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton confirmBackupStep1,
      @NonNull TextView titleBackup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmBackupStep1 = confirmBackupStep1;
    this.titleBackup = titleBackup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBackupPart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBackupPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout root, and the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_backup_part_1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBackupPart1Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      // Lookups run in field order cancel, confirmBackupStep1, titleBackup, and the first null
      // stops the search.
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirmBackupStep1;
      MaterialButton confirmBackupStep1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmBackupStep1 == null) {
        break missingId;
      }

      id = R.id.titleBackup;
      TextView titleBackup = ViewBindings.findChildViewById(rootView, id);
      if (titleBackup == null) {
        break missingId;
      }

      return new BottomSheetBackupPart1Binding((ConstraintLayout) rootView, cancel,
          confirmBackupStep1, titleBackup);
    }
    // getResourceName turns the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
