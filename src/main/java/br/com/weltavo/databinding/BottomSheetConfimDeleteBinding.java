/*
 * Holds the confirm-delete button, the buttonNot button and the title text of the
 * bottom_sheet_confim_delete layout, plus the ConstraintLayout root that getRoot returns.
 * Inflation goes through inflate, which always ends in bind, and bind can also be used alone on an
 * existing view. bind either returns a complete holder or throws, naming the first missing ID.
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
 * ViewBinding for R.layout.bottom_sheet_confim_delete
 */
@SuppressWarnings("checkstyle:Indentation")
public final class BottomSheetConfimDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirmDelete;

  @NonNull
  public final MaterialButton buttonNot;

  @NonNull
  public final TextView title;

  /**
   * All four references are final and set once, so a holder never changes which views it points
   * to.
   */
  private BottomSheetConfimDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirmDelete, @NonNull MaterialButton buttonNot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonConfirmDelete = buttonConfirmDelete;
    this.buttonNot = buttonNot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfimDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfimDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and if attachToParent is set it is added to parent right
    // after, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_confim_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfimDeleteBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.buttonConfirmDelete;
      // Each lookup searches the children of rootView and their subtrees for the ID and yields
      // null when nothing matches.
      MaterialButton buttonConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmDelete == null) {
        break missingId;
      }

      id = R.id.buttonNot;
      MaterialButton buttonNot = ViewBindings.findChildViewById(rootView, id);
      if (buttonNot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetConfimDeleteBinding((ConstraintLayout) rootView, buttonConfirmDelete,
          buttonNot, title);
    }
    // The NullPointerException carries the resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
