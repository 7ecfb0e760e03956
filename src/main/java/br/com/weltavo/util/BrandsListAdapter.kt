/*
 * Shows BrandFacer names as a single-selection RecyclerView list. The adapter remembers the
 * selected position and marks that row when binding. Clicking a different row moves the selection,
 * redraws all rows and passes the lowercased brand name and position to BrandsListClickListener.
 */
package br.com.weltavo.util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.weltavo.R

import java.util.Locale

class BrandsListAdapter(
    private val brandList: java.util.ArrayList<BrandFacer>,
    private val pictureContx: Context, private val
    brandListener: BrandsListClickListener
) :
    RecyclerView.Adapter<BrandHolder>() {

    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    private var selectedItem: Int = 0

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): BrandHolder {
        return BrandHolder(
            LayoutInflater.from(container.context).inflate(
                R.layout.brand_holder_item,
                container,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BrandHolder, position: Int) {
        val brandFacer = brandList[position]

        holder.bindElementsToView(
            position,
            position == selectedItem,
            {
                // Clicking the row that is already selected does nothing, so the listener is not
                // called again for the same brand.
                if (selectedItem != it) {
                    selectedItem = it

                    // Redraws every row so that the old row loses its highlight and the new one
                    // gains it.
                    notifyDataSetChanged()

                    brandListener.selectBrand(brandFacer.brandName.lowercase(Locale.getDefault()), position)
                }
            },
            brandFacer.brandName
        )
    }

    override fun getItemCount(): Int {
        return brandList.size
    }
}
