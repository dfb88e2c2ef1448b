/*
 * Creates AddExpenseViewModel instances with the given MainRepository, for use through
 * ViewModelProvider.
 */
package com.example.boringproject.ui.expense

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class AddExpenseViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AddExpenseViewModel::class.java)) {
            AddExpenseViewModel(this.repository) as T
        } else {
            // Any class outside AddExpenseViewModel's type chain ends here with
            // IllegalArgumentException.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
