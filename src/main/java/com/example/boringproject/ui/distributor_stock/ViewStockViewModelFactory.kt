/*
 * Lets ViewModelProvider build a ViewStockViewModel that receives the MainRepository held here.
 */
package com.example.boringproject.ui.distributor_stock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class ViewStockViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ViewStockViewModel::class.java)) {
            // The unchecked cast holds because this branch runs only when ViewStockViewModel is a
            // T.
            ViewStockViewModel(this.repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
