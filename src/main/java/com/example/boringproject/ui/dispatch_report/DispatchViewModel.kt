/*
 * Loads the dispatch report for a user and publishes it as Resource states in result.
 * getDispatchReport launches a coroutine in viewModelScope. The coroutine posts loading, then
 * success with the response body, or error with the HTTP message or the exception text.
 */
package com.example.boringproject.ui.dispatch_report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.DispatchOrderResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource

class DispatchViewModel(val repository: MainRepository): ViewModel() {

    var job: Job? = null
    var result: MutableLiveData<Resource<DispatchOrderResponse>> = MutableLiveData()

    fun getDispatchReport(userId: String) {
        job = viewModelScope.launch {
            // postValue may be called off the main thread; if several values are posted before the
            // main thread runs, observers see only the last.
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getDispatchReport(userId)
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    // A non-2xx response carries its status message into the error state, with no
                    // data.
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the job stored by the latest getDispatchReport call.
        job?.cancel()
    }
}
