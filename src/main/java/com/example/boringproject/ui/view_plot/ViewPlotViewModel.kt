/*
 * Loads a farmer's plots and a plot's crops through the repository and exposes each outcome as
 * observable state for the UI. Each fetch launches a coroutine in the view model's scope, posts a
 * loading state, then posts either success with the response body or an error carrying the
 * response message or the exception text. The two LiveData fields are separate, so plot and crop
 * requests can run at the same time without overwriting each other's state.
 */
package com.example.boringproject.ui.view_plot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.GetCropsResp
import com.example.boringproject.data.model.ViewPlotResp
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.launch
import unnamed.Resource

class ViewPlotViewModel(val repository: MainRepository) : ViewModel() {
    var resultViewPlot = MutableLiveData<Resource<ViewPlotResp>>()
    var resultViewCrops = MutableLiveData<Resource<GetCropsResp>>()

    /**
     * Calling this again before an earlier request finishes starts a second coroutine, and
     * whichever request finishes last sets the final state.
     */
    fun fetchPlots(farmerId : String) {
        viewModelScope.launch {
            resultViewPlot.postValue(Resource.loading(null))
            try {
                val response = repository.fetchPlots(farmerId)
                if (response.isSuccessful) {
                    resultViewPlot.postValue(Resource.success(response.body()))
                } else {
                    resultViewPlot.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                resultViewPlot.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    fun fetchCrops(plotId: String){
        viewModelScope.launch {
            resultViewCrops.postValue(Resource.loading(null))
            try {
                val response = repository.fetchPlotCrops(plotId)
                if (response.isSuccessful) {
                    resultViewCrops.postValue(Resource.success(response.body()))
                } else {
                    resultViewCrops.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                resultViewCrops.postValue(Resource.error(e.toString(), null))
            }
        }
    }
}
