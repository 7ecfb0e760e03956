/*
 * Shows brand names as a RecyclerView list in which at most one row is marked as selected. Binding
 * draws the selected position bold in the primary dark colour and every other row normal with the
 * selector colour. A tap records the position, styles the tapped row at once, reports the
 * lowercased name and position to the BrandsListClickListener, and then rebinds all rows.
 */
package br.com.weltavo.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.weltavo.R;

import java.util.ArrayList;

public class BrandsListAdapter2 extends RecyclerView.Adapter<BrandHolder2> {

    /**
     * The caller's list itself, not a copy, so getItemCount and binding follow any change the
     * caller makes to it.
     */
    private ArrayList<BrandFacer> brandList;
    private Context pictureContx;
    private final BrandsListClickListener brandListener;
    /**
     * Null until the first tap, so no row starts out selected; it stores a position rather than a
     * brand, so the mark stays on that index if the list changes.
     */
    private Integer selectedItem;

    public BrandsListAdapter2 (ArrayList<BrandFacer> brandList, Context pictureContx, BrandsListClickListener brandListener) {
        this.brandList = brandList;
        this.pictureContx = pictureContx;
        this.brandListener = brandListener;
    }

    @NonNull
    @Override
    public BrandHolder2 onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_holder_item, parent, false);
        return new BrandHolder2(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final BrandHolder2 holder, final int position) {
        final BrandFacer brandFacer = brandList.get(position);
        holder.brand.setText(brandFacer.getBrandName());

        // A recycled row may carry another row's style, so every bind sets it.
        if (selectedItem != null && selectedItem == position) {
            holder.brand.setTextColor(pictureContx.getColor(R.color.primaryDarkColor));
            holder.brand.setTypeface(null, Typeface.BOLD);
        } else {
            holder.brand.setTextColor(pictureContx.getColorStateList(R.color.brand_text_selector));
            holder.brand.setTypeface(null, Typeface.NORMAL);
        }

        holder.brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = position;
                holder.brand.setTextColor(pictureContx.getColor(R.color.primaryDarkColor));
                holder.brand.setTypeface(null, Typeface.BOLD);
                // The name arrives lowercased, e.g. "Blue" is sent as "blue", together with the
                // row position.
                brandListener.selectBrand(brandFacer.getBrandName().toLowerCase(), position);
                // Rebinds the rows so the one tapped before drops its selected style.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }
}
