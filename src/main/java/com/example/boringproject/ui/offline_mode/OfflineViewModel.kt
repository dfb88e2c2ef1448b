/*
 * Sends one shop record to the repository on the view model's coroutine scope and publishes the
 * outcome through a single LiveData of Resource values. Each addShop call first posts a loading
 * state, then either a success holding the response body or an error holding a message, so
 * observers of result see that sequence per call.
 */
package com.example.boringproject.ui.offline_mode

import android.util.MalformedJsonException

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.repository.MainRepository

import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import kotlinx.coroutines.launch

import unnamed.Resource

class OfflineViewModel(val repository: MainRepository) : ViewModel() {
    /**
     * Holds the state of the most recent addShop call; because postValue is used, values posted in
     * quick succession may be merged so observers see only the last one.
     */
    var result = MutableLiveData<Resource<CommonResponse>>()

    /**
     * All thirteen strings are passed unchanged and in the same order to offlineInsertNewShop, so
     * any reordering here has to match the repository's parameter order.
     */
    fun addShop(shopName: String,
                name: String,
                mobile: String,
                area: String,
                route: String,
                event: String,
                feedback: String,
                visitDate: String,
                orderType: String,
                productId: String,
                orderQuantity: String,
                distId: String,
                userId: String
        ) {
        // The coroutine is tied to the view model and is cancelled when the view model is cleared.
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.offlineInsertNewShop(
                    shopName,
                    name,
                    mobile,
                    area,
                    route,
                    event,
                    feedback,
                    visitDate,
                    orderType,
                    productId,
                    orderQuantity,
                    distId,
                    userId)
                // An unsuccessful status does not throw, so it is reported through the response
                // message rather than the catch blocks below.
                if (response.isSuccessful)
                    result.postValue(Resource.success(response.body()))
                else
                    result.postValue(Resource.error(response.message(), null))
            } catch (e: UnknownHostException) {
                // Known network and parsing failures are reported by their class name as the
                // message, for example "SocketTimeoutException" on a timeout.
                result.postValue(Resource.error("UnknownHostException", null))
            } catch (e: SocketTimeoutException) {
                result.postValue(Resource.error("SocketTimeoutException", null))
            } catch (e: MalformedJsonException) {
                result.postValue(Resource.error("MalformedJsonException", null))
            } catch (e: MalformedURLException) {
                result.postValue(Resource.error("MalformedURLException", null))
            } catch (e: SSLException) {
                result.postValue(Resource.error("SSLException", null))
            } catch (e: Exception) {
                // Any other exception falls back to its toString text; this catch must stay last
                // or it would capture the specific cases above.
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }
}
