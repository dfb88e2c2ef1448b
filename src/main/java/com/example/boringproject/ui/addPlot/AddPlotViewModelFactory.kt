/*
 * Gives ViewModelProvider an AddPlotViewModel built around the given MainRepository, which a
 * no-argument factory could not supply.
 */
package com.example.boringproject.ui.addPlot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class AddPlotViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AddPlotViewModel::class.java)) {
            // The cast holds because modelClass is AddPlotViewModel or one of its supertypes.
            AddPlotViewModel(this.repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
