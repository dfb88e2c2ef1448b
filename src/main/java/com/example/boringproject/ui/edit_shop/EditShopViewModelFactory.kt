/*
 * Supplies ViewModelProvider with an EditShopViewModel that shares the MainRepository passed to
 * this factory.
 */
package com.example.boringproject.ui.edit_shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class EditShopViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(EditShopViewModel::class.java)) {
            // The cast is sound because EditShopViewModel was just checked to be assignable to
            // modelClass.
            EditShopViewModel(this.repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
