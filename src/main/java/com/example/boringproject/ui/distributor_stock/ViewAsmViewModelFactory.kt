/*
 * Creates ViewAsmViewModel with the given MainRepository when ViewModelProvider asks for that
 * class.
 */
package com.example.boringproject.ui.distributor_stock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class ViewAsmViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ViewAsmViewModel::class.java)) {
            ViewAsmViewModel(this.repository) as T
        } else {
            // Any class that ViewAsmViewModel cannot be assigned to fails here with
            // IllegalArgumentException.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
