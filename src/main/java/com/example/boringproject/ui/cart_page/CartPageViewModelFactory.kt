/*
 * Builds CartPageViewModel instances that receive the given MainRepository, for use through
 * ViewModelProvider.
 */
package com.example.boringproject.ui.cart_page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class CartPageViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(CartPageViewModel::class.java)) {
            // The cast is sound because this branch runs only when CartPageViewModel is assignable
            // to modelClass.
            CartPageViewModel(this.repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
