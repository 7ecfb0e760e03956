/*
 * Binds a list of pictures into pic_holder_item rows held by PicFullDataHolder. Each bind loads
 * the picture path with Glide, or a placeholder when the path is null. It gives the image a
 * transition name built from its position and forwards taps on the image to the
 * ItemVerticalClickListener with the holder, position and whole list.
 */
package br.com.weltavo.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.weltavo.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PictureGalleryAdapter extends RecyclerView.Adapter<PicFullDataHolder> {

    /**
     * The caller's list by reference; it must not be null, because getItemCount calls size on it.
     */
    private ArrayList<PictureFullDataFacer> pictureList;
    private Context pictureContx;
    private final ItemVerticalClickListener picListener;

    public PictureGalleryAdapter(ArrayList<PictureFullDataFacer> pictureList, Context pictureContx, ItemVerticalClickListener picListener) {
        this.pictureList = pictureList;
        this.pictureContx = pictureContx;
        this.picListener = picListener;
    }

    @NonNull
    @Override
    public PicFullDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pic_holder_item, parent, false);
        return new PicFullDataHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final PicFullDataHolder holder, final int position) {
        PictureFullDataFacer pictureFacer = pictureList.get(position);

        if (pictureFacer.getPicturePath() == null) {
            // The placeholder load skips both the disk and memory caches, like the path load
            // below, so every bind decodes the image again.
            Glide.with(pictureContx).load(R.drawable.no_image_available).apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .into(holder.getPicture());
        }
        else {
            // A path that fails to load falls back to the same no_image_available drawable that is
            // used for a null path.
            Glide.with(pictureContx).load(pictureFacer.getPicturePath()).apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .error(R.drawable.no_image_available)
                    .into(holder.getPicture());
        }

        // The name is unique per row, e.g. position 3 gives "3_image", which a shared-element
        // transition can match.
        ViewCompat.setTransitionName(holder.getPicture(), String.valueOf(position) + "_image");

        holder.getPicture().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips a tap whose captured position no longer falls inside the list, e.g.
                // position 5 after the list shrinks to 4 items and the row was not rebound.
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
