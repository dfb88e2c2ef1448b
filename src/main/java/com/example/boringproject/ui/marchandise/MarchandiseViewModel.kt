/*
 * Fetches merchandise expense data for a shop and event through MainRepository and publishes each
 * stage as a Resource in result. It posts loading first, then either success with the response
 * body or error with a message. onCleared cancels the job that was launched last.
 */
package com.example.boringproject.ui.marchandise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.MarchExpenseResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class MarchandiseViewModel(val repository: MainRepository) : ViewModel() {
    var job: Job? = null
    var result: MutableLiveData<Resource<MarchExpenseResponse>> = MutableLiveData()

    fun getMarchandise(shopId: String, event: String) {
        // Each call overwrites job, so onCleared only cancels the latest launch; viewModelScope is
        // cancelled on clear regardless.
        job = viewModelScope.launch {
            // postValue can merge values: if the final state is posted before loading is
            // delivered, observers may never see loading.
            result.postValue(Resource.loading(null))
            try {
                val response = repository.fetchMarchandise(shopId, event)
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
