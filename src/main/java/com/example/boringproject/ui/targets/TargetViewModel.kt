/*
 * Loads targets for a user on viewModelScope and publishes each stage as a Resource on result. It
 * posts loading first, then success carrying the response body, or error carrying the HTTP message
 * or the exception text.
 */
package com.example.boringproject.ui.targets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.TargetResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource

class TargetViewModel(val repository: MainRepository) : ViewModel() {

    /**
     * Holds the most recently launched request so that onCleared can cancel it.
     */
    var job: Job? = null
    var result = MutableLiveData<Resource<TargetResponse>>()

    fun getTargets(userId: String, event: String) {
        job = viewModelScope.launch {
            // postValue can be called from any thread and delivers the value on the main thread.
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getTargets(userId, event)
                if (response.isSuccessful) {
                    // body() may be null here, which the fragment shows as no records.
                    result.postValue(Resource.success(response.body()))
                } else {
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Exceptions thrown by the call become an error Resource whose message is the
                // exception's toString.
                result.postValue(Resource.error(e.toString(), null))
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
