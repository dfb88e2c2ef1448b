/*
 * Fetches the payments for a user and event through the repository and publishes each stage on one
 * LiveData as a Resource. It posts loading first, then either success with the response body, or
 * error with the HTTP message or the caught exception's text.
 */
package com.example.boringproject.ui.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.PaymentRespond
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import unnamed.Resource

class ViewPaymentsViewModel(val repository: MainRepository) : ViewModel() {

    var resultViewPayments = MutableLiveData<Resource<PaymentRespond>>()

    fun viewPayments(userId: String, event: String) {
        viewModelScope.launch {
            resultViewPayments.postValue(Resource.loading(null))
            try {
                val response = repository.viewPayments(userId, event)
                if (response.isSuccessful) {
                    // body() can be null even when the call succeeds, so observers must handle
                    // null data.
                    resultViewPayments.postValue(Resource.success(response.body()))
                } else {
                    resultViewPayments.postValue(Resource.error(response.message(), null))
                }

            } catch (ex: Exception) {
                resultViewPayments.postValue(Resource.error(ex.toString(), null))
            }
        }
    }
}
