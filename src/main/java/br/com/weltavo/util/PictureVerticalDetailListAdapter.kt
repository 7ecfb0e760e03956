/*
 * Binds a list of PictureFullDataFacer items to vertical detail rows, filling the text fields and
 * loading up to three images per row. onCreateViewHolder inflates a row, onBindViewHolder writes
 * one item into it, and getItemCount sizes the list; all three read the list given at
 * construction. Image paths come from RetrieveImagesPath, keyed by the picture code. Each path
 * goes into a numbered slot chosen by getHolderPicture and getHolderCard. Clicks are forwarded to
 * the listener passed in.
 */
package br.com.weltavo.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.weltavo.R
import br.com.weltavo.util.service.RetrieveImagesPath

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class PictureVerticalDetailListAdapter(pictureList: ArrayList<PictureFullDataFacer>?,
                                       private val context: Context,
                                       itemListener: ItemVerticalClickListener?) : RecyclerView.Adapter<PicFullDataHolder>(),
    ItemVerticalClickListener {

    private val pictureList: ArrayList<PictureFullDataFacer>?
    private val picListener: ItemVerticalClickListener?

    private fun getHolderPicture(holder: PicFullDataHolder, position: Int) : ImageView {
        // Maps an image index to one of three picture slots. Index 3 or higher falls back to the
        // first slot, so a fourth path loads over the first image.
        return when (position) {
            0 -> holder.picture!!
            1 -> holder.picture2!!
            2 -> holder.picture3!!
            else -> holder.picture!!
        }
    }

    private fun getHolderCard(holder: PicFullDataHolder, position: Int) : CardView {
        return when (position) {
            0 -> holder.cardImage!!
            1 -> holder.cardImage2!!
            2 -> holder.cardImage3!!
            else -> holder.cardImage!!
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicFullDataHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.pic_vertical_detail_holder_item, parent, false)
        return PicFullDataHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PicFullDataHolder, position: Int) {
        // The list must be non-null, and the item's name, series, brand and year must all be
        // non-null, since each is read with !! below.
        val pict = pictureList!![position]

        /*Set texts*/
        if (holder.code != null)
            holder.code!!.text = pict.pictureCode
        // Only counts above one are shown: a number of 1 or null leaves the text blank.
        if (pict.pictureNumber != null && pict.pictureNumber!! > 1 ) {
            if (holder.number != null)
                holder.number!!.text = pict.pictureNumber.toString()
        } else {
            if (holder.number != null)
                holder.number!!.text = ""
        }
        // An empty value blanks the text but leaves visibility unchanged, so the view keeps
        // whatever visibility the layout or an earlier bind gave it.
        if ( pict.pictureName!!.isNotEmpty() ) {
            if (holder.name != null)
                holder.name!!.visibility = View.VISIBLE
            if (holder.name != null)
                holder.name!!.text = pict.pictureName
        } else {
            if (holder.name != null)
                holder.name!!.text = ""
        }
        if ( pict.pictureSeries!!.isNotEmpty() ) {
            if (holder.series != null)
                holder.series!!.text = pict.pictureSeries
            if (holder.series != null)
                holder.series!!.visibility = View.VISIBLE
        } else {
            if (holder.series != null)
                holder.series!!.text = ""
        }
        if ( pict.pictureBrand!!.isNotEmpty() ) {
            if (holder.brand != null)
                holder.brand!!.text = pict.pictureBrand
            if (holder.brand != null)
                holder.brand!!.visibility = View.VISIBLE
        } else {
            if (holder.brand != null)
                holder.brand!!.text = ""
        }
        // A non-empty year also rewrites the brand text and shows the brand view, so the brand is
        // visible whenever the year is set, even if the brand string is empty.
        if ( pict.pictureYear!!.isNotEmpty() ) {
            if (holder.year != null)
                holder.year!!.text = pict.pictureYear
            if (holder.year != null)
                holder.year!!.visibility = View.VISIBLE
            if (holder.brand != null)
                holder.brand!!.text = pict.pictureBrand
            if (holder.brand != null)
                holder.brand!!.visibility = View.VISIBLE
        } else {
            if (holder.year != null)
                holder.year!!.text = ""
        }

        holder.picture?.setOnClickListener {
            // Checks the position captured at bind time against the current list size before
            // passing it to the listener.
            if (pictureList != null && position < pictureList.size)
                picListener?.onPicClicked(holder, position, pictureList)
        }

        holder.itemView.setOnClickListener {
        }

        holder.code?.setOnClickListener {
        }

        holder.name?.setOnClickListener {
        }

        holder.series?.setOnClickListener {
        }

        holder.viewItem?.setOnClickListener {
            // Sends the code as shown in the row rather than reading it from pict. If the code
            // view is absent, the string "null" is sent.
            picListener?.onGoEditButtonClicked(holder.code?.text.toString())
        }

        // Extra cards are hidden before loading, so a recycled row shows only the slots filled for
        // the current item.
        holder.cardImage2!!.visibility = View.GONE
        holder.cardImage3!!.visibility = View.GONE

        /*Load images*/
        val picsPathUri = RetrieveImagesPath().getImagesFilePathByMiniatureCode(pict.pictureCode!!)
        if ( picsPathUri.isNotEmpty() ) {
            var k = 0
            for (s in picsPathUri) {
                // Caching is off in both memory and disk, so every bind reloads the file. A failed
                // load shows no_image_available.
                Glide.with(context)
                    .load(s)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache( true )
                    .apply( RequestOptions().centerCrop() )
                    .fitCenter()
                    .error(R.drawable.no_image_available)
                    .into( getHolderPicture(holder,k) )

                getHolderCard(holder,k).visibility = View.VISIBLE

                // The transition name is always set on the first image view, so the last path
                // wins: with two paths at position 5, it ends as 5_image1.
                ViewCompat.setTransitionName(holder.picture!!, "${position}_image$k")
                k++
            }
        } else {
            // With no paths, only the first slot shows the placeholder, and its transition name
            // has no index suffix.
            Glide.with(context)
                .load(R.drawable.no_image_available)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache( true )
                .apply( RequestOptions().centerCrop() )
                .fitCenter()
                .into( holder.picture!! )
            ViewCompat.setTransitionName(holder.picture!!, "${position}_image")
        }


    }



    override fun onPicClicked(holder: PicFullDataHolder?, position: Int, pics: ArrayList<PictureFullDataFacer>?) {
        TODO("Not yet implemented")
    }

    override fun onGoEditButtonClicked(miniatureCode: String?) {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        return pictureList!!.size
    }

    init {
        this.pictureList = pictureList
        this.picListener = itemListener
    }


}
