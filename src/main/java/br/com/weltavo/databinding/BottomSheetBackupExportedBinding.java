/*
 * Wraps the bottom_sheet_backup_exported layout, exposing its title text, OK button and Lottie
 * success animation as final fields beside the ConstraintLayout root. Inflation and binding share
 * one path: both inflate overloads call bind on the new root. bind resolves the three IDs in a
 * fixed order and fails on the first one that is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for R.layout.bottom_sheet_backup_exported
 */
@SuppressWarnings("checkstyle:Indentation")
public final class BottomSheetBackupExportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backupExportedTitle;

  @NonNull
  public final MaterialButton exportedButtonOk;

  @NonNull
  public final LottieAnimationView successAnimation;

  private BottomSheetBackupExportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backupExportedTitle, @NonNull MaterialButton exportedButtonOk,
      @NonNull LottieAnimationView successAnimation) {
    this.rootView = rootView;
    this.backupExportedTitle = backupExportedTitle;
    this.exportedButtonOk = exportedButtonOk;
    this.successAnimation = successAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBackupExportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBackupExportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the flag is honoured by the addView below instead, so
    // bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_backup_exported, parent, false);
    // parent is annotated nullable, but it must be non-null when attachToParent is true, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBackupExportedBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.backupExportedTitle;
      TextView backupExportedTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupExportedTitle == null) {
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

      // Reached only when all three lookups succeeded, and the cast needs a ConstraintLayout root.
      return new BottomSheetBackupExportedBinding((ConstraintLayout) rootView, backupExportedTitle,
          exportedButtonOk, successAnimation);
    }
    // For example, if exportedButtonOk is missing, id is R.id.exportedButtonOk and
    // successAnimation is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
