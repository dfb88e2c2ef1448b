package com.example.boringproject.ui.farmer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.data.repository.MainRepository

class FarmerViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(FarmerViewModel::class.java)) {
            FarmerViewModel(this.repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
