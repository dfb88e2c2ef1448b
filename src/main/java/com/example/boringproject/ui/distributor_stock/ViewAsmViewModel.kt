/*
 * Fetches distributor data for a user and event from the repository inside viewModelScope and
 * publishes progress through result as a Resource. It posts loading first, then either success
 * with the response body or an error with a message, and it cancels the request job when the view
 * model is cleared.
 */
package com.example.boringproject.ui.distributor_stock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.ViewDistributorResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource

class ViewAsmViewModel(val repository: MainRepository): ViewModel(){
    var job: Job? = null
    var result: MutableLiveData<Resource<ViewDistributorResponse>> = MutableLiveData()
    fun getStock(userId: String, event: String){
        // Each call overwrites job without cancelling the earlier launch, so onCleared cancels
        // only the most recent one.
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getStock(userId, event)
                if(response.isSuccessful){
                    result.postValue(Resource.success(response.body()))
                }else{
                    // Responses outside the 2xx range report the HTTP status message, while thrown
                    // exceptions such as network failures report e.toString().
                    result.postValue(Resource.error(response.message(), null))
                }
            }catch (e: Exception){
                result.postValue(Resource.error(e.toString(),null))
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
