/*
 * Builds AddOrderViewModel around the given MainRepository when ViewModelProvider asks for that
 * class.
 */
package com.example.boringproject.ui.add_order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class AddOrderViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AddOrderViewModel::class.java)) {
            AddOrderViewModel(this.repository) as T
        } else {
            // Any other requested class fails here with IllegalArgumentException instead of
            // producing a view model.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
