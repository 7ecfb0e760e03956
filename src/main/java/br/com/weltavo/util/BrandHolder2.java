/*
 * Looks up the brand name TextView of one row once, so BrandsListAdapter2 can set its text and
 * style on each bind.
 */
package br.com.weltavo.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.weltavo.R;

public class BrandHolder2 extends RecyclerView.ViewHolder {

    public TextView brand;

    BrandHolder2 (View itemView) {
        super(itemView);
        brand = itemView.findViewById(R.id.brandName);
    }
}
