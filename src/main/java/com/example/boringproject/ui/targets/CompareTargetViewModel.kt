/*
 * Fetches targets from the repository inside viewModelScope and reports progress through the
 * result LiveData as Resource values: loading first, then success or error. The fragment passes
 * "ASM" or "SO" as event.
 */
package com.example.boringproject.ui.targets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.TargetResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class CompareTargetViewModel(
    val repository: MainRepository
) : ViewModel() {
    var job: Job? = null
    var result = MutableLiveData<Resource<TargetResponse>>()
    fun getTargets(userId: String, event: String) {
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getTargets(userId, event)
                if (response.isSuccessful) {
                    // The body may be null here. The fragment treats a null body the same as
                    // success false.
                    result.postValue(Resource.success(response.body()))
                } else {
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a network failure, becomes an error whose message
                // is the exception's toString.
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the most recent job is kept, so only that one is cancelled.
        job?.cancel()
    }
}
