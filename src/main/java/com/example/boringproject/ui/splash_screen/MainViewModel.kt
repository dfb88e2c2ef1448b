/*
 * Exposes two network calls, an attendance status check and a login, as LiveData streams of
 * Resource states that a splash screen can observe. Each call first posts a loading state. It then
 * posts success with the response body, or error with either the HTTP message or an exception
 * description. The repository performs the requests, and onCleared cancels the stored login job.
 */
package com.example.boringproject.ui.splash_screen

import android.util.MalformedJsonException

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.LoginResponse
import com.example.boringproject.data.model.SaleCountResponse
import com.example.boringproject.data.repository.MainRepository

import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class MainViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * Holds only the most recent login coroutine, since each login call overwrites it; the status
     * check is never stored here.
     */
    var job: Job? = null
    var resultLoginStatus = MutableLiveData<Resource<SaleCountResponse>>()
    var result = MutableLiveData<Resource<LoginResponse>>()


    fun getInOutStatus(userId:String){
        viewModelScope.launch(Dispatchers.IO){
            // postValue is needed because this runs on an IO thread; quick successive posts may be
            // merged, so observers can miss the loading state.
            resultLoginStatus.postValue(Resource.loading(null))

            // A non-2xx response posts its HTTP message, while any thrown exception posts its
            // toString text; in both cases the data is null.
            try {
                val response=repository.getAttendanceStatus(userId)
                if(response.isSuccessful()){
                    resultLoginStatus.postValue(Resource.success(response.body()))

                }
                else{
                    resultLoginStatus.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                resultLoginStatus.postValue(
                    Resource.error(
                        e.toString(),
                        null
                    )
                )
            }

        }
    }


    fun login(userName: String,password:String) {
        job = viewModelScope.launch {
            result.postValue(Resource.loading(null))

            // The specific catches must stay above the final Exception catch, which would
            // otherwise swallow them; each maps to a fixed error string.
            try {
                val response = repository.checkLogin(userName,password)
                if (response.isSuccessful)
                    result.postValue(Resource.success(response.body()))
                else
                    result.postValue(Resource.error(response.message(), null))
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
                result.postValue(
                    Resource.error(
                        e.toString(),
                        null
                    )
                )
            }

        }


    }


    override fun onCleared() {
        super.onCleared()
        // viewModelScope also cancels all of its coroutines on clear, including the one started by
        // getInOutStatus.
        job?.cancel()
    }

}
