/*
 * Runs the three repository steps of a registration in viewModelScope and reports each on its own
 * LiveData as a ResultOf. Any Throwable is caught and posted as an Error rather than escaping the
 * coroutine. postValue hands each result to the main thread, whichever thread the coroutine
 * resumes on.
 */
package br.com.weltavo.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.weltavo.dao.CollectionRepository
import br.com.weltavo.dao.MiniatureEntity
import br.com.weltavo.domain.Miniature
import br.com.weltavo.exception.MiniatureAlreadyExistsException
import br.com.weltavo.viewmodel.ResultOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegisterViewModel(private val miniatureRepository: CollectionRepository) : ViewModel() {
    private val _miniatureCreated = MutableLiveData<ResultOf<Boolean>>()
    private val _miniatureNotFound = MutableLiveData<ResultOf<Miniature>>()
    private val _lastRegisteredMiniature = MutableLiveData<ResultOf<Long>>()
    /**
     * Holds the code of the last miniature passed to insert; it is set before the repository call,
     * so it changes even when the insert fails.
     */
    var code: String = ""

    val miniatureCreated: LiveData<ResultOf<Boolean>>
        get() = _miniatureCreated

    val miniatureNotFound: LiveData<ResultOf<Miniature>>
        get() = _miniatureNotFound

    val lastRegisteredMiniature: LiveData<ResultOf<Long>>
        get() = _lastRegisteredMiniature

    /**
     * Copies the domain Miniature into a MiniatureEntity with the id passed last, and reports
     * Success(true) only after insertMiniature returns without throwing.
     */
    fun insert(miniature: Miniature) = viewModelScope.launch {
        try{
            code = miniature.code
            val miniatureEntity = MiniatureEntity(
                miniature.code,
                miniature.name,
                miniature.serie,
                miniature.note,
                miniature.brand,
                miniature.year,
                miniature.number,
                miniature.id
            )
            miniatureRepository.insertMiniature(miniatureEntity)
            _miniatureCreated.postValue(ResultOf.Success(true))
        } catch (e: Throwable) {
            _miniatureCreated.postValue(ResultOf.Error(e))
        }
    }

    /**
     * Here Success means the code is free, and a null lookup posts Success(null). An existing
     * record is reported as an Error carrying MiniatureAlreadyExistsException, which the fragment
     * shows as a bottom sheet.
     */
    fun findByCode(code: String) = viewModelScope.launch {
        try{
            val result = miniatureRepository.findByCode(code)
            if(result == null)
                _miniatureNotFound.postValue(ResultOf.Success(null))
          else
                _miniatureNotFound.postValue(ResultOf.Error(MiniatureAlreadyExistsException()))
        } catch (e: Throwable) {
            _miniatureNotFound.postValue(ResultOf.Error(e))
        }
    }

    /**
     * Both branches post Success. A null result arrives as Success(null), which the fragment turns
     * into id 1; a last id of 41 becomes 42.
     */
    fun findLastMiniatureId() = viewModelScope.launch {
        try{
            val result = miniatureRepository.findLastMiniatureId()
            if(result == null)
                _lastRegisteredMiniature.postValue(ResultOf.Success(null))
            else
                _lastRegisteredMiniature.postValue(ResultOf.Success(result))
        } catch (e: Throwable) {
            _lastRegisteredMiniature.postValue(ResultOf.Error(e))
        }
    }
}
