/*
 * Creates AddDistributorViewModel instances with the MainRepository passed in, for use with
 * ViewModelProvider.
 */
package com.example.boringproject.ui.add_distributor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class AddDistributorViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AddDistributorViewModel::class.java)) {
            AddDistributorViewModel(this.repository) as T
        } else {
            // Reached for any class AddDistributorViewModel is not assignable to, so other view
            // models cannot come from this factory.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
