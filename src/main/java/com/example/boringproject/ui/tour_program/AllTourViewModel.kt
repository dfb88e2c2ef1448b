/*
 * Fetches tour plans through the repository in a coroutine and publishes loading, success or error
 * states on one LiveData that the fragment observes.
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

class AllTourViewModel(val repository: MainRepository) : ViewModel() {

    /**
     * Holds only the latest launched request, so onCleared cancels that one and not earlier calls
     * that are still running.
     */
    var job: Job? = null
    var result:MutableLiveData<Resource<TourResponse>> = MutableLiveData()
    fun  getTours(userId:String, event:String) {
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.fetchTourPlans(userId, event)
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    // A non-successful response reports its HTTP status message, while a thrown
                    // exception, such as a network failure, reports its toString text.
                    result.postValue(Resource.error(response.message(), null))
                }
            }catch (e:Exception){
                result.postValue(Resource.error(e.toString(),null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
