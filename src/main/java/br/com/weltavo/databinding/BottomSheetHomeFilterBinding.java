/*
 * Binds the bottom_sheet_home_filter layout, which offers six sort options, each a TextView paired
 * with an ImageView named as its checked icon. It also holds a close image, a plain View
 * separator, a sort label and a ConstraintLayout root. inflate builds the tree and calls bind, and
 * bind can also wrap an existing view. bind looks up all fifteen child IDs in a fixed order and
 * throws on the first missing one, and the holder keeps no state beyond these final references.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

/**
 * ViewBinding for R.layout.bottom_sheet_home_filter
 */
@SuppressWarnings("checkstyle:Indentation")
public final class BottomSheetHomeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the six option TextViews has a matching ImageView field with the same name plus
   * CheckedIcon, and each member of a pair is found and stored on its own.
   */
  @NonNull
  public final TextView byCodeAZ;

  @NonNull
  public final ImageView byCodeAZCheckedIcon;

  @NonNull
  public final TextView byCodeZA;

  @NonNull
  public final ImageView byCodeZACheckedIcon;

  @NonNull
  public final TextView byNameAZ;

  @NonNull
  public final ImageView byNameAZCheckedIcon;

  @NonNull
  public final TextView byNameZA;

  @NonNull
  public final ImageView byNameZACheckedIcon;

  @NonNull
  public final ImageView closeSheet;

  @NonNull
  public final TextView latestToOldest;

  @NonNull
  public final ImageView latestToOldestCheckedIcon;

  @NonNull
  public final TextView oldestToLatest;

  @NonNull
  public final ImageView oldestToLatestCheckedIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView sortLabel;

  /**
   * Parameters follow the alphabetical order of the field names, the same order bind uses, so
   * adding a view means changing both lists in step.
   */
  private BottomSheetHomeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView byCodeAZ, @NonNull ImageView byCodeAZCheckedIcon,
      @NonNull TextView byCodeZA, @NonNull ImageView byCodeZACheckedIcon, @NonNull TextView byNameAZ,
      @NonNull ImageView byNameAZCheckedIcon, @NonNull TextView byNameZA,
      @NonNull ImageView byNameZACheckedIcon, @NonNull ImageView closeSheet,
      @NonNull TextView latestToOldest, @NonNull ImageView latestToOldestCheckedIcon,
      @NonNull TextView oldestToLatest, @NonNull ImageView oldestToLatestCheckedIcon,
      @NonNull View separator, @NonNull TextView sortLabel) {
    // The fields are final and public, so callers read the views directly and cannot reassign
    // them.
    this.rootView = rootView;
    this.byCodeAZ = byCodeAZ;
    this.byCodeAZCheckedIcon = byCodeAZCheckedIcon;
    this.byCodeZA = byCodeZA;
    this.byCodeZACheckedIcon = byCodeZACheckedIcon;
    this.byNameAZ = byNameAZ;
    this.byNameAZCheckedIcon = byNameAZCheckedIcon;
    this.byNameZA = byNameZA;
    this.byNameZACheckedIcon = byNameZACheckedIcon;
    this.closeSheet = closeSheet;
    this.latestToOldest = latestToOldest;
    this.latestToOldestCheckedIcon = latestToOldestCheckedIcon;
    this.oldestToLatest = oldestToLatest;
    this.oldestToLatestCheckedIcon = oldestToLatestCheckedIcon;
    this.separator = separator;
    this.sortLabel = sortLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static BottomSheetHomeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent, if any, only providing layout params, and the addView below
    // attaches the root when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_home_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHomeFilterBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      // Fifteen lookups follow, and each overwrites id before searching, so on failure id names
      // the view that was not found.
      id = R.id.byCodeAZ;
      TextView byCodeAZ = ViewBindings.findChildViewById(rootView, id);
      if (byCodeAZ == null) {
        break missingId;
      }

      id = R.id.byCodeAZCheckedIcon;
      ImageView byCodeAZCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (byCodeAZCheckedIcon == null) {
        break missingId;
      }

      id = R.id.byCodeZA;
      TextView byCodeZA = ViewBindings.findChildViewById(rootView, id);
      if (byCodeZA == null) {
        break missingId;
      }

      id = R.id.byCodeZACheckedIcon;
      ImageView byCodeZACheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (byCodeZACheckedIcon == null) {
        break missingId;
      }

      id = R.id.byNameAZ;
      TextView byNameAZ = ViewBindings.findChildViewById(rootView, id);
      if (byNameAZ == null) {
        break missingId;
      }

      id = R.id.byNameAZCheckedIcon;
      ImageView byNameAZCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (byNameAZCheckedIcon == null) {
        break missingId;
      }

      id = R.id.byNameZA;
      TextView byNameZA = ViewBindings.findChildViewById(rootView, id);
      if (byNameZA == null) {
        break missingId;
      }

      id = R.id.byNameZACheckedIcon;
      ImageView byNameZACheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (byNameZACheckedIcon == null) {
        break missingId;
      }

      // Lookups run in alphabetical order by name, so closeSheet is checked only after all eight
      // byCode and byName views exist.
      id = R.id.closeSheet;
      ImageView closeSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeSheet == null) {
        break missingId;
      }

      id = R.id.latestToOldest;
      TextView latestToOldest = ViewBindings.findChildViewById(rootView, id);
      if (latestToOldest == null) {
        break missingId;
      }

      id = R.id.latestToOldestCheckedIcon;
      ImageView latestToOldestCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (latestToOldestCheckedIcon == null) {
        break missingId;
      }

      id = R.id.oldestToLatest;
      TextView oldestToLatest = ViewBindings.findChildViewById(rootView, id);
      if (oldestToLatest == null) {
        break missingId;
      }

      id = R.id.oldestToLatestCheckedIcon;
      ImageView oldestToLatestCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (oldestToLatestCheckedIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      // findChildViewById returns the type of the variable it is assigned to, so a view of the
      // wrong class throws ClassCastException on assignment, but with View here any view with this
      // ID is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sortLabel;
      TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      // All fifteen views were found, but the cast still needs the root to be a ConstraintLayout.
      return new BottomSheetHomeFilterBinding((ConstraintLayout) rootView, byCodeAZ,
          byCodeAZCheckedIcon, byCodeZA, byCodeZACheckedIcon, byNameAZ, byNameAZCheckedIcon,
          byNameZA, byNameZACheckedIcon, closeSheet, latestToOldest, latestToOldestCheckedIcon,
          oldestToLatest, oldestToLatestCheckedIcon, separator, sortLabel);
    }
    // For example, a layout missing only sortLabel passes fourteen checks and then reports the
    // resource name of sortLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException with a message, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
