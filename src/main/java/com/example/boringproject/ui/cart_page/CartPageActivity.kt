/*
 * Shows a customer's cart and lets the user clear it, delete single items or place an order
 * stamped with the device's current location. onCreate sets up the view binding, the view model
 * and the observers first. It then reads the shop and dist ids from the intent and the user id
 * from shared preferences, and requests the cart only when both the user and shop ids are present.
 * Each of the four view-model LiveData streams (fetch, place order, clear, remove item) toggles
 * the same progress bar, list and empty label. setData rebuilds the adapter and records cartSize,
 * which validateData checks before ordering.
 */
package com.example.boringproject.ui.cart_page

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.CartResponse
import com.example.boringproject.data.model.CartResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityCartPageBinding
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import unnamed.Resource

class CartPageActivity : AppCompatActivity() {
    lateinit var binding: ActivityCartPageBinding
    lateinit var viewModel: CartPageViewModel

    /**
     * Empty strings stand for "not provided"; the fetch and clear paths test these with isNotEmpty
     * rather than for null.
     */
    var userId = ""
    var isDist = ""
    var custId = ""

    /**
     * 0.0 means no location has been received yet; validateData refuses to order while either
     * coordinate is still 0.0.
     */
    var lat = 0.0
    var lng = 0.0

    /**
     * Item count of the last list passed to setData; validateData reads it to refuse ordering an
     * empty cart.
     */
    var cartSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBinding()
        setupViewModel()
        setupObserver()

        // Missing extras become empty strings, and with an empty shop id the cart is never
        // fetched.
        custId = intent?.getStringExtra("shop_id") ?: ""
        isDist = intent?.getStringExtra("dist_id") ?: ""
        userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""

        if (userId.isNotEmpty() && custId.isNotEmpty()) {
            viewModel.fetchCarts(userId, custId, isDist)
        }

        // Only userId is checked here, so custId is passed through even when it is empty.
        binding.btnClearCart.setOnClickListener {
            if (userId.isNotEmpty()) {
                viewModel.clearCarts(userId, custId)
            }
        }

