/*
 * Runs the offline-order upload on viewModelScope and reports through cartResult: first a loading
 * state, then success with the body for a 2xx reply, or an error carrying the HTTP message or the
 * exception text.
 */
package com.example.boringproject.ui.offline_mode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import unnamed.Resource

class OfflineOrderViewModel(val repository: MainRepository) : ViewModel() {
    var cartResult = MutableLiveData<Resource<CommonResponse>>()

    fun saveCart(list:String) {

        viewModelScope.launch {
            cartResult.postValue(Resource.loading(null))
            try {
                val response = repository.addOfflineOrder(list)
                if(response.isSuccessful){
                    cartResult.postValue(Resource.success(response.body()))
                }else{
                    cartResult.postValue(Resource.error(response.message(),null))
                }
            }catch(e : Exception){
                // Any thrown exception, such as a network failure, becomes an error state instead
                // of propagating.
                cartResult.postValue(Resource.error(e.toString(),null))
            }
        }
    }
}
