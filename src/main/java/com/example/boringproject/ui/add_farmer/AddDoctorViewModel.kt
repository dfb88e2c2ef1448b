/*
 * Sends farmer, dealer, lookup and status-change requests through the repository and publishes
 * each outcome on LiveData for a screen to observe. Each public method launches a coroutine in
 * viewModelScope, which is cancelled when the ViewModel is cleared. Each one posts a loading
 * state, awaits one repository call, then posts success with the response body or error with a
 * message. The methods need no call order, but two calls that post to the same field can finish in
 * either order, and the later post wins.
 */
package com.example.boringproject.ui.add_farmer

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.ComResponse
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.model.Crop
import com.example.boringproject.data.model.FirmTypeResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import unnamed.Resource

/**
 * The repository is the only dependency. All other state lives in the four LiveData fields, which
 * are var, so reassigning one leaves observers attached to the old instance.
 */
class AddDoctorViewModel constructor(val repository: MainRepository) : ViewModel() {
    /**
     * Shared by addFarmer and addDealer, so an observer cannot tell which submission produced a
     * given value.
     */
    var result = MutableLiveData<Resource<CommonResponse>>()
    var resultFirmTypes = MutableLiveData<Resource<FirmTypeResponse>>()
    var resultProb = MutableLiveData<Resource<ComResponse>>()
    var resultCrop = MutableLiveData<Resource<Crop>>()

    /**
     * Posts to resultFirmTypes only, so it never disturbs the submission result.
     */
    fun fetchFirmTypes() {
        viewModelScope.launch {
            // postValue hands the value to the main thread. Several posts made before it runs
            // collapse to the last one, so a fast reply can hide the loading state.
            resultFirmTypes.postValue(Resource.loading(null))
            try {
                val firmResponse = repository.fetchFirmTypes()
                // A non-successful reply is reported with message() rather than the response body,
                // so any detail in the error body is not passed on.
                if (firmResponse.isSuccessful) {
                    resultFirmTypes.postValue(Resource.success(firmResponse.body()))
                } else
                    resultFirmTypes.postValue(Resource.error(firmResponse.message(), null))
            } catch (e: Exception) {
                // Failures that throw, such as a lost connection, become an error whose text is
                // e.toString(), meaning the exception class name followed by its message.
                resultFirmTypes.postValue(Resource.error(e.toString(), null))
            }
        }
    }


    /**
     * Same loading, success and error sequence, keyed by probId and posted to resultProb.
     */
    fun changeProb(probId: String) {
        viewModelScope.launch {
            resultProb.postValue(Resource.loading(null))
            try {
                val changeResponse = repository.changeProb(probId)
                if (changeResponse.isSuccessful) {
                    resultProb.postValue(Resource.success(changeResponse.body()))
                } else
                    resultProb.postValue(Resource.error(changeResponse.message(), null))
            } catch (e: Exception) {
                resultProb.postValue(Resource.error(e.toString(), null))
            }
        }
    }


    /**
     * All 23 parts are RequestBody, so insertFarmer receives them purely by position, and swapping
     * two arguments still compiles but sends the wrong values.
     */
    fun addFarmer(
        partDealer: RequestBody,
        partFName: RequestBody,
        partFMobile: RequestBody,
        partFDistrict: RequestBody,
        partFTaluka: RequestBody,
        partFVillage: RequestBody,
        partTotalAcre: RequestBody,
        partFMajor: RequestBody,
        partFMinor: RequestBody,
        partWaterResource: RequestBody,
        partMainCrop: RequestBody,
        partOtherCrop: RequestBody,
        partFertilizer: RequestBody,
        partFInfo: RequestBody,
        partFNote: RequestBody,
        partArea: RequestBody,
        partRoute: RequestBody,
        partState: RequestBody,
        partAddedBy: RequestBody,
        partLat: RequestBody,
        partLng: RequestBody,
        partPin: RequestBody,
        partAddress: RequestBody
    ) {
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val serviceResponse =
                    repository.insertFarmer(partDealer,
                        partFName,
                        partFMobile,
                        partFDistrict,
                        partFTaluka,
                        partFVillage,
                        partTotalAcre,
                        partFMajor,
                        partFMinor,
                        partWaterResource,
                        partMainCrop,
                        partOtherCrop,
                        partFertilizer,
                        partFInfo,
                        partFNote,
                        partArea,
                        partRoute,
                        partState,
                        partAddedBy,
                        partLat,
                        partLng,
                        partPin,
                        partAddress
                        )
                if (serviceResponse.isSuccessful) {
                    result.postValue(Resource.success(serviceResponse.body()))
                } else
                    result.postValue(Resource.error(serviceResponse.message(), null))
            } catch (e: Exception) {
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    /**
     * The 27 parts are forwarded by position to insertDealer, with the same silent-swap risk as
     * addFarmer.
     */
    fun addDealer(
        partDealer: RequestBody,
        partDShopName: RequestBody,
        partDKeyPerson: RequestBody,
        partDEmail: RequestBody,
        partDGst: RequestBody,
        partDPan: RequestBody,
        partDBankDetails: RequestBody,
        partDIsSecurityCheck: RequestBody,
        partDIsFormFillUp: RequestBody,
        partDName: RequestBody,
        partDMobile: RequestBody,
        partDMobileSecond: RequestBody,
        partDZip: RequestBody,
        partDLat: RequestBody,
        partDLng: RequestBody,
        partDAddedBy: RequestBody,
        partDArea: RequestBody,
        partDRout: RequestBody,
        partAddress: RequestBody,
        partState: RequestBody,
        distCodePart: RequestBody,
        countryPart: RequestBody,
        tehsilPart: RequestBody,
        divisionPart: RequestBody,
        districtPart: RequestBody,
        fIdPart: RequestBody,
        allottedAreaPart: RequestBody,
    ) {
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            // Logged after loading is posted and before the request starts, on every dealer
            // submission.
            Log.i("addDealerSam", "in add DealerViewMo")
            try {
                val serviceResponse =
                    repository.insertDealer(partDealer,
                                            partDShopName, partDKeyPerson, partDEmail, partDGst, partDPan, partDBankDetails, partDIsSecurityCheck, partDIsFormFillUp,partDName, partDMobile, partDMobileSecond, partDZip, partDLat, partDLng, partDAddedBy, partDArea, partDRout,partAddress, partState,distCodePart,countryPart,tehsilPart,divisionPart,districtPart, fIdPart, allottedAreaPart
                    )
                if (serviceResponse.isSuccessful) {
                    result.postValue(Resource.success(serviceResponse.body()))
                } else
                    result.postValue(Resource.error(serviceResponse.message(), null))
            } catch (e: Exception) {
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }
    /**
     * Posts the crop list to resultCrop, independently of the other three fields.
     */
    fun fetchCrops() {
        viewModelScope.launch {
            resultCrop.postValue(Resource.loading(null))
            try {
                val serviceResponse = repository.fetchCrops()
                if (serviceResponse.isSuccessful) {
                    resultCrop.postValue(Resource.success(serviceResponse.body()))
                } else
                    resultCrop.postValue(Resource.error(serviceResponse.message(), null))
            } catch (e: Exception) {
                resultCrop.postValue(Resource.error(e.toString(), null))
            }
        }
    }
}
