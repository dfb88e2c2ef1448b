/*
 * Runs distributor-related server calls and exposes their outcomes as observable LiveData state
 * for the screen. Each public method launches a coroutine in viewModelScope, which is cancelled
 * when the ViewModel is cleared. It first posts a loading Resource, then awaits the matching
 * MainRepository call, and finally posts success with the response body, or error with the HTTP
 * message or the exception text. addDis and saveDist both report through result, so an observer of
 * result cannot tell which call produced a value. The other three calls each have a field of their
 * own.
 */
package com.example.boringproject.ui.add_distributor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.ComResponse
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.model.FirmTypeResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import okhttp3.RequestBody

import unnamed.Resource

class AddDistributorViewModel(val repository: MainRepository) : ViewModel() {
    /**
     * Shared by addDis and saveDist; whichever call posts last determines what observers see.
     */
    var result = MutableLiveData<Resource<CommonResponse>?>()
    /**
     * Receives only updateDist outcomes.
     */
    var resultUpadte = MutableLiveData<Resource<CommonResponse>?>()
    /**
     * Receives only changeProb outcomes, typed as ComResponse rather than CommonResponse.
     */
    var resultProb = MutableLiveData<Resource<ComResponse>?>()
    var resultFirmTypes = MutableLiveData<Resource<FirmTypeResponse>?>()

    fun fetchFirmTypes() {
        viewModelScope.launch {
            // postValue hands the value to the main thread, and if several are posted before it
            // runs only the last is delivered, so a fast response can hide this loading state.
            resultFirmTypes.postValue(Resource.loading(null))
            try {
                val response = repository.fetchFirmTypes()
                if (response.isSuccessful) {
                    // A 2xx response can still have a null body; Success then carries null as is.
                    resultFirmTypes.postValue(Resource.success(response.body()))
                } else resultFirmTypes.postValue(
                    Resource.error(
                        response.message(),
                        null
                    )
                )
            } catch (e: Exception) {
                // Network and conversion failures end up here; e.toString() gives the exception
                // class name followed by its message.
                resultFirmTypes.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    fun changeProb(probId: String) {
        viewModelScope.launch {
            resultProb.postValue(Resource.loading(null))
            try {
                val response = repository.changeProb(probId)
                if (response.isSuccessful) {
                    resultProb.postValue(Resource.success(response.body()))
                } else resultProb.postValue(Resource.error(response.message(), null))
            } catch (e: Exception) {
                resultProb.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    /**
     * Every parameter is a RequestBody, so the compiler cannot catch a swapped argument; the order
     * passed below must match insertDistributor's parameter order.
     */
    fun addDis(
        userPart: RequestBody,
        statePart: RequestBody,
        routePart: RequestBody,
        areaPart: RequestBody,
        latPart: RequestBody,
        lngPart: RequestBody,
        addressPart: RequestBody,
        disNamePart: RequestBody,
        ownerNamePart: RequestBody,
        emailPart: RequestBody,
        mobilePart: RequestBody,
        panPart: RequestBody,
        gstPart: RequestBody,
        aadharPart: RequestBody,
        lic1Part: RequestBody,
        cityPart: RequestBody,
        pinPart: RequestBody
    ) {
        viewModelScope.launch {
            // Overwrites any earlier saveDist outcome held in result.
            result.postValue(Resource.loading(null))
            try {
                val response = repository.insertDistributor(
                    userPart,
                    statePart,
                    routePart,
                    areaPart,
                    latPart,
                    lngPart,
                    addressPart,
                    disNamePart,
                    ownerNamePart,
                    emailPart,
                    mobilePart,
                    panPart,
                    gstPart,
                    aadharPart,
                    lic1Part,
                    cityPart,
                    pinPart
                )
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else result.postValue(Resource.error(response.message(), null))
            } catch (e: Exception) {
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    /**
     * All parameters are plain Strings passed by position, so the same ordering caution applies to
     * updateDistributor.
     */
    fun updateDist(
        distId: String,
        distributorName: String,
        ownerName: String,
        email: String,
        mobile: String,
        pan: String,
        gst: String,
        aadhar: String,
        lic1: String,
        address: String,
        city: String,
        pin: String,
        lat: String,
        lng: String,
        selectedState: String
    ) {
        viewModelScope.launch {
            // Observers of resultUpadte see loading before each update attempt, including repeats.
            resultUpadte.postValue(Resource.loading(null))
            try {
                val response = repository.updateDistributor(
                    distId, distributorName, ownerName, email, mobile,
                    pan, gst, aadhar, lic1, address, city, pin, lat, lng, selectedState
                )
                if (response.isSuccessful) {
                    resultUpadte.postValue(Resource.success(response.body()))
                } else resultUpadte.postValue(Resource.error(response.message(), null))
            } catch (e: Exception) {
                resultUpadte.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    /**
     * Posts to result, the same field addDis uses, rather than to a field of its own.
     */
    fun saveDist(
        distCodePart: RequestBody,
        countryPart: RequestBody,
        tehsilPart: RequestBody,
        districtPart: RequestBody,
        divisionPart: RequestBody,
        fIdPart: RequestBody,
        allottedAreaPart: RequestBody
    ) {
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                // Parts are forwarded to repository.saveDist in the order received; none are
                // checked or transformed here.
                val response =
                    repository.saveDist(
                        distCodePart,
                        countryPart,
                        tehsilPart,
                        districtPart,
                        divisionPart,
                        fIdPart,
                        allottedAreaPart
                    )
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else result.postValue(Resource.error(response.message(), null))
            } catch (e: Exception) {
                // A failure here replaces whatever addDis last posted to result.
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

}
