/*
 * Lets a user register a shop: the user fills a form, picks a state from a local SQLite list, gets
 * coordinates from ChooseMyLocationMapActivity (request code 1) and takes a camera photo written
 * to a MediaStore URI (request code 2), then everything is posted as multipart parts through
 * AddShopViewModel. Results from both child activities arrive in onActivityResult, which sets
 * latt, lngg, the address fields, selectedImageUri and imagePath; uploadShop reads that shared
 * state, so a location and a photo must arrive before submission passes validation. The
 * ViewModel's result LiveData drives the progress bar, the toasts and the existing-shop panel, and
 * a successful response clears the form.
 */
package com.example.boringproject.ui.add_shop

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

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.StateDbHelper
import com.example.boringproject.databinding.ActivityAddShopBinding
import com.example.boringproject.utils.CameraUtils
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

import java.io.File
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddShopActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddShopBinding
    lateinit var viewModel: AddShopViewModel

    /**
     * MediaStore URI the camera writes into. It is set before the camera starts and reset to null
     * on cancel or after a successful upload, and whether it is null is the photo check in
     * uploadShop.
     */
    var selectedImageUri: Uri? = null

    /**
     * Coordinates returned by the map chooser. uploadShop treats 0.0/0.0 as "no location yet", so
     * a point at exactly 0,0 is rejected.
     */
    var latt: Double = 0.0
    var lngg: Double = 0.0

    /**
     * Holds the selected state's id, not its name, as a string, and stays empty until the spinner
     * reports a selection.
     */
    var selectedState = ""

    /**
     * Path of the compressed photo from CameraUtils.compressImage; uploadShop reads this file, not
     * selectedImageUri, into the image part.
     */
    var imagePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddShopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbAddShop.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAddShop.setNavigationOnClickListener {
            finish()
        }

        // The repository wraps the shared Retrofit instance and reaches the ViewModel through the
        // factory, so a configuration change gets back the same AddShopViewModel.
        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)

        viewModel = ViewModelProvider(
            this,
            AddShopViewModelFactory(mainRepository)
        )[AddShopViewModel::class.java]

        setupStates()

        binding.btnChooseLocation.setOnClickListener {
            val i = Intent(applicationContext, ChooseMyLocationMapActivity::class.java)
            // Request code 1 routes the map result to the location branch of onActivityResult.
            startActivityIfNeeded(i, 1)
        }

        binding.ivShopImage.setOnClickListener {
            // On Android 13 and up the camera starts straight away. Below that, storage and camera
            // permissions are checked first; if they are missing, onRequestPermissionsResult
            // starts the camera once they are granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                openImageChooser()
            } else {
                if (checkPermission(this.applicationContext)) {
                    openImageChooser()
                }
            }

        }

        binding.btnAddCustomer.setOnClickListener {
            uploadShop()
        }

        // The observer is bound to this activity's lifecycle, so updates reach it only while the
        // activity is started.
        viewModel.result.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbAddShopp.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        String.format("%s", it.data?.message),
                        Toast.LENGTH_SHORT
                    ).show()
                    // A SUCCESS status with success not true is shown as an existing shop: its
                    // name, area and route fill the details panel instead of clearing the form.
                    // Null fields become empty strings, and an empty route prints the "No Route
                    // Present!" line.
                    if (it.data?.success == true) {
                        clearAll()
                    } else {
                        binding.shopDetails.visibility = View.VISIBLE
                        val area = it.data?.area ?: ""
                        val route = it.data?.route ?: ""
                        val shop = it.data?.shop ?: ""

                        if (route.isEmpty()) {
                            binding.shopDetails.text =
                                "Shop is already present\nShop Name -> $shop\nArea -> $area\nRoute -> No Route Present!"
                        } else {
                            binding.shopDetails.text =
                                "Shop is already present\nShop Name -> $shop\nArea -> $area\nRoute -> $route\n"
                        }

                    }
                }
                // While a request runs, the details panel from any earlier response is hidden.
                Status.LOADING -> {
                    binding.pbAddShopp.visibility = View.VISIBLE
                    binding.shopDetails.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.pbAddShopp.visibility = View.GONE
                    binding.shopDetails.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        "add shop error -> \n" + it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    /**
     * Fills the state spinner from StateDbHelper.allStates in the same order, so one spinner
     * position indexes both stateNames and states.
     */
    private fun setupStates() {

        val dbHelper = StateDbHelper(this)

        dbHelper.count

        val states = dbHelper.allStates

        val stateNames: MutableList<String> = ArrayList()
        for (state in states) {
            stateNames.add(state.stateName)
        }

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, stateNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnState.adapter = adapter

        // A spinner normally reports its first item as selected once the adapter is set, so
        // selectedState usually gets the first state's id without any user action.
        binding.spnState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedStateName = stateNames[position]
                val index = stateNames.indexOf(selectedStateName)
                val selectedStateId = states[index].stateId
                states[index].stateName

                // Example: a state with stateId 7 is stored as "7" and later sent as the state
                // part.
                selectedState = "" + selectedStateId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Runs after a successful upload. It resets the text fields and the photo, while latt, lngg,
     * selectedState and the spinner keep their values, so the next shop starts with the previous
     * location and state.
     */
    private fun clearAll() {
        binding.edtShop.text.clear()
        binding.edtOwner.text.clear()
        binding.edtMobile.text.clear()
        binding.edtEmail.text.clear()
        binding.edtAddress.text.clear()
        binding.edtCity.text.clear()
        binding.edtPin.text.clear()

        selectedImageUri = null
        imagePath = ""
    }

    /**
     * Reads the form and stored session values, stops at the first failed check with a toast, then
     * builds one file part plus text parts and hands them to the ViewModel. The checks run in this
     * order: network, shop name, owner, mobile length, location, address, city, pin, state, photo,
     * area/route, user id.
     */
    private fun uploadShop() {

        val shopArea = SharedPrefManager.getInstance(applicationContext).getArea()
        val shopRoute = SharedPrefManager.getInstance(applicationContext).getRoute()
        // Area, route and bit come from SharedPrefManager; a null value becomes an empty string
        // below, so the area/route check can reject it.
        val addedByNo = SharedPrefManager.getInstance(applicationContext).getBit()

        val shopName = binding.edtShop.text.toString().trim()
        val ownerName = binding.edtOwner.text.toString().trim()
        val mobileNo = binding.edtMobile.text.toString().trim()
        val lat = latt.toString()
        val lng = lngg.toString()
        val address = binding.edtAddress.text.toString().trim()
        val city = binding.edtCity.text.toString().trim()
        val pinCode = binding.edtPin.text.toString().trim()
        val shop_area = if (shopArea == null) "" else shopArea
        val shop_route = if (shopRoute == null) "" else shopRoute
        val addedBy = SharedPrefManager.getInstance(applicationContext).getUserId()
        // These values are always sent as empty text parts.
        val gstNo = ""
        val panNo = ""
        val foodLiNo = ""
        val email = ""
        val bit = if (addedByNo == null) "" else addedByNo

        if (!isInternetConnected(applicationContext)) {
            Toast.makeText(
                applicationContext,
                "Please connect to internet !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (shopName.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Please enter shop name !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (ownerName.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Please enter owner name !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The length after trimming must be exactly 10; for example, a 9-character entry stops
        // here.
        if (mobileNo.isEmpty() || mobileNo.length != 10) {
            Toast.makeText(
                applicationContext,
                "Mobile number must be of 10 digit !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Both coordinates still at 0.0 means no map result has been received.
        if (latt == 0.0 && lngg == 0.0) {
            Toast.makeText(
                applicationContext,
                "Location not found !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (address.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Please choose location !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (city.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Please choose location !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (pinCode.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Please choose location !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (selectedState.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Please select state!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The photo check uses the URI; imagePath is filled only when the camera returns
        // RESULT_OK.
        if (selectedImageUri==null){
            Toast.makeText(
                applicationContext,
                "Please take photo!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (shop_area.isEmpty() || shop_route.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Area or Route not found !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (addedBy.isNullOrEmpty()) {
            Toast.makeText(
                applicationContext,
                "User ID not found !!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The address part sent is whatever LocationUtils derives from the coordinates, not the
        // edtAddress text, which only has to be non-empty.
        val combinedAddress =
            LocationUtils.getAddressFromLocation(applicationContext, latt, lngg)

        // The compressed file at imagePath becomes the form-data part named "image", under the
        // file's own name.
        val file = File(imagePath)
        val reqFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("image", file.name, reqFile)
        // Each text value becomes a text/plain RequestBody.
        val partShopName = shopName.toRequestBody("text/plain".toMediaType())
        val partOwnerName = ownerName.toRequestBody("text/plain".toMediaType())
        val partmobileNo = mobileNo.toRequestBody("text/plain".toMediaType())
        val partlat = lat.toRequestBody("text/plain".toMediaType())
        val partlng = lng.toRequestBody("text/plain".toMediaType())
        val partAddress = combinedAddress.toRequestBody("text/plain".toMediaType())
        val partCity = city.toRequestBody("text/plain".toMediaType())
        val partPin = pinCode.toRequestBody("text/plain".toMediaType())
        val partState = selectedState.toRequestBody("text/plain".toMediaType())
        val partAreaID = shop_area.toRequestBody("text/plain".toMediaType())
        val partRouteId = shop_route.toRequestBody("text/plain".toMediaType())
        val partAddedBy = addedBy.toRequestBody("text/plain".toMediaType())
        val partem = email.toRequestBody("text/plain".toMediaType())
        val partbit = bit.toRequestBody("text/plain".toMediaType())

        val partGST = gstNo.toRequestBody("text/plain".toMediaType())
        val partPAN = panNo.toRequestBody("text/plain".toMediaType())
        val partFoodLi = foodLiNo.toRequestBody("text/plain".toMediaType())

        // The parts are passed by position, so this order must match the parameter order of
        // AddShopViewModel.addShop.
        viewModel.addShop(
            body,
            partShopName,
            partOwnerName,
            partCity,
            partPin,
            partState,
            partmobileNo,
            partem,
            partAddress,
            partGST,
            partPAN,
            partFoodLi,
            partAddedBy,
            partlat,
            partlng,
            partAreaID,
            partRouteId,
            partbit
        )
    }

    /**
     * Creates an empty MediaStore image entry first, so the camera app has a URI to write into
     * through EXTRA_OUTPUT.
     */
    private fun openImageChooser() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "title")
        values.put(MediaStore.Images.Media.DESCRIPTION, "description")
        // ContentResolver.insert returns a nullable Uri; a null here leaves selectedImageUri null,
        // and the photo check in uploadShop then fails.
        selectedImageUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri)
        // request code 2 keeps the camera result apart from the location chooser (1)
        startActivityIfNeeded(intent, 2)
    }

    /**
     * Reverse-geocodes one coordinate pair in the device locale. It returns the first match, or
     * null when the list is empty or the lookup throws, for example an IOException.
     */
    private fun getAddressFromLocation(
        context: Context,
        latitude: Double,
        longitude: Double
    ): Address? {
        val geocoder = Geocoder(context, Locale.getDefault())
        var addressInfo: Address? = null

        try {
            // maxResults 1 limits the list to a single match.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                addressInfo = address
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return addressInfo
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 1 is the map chooser, which returns the point as doubles under "Lat" and "Lon".
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(applicationContext, "Location marked!!!", Toast.LENGTH_SHORT).show()

                val b = data?.extras
                // Bundle.getDouble gives 0.0 for an absent key, so only a missing extras bundle
                // skips the update; an absent key stores 0.0, which uploadShop later treats as no
                // location.
                val getLat = b?.getDouble("Lat")
                val getLon = b?.getDouble("Lon")

                if (getLat != null && getLon != null) {
                    latt = getLat
                    lngg = getLon

                    val address = getAddressFromLocation(applicationContext, latt, lngg)

                    if (address != null) {
                        val addressLine = address.getAddressLine(0)
                        val city = address.locality
                        val postalCode = address.postalCode

                        println("City: $city")
                        println("Pincode: $postalCode")

                        binding.edtAddress.setText(addressLine)
                        binding.edtCity.setText(city)
                        binding.edtPin.setText(postalCode)
                    } else {
                        println("Unable to find address for the given location.")
                    }
                }
            }

            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(applicationContext, "Please mark location!!!", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Request 2 is the camera; on success the image at selectedImageUri is compressed and the
        // resulting file path is kept for the upload.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                imagePath = CameraUtils.compressImage(
                    selectedImageUri.toString(),
                    applicationContext
                )
            }

            // On cancel the URI and the path are reset, so the photo check blocks submission.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(applicationContext, "Please take photo!", Toast.LENGTH_SHORT).show()
                selectedImageUri = null

                imagePath = ""
            }
        }
    }

    /**
     * Returns true only when read-storage and camera are both already granted. Otherwise it
     * requests read, write and camera under code 101 and returns false, leaving the camera start
     * to onRequestPermissionsResult.
     */
    private fun checkPermission(context: Context): Boolean {
        val version = Build.VERSION.SDK_INT
        if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), 101
            )
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Indexes follow the request array: 0 is READ_EXTERNAL_STORAGE and 2 is CAMERA, while the
        // write permission at index 1 is not checked. getOrNull keeps a shorter result array from
        // throwing.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults.getOrNull(2) == PackageManager.PERMISSION_GRANTED
            ) {
                openImageChooser()
            } else {
                Toast.makeText(
                    applicationContext,
                    "Storage or Camera permission denied!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * True only when an active network exists and reports NET_CAPABILITY_INTERNET; with no active
     * network the capabilities are null and the result is false. This reflects the capability
     * flag, not whether the server is reachable.
     */
    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

}
