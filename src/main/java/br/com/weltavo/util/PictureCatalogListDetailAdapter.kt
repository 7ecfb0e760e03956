/*
 * Binds PictureCatalogFacer entries to PicCatalogHolder rows. Each row loads its picture with
 * Glide and shows the code, name and series. Picture taps go to the itemCatalogClickListener, and
 * the insert button opens RegisterActivity with the entry's data as extras. The adapter only reads
 * pictureList, and getItemCount follows its size, so whoever changes the list must notify the
 * adapter.
 */
package br.com.weltavo.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import br.com.weltavo.R
import br.com.weltavo.ui.register.RegisterActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class PictureCatalogListDetailAdapter(
    val pictureList: ArrayList<PictureCatalogFacer>,
    val pictureContx: Context,
    val picListener: itemCatalogClickListener
) : RecyclerView.Adapter<PicCatalogHolder>() {

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): PicCatalogHolder {
        return PicCatalogHolder(
            LayoutInflater.from(container.context)
                .inflate(R.layout.pic_catolog_detail_holder_item, container, false)
        )
    }

    override fun onBindViewHolder(holder: PicCatalogHolder, position: Int) {
        val pictureFacer = pictureList[position]
        // A null path shows the no-image drawable and skips the disk and memory caches.
        if (pictureFacer.picturePath == null) {

            Glide.with(pictureContx)
                .load(R.drawable.no_image_available)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(RequestOptions().centerCrop())
                .fitCenter()
                .into(holder.picture)


        } else {

            // This spinner is shown as the placeholder while the image loads; a new one is built
            // and started on every bind.
            val circularProgressDrawable = CircularProgressDrawable(pictureContx).apply {


                strokeWidth = 5f

                centerRadius = 30f

                start()

            }

            // The no-image drawable is also the error image, so a failed load looks the same as an
            // entry with no path.
            val options = RequestOptions()
                .fitCenter()
                .placeholder(circularProgressDrawable)
                .error(R.drawable.no_image_available)

            Glide.with(pictureContx)
                .load(pictureFacer.picturePath)
                .error(R.drawable.no_image_available)
                .apply(options)

                .into(holder.picture)

        }


        // Gives each row's image a distinct transition name built from its position, for example
        // 3_image for the fourth row.
        ViewCompat.setTransitionName(holder.picture, "${position}_image")

        holder.code.text = pictureFacer.pictureCode

        holder.name.text = pictureFacer.pictureName

        holder.series.text = pictureFacer.series

        // The position is captured at bind time; the listener gets the holder and the whole list
        // to find the tapped entry.
        holder.picture.setOnClickListener {
            picListener.onPicClicked(holder, position, pictureList)
        }

        holder.insertButton.setOnClickListener {

            val intent = Intent(pictureContx,  RegisterActivity::class.java)

            var extras = Bundle()
            // Code, name and series are read back from the row's text views, which were just set
            // from this facer; image, brand and year come straight from the facer.
            extras.putString("code", holder.code.text.toString())
            extras.putString("name", holder.name.text.toString())
            extras.putString("series", holder.series.text.toString())
            extras.putString("imageUrl", pictureFacer.picturePath)
            extras.putString("brand", pictureFacer.brand)
            extras.putString("year", pictureFacer.year)

            intent.putExtras(extras)

            // No flags are set, so pictureContx must be an Activity context, because starting an
            // activity from any other context without FLAG_ACTIVITY_NEW_TASK throws.
            intent.flags = 0

            pictureContx.startActivity(intent)

        }


    }

    override fun getItemCount(): Int {
        return pictureList.size
    }


}
