/*
 * Provides typed access to the bottom_sheet_export_pdf layout: a cancel button, a confirm button,
 * a CheckBox named imagesCheckbox and a title text, all under a ConstraintLayout root. The inflate
 * overloads build the tree and call bind. bind looks up the four IDs in a fixed order and returns
 * a holder only if every one is found, so callers can use each field without a null check.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for R.layout.bottom_sheet_export_pdf
 */
@SuppressWarnings("checkstyle:Indentation")
public final class BottomSheetExportPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirmExportPDF;

  @NonNull
  public final CheckBox imagesCheckbox;

  @NonNull
  public final TextView titleBackup;

  /**
   * Arguments arrive in the same order bind looks them up, and only bind calls this.
   */
  private BottomSheetExportPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton confirmExportPDF,
      @NonNull CheckBox imagesCheckbox, @NonNull TextView titleBackup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmExportPDF = confirmExportPDF;
    this.imagesCheckbox = imagesCheckbox;
    this.titleBackup = titleBackup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExportPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExportPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root, and attaching, when asked, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_export_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExportPdfBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirmExportPDF;
      MaterialButton confirmExportPDF = ViewBindings.findChildViewById(rootView, id);
      if (confirmExportPDF == null) {
        break missingId;
      }

      id = R.id.imagesCheckbox;
      // This is the third lookup, so a missing imagesCheckbox is reported even if titleBackup is
      // also absent.
      CheckBox imagesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imagesCheckbox == null) {
        break missingId;
      }

      id = R.id.titleBackup;
      TextView titleBackup = ViewBindings.findChildViewById(rootView, id);
      if (titleBackup == null) {
        break missingId;
      }

      return new BottomSheetExportPdfBinding((ConstraintLayout) rootView, cancel, confirmExportPDF,
          imagesCheckbox, titleBackup);
    }
    // id holds whichever of the four IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
