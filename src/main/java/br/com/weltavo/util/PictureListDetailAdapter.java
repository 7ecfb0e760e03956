/*
 * Shows each picture record as a RecyclerView row: it inflates pic_detail_holder_item, loads the
 * image with Glide into the holder's picture view, and fills the code, number, name, series, brand
 * and year text views. Taps are sent to the ItemVerticalClickListener given at construction. A
 * picture tap sends the row position and the whole list, and a view-item tap sends the code shown
 * in the row. The list is read on every bind and count, so its size and order must match what the
 * adapter was last notified of.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PictureListDetailAdapter extends RecyclerView.Adapter<PicFullDataHolder> {

    /**
     * Held by reference, not copied, and read directly by every bind and by getItemCount, so it
     * must not be null.
     */
    private ArrayList<PictureFullDataFacer> pictureList;
    private Context pictureContx;
    private final ItemVerticalClickListener picListener;

    public PictureListDetailAdapter(ArrayList<PictureFullDataFacer> pictureList, Context pictureContx, ItemVerticalClickListener itemVerticalClickListener) {
        this.pictureList = pictureList;
        this.pictureContx = pictureContx;
        this.picListener = itemVerticalClickListener;
    }

    @NonNull
    @Override
    public PicFullDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves adding it to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.pic_detail_holder_item,parent,false);
        return new PicFullDataHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final PicFullDataHolder holderVertical, final int position) {
        final PictureFullDataFacer pictureFacer = pictureList.get(position);
        // A null path loads the placeholder drawable directly, while a non-null path that fails to
        // load falls back to the same drawable through error().
        if (pictureFacer.getPicturePath() == null) {
            // Disk and memory caching are both turned off, so each bind decodes the image again
            // from its source.
            Glide.with(pictureContx)
                    .load(R.drawable.no_image_available)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(new RequestOptions().centerCrop())
                    .fitCenter()
                    .into(holderVertical.getPicture());
        } else {
            Glide.with(pictureContx)
                    .load(pictureFacer.getPicturePath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(new RequestOptions().centerCrop())
                    .fitCenter()
                    .error(R.drawable.no_image_available)
                    .into(holderVertical.getPicture());
        }

        // Gives each row's picture its own transition name, so position 3 becomes "3_image" and a
        // shared-element transition can match that view.
        ViewCompat.setTransitionName(holderVertical.getPicture(), position+"_image");
        holderVertical.getCode().setText(pictureFacer.getPictureCode());
        // A count shows only when it is above one: null or 1 leaves the field blank and 2 shows
        // "2". The else branch clears text left over from a recycled holder.
        if(pictureFacer.getPictureNumber() != null && pictureFacer.getPictureNumber() > 1) {
            holderVertical.getNumber().setText(pictureFacer.getPictureNumber().toString());
        }else {
            holderVertical.getNumber().setText("");
        }
        holderVertical.getName().setText(pictureFacer.getPictureName());
        holderVertical.getSeries().setText(pictureFacer.getPictureSeries());
        // Brand and year must be non-null strings here, because isEmpty is called on them
        // directly.
        if (!pictureFacer.getPictureBrand().isEmpty()) {
            holderVertical.getBrand().setText(pictureFacer.getPictureBrand());
            holderVertical.getBrand().setVisibility(View.VISIBLE);
        } else {
            holderVertical.getBrand().setText("");
        }
        if (!pictureFacer.getPictureYear().isEmpty()) {
            holderVertical.getYear().setText(pictureFacer.getPictureYear());
            holderVertical.getYear().setVisibility(View.VISIBLE);
            holderVertical.getBrand().setText(pictureFacer.getPictureBrand());
            holderVertical.getBrand().setVisibility(View.VISIBLE);
        } else {
            holderVertical.getYear().setText("");
        }

        holderVertical.getPicture().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, so this check keeps an out-of-range
                // position from reaching the listener if the list has shrunk.
                if (pictureList!= null && position<pictureList.size()) {
                    picListener.onPicClicked(holderVertical, position, pictureList);
                }
            }
        });

        holderVertical.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holderVertical.getCode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holderVertical.getName().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holderVertical.getSeries().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holderVertical.getViewItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the code as currently shown in the row, which is the text set from
                // getPictureCode during this bind.
                picListener.onGoEditButtonClicked(holderVertical.getCode().getText().toString());
            }
        });

    }

    @Override
    public int getItemCount() {return pictureList.size();}

}
