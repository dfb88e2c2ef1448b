/*
 * Fetches prob types and submits a new prob through MainRepository, publishing each request's
 * progress as a Resource in its own LiveData. Each method launches a coroutine in viewModelScope,
 * posts loading first, then success with the response body or error with the HTTP message or
 * exception text. The two LiveData are separate, so observers of one never see the other's states.
 */
package com.example.boringproject.ui.probs.add_prob

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.ComResponse
import com.example.boringproject.data.model.ProbTypeResp
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import unnamed.Resource

class AddProbViewModel(val repository: MainRepository): ViewModel() {
    val result =  MutableLiveData<Resource<ProbTypeResp>>()
    val addProbResult =  MutableLiveData<Resource<ComResponse>>()
    fun getProbType() {
        viewModelScope.launch {
            // Loading is posted before the request so observers can show progress before any
            // response or failure arrives.
            result.postValue(Resource.loading(null))
            try {
                repository.getProbType().apply {
                    if (this.isSuccessful) {
                        // body() can be null even on a successful response, and it is passed on
                        // unchanged.
                        result.postValue(Resource.success(this.body()))
                    } else result.postValue(Resource.error(this.message(), null))
                }
            } catch (e: Exception) {
                // Any exception thrown by the call becomes an error Resource holding e.toString(),
                // so the failure reaches observers instead of escaping the coroutine.
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    /**
     * All arguments are forwarded to the repository in the same order without any validation here.
     */
    fun addProb(shop: String, owner: String, mobile: String, email: String,
                lat: Double, lng: Double, selectedType: String,
                user: String, address: String){
        viewModelScope.launch {
            addProbResult.postValue(Resource.loading(null))
            try {
                repository.addProb(shop, owner, mobile, email, lat, lng, selectedType, user, address).apply {
                    if (this.isSuccessful) {
                        addProbResult.postValue(Resource.success(this.body()))
                    } else addProbResult.postValue(Resource.error(this.message(), null))
                }
            } catch (e: Exception) {
                addProbResult.postValue(Resource.error(e.toString(), null))
            }
        }
    }

}
