/*
 * Records a shop visit or a shop order into a local SQLite store without needing the network. On
 * creation it fills the order-type spinner, the area and route spinners and the product
 * autocomplete from local database helpers. The visit/order switch sets `event` and changes which
 * inputs are shown; order mode also asks for a distributor, which is stored in shared preferences.
 * Picker callbacks write into the `selected*` fields, and `saveShopOffline` reads these with the
 * text inputs, checks them and passes them to `OfflineShopDb.insertShop`. Location updates run
 * from `onStart` to `onDestroy` and keep `lat`/`lng` current.
 */
package com.example.boringproject.ui.offline_mode

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.example.boringproject.R
import com.example.boringproject.data.model.ProductResult
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.DistributorDbHelper
import com.example.boringproject.data.sqlite.OfflineShopDb
import com.example.boringproject.data.sqlite.ProductDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.databinding.ActivityAddBinding
import com.example.boringproject.utils.LocationHelper
import com.example.boringproject.utils.SharedPrefManager

import java.util.Calendar
import java.util.Locale

class AddActivity : AppCompatActivity(),LocationHelper.LocationListener {
    lateinit var binding: ActivityAddBinding
    /**
     * Last received latitude and longitude, written only by onLocationReceived; both stay 0.0
     * until the first fix arrives.
     */
    var lat : Double = 0.0
    var lng : Double = 0.0

     private var geocoder: Geocoder? = null
     /**
      * Area and route ids and names filled by the spinner listeners in setAreaRoute; they stay
      * empty when there are no areas, and saveShopOffline then rejects the form.
      */
     var selectedArea = ""
    var selectedAreaName = ""
     var selectedRoute = ""
    var selectedRouteName = ""
     /**
      * Holds "R" or "W" from the order-type spinner, or empty before any selection.
      */
     var selectedType = ""
     /**
      * Product id taken from allProductList for the name chosen in actProducts.
      */
     var selectedProduct = ""
     var userId = ""
     var userLevel = ""
     /**
      * productList holds display names in the same order as allProductList, so an index in one
      * finds the matching product in the other.
      */
     var productList = ArrayList<String>()
     var allProductList = ArrayList<ProductResult>()
     var typeList = ArrayList<String>()
     /**
      * Either "visit" or "order", set by showVisit or showOrder; saveShopOffline uses it to choose
      * which fields are required and stored.
      */
     var event = ""
    private lateinit var locationHelper: LocationHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbAddShop.setNavigationIcon(R.drawable.v_back_arrow)

        binding.tbAddShop.setNavigationOnClickListener {
            finish()
        }

        // The user id and level are read once here and turned into strings from the shared
        // preferences singleton.
        userId = SharedPrefManager.getInstance(applicationContext).userId.toString()
        userLevel = SharedPrefManager.getInstance(applicationContext).userLevel.toString()

        geocoder = Geocoder(this, Locale.getDefault()) // Initialize Geocoder
        locationHelper = LocationHelper(this, this)




        // The pickers are filled before any listeners below can fire, so their lists are ready
        // when a selection arrives.
        setType()
        setAreaRoute()
        addShopProductFromDb()

        binding.btnShopSubmit.setOnClickListener {
            saveShopOffline()
        }
        // With no key listener the field cannot be typed into, so a date can only come from the
        // picker.
        binding.edtNxtVisit.keyListener = null // disables keyboard

