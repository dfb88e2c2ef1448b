/*
 * Sends a tour plan through the repository and publishes each stage on result for a screen to
 * observe: loading first, then success with the response body, or error with the HTTP message or
 * exception text.
 */
package com.example.boringproject.ui.tour_program

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.TourProgramResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import unnamed.Resource

class ViewTourProgramViewModel(
    val repository: MainRepository,
) : ViewModel() {
    var result = MutableLiveData<Resource<TourProgramResponse>>()

    /**
     * Every failure path posts a null payload, so observers must read the message rather than data
     * on error.
     */
    fun addTourPlan(date:String,target:String,area:String,route:String,users:String,addedBy:String) {
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.addTourPlan(date,target,area,route,users,addedBy)
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

}
