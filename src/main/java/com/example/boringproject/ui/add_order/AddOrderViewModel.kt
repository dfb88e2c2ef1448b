/*
 * Backs an order screen with two LiveData streams: one carries the product list fetched from the
 * repository, the other the outcome of adding an item to the cart. Each request first posts a
 * loading Resource, then success or error, from a coroutine in viewModelScope. Only the product
 * fetch's Job is kept, so onCleared cancels that one explicitly.
 */
package com.example.boringproject.ui.add_order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.boringproject.data.model.CartResponse
import com.example.boringproject.data.model.ProductResult
import com.example.boringproject.data.repository.MainRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.Resource

class AddOrderViewModel(val repository: MainRepository) : ViewModel() {

    /**
     * Holds only the latest getProducts coroutine; a second call overwrites it without cancelling
     * the first.
     */
    var job: Job? = null
    var resultProduct = MutableLiveData<Resource<List<ProductResult>>>()
    var resultAddOrder = MutableLiveData<Resource<CartResponse>>()

    fun getProducts() {

        resultProduct.postValue(Resource.loading(null))
        job = viewModelScope.launch {
            try {
                val productResult = repository.getProducts()
                if (productResult.isSuccessful) {
                    // A null body falls through to the elvis branch and posts the same error as a
                    // body whose success flag is false.
                    productResult.body()?.let { result ->
                        if (result.success) {
                            resultProduct.postValue(Resource.success(result.result))
                        } else {
                            resultProduct.postValue(Resource.error("No products found!", null))
                        }
                    } ?: resultProduct.postValue(Resource.error("No products found!", null))
                } else {
                    resultProduct.postValue(Resource.error(productResult.message(), null))
                }
            } catch (e: Exception) {
                // A network or parsing failure becomes an error Resource instead of crashing the
                // coroutine.
                resultProduct.postValue(Resource.error("GET data Exception: " + e.message, null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    fun saveOrder(distId : String, shopId : String, userId : String, selectedType : String,
                  selectedProduct : String, quantity : String, isDist : String) {
        viewModelScope.launch {
            resultAddOrder.postValue(Resource.loading(null))
            try {
                // The arguments go in the repository's order, which differs from this method's
                // parameter order.
                val addOrderResult = repository.addCart(
                    userId, quantity, selectedProduct, shopId, selectedType, distId, isDist)

                if (addOrderResult.isSuccessful) {
                    // The body is not null-checked here, so a successful Resource can carry null.
                    resultAddOrder.postValue(Resource.success(addOrderResult.body()))

                } else {
                    resultAddOrder.postValue(Resource.error(addOrderResult.message(), null))
                }
            } catch (e: Exception) {
                resultAddOrder.postValue(Resource.error(e.toString(), null))
            }
        }
    }
}
