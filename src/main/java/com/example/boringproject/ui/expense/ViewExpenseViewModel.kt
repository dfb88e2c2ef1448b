/*
 * Loads and deletes a user's expenses through MainRepository, publishing each request's progress
 * as a Resource on its own LiveData. Each call starts a coroutine in viewModelScope, so the
 * coroutine is cancelled when the view model is cleared. It first posts loading, then success with
 * the response body, or error with the HTTP message or the exception text.
 */
package com.example.boringproject.ui.expense

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.model.ExpenseResponse
import com.example.boringproject.data.model.MyExpenseResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.launch
import unnamed.Resource

class ViewExpenseViewModel(val repository: MainRepository) : ViewModel() {

    var result = MutableLiveData<Resource<ExpenseResponse>>()
    var resultExpense = MutableLiveData<Resource<MyExpenseResponse>>()
    var resultDelete = MutableLiveData<Resource<CommonResponse>>()

    fun loadExpenses(userId: String) {
        viewModelScope.launch {
            // postValue hands the value to the main thread later, so an observer may see only the
            // last of several quick posts.
            resultExpense.postValue(Resource.loading(null))
            try {
                val response = repository.getExp(userId)
                if (response.isSuccessful) {
                    // A successful status can still have a null body, which is then posted as
                    // success with null data.
                    resultExpense.postValue(Resource.success(response.body()))
                } else {
                    resultExpense.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                // Failures thrown by the call end up here. The message is the exception's
                // toString, which is its class name followed by its message.
                resultExpense.postValue(Resource.error(e.toString(), null))
            }
        }
    }

    fun deleteExpense(date: String, userId: String) {
        viewModelScope.launch {
            resultDelete.postValue(Resource.loading(null))
            try {
                // Works like loadExpenses but reports through resultDelete. resultExpense is not
                // reloaded here, so the shown list changes only after loadExpenses runs again.
                val response = repository.deleteExpenseByDate(date, userId)
                if (response.isSuccessful) {
                    resultDelete.postValue(Resource.success(response.body()))
                } else {
                    resultDelete.postValue(Resource.error(response.message(), null))
                }
            } catch (e: Exception) {
                resultDelete.postValue(Resource.error(e.toString(), null))
            }
        }
    }

}
