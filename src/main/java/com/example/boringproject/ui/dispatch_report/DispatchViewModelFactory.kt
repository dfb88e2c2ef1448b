/*
 * Gives ViewModelProvider a DispatchViewModel built with the MainRepository held by this factory.
 */
package com.example.boringproject.ui.dispatch_report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class DispatchViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(DispatchViewModel::class.java)) {
            // Returned as T because modelClass was checked to be DispatchViewModel or one of its
            // supertypes.
            DispatchViewModel(this.repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
