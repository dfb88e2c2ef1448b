/*
 * Uploads an attendance selfie with user, reading, location, event and address as multipart parts
 * through MainRepository. It reports the outcome in result as a Resource: loading first, then
 * success with the body or error with a message. The request runs in viewModelScope, so clearing
 * the ViewModel cancels it.
 */
package com.example.boringproject.ui.mark_attendance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import unnamed.Resource

class MarkAttendanceViewModel(val repository: MainRepository): ViewModel() {
    var job: Job? = null
        private set
    var result: MutableLiveData<Resource<CommonResponse>> = MutableLiveData()
    /**
     * Callers must build every argument as a multipart part; the method passes them on in the same
     * order to repository.markSelfie.
     */
    fun markSelfie(image: MultipartBody.Part, userId: RequestBody, reading: RequestBody, lat: RequestBody, lng: RequestBody, event: RequestBody, address: RequestBody){
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.markSelfie(image, userId, reading, lat, lng, event, address)
                if(response.isSuccessful){
                    result.postValue(Resource.success(response.body()))
                }else{
                    // A non-successful response reports its message, while a thrown exception
                    // reports its toString, so observers get error text but no status code.
                    result.postValue(Resource.error(response.message(), null))
                }
            }catch (e: Exception){
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
