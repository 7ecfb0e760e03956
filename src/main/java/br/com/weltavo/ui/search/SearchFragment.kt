/*
 * Collects search fields from a form and asks SearchViewModel for matching miniatures. On a
 * non-empty result it writes the map to a cache file and opens the ImageDisplay activity, passing
 * the form values as extras; an empty or failed result shows a toast instead. The view model is
 * built in onCreateView, and listeners and the observer are set up in onViewCreated. The binding
 * is cleared in onDestroyView, so binding can only be used between those two calls. The brand
 * field gets autocomplete suggestions from brands.json.
 */
package br.com.weltavo.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import br.com.weltavo.R
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.databinding.FragmentSearchBinding
import br.com.weltavo.domain.Miniature
import br.com.weltavo.util.service.RetrieveContentFromFile
import br.com.weltavo.viewmodel.ResultOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SearchFragment : Fragment() {
    /**
     * Search state is captured on each search click and later copied into the ImageDisplay intent;
     * it stays null until the first click.
     */
    private var isTodos: Boolean? = null
    private var qtdItem: Int? = null
    private var campoCodigo: String? = null
    private var campoNome: String? = null
    private var campoSerie: String? = null
    private var campoObs: String? = null
    private var isOrderByName: Boolean? = null
    private var isOrderByCode: Boolean? = null
    private var isOrderBySerie: Boolean? = null
    private var isWithoutImage: Boolean? = null

    /**
     * Latest successful search result. Because it is lateinit, it must only be read after a
     * Success value has assigned it.
     */
    private lateinit var miniatures: HashMap<String, Miniature>

    private var _binding: FragmentSearchBinding? = null
    /**
     * Non-null view of _binding; it throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var searchViewModel: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        // The cast requires the activity's application to be WeltaVoApplication, or it throws
        // ClassCastException.
        val collectionRepository = (requireActivity().application as WeltaVoApplication).collectionRepository
        searchViewModel = SearchViewModelFactory(collectionRepository).create(SearchViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // Logs one event with no parameters each time the view is created.
        mFirebaseAnalytics.logEvent("consultActivity", null)

        // Both setup calls need searchViewModel from onCreateView, and setListeners also reads
        // binding.
        setListeners()
        setObservable()
    }

    private fun setObservable() {
        // Bound to the fragment view's lifecycle, so the observer goes with the view and a late
        // result never reaches a fragment without one.
        searchViewModel.miniatures.observe(
            viewLifecycleOwner,
            object : Observer<ResultOf<HashMap<String, Miniature>>> {
                override fun onChanged(value: ResultOf<HashMap<String, Miniature>>) {
                    if (value is ResultOf.Success) {
                        // data is asserted non-null, so a Success carrying null data throws here.
                        miniatures = value.data!!
                        qtdItem = miniatures.size
                        // For example, a result with 3 entries writes the cache file and opens
                        // ImageDisplay, while an empty map shows the long, centred not-found
                        // toast.
                        if (qtdItem!! > 0) {
                            val intent = Intent(requireActivity(), ImageDisplay::class.java)
                            intent.putExtra("isTodos", isTodos)
                            intent.putExtra("isOrderByName", isOrderByName)
                            intent.putExtra("isOrderByCode", isOrderByCode)
                            intent.putExtra("isOrderBySerie", isOrderBySerie)
                            intent.putExtra("campoCodigo", campoCodigo)
                            intent.putExtra("campoNome", campoNome)
                            intent.putExtra("campoSerie", campoSerie)
                            intent.putExtra("campoObs", campoObs)
                            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                            // The map goes to a cache file rather than the intent. It is written
                            // synchronously, so the file is complete before startActivity is
                            // called.
                            writeSettings(miniatures)
                            startActivity(intent)
                        } else {
                            val toast = Toast.makeText(
                                requireContext(),
                                R.string.msgRecNotFound,
                                Toast.LENGTH_LONG
                            )
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    } else if (value is ResultOf.Error) {
                        // An Error shows the same not-found message, shorter and not centred.
                        Toast.makeText(requireContext(), R.string.msgRecNotFound, Toast.LENGTH_SHORT).show()
                    }
                }

            },
        )
    }

    private fun setListeners() {
        binding.buttonSearch.setOnClickListener {
            // Field values are stored before the query so the observer can pass the same values to
            // ImageDisplay later. Brand and year are not stored; they go only to the query.
            campoCodigo = binding.codeField.text.toString()
            campoNome = binding.nameField.text.toString()
            campoSerie = binding.seriesField.text.toString()
            campoObs = binding.noteField.text.toString()
            isTodos = isTodos()
            isOrderByName = isOrderByName()
            isOrderByCode = isOrderByCode()
            isOrderBySerie = isOrderBySerie()
            // Text is read again from the views rather than from the stored fields; at this moment
            // both hold the same values.
            searchViewModel.findByFields(
                binding.codeField.text.toString(),
                binding.nameField.text.toString(),
                binding.seriesField.text.toString(),
                binding.noteField.text.toString(),
                binding.brandField.text.toString(),
                binding.yearField.text.toString(),
            )
        }
        // The brands file must contain a JSON array of strings, which Gson turns into the
        // adapter's items.
        val json =
            RetrieveContentFromFile().getDataFromFile(requireContext(), "brands.json")
        val marcas = Gson().fromJson(json.toString(), Array<String>::class.java)
        val adp =
            ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, marcas)
        binding.brandField.apply {
            // Suggestions appear after one typed character.
            threshold = 1
            setAdapter(adp)
        }
    }

    /**
     * Método que retorna a condição "todos os registros"
     *
     * @return condição
     */
    private fun isTodos(): Boolean {
        return binding.all.isChecked
    }

    /**
     * Método que retorna a condição "order by name"
     *
     * @return condição
     */
    private fun isOrderByName(): Boolean {
        return binding.orderByName.isChecked
    }

    /**
     * Método que retorna a condição "order by code"
     *
     * @return condição
     */
    private fun isOrderByCode(): Boolean {
        return binding.orderByCode.isChecked
    }

    /**
     * Método que retorna a condição "order by serie"
     *
     * @return condição
     */
    private fun isOrderBySerie(): Boolean {
        return binding.orderBySerie.isChecked
    }

    /**
     * Método que salva as miniaturas serializadas em um arquivo temporário no cache
     *
     * @param miniatures (hashMap)
     */
    fun writeSettings(miniatures: HashMap<String, Miniature>) {
        val context = requireContext().applicationContext
        val tmpDir = File(context.cacheDir.absolutePath + "temp")
        if (!tmpDir.exists()) {
            // The result of mkdirs is not checked. If the directory is missing, opening the stream
            // below throws, and the catch block only prints the trace.
            tmpDir.mkdirs()
        }
        // The file name is fixed, so each search overwrites the map written by the previous one.
        val miniaturesFile = File(tmpDir, "miniaturestemp")
        var fos: FileOutputStream? = null
        var fout: ObjectOutputStream? = null
        try {
            fos = FileOutputStream(miniaturesFile)
            fout = ObjectOutputStream(fos)
            // writeObject serializes the whole map, so every Miniature must be Serializable.
            // Otherwise the NotSerializableException is caught and printed.
            fout.writeObject(miniatures)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // The object stream is flushed before the file stream is closed, so no buffered data is lost
                fout?.flush()
                fout?.close()
                fos?.flush()
                fos?.close()
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be freed while the fragment
        // itself lives on.
        _binding = null
    }

    companion object {
        /**
         * JvmStatic lets Java callers use SearchFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
