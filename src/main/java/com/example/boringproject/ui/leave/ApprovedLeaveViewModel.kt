/*
 * Fetches approved leaves for a user id through the repository and publishes each step as a
 * Resource in result. Loading comes first, then either success with the response body or error
 * with a message. The launched job is kept so onCleared can cancel it.
 */
package com.example.boringproject.ui.leave

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.LeaveResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class ApprovedLeaveViewModel (val repository: MainRepository) : ViewModel() {

    var job: Job?=null
    var result:MutableLiveData<Resource<LeaveResponse>> = MutableLiveData()

    fun getApprovedLeaves(id: String) {

        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getApprovedLeaves(id)
                // A response outside the 2xx range reports the HTTP status message as the error,
                // and any thrown exception reports its text.
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else (result.postValue(Resource.error(response.message(), null)))
            } catch (ex: java.lang.Exception) {
                result.postValue(Resource.error(ex.toString(), null))
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
