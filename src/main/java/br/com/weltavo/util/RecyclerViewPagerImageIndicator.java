/*
 * Binds one thumbnail per entry of a picture list it shares with its owner, and reports taps back.
 * Because it reads that list directly, flag changes made by the owner show only after the owner
 * calls a notify method, which the browser fragment does on every page change. Each bind sets the
 * marker from the flag, loads the image with both caches skipped and sets a click listener
 * carrying that bind's position.
 */
package br.com.weltavo.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.weltavo.R;
import br.com.weltavo.databinding.IndicatorHolderBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Thumbnail strip under the picture pager. The active marker is shown only on the picture whose
 * selected flag is true; a tap reports the thumbnail's position to the listener.
 */
public class RecyclerViewPagerImageIndicator extends RecyclerView.Adapter<IndicatorHolder> {

    /**
     * The caller's list, not a copy; getItemCount reads its size each time.
     */
    private ArrayList<PictureFullDataFacer> pictureList;
    private Context pictureContx;
    private final imageIndicatorListener imageListener;

    public RecyclerViewPagerImageIndicator(ArrayList<PictureFullDataFacer> pictureList, Context pictureContx, imageIndicatorListener imageListener) {
        this.pictureList = pictureList;
        this.pictureContx = pictureContx;
        this.imageListener = imageListener;
    }

    @NonNull
    @Override
    public IndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = IndicatorHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        return new IndicatorHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final IndicatorHolder holder, final int position) {
        PictureFullDataFacer pictureFacer = pictureList.get(position);

        // selected is a Boolean that may be null; only true counts as selected.
        holder.positionController.setVisibility(
                Boolean.TRUE.equals(pictureFacer.getSelected()) ? View.VISIBLE : View.INVISIBLE);

        // A null path loads the bundled placeholder directly; a failed load falls back to it.
        if (pictureFacer.getPicturePath() == null) {
            Glide.with(pictureContx).load(R.drawable.no_image_available).apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.image);
        } else {
            Glide.with(pictureContx).load(pictureFacer.getPicturePath()).apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.no_image_available)
                    .into(holder.image);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; the owner's full rebind on each page
                // change keeps it current.
                imageListener.onImageIndicatorClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictureList.size();
    }
}
