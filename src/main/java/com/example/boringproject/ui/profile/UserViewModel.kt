/*
 * Runs three repository calls (profile image fetch, image upload and leave request) in coroutines
 * bound to the view model's lifetime, and reports each call through its own LiveData. Every call
 * first posts a loading state, then posts success with the response body when the HTTP response is
 * successful, or an error holding the response message or the exception text. The three LiveData
 * fields are independent, so an observer must watch the field that matches the call it starts.
 */
package com.example.boringproject.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.model.UserImageResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import unnamed.Resource

class UserViewModel(
    val repository: MainRepository
) : ViewModel() {

     /**
      * Fed only by fetchProfile; resultLeave and resultUpload serve saveLeave and uploadUserImage.
      */
     val result = MutableLiveData<Resource<UserImageResponse>>()
    val resultLeave = MutableLiveData<Resource<CommonResponse>>()
    val resultUpload = MutableLiveData<Resource<CommonResponse>>()

    fun uploadUserImage(image: MultipartBody.Part, userId : RequestBody) {
        viewModelScope.launch {
            // Loading is posted before the try, so observers see progress even when the call fails
            // at once.
            resultUpload.postValue(Resource.loading(null))
            try {
                val response = repository.saveUserImage(image,userId)
                if (response.isSuccessful) {
                    // The body may be null even on success, and it is passed on unchanged as the
                    // payload.
                    resultUpload.postValue(Resource.success(response.body()))
                } else {
                    resultUpload.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Network or parsing failures end here, and only the exception's text is kept.
                resultUpload.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    fun fetchProfile(userId : String)
    {
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try
            {
                val response = repository.fetchUserImage(userId)
                if(response.isSuccessful)
                {
                    result.postValue(Resource.success(response.body()))
                }
                else
                {
                    result.postValue(Resource.error(response.message(),null))
                }
            }
            catch (e: Exception)
            {
                result.postValue(Resource.error(e.toString(),null))
            }
        }
    }

    fun saveLeave (userId: String, reason: String, from: String, to: String){
        viewModelScope.launch {
            resultLeave.postValue(Resource.loading(null))
            try {
                val response = repository.saveLeave(userId,reason, from, to)
                if (response.isSuccessful) {
                    resultLeave.postValue(Resource.success(response.body()))
                } else {
                    resultLeave.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                resultLeave.postValue(Resource.error(e.toString(), null))
            }
        }
    }
}