        // The location is requested afresh on each tap; a null location does nothing and shows no
        // message, otherwise the coordinates are stored before validateData reads them.
        binding.btnConfirm.setOnClickListener {
            LocationUtils.getCurrentLocation(applicationContext) { location ->
                location?.let {
                    lat = location.latitude
                    lng = location.longitude

                    validateData()
                }
            }
        }
    }

    private fun setupBinding() {
        binding = ActivityCartPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupViewModel() {
        // A new repository is built on every creation, but ViewModelProvider hands back the
        // existing view model across configuration changes, so the factory is only used when none
        // exists yet.
        val mainRepository = MainRepository(RetrofitService.getInstance())
        viewModel = ViewModelProvider(
            this,
            CartPageViewModelFactory(mainRepository)
        )[CartPageViewModel::class.java]
    }

    private fun setupObserver() {
        // Cart fetch: LOADING shows only the spinner; SUCCESS with success true shows the list,
        // while a false flag toasts the server message, empties the adapter and shows the empty
        // label; ERROR hides all three views.
        viewModel.result.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.pbCart.visibility = View.VISIBLE
                    binding.rvCart.visibility = View.GONE
                    binding.tvEmptyCart.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    if (it.data?.success == true) {
                        binding.pbCart.visibility = View.GONE
                        binding.tvEmptyCart.visibility = View.GONE
                        binding.rvCart.visibility = View.VISIBLE

                        setData( it.data?.result)
                    } else {
                        // Calling toString on a null message yields the text "null".
                        Toast.makeText(
                            applicationContext,
                            it.data?.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()

                        setData(emptyList())

                        binding.pbCart.visibility = View.GONE
                        binding.tvEmptyCart.visibility = View.VISIBLE
                        binding.rvCart.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    binding.pbCart.visibility = View.GONE
                    binding.rvCart.visibility = View.GONE
                    binding.tvEmptyCart.visibility = View.GONE
                    Toast.makeText(applicationContext, "fetch cart error -> \n${it.message}", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }

        // After a successful order the cart is shown as empty locally without refetching; when the
        // server reports failure every view is hidden, leaving only the toast.
        viewModel.resultPlaceOrder.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.pbCart.visibility = View.VISIBLE
                    binding.tvEmptyCart.visibility = View.GONE
                    binding.rvCart.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    // Toasted for both successful and failed responses.
                    Toast.makeText(applicationContext, it.data?.message, Toast.LENGTH_SHORT)
                        .show()

                    if (it.data?.success == true) {
                        binding.pbCart.visibility = View.GONE
                        binding.tvEmptyCart.visibility = View.VISIBLE
                        binding.rvCart.visibility = View.GONE

                        setData(emptyList())
                    } else {
                        binding.pbCart.visibility = View.GONE
                        binding.tvEmptyCart.visibility = View.GONE
                        binding.rvCart.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    binding.pbCart.visibility = View.GONE
                    binding.tvEmptyCart.visibility = View.GONE
                    binding.rvCart.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        "place order error -> \n${it.message}",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                else -> {}
            }
        }

        // A successful clear empties the adapter locally and shows the empty label; only failures
        // toast the server message.
        viewModel.resultClearCart.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.pbCart.visibility = View.VISIBLE
                    binding.tvEmptyCart.visibility = View.GONE
                    binding.rvCart.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    if (it.data?.success == true) {
                        binding.pbCart.visibility = View.GONE
                        binding.tvEmptyCart.visibility = View.VISIBLE
                        binding.rvCart.visibility = View.GONE

                        setData(emptyList())
                    } else {
                        Toast.makeText(applicationContext, it.data?.message, Toast.LENGTH_SHORT)
                            .show()

                        binding.pbCart.visibility = View.GONE
                        binding.tvEmptyCart.visibility = View.GONE
                        binding.rvCart.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    binding.pbCart.visibility = View.GONE
                    binding.tvEmptyCart.visibility = View.GONE
                    binding.rvCart.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        "clear cart error -> \n${it.message}",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                else -> {}
            }
        }

        // On success the server's returned list replaces the adapter; on a failed response the
        // list stays visible with its previous adapter.
        viewModel.resultRemoveCartItem.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.pbCart.visibility = View.VISIBLE
                    binding.tvEmptyCart.visibility = View.GONE
                    binding.rvCart.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    if (it.data?.success == true) {
                        binding.pbCart.visibility = View.GONE
                        binding.tvEmptyCart.visibility = View.GONE
                        binding.rvCart.visibility = View.VISIBLE

                        setData(it.data?.result)
                    } else {
                        binding.pbCart.visibility = View.GONE
                        binding.tvEmptyCart.visibility = View.GONE
                        binding.rvCart.visibility = View.VISIBLE

                        Toast.makeText(
                            applicationContext,
                            it.data?.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                Status.ERROR -> {
                    binding.pbCart.visibility = View.GONE
                    binding.tvEmptyCart.visibility = View.GONE
                    binding.rvCart.visibility = View.GONE
                    Toast.makeText(applicationContext, "fetch cart error -> \n${it.message}", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }
    }

    /**
     * Checks run in order: cart size first, then location. Example: cartSize 3, lat 12.9, lng 0.0
     * gives the "Please wait" toast and no order is placed.
     */
    internal fun validateData() {
        if (cartSize == 0) {
            Toast.makeText(applicationContext, "Nothing to place!!!", Toast.LENGTH_SHORT).show()
            return
        }

        if (lat == 0.0 || lng == 0.0) {
            Toast.makeText(applicationContext, "Please wait while getting location!!!", Toast.LENGTH_SHORT).show()
            return
        }

        // The coordinates are later sent as Double.toString text, for example 12.97 becomes
        // "12.97".
        val address = LocationUtils.getAddressFromLocation(applicationContext, lat, lng)

        viewModel.placeOrder(userId, custId, isDist, address, lat.toString(), lng.toString())
    }

    private fun setData(data: List<CartResult>?) {
        // A null list counts as zero items, which blocks ordering.
        cartSize = data?.size ?: 0

        // A null list gives a null adapter, which empties the RecyclerView; a new adapter and
        // layout manager are created on every call, so the scroll position is not kept.
        val adapter = data?.let { CartPageAdapter(it, viewModel, userId, custId) }
        binding.rvCart.layoutManager = LinearLayoutManager(this)
        binding.rvCart.adapter = adapter
    }
}
