/*
 * Shows a full-screen, swipeable pager of pictures with a horizontal strip of miniatures
 * underneath, loading the picture list from a serialized file in the app cache. onCreate calls
 * readSettings first, because every later step indexes the shared miniatures list. Paging and
 * indicator taps both go through previousSelected: each moves the selected flag from the old entry
 * to the new one and refreshes the strip. ImagesPagerAdapter builds each page from the same list,
 * so the pager and the strip line up index for index.
 */
package br.com.weltavo.ui.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import br.com.weltavo.R
import br.com.weltavo.databinding.ActivityHomePictureBrowserBinding
import br.com.weltavo.util.PictureFullDataFacer
import br.com.weltavo.util.RecyclerViewPagerImageIndicator
import br.com.weltavo.util.imageIndicatorListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream

/**
 * Implements imageIndicatorListener so the indicator strip adapter can report taps back through
 * onImageIndicatorClicked.
 */
class HomePictureBrowserActivity : AppCompatActivity(), imageIndicatorListener {
    private lateinit var binding: ActivityHomePictureBrowserBinding
    private lateinit var pagingImages: ImagesPagerAdapter
    private var image: ImageView? = null
    /**
     * Replaced wholesale by readSettings; both the pager adapter and the strip adapter read from
     * this list, so each index means the same picture in both.
     */
    private var miniatures: ArrayList<PictureFullDataFacer> = ArrayList()
    /**
     * Index of the miniature whose selected flag is currently true, or -1 before any selection has
     * been made.
     */
    private var previousSelected: Int = -1
    private var position: Int = 0
    private var viewVisibilityController: Int = 0
    private var viewVisibilityLooper: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomePictureBrowserBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.homePictureBrowserToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        readSettings()
        // Without the stored miniatures there is nothing to browse.
        if (miniatures.isEmpty()) {
            finish()
            return
        }
        // The start index must be a valid index into miniatures, because miniatures[position] is
        // used directly below.
        position = intent.getIntExtra("position", 0)
        viewVisibilityController = 0
        viewVisibilityLooper = 0
        pagingImages = ImagesPagerAdapter()
        binding.imagePager.adapter = pagingImages
        binding.imagePager.isNestedScrollingEnabled = true
        // Keeps up to three pages on each side of the current page alive, so neighbouring pictures
        // are not reloaded on every swipe.
        binding.imagePager.offscreenPageLimit = 3
        binding.imagePager.currentItem = position
        binding.indicatorRecycler.hasFixedSize()
        val layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        binding.indicatorRecycler.layoutManager = layoutManager
        // Receives this activity twice, once as the context and once as the tap listener.
        val recyclerViewPagerImageIndicator = RecyclerViewPagerImageIndicator(miniatures, this, this)
        binding.indicatorRecycler.adapter = recyclerViewPagerImageIndicator
        // Marks the opening picture in the strip before the first refresh, so the starting
        // miniature is highlighted before any swipe happens.
        miniatures[position].selected=true
        previousSelected = position
        recyclerViewPagerImageIndicator.notifyDataSetChanged()
        binding.indicatorRecycler.scrollToPosition(position)
        binding.imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Runs after a swipe or after currentItem is set to a different page, and keeps the
            // strip's highlight in step with the visible page.
            override fun onPageSelected(position: Int) {
                // Both branches select and scroll to the new page. Only this one first clears the
                // old flag; with -1 there is no earlier entry to clear.
                if (previousSelected != -1) {
                    miniatures[previousSelected].selected=false
                    previousSelected = position
                    miniatures[position].selected=true
                    binding.indicatorRecycler.adapter!!.notifyDataSetChanged()
                    binding.indicatorRecycler.scrollToPosition(position)
                } else {
                    previousSelected = position
                    miniatures[position].selected=true
                    binding.indicatorRecycler.adapter!!.notifyDataSetChanged()
                    binding.indicatorRecycler.scrollToPosition(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Returning false leaves every touch on the strip to its normal scrolling and item
        // handling.
        binding.indicatorRecycler.setOnTouchListener { v, event -> false }
    }

    /**
     * For example, with previousSelected = 2 and a tap on miniature 5, entry 2 is cleared and
     * previousSelected becomes 5. Setting currentItem then fires onPageSelected, which sets the
     * flag on entry 5.
     */
    override fun onImageIndicatorClicked(position: Int) {
        // A tap on the entry that is already selected only records the position again and leaves
        // the flags alone.
        if (previousSelected != -1 && previousSelected != position) {
            miniatures[previousSelected].selected=false
            previousSelected = position
            binding.indicatorRecycler.adapter!!.notifyDataSetChanged()
        } else {
            previousSelected = position
        }
        binding.imagePager.currentItem = position
    }

    private fun hideIndicatorAfterDelay() {
        viewVisibilityController = 1
        val temp = viewVisibilityLooper
        // Hide the indicator strip after 4 seconds unless it was poked again meanwhile
        Handler().postDelayed({
            if (viewVisibilityLooper > temp) {
                hideIndicatorAfterDelay()
            }
            else {
                binding.indicatorRecycler.visibility = View.GONE
                viewVisibilityController = 0
                viewVisibilityLooper = 0
            }
        }, 4000)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Inner class, so it can read the activity's miniatures list and binding. Pages are plain
     * inflated views used as their own keys.
     */
    inner class ImagesPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return miniatures.size
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = collection.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent; the view is attached to the pager only by addView below.
            val view = inflater.inflate(R.layout.picture_browser_pager, null)
            image = view.findViewById(R.id.image)
            image?.let {
                // The transition name is built from the page index, for example 3picture for page
                // 3, so each page gets its own name.
                ViewCompat.setTransitionName(it, "${position}picture")
            }
            val picFD: PictureFullDataFacer = miniatures[position]

            if (image != null) {
                // With no stored path, a placeholder drawable is shown. Both loads skip the memory
                // and disk caches, so every page is decoded fresh.
                if (picFD.picturePath == null) {
                    Glide.with(this@HomePictureBrowserActivity)
                        .load(R.drawable.no_image_available)
                        .apply(RequestOptions().fitCenter())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(image!!)
                } else {
                    Glide.with(this@HomePictureBrowserActivity)
                        .load(picFD.picturePath)
                        .apply(RequestOptions().fitCenter())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(R.drawable.no_image_available)
                        .into(image!!)
                }
                // Tapping the picture toggles the miniature strip between visible and gone.
                image?.setOnClickListener {
                    if (binding.indicatorRecycler.visibility == View.GONE) {
                        binding.indicatorRecycler.visibility = View.VISIBLE
                    } else {
                        binding.indicatorRecycler.visibility = View.GONE
                    }
                }
            }
            // The view must be added to the container here and returned as the page key;
            // isViewFromObject relies on that same object.
            collection.addView(view)
            return view
        }

        /**
         * Removes exactly the view that instantiateItem returned for this page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Leaves miniatures unchanged when the folder is missing or reading fails; errors are only
     * printed.
     */
    fun readSettings() {
        val appCacheDir = applicationContext.cacheDir
        // No separator is added, so a cache directory of /data/app/cache gives
        // /data/app/cachetemp, a sibling folder rather than a child of the cache directory.
        val rootPath = appCacheDir.absolutePath + "temp"
        val rootFile = File(rootPath)
        // With no folder, miniatures stays empty, and onCreate then closes the browser.
        if(!rootFile.exists()) {
            return
        }
        val file = File(rootFile, "miniaturestemp")
        var fis: FileInputStream? = null
        var ois: ObjectInputStream? = null
        try {
            fis = FileInputStream(file)
            ois = ObjectInputStream(fis)
            // The file must hold one serialized ArrayList of PictureFullDataFacer; any other
            // content throws and is caught below.
            miniatures = ois.readObject() as ArrayList<PictureFullDataFacer>
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether or not reading succeeded. A failure while closing is printed and does
            // not propagate.
            try {
                fis?.apply { close() }
                ois?.apply { close() }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
