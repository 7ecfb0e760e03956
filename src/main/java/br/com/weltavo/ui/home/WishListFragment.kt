/*
 * Shows a wish list from the "wishlist" parcelable argument in one of three layouts chosen by
 * "viewNumber": 1 for a vertical detail list, 2 for a divided list and 3 for a gallery. Each show
 * method hides the empty card and the other two containers, binds its own adapter with null as the
 * third argument, then hides the loader. All of them read arguments and the binding, so they only
 * work between onCreateView and onDestroyView.
 */
package br.com.weltavo.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import br.com.weltavo.adapter.RegisterChangeDeleteIndicatorHolder
import br.com.weltavo.databinding.WishlistCollectionBinding
import br.com.weltavo.util.ItemRegisterChangeDeleteClickListener
import br.com.weltavo.util.PictureFullDataFacer
import br.com.weltavo.util.PictureGalleryAdapter
import br.com.weltavo.util.PictureListDetailAdapter
import br.com.weltavo.util.PictureRegisterChangeDeleteFacer
import br.com.weltavo.util.PictureVerticalDetailListAdapter

class WishListFragment : Fragment(), ItemRegisterChangeDeleteClickListener {

     private var _binding: WishlistCollectionBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            _binding = WishlistCollectionBinding.inflate(inflater, container, false)

            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // With no "viewNumber" key, or a value other than 1, 2 or 3, no branch runs and the
            // inflated layout is left as it is.
            this.arguments?.takeIf { it.containsKey("viewNumber") }?.apply {

                when (this.getInt("viewNumber")) {
                    1 -> {
                        showVerticalDetailList()
                    }

                    2 -> {
                        showList()
                    }

                    3 -> {
                        showGallery()
                    }

                }
            }
        }


    private fun showVerticalDetailList() {
        // Without a "wishlist" key nothing changes; with one, the collection card is shown even
        // when the list is empty.
        this.arguments?.takeIf { it.containsKey("wishlist") }?.apply {

            getParcelableArrayList<PictureFullDataFacer>("wishlist")!!.also { collec ->
                binding.cardEmptyCollection.visibility = View.GONE
                binding.cardCollection.visibility = View.VISIBLE
                binding.layoutListDetail!!.visibility = View.GONE
                binding.layoutGallery!!.visibility = View.GONE
                binding.layoutVerticalDetailList!!.adapter =
                    PictureVerticalDetailListAdapter(
                        collec,
                        requireContext(),
                        null
                    )
                binding.layoutVerticalDetailList!!.visibility = View.VISIBLE
                binding.loader.visibility = View.GONE
            }
        }
    }


    private fun showList() {
        this.arguments?.takeIf { it.containsKey("wishlist") }?.apply {

            getParcelableArrayList<PictureFullDataFacer>("wishlist")!!.also { collec ->
                binding.cardEmptyCollection.visibility = View.GONE
                binding.cardCollection.visibility = View.VISIBLE
                binding.layoutVerticalDetailList!!.visibility = View.GONE
                binding.layoutGallery!!.visibility = View.GONE
                binding.layoutListDetail!!.adapter =
                    PictureListDetailAdapter(
                        collec,
                        requireContext(),
                        null
                    )
                // This guard keeps the divider from being added a second time if showList runs
                // again on the same RecyclerView, which would otherwise draw doubled lines.
                if (binding.layoutListDetail!!.itemDecorationCount < 1) {
                    binding.layoutListDetail!!.addItemDecoration(
                        DividerItemDecoration(
                            requireContext(),
                            DividerItemDecoration.VERTICAL
                        )
                    )
                }
                binding.layoutListDetail!!.visibility = View.VISIBLE
                binding.loader.visibility = View.GONE
            }
        }
    }

    private fun showGallery() {
        this.arguments?.takeIf { it.containsKey("wishlist") }?.apply {

            getParcelableArrayList<PictureFullDataFacer>("wishlist")!!.also { collec ->
                binding.cardEmptyCollection.visibility = View.GONE
                binding.cardCollection.visibility = View.VISIBLE

                // Gallery mode follows the same steps as the other two modes; only the visible
                // container and the adapter differ.
                binding.layoutVerticalDetailList!!.visibility = View.GONE
                binding.layoutListDetail!!.visibility = View.GONE
                binding.layoutGallery!!.adapter =
                    PictureGalleryAdapter(
                        collec,
                        requireContext(),
                        null
                    )
                binding.layoutGallery!!.visibility = View.VISIBLE
                binding.loader.visibility = View.GONE
            }
        }
    }

    override fun onPicClicked(
        holder: RegisterChangeDeleteIndicatorHolder,
        position: Int,
        pics: ArrayList<PictureRegisterChangeDeleteFacer>
    ) {
        TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the views are not held after destruction; from here on the binding getter
        // throws until onCreateView runs again.
        _binding = null
    }

}
