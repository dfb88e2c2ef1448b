/*
 * Runs the crop-list and plot-save requests through the repository in viewModelScope and reports
 * each as a Resource on its own LiveData. Every call first posts loading, then posts either
 * success with the response body or error. Error carries the response message or the exception
 * text, so observers get two updates per call.
 */
package com.example.boringproject.ui.addPlot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.ComResponse
import com.example.boringproject.data.model.Crop
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import unnamed.Resource

class AddPlotViewModel(val repository: MainRepository) : ViewModel() {
    var resultCrop = MutableLiveData<Resource<Crop>>()
    var resultAddPlot = MutableLiveData<Resource<ComResponse>>()


    fun fetchCrops() {
        viewModelScope.launch {
            resultCrop.postValue(Resource.loading(null))
            try {
                val response = repository.fetchCrops()
                // A non-successful response is not thrown but posted as an error with its message,
                // while success passes body() as it is, which may be null.
                if (response.isSuccessful) {
                    resultCrop.postValue(Resource.success(response.body()))
                } else resultCrop.postValue(Resource.error(response.message(), null))
            } catch (e: Exception) {
                // Any exception thrown during the request ends here as an error holding its
                // toString, which is the exception class name plus its message.
                resultCrop.postValue(Resource.error(e.toString(), null))
            }
        }
    }


    fun savePlot(
        userId: String,
        farmerId: String,
        lat: Double,
        lng: Double,
        address: String,
        crops: String,
        selectedWaterId: String,
        plotName: String,
        totalAcer: String
    ) {
        viewModelScope.launch {
            // Calling savePlot again before an earlier call finishes starts a second request, and
            // both post to resultAddPlot.
            resultAddPlot.postValue(Resource.loading(null))
            try {
                val response = repository.addPlot(
                    userId,
                    farmerId,
                    lat,
                    lng,
                    address,
                    crops,
                    selectedWaterId,
                    plotName,
                    totalAcer
                )
                if (response.isSuccessful) {
                    resultAddPlot.postValue(Resource.success(response.body()))
                } else resultAddPlot.postValue(Resource.error(response.message(), null))
            } catch (e: Exception) {
                resultAddPlot.postValue(Resource.error(e.toString(), null))
            }
        }
    }
}
