/*
 * Wraps the inflated bottom_sheet_local_restore layout and hands out typed references to its root
 * and to three children: two buttons and a text view. An instance comes either from inflate, which
 * builds the view tree and then calls bind, or from bind on a tree the caller already has. bind
 * checks every child in a fixed order and throws before constructing the object if any child is
 * absent, so every field is set once and is never null afterwards.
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

public final class BottomSheetLocalRestoreBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirmLocalRestore;

  @NonNull
  public final TextView titleBackup;

  private BottomSheetLocalRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton confirmLocalRestore,
      @NonNull TextView titleBackup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmLocalRestore = confirmLocalRestore;
    this.titleBackup = titleBackup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLocalRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLocalRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent only supplies layout parameters, and the view is added
    // separately below; a true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_local_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLocalRestoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirmLocalRestore;
      MaterialButton confirmLocalRestore = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocalRestore == null) {
        break missingId;
      }

      id = R.id.titleBackup;
      TextView titleBackup = ViewBindings.findChildViewById(rootView, id);
      if (titleBackup == null) {
        break missingId;
      }

      return new BottomSheetLocalRestoreBinding((ConstraintLayout) rootView, cancel,
          confirmLocalRestore, titleBackup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
