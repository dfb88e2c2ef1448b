/*
 * Saves an expense through the repository in viewModelScope and reports progress in resultAdd,
 * which the activity observes.
 */
package com.example.boringproject.ui.expense

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.launch
import unnamed.Resource

class AddExpenseViewModel(val repository: MainRepository): ViewModel() {

    var resultAdd: MutableLiveData<Resource<CommonResponse>> = MutableLiveData()

    fun insertExpense(userId: String, date: String, fa: String, da: String, ta: String){
        viewModelScope.launch {
            // Loading is posted before the request, so the UI hides the button first.
            resultAdd.postValue(Resource.loading(null))
            try {
                val response = repository.insertExpense(userId, date, fa, da, ta)
                if(response.isSuccessful)
                    // The body may be null even on success.
                    resultAdd.postValue(Resource.success(response.body()))
                else
                    resultAdd.postValue(Resource.error(response.message(), null))
            } catch (e: Exception) {
                // Any thrown exception, such as a network failure, becomes an error carrying its
                // text.
                resultAdd.postValue(Resource.error(e.toString(), null))
            }
        }
    }

}
