/*
 * Loads the brochure list for BrochuresActivity, posting loading and then success or error into
 * resultViewBrochures.
 */
package com.example.boringproject.ui.brochures

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.BrochuresResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.launch
import retrofit2.Response
import unnamed.Resource

class ViewBrochuresViewModel(val repository: MainRepository) : ViewModel() {

    var resultViewBrochures: MutableLiveData<Resource<BrochuresResponse>> = MutableLiveData()

    fun loadExpenses() {
        viewModelScope.launch {
            // postValue hands values to the main thread; if loading and the result are both posted
            // before dispatch, only the latest reaches observers.
            resultViewBrochures.postValue(Resource.loading(null))

            try {
                val response : Response<BrochuresResponse> = repository.getViewBrochures()
                if (response.isSuccessful) {
                    // body() may still be null here, and the activity treats that like an
                    // unsuccessful response.
                    resultViewBrochures.postValue(Resource.success(response.body()))
                } else {
                    resultViewBrochures.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a network failure, becomes an error whose message
                // is the exception's toString.
                resultViewBrochures.postValue(Resource.error(e.toString(), null))
            }
        }
    }

}
