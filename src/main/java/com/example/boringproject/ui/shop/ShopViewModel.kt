/*
 * Loads the bits for a user, area and route, and the customers for a chosen area, route and bit,
 * through MainRepository. It publishes each result as a Resource in LiveData. Each load runs in
 * viewModelScope and first posts a loading state. It then posts success or an error text taken
 * from the response or the exception. Only the job from getShops is kept, so that onCleared can
 * cancel it.
 */
package com.example.boringproject.ui.shop

import android.util.MalformedJsonException

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.BitResult
import com.example.boringproject.data.model.CustomerResponse
import com.example.boringproject.data.repository.MainRepository

import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class ShopViewModel(val repository: MainRepository) : ViewModel() {
    /**
     * Each getShops call overwrites this, so it holds only the newest shops request.
     */
    var job: Job? = null

    var result: MutableLiveData<Resource<CustomerResponse?>> = MutableLiveData()

    var resultBits: MutableLiveData<Resource<List<BitResult>?>> = MutableLiveData()

    fun getBits(userId: String, areaId: String, routeId: String) {
        viewModelScope.launch {
            // Loading is posted first so observers can show progress, and postValue allows the
            // update from whatever thread the coroutine resumes on.
            resultBits.postValue(Resource.loading(null))
            try {
                val response = repository.fetchBits(userId, areaId, routeId)
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // The success flag in the body decides the outcome: true posts its result
                        // list, and false posts its message as the error.
                        if (response.body()!!.success) {
                            resultBits.postValue(Resource.success(response.body()!!.result))
                        } else {
                            resultBits.postValue(Resource.error(response.body()!!.message, null))
                        }
                    }
                }
            } catch (e: Exception) {
                // A null exception message is replaced with a fixed string, so the error state
                // always carries text.
                resultBits.postValue(Resource.error(e.message ?: "exceptionIsNULL", null))
            }
        }
    }

    fun getShops(
        userId: String,
        event: String,
        area: String,
        route: String,
        bit: String
    ) {
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response =
                    repository.getCustByAreaRouteBit(userId, event, area, route, bit)
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    // A non-successful HTTP response reports the response's status message.
                    result.postValue(Resource.error(response.message(), null))
                }
            } catch (e: UnknownHostException) {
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
                result.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the stored job stops an unfinished shops request once the ViewModel is
        // discarded.
        job?.cancel()
    }
}
