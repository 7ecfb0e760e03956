/*
 * Binds the home layout's ConstraintLayout root and its named children into typed fields. The
 * inflate overloads build the tree from R.layout.fragment_home and pass it to bind, which checks
 * four children in order and throws on the first missing one. The root also fills titleConstraint,
 * so the layout's root must be a ConstraintLayout.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import br.com.weltavo.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageTitle;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Refers to the root itself; bind assigns it by casting rootView rather than by ID.
   */
  @NonNull
  public final ConstraintLayout titleConstraint;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageTitle, @NonNull ViewPager2 pager,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout titleConstraint) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.pager = pager;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.titleConstraint = titleConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the message after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.imageTitle;
      AppCompatImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casting the root instead of searching keeps this out of the failure path, though a root of
      // another type throws ClassCastException.
      ConstraintLayout titleConstraint = (ConstraintLayout) rootView;

      return new FragmentHomeBinding((ConstraintLayout) rootView, imageTitle, pager, progressBar,
          tabLayout, titleConstraint);
    }
    // Example: if imageTitle and pager resolve but progressBar does not, id is R.id.progressBar
    // and tabLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
