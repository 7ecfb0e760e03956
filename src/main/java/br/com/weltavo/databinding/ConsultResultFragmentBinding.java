/*
 * Holds the RelativeLayout root of consult_result_fragment and its single ListView child. bind
 * produces the holder after either inflate overload creates the view tree. The only failure path
 * is a missing androidList, reported as a NullPointerException with its resource name.
 */
package br.com.weltavo.databinding;

import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class ConsultResultFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ListView androidList;

  private ConsultResultFragmentBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.ListView androidList) {
    this.rootView = rootView;
    this.androidList = androidList;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ConsultResultFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConsultResultFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterward, so bind always receives the layout's own
    // root. A true flag with a null parent throws at addView.
    android.view.View root = inflater.inflate(R.layout.consult_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConsultResultFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.androidList;
      android.widget.ListView androidList = ViewBindings.findChildViewById(rootView, id);
      if (androidList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ConsultResultFragmentBinding((android.widget.RelativeLayout) rootView, androidList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
