/*
 * Loads the items of one order through the repository inside viewModelScope and reports progress
 * on result, which the list activity observes. Each call posts loading first, then success with
 * the response body or an error with a message. postValue lets the coroutine publish from any
 * thread.
 */
package com.example.boringproject.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.OrderListResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource

class OrderListViewModel(val repository: MainRepository): ViewModel() {
    var job: Job? = null
    var result = MutableLiveData<Resource<OrderListResponse>>()

    fun fetchOrderList(orderId: String) {
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try{
                val response = repository.getOrderList(orderId)
                // A non-2xx response becomes an error carrying the HTTP status message, while a
                // successful one may still carry a null body.
                if (response.isSuccessful){
                    result.postValue(Resource.success(response.body()))
                }
                else{
                    result.postValue(Resource.error(response.message(),null))
                }
            }
            catch (e: Exception){
                // Any exception, such as a network failure, is turned into an error holding the
                // exception's text instead of ending the coroutine.
                result.postValue(Resource.error(e.toString(),null))
            }
        }
    }
}
