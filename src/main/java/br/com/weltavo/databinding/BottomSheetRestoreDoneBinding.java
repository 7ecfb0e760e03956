/*
 * Holds typed references to the bottom_sheet_restore_done layout, which contains a text view, a
 * button and an animation view. Callers either go through inflate, which creates the tree from the
 * layout resource and hands the root to bind, or call bind directly on an inflated tree. bind
 * looks up each child in order and throws on the first absent one. Otherwise it builds the
 * binding, whose fields are set exactly once and stay non-null.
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

public final class BottomSheetRestoreDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backupExportedTitle;

  @NonNull
  public final MaterialButton closeApp;

  @NonNull
  public final LottieAnimationView successAnimation;

  private BottomSheetRestoreDoneBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomSheetRestoreDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRestoreDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately afterwards, so
    // inflate returns the layout's own root and bind always receives that root rather than the
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_restore_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRestoreDoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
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

      // This is the last check; it runs only if both earlier views were found, since each failure
      // leaves the block at once.
      id = R.id.successAnimation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      return new BottomSheetRestoreDoneBinding((ConstraintLayout) rootView, backupExportedTitle,
          closeApp, successAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
