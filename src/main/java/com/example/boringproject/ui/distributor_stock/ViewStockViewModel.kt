/*
 * Loads all stock through MainRepository and publishes the progress as Resource values on the
 * result LiveData that the fragment observes. getStock runs in viewModelScope, posting loading
 * first and then either success or error. The job is kept so that onCleared can cancel a load that
 * is still running.
 */
package com.example.boringproject.ui.distributor_stock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.ViewStockResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class ViewStockViewModel(val repository: MainRepository) : ViewModel() {
    var job: Job? = null
    var result = MutableLiveData<Resource<ViewStockResponse>>()

    /* launches a coroutine in viewModelScope that loads all stock from the repository
    * and posts loading, success or error to result accordingly */
    fun getStock() {
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                // Any exception from the call, such as a network failure, is caught below and
                // posted as an error carrying the exception's text.
                val response = repository.getAllStock()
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
        job?.cancel()
    }
}
