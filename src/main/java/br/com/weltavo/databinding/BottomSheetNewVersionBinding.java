/*
 * Gives typed access to the bottom_sheet_new_version layout, which has two buttons and a text
 * view. Instances come only from the static methods. inflate creates the tree from the layout
 * resource and passes it to bind, while bind attaches to an already inflated tree, verifies that
 * each required child exists and stores the children in final fields. A built binding therefore
 * never holds a missing view.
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

public final class BottomSheetNewVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGoToPlayStore;

  @NonNull
  public final MaterialButton buttonNot;

  @NonNull
  public final TextView titleBackup;

  /**
   * The constructor is private, so bind's checks cannot be skipped; it stores the references as
   * given and does no lookups of its own.
   */
  private BottomSheetNewVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGoToPlayStore, @NonNull MaterialButton buttonNot,
      @NonNull TextView titleBackup) {
    this.rootView = rootView;
    this.buttonGoToPlayStore = buttonGoToPlayStore;
    this.buttonNot = buttonNot;
    this.titleBackup = titleBackup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_new_version, parent, false);
    // The view is added only after it has been inflated detached; with attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null, so callers never need a null check on
   * the result.
   */
  @NonNull
  public static BottomSheetNewVersionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.buttonGoToPlayStore;
      MaterialButton buttonGoToPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToPlayStore == null) {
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

      return new BottomSheetNewVersionBinding((ConstraintLayout) rootView, buttonGoToPlayStore,
          buttonNot, titleBackup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
