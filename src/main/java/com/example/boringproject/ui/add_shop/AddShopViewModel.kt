/*
 * Runs an add-shop screen's two network calls through MainRepository inside viewModelScope and
 * publishes each outcome as a Resource on LiveData. getBits posts loading to resultBits, then
 * either the reply's result list or an error. addShop does the same on result, sending the image
 * part and all text parts in one upload. Any exception thrown by a request is caught and posted as
 * an error Resource. Only the addShop coroutine is kept in job, which onCleared cancels.
 */
package com.example.boringproject.ui.add_shop

import android.util.MalformedJsonException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.BitResult
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.repository.MainRepository
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.Resource

class AddShopViewModel(val repository: MainRepository) : ViewModel(){
    /**
     * Observers of each LiveData see loading first, then one success or error per call.
     */
    var result: MutableLiveData<Resource<CommonResponse>> = MutableLiveData()
    var resultBits: MutableLiveData<Resource<List<BitResult>>> = MutableLiveData()
    /**
     * Each addShop call overwrites this reference, so it points only at the most recent launch.
     */
    var job: Job? = null

    fun getBits(userId: String, areaId:String, routeId:String){
        viewModelScope.launch {
            // postValue lets the value be set from whatever thread the coroutine is running on.
            resultBits.postValue(Resource.loading(null))
            try {
                val response = repository.fetchBits(userId,areaId,routeId)
                // A non-2xx reply or a null body posts an error carrying the response message.
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.let {
                        // Even a 2xx reply with a body is an error unless its success flag is
                        // true; the body's message then becomes the error text.
                        if (response.body()?.success == true) {
                            resultBits.postValue(
                                Resource.success(it.result)
                            )
                        } else {
                            resultBits.postValue(
                                Resource.error(
                                    it.message,
                                    null
                                )
                            )
                        }
                    }
                } else {
                    resultBits.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // A null exception message becomes the fixed text "exceptionIsNULL".
                resultBits.postValue(Resource.error(e.message ?: "exceptionIsNULL", null))
            }
        }
    }

   fun addShop(image: MultipartBody.Part,
               shopName: RequestBody,
               name: RequestBody,
               city: RequestBody,
               zip: RequestBody,
               state: RequestBody,
               mobile: RequestBody,
               email: RequestBody,
               address: RequestBody,
               gst: RequestBody,
               pan: RequestBody,
               foodNumber:RequestBody,
               addedBy: RequestBody,
               lat: RequestBody,
               lng: RequestBody,
               area: RequestBody,
               route: RequestBody,
               bit: RequestBody,
               ) {
       job = viewModelScope.launch {
           result.postValue(Resource.loading(null))
           try {
               val response = repository.insertNewShop(image,
                   shopName,
                   name,
                   city,
                   zip,
                   state,
                   mobile,
                   email,
                   address,
                   gst,
                   pan,
                   foodNumber,
                   addedBy,
                   lat,
                   lng,
                   area,
                   route,
                   bit)

               // Unlike getBits, there is no success-flag check, so any 2xx reply counts as
               // success.
               if (response.isSuccessful) {
                   // The body may be null here, and it is posted as the success data unchanged.
                   result.postValue(Resource.success(response.body()))
               }else{
                   result.postValue(Resource.error(response.message(),null))
               }
           } catch (e: UnknownHostException) {
               result.postValue(Resource.error("UnknownHostException",null))
           } catch (e: SocketTimeoutException) {
               result.postValue(Resource.error("SocketTimeoutException",null))
           } catch (e: MalformedJsonException) {
               result.postValue(Resource.error("MalformedJsonException",null))
           } catch (e: MalformedURLException) {
               result.postValue(Resource.error("MalformedURLException",null))
           } catch (e: SSLException){
               result.postValue(Resource.error("SSLException",null))
           } catch (e: Exception) {
               // toString gives the exception's class name plus its message, if it has one.
               result.postValue(Resource.error(e.toString(),null))
           }
       }
    }

   override fun onCleared() {
       super.onCleared()
       // Cancelling stops an upload that is still running once the ViewModel is cleared.
       job?.cancel()
   }
}
