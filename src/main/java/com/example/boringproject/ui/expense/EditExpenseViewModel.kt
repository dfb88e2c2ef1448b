/*
 * Runs the two network calls of the edit screen in viewModelScope and reports each through its own
 * LiveData as an unnamed.Resource. Each call posts loading first and then one outcome, either
 * success with the response body or error with a message. Any exception from the repository is
 * caught, and its text is posted as the error message.
 */
package com.example.boringproject.ui.expense

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.model.ExpenseTypeResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.launch

class EditExpenseViewModel(val repository: MainRepository)  : ViewModel() {

    /**
     * result feeds the type spinner and resultUpdate reports the save.
     */
    var result = MutableLiveData<unnamed.Resource<ExpenseTypeResponse>>()
    var resultUpdate = MutableLiveData<unnamed.Resource<CommonResponse>>()
    fun getExpenseTypes(userId: String){
        viewModelScope.launch {
            result.postValue(unnamed.Resource.loading(null))
            try {
                val response = repository.getExpenseTypes(userId)
                // isSuccessful means a 2xx status. Any other status posts the HTTP status message
                // as the error text, with null data.
                if (response.isSuccessful){
                    result.postValue(unnamed.Resource.success(response.body()))
                }else{
                    result.postValue(unnamed.Resource.error(response.message(), null))
                }
            }catch (e: Exception){
                result.postValue(unnamed.Resource.error(e.toString(), null))
            }
        }
    }

    fun updateExpense(updateId: String, userId: String, date: String, expense: String, selectedType: String) {
        viewModelScope.launch {
            resultUpdate.postValue(unnamed.Resource.loading(null))
            try {
                // The arguments are passed to the repository in the same order they arrive.
                val response = repository.updateExpense(updateId,userId,date,expense,selectedType)
                if (response.isSuccessful){
                    resultUpdate.postValue(unnamed.Resource.success(response.body()))
                }else{
                    resultUpdate.postValue(unnamed.Resource.error(response.message(), null))
                }
            }catch (e: Exception){
                resultUpdate.postValue(unnamed.Resource.error(e.toString(), null))
            }
        }
    }
}
