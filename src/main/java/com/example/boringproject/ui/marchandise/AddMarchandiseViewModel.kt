/*
 * Loads shop visit data and the merchandise list, and uploads a merchandise photo with its form
 * fields, all through MainRepository, with each request's outcome on its own LiveData. Every
 * request follows one pattern: post loading, call the suspend repository method inside
 * viewModelScope, then post success with the response body or error with the HTTP message or
 * exception text. The three requests share the single job field, so it refers only to the most
 * recently started coroutine.
 */
package com.example.boringproject.ui.marchandise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.AddVisitResponse
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.model.MarchandisingResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import unnamed.Resource

class AddMarchandiseViewModel(
    val repository: MainRepository
) : ViewModel() {

    /**
     * Each launch overwrites this reference, and onCleared cancels whichever job it holds at that
     * point.
     */
    var job: Job? = null
    var result: MutableLiveData<Resource<AddVisitResponse>> = MutableLiveData()
    var resultMarch: MutableLiveData<Resource<MarchandisingResponse>> = MutableLiveData()
    var resultUpload: MutableLiveData<Resource<CommonResponse>> = MutableLiveData()

    fun getShops(shopId: String, event: String){
        job = viewModelScope.launch {
            // Observers get a loading state with null data before the network call starts, so they
            // can show progress first.
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getShops(shopId, event)
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    // A non-2xx reply is reported with the HTTP reason phrase, which can be empty,
                    // and no data.
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Network and parsing failures end up here, and e.toString() puts the exception
                // class name before its message.
                result.postValue(Resource.error(e.toString(), null))
            }

        }
    }

    fun getMarch(){
        job = viewModelScope.launch {
            resultMarch.postValue(Resource.loading(null))
            try {
                val response = repository.fetchMarchList()
                if (response.isSuccessful) {
                    resultMarch.postValue(Resource.success(response.body()))
                } else {
                    resultMarch.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                resultMarch.postValue(Resource.error(e.toString(), null))
            }

        }
    }

    fun upload(
        image: MultipartBody.Part,
        custId: RequestBody,
        userId: RequestBody,
        merId: RequestBody,
        quantity : RequestBody,
        date : RequestBody
    ){
        job = viewModelScope.launch {
            resultUpload.postValue(Resource.loading(null))
            try {
                // All six parts go out as one multipart request, and the caller must build each
                // part beforehand.
                val response = repository.uploadImage(image,custId,userId,merId,quantity,date)
                if (response.isSuccessful) {
                    resultUpload.postValue(Resource.success(response.body()))
                } else {
                    resultUpload.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                resultUpload.postValue(Resource.error(e.toString(), null))
            }

        }
    }
    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled when the ViewModel is cleared as well, so earlier jobs whose
        // reference was overwritten also stop.
        job?.cancel()
    }
}
