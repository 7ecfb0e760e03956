/*
 * Gives typed access to the views of the catalog_dialog_help layout: one button, one image, a
 * linear layout block and eight text views. Callers either inflate the layout, which then hands
 * the new root to bind, or call bind on a root they already hold. bind resolves every view once
 * and passes them all to the private constructor, so an instance is only built when all eleven
 * views were found under a NestedScrollView root.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class CatalogDialogHelpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView inputImage;

  @NonNull
  public final LinearLayout insertButtonBlock;

  @NonNull
  public final TextView msg01;

  @NonNull
  public final TextView msg02;

  @NonNull
  public final TextView msg03;

  @NonNull
  public final TextView msg04;

  @NonNull
  public final TextView msg05;

  @NonNull
  public final TextView msg06;

  @NonNull
  public final TextView msg07;

  @NonNull
  public final TextView msg08;

  /**
   * Arguments are matched by position, and msg01 to msg08 are all TextView, so swapping two would
   * still compile but point each field at the wrong text; keep this order in step with the call at
   * the end of bind.
   */
  private CatalogDialogHelpBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonOk,
      @NonNull ImageView inputImage, @NonNull LinearLayout insertButtonBlock,
      @NonNull TextView msg01, @NonNull TextView msg02, @NonNull TextView msg03,
      @NonNull TextView msg04, @NonNull TextView msg05, @NonNull TextView msg06,
      @NonNull TextView msg07, @NonNull TextView msg08) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.inputImage = inputImage;
    this.insertButtonBlock = insertButtonBlock;
    this.msg01 = msg01;
    this.msg02 = msg02;
    this.msg03 = msg03;
    this.msg04 = msg04;
    this.msg05 = msg05;
    this.msg06 = msg06;
    this.msg07 = msg07;
    this.msg08 = msg08;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params built for it, yet attaching is done by
    // hand below, because inflating with attach on returns the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.catalog_dialog_help, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, as it is used here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogDialogHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, while full success returns
    // from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.inputImage;
      ImageView inputImage = ViewBindings.findChildViewById(rootView, id);
      if (inputImage == null) {
        break missingId;
      }

      id = R.id.insertButtonBlock;
      LinearLayout insertButtonBlock = ViewBindings.findChildViewById(rootView, id);
      if (insertButtonBlock == null) {
        break missingId;
      }

      id = R.id.msg01;
      TextView msg01 = ViewBindings.findChildViewById(rootView, id);
      if (msg01 == null) {
        break missingId;
      }

      id = R.id.msg02;
      TextView msg02 = ViewBindings.findChildViewById(rootView, id);
      if (msg02 == null) {
        break missingId;
      }

      id = R.id.msg03;
      TextView msg03 = ViewBindings.findChildViewById(rootView, id);
      if (msg03 == null) {
        break missingId;
      }

      id = R.id.msg04;
      TextView msg04 = ViewBindings.findChildViewById(rootView, id);
      if (msg04 == null) {
        break missingId;
      }

      id = R.id.msg05;
      TextView msg05 = ViewBindings.findChildViewById(rootView, id);
      if (msg05 == null) {
        break missingId;
      }

      id = R.id.msg06;
      TextView msg06 = ViewBindings.findChildViewById(rootView, id);
      if (msg06 == null) {
        break missingId;
      }

      id = R.id.msg07;
      TextView msg07 = ViewBindings.findChildViewById(rootView, id);
      if (msg07 == null) {
        break missingId;
      }

      id = R.id.msg08;
      TextView msg08 = ViewBindings.findChildViewById(rootView, id);
      if (msg08 == null) {
        break missingId;
      }

      return new CatalogDialogHelpBinding((NestedScrollView) rootView, buttonOk, inputImage,
          insertButtonBlock, msg01, msg02, msg03, msg04, msg05, msg06, msg07, msg08);
    }
    // id holds the lookup that failed; lookups run in alphabetical field order, so with msg03 and
    // msg05 both absent msg03 is reported, in a message of the form Missing required view with ID:
    // package:id/msg03.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
