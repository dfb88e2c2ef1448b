/*
 * Sends a tour plan to the repository on viewModelScope and reports the outcome through result,
 * which the screen observes.
 */
package com.example.boringproject.ui.add_tour_plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.launch
import unnamed.Resource

class AddTourPlanViewModel(val repository: MainRepository) : ViewModel() {
    var result = MutableLiveData<Resource<CommonResponse>>()


    /**
     * Posts loading first, then success with the body, which may be null, for a successful
     * response, an error carrying the HTTP status message otherwise, and an error with the
     * exception's text if the call throws.
     */
    fun addTour(userId: String, area: String, route: String, date: String,calls: String) {
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.postTourPlan(
                    userId,
                    area,
                    route,
                    date,
                    calls
                )
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    result.postValue(
                        Resource.error(
                            response.message(),
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

}