        // Focus covers the first tap on the field, and the click listener covers later taps once
        // it already has focus; both open the same picker.
        binding.edtNxtVisit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDatePicker()
            }
        }

        binding.edtNxtVisit.setOnClickListener {
            showDatePicker()
        }


        // The starting layout follows the switch's initial state, so event is always set before
        // the user can submit.
        if (binding.switchVisitOrder.isChecked) {
            showOrder()
        } else {
            showVisit()
        }

        binding.switchVisitOrder.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                showOrder()
            } else {
              showVisit()
            }
        }

        binding.actProducts.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                val id = productList.indexOf(binding.actProducts.text.toString())
                selectedProduct = allProductList[id].productId
                val pName = allProductList[id].productId

            }

    }

    /**
     * Visit mode needs feedback and a next-visit date, so those are shown and the order inputs are
     * hidden.
     */
    private fun showVisit() {
        event = "visit"
        binding.edtFeeback.visibility = View.VISIBLE
        binding.edtNxtVisit.visibility = View.VISIBLE
        binding.edtFeeback.visibility = View.VISIBLE

        binding.spnOrderType.visibility = View.GONE
        binding.actProducts.visibility = View.GONE
        binding.edtQty.visibility = View.GONE
    }

    /**
     * Each time order mode is chosen, the distributor dialog opens again before the order inputs
     * are shown.
     */
    private fun showOrder() {
        event = "order"
        openDistributorDialog()
        binding.edtFeeback.visibility = View.GONE
        binding.edtNxtVisit.visibility = View.GONE
        binding.edtFeeback.visibility = View.GONE

        binding.spnOrderType.visibility = View.VISIBLE
        binding.actProducts.visibility = View.VISIBLE
        binding.edtQty.visibility = View.VISIBLE
    }

    /**
     * The spinner positions follow the order of typeList, so position 0 gives "R" and every other
     * position gives "W".
     */
    private fun setType() {
        typeList.add("Retail Order")
        typeList.add("Wholesale Order")

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, typeList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnOrderType.adapter = adapter

        binding.spnOrderType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                // First entry is retail, second is wholesale
                selectedType = if(position==0){"R"}else{"W"}


            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Rebuilds both product lists from ProductDbHelper, clearing them first so a repeated call
     * does not add duplicates, then binds the names to the autocomplete.
     */
    private fun addShopProductFromDb() {
        //product
        val pDbHelper = ProductDbHelper(this)
        val arrayList = pDbHelper.getAllProducts()
        productList.clear()
        allProductList.clear()

        for (data in arrayList) {
            // The product id is stored as a string, which is the form saveShopOffline passes to
            // insertShop.
            allProductList.add(ProductResult(data.productId.toString(), data.productName))
        }

        if (allProductList.isNotEmpty()) {
            for (data in allProductList) {
                productList.add(data.productName)
            }
        }

        val adapter =
            ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, productList)
        binding.actProducts.setAdapter(adapter)

        // Set the threshold to 1 so that suggestions show up after the first character is typed
        binding.actProducts.threshold = 1

    }

    /**
     * Checks the common fields first: shop name, owner, mobile, area and route must all be
     * non-empty. Then it checks only the fields for the current event. Shop and owner names are
     * trimmed and upper-cased, so " abc " is stored as "ABC".
     */
    private fun saveShopOffline() {
        binding.pbAddShopp.visibility = View.VISIBLE

        val shopName = binding.edtShop.text.trim().toString().uppercase()
        val owner = binding.edtOwner.text.trim().toString().uppercase()
        val mobile = binding.edtMobile.text.trim().toString()
        val area = selectedArea
        val route = selectedRoute
        val areaName = selectedAreaName
        val routeName = selectedRouteName
        val visitOrder = event
        val feedback = binding.edtFeeback.text.trim().toString()
        val nextDate = binding.edtNxtVisit.text.trim().toString()
        val orderType = selectedType
        val productId = selectedProduct
        val qty = binding.edtQty.text.trim().toString()

        val shopDbHelper = OfflineShopDb(applicationContext)



        if (shopName.isNotEmpty()&&owner.isNotEmpty()&&mobile.isNotEmpty()&&area.isNotEmpty()&&route.isNotEmpty()){
            binding.pbAddShopp.visibility = View.GONE

            if (visitOrder == "visit"){
                if (feedback.isNotEmpty()&&nextDate.isNotEmpty()){
                    // A visit fills the feedback and date columns and passes empty strings for
                    // order type, product and quantity.
                    val result = shopDbHelper.insertShop(shopName,owner,mobile,area,route,areaName,routeName,visitOrder,feedback,nextDate,"","","")

                    // A result of -1 counts as a failed insert. On success the screen closes and
                    // OfflineAddShopActivity is started.
                    if (result != -1L){
                        Toast.makeText(applicationContext, "Visit saved offline!", Toast.LENGTH_SHORT).show()
                        binding.edtOwner.text.clear()
                        binding.edtMobile.text.clear()

                        finish()
                        val intent = Intent(applicationContext, OfflineAddShopActivity::class.java)
                        startActivity(intent)

                    } else{
                        Toast.makeText(applicationContext, "Failed to save visit!", Toast.LENGTH_SHORT).show()

                    }
                }else{
                    Toast.makeText(applicationContext, "Please fill visit details!", Toast.LENGTH_SHORT).show()

                }
            }

            if (visitOrder == "order"){
                if (orderType.isNotEmpty() && productId.isNotEmpty() && qty.isNotEmpty()) {
                // An order passes empty feedback and date, and fills order type, product id and
                // quantity instead.
                val result = shopDbHelper.insertShop(shopName, owner, mobile, area, route, areaName, routeName, visitOrder, "", "", orderType, productId, qty)

                if(result!=-1L){
                    Toast.makeText(applicationContext, "Order saved offline!", Toast.LENGTH_SHORT).show()
                    binding.edtOwner.text.clear()
                    binding.edtMobile.text.clear()

                    finish()
                    val intent = Intent(applicationContext, OfflineAddShopActivity::class.java)
                    startActivity(intent)
                } else{
                    Toast.makeText(applicationContext, "Failed to save order!", Toast.LENGTH_SHORT).show()

                }
                }else {
                    Toast.makeText(applicationContext, "Please fill order details!", Toast.LENGTH_SHORT).show()


                }
            }
        } else{
            binding.pbAddShopp.visibility = View.GONE

            Toast.makeText(applicationContext, "Please fill all details!", Toast.LENGTH_SHORT).show()
        }





        }


    /**
     * Builds a dialog with a spinner of distributors from DistributorDbHelper. The chosen id and
     * name are kept in local variables that the submit button reads.
     */
    private fun openDistributorDialog() {
        val oDbHelper = DistributorDbHelper(applicationContext)
        val distributorList = oDbHelper.getAllDistributors()


        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.layout_distributer_list, null)
        val spnDistributor = view.findViewById<Spinner>(R.id.spn_distributor)
        val button = view.findViewById<Button>(R.id.btn_submit_dist)
        var selectedDistributor = ""
        var selectedDistributorName = ""
        builder.setView(view)


        val alertDialog = builder.create()
        alertDialog.show()

        // accList mirrors distributorList by index, so a spinner position maps straight to a
        // distributor record.
        val accList = ArrayList<String>()
        for (data in distributorList) {
            accList.add(data.distributorName)
        }

        if (spnDistributor != null) {
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, accList)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spnDistributor?.adapter = adapter

            spnDistributor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Handle the selected item here
                    val index = accList.indexOf(accList[position])

                    val x = distributorList[index].distributorId.toString()
                    val y = distributorList[index].distributorName
                    selectedDistributor = x
                    selectedDistributorName = y
                }

                override fun onNothingSelected(p0: AdapterView<*>) {

                }

        }
    }

    // The dialog only closes after a distributor has been chosen and saved. If the list is empty
    // nothing can be chosen, so pressing the button only shows the toast.
    button.setOnClickListener {
        if (selectedDistributor.isNotEmpty()) {
            SharedPrefManager.getInstance(applicationContext)
                .saveDistributor(selectedDistributor,selectedDistributorName)
            alertDialog.dismiss()
        } else {
            Toast.makeText(this, "Please select distributor", Toast.LENGTH_LONG).show()
        }
    }
}

    /**
     * Fills the area spinner when the area table has rows. Choosing an area reloads that area's
     * routes into the route spinner, so the route list always belongs to the current area.
     */
    private fun setAreaRoute() {

        val aDbHelper = AreaDbHelper(applicationContext)
        val count = aDbHelper.getCount()
        val areaList = aDbHelper.getAllAreas()
        val accListArea = ArrayList<String>()

        val rDbHelper = RouteDbHelper(applicationContext)
        rDbHelper.getCount()
        // Replaced on each area selection; the route listener reads it by the same index as
        // accListRouteName.
        var accListRoute = ArrayList<RouteDbHelper.Route>()
        val accListRouteName = ArrayList<String>()


        if (count>0){
            for (data in areaList){
                accListArea.add(data.areaName)
            }

            val adapter = ArrayAdapter(
                applicationContext,
                android.R.layout.simple_spinner_item, accListArea
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spnArea?.adapter = adapter

            binding.spnArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Handle the selected item here
                    val index = accListArea.indexOf(accListArea[position])

                    val x = areaList[index].areaId
                    val y = areaList[index].areaName
                    selectedArea = x.toString()
                    selectedAreaName = y.toString()

                    accListRouteName.clear()
                    // Routes are loaded for the selected area id, and getCountById sets how many
                    // route names are copied into the spinner list.
                    accListRoute = rDbHelper.getRoutesById(x)

                    val rCountById = rDbHelper.getCountById(x)
                    for (y in 0..<rCountById){
                        accListRouteName.add(accListRoute[y].routeName)

                    }

                    // The first route becomes the default, so a route is set even if the user
                    // never touches the route spinner; an area with no routes leaves it empty.
                    selectedRoute = if (accListRouteName.isNotEmpty()) accListRoute[0].routeId else ""
                    selectedRouteName = if (accListRouteName.isNotEmpty()) accListRoute[0].routeName else ""

                    // A new adapter is built for each area so the route spinner shows only the
                    // routes of that area.
                    val adapter1 = ArrayAdapter(
                        applicationContext,
                        android.R.layout.simple_spinner_item, accListRouteName
                    )
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spnRoute?.adapter = adapter1



                }

                override fun onNothingSelected(p0: AdapterView<*>) {

                }

            }
            // Maps the route spinner position back into accListRoute, which is the list last
            // loaded by the area listener.
            binding.spnRoute.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // Handle the selected item here
                    val index = accListRouteName.indexOf(accListRouteName[position])

                    val x = accListRoute[index].routeId
                    val y = accListRoute[index].routeName
                    selectedRoute = x
                    selectedRouteName = y
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }

        } else {
            // No areas are stored locally yet, so the area and route pickers stay empty.
            Toast.makeText(applicationContext, "Please Daily Update!", Toast.LENGTH_SHORT).show()
        }

    }

    private fun isGPSEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Returns false when there is no active network or it has no capabilities, and true only if
     * the network reports internet capability.
     */
    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val netCap = connectivityManager.getNetworkCapabilities(network)
        return netCap?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    /**
     * Location updates start in onStart and stop only in onDestroy, so lat and lng keep updating
     * while the activity is in the background.
     */
    override fun onStart() {
        super.onStart()
        locationHelper.startLocationUpdates()
    }



    override fun onDestroy() {
        super.onDestroy()
        locationHelper.stopLocationUpdates()
    }

    override fun onLocationReceived(location: android.location.Location) {
        lat = location.latitude
        lng = location.longitude
    }

    /**
     * The picker opens on today's date. The month is zero-based, so it is shifted by one and
     * written without leading zeros: day 7 with month index 0 becomes "7-1-" followed by the year.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, selectedYear, selectedMonth, selectedDay ->
                val dateStr = "$selectedDay-${selectedMonth + 1}-$selectedYear"
                binding.edtNxtVisit.setText(dateStr)
            },
            year, month, day
        )
        datePickerDialog.show()
    }
    }
