/*
 * Loads miniatures from a collection repository or a wish-list repository in viewModelScope
 * coroutines and publishes each outcome as a ResultOf through two LiveData streams: one for full
 * listings and one for query results. Each loader wraps the repository call in runCatching. On
 * success it posts Success with a map keyed by code, and on failure it posts Error with the thrown
 * exception. Collection and wish-list loaders share the same two streams, so observers see
 * whichever source posted last. Each call returns its Job, which the caller can join or cancel.
 */
package br.com.weltavo.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.weltavo.dao.CollectionRepository
import br.com.weltavo.dao.WishListRepository
import br.com.weltavo.domain.Miniature
import br.com.weltavo.viewmodel.ResultOf
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel(
    private val collectionRepository: CollectionRepository,
    private val wishListRepository: WishListRepository
): ViewModel() {
    private lateinit var backupDBValid: File
    /**
     * Mutable backing holders stay private, so only this class can post; observers get the
     * read-only LiveData views.
     */
    private val _allMiniatures = MutableLiveData<ResultOf<HashMap<String, Miniature>>>()
    val allMiniatures: LiveData<ResultOf<HashMap<String, Miniature>>> = _allMiniatures
    private val _miniaturesByQuery = MutableLiveData<ResultOf<HashMap<String, Miniature>>>()
    val miniaturesByQuery: LiveData<ResultOf<HashMap<String, Miniature>>> = _miniaturesByQuery

    /**
     * Converts repository entities into Miniature objects and collects them into a fresh map on
     * every call, so nothing from an earlier load carries over.
     */
    fun getAllMiniaturesFromCollection(): Job = viewModelScope.launch {
            kotlin.runCatching {
                collectionRepository.getAll()
            }.onSuccess {
                val miniatures = HashMap<String, Miniature>()
                it.map { entity ->
                    Miniature(
                        id = entity.id!!,
                        code = entity.code!!,
                        name = entity.name,
                        serie = entity.serie,
                        note = entity.note,
                        brand = entity.brand,
                        year = entity.year,
                        number = entity.number!!
                    )
                }.forEach {
                    // Keying by code collapses entities that share a code, and the later one in
                    // repository order wins; for example, codes A, B, A give two entries holding
                    // the second A.
                    miniatures[it.code] = it
                }
                // postValue hands the update to the main thread, so several posts made before it
                // runs leave observers with only the last one.
                _allMiniatures.postValue(ResultOf.Success(miniatures))
            }.onFailure {
                _allMiniatures.postValue(ResultOf.Error(it))
            }
        }

    /**
     * Uses the same mapping as the full listing but reads from the repository's query; an empty
     * match posts Success with an empty map, not Error.
     */
    fun findMiniaturesFromCollectionByQuery(query: String): Job = viewModelScope.launch {
        kotlin.runCatching {
            collectionRepository.findByQuery(query)
        }.onSuccess {
            val miniatures = HashMap<String, Miniature>()
            it.map { collection ->
                Miniature(
                    id = collection.id!!,
                    code = collection.code!!,
                    name = collection.name,
                    serie = collection.serie,
                    note = collection.note,
                    brand = collection.brand,
                    year = collection.year,
                    number = collection.number!!
                )
            }.forEach { miniature ->
                miniatures.put(miniature.code, miniature)
            }
            _miniaturesByQuery.postValue(ResultOf.Success(miniatures))
        }.onFailure {
            _miniaturesByQuery.postValue(ResultOf.Error(it))
        }
    }

    fun getAllMiniaturesFromWishList(): Job = viewModelScope.launch {
        kotlin.runCatching {
            wishListRepository.getAll()
        }.onSuccess {
            val miniatures = HashMap<String, Miniature>()
            // Wish list entries are not added to the map
            it.forEach { _ -> }
            // Writes to the same stream as the collection listing, replacing whatever that listing
            // last posted.
            _allMiniatures.postValue(ResultOf.Success(miniatures))
        }.onFailure {
            _allMiniatures.postValue(ResultOf.Error(it))
        }
    }

    fun findMiniaturesFromWishListByQuery(query: String): Job = viewModelScope.launch {
        kotlin.runCatching {
            wishListRepository.findByQuery(query)
        }.onSuccess {
            val miniatures = HashMap<String, Miniature>()
            // Wish list entries are not added to the map
            it.forEach { _ -> }
            _miniaturesByQuery.postValue(ResultOf.Success(miniatures))
        }.onFailure {
            _miniaturesByQuery.postValue(ResultOf.Error(it))
        }
    }
}
