/*
 * Keeps typed references to the three views of the bottom_sheet_backup_done layout under its
 * ConstraintLayout root. Both inflate methods build the view tree and end in bind, and bind can
 * also take a view that is already inflated. bind looks up each child by ID and creates the
 * immutable holder only once all three are found.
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
 * ViewBinding for R.layout.bottom_sheet_backup_done
 */
@SuppressWarnings("checkstyle:Indentation")
public final class BottomSheetBackupDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backupExportedTitle;

  @NonNull
  public final MaterialButton closeApp;

  @NonNull
  public final LottieAnimationView successAnimation;

  /**
   * Private, so every instance comes from bind after each view has been checked for null.
   */
  private BottomSheetBackupDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backupExportedTitle, @NonNull MaterialButton closeApp,
      @NonNull LottieAnimationView successAnimation) {
    this.rootView = rootView;
    this.backupExportedTitle = backupExportedTitle;
    this.closeApp = closeApp;
    this.successAnimation = successAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBackupDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBackupDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the addView below, so
    // root is always the inflated layout root.
    View root = inflater.inflate(R.layout.bottom_sheet_backup_done, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBackupDoneBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.backupExportedTitle;
      TextView backupExportedTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupExportedTitle == null) {
        break missingId;
      }

      id = R.id.closeApp;
      MaterialButton closeApp = ViewBindings.findChildViewById(rootView, id);
      if (closeApp == null) {
        break missingId;
      }

      id = R.id.successAnimation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else this cast throws ClassCastException.
      return new BottomSheetBackupDoneBinding((ConstraintLayout) rootView, backupExportedTitle,
          closeApp, successAnimation);
    }
    // id still holds the ID that failed, so only the first missing view is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
