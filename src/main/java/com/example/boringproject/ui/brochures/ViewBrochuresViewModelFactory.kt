/*
 * Lets ViewModelProvider build a ViewBrochuresViewModel around the MainRepository this factory
 * holds.
 */
package com.example.boringproject.ui.brochures

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class ViewBrochuresViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ViewBrochuresViewModel::class.java)) {
            ViewBrochuresViewModel(this.repository) as T
        } else {
            // Any class outside ViewBrochuresViewModel's type chain fails here with
            // IllegalArgumentException.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
