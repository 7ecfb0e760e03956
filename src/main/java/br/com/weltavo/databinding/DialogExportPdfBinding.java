/*
 * Holds the dialog_export_pdf views: a ConstraintLayout root with two Material buttons, a checkbox
 * and a title text. Either inflate overload feeds bind. bind looks up cancel, confirmExportPDF,
 * imagesCheckbox and titleBackup in that order and throws a NullPointerException naming the first
 * one not found. All fields are final and set once.
 */
package br.com.weltavo.databinding;

import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class DialogExportPdfBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root type here is ConstraintLayout, unlike the RelativeLayout roots of the other dialog
   * bindings, and the cast in bind depends on it.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton cancel;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton confirmExportPDF;

  @androidx.annotation.NonNull
  public final android.widget.CheckBox imagesCheckbox;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleBackup;

  private DialogExportPdfBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton cancel,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton confirmExportPDF,
      @androidx.annotation.NonNull android.widget.CheckBox imagesCheckbox,
      @androidx.annotation.NonNull android.widget.TextView titleBackup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmExportPDF = confirmExportPDF;
    this.imagesCheckbox = imagesCheckbox;
    this.titleBackup = titleBackup;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogExportPdfBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Shortcut with no parent, so no parent layout params reach the root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogExportPdfBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root. With attachToParent true, the
    // addView below needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.dialog_export_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogExportPdfBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.cancel;
      // The Material button type comes from the Material Components library. A view with this id
      // but a different class throws ClassCastException at this assignment.
      com.google.android.material.button.MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirmExportPDF;
      com.google.android.material.button.MaterialButton confirmExportPDF = ViewBindings.findChildViewById(rootView, id);
      if (confirmExportPDF == null) {
        break missingId;
      }

      id = R.id.imagesCheckbox;
      android.widget.CheckBox imagesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imagesCheckbox == null) {
        break missingId;
      }

      id = R.id.titleBackup;
      android.widget.TextView titleBackup = ViewBindings.findChildViewById(rootView, id);
      if (titleBackup == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DialogExportPdfBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          cancel, confirmExportPDF, imagesCheckbox, titleBackup);
    }
    // Example: if cancel and confirmExportPDF are found but imagesCheckbox is not, titleBackup is
    // never searched and the message names imagesCheckbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
