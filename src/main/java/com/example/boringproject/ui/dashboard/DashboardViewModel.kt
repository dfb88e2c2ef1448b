/*
 * Runs the dashboard's four network calls and reports each one's progress to the UI through its
 * own LiveData. Each call first posts a loading state, then awaits the MainRepository call inside
 * viewModelScope. It then posts success with the response body, or an error with the HTTP message
 * or the exception text. The calls share no state, but calling the same method twice starts two
 * coroutines that post to the same LiveData.
 */
package com.example.boringproject.ui.dashboard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.model.DailyUpdateResponse
import com.example.boringproject.data.model.SaleCountResponse
import com.example.boringproject.data.model.UserImageResponse
import com.example.boringproject.data.repository.MainRepository
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Resource

class DashboardViewModel(val repository: MainRepository) : ViewModel() {
    /**
     * Each LiveData holds the latest Resource for one call. postValue is used because some posts
     * run off the main thread, and if several posts land before the main thread runs, observers
     * see only the last.
     */
    var resultDailyUpdate = MutableLiveData<Resource<DailyUpdateResponse>>()
    var resultCount = MutableLiveData<Resource<SaleCountResponse>>()
    var resultLocation = MutableLiveData<Resource<UserImageResponse>>()
    var resultToken = MutableLiveData<Resource<CommonResponse>>()

// save token
    fun saveToken(userId: String, tokenId: String) {
        Log.i("appdev", "saveToken")
        viewModelScope.launch {
            // Loading is posted before the request starts so the UI can show progress, though
            // postValue coalescing may skip it when the response is quick.
            resultToken.postValue(Resource.loading(null))
            try {
                // Only this method moves the repository call onto Dispatchers.IO; the other
                // methods call the repository from viewModelScope's own dispatcher.
                val apicall = withContext(Dispatchers.IO) {
                    repository.saveToken(userId, tokenId)
                }
                withContext(Dispatchers.IO) {
                    // isSuccessful is false for status codes outside 200–299, and message() then
                    // holds the HTTP reason phrase.
                    if (apicall.isSuccessful) {
                        resultToken.postValue(Resource.success(apicall.body()))
                    } else {
                        resultToken.postValue(Resource.error(apicall.message(), null))
                    }
                }
            } catch (e: UnknownHostException) {
                withContext(Dispatchers.Main) {
                    resultToken.postValue(Resource.error("No internet !!!", null))

                }

            } catch (e: Exception) {
                withContext(Dispatchers.IO) {
                    resultToken.postValue(Resource.error(e.toString(), null))
                }
            }
        }
    }


// get sale count
    fun getSaleCount(userId: String) {
        viewModelScope.launch {
            resultCount.postValue(Resource.loading(null))
            try {
                // Unlike saveToken, there is no UnknownHostException branch, so a lost connection
                // surfaces as e.toString().
                val apicall = repository.getSaleCount(userId)
                if (apicall.isSuccessful) {
                    resultCount.postValue(Resource.success(apicall.body()))
                } else {
                    resultCount.postValue(Resource.error(apicall.message(), null))
                }
            } catch (e: Exception) {
                resultCount.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    // send user location
    fun sendLocation(userId: String, latitude: String, longitude: String, battery: String, status: String) {
        viewModelScope.launch {
            resultLocation.postValue(Resource.loading(null))
            try {
                val apicall = repository.sendLocation(userId, latitude, longitude, battery, status)
                if (apicall.isSuccessful) {
                    resultLocation.postValue(Resource.success(apicall.body()))
                } else {
                    resultLocation.postValue(Resource.error(apicall.message(), null))
                }
            } catch (e: Exception) {
                resultLocation.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    //daily update
    fun dailyUpdate(userId: String, event: String) {
        viewModelScope.launch {
            resultDailyUpdate.postValue(Resource.loading(null))
            try {
                val resp = repository.getDailyUpdate(userId, event)
                if (resp.isSuccessful)
                    // A successful response may still have a null body, for example 204, and
                    // success then carries null.
                    resultDailyUpdate.postValue(Resource.success(resp.body()))
                else
                    resultDailyUpdate.postValue(Resource.error(resp.message(), null))

            } catch (e: Exception) {
                resultDailyUpdate.postValue(Resource.error(e.toString(), null))
            }
        }
    }
}
