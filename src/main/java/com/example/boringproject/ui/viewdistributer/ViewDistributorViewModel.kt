/*
 * Fetches distributors for a selected route and publishes loading, success or error states through
 * a single LiveData for the screen to observe.
 */
package com.example.boringproject.ui.viewdistributer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.ViewDistributorResp
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.launch
import unnamed.Resource

class ViewDistributorViewModel(val repository: MainRepository) : ViewModel() {

    val result = MutableLiveData<Resource<ViewDistributorResp>>()

    fun getDistributor(selectedRoute: String) {
        viewModelScope.launch {
            // Posting loading first lets observers show progress. A later success or error
            // replaces it, using the response body, the response message or the caught exception's
            // text.
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getDistributor(selectedRoute)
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
