/*
 * Binds the register_activity layout: a ConstraintLayout root holding a FragmentContainerView, an
 * AppBarLayout and a Toolbar. Both inflate overloads hand the root to bind, which looks up these
 * three children by id and throws with the name of the first one missing. layoutTitleBar is not
 * looked up. bind assigns the root itself to it, so layoutTitleBar and getRoot() return the same
 * object.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

import com.google.android.material.appbar.AppBarLayout;

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutTitleBar;

  @NonNull
  public final AppBarLayout registerBar;

  @NonNull
  public final Toolbar registerToolbar;

  private RegisterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ConstraintLayout layoutTitleBar, @NonNull AppBarLayout registerBar,
      @NonNull Toolbar registerToolbar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.layoutTitleBar = layoutTitleBar;
    this.registerBar = registerBar;
    this.registerToolbar = registerToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root this layout's ConstraintLayout. A true attachToParent requires
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The resource id is fragment_container_view while the field is fragmentContainerView. Only
      // the id has to match the layout.
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast and reused. id still holds
      // R.id.fragment_container_view, which has no effect because nothing before the next
      // assignment can break out.
      ConstraintLayout layoutTitleBar = (ConstraintLayout) rootView;

      // registerBar is checked before registerToolbar, so when both are missing the message names
      // registerBar.
      id = R.id.registerBar;
      AppBarLayout registerBar = ViewBindings.findChildViewById(rootView, id);
      if (registerBar == null) {
        break missingId;
      }

      id = R.id.registerToolbar;
      Toolbar registerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registerToolbar == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as layoutTitleBar.
      return new RegisterActivityBinding((ConstraintLayout) rootView, fragmentContainerView,
          layoutTitleBar, registerBar, registerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
