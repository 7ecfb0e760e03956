/*
 * Caches the views of one row in a detailed picture layout: three images and their cards, the
 * name, code, series, brand, year and number text fields, and an AppCompatImageView named
 * viewItem. Each reference is looked up once, when the holder is built. Every field is nullable
 * because findViewById returns null when the inflated layout has no view with that id, so callers
 * must check each one before using it.
 */
package br.com.weltavo.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import br.com.weltavo.R

class PicFullDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var picture: ImageView? = itemView.findViewById(R.id.image)
    var picture2: ImageView? = itemView.findViewById(R.id.image2)
    var picture3: ImageView? = itemView.findViewById(R.id.image3)
    var name: TextView? = itemView.findViewById(R.id.nameField)
    var code: TextView? = itemView.findViewById(R.id.codeField)
    var series: TextView? = itemView.findViewById(R.id.seriesField)
    var brand: TextView? = itemView.findViewById(R.id.brandField)
    var year: TextView? = itemView.findViewById(R.id.yearField)
    var viewItem: AppCompatImageView? = itemView.findViewById(R.id.viewItem)
    var cardImage: CardView? = itemView.findViewById(R.id.cardImage)
    var cardImage2: CardView? = itemView.findViewById(R.id.cardImage2)
    var cardImage3: CardView? = itemView.findViewById(R.id.cardImage3)
    var number: TextView? = itemView.findViewById(R.id.numberField)
}
