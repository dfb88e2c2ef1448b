/*
 * Records orders into local SQLite tables while the device is offline. onCreate fills the
 * order-type spinner, the area and route spinners and the product suggestions. Choosing an area
 * reloads its routes, and choosing a route, or an area with no routes, reloads the shop
 * suggestions through setFilteredList. Each pick is turned into an id kept in the selected fields:
 * the chosen name's position in a name list is matched against a parallel list of result objects.
 * addOrder reads those fields plus the user and distributor ids from SharedPrefManager, validates
 * them, and writes one row through OrderDbHelper.
 */
package com.example.boringproject.ui.offline_mode

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.boringproject.R
import com.example.boringproject.data.model.AddVisitResult
import com.example.boringproject.data.model.ProductResult
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.CustomerDbHelper
import com.example.boringproject.data.sqlite.OrderDbHelper
import com.example.boringproject.data.sqlite.ProductDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.databinding.ActivityOfflineAddOrderBinding
import com.example.boringproject.utils.SharedPrefManager

class OfflineAddOrder : AppCompatActivity() {
    lateinit var binding: ActivityOfflineAddOrderBinding

    /**
     * Labels for the order-type spinner; their order decides the stored code, with position 0
     * meaning retail.
     */
    var typeList = ArrayList<String>()

    /**
     * allShopList and shopList are filled in the same order by every method that fills them, so
     * shopList[i] is the name of allShopList[i]; the shop click handler relies on this.
     */
    var allShopList = ArrayList<AddVisitResult>()
    var shopList = arrayListOf<String>()

    /**
     * Same parallel layout as the shop lists: productList[i] names allProductList[i].
     */
    var allProductList = arrayListOf<ProductResult>()
    var productList = arrayListOf<String>()

    /**
     * Ids picked in the form, with an empty string meaning nothing is picked yet; addOrder rejects
     * any that are still empty.
     */
    var selectedShop = ""
    var selectedProduct = ""
    var selectedType = ""

    /**
     * selectedArea holds the area id as text and selectedRoute holds the route id; both are passed
     * to the customer filter.
     */
    var selectedArea: String = ""
    var selectedAreaName: String = ""
    var selectedRoute: String = ""
    var selectedRouteName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineAddOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the navigation icon
        binding.tbAddOrder.setNavigationIcon(R.drawable.v_back_arrow)

        binding.tbAddOrder.setNavigationOnClickListener {
            finish()
        }

        setupTypeList()
        setupAreaRoute()
        setupShopsAndProductsFromDb()

        binding.btnPlaceOrder.setOnClickListener {
            addOrder()
        }

        // Maps the chosen suggestion back to its customer id by finding the text in shopList and
        // reading the same index in allShopList; picking the third name gives index 2 and
        // allShopList[2].customerId.
        binding.actShops.setOnItemClickListener { adapterView, view, position, l ->
            selectedShop =
                allShopList[shopList.indexOf(binding.actShops.text.toString())].customerId
        }

