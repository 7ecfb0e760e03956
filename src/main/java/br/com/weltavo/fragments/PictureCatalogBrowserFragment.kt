/*
 * Pages full screen through catalog pictures fetched from remote URLs. onViewCreated hides the
 * strip, installs the pager adapter and only then jumps to the start page, since a pager with no
 * adapter has no page to select. Each page is inflated on demand, given its transition name and
 * filled by Glide, with a spinning drawable until the image arrives.
 */
package br.com.weltavo.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.PagerAdapter
import br.com.weltavo.R
import br.com.weltavo.databinding.PictureBrowserPagerBinding
import br.com.weltavo.databinding.PictureListDetailBinding
import br.com.weltavo.util.PictureCatalogFacer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Full-screen browser over the catalog pictures (remote URLs), opened at [position]. The page at
 * [position] carries the shared-element name "<position>picture". The catalog items have no
 * selection flag, so the thumbnail strip stays hidden. Built with constructor arguments, so the
 * FragmentManager cannot recreate it.
 */
class PictureCatalogBrowserFragment(
    private val pics: ArrayList<PictureCatalogFacer>,
    private val position: Int,
    private val contx: Context
) : Fragment() {
    private var _binding: PictureListDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the getter throws NullPointerException
     * outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PictureListDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.indicatorRecycler.visibility = View.GONE
        binding.imagePager.adapter = ImagesPagerAdapter()
        // Up to three pages either side stay built, so swiping back to a nearby picture does not
        // rebuild its page or rerun its request.
        binding.imagePager.offscreenPageLimit = 3
        binding.imagePager.currentItem = position
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class ImagesPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return pics.size
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val page = PictureBrowserPagerBinding.inflate(LayoutInflater.from(collection.context), collection, false)
            // Gives a distinct name per page, e.g. "3picture" for position 3.
            ViewCompat.setTransitionName(page.image, "${position}picture")
            val picture = pics[position]
            // Without a URL the bundled placeholder is shown directly, with no spinner.
            if (picture.picturePath == null) {
                Glide.with(this@PictureCatalogBrowserFragment)
                    .load(R.drawable.no_image_available)
                    .apply(RequestOptions().fitCenter())
                    .into(page.image)
            } else {
                // Spinner shown while the remote image loads, as in the catalog list.
                val circularProgressDrawable = CircularProgressDrawable(contx).apply {
                    // Both values are in pixels, so the spinner does not scale with screen
                    // density.
                    strokeWidth = 5f
                    centerRadius = 30f
                    // start() sets it spinning; Glide replaces it with the image, or with the
                    // error drawable if the load fails.
                    start()
                }
                // Unlike the collection browser, Glide's default caching stays on here, so an
                // image fetched once can be shown again without downloading it anew.
                Glide.with(this@PictureCatalogBrowserFragment)
                    .load(picture.picturePath)
                    .apply(RequestOptions().fitCenter().placeholder(circularProgressDrawable))
                    .error(R.drawable.no_image_available)
                    .into(page.image)
            }
            collection.addView(page.root)
            // The root view is the key object; isViewFromObject matches it by identity and
            // destroyItem removes it.
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }
}
