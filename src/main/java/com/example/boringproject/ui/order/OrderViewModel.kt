/*
 * Runs two separate loads through the repository: orders for an id and an event into result, and
 * the SO list for a user and a level into resultUsers. Each load posts loading, then success with
 * the response body or an error with the HTTP message or the exception text. The two LiveData
 * fields are independent, so observers of one never see the other's states. job keeps only the
 * coroutine of the latest fetchOrders call, and onCleared cancels it.
 */
package com.example.boringproject.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.OrderResponse
import com.example.boringproject.data.model.SoResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource

class OrderViewModel(val repository: MainRepository): ViewModel() {
    var job: Job? = null
    /**
     * Holds only the SO-list states, separate from result.
     */
    var resultUsers= MutableLiveData<Resource<SoResponse>>()
    var result = MutableLiveData<Resource<OrderResponse>>()

    // below function is used for passing a id and fetches the order listing

    fun fetchOrders(id: String, event: String){
        // Each call replaces job, so only the most recent orders request stays referenced.
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try{
                val response = repository.getOrders(id, event)
                // Same mapping as the SO load: a 2xx response gives success even when the body is
                // null.
                if (response.isSuccessful){
                    result.postValue(Resource.success(response.body()))
                }
                else{
                    result.postValue(Resource.error(response.message(),null))
                }
            }
            catch (e: Exception){
                // Exceptions become an error state, so observers always receive a final state
                // after the loading state.
                result.postValue(Resource.error(e.toString(),null))
            }
        }
    }

    // below function fetches the SO list for the given user and level

    fun fetchSO(userId: String, level: String) {
        // This coroutine is not kept in job, and it ends with viewModelScope when the view model
        // is cleared.
        viewModelScope.launch {
            resultUsers.postValue(Resource.loading(null))
            try {
                val response = repository.getSoList(userId, level)
                if (response.isSuccessful){
                    resultUsers.postValue(Resource.success(response.body()))
                }
                else{
                    resultUsers.postValue(Resource.error(response.message(), null))
                }
            }
            catch (e: Exception) {
                resultUsers.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    /**
     * Cancels the coroutine stored in job when the owning screen is finished for good.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
