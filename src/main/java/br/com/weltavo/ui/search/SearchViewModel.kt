/*
 * Runs a field-by-field search against CollectionRepository on the view model's coroutine scope
 * and publishes the outcome through LiveData. Each call to findByFields starts a new coroutine.
 * The rows it gets back become Miniature objects keyed by code, and either that map or the caught
 * exception is posted as ResultOf.Success or ResultOf.Error to observers of miniatures.
 */
package br.com.weltavo.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.weltavo.dao.CollectionRepository
import br.com.weltavo.domain.Miniature
import br.com.weltavo.viewmodel.ResultOf

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel(
    private val miniatureRepository: CollectionRepository
) : ViewModel() {

    /**
     * Only findByFields writes this; observers get the read-only miniatures view.
     */
    private val _miniatures = MutableLiveData<ResultOf<HashMap<String, Miniature>>>()
    val miniatures: LiveData<ResultOf<HashMap<String, Miniature>>> = _miniatures

    /**
     * Calls may overlap, and whichever coroutine finishes last leaves its result in miniatures;
     * the returned Job lets a caller cancel or wait for this search.
     */
    fun findByFields(code: String, name: String, series: String, note: String, brand: String, year: String): Job =
        viewModelScope.launch {
            runCatching {
                // Each field matches anywhere in its column, and an empty field matches any value.
                miniatureRepository.findByFields("%$code%", "%$name%", "%$series%", "%$note%", "%$brand%", "%$year%")
            }
                .onSuccess {

                    val hashMap = hashMapOf<String, Miniature>()

                    // A null id, code or number throws here; onSuccess runs outside runCatching,
                    // so that exception is not posted as ResultOf.Error. Two rows with the same
                    // code leave only the later one in the map.
                    it.forEach { colItem ->

                        with(colItem) {

                            // explicit receiver: the function parameters would otherwise shadow the entity fields
                            hashMap[this.code!!] = Miniature(
                                id = this.id!!,
                                code = this.code!!,
                                name = this.name,
                                serie = this.serie,
                                note = this.note,
                                brand = this.brand,
                                year = this.year,
                                number = this.number!!
                            )

                        }
                    }

                    // postValue can be called from any thread; if it is called again before
                    // delivery, only the latest value reaches observers.
                    _miniatures.postValue(ResultOf.Success(hashMap))

                }
                .onFailure {
                    _miniatures.postValue(ResultOf.Error(it))
                }
        }
}
