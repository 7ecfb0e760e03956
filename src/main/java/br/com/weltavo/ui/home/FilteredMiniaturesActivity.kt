/*
 * Shows a list of miniatures that were serialized earlier into a cache file. readSettings restores
 * them with Java object serialization, and the activity hands them to
 * PictureVerticalDetailListAdapter. The toolbar title comes from the "title" intent extra. Tapping
 * a picture opens PictureBrowserFragment with a fade and a shared-element transition, and the edit
 * button starts ChangeDeleteActivity with the item's code. If the file is missing or unreadable,
 * the list stays empty and is still shown.
 */
package br.com.weltavo.ui.home

import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import br.com.weltavo.R
import br.com.weltavo.databinding.ActivityFilteredMiniaturesBinding
import br.com.weltavo.fragments.PictureBrowserFragment
import br.com.weltavo.ui.changedelete.ChangeDeleteActivity
import br.com.weltavo.util.ItemVerticalClickListener
import br.com.weltavo.util.PicFullDataHolder
import br.com.weltavo.util.PictureFullDataFacer
import br.com.weltavo.util.PictureVerticalDetailListAdapter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream

class FilteredMiniaturesActivity : AppCompatActivity(), ItemVerticalClickListener {

    private lateinit var binding: ActivityFilteredMiniaturesBinding
    /**
     * Starts empty; readSettings swaps in the deserialized list when reading succeeds.
     */
    private var filteredMiniatures = ArrayList<PictureFullDataFacer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilteredMiniaturesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The loader stays visible until showVerticalDetailList hides it, after the synchronous
        // read.
        binding.loader.visibility = View.VISIBLE

        setSupportActionBar(binding.filteredMiniatureToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = intent.getStringExtra("title")

        // Must run before the adapter is built: readSettings replaces the list object, so an
        // adapter made earlier would keep the old empty list.
        readSettings()
        showVerticalDetailList(filteredMiniatures)
    }

    private fun showVerticalDetailList(collection: ArrayList<PictureFullDataFacer>) {
        binding.cardCollection.visibility = View.VISIBLE
        binding.layoutVerticalDetailList!!.adapter =
            PictureVerticalDetailListAdapter(collection, this, this)
        binding.layoutVerticalDetailList!!.visibility = View.VISIBLE
        binding.loader.visibility = View.GONE
    }

    /**
     * Reads on the calling thread, which is the main thread when reached from onCreate.
     */
    fun readSettings() {
        val cacheDir = applicationContext.cacheDir.absolutePath
        // No separator is added, so for a cacheDir of /data/x/cache this names /data/x/cachetemp,
        // a sibling of the cache directory rather than a folder inside it.
        val cacheDirFolder = File("${cacheDir}temp")
        if (!cacheDirFolder.exists())
            return

        val miniaturesTempFile = File(cacheDirFolder, "miniaturestemp")

        var fIs: FileInputStream? = null
        var oIs: ObjectInputStream? = null
        try {
            fIs = FileInputStream(miniaturesTempFile)
            oIs = ObjectInputStream(fIs)
            // If the stored object is not an ArrayList, the cast throws ClassCastException, the
            // catch logs it and the list stays empty; element types are not checked here.
            filteredMiniatures = oIs.readObject() as ArrayList<PictureFullDataFacer>
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Close errors are only logged and do not affect the list already read.
            try {
                fIs?.close()
                oIs?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onPicClicked(
        holder: PicFullDataHolder?,
        position: Int,
        pics: ArrayList<PictureFullDataFacer>?
    ) {
        val newFragment = PictureBrowserFragment(pics, position, this)
        newFragment.enterTransition = Fade()
        newFragment.exitTransition = Fade()
        supportFragmentManager.beginTransaction()
            .addSharedElement(holder?.picture!!, "${position}picture")
            .replace(R.id.displayContainer, newFragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onGoEditButtonClicked(miniatureCode: String?) {
        val i = Intent(this, ChangeDeleteActivity::class.java)
        val bundle = Bundle()
        bundle.putString("code", miniatureCode)
        i.putExtras(bundle)
        // Clears every launch flag on the intent.
        i.flags = 0
        startActivity(i)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routes the Up arrow through back handling, so an open picture fragment is popped
                // before the activity closes.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
