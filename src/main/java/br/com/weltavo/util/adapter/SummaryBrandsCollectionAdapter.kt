/*
 * Shows brand summaries in a RecyclerView, inflating one summary_brand_holder_item row per entry
 * with the brand name, total and percentage. Tapping a row sends the brand text shown on that row
 * through the adapter's own onBrandClicked to the listener given in the constructor.
 */
package br.com.weltavo.util.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.weltavo.R
import br.com.weltavo.ui.home.dto.SummaryBrandCollectionDTO
import br.com.weltavo.util.SummaryBrandsDataHolder
import br.com.weltavo.util.listener.ItemSummaryBrandsCollectionClickListener

class SummaryBrandsCollectionAdapter(
    private val summaryBrandsCollection: ArrayList<SummaryBrandCollectionDTO>,
    private val context: Context,
    private val brandListener: ItemSummaryBrandsCollectionClickListener
): RecyclerView.Adapter<SummaryBrandsDataHolder>(), ItemSummaryBrandsCollectionClickListener {

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): SummaryBrandsDataHolder {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.summary_brand_holder_item, container, false)
        return SummaryBrandsDataHolder(view)
    }

    override fun onBindViewHolder(holder: SummaryBrandsDataHolder, position: Int) {
        // Destructures the first three components of the entry by position. The brand must not be
        // null, because the !! below throws otherwise.
        val (brand, total, percentage) = summaryBrandsCollection[position]
        holder.brand.text = getBrandName(brand!!)
        holder.total.text = total.toString()
        holder.percentage.text = "$percentage%"
        // The listener receives the displayed text, so a brand stored as "empty" is reported as
        // the localized no-brand label rather than as "empty".
        holder.viewBrand.setOnClickListener { onBrandClicked(holder.brand.text.toString()) }
    }

    override fun getItemCount(): Int {
        return summaryBrandsCollection.size
    }

    override fun onBrandClicked(brandName: String) {
        brandListener.onBrandClicked(brandName)
    }

    private fun getBrandName(brand: String): String{
        return if(brand == "empty") context.getString(R.string.labelNotBrand) else brand
    }

}
