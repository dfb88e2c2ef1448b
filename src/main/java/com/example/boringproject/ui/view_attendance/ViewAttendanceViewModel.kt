/*
 * Fetches a user's attendance from the repository on viewModelScope and publishes it through
 * result as Resource values: loading first, then success or error.
 */
package com.example.boringproject.ui.view_attendance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.ViewAttendanceResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class ViewAttendanceViewModel(val repository: MainRepository): ViewModel() {
    /**
     * Holds the latest fetch so onCleared can cancel it; a second call replaces it without
     * cancelling the first.
     */
    var job: Job? = null
    var result: MutableLiveData<Resource<ViewAttendanceResponse>> = MutableLiveData()
    fun viewAttendance(userId:String){
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.fetchAttendance(userId)
                if (response.isSuccessful){
                    result.postValue(Resource.success(response.body()))
                }else{
                    // A non-2xx reply becomes an error with the HTTP status message, and a thrown
                    // exception becomes an error with its text.
                    result.postValue(Resource.error(response.message(),null))
                }
            }catch (e:Exception){
                result.postValue(Resource.error(e.toString(),null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }


}
