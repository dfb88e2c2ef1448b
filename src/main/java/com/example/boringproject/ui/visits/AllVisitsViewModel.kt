/*
 * Exposes two LiveData streams that views observe; each goes from loading to success or error as a
 * repository call in viewModelScope finishes. getVisit keeps its Job, so a newer call or clearing
 * the ViewModel cancels the older request. fetchSO launches calls that are not tracked, so they
 * can overlap. postValue lets results be set from any thread.
 */
package com.example.boringproject.ui.visits

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.SoResponse
import com.example.boringproject.data.model.VisitResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource

class AllVisitsViewModel(
    val repository: MainRepository
) : ViewModel() {
    var resultUsers = MutableLiveData<Resource<SoResponse>>()
    var result = MutableLiveData<Resource<VisitResponse>>()
    var job: Job?=null
    fun getVisit(shopId: String, event: String) {
        // Each call cancels the earlier launch and replaces job with the newest one.
        job?.cancel()
        job = viewModelScope.launch {
            // Loading is posted before the request so observers can show progress while it runs.
            result.postValue(Resource.loading(null))
            try {
                val response= repository.getVisits(shopId, event)
                if (response.isSuccessful){
                    // body() can be null even on a successful response, and it is wrapped as it
                    // is.
                    result.postValue(Resource.success(response.body()))
                }else{
                    result.postValue(Resource.error(response.message(), null))
                }
            }catch (e: Exception){
                // Rethrowing cancellation keeps a request that a newer getVisit call cancelled
                // from posting an error over the newer result.
                if (e is CancellationException) throw e
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    fun fetchSO(userId: String, level: String) {
        viewModelScope.launch {
            resultUsers.postValue(Resource.loading(null))
            try {
                val response= repository.getSoList(userId, level)
                if (response.isSuccessful){
                    resultUsers.postValue(Resource.success(response.body()))
                }else{
                    resultUsers.postValue(Resource.error(response.message(), null))
                }
            }catch (e: Exception){
                resultUsers.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
