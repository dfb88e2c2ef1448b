/*
 * Loads one farmer record and submits edits of a farmer or a dealer through MainRepository,
 * reporting each request's progress through LiveData. Each public method launches a coroutine in
 * viewModelScope, which is cancelled when the ViewModel is cleared. The coroutine first posts a
 * loading Resource, then posts success with the response body, or error with the HTTP status
 * message or the exception text. Each operation has its own LiveData, so observers of one never
 * see results of another. Repeated calls run concurrently and post to the same LiveData in
 * whatever order they finish.
 */
package com.example.boringproject.ui.edit_farmer

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.model.Farmer
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import unnamed.Resource

class EditViewModel constructor(
    val repository: MainRepository) : ViewModel() {

    /**
     * Declared as var, so assigning a new instance would leave observers attached to the old one
     * without further updates.
     */
    var resultEditFarmer = MutableLiveData<Resource<CommonResponse>>()

    var resultEditDealer = MutableLiveData<Resource<CommonResponse>>()

    /**
     * Fed only by fetchShopDetails.
     */
    var result = MutableLiveData<Resource<Farmer>>()



    /**
     * Passes shopId and the fixed second argument "0" to fetchFarmerDetails; on success the posted
     * data is response.body(), which may be null if the body is empty.
     */
    fun fetchShopDetails(shopId:String) {
        viewModelScope.launch {
            // postValue hands the value to the main thread, and if a later post arrives before
            // delivery only the latest is seen, so a fast response can replace the loading state
            // before observers receive it.
            result.postValue(Resource.loading(null))
            Log.i("addDealerAbhi","in add DealerViewMo")
            try {
                val response = repository.fetchFarmerDetails(shopId,"0")
                // A non-2xx status lands in the else branch, with the status text as the error
                // message; that text can be empty.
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
                // Network and parsing failures are turned into an error Resource holding the
                // exception's toString, which includes its class name.
                result.postValue(Resource.error(e.toString(), null))

            }

        }
    }


    /**
     * All 21 parameters are Strings forwarded positionally to repository.editDealer, so the order
     * must match that signature exactly; a swap still compiles and sends values under the wrong
     * fields.
     */
    fun editDealer(
             shopId          :String,
            userId          :String,
          dealer          :String,
          dShopName       :String,
          dKeeperName     :String,
          dEmail          :String,
          dGst            :String,
          dPan            :String,
          dBank           :String,
           securityCheck   :String,
           filledForm      :String,
          dOwnerName      :String,
          dMobile         :String,
          dState          :String,
           dZip            :String,
           lat             :String,
          lng             :String,
             addedBy         :String,
           area            :String,
          route           :String,
         address         :String
    ){
        viewModelScope.launch {

            // Posting loading before the request lets the screen show progress while the call is
            // in flight.
            resultEditDealer.postValue(Resource.loading(null))
            Log.i("addDealerAbhi","in add DealerViewMo")
            try {
                val response = repository.editDealer(shopId,
                    userId,
                    dealer,
                    dShopName,
                    dKeeperName,
                    dEmail,
                    dGst,
                    dPan,
                    dBank,
                    securityCheck,
                    filledForm,
                    dOwnerName,
                    dMobile,
                    dState,
                    dZip,
                    lat,
                    lng,
                    addedBy,
                    area,
                    route,
                    address)
                if (response.isSuccessful) {
                    resultEditDealer.postValue(Resource.success(response.body()))
                } else {
                    resultEditDealer.postValue(
                        Resource.error(
                            response.message(),
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                resultEditDealer.postValue(Resource.error(e.toString(), null))

            }


            }
    }

    /**
     * Forwards 22 String parameters positionally to repository.editFarmer; as with editDealer,
     * their order must match that method's signature.
     */
    fun editFarmer( shopId:String,
                    userId:String,
                    dealer:String,
                    fName:String,
                    fMobile:String,
                    fDistrict:String,
                    fTaluka:String,
                    fVillage:String,
                    fTotalAcre:String,
                   fMajor:String,
                    fMinor:String,
                   fWaterResource:String,
                    fFertilizer:String,
                    fInfo:String,
                    fNote:String,
                    area:String,
                    route:String,
                    state:String,
            addedBy        :String,
             lat            :String,
            lng            :String,
             address        :String  ){


        viewModelScope.launch {

            resultEditFarmer.postValue(Resource.loading(null))
            Log.i("addDealerAbhi","in add DealerViewMo")
            try {
                val response = repository.editFarmer(  shopId,
                    userId ,
                    dealer,
                    fName,
                    fMobile,
                    fDistrict,
                    fTaluka,
                    fVillage,
                    fTotalAcre,
                    fMajor,
                    fMinor,
                    fWaterResource,
                    fFertilizer,
                    fInfo,
                    fNote,
                    area,
                    route,
                    state,
                        addedBy,
                        lat,
                        lng,
                        address)
                // Success is judged only by the HTTP status, so a 2xx response whose
                // CommonResponse reports a failure is still posted as success.
                if (response.isSuccessful) {
                    resultEditFarmer.postValue(Resource.success(response.body()))
                } else {
                    resultEditFarmer.postValue(
                        Resource.error(
                            response.message(),
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                // Same handling as the other methods: the exception text becomes the error message
                // and the data is null.
                resultEditFarmer.postValue(Resource.error(e.toString(), null))

            }


        }
    }
}
