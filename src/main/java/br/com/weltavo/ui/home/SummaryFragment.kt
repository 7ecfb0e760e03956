/*
 * Shows a summary of a collection of miniatures: a per-brand list and a count of duplicated items,
 * both read from fragment arguments, plus bottom sheets with info text for each section. Tapping a
 * brand row or the duplicates view filters fullCollection through CollectionSummaryGenerator.
 * writeSettings then serializes that result to a cache file, and FilteredMiniaturesActivity is
 * started with only a title in the intent. fullCollection is filled in onViewCreated, so both
 * click paths filter an empty list unless that step ran with the "collection" argument present.
 */
package br.com.weltavo.ui.home

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.weltavo.R
import br.com.weltavo.databinding.FragmentSummaryBinding
import br.com.weltavo.ui.home.dto.SummaryBrandCollectionDTO
import br.com.weltavo.util.PictureFullDataFacer
import br.com.weltavo.util.adapter.SummaryBrandsCollectionAdapter
import br.com.weltavo.util.listener.ItemSummaryBrandsCollectionClickListener
import br.com.weltavo.util.service.summary.CollectionSummaryGenerator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

class SummaryFragment : Fragment(), ItemSummaryBrandsCollectionClickListener {

    private var _binding: FragmentSummaryBinding? = null
    /**
     * Non-null view of _binding; it is valid only between onCreateView and onDestroyView and
     * throws when read outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Holds the list from the "collection" argument, which is loaded only inside the non-empty
     * "summary" branch; otherwise it stays empty.
     */
    var fullCollection = arrayListOf<PictureFullDataFacer>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.loader.visibility = View.VISIBLE
        setListeners()
        // In this apply the receiver is the arguments Bundle, and in the nested apply it is the
        // summary list. That is why the adapter receives `this` as its data and
        // this@SummaryFragment as its click listener.
        arguments?.takeIf { it.containsKey("summary") }?.apply {
            getParcelableArrayList<SummaryBrandCollectionDTO>("summary")!!.takeIf {
                it.isNotEmpty()
            }?.apply {
                binding.summaryBrandList!!.adapter =
                    SummaryBrandsCollectionAdapter(
                        this,
                        requireContext(),
                        this@SummaryFragment
                    )
                binding.summaryBrandList!!.setHasFixedSize(true)
                binding.summaryBrandList!!.visibility = View.VISIBLE
                binding.summaryCollectionEqualsTitle.visibility = View.VISIBLE
                binding.summaryCollectionEqualsValue.visibility = View.VISIBLE
                binding.viewEquals.visibility = View.VISIBLE
                // getString here resolves to Bundle.getString on the outer receiver, so the
                // duplicate count comes from the "equals" argument rather than a string resource;
                // a missing key leaves the text empty.
                binding.summaryCollectionEqualsValue.text = getString("equals")
                // With a count of "0" only the tappable duplicates view is hidden, while its title
                // and value stay visible.
                if (binding.summaryCollectionEqualsValue.text == "0") {
                    binding.viewEquals.visibility = View.GONE
                }
                arguments?.takeIf { it.containsKey("collection") }?.apply {
                    getParcelableArrayList<PictureFullDataFacer>("collection")!!.also {
                        fullCollection = it
                    }
                }
                binding.loader.visibility = View.GONE
            } ?: run {
                binding.summaryBrandEmpty.visibility = View.VISIBLE
                binding.summaryCollectionEmpty.visibility = View.VISIBLE
                binding.summaryBrandList!!.visibility = View.GONE
                binding.summaryCollectionEqualsTitle.visibility = View.GONE
                binding.summaryCollectionEqualsValue.visibility = View.GONE
                binding.viewEquals.visibility = View.GONE
            }
        }
        // Hides the loader on every path, including when there is no "summary" argument at all and
        // neither branch ran.
        binding.loader.visibility = View.GONE
    }

    /**
     * Both info icons share one bottom sheet and differ only in their string resources; the
     * duplicates view opens the filtered screen instead.
     */
    private fun setListeners() {
        binding.summaryCollectionInfo.setOnClickListener {
            val title = resources.getString(R.string.summaryCollectionInfoTitle)
            val content = resources.getString(R.string.summaryCollectionInfoContent)
            showInfoBottomSheet(title, content)
        }
        binding.summaryBrandsInfo.setOnClickListener {
            val title = resources.getString(R.string.summaryBrandsInfoTitle)
            val content = resources.getString(R.string.summaryBrandsInfoContent)
            showInfoBottomSheet(title, content)
        }
        binding.viewEquals.setOnClickListener {
            showEqualsMiniatures()
        }
    }

    private fun showEqualsMiniatures() {
        val intent = Intent(context, FilteredMiniaturesActivity::class.java)
        val b = Bundle()
        // The filtered list reaches the next screen through the cache file written here, not
        // through the intent; only the title travels as an extra.
        writeSettings(CollectionSummaryGenerator(fullCollection).getDuplicatedMiniatures())
        b.putString("title", getString(R.string.labelEquals))
        intent.putExtras(b)
        intent.flags = 0

        requireContext().startActivity(intent)
    }

    /**
     * Title and content pass through Html.fromHtml, so the string resources may carry HTML markup.
     */
    private fun showInfoBottomSheet(title: String, content: String) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottomsheet_summary_info)
        bottomSheetDialog.findViewById<TextView>(R.id.title)!!.text =
            Html.fromHtml(title)
        bottomSheetDialog.findViewById<TextView>(R.id.content)!!.text =
            Html.fromHtml(content)
        bottomSheetDialog.findViewById<MaterialButton>(R.id.buttonOk)!!.apply {
            setOnClickListener {
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.show()
    }

    // Serializes the given miniatures into a temp file in the cache directory.
    private fun writeSettings(miniatures: ArrayList<PictureFullDataFacer>) {
        val direct: File
        val cDir = requireContext().cacheDir
        var fileOut: FileOutputStream? = null
        var objectOut: ObjectOutputStream? = null
        val dir: String? = cDir?.absolutePath
        // The path appends "temp" directly to the cache path with no separator, so a cache at
        // /data/x/cache gives /data/x/cachetemp, a sibling of the cache directory rather than a
        // child.
        direct = File(dir + ("temp"))
        if (!direct.exists()) {
            direct.mkdirs()
        }
        // The file name is fixed, so each call overwrites the previous list and only the latest
        // filter result is kept.
        val toSave = File(direct, "miniaturestemp")
        // Write errors are only logged, and the caller still starts the activity afterwards.
        try {
            fileOut = FileOutputStream(toSave)
            objectOut = ObjectOutputStream(fileOut)
            objectOut.writeObject(miniatures)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // If opening a stream failed, fileOut or objectOut is null, the !! throws, and the
            // empty catch swallows it, so no exception leaves this method.
            try {
                fileOut!!.flush()
                fileOut.close()
                objectOut!!.flush()
                objectOut.close()
            } catch (ex: Exception) {
            }
        }
    }

    override fun onBrandClicked(brandName: String) {
        val intent = Intent(context, FilteredMiniaturesActivity::class.java)
        val b = Bundle()
        // The resource label for items without a brand is mapped to the literal "empty" before
        // filtering, while the visible title keeps the label.
        val name = if (brandName == getString(R.string.labelNotBrand)) "empty" else brandName
        writeSettings(
            CollectionSummaryGenerator(fullCollection).getMiniaturesByBrand(name)
        )
        b.putString("title", brandName)
        intent.putExtras(b)
        intent.flags = 0

        requireContext().startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }
}
