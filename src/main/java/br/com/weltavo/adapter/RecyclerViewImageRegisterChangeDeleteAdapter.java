/*
 * Feeds a RecyclerView with picture items, inflating one holder layout per row and loading each
 * item's image path, or a placeholder drawable when the path is null, into the holder's image view
 * through Glide. Taps on an image are forwarded to the listener given at construction, along with
 * the holder, position and the whole list. The list is held by reference, so its size and contents
 * are read from it at bind and click time.
 */
package br.com.weltavo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.weltavo.R;
import br.com.weltavo.util.ItemRegisterChangeDeleteClickListener;
import br.com.weltavo.util.PictureRegisterChangeDeleteFacer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class RecyclerViewImageRegisterChangeDeleteAdapter extends RecyclerView.Adapter<RegisterChangeDeleteIndicatorHolder> {

    Context pictureContx;
    ArrayList<PictureRegisterChangeDeleteFacer> pictureList;
    ItemRegisterChangeDeleteClickListener picListener;

    public RecyclerViewImageRegisterChangeDeleteAdapter(ArrayList<PictureRegisterChangeDeleteFacer> pictureList, Context pictureContx, ItemRegisterChangeDeleteClickListener picListener) {
        this.pictureList = pictureList;
        this.pictureContx = pictureContx;
        this.picListener = picListener;
    }

    @Override
    public RegisterChangeDeleteIndicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.register_change_delete_indicator_holder, parent, false);
        return new RegisterChangeDeleteIndicatorHolder(view);
    }

    @Override
    public void onBindViewHolder(final RegisterChangeDeleteIndicatorHolder holder, final int position) {

        PictureRegisterChangeDeleteFacer singleItem = this.pictureList.get(position);

        // A null path falls back to the bundled placeholder; both branches skip disk and memory
        // caching, so images are reloaded on every bind.
        if (singleItem.getImagePath() == null) {
            Glide.with(pictureContx)
                    .load(R.drawable.no_image_available)
                    .apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .into(holder.image);

        } else {
            Glide.with(pictureContx)
                    .load(singleItem.getImagePath())
                    .apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .into(holder.image);
        }
        // Gives each image a transition name from its position, e.g. position 3 yields "3_image",
        // so shared-element transitions can match it.
        ViewCompat.setTransitionName(holder.image, position + "_image");

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured position may be out of range if the list shrank after binding; this
                // check drops such clicks.
                if (pictureList != null && position < pictureList.size()) {
                    picListener.onPicClicked(holder, position, pictureList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictureList.size();
    }
}
