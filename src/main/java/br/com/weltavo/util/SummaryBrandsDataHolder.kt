/*
 * Finds the four views of a brand summary row once, when the holder is created. The layout must
 * contain all four ids, because each is assigned to a non-null property.
 */
package br.com.weltavo.util

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import br.com.weltavo.R

/**
 * View Holder for a brand summary row
 */
class SummaryBrandsDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var brand: TextView = itemView.findViewById(R.id.summaryBrandName)
    var total: TextView = itemView.findViewById(R.id.summaryBrandTotal)
    var percentage: TextView = itemView.findViewById(R.id.summaryBrandPercentage)
    var viewBrand: AppCompatImageView = itemView.findViewById(R.id.summaryBrandViewButton)

}
