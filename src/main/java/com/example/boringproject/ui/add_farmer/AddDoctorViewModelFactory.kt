/*
 * Lets ViewModelProvider build an AddDoctorViewModel that receives the MainRepository held by this
 * factory.
 */
package com.example.boringproject.ui.add_farmer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class AddDoctorViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, and an
        // AddDoctorViewModel is still returned.
        return if (modelClass.isAssignableFrom(AddDoctorViewModel::class.java)) {
            AddDoctorViewModel(this.repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
