/*
 * Holds one brand row's label and, on each bind, sets its text, its selected state and a click
 * handler that reports the bound position to the supplied function.
 */
package br.com.weltavo.util

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.weltavo.R

class BrandHolder(itemView: View): RecyclerView.ViewHolder(itemView)  {
    var brand: TextView =itemView.findViewById(R.id.brandName)

    fun bindElementsToView(
        position: Int,
        selected: Boolean,
        function: (Int) -> Unit,
        textToShow: String
    ) {
        brand = itemView.findViewById(R.id.brandName)
        brand.text = textToShow
        itemView.isSelected = selected
        itemView.setOnClickListener { function(position) }
    }
}
