/*
 * Edits an existing shop: it reads a shop id from the launching intent, asks the view model for
 * that shop's details, fills the form and the state, area and route spinners from them, and on
 * submit validates the fields and sends a multipart update. Fetched details flow from
 * resultShopDetail through setData into setupSpinners, which needs shopState, shopArea and
 * shopRoute set first. The spinner listeners write selectedState, selectedArea and selectedRoute,
 * and updateCustomer reads them. Location comes back from the map screen through onActivityResult,
 * which stores latt and lngg and fills address, city and pin from a geocoder lookup. A picked
 * image decides between the photo and no-photo update calls, and the result LiveData shows
 * progress, reports the server message and closes the screen on success.
 */
package com.example.boringproject.ui.edit_shop

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.CustomerDetailsResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.data.sqlite.StateDbHelper
import com.example.boringproject.databinding.ActivityEditShopBinding
import com.example.boringproject.ui.add_shop.ChooseMyLocationMapActivity
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Screen state lives in mutable fields shared between the observers, the spinner listeners, the
 * activity-result callbacks and updateCustomer, so the order in which those callbacks fire decides
 * what gets submitted.
 */
class EditShopActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditShopBinding
    lateinit var viewModel: EditShopViewModel
    /**
     * Set by openImageChooser as the camera output target and cleared on a cancelled result or
     * after a successful update; updateCustomer does not read it.
     */
    var selectedImageUri: Uri? = null
    /**
     * Set only by the content picker; when non-null at submit time, the update goes out with a
     * photo part, otherwise the no-photo call is used.
     */
    var imageUri: Uri? = null
    /**
     * latt and lngg come from the fetched shop details or from the map screen; both being exactly
     * 0.0 is treated as no location and blocks the update.
     */
    var latt: Double = 0.0
    var lngg: Double = 0.0
    var stateList = ArrayList<StateDbHelper.State>()
    var areaList = ArrayList<AreaDbHelper.Area>()
    var routeList = ArrayList<RouteDbHelper.Route>()
    /**
     * These hold ids as strings, written only by the spinner listeners; an empty value at submit
     * time stops the update with a toast.
     */
    var selectedState: String = ""
    var selectedArea: String = ""
    var selectedRoute: String = ""
    /**
     * Values from the fetched shop, used only to preselect spinners: shopState is matched against
     * state ids, while shopArea and shopRoute are matched against names.
     */
    var shopArea: String = ""
    var shopRoute: String = ""
    var shopState: String = ""
    /**
     * Filled from the "shop_id" intent extra; when it stays empty, no details are fetched and
     * updateCustomer refuses to send.
     */
    var shopId: String = ""

    /**
     * GetContent hands back null when the user leaves the picker without choosing; imageUri then
     * keeps any earlier pick and only a toast is shown.
     */
    private val contract = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        if (it != null) {
            imageUri = it
        } else {
            Toast.makeText(
                applicationContext, "Please take photo!", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * setupBinding runs first because both observers and every listener touch binding, and the
     * detail observer is attached before the fetch so the response reaches setData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupViewModel()
        setupObserver()

        intent?.apply {
            shopId = getStringExtra("shop_id") ?: ""
        }

        // Without an id, the form stays empty, and a submit stops at the shop-id check in
        // updateCustomer.
        if (shopId.isNotEmpty()) {
            viewModel.fetchShopDetails(shopId)
        }

        binding.btnChooseLocation.setOnClickListener {
            val intent = Intent(applicationContext, ChooseMyLocationMapActivity::class.java)
            // Request code 1 is the one onActivityResult checks before reading the Lat and Lon
            // extras from the map screen.
            startActivityIfNeeded(intent, 1)

        }

        binding.ivShopImage.setOnClickListener {
            // API level 33 and later skip the permission check; older levels go through
            // checkPermission before the picker opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                contract.launch("image/*")
            } else {
                if (checkPermission(applicationContext)) {
                    contract.launch("image/*")
                }
            }
        }

        binding.btnUpdateCustomer.setOnClickListener {
            updateCustomer()
        }

        // On SUCCESS, the server message is shown whether or not the success flag is set; missing
        // data counts as failure, and only a true flag clears the form and image state and closes
        // the screen.
        viewModel.result.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val isSuccess: Boolean = it.data?.success ?: false
                    binding.pbAddShopp.visibility = View.GONE
                    Toast.makeText(applicationContext, it.data?.message.toString(), Toast.LENGTH_SHORT)
                        .show()
                    if (isSuccess) {
                        binding.edtShop.text.clear()
                        binding.edtOwner.text.clear()
                        binding.edtMobile.text.clear()
                        binding.edtEmail.text.clear()
                        binding.edtAddress.text.clear()
                        binding.edtCity.text.clear()
                        binding.edtPin.text.clear()
                        selectedImageUri = null
                        imageUri = null
                        finish()
                    }
                }

                Status.LOADING -> {
                    binding.pbAddShopp.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    binding.pbAddShopp.visibility = View.GONE
                    Toast.makeText(
                        applicationContext, "update shop error -> \n" + it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Gathers the form and the selected spinner ids, runs the checks in a fixed order where the
     * first failure returns with a toast or a field error, then wraps every value as a text/plain
     * part. Email, gst, pan, food and bit are always sent empty and the distributor id is always
     * "0".
     */
    private fun updateCustomer() {
        val shopId = shopId
        val shopName = binding.edtShop.text.toString().trim()
        val ownerName = binding.edtOwner.text.toString().trim()
        val mobile = binding.edtMobile.text.toString().trim()
        val lat = latt.toString()
        val lng = lngg.toString()
        val address = binding.edtAddress.text.toString().trim()
        val city = binding.edtCity.text.toString().trim()
        val pin = binding.edtPin.text.toString().trim()
        val state = selectedState
        val area = selectedArea
        val route = selectedRoute
        // A null user id becomes empty here and is rejected further down, after all the form
        // checks.
        val addedBy =
            SharedPrefManager.getInstance(applicationContext).userId ?: ""
        val email = ""
        val gst = ""
        val pan = ""
        val food = ""
        val bit = ""
        val distId = "0"

//* if internet not connected
        if (!isInternetConnected(applicationContext)) {
            Toast.makeText(
                applicationContext,
                "Please connect to internet !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

//* if shop id is empty
        if (shopId.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Shop ID not found !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

//* if shop name is empty
        if (shopName.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Please enter shop name !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

//* if owner name is empty
        if (ownerName.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Please enter owner name !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

//* if mobile is empty or not 10 digits
        if (mobile.isEmpty() || mobile.length != 10) {
            Toast.makeText(
                applicationContext,
                "Mobile number must be of 10 digit !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

//* if location not set
        if (latt == 0.0 && lngg == 0.0) {
            Toast.makeText(
                applicationContext,
                "Location not found !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // These three fields are normally filled by picking a location, so each failure puts an
        // error on the field and shows no toast.
        if (address.isEmpty()) {
            binding.edtAddress.error = "Please choose location!"
            return
        }

        if (city.isEmpty()) {
            binding.edtCity.error = "Please choose location!"
            return
        }

        if (pin.isEmpty()) {
            binding.edtPin.error = "Please choose location!"
            return
        }

//* if state not select
        if (state.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Please select state!",
                Toast.LENGTH_SHORT
            ).show(); return
        }

//* if area or route not select
        if (area.isEmpty() || route.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Area or Route not found !!!",
                Toast.LENGTH_SHORT
            ).show(); return
        }

//* if user id is empty
        if (addedBy.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "User ID not found !!!",
                Toast.LENGTH_SHORT
            ).show(); return
        }


        // The address that is sent comes from LocationUtils for latt and lngg; the edited address
        // text only has to pass the emptiness check above.
        val calAddress = LocationUtils
            .getAddressFromLocation(applicationContext, latt, lngg)

        val shopIdRB = shopId.toRequestBody(
            "text/plain".toMediaType()
        )

        val shopNameRB = shopName.toRequestBody(
            "text/plain".toMediaType()
        )

        val ownerNameRB = ownerName.toRequestBody(
            "text/plain".toMediaType()
        )

        val mobileRB = mobile.toRequestBody(
            "text/plain".toMediaType()
        )

        val latRB = lat.toRequestBody(
            "text/plain".toMediaType()
        )

        val lngRB = lng.toRequestBody(
            "text/plain".toMediaType()
        )

        val addressRB = calAddress.toRequestBody(
            "text/plain".toMediaType()
        )

        val cityRB = city.toRequestBody(
            "text/plain".toMediaType()
        )

        val pinRB = pin.toRequestBody(
            "text/plain".toMediaType()
        )

        val stateRB = state.toRequestBody(
            "text/plain".toMediaType()
        )

        val areaRB = area.toRequestBody(
            "text/plain".toMediaType()
        )

        val routeRB = route.toRequestBody(
            "text/plain".toMediaType()
        )

        val addedByRB = addedBy.toRequestBody(
            "text/plain".toMediaType()
        )

        val distIdRB = distId.toRequestBody(
            "text/plain".toMediaType()
        )

        val emailRB = email.toRequestBody(
            "text/plain".toMediaType()
        )

        val bitRB = bit.toRequestBody(
            "text/plain".toMediaType()
        )

        val gstRB = gst.toRequestBody(
            "text/plain".toMediaType()
        )

        val panRB = pan.toRequestBody(
            "text/plain".toMediaType()
        )

        val foodRB = food.toRequestBody(
            "text/plain".toMediaType()
        )

        // The presence of a picked image is the only thing that decides which view model call is
        // made; every other part is the same in both calls.
        if (imageUri == null) {
            viewModel.updateShopWithoutPhoto(
                shopId = shopIdRB,
                shopName = shopNameRB,
                selectedDistributor = distIdRB,
                name = ownerNameRB,
                city = cityRB,
                zip = pinRB,
                state = stateRB,
                mobile = mobileRB,
                email = emailRB,
                address = addressRB,
                gst = gstRB,
                pan = panRB,
                foodNumber = foodRB,
                addedBy = addedByRB,
                lat = latRB,
                lng = lngRB,
                area = areaRB,
                route = routeRB,
                bit = bitRB,
            )
        } else {
            // Copy the picked image into a local file for upload
        val filesDir = applicationContext.filesDir
        // The file uses a fixed name in internal storage, so each upload overwrites the previous
        // copy; the form field name is "image".
        val imageFile = File(filesDir, "image.png")

        val inputStream = contentResolver.openInputStream(imageUri!!)
        val outputStream = FileOutputStream(imageFile)
        // use closes the output stream once copying ends, and the input stream is closed
        // separately on the next line.
        outputStream.use { inputStream?.copyTo(it) }
        inputStream?.close()

        val requestFile: RequestBody = imageFile.asRequestBody(
            "image/*".toMediaTypeOrNull()
        )
        val multipartImage = MultipartBody.Part.createFormData(
            "image",
            imageFile.name,
            requestFile
        )
        viewModel.updateShop(
            image = multipartImage,
            shopId = shopIdRB,
            shopName = shopNameRB,
            selectedDistributor = distIdRB,
            name = ownerNameRB,
            city = cityRB,
            zip = pinRB,
            state = stateRB,
            mobile = mobileRB,
            email = emailRB,
            address = addressRB,
            gst = gstRB,
            pan = panRB,
            foodNumber = foodRB,
            addedBy = addedByRB,
            lat = latRB,
            lng = lngRB,
            area = areaRB,
            route = routeRB,
            bit = bitRB,
        )
        }

    }

    /**
     * Inserts an empty MediaStore image row and asks the camera app to write its picture there,
     * under the same request code 1 that the map screen uses.
     */
    private fun openImageChooser() {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "title")
            put(MediaStore.Images.Media.DESCRIPTION, "description")
        }
        selectedImageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri)
        startActivityIfNeeded(cameraIntent, 1)
    }

    /**
     * Returns the geocoder's first match, or null when there is no match or the lookup throws; the
     * exception is only printed.
     */
    private fun getAddressFromLocation(
        context: Context, latitude: Double, longitude: Double
    ): Address? {
        val geocoder = Geocoder(context, Locale.getDefault())
        var address: Address? = null
        try {
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                address = addresses[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return address
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful map result carries "Lat" and "Lon" doubles; the fields are filled only when
        // the geocoder finds an address, while latt and lngg are stored either way.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val b = data?.extras
            if (b != null) {
                latt = b.getDouble("Lat")
                lngg = b.getDouble("Lon")
                val address = getAddressFromLocation(applicationContext, latt, lngg)
                if (address != null) {
                    val ress = address.getAddressLine(0)
                    val city = address.locality
                    val pincode = address.postalCode
                    println("City: $city")
                    println("Pincode: $pincode")
                    binding.edtAddress.setText(ress)
                    binding.edtCity.setText(city)
                    binding.edtPin.setText(pincode)
                } else {
                    println("Unable to find address for the given location.")
                }
            }
        }

        // Because the map screen and the camera both use request code 1, backing out of either one
        // reaches this branch and clears selectedImageUri.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            Toast
                .makeText(
                    applicationContext, "Please take photo!", Toast.LENGTH_SHORT
                )
                .show()
            selectedImageUri = null
        }
    }

    /**
     * Returns true only when both READ_EXTERNAL_STORAGE and CAMERA are already granted; otherwise
     * it requests three permissions under code 101 and returns false, so the picker is opened
     * later from onRequestPermissionsResult.
     */
    private fun checkPermission(context: Context): Boolean {
        val version = Build.VERSION.SDK_INT
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ), 101
        )

        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // The result array is empty when the request was cancelled
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                contract.launch("image/*")
            } else {
                Toast.makeText(
                    applicationContext, "Storage or Camera permission denied!", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * With no active network, getNetworkCapabilities yields null and the result is false;
     * otherwise the INTERNET capability alone decides.
     */
    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false
    }

    private fun setupBinding() {
        binding = ActivityEditShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbEditShop.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbEditShop.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * The view model comes from a factory over a MainRepository built on the shared Retrofit
     * service; ViewModelProvider returns the same instance across configuration changes.
     */
    private fun setupViewModel() {
        val service = RetrofitService.getInstance()
        val repo = MainRepository(service)
        viewModel = ViewModelProvider(
            this, EditShopViewModelFactory(repo)
        )[EditShopViewModel::class.java]
    }

    /**
     * Only a SUCCESS with a true flag fills the form; LOADING shows nothing, and a false flag or
     * an ERROR only shows a toast.
     */
    private fun setupObserver() {
        viewModel.resultShopDetail.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val isSuccess: Boolean = it.data?.success ?: false
                    if (isSuccess) {
                        val temp = it.data?.result
                        setData(temp)
                    } else {
                        Toast.makeText(
                            applicationContext,
                            it.data?.message.toString(),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                Status.LOADING -> {

                }

                Status.ERROR -> {
                    Toast.makeText(
                        applicationContext, "fetch shop error -> \n" + it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Only the first detail entry is used. Coordinates that are empty or null become 0.0, so a
     * shop saved without a location must get one picked before it can be updated; for example,
     * "12.97" becomes 12.97.
     */
    private fun setData(data: List<CustomerDetailsResult>?) {
        val temp = data?.get(0)
        binding.edtShop.setText(temp?.shopName)
        binding.edtOwner.setText(temp?.ownerName)
        binding.edtMobile.setText(temp?.shopMobile)
        latt = if (temp?.shopLat == "") 0.0 else temp?.shopLat?.toDouble() ?: 0.0
        lngg = if (temp?.shopLng == "") 0.0 else temp?.shopLng?.toDouble() ?: 0.0
        binding.edtAddress.setText(temp?.shopAddress)
        binding.edtCity.setText(temp?.shopCity)
        binding.edtPin.setText(temp?.shopZip)
        shopArea = temp?.shopArea ?: ""
        shopRoute = temp?.shopRoute ?: ""
        shopState = temp?.shopState ?: ""
        // Spinners are built only after the details arrive, so shopArea, shopRoute and shopState
        // are already set when their positions are looked up.
        setupSpinners()
    }

    /**
     * Loads states, areas and routes from the local SQLite helpers. The state spinner is always
     * built, but the area and route spinners are built only when at least one area is stored.
     */
    private fun setupSpinners() {
        val adbAll: AreaDbHelper = AreaDbHelper(this@EditShopActivity)
        val adbCount = adbAll.count
        areaList = adbAll.allAreas
        val areaNameList = ArrayList<String>()

        val rdb: RouteDbHelper = RouteDbHelper(this@EditShopActivity)
        val rdbCount = rdb.count
        val routeNameList = ArrayList<String>()

        // set state spinner and get selected state data...

        val sdb: StateDbHelper = StateDbHelper(this@EditShopActivity)
        val sdbCount = sdb.count
        stateList = sdb.allStates
        val stateNameList = ArrayList<String>()

        for (i in stateList) {
            stateNameList.add(i.stateName)
        }

        val stateAdp = ArrayAdapter(this, android.R.layout.simple_spinner_item, stateNameList)
        stateAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnState.adapter = stateAdp
        // The shop's stored state id is reselected; with no match the first entry stays.
        binding.spnState.setSelection(stateList.indexOfFirst { it.stateId.toString() == shopState }.coerceAtLeast(0))

        binding.spnState.onItemSelectedListener =
            (object : AdapterView.OnItemSelectedListener {
                // The spinner also calls this for its initial selection, which is how
                // selectedState gets a value when the user changes nothing. indexOf returns the
                // first matching name, so duplicate state names map to the first state's id.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val index = stateNameList.indexOf(stateNameList[position])
                    val stateId = stateList[index].stateId
                    val stateName = stateList[index].stateName
                    selectedState = stateId.toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            })

        // set spinner Area according to available areas,
        // and load the routes of the selected area...

        if (adbCount > 0) {
            for (i in areaList) {
                areaNameList.add(i.areaName)
            }
            if (binding.spnArea != null) {
                val adp = ArrayAdapter(this, android.R.layout.simple_spinner_item, areaNameList)
                adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spnArea.adapter = adp
                // The area is preselected by name, unlike the state, which is matched by id.
                binding.spnArea.setSelection(areaNameList.indexOf(shopArea))
                binding.spnArea.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        // Each area selection stores the area id, then rebuilds the route spinner
                        // from that area's routes and tries to preselect the shop's route by name;
                        // getCountById sets how many entries of routeList are read.
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            val position2: Int = areaNameList.indexOf(areaNameList[position])
                            val areaId = areaList[position2].areaId
                            val areaName = areaList[position2].areaName
                            selectedArea = areaId.toString()
                            routeNameList.clear()
                            // Cleared so that a route from the previously selected area cannot be
                            // submitted before the new route spinner reports its selection.
                            selectedRoute = ""
                            if (rdbCount == 0) {
                                routeList = rdb.getRoutesById(areaId)
                                val count = rdb.getCountById(areaId)
                                for (i in 0 until count) {
                                    routeNameList.add(routeList[i].routeName)
                                }
                                val adp2 = ArrayAdapter(
                                    applicationContext,
                                    android.R.layout.simple_spinner_item,
                                    routeNameList
                                )
                                adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                binding.spnRoute.adapter = adp2
                                binding.spnRoute.setSelection(routeNameList.indexOf(shopRoute))
                            } else {
                                routeList = rdb.getRoutesById(areaId)
                                val count = rdb.getCountById(areaId)
                                for (i in 0 until count) {
                                    routeNameList.add(routeList[i].routeName)
                                }
                                val adp2 = ArrayAdapter(
                                    applicationContext,
                                    android.R.layout.simple_spinner_item,
                                    routeNameList
                                )
                                adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                binding.spnRoute.adapter = adp2
                                binding.spnRoute.setSelection(routeNameList.indexOf(shopRoute))
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }

                // Maps the chosen route name back to its routeId, which is stored as it is;
                // duplicate route names resolve to the first match in routeList.
                binding.spnRoute.onItemSelectedListener =
                    (object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            val index = routeNameList.indexOf(routeNameList[position])
                            val routeId = routeList[index].routeId
                            val routeName = routeList[index].routeName
                            selectedRoute = routeId
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}

                    })
            }
        } else {
            // Shown when the local area table is empty, leaving both the area and route spinners
            // without adapters.
            Toast.makeText(applicationContext, "Please Daily Update!", Toast.LENGTH_SHORT).show()
        }
    }
}
