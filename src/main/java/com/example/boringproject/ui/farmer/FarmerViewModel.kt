/*
 * Fetches farmers for a route through the repository in viewModelScope and reports progress
 * through result. It posts loading first, then either success with the response body or an error
 * with a message. postValue lets the coroutine update the LiveData without switching threads.
 */
package com.example.boringproject.ui.farmer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.Farmer
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import unnamed.Resource

class FarmerViewModel(val repository: MainRepository) : ViewModel() {

    var result = MutableLiveData<Resource<Farmer>>()

    fun getFarmers(selectedRoute: String) {
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.fetchFarmers(selectedRoute)
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Any thrown exception becomes an error holding its toString text.
                result.postValue(Resource.error(e.toString(), null))
            }
        }

    }

}
