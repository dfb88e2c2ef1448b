/*
 * Loads a user's tour plans for an event from the repository in viewModelScope. It publishes
 * loading first, then success or error, through result.
 */
package com.example.boringproject.ui.tour_program

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.TourResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class SelfTourViewModel(val repository: MainRepository): ViewModel() {

    var job: Job? = null
    var result = MutableLiveData<Resource<TourResponse>>()
    /**
     * Each call overwrites job, so onCleared cancels only the latest launch; viewModelScope itself
     * cancels the rest when the model is cleared.
     */
    fun getTours(userId: String, event: String) {
        job = viewModelScope.launch {
            // postValue is used so the state can be set from any thread. Observers may see only
            // the latest of several quick posts.
            result.postValue(Resource.loading(null))
            try {
                val response = repository.fetchTourPlans(userId, event)
                // A non-2xx response becomes an error carrying the HTTP status message. A 2xx
                // response can still hold a null body, which the fragment shows as no records.
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a network failure, becomes an error state holding
                // the exception's string.
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
