/*
 * Links a change/delete screen to CollectionRepository. Each public method launches a coroutine in
 * viewModelScope, converts between Miniature and MiniatureEntity field by field, and posts a
 * ResultOf to its own LiveData channel. Every Throwable is caught inside the coroutine and posted
 * as ResultOf.Error, so callers never see exceptions.
 */
package br.com.weltavo.ui.changedelete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.weltavo.dao.CollectionRepository
import br.com.weltavo.dao.MiniatureEntity
import br.com.weltavo.domain.Miniature
import br.com.weltavo.exception.MiniatureAlreadyExistsException
import br.com.weltavo.exception.MiniatureNotFoundException
import br.com.weltavo.viewmodel.ResultOf
import kotlinx.coroutines.launch

class ChangeDeleteViewModel(
    private val miniatureRepository: CollectionRepository
) : ViewModel() {

    /**
     * Set by update and delete before their repository call, so it keeps the new code even when
     * that call fails. findByCode and checkIfExistsByCode leave it unchanged.
     */
    var code: String = ""

    /**
     * Backing fields stay private and are written with postValue, which works off the main thread
     * and keeps only the latest value if several arrive before observers run.
     */
    private val _miniatureUpdated: MutableLiveData<ResultOf<Miniature>> = MutableLiveData()
    private val _miniatureFound: MutableLiveData<ResultOf<Miniature>> = MutableLiveData()
    private val _miniatureNotFound: MutableLiveData<ResultOf<Miniature>> = MutableLiveData()
    private val _miniatureDeleted: MutableLiveData<ResultOf<Boolean>> = MutableLiveData()
    val miniatureUpdated: LiveData<ResultOf<Miniature>> get() = _miniatureUpdated
    val miniatureFound: LiveData<ResultOf<Miniature>> get() = _miniatureFound
    /**
     * The meaning here is inverted: Success(null) means the code is free, and Error means it is
     * taken.
     */
    val miniatureNotFound: LiveData<ResultOf<Miniature>> get() = _miniatureNotFound
    val miniatureDeleted: LiveData<ResultOf<Boolean>> get() = _miniatureDeleted

    /**
     * Update miniature
     */
    fun update(miniature: Miniature) = viewModelScope.launch {
        try {
            code = miniature.code
            val entity = MiniatureEntity(
                code = miniature.code,
                name = miniature.name,
                serie = miniature.serie,
                note = miniature.note,
                brand = miniature.brand,
                year = miniature.year,
                number = miniature.number,
                id = miniature.id
            )
            miniatureRepository.updateMiniature(entity)
            _miniatureUpdated.postValue(ResultOf.Success(miniature))
        } catch (error: Throwable) {
            _miniatureUpdated.postValue(ResultOf.Error(error))
        }
    }

    /**
     * Find by code
     */
    fun findByCode(code: String) = viewModelScope.launch {
        try {
            val entity = miniatureRepository.findByCode(code)
            entity?.let {
                // The !! on id, code and number throws if the stored row lacks them. That
                // NullPointerException is caught below and posted as Error.
                val miniature = Miniature(
                    id = it.id!!,
                    code = it.code!!,
                    name = it.name,
                    serie = it.serie,
                    note = it.note,
                    brand = it.brand,
                    year = it.year,
                    number = it.number!!
                )
                _miniatureFound.postValue(ResultOf.Success(miniature))
            } ?: _miniatureFound.postValue(ResultOf.Error(MiniatureNotFoundException()))
        } catch (error: Throwable) {
            _miniatureFound.postValue(ResultOf.Error(error))
        }
    }

    /**
     * Check if miniature exists by code
     */
    fun checkIfExistsByCode(code: String) = viewModelScope.launch {
        try {
            val entity = miniatureRepository.findByCode(code)
            // A missing row counts as success. For example, checkIfExistsByCode("X1") with no row
            // for X1 posts Success(null), while a hit posts MiniatureAlreadyExistsException.
            if (entity == null) {
                _miniatureNotFound.postValue(ResultOf.Success(null))
            } else {
                _miniatureNotFound.postValue(ResultOf.Error(MiniatureAlreadyExistsException()))
            }
        } catch (error: Throwable) {
            _miniatureNotFound.postValue(ResultOf.Error(error))
        }
    }

    fun delete(codeToDelete: String) = viewModelScope.launch {
        try {
            val entity = miniatureRepository.findByCode(codeToDelete)
            // A nested coroutine runs after the lookup. If findByCode returned null, entity!!
            // throws here, and the inner catch posts that Error.
            viewModelScope.launch {
                try {
                    code = codeToDelete
                    // The entity is rebuilt from the stored row, so the repository receives its id
                    // and all fields rather than only the code.
                    val entityToDelete = (MiniatureEntity(
                        code = entity!!.code,
                        name = entity.name,
                        serie = entity.serie,
                        note = entity.note,
                        brand = entity.brand,
                        year = entity.year,
                        number = entity.number,
                        id = entity.id
                    ))
                    miniatureRepository.delete(entityToDelete)
                    _miniatureDeleted.postValue(ResultOf.Success(true))
                } catch (error: Throwable) {
                    _miniatureDeleted.postValue(ResultOf.Error(error))
                }
            }
        } catch (error: Throwable) {
            // Reached when findByCode itself fails, before the nested coroutine starts.
            _miniatureDeleted.postValue(ResultOf.Error(error))
        }
    }

}
