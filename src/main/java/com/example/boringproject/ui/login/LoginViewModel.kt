/*
 * Sends a username and password to the repository's checkLogin and reports the outcome through
 * result. It posts a loading state first, then either success with the response body or an error
 * with the response message or the exception text. LoginActivity observes result, and the launched
 * job is cancelled in onCleared.
 */
package com.example.boringproject.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.boringproject.data.model.LoginResponse
import com.example.boringproject.data.repository.MainRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource

class LoginViewModel(private val repository: MainRepository): ViewModel()
{
    var job: Job? = null
    var result = MutableLiveData<Resource<LoginResponse>>()

    fun login(userName: String, password: String)
    {
        job = viewModelScope.launch {
            // postValue hands the value to the main thread, so observers receive these states
            // asynchronously rather than during the login call itself.
            result.postValue(Resource.loading(null))
            try
            {
                val response = repository.checkLogin(userName, password)

                if (response.isSuccessful)
                {
                    result.postValue(Resource.success(response.body()))
                }
                else
                {
                    result.postValue(Resource.error(response.message(), null))
                }
            }
            catch(e: java.lang.Exception){result.postValue(Resource.error("$e", null))}
        }
    }

    override fun onCleared()
    {
        super.onCleared()
        job?.cancel()
    }
}
