/*
 * Binds the indicator holder layout. inflate loads it and passes the root to bind, which finds
 * three required children and stores them with the root in final fields. The root must be a
 * RelativeLayout and all three children must be present, or bind throws.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class IndicatorHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View activeImage;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final CardView indicatorCard;

  private IndicatorHolderBinding(@NonNull RelativeLayout rootView, @NonNull View activeImage,
      @NonNull ImageView imageIndicator, @NonNull CardView indicatorCard) {
    this.rootView = rootView;
    this.activeImage = activeImage;
    this.imageIndicator = imageIndicator;
    this.indicatorCard = indicatorCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indicator_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorHolderBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id still set to its ID. Lookups stop at the first one
    // missing, so only that one is named in the error.
    missingId: {
      id = R.id.activeImage;
      View activeImage = ViewBindings.findChildViewById(rootView, id);
      if (activeImage == null) {
        break missingId;
      }

      id = R.id.imageIndicator;
      ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.indicatorCard;
      CardView indicatorCard = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCard == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new IndicatorHolderBinding((RelativeLayout) rootView, activeImage, imageIndicator,
          indicatorCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
