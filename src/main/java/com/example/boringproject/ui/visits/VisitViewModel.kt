package com.example.boringproject.ui.visits

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.VisitResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.launch
import unnamed.Resource

/**
 * Holds the visits of one user for an event; the stream starts in loading and ends in success or
 * error.
 */
class VisitViewModel(val repository: MainRepository) : ViewModel() {
    var result = MutableLiveData<Resource<VisitResponse>>()

    fun fetchVisits(userId: String, event: String) {
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getVisits(userId, event)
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
