/*
 * Runs three repository calls in viewModelScope, and each call reports through its own LiveData.
 * Each call first posts Loading, then posts Success with the response body, or Error with the HTTP
 * message or the exception text. postValue lets these updates come from any thread, and the
 * coroutines are cancelled when the ViewModel is cleared. If one operation is called again before
 * it finishes, both runs post to the same LiveData.
 */
package com.example.boringproject.ui.tour_program

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.TourProgramResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import unnamed.Resource

class TourDetailsViewModel(val repository: MainRepository) : ViewModel() {
    /**
     * These are var fields, so assigning a new MutableLiveData would cut off observers already
     * attached to the old one.
     */
    var resultPlans: MutableLiveData<Resource<TourProgramResponse>> = MutableLiveData()
    var resultDelete: MutableLiveData<Resource<TourProgramResponse>> = MutableLiveData()
    var resultUpdate: MutableLiveData<Resource<TourProgramResponse>> = MutableLiveData()

    fun getTourPlans(userId: String, tpId: String, monthId: String) {
        viewModelScope.launch {
            resultPlans.postValue(Resource.loading(null))
            try {
                val response = repository.getTourPlans(userId, tpId, monthId)
                // isSuccessful covers status codes 200 to 299, and body() can still be null there,
                // so Success may carry null.
                if (response.isSuccessful) {
                    resultPlans.postValue(Resource.success(response.body()))
                } else {
                    // A non-2xx status does not throw, and message() gives its HTTP reason text,
                    // which can be empty.
                    resultPlans.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Failures that throw, such as network errors, land here, and the text includes
                // the exception class name.
                resultPlans.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    fun deleteTour(leaveId: String, event: String, userId: String) {
        viewModelScope.launch {
            resultDelete.postValue(Resource.loading(null))
            try {
                // Same Loading, Success or Error sequence as getTourPlans, posted to resultDelete.
                val response = repository.deleteTour(leaveId, event, userId)
                if (response.isSuccessful) {
                    resultDelete.postValue(Resource.success(response.body()))
                } else {
                    resultDelete.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                resultDelete.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    fun updateTour(tpId: String, target: String, area: String, route: String) {
        viewModelScope.launch {
            resultUpdate.postValue(Resource.loading(null))
            try {
                // Same Loading, Success or Error sequence as getTourPlans, posted to resultUpdate.
                val response = repository.updateTour(tpId, target, area, route)
                if (response.isSuccessful) {
                    resultUpdate.postValue(Resource.success(response.body()))
                } else {
                    resultUpdate.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                resultUpdate.postValue(Resource.error(e.toString(), null))
            }
        }
    }


}
