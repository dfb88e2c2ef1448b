/*
 * Loads a shop's orders and visits through MainRepository and publishes each request's progress as
 * Resource values on two LiveData fields for observers. Each fetch method launches a coroutine in
 * viewModelScope. That coroutine posts loading first, then either success with the response body
 * or error with a message. The coroutine is stored in job, which onCleared cancels.
 */
package com.example.boringproject.ui.shop_detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.OrderResponse
import com.example.boringproject.data.model.VisitResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class ShopDetailsViewModel(val repository: MainRepository): ViewModel() {
    /**
     * Both fetch methods overwrite this, so it holds only the most recently launched coroutine.
     */
    var job: Job? = null
    var result = MutableLiveData<Resource<OrderResponse>>()
    var visitResult = MutableLiveData<Resource<VisitResponse>>()

    fun fetchOrders(shopId: String) {
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getOrdersById(shopId)
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    // A non-successful HTTP response does not throw; its status message becomes
                    // the error text and no data is attached.
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Thrown failures, such as network errors, are turned into an error Resource
                // carrying the exception's string form.
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    fun fetchVisits(shopId: String) {
        job = viewModelScope.launch {
            visitResult.postValue(Resource.loading(null))
            try {
                val response = repository.getVisitsById(shopId)
                if (response.isSuccessful) {
                    visitResult.postValue(Resource.success(response.body()))
                } else {
                    visitResult.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                visitResult.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
