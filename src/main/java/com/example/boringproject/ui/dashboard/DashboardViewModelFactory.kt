/*
 * Supplies ViewModelProvider with a DashboardViewModel constructed around the MainRepository
 * passed to this factory.
 */
package com.example.boringproject.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class DashboardViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(DashboardViewModel::class.java)) {
            DashboardViewModel(this.repository) as T
        } else {
            // Requests for any other view model class end here instead of returning an instance.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
