/*
 * Fetches ProbData through MainRepository and publishes each stage as a Resource on result.
 * getProb posts loading first, then success with the response body, or an error with the HTTP
 * message or the exception text.
 */
package com.example.boringproject.ui.probs.view_prob

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.GetProbResp
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.launch

import unnamed.Resource

class ViewProbViewModel(val repository: MainRepository) : ViewModel() {
    val result = MutableLiveData<Resource<GetProbResp>>()

    fun getProb(){
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try {
                val response = repository.getProb()
                if (response.isSuccessful){
                    result.postValue(Resource.success(response.body()))
                }else{
                    result.postValue(Resource.error(response.message(), null))
                }
            }catch (ex: Exception){
                // Any thrown exception, such as a network failure, is turned into an error
                // carrying its toString text, so the observer always gets a final state after
                // loading.
                result.postValue(Resource.error(ex.toString(), null))
            }
        }
    }
}
