/*
 * Loads the list of payment types and submits a new payment with a photo as multipart parts,
 * reporting each request's progress through LiveData that holds Resource states. Each public
 * method first posts a loading state, then launches a coroutine in viewModelScope that calls
 * MainRepository. The coroutine posts success with the response body, an error with the HTTP
 * message when the response is unsuccessful, or an error with the exception text when the call
 * throws. The two methods write to separate LiveData, so a screen can observe resultPayType and
 * resultAddPayment independently.
 */
package com.example.boringproject.ui.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.ComResponse
import com.example.boringproject.data.model.PayType
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.Resource

class AddPaymentViewModel(val repository: MainRepository) : ViewModel() {
    /**
     * Holds only the most recently launched coroutine, since each method overwrites it; onCleared
     * cancels that one.
     */
    var job: Job? = null

    var resultPayType: MutableLiveData<Resource<PayType>> = MutableLiveData()
    var resultAddPayment: MutableLiveData<Resource<ComResponse>> = MutableLiveData()

    fun getPayType(){
        // postValue can be called from any thread, and observers receive this loading state before
        // the coroutine posts its result.
        resultPayType.postValue(Resource.loading(null))
        job = viewModelScope.launch {
            try {
                val productResponse = repository.fetchPayTypes()
                if (productResponse.isSuccessful) {
                    resultPayType.postValue(Resource.success(productResponse.body()))
                } else {
                    resultPayType.postValue(Resource.error(productResponse.message(), null))
                }
            } catch(e:Exception){
                resultPayType.postValue(Resource.error(e.toString(),null))
            }
        }
    }

    fun savePaymentwithPhoto(
        userPart:RequestBody,
        shopPart:RequestBody,
        latPart:RequestBody,
        lngPart:RequestBody,
        datePart:RequestBody,
        notePart:RequestBody,
        imagePart: MultipartBody.Part,
        amtPart:RequestBody,
        typePart:RequestBody,
        isDistPart:RequestBody,
    ){
        resultAddPayment.postValue(Resource.loading(null))
        job = viewModelScope.launch {
            try {
                // The ten parts are passed positionally, so their order here must match the
                // parameter order of repository.addPayment.
                val productResponse = repository.addPayment(userPart,shopPart, latPart, lngPart, datePart, notePart,imagePart, amtPart, typePart, isDistPart)
                if (productResponse.isSuccessful) {
                    resultAddPayment.postValue(Resource.success(productResponse.body()))
                } else {
                    resultAddPayment.postValue(Resource.error(productResponse.message(), null))
                }
            } catch(e:Exception){
                resultAddPayment.postValue(Resource.error(e.toString(),null))
            }
        }
    }


    /**
     * Runs when the owning screen is finished for good, not on configuration changes.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
