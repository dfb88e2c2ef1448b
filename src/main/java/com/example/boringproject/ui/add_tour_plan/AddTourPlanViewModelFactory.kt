/*
 * Gives ViewModelProvider an AddTourPlanViewModel constructed with the MainRepository held here.
 */
package com.example.boringproject.ui.add_tour_plan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class AddTourPlanViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AddTourPlanViewModel::class.java)) {
            AddTourPlanViewModel(this.repository) as T
        } else {
            // Thrown for any class that AddTourPlanViewModel cannot be assigned to, so the factory
            // serves only that view model.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
