/*
 * Loads one shop's details and submits edits to it through MainRepository, reporting each call's
 * progress as LiveData. Every call runs in viewModelScope, so it ends when the ViewModel is
 * cleared. Each call first posts a loading state, then either a success holding the response body
 * or an error holding the response message or the exception text. Detail loading reports on
 * resultShopDetail, while both update paths share result, so an observer cannot tell which update
 * produced a value.
 */
package com.example.boringproject.ui.edit_shop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.BitResult
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.model.CustomerDetailsResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import unnamed.Resource

class EditShopViewModel(
        val repository: MainRepository
) : ViewModel() {
    /**
     * Shared by updateShopWithoutPhoto and updateShop; if both run at once, their states arrive in
     * whatever order the calls finish.
     */
    var result: MutableLiveData<Resource<CommonResponse>> = MutableLiveData()
    var resultBits: MutableLiveData<Resource<List<BitResult>>> = MutableLiveData()
    var resultShopDetail: MutableLiveData<Resource<CustomerDetailsResponse>> = MutableLiveData()
    /**
     * Holds the latest update coroutine; each update call replaces it without cancelling the
     * earlier one, and fetchShopDetails never sets it.
     */
    var job: Job?=null

    fun fetchShopDetails(shopId: String) {
        viewModelScope.launch {
            // postValue lets the state be set from any thread, but values posted in quick
            // succession may be merged, so an observer can miss the loading state.
            resultShopDetail.postValue(Resource.loading(null))
            try {
                val response = repository.fetchCustomerDetails(shopId)
                if (response.isSuccessful){
                    resultShopDetail.postValue(Resource.success(response.body()))
                }else{
                    // A response that is not successful yields an error with its message and no
                    // data, rather than throwing.
                    resultShopDetail.postValue(Resource.error(response.message(), null))
                }
            }catch (e: Exception) {
                // A thrown exception becomes an error carrying the exception's text.
                resultShopDetail.postValue(Resource.error(e.toString(), null))
            }

        }
    }
    /**
     * Every part is passed straight through to updateShopWithoutImage, and all share one type, so
     * the order must match the repository's parameters.
     */
    fun updateShopWithoutPhoto(shopId: RequestBody, shopName: RequestBody, selectedDistributor: RequestBody,
                    name: RequestBody, city: RequestBody, zip: RequestBody, state: RequestBody, mobile: RequestBody, email: RequestBody,
                    address: RequestBody, gst: RequestBody, pan: RequestBody, foodNumber: RequestBody, addedBy: RequestBody, lat: RequestBody,
                    lng: RequestBody, area: RequestBody, route: RequestBody, bit: RequestBody){
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.updateShopWithoutImage(shopId, shopName, selectedDistributor, name, city, zip, state, mobile, email,
                    address, gst, pan, foodNumber, addedBy, lat, lng, area, route, bit)
                if (response.isSuccessful){
                    result.postValue(Resource.success(response.body()))
                }else{
                    result.postValue(Resource.error(response.message(), null))
                }
            }catch (e: Exception){
                result.postValue(Resource.error(e.toString(), null))
            }

        }

    }


    /**
     * Same flow as updateShopWithoutPhoto, with the image part sent first.
     */
    fun updateShop(image:MultipartBody.Part,shopId: RequestBody, shopName: RequestBody, selectedDistributor: RequestBody,
                   name: RequestBody, city: RequestBody, zip: RequestBody, state: RequestBody, mobile: RequestBody, email: RequestBody,
                   address: RequestBody, gst: RequestBody, pan: RequestBody, foodNumber: RequestBody, addedBy: RequestBody, lat: RequestBody,
                   lng: RequestBody, area: RequestBody, route: RequestBody, bit: RequestBody){
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.updateShop(image,shopId, shopName, selectedDistributor, name, city, zip, state, mobile, email,
                    address, gst, pan, foodNumber, addedBy, lat, lng, area, route, bit)
                if (response.isSuccessful){
                    result.postValue(Resource.success(response.body()))
                }else{
                    result.postValue(Resource.error(response.message(), null))
                }
            }catch (e: Exception){
                result.postValue(Resource.error(e.toString(), null))
            }

        }
    }



}
