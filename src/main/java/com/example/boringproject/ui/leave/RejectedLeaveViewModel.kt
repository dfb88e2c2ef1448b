/*
 * Loads a user's rejected leaves through the repository in a coroutine and publishes each stage on
 * result as a Resource: loading first, then success with the response body, or error carrying the
 * HTTP message or the exception text.
 */
package com.example.boringproject.ui.leave

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.LeaveResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource

class RejectedLeaveViewModel(val repository: MainRepository) : ViewModel() {

    var result: MutableLiveData<Resource<LeaveResponse>> = MutableLiveData()
    var job: Job? = null
    fun getRejectedLeaves(id: String) {
        job = viewModelScope.launch {
            // postValue hands each state to observers on the main thread, so the loading state
            // precedes the outcome.
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getRejectedLeaves(id)
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the most recent launch is kept in job, and cancelling it here stops that request
        // once the ViewModel is cleared.
        job?.cancel()
    }
}
