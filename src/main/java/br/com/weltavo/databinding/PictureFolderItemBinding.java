/*
 * Binds the picture_folder_item layout: a RelativeLayout root with a CardView, a TextView and an
 * ImageView. Both inflate overloads end in bind, which looks up folderCard, folderName and
 * folderPic in that order. It calls the private constructor only when all three are present. The
 * first missing view stops the search, and its id name goes into the thrown message.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

public final class PictureFolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView folderCard;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView folderPic;

  private PictureFolderItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView folderCard,
      @NonNull TextView folderName, @NonNull ImageView folderPic) {
    this.rootView = rootView;
    this.folderCard = folderCard;
    this.folderName = folderName;
    this.folderPic = folderPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_folder_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFolderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides the error. If folderCard exists but folderName and folderPic are both
      // missing, id is R.id.folderName at the break and folderPic is never searched.
      id = R.id.folderCard;
      CardView folderCard = ViewBindings.findChildViewById(rootView, id);
      if (folderCard == null) {
        break missingId;
      }

      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folderPic;
      ImageView folderPic = ViewBindings.findChildViewById(rootView, id);
      if (folderPic == null) {
        break missingId;
      }

      return new PictureFolderItemBinding((RelativeLayout) rootView, folderCard, folderName,
          folderPic);
    }
    // getResourceName maps the numeric id back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
