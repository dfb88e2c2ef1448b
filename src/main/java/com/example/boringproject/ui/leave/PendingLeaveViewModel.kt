/*
 * Runs the pending-leave fetch and the leave action request on the view model's coroutine scope,
 * and publishes each outcome to its own LiveData as a loading, success or error Resource. Both
 * methods follow the same path. They post loading and call the repository. Then they post the body
 * on a successful response, the response message otherwise, or the exception text if the call
 * throws. The most recently launched coroutine is kept in job so that onCleared can cancel it.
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

class PendingLeaveViewModel(val repository: MainRepository) : ViewModel() {

    var job : Job? = null
    /**
     * Only getLeaves posts here and only actionLeaves posts to resultAction, so an observer of one
     * never sees the other's states.
     */
    var result = MutableLiveData<Resource<LeaveResponse>>()
    var resultAction = MutableLiveData<Resource<LeaveResponse>>()

    fun getLeaves(userId : String, event: String) {
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getPendingLeaves(userId,event)
                if(response.isSuccessful){
                    result.postValue(Resource.success(response.body()))
                } else{
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e:Exception) {
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    fun actionLeaves(userId : String, event: String, leaveId : String, userType : String) {
        job = viewModelScope.launch {
            resultAction.postValue(Resource.loading(null))
            try {
                val response = repository.actionLeaves(userId,event, leaveId, userType)
                if(response.isSuccessful){
                    resultAction.postValue(Resource.success(response.body()))
                } else{
                    resultAction.postValue(Resource.error(response.message(), null))
                }
            } catch (e:Exception) {
                resultAction.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