        // Same lookup for products: the text's index in productList selects the productId in
        // allProductList.
        binding.actProducts.setOnItemClickListener { adapterView, view, position, l ->
            selectedProduct =
                allProductList[productList.indexOf(binding.actProducts.text.toString())].productId
        }
    }

    private fun setupTypeList() {
        typeList.add("Retail Order")
        typeList.add("Wholesale Order")

        // Set up the ArrayAdapter
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, typeList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnOrderType.adapter = adapter

        // Handle the item selection
        binding.spnOrderType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 ("Retail Order") stores "R" and position 1 ("Wholesale Order") stores
                // "W", which is the code written with the order.
                selectedType = if (position == 0) {
                    "R"
                } else {
                    "W"
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
    }

    private fun addOrder() {

        val manager = SharedPrefManager.getInstance(this.applicationContext)
        // Missing ids fall back to an empty string, so the checks below treat an absent value like
        // a blank one.
        val userId = manager.userId ?: ""
        val distId = manager.distId ?: ""
        val qty = binding.edtQty.text.toString().trim()

        if (userId.isEmpty()) {
            Toast.makeText(this.applicationContext, "User ID not found !!!", Toast.LENGTH_SHORT)
                .show()
            return
        } else if (distId.isEmpty()) {
            Toast.makeText(
                this.applicationContext, "Distributor ID not found !!!", Toast.LENGTH_SHORT
            ).show()
            return
        } else if (selectedType.isEmpty() || selectedShop.isEmpty() || selectedProduct.isEmpty() || qty.isEmpty() || qty.toIntOrNull() == null) {
            Toast.makeText(
                this.applicationContext, "Please fill all details !!!", Toast.LENGTH_SHORT
            ).show()
        } else {
            // Shop and product ids are kept as strings, so they are converted back to Int for the
            // insert, while userId and distId are passed as text.
            val ins =
                OrderDbHelper(this).addOrder(
                    selectedShop.toInt(), selectedProduct.toInt(), qty.toInt(),
                    userId, selectedType, distId
                )
            // -1L is treated as a failed insert. On success only the product and quantity are
            // cleared, so the shop, area, route and type stay set for another entry at the same
            // shop.
            if (ins != -1L) {
                binding.actProducts.text.clear()
                selectedProduct = ""
                binding.edtQty.text.clear()
                Toast.makeText(
                    this.applicationContext, "Order saved to local db!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setupAreaRoute() {
        val areaDb = AreaDbHelper(this.applicationContext)
        val areaCount = areaDb.count
        val areaList = areaDb.allAreas

        val areaNameList = arrayListOf<String>()

        val routeDb = RouteDbHelper(this.applicationContext)
        val routeCount = routeDb.count
        var routeList = arrayListOf<RouteDbHelper.Route>()

        val routeNameList = arrayListOf<String>()

        // With an empty area table no spinner listeners are attached and the user is asked to run
        // the daily update, so no shops get loaded.
        if (areaCount > 0) {
            // Set up the ArrayAdapter
            for (i in areaList) {
                areaNameList.add(i.areaName)
            }
            val adapter =
                ArrayAdapter(this.applicationContext, android.R.layout.simple_spinner_item, areaNameList)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spnArea.adapter = adapter

            // Restore the saved area and route
            val a = SharedPrefManager.getInstance(this.applicationContext).areaName
            val r = SharedPrefManager.getInstance(this.applicationContext).routeName

            binding.spnArea.setSelection(areaNameList.indexOf(a))
            binding.spnArea.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // areaNameList was built in areaList order, so the position maps straight to
                    // the area; position 1, for example, reads areaList[1].
                    val ind = areaNameList.indexOf(areaNameList[position])
                    selectedArea = areaList[ind].areaId.toString()
                    selectedAreaName = areaList[ind].areaName

                    // The same routeNameList object backs the previous adapter, so it is emptied
                    // in place before a new adapter is attached. routeList is replaced here and
                    // read later by the route listener, so a route pick uses the routes of the
                    // current area.
                    routeNameList.clear()
                    routeList = routeDb.getRoutesById(areaList[ind].areaId)
                    // Names are copied for as many routes as getCountById reports for this area.
                    for (k in 0 until routeDb.getCountById(areaList[ind].areaId)) {
                        routeNameList.add(routeList[k].routeName)
                    }

                    val rAdapter =
                        ArrayAdapter(
                            this@OfflineAddOrder.applicationContext,
                            android.R.layout.simple_spinner_item,
                            routeNameList
                        )
                    rAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spnRoute.adapter = rAdapter
                    // An area with no routes fires no route selection, so its shops load here.
                    if (routeNameList.isEmpty()) setFilteredList(selectedArea, "")

                    binding.spnRoute.setSelection(routeNameList.indexOf(r))
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    // Do nothing
                }
            }

            binding.spnRoute.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Reads routeList as last replaced by the area listener, then combines the
                    // route id with selectedArea to filter the shops.
                    val ind = routeNameList.indexOf(routeNameList[position])
                    selectedRoute = routeList[ind].routeId
                    selectedRouteName = routeList[ind].routeName

                    setFilteredList(selectedArea, selectedRoute)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            }
        } else {
            Toast.makeText(this.applicationContext, "Please Daily Update!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Loads the shop suggestions for one area and route; route is an empty string when the area
     * has no routes.
     */
    private fun setFilteredList(area: String, route: String) {
        val db = CustomerDbHelper(this)
        val customerList = db.getFilteredList(area, route)

        // The previous shop may not belong to the new area or route, so both its id and the typed
        // text are cleared.
        selectedShop = ""
        binding.actShops.text.clear()

        shopList.clear()
        allShopList.clear()

        for (cust in customerList) {
            // Customer ids are stored as strings so the shop click handler can put them straight
            // into selectedShop.
            allShopList.add(AddVisitResult(cust.custId.toString(), cust.shopName))
        }

        if (allShopList.isNotEmpty()){
            for (s in allShopList) {
                shopList.add(s.customerName)
            }
        } else {
            Toast.makeText(
                this.applicationContext, "Offline shop list is also empty!",
                Toast.LENGTH_SHORT
            ).show()
        }

        val tvAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, shopList)
        binding.actShops.setAdapter(tvAdapter)
        // A threshold of 1 shows suggestions after the first typed character.
        binding.actShops.threshold = 1
    }

    private fun setupShopsAndProductsFromDb() {
        setProducts()
    }

    /**
     * Unlike shops, products are not filtered by area or route: everything returned by allProducts
     * is offered.
     */
    private fun setProducts() {
        val db = ProductDbHelper(this)
        // This local val shadows the field, which is why the field is written as this.productList
        // below.
        val productList = db.allProducts

        this.productList.clear()
        allProductList.clear()

        for (product in productList) {
            allProductList.add(ProductResult(product.productId.toString(), product.productName))
        }

        if (allProductList.isNotEmpty()){
            for (s in allProductList) {
                this.productList.add(s.productName)
            }
        }

        val tvAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, this.productList)
        binding.actProducts.setAdapter(tvAdapter)
        binding.actProducts.threshold = 1
    }

    /**
     * Fills the shop suggestions from the whole customer table with no area or route filter, using
     * the same parallel-list layout as setFilteredList.
     */
    private fun setShops() {
        val db = CustomerDbHelper(this)
        val customerList = db.allCustomers

        shopList.clear()
        allShopList.clear()

        for (cust in customerList) {
            allShopList.add(AddVisitResult(cust.custId.toString(), cust.shopName))
        }

        if (allShopList.isNotEmpty()){
            for (s in allShopList) {
                shopList.add(s.customerName)
            }
        } else {
            Toast.makeText(
                this.applicationContext, "Offline shop list is also empty!",
                Toast.LENGTH_SHORT
            ).show()
        }

        val tvAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, shopList)
        binding.actShops.setAdapter(tvAdapter)
        binding.actShops.threshold = 1
    }
}
