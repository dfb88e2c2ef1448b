/*
 * Runs the add-visit request on the repository inside viewModelScope and reports its progress
 * through noteResult, which the activity observes. Each saveVisit call posts loading first and
 * then one success or error state; the shop id goes to the repository as custId.
 */
package com.example.boringproject.ui.add_visit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource

class AddVisitActivityViewModel(
    val repository: MainRepository
) : ViewModel() {

    var job: Job? = null
    var noteResult = MutableLiveData<Resource<CommonResponse>>()

    /** saves the visit through the API and posts the result */
    fun saveVisit(
        userId: String,
        shopId: String,
        lat: String,
        lng: String,
        address: String,
        date: String,
        note: String
    ) {
        // postValue is used because it may be called off the main thread, and this coroutine is
        // cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            noteResult.postValue(Resource.loading(null))
            try {
                val response = repository.addNote(
                    userId = userId,
                    custId = shopId,
                    lat = lat,
                    lng = lng,
                    address = address,
                    date = date,
                    note = note
                )
                if(response.isSuccessful){
                    // Only a 2xx response counts as success, yet its body may still be null, which
                    // the activity treats as an unsuccessful save.
                    noteResult.postValue(Resource.success(response.body()))
                } else {
                    // Non-2xx replies carry the HTTP status message, while thrown exceptions such
                    // as network failures land in the catch below as e.toString().
                    noteResult.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                noteResult.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
