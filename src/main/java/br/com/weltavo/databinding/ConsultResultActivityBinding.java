/*
 * Wraps an inflated consult_result_activity layout and exposes its LinearLayout root and four
 * child views as final fields, so callers reach them without id lookups. Both inflate overloads
 * end in bind. bind resolves each child by id and builds the holder. A missing child aborts with a
 * NullPointerException naming that id.
 */
package br.com.weltavo.databinding;

import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class ConsultResultActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView infoError;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutContainer;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutTotal;

  @androidx.annotation.NonNull
  public final android.widget.TextView totalRegister;

  private ConsultResultActivityBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView infoError,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutContainer,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutTotal,
      @androidx.annotation.NonNull android.widget.TextView totalRegister) {
    this.rootView = rootView;
    this.infoError = infoError;
    this.layoutContainer = layoutContainer;
    this.layoutTotal = layoutTotal;
    this.totalRegister = totalRegister;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ConsultResultActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent layout params to apply to the root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConsultResultActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root rather than parent. When
    // parent is non-null the inflater still gives the root layout params suited to it. Attaching
    // happens separately below.
    android.view.View root = inflater.inflate(R.layout.consult_result_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConsultResultActivityBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so id always holds the view currently being resolved. If
      // infoError and totalRegister are both absent, only infoError is reported.
      id = R.id.infoError;
      android.widget.TextView infoError = ViewBindings.findChildViewById(rootView, id);
      if (infoError == null) {
        break missingId;
      }

      id = R.id.layout_container;
      android.widget.LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      android.widget.LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.totalRegister;
      android.widget.TextView totalRegister = ViewBindings.findChildViewById(rootView, id);
      if (totalRegister == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ConsultResultActivityBinding((android.widget.LinearLayout) rootView, infoError,
          layoutContainer, layoutTotal, totalRegister);
    }
    // Reached only through a break, so id is the first failed lookup. getResourceName turns that
    // integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
