/*
 * Holds a repository, an optional coroutine job and an observable Resource-wrapped list of
 * customer results for a screen to observe.
 */
package com.example.boringproject.ui.tour_program

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.boringproject.data.model.CustomerResult
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job

import unnamed.Resource

class NewTourViewModel(val repository: MainRepository): ViewModel() {

    var job: Job? = null
    var result = MutableLiveData<Resource<List<CustomerResult>>>()
}
