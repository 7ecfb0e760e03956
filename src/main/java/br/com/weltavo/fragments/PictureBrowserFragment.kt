/*
 * Pages through the collection pictures full screen and keeps a horizontal thumbnail strip in step
 * with the pager. The selected flags in the shared picture list are the only link between the two:
 * the page listener clears the previous flag, sets the new one and rebinds the strip, while a
 * thumbnail tap only moves the pager and lets that listener do the rest. Pages are built on demand
 * and loaded by Glide with both caches skipped. The view binding is held only between onCreateView
 * and onDestroyView.
 */
package br.com.weltavo.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import br.com.weltavo.R
import br.com.weltavo.databinding.PictureBrowserBinding
import br.com.weltavo.databinding.PictureBrowserPagerBinding
import br.com.weltavo.util.PictureFullDataFacer
import br.com.weltavo.util.RecyclerViewPagerImageIndicator
import br.com.weltavo.util.imageIndicatorListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Full-screen browser over the collection pictures, opened at [position], with the thumbnail
 * strip below the pager. The page at [position] carries the shared-element name
 * "<position>picture". Built with constructor arguments, so the FragmentManager cannot recreate
 * it.
 */
class PictureBrowserFragment(
    pics: ArrayList<PictureFullDataFacer>?,
    private val position: Int,
    private val contx: Context
) : Fragment(), imageIndicatorListener {
    /**
     * The same list object is handed to the strip adapter, so flags set here appear there on its
     * next rebind; a null argument becomes a new empty list.
     */
    private val allImages: ArrayList<PictureFullDataFacer> = pics ?: ArrayList()
    /**
     * Index of the page whose flag is set, or -1 before one is marked; the page listener clears
     * this entry before setting the next.
     */
    private var previousSelected: Int = -1
    private var _binding: PictureBrowserBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PictureBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imagePager.adapter = ImagesPagerAdapter()
        // Keeps three pages on each side alive, so nearby images are not reloaded when swiping
        // back.
        binding.imagePager.offscreenPageLimit = 3
        // This first jump happens before the page listener is added, so the starting selection
        // below is set by hand.
        binding.imagePager.currentItem = position
        binding.indicatorRecycler.hasFixedSize()
        // A span count of one with horizontal orientation gives a single row of thumbnails that
        // scrolls sideways.
        binding.indicatorRecycler.layoutManager =
            GridLayoutManager(contx, 1, RecyclerView.HORIZONTAL, false)
        val indicatorAdapter = RecyclerViewPagerImageIndicator(allImages, contx, this)
        binding.indicatorRecycler.adapter = indicatorAdapter
        // The list belongs to the caller and may still carry a flag from an earlier visit, so
        // exactly one picture is marked here.
        allImages.forEach { it.selected = false }
        allImages[position].selected = true
        previousSelected = position
        indicatorAdapter.notifyDataSetChanged()
        binding.indicatorRecycler.scrollToPosition(position)
        binding.imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Example: swiping from page 2 to page 3 clears the flag on 2, sets it on 3, rebinds
            // the strip so only 3 shows its marker and scrolls 3 into view.
            override fun onPageSelected(position: Int) {
                if (previousSelected != -1) {
                    allImages[previousSelected].selected = false
                }
                previousSelected = position
                allImages[position].selected = true
                binding.indicatorRecycler.adapter!!.notifyDataSetChanged()
                binding.indicatorRecycler.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onImageIndicatorClicked(position: Int) {
        // Changing the page fires onPageSelected, which moves the selection and scrolls the
        // strip.
        binding.imagePager.currentItem = position
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed views.
        _binding = null
    }

    /**
     * Inner so that it reads allImages and the fragment's binding; pages are created and removed
     * one by one as the pager moves.
     */
    inner class ImagesPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return allImages.size
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val page = PictureBrowserPagerBinding.inflate(LayoutInflater.from(collection.context), collection, false)
            // Gives a distinct name per page, e.g. "3picture" for position 3.
            ViewCompat.setTransitionName(page.image, "${position}picture")
            val picFD = allImages[position]
            // With no path the bundled placeholder is loaded directly; a path that fails to load
            // falls back to the same drawable.
            if (picFD.picturePath == null) {
                Glide.with(this@PictureBrowserFragment)
                    .load(R.drawable.no_image_available)
                    .apply(RequestOptions().fitCenter())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(page.image)
            } else {
                Glide.with(this@PictureBrowserFragment)
                    .load(picFD.picturePath)
                    .apply(RequestOptions().fitCenter())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.no_image_available)
                    .into(page.image)
            }
            // A tap on the picture shows or hides the thumbnail strip.
            page.image.setOnClickListener {
                if (binding.indicatorRecycler.visibility == View.GONE) {
                    binding.indicatorRecycler.visibility = View.VISIBLE
                } else {
                    binding.indicatorRecycler.visibility = View.GONE
                }
            }
            collection.addView(page.root)
            // The root view itself is the page's key object, which is why isViewFromObject
            // compares by identity.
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
