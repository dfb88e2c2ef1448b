/*
 * Fetches one user's location by id and publishes the outcome through result: first a loading
 * state, then success with the response body or an error. The launched job is cancelled when the
 * ViewModel is cleared.
 */
package com.example.boringproject.ui.live_location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.LocationResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource

class UserLocationViewModel(val repository: MainRepository): ViewModel()
{
    var job: Job? = null
    var result = MutableLiveData<Resource<LocationResponse>>()

    fun getUserLocation(userId : String)
    {
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try
            {
                val response = repository.getUserLocation(userId)

                // An unsuccessful response becomes an error carrying the response's message and no
                // data. An exception thrown by the call becomes an error whose text is the
                // exception's string form.
                if (response.isSuccessful){result.postValue(Resource.success(response.body()))}
                else{result.postValue(Resource.error(response.message(), null))}
            }
            catch (e: java.lang.Exception){result.postValue(Resource.error("$e", null))}
        }
    }

    override fun onCleared()
    {
        super.onCleared()
        job?.cancel()
    }
}
