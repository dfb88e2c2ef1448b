/*
 * Supplies ViewModelProvider with an AddShopViewModel that shares the MainRepository passed to
 * this factory.
 */
package com.example.boringproject.ui.add_shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class AddShopViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AddShopViewModel::class.java)) {
            // The unchecked cast holds because this branch runs only when AddShopViewModel is a T.
            AddShopViewModel(this.repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
