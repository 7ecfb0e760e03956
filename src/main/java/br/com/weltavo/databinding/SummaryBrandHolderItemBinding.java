/*
 * Binds the four required child views of the summary_brand_holder_item layout: three TextViews and
 * one AppCompatImageView under a ConstraintLayout root. inflate never attaches during inflation
 * and adds the root to the parent itself only on request, then passes it to bind. bind looks up
 * the children in declaration order, and the first absent child ends the search with its resource
 * name in a NullPointerException; otherwise the private constructor stores the found views.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class SummaryBrandHolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView summaryBrandName;

  @NonNull
  public final TextView summaryBrandPercentage;

  @NonNull
  public final TextView summaryBrandTotal;

  @NonNull
  public final AppCompatImageView summaryBrandViewButton;

  private SummaryBrandHolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summaryBrandName, @NonNull TextView summaryBrandPercentage,
      @NonNull TextView summaryBrandTotal, @NonNull AppCompatImageView summaryBrandViewButton) {
    this.rootView = rootView;
    this.summaryBrandName = summaryBrandName;
    this.summaryBrandPercentage = summaryBrandPercentage;
    this.summaryBrandTotal = summaryBrandTotal;
    this.summaryBrandViewButton = summaryBrandViewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBrandHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no parent layout params; the returned
    // root has to be attached to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryBrandHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.summary_brand_holder_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBrandHolderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.summaryBrandName;
      TextView summaryBrandName = ViewBindings.findChildViewById(rootView, id);
      if (summaryBrandName == null) {
        break missingId;
      }

      id = R.id.summaryBrandPercentage;
      TextView summaryBrandPercentage = ViewBindings.findChildViewById(rootView, id);
      if (summaryBrandPercentage == null) {
        break missingId;
      }

      id = R.id.summaryBrandTotal;
      TextView summaryBrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (summaryBrandTotal == null) {
        break missingId;
      }

      id = R.id.summaryBrandViewButton;
      AppCompatImageView summaryBrandViewButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryBrandViewButton == null) {
        break missingId;
      }

      // Reached only when all four lookups found views; the root cast assumes a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new SummaryBrandHolderItemBinding((ConstraintLayout) rootView, summaryBrandName,
          summaryBrandPercentage, summaryBrandTotal, summaryBrandViewButton);
    }
    // Example: if summaryBrandTotal is missing, the first two lookups pass, id holds
    // R.id.summaryBrandTotal at the break, and the message ends with that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
