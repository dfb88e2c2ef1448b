/*
 * Runs cart operations for one screen through the repository: fetching the cart, clearing it,
 * removing an item and placing an order. Each operation launches a coroutine in viewModelScope and
 * posts a loading Resource. It then posts a success Resource with the response body, an error
 * Resource with the HTTP message, or an error Resource with the exception text. Each operation has
 * its own LiveData, so observers of one never see another's states. Repeated calls each launch a
 * new coroutine that posts to the same LiveData.
 */
package com.example.boringproject.ui.cart_page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.CartResponse
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class CartPageViewModel(val repository: MainRepository): ViewModel() {
    /**
     * Holds only the most recent placeOrder coroutine, so a new call overwrites the reference and
     * onCleared cancels just that one.
     */
    var job: Job? = null
    /**
     * Fed by fetchCarts; postValue can be called off the main thread, and if several posts arrive
     * before delivery only the last reaches observers.
     */
    var result :MutableLiveData<Resource<CartResponse>> = MutableLiveData()
    var resultPlaceOrder :MutableLiveData<Resource<CartResponse>> = MutableLiveData()
    var resultRemoveCartItem :MutableLiveData<Resource<CartResponse>> = MutableLiveData()
    var resultClearCart :MutableLiveData<Resource<CartResponse>> = MutableLiveData()

    fun fetchCarts(userId:String, custId:String, isDist:String){
        viewModelScope.launch {
            result.postValue(Resource.loading(null))
            try{
                val response = repository.fetchCart(userId,custId, isDist)
                // A 2xx status posts body(), which may itself be null; any other status posts an
                // error with the response message and null data.
                if(response.isSuccessful){
                    result.postValue(Resource.success(response.body()))
                } else{
                    result.postValue(Resource.error(response.message(), null))
                }
            }catch (exception:Exception){
                // Any Exception thrown by the repository call becomes error text here instead of
                // ending the coroutine with a failure.
                result.postValue(Resource.error(exception.toString(), null))
            }
        }
    }

    fun clearCarts(userId:String, custId:String){
        viewModelScope.launch {
            resultClearCart.postValue(Resource.loading(null))
            try{
                val response = repository.clearCart(userId,custId)
                if(response.isSuccessful){
                    resultClearCart.postValue(Resource.success(response.body()))
                } else{
                    resultClearCart.postValue(Resource.error(response.message(), null))
                }
            }catch (exception:Exception){
                resultClearCart.postValue(Resource.error(exception.toString(), null))
            }
        }
    }

    fun removeCartItem(orderId:String,userId:String,custId:String){
        viewModelScope.launch {
            resultRemoveCartItem.postValue(Resource.loading(null))
            try{
                val response = repository.removeCart(orderId, userId, custId)
                if(response.isSuccessful){
                    resultRemoveCartItem.postValue(Resource.success(response.body()))
                } else{
                    resultRemoveCartItem.postValue(Resource.error(response.message(), null))
                }
            }catch (exception:Exception){
                resultRemoveCartItem.postValue(Resource.error(exception.toString(), null))
            }
        }
    }

    fun placeOrder(userId:String, custId:String, isDist:String,
                   address:String, lat:String, lng:String){
        // Kept in job so that onCleared can cancel an order that is still in flight.
        job = viewModelScope.launch {
            resultPlaceOrder.postValue(Resource.loading(null))
            try{
                val response = repository.placeOrder(userId,custId,isDist,address,lat,lng)
                if(response.isSuccessful){
                    resultPlaceOrder.postValue(Resource.success(response.body()))
                } else{
                    resultPlaceOrder.postValue(Resource.error(response.message(), null))
                }
            }catch (exception:Exception){
                resultPlaceOrder.postValue(Resource.error(exception.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The ?. skips the cancel when placeOrder was never called.
        job?.cancel()
    }

}
