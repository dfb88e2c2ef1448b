/*
 * Loads a user's report data through MainRepository and exposes each result set as LiveData
 * holding a Resource for a screen to observe. Each get method launches a coroutine in
 * viewModelScope and calls one repository fetch. It then posts loading, followed by success or
 * error, to its own result field, so a screen observes a field and calls the matching get method.
 * The fetches do not depend on each other and can run in any order. The job field keeps the
 * coroutine most recently stored by a get method so onCleared can cancel it.
 */
package com.example.boringproject.ui.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.MarchandiseReportResult
import com.example.boringproject.data.model.MonthAttendanceResult
import com.example.boringproject.data.model.MonthCallsResult
import com.example.boringproject.data.model.MonthResult
import com.example.boringproject.data.model.SalesResult
import com.example.boringproject.data.model.YearResult
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class MonthlyReportViewModel(
    val repository: MainRepository
) : ViewModel() {

    /**
     * Overwritten by getMonth, getMonthAttendance, getMonthCalls, getSales and getMarchReports, so
     * it holds only the latest of those launches; getYear never assigns it.
     */
    var job : Job? = null

    /**
     * Holds no value until getMonth first posts loading, so observers receive nothing before that
     * call.
     */
    var resultMonth = MutableLiveData<Resource<List<MonthResult>>>()

    /**
     * Each fetch posts loading, then success or error. An HTTP failure or a null body posts
     * an error.
     */
    fun getMonth(userId : String) {
        job = viewModelScope.launch {
            try {
                resultMonth.postValue(Resource.loading(null))
                val response = repository.fetchMonth(userId)
                // The null check on the body comes before the non-null asserted reads below, which
                // depend on it having passed.
                if (response.isSuccessful && response.body() != null) {
                    // A successful HTTP response whose success flag is false is reported as a "not
                    // found" error, separate from the HTTP failure branch.
                    if (response.body()!!.success) {
                        resultMonth.postValue(Resource.success(response.body()!!.result))
                    } else {
                        resultMonth.postValue(Resource.error("No months found!", null))
                    }
                } else {
                    // For example, a 404 response posts the message "GET Month Error: 404".
                    resultMonth.postValue(Resource.error("GET Month Error: ${response.code()}", null))
                }
            } catch (e: Exception) {
                // Catches anything thrown while making the request or reading the body; if the
                // exception has no message, the text reads "GET Month Exception: null".
                resultMonth.postValue(Resource.error("GET Month Exception: ${e.message}", null))
            }
        }
    }

    var resultYear = MutableLiveData<Resource<List<YearResult>>>()

    fun getYear(userId : String) {
        // Unlike the other get methods, this launch is not stored in job, so onCleared does not
        // cancel it directly; it ends when viewModelScope is cancelled on clearing.
        viewModelScope.launch {
            try {
                resultYear.postValue(Resource.loading(null))
                val response = repository.fetchYear(userId)
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.success) {
                        resultYear.postValue(Resource.success(response.body()!!.result))
                    } else {
                        resultYear.postValue(Resource.error("No year found!", null))
                    }
                } else {
                    resultYear.postValue(Resource.error("GET Year Error: ${response.code()}", null))
                }
            } catch (e: Exception) {
                resultYear.postValue(Resource.error("GET Year Exception: ${e.message}", null))
            }
        }
    }

    var resultMonthAttendance = MutableLiveData<Resource<List<MonthAttendanceResult>>>()

    /**
     * The four arguments go to the repository unchanged and in this order. getMonthCalls, getSales
     * and getMarchReports take the same four-argument shape.
     */
    fun getMonthAttendance(monthId : String, yearId : String, userId : String, event : String) {
        job = viewModelScope.launch {
            try {
                resultMonthAttendance.postValue(Resource.loading(null))
                val response = repository.fetchMonthAttendance(monthId, yearId, userId, event)
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.success) {
                        resultMonthAttendance.postValue(Resource.success(response.body()!!.result))
                    } else {
                        resultMonthAttendance.postValue(Resource.error("No month attendance found!", null))
                    }
                } else {
                    resultMonthAttendance.postValue(Resource.error("GET Month Attendance Error: ${response.code()}", null))
                }
            } catch (e: Exception) {
                resultMonthAttendance.postValue(Resource.error("GET Month Attendance Exception: ${e.message}", null))
            }
        }
    }

    var resultMonthCalls = MutableLiveData<Resource<List<MonthCallsResult>>>()

    /**
     * Uses the same loading, success-flag and HTTP-code branches as getMonth, posting its own
     * messages to resultMonthCalls.
     */
    fun getMonthCalls(monthId : String, yearId : String, userId : String, event : String) {
        job = viewModelScope.launch {
            try {
                resultMonthCalls.postValue(Resource.loading(null))
                val response = repository.fetchMonthCalls(monthId, yearId, userId, event)
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.success) {
                        resultMonthCalls.postValue(Resource.success(response.body()!!.result))
                    } else {
                        resultMonthCalls.postValue(Resource.error("No month calls found!", null))
                    }
                } else {
                    resultMonthCalls.postValue(Resource.error("GET Month Calls Error: ${response.code()}", null))
                }
            } catch (e: Exception) {
                resultMonthCalls.postValue(Resource.error("GET Month Calls Exception: ${e.message}", null))
            }
        }
    }

    var resultSales = MutableLiveData<Resource<List<SalesResult>>>()

    /**
     * A second call while one is running starts another coroutine, and both post to resultSales,
     * so the last one to finish decides the final value.
     */
    fun getSales(monthId : String, yearId : String, userId : String, event : String) {
        job = viewModelScope.launch {
            try {
                resultSales.postValue(Resource.loading(null))
                val response = repository.fetchSales(monthId, yearId, userId, event)
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.success) {
                        resultSales.postValue(Resource.success(response.body()!!.result))
                    } else {
                        resultSales.postValue(Resource.error("No sales found!", null))
                    }
                } else {
                    resultSales.postValue(Resource.error("GET Sales Error: ${response.code()}", null))
                }
            } catch (e: Exception) {
                resultSales.postValue(Resource.error("GET Sales Exception: ${e.message}", null))
            }
        }
    }

    var resultMarch = MutableLiveData<Resource<List<MarchandiseReportResult>>>()

    /**
     * Each call restarts the sequence on resultMarch, so observers see loading again before the
     * new list or error arrives.
     */
    fun getMarchReports(monthId : String, yearId : String, userId : String, event : String) {
        job = viewModelScope.launch {
            try {
                resultMarch.postValue(Resource.loading(null))
                val response = repository.fetchMarchandiseReport(monthId, yearId, userId, event)
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.success) {
                        resultMarch.postValue(Resource.success(response.body()!!.result))
                    } else {
                        resultMarch.postValue(Resource.error("No march reports found!", null))
                    }
                } else {
                    resultMarch.postValue(Resource.error("GET March Report Error: ${response.code()}", null))
                }
            } catch (e: Exception) {
                resultMarch.postValue(Resource.error("GET March Report Exception: ${e.message}", null))
            }
        }
    }

    /**
     * Cancels only the coroutine last stored in job; any other coroutine still running ends when
     * the ViewModel's viewModelScope is cancelled on clearing.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
