/*
 * Shows local pictures one per page after a fixed setup: hide the strip, install the adapter, then
 * jump to the start page, which a pager without an adapter would ignore. Pages are built on
 * demand, each named for shared-element transitions and loaded by Glide without caches; the view
 * binding is held only while the view exists.
 */
package br.com.weltavo.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import br.com.weltavo.R
import br.com.weltavo.databinding.PictureBrowserBinding
import br.com.weltavo.databinding.PictureBrowserPagerBinding
import br.com.weltavo.util.PictureRegisterChangeDeleteFacer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Full-screen browser over the one to three pictures of the register and change screens, opened
 * at [position]. A null image path shows the placeholder. The page at [position] carries the
 * shared-element name "<position>picture". The calling screen already has its own strip, so the
 * thumbnail strip stays hidden. Built with constructor arguments, so the FragmentManager cannot
 * recreate it.
 */
class PictureRegisterChangeDeleteBrowserFragment(
    private val pics: ArrayList<PictureRegisterChangeDeleteFacer>,
    private val position: Int,
    private val contx: Context
) : Fragment() {
    private var _binding: PictureBrowserBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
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
        binding.indicatorRecycler.visibility = View.GONE
        // No offscreen limit is set, so the pager keeps its default of one page either side; a
        // page beyond it is destroyed and, on return, rebuilt with a fresh uncached load.
        binding.imagePager.adapter = ImagesPagerAdapter()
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
            // Inflated from the fragment's stored context with attachToRoot false, because addView
            // below attaches it.
            val page = PictureBrowserPagerBinding.inflate(LayoutInflater.from(contx), collection, false)
            // Gives a distinct name per page, e.g. "3picture" for position 3.
            ViewCompat.setTransitionName(page.image, "${position}picture")
            // Both caches are skipped: a rotated image is rewritten under the same path. A null
            // path fails the load, so it shows the error placeholder too.
            Glide.with(this@PictureRegisterChangeDeleteBrowserFragment)
                .load(pics[position].imagePath)
                .apply(RequestOptions().fitCenter())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.drawable.no_image_available)
                .into(page.image)
            // The pager does not add pages itself; destroyItem removes this same root when the
            // page leaves the kept range.
            collection.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity check: the object instantiateItem returned is the page view itself.
            return view === `object`
        }
    }
}
