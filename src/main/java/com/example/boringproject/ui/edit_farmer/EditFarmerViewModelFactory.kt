/*
 * Builds EditViewModel around the given MainRepository when ViewModelProvider asks for that class.
 */
package com.example.boringproject.ui.edit_farmer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class EditFarmerViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(EditViewModel::class.java)) {
            EditViewModel(this.repository) as T
        } else {
            // Any other requested class fails here, so this factory serves only EditViewModel.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
