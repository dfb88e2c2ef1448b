/*
 * Creates AddVisitActivityViewModel with the MainRepository passed in, when ViewModelProvider
 * requests that class.
 */
package com.example.boringproject.ui.add_visit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class AddVisitActivityViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AddVisitActivityViewModel::class.java)) {
            // Safe as a T because modelClass was just checked to be AddVisitActivityViewModel or
            // one of its supertypes.
            AddVisitActivityViewModel(this.repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
