/*
 * Sends offline visit data to the repository and reports the outcome through `noteResult` as a
 * loading, success or error `Resource`. Observers first see a loading state and then exactly one
 * success or error value for each `saveVisit` call. Calls are not serialized, so overlapping saves
 * can interleave their posted states.
 */
package com.example.boringproject.ui.offline_mode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class OfflineVisitViewModel(val repository: MainRepository) : ViewModel() {

    var job: Job? = null
    var noteResult = MutableLiveData<Resource<CommonResponse>>()

    /**
     * The coroutine runs in `viewModelScope`, so it is cancelled when the ViewModel is cleared.
     * `postValue` is used so the result can be delivered from whatever thread the repository call
     * resumes on.
     */
    fun saveVisit(list: String) {
        viewModelScope.launch {
            noteResult.postValue(Resource.loading(null))
            try {
                val response = repository.addOfflineVisit(list)
                // A successful response posts its body, which may be null. Any other response
                // posts its status message as the error text.
                if (response.isSuccessful) {
                    noteResult.postValue(Resource.success(response.body()))
                } else {
                    noteResult.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Any exception thrown by the repository call becomes an error state carrying the
                // exception's text, so the coroutine does not fail.
                noteResult.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
