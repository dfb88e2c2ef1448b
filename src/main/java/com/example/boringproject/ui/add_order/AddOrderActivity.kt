/*
 * Android screen where a user picks a product from a server-loaded autocomplete list, chooses an
 * order type from a spinner and enters a quantity, then submits the order through
 * AddOrderViewModel. onCreate wires the binding, view model, observers and spinner before
 * requesting products, so the observer is already attached when the product result arrives.
 * Products are kept as two parallel lists: names feed the dropdown adapter, and full records
 * supply ids; setProducts refills both together. addOrder checks internet, GPS, shop id, user id
 * and form fields in that order, stopping with a toast at the first failure. A separate button
 * opens the cart page, also gated on GPS.
 */
package com.example.boringproject.ui.add_order

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.ProductResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityAddOrderBinding
import com.example.boringproject.ui.cart_page.CartPageActivity
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import unnamed.Resource

class AddOrderActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddOrderBinding
    lateinit var viewModel: AddOrderViewModel

    /**
     * Parallel to productList: productList[i] is the name of allProductList[i], and both are
     * rebuilt only in setProducts, so an index found in one is valid in the other.
     */
    var allProductList = ArrayList<ProductResult>()
    var productList: ArrayList<String> = arrayListOf()
    var typeList: ArrayList<String> = arrayListOf()
    var checkedItem = 0
    /**
     * Holds a productId, not a name; an empty value means there is no usable pick and blocks
     * submission.
     */
    var selectedProduct = ""
    var selectedType = ""
    /**
     * Read from the "is_dealer" extra, but forwarded as "dist_id" to the cart page and as the last
     * argument of saveOrder.
     */
    var isDist = ""
    var shopId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupViewModel()
        setupObserver()
        setupTypeList()
        viewModel.getProducts()

        // Missing extras become empty strings; an empty shopId later stops addOrder before any
        // request.
        isDist = intent?.getStringExtra("is_dealer") ?: ""
        shopId = intent?.getStringExtra("shop_id") ?: ""

        binding.btnPlace.setOnClickListener {
            if (isGPSEnabled(applicationContext)) {
                val intent = Intent(applicationContext, CartPageActivity::class.java)
                intent.putExtra("shop_id", shopId)
                intent.putExtra("dist_id", isDist)
                startActivity(intent)
            } else {
                Toast.makeText(applicationContext, "Please enable GPS!", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnPlaceOrder.setOnClickListener {
            addOrder()
        }

        binding.actProducts.setOnItemClickListener { parent, view, position, id ->
            val index = productList.indexOf(binding.actProducts.text.toString())
            // The chosen text is looked up by name, so with duplicate product names indexOf
            // returns the first match and that product's id is stored.
            selectedProduct = allProductList[index].productId
        }
    }

    private fun setupBinding() {
        binding = ActivityAddOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbAddOrder.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAddOrder.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProvider(
                this,
                AddOrderViewModelFactory(MainRepository(RetrofitService.getInstance()))
            ).get(
                AddOrderViewModel::class.java
            )
    }

    private fun setupObserver() {

        // Only SUCCESS is handled for products; loading and error states leave the current
        // dropdown unchanged.
        viewModel.resultProduct.observe(this, {
            when (it.status) {
                Status.SUCCESS -> setProducts(it.data)
                else -> {
                }
            }
        })

        viewModel.resultAddOrder.observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbAddOrder.visibility = View.GONE
                    Toast.makeText(applicationContext, it.data?.message.toString(), Toast.LENGTH_SHORT).show()

                    // Fields are cleared only when the server reports success; selectedProduct
                    // keeps its old id, but the next addOrder finds empty text at index -1 and
                    // resets it.
                    if (it.data?.success == true) {
                        binding.actProducts.text.clear()
                        binding.edtQty.text.clear()
                    }
                }
                Status.LOADING -> {
                    binding.pbAddOrder.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.pbAddOrder.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        "add order error -> \n" + it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                }
            }
        })
    }

    private fun setupTypeList() {
        typeList.add("Retail Order")
        typeList.add("Wholesale Order")

        val dataAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, typeList)

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spnOrderType.adapter = dataAdapter

        binding.spnOrderType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 maps to "R" and any other position to "W", matching the order in
                // which the two labels were added.
                selectedType = if (position == 0) "R"
                else "W"
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Both lists are cleared first, so null data leaves an empty dropdown instead of stale
     * entries.
     */
    private fun setProducts(data: List<ProductResult>?) {
        productList.clear()
        allProductList.clear()
        if (data != null) {
            allProductList.addAll(data)
        }
        if (data != null) {
            for (item in data) {
                productList.add(item.productName)
            }
        }
        val shopAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line, productList
        )
        //setting adapter to your edit text
        binding.actProducts.setAdapter(shopAdapter)
        //define threshold, this will start working from first character
        binding.actProducts.threshold = 1
    }

    private fun addOrder() {
        if (!isInternetConnected(applicationContext)) {
            Toast.makeText(applicationContext, "Please connect to internet !!!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (!isGPSEnabled(applicationContext)) {
            Toast.makeText(applicationContext, "Please connect to GPS !!!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (shopId.isEmpty()) {
            Toast.makeText(applicationContext, "Shop ID not found !!!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        if (userId.isEmpty()) {
            Toast.makeText(applicationContext, "User ID not found !!!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        val qty = binding.edtQty.text.toString()

        // selectedProduct is set only when a suggestion is picked from the dropdown; a previous pick
        // whose name no longer matches the typed text is discarded.
        val index = productList.indexOf(binding.actProducts.text.toString())
        // For example, if "Soap" sits at index 2 and its id equals selectedProduct, the pick is
        // kept; editing the text to "Soa" gives -1 and clears it.
        if (index < 0 || allProductList[index].productId != selectedProduct) {
            selectedProduct = ""
        }
        if (selectedType.isEmpty() || selectedProduct.isEmpty() || qty.isEmpty()) {
            Toast.makeText(applicationContext, "Please fill all details !!!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        // The "dist_id" extra falls back to "1" when absent; isDist, from "is_dealer", is passed
        // separately as the last argument.
        viewModel.saveOrder(
            intent?.getStringExtra("dist_id") ?: "1",
            shopId,
            userId,
            selectedType,
            selectedProduct,
            qty,
            isDist
        )
    }

    private fun isGPSEnabled(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so network-based location alone does not count as
        // enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network getNetworkCapabilities returns null, which yields false; the
        // check reads the network's declared internet capability, not a confirmed connection.
        return networkInfo?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false
    }

}
