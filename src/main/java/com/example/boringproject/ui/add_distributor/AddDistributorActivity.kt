/*
 * A form screen that creates a new distributor or edits an existing one, sending the data through
 * AddDistributorViewModel. onCreate sets up the binding, view model, observers and state spinner
 * in that order. It then fills the form from a "data" extra (edit mode, which sets distId) or a
 * "probData" extra (a prospect being converted). The map screen returns a location that is turned
 * into address, city and pin. The submit button calls addNew when distId is empty and updateDist
 * otherwise, and three LiveData observers switch between progress bar and form and decide when the
 * screen closes.
 */
package com.example.boringproject.ui.add_distributor

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.DisData
import com.example.boringproject.data.model.ProbData
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.StateDbHelper
import com.example.boringproject.databinding.ActivityAddDistributorBinding
import com.example.boringproject.ui.add_shop.ChooseMyLocationMapActivity
import com.example.boringproject.utils.CameraUtils
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AddDistributorActivity : AppCompatActivity() {
    private lateinit var viewModel: AddDistributorViewModel
    private lateinit var binding: ActivityAddDistributorBinding
    /**
     * Filled by setState from StateDbHelper; its order matches the spinner positions, so spinner
     * position i refers to stateList[i].
     */
    var stateList: ArrayList<StateDbHelper.State> = arrayListOf()
    /**
     * Holds the state id as a string, not the state name; set by the spinner listener and by
     * setData, and sent with both add and update.
     */
    var selectedState: String = ""
    private var fileUri: Uri? = null
    /**
     * lat and lng stay 0.0 until a location is chosen or loaded; addNew rejects the form while
     * either one is still 0.0.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * Set only when the image view is tapped, just before the camera is launched, so the camera
     * callback always reads an initialized value.
     */
    private lateinit var imageUri: Uri
    private var imgClicked: Boolean = false
    /**
     * Initialized only when a "probData" extra arrives; the add observer checks isInitialized to
     * decide whether a prospect must be marked after the add.
     */
    private lateinit var probData: ProbData
    /**
     * address, city and pin come either from the geocoded map result or from the record being
     * edited, never from text fields.
     */
    private var address: String = ""
    private var city: String = ""
    private var pin: String = ""
    /**
     * An empty value means add mode; setting it from the edit extra sends the submit button to
     * updateDist instead of addNew.
     */
    private var distId: String = ""
    /**
     * TakePicture writes the photo into imageUri and reports true or false; the preview is updated
     * only on true.
     */
    private val clickImage = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        if (it) {
            binding.ivShopImage.setImageURI(imageUri)
        } else {
            Toast.makeText(applicationContext, "Click Image", Toast.LENGTH_LONG).show()
        }
        imgClicked = it
    }

    /**
     * Handles the map screen's result: on RESULT_OK it reads the coordinates and geocodes them
     * into address, city and pin.
     */
    private val chooseLocationIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { re ->
            if (re.resultCode == RESULT_OK) {
                Toast.makeText(applicationContext, "Location marked!!!", Toast.LENGTH_SHORT).show()

                val bundle: Bundle? = re.data?.extras
                if (bundle != null) {
                    // Bundle.getDouble returns 0.0 for a missing key, which addNew then treats as
                    // no location chosen.
                    lat = bundle.getDouble("Lat")
                    lng = bundle.getDouble("Lon")

                    // A null result leaves the previous address, city and pin in place and only
                    // shows a message.
                    val address = LocationUtils.addressFromLocation(applicationContext, lat, lng)
                    if (address != null) {
                        // A missing first address line becomes an empty string, which addNew
                        // rejects with "Address Not Found".
                        this.address = (if (address.getAddressLine(0) == null) "" else address.getAddressLine(0))!!
                        this.city = address.locality ?: ""
                        this.pin = address.postalCode ?: ""
                        binding.txtAddress.text = "Address: ${this.address}"
                        binding.txtAddress.visibility = View.VISIBLE
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "Unable to find address for the given location.",
                            Toast.LENGTH_LONG
                        ).show()
                        Log.d("Address", "Unable to find address for the given location.")
                    }
                }
            } else {
                Toast.makeText(applicationContext, "Please mark location!!!", Toast.LENGTH_SHORT).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBinding()

        setupViewModel()

        setupObserver()

        // Must run before the edit prefill, because setData searches stateList to find the spinner
        // position for the stored state.
        setState()


        // Edit mode: the title and button change, the photo view is hidden, and the stored record
        // fills the form.
        if (intent?.getSerializableExtra("data") != null) {
            val disData = intent.getSerializableExtra("data") as DisData

            binding.tbDistributor.title = "Edit Distributor"
            binding.btnAddDistributor.text = "Update"
            this.distId = disData.dis_id

            //disable clicking image for update
            binding.ivShopImage.visibility = View.GONE
            setData(disData)
        }
        // Prospect mode fills only name, owner, mobile and email; if both extras were present,
        // this block's title and button text would win.
        if (intent?.getSerializableExtra("probData") != null) {
            probData = intent.getSerializableExtra("probData") as ProbData

            binding.tbDistributor.title = "Add Distributor"
            binding.btnAddDistributor.text = "Add"

            binding.etDistributorName.setText(probData.shop)
            binding.etOwnerName.setText(probData.owner)
            binding.etMobile.setText(probData.mobile)
            binding.etEmail.setText(probData.email)
        }

        //click to choose location
        binding.btnChooseLocation.setOnClickListener {
            val intent = Intent(applicationContext, ChooseMyLocationMapActivity::class.java)
            chooseLocationIntent.launch(intent)
        }


        //click to select image
        binding.ivShopImage.setOnClickListener {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "title")
            values.put(MediaStore.Images.Media.DESCRIPTION, "description")
            // Inserting an empty MediaStore row gives the camera a Uri to write into; the !!
            // throws if the insert returns null.
            imageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )!!
            clickImage.launch(imageUri)
        }


        binding.btnAddDistributor.setOnClickListener {
            // Nothing is sent unless CameraUtils.isConnected returns true; otherwise only a toast
            // appears.
            if (CameraUtils.isConnected(applicationContext)) {
                if (distId.isEmpty()) {
                    addNew()
                } else {
                    updateDist()
                }
            } else {
                Toast.makeText(applicationContext, "Check Network Connection", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun setupBinding() {
        binding = ActivityAddDistributorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbDistributor.setNavigationIcon(R.drawable.v_back_arrow)
        // Only the navigation icon closes the screen.
        binding.tbDistributor.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * The factory hands the repository, built on the RetrofitService instance, to the view model;
     * ViewModelProvider keeps the same view model across configuration changes.
     */
    private fun setupViewModel() {
        val disService = RetrofitService.getInstance()
        val disRepo = MainRepository(disService)
        viewModel = ViewModelProvider(
            this,
            AddDistributorViewModelFactory(disRepo)
        )[AddDistributorViewModel::class.java]
    }

    private fun setupObserver() {
        //add
        viewModel.result.observe(this, {
            // The status is nullable, so null has its own empty branch to make the when
            // exhaustive.
            when (it?.status) {

                // The screen closes only when the response body reports success. A missing body
                // counts as failure: the message shows and the form comes back for a retry.
                Status.SUCCESS -> {
                    binding.pbAddDistributor.visibility = View.GONE
                    Toast.makeText(applicationContext, it?.data?.message.toString(), Toast.LENGTH_SHORT).show()
                    val success = it?.data?.success ?: false
                    if (success) {
                        // A converted prospect is marked only once the distributor is added; the
                        // screen then closes on the change call's result.
                        if (this::probData.isInitialized) {
                            viewModel.changeProb(probData.prob_id)
                        } else {
                            finish()
                        }
                    } else {
                        binding.distributorDetails.visibility = View.VISIBLE
                        binding.btnAddDistributor.visibility = View.VISIBLE
                    }
                }

                // While the request runs, the form and button are hidden so the same record cannot
                // be submitted twice.
                Status.LOADING -> {
                    binding.pbAddDistributor.visibility = View.VISIBLE
                    binding.distributorDetails.visibility = View.GONE
                    binding.btnAddDistributor.visibility = View.GONE
                }

                // On a transport or server error the form is shown again with the error message,
                // leaving the entered values in place.
                Status.ERROR -> {
                    binding.pbAddDistributor.visibility = View.GONE
                    binding.distributorDetails.visibility = View.VISIBLE
                    binding.btnAddDistributor.visibility = View.VISIBLE
                    Toast.makeText(
                        applicationContext,
                        "add Distributor error ->${" \n"}${it?.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                null -> {}
            }
        })
        // The distributor is already added when the change call answers, so the screen closes
        // either way; only a failure is shown.
        viewModel.resultProb.observe(this, {
            when (it?.status) {
                Status.SUCCESS -> finish()
                Status.ERROR -> {
                    Toast.makeText(
                        applicationContext,
                        "add change error ->${" \n"}${it?.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
                else -> {}
            }
        })

        //update
        viewModel.resultUpadte.observe(this, {
            // Update results follow the add flow but close the screen directly on success, because
            // an edit has no prospect to mark.
            when (it?.status) {

                Status.SUCCESS -> {
                    binding.pbAddDistributor.visibility = View.GONE
                    Toast.makeText(applicationContext, it?.data?.message.toString(), Toast.LENGTH_SHORT).show()

                    val success = it?.data?.success ?: false

                    if (success) {
                        finish()
                    } else {
                        binding.distributorDetails.visibility = View.VISIBLE
                        binding.btnAddDistributor.visibility = View.VISIBLE
                    }
                }

                Status.LOADING -> {
                    binding.pbAddDistributor.visibility = View.VISIBLE
                    binding.distributorDetails.visibility = View.GONE
                    binding.btnAddDistributor.visibility = View.GONE
                }

                Status.ERROR -> {
                    binding.pbAddDistributor.visibility = View.GONE
                    binding.distributorDetails.visibility = View.VISIBLE
                    binding.btnAddDistributor.visibility = View.VISIBLE
                    Toast.makeText(
                        applicationContext,
                        "update Distributor error ->${" \n"}${it?.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                null -> {}
            }
        })
    }

    /**
     * Loads all states from the local database and lists their names in the same order, so a
     * spinner position maps straight to a stateList entry.
     */
    private fun setState() {
        val stateHelper = StateDbHelper(this)
        stateList = stateHelper.allStates
        val stateNameList: ArrayList<String> = ArrayList()
        for (i in stateList) {
            stateNameList.add(i.stateName)
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, stateNameList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // set ArrayAdapter on the spinner
        binding.spnState.adapter = adapter
        binding.spnState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // indexOf returns the first match, so with duplicate names, e.g. ["A","B","A"],
                // picking position 2 gives index 0 and the first A's id.
                val pos = stateNameList.indexOf(
                    stateNameList[i]
                )
                val id_state: Int = stateList[pos].stateId
                stateList[pos].stateName
                // The id is stored as a string because the request parts and updateDist both take
                // strings.
                selectedState = id_state.toString()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Copies the stored record into the form and the location fields, so an update can be sent
     * without choosing a location again.
     */
    private fun setData(disData: DisData) {
        binding.etDistributorName.setText(disData.shop)
        binding.etOwnerName.setText(disData.owner)
        binding.etEmail.setText(disData.email)
        binding.etMobile.setText(disData.mobile)
        binding.etPan.setText(disData.pan)
        binding.etGst.setText(disData.gst)
        binding.etLic1.setText(disData.lic1)

        binding.txtAddress.setText(disData.address)
        address = disData.address
        city = disData.city
        pin = disData.pin
        lat = disData.latitude.toDouble()
        lng = disData.longitude.toDouble()

        //state
        selectedState = disData.state
        // An empty stored state leaves the spinner where it is and shows a warning.
        if (selectedState.isNotEmpty()) {
            var pos: Int = 0
            for (item in stateList) {
                // toInt throws if the stored state is not a number; when no id matches, pos stays
                // 0 and the spinner shows the first state.
                if (item.stateId == selectedState.toInt()) {
                    pos = stateList.indexOf(item)
                    break
                }
            }

            binding.spnState.setSelection(pos)
        } else {
            Toast.makeText(applicationContext, "State Not Selected", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Edit path: needs name, owner, email, mobile and licence, with a mobile of exactly 10
     * characters; address and coordinates are sent as loaded or as last chosen on the map.
     */
    private fun updateDist() {
        val shopName = binding.etDistributorName.text.toString().trim()
        val ownerName = binding.etOwnerName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        val pan = binding.etPan.text.toString().trim()
        val gst = binding.etGst.text.toString().trim()
        val aadhar = binding.etAadhar.text.toString().trim()
        val lic1 = binding.etLic1.text.toString().trim()

        if (shopName.isEmpty() || ownerName.isEmpty() || email.isEmpty() || mobile.isEmpty() || lic1.isEmpty()) {
            Toast.makeText(applicationContext, "Enter all Details", Toast.LENGTH_LONG).show()
        } else {
            // Length only is checked, so "98765" fails while any 10 characters pass.
            if (mobile.length != 10) {
                binding.etMobile.error = "Enter Valid Mobile Number"
                Toast.makeText(applicationContext, "Enter all Details", Toast.LENGTH_LONG).show()
                return
            }
            // Sent as plain strings with the existing id; lat and lng become Double.toString text,
            // e.g. 0.0 becomes "0.0".
            viewModel.updateDist(
                distId = this.distId,
                distributorName = shopName,
                ownerName = ownerName,
                email = email,
                mobile = mobile,
                pan = pan,
                gst = gst,
                aadhar = aadhar,
                lic1 = lic1,
                address = address,
                city = city,
                pin = pin,
                lat = lat.toString(),
                lng = lng.toString(),
                selectedState = selectedState
            )
        }
    }

    /**
     * Add path: checks run in order and stop at the first failure; email, pan, gst, aadhar and
     * licence may be empty.
     */
    private fun addNew() {
        val shopName: String = binding.etDistributorName.text.toString().trim()
        val ownerName: String = binding.etOwnerName.text.toString().trim()
        val mobile: String = binding.etMobile.text.toString().trim()
        val email: String = binding.etEmail.text.toString().trim()
        val pan: String = binding.etPan.text.toString().trim()
        val gst: String = binding.etGst.text.toString().trim()
        val aadhar: String = binding.etAadhar.text.toString().trim()
        val lic1: String = binding.etLic1.text.toString().trim()

        // Area and route fall back to "0" and the user id to an empty string when the shared
        // preferences hold null.
        val area = SharedPrefManager.getInstance(applicationContext).area ?: "0"
        val route = SharedPrefManager.getInstance(applicationContext).route ?: "0"
        val added_by = SharedPrefManager.getInstance(applicationContext).userId ?: ""

        if (shopName.isEmpty()) {
            binding.etDistributorName.error = "Enter Distributor Name"
            Toast.makeText(applicationContext, "Enter All Details", Toast.LENGTH_LONG).show()
            return
        }
        if (ownerName.isEmpty()) {
            binding.etOwnerName.error = "Enter Owner Name"
            Toast.makeText(applicationContext, "Enter All Details", Toast.LENGTH_LONG).show()
            return
        }
        // Requires exactly 10 characters, so an empty field and "98765" both fail here.
        if (mobile.isEmpty() || mobile.length != 10) {
            binding.etMobile.error = "Enter Mobile"
            Toast.makeText(applicationContext, "Enter All Details", Toast.LENGTH_LONG).show()
            return
        }
        // Either coordinate at 0.0 counts as "no location", since that is their starting value and
        // the value getDouble gives for a missing key.
        if (lat == 0.0 || lng == 0.0) {
            Toast.makeText(applicationContext, "Choose Location", Toast.LENGTH_LONG).show()
            return
        }
        if (address.isEmpty()) {
            Toast.makeText(applicationContext, "Address Not Found", Toast.LENGTH_LONG).show()
            return
        }

        applicationContext.filesDir

        // RequestBody
        val disNamePart = shopName.toRequestBody(shopName.toMediaTypeOrNull())
        val ownerNamePart = ownerName.toRequestBody(ownerName.toMediaTypeOrNull())
        val mobilePart = mobile.toRequestBody(mobile.toMediaTypeOrNull())
        val emailPart = email.toRequestBody(email.toMediaTypeOrNull())
        val panPart = pan.toRequestBody(pan.toMediaTypeOrNull())
        val gstPart = gst.toRequestBody(gst.toMediaTypeOrNull())
        val aadharPart = aadhar.toRequestBody(aadhar.toMediaTypeOrNull())
        val lic1Part = lic1.toRequestBody(lic1.toMediaTypeOrNull())
        val statePart = selectedState.toRequestBody(selectedState.toMediaTypeOrNull())
        val areaPart = area.toRequestBody(area.toMediaTypeOrNull())
        val routePart = route.toRequestBody(route.toMediaTypeOrNull())
        val userPart = added_by.toRequestBody(added_by.toMediaTypeOrNull())
        val latPart = lat.toString().toRequestBody(lat.toString().toMediaTypeOrNull())
        val lngPart = lng.toString().toRequestBody(lng.toString().toMediaTypeOrNull())
        val addressPart = address.toRequestBody(address.toMediaTypeOrNull())
        val cityPart = city.toRequestBody(city.toMediaTypeOrNull())
        val pinPart = pin.toRequestBody(pin.toMediaTypeOrNull())

        // The arguments are positional, so their order must match the parameter order of addDis
        // exactly; swapping two parts would send values under the wrong field.
        viewModel.addDis(
            userPart,
            statePart,
            routePart,
            areaPart,
            latPart,
            lngPart,
            addressPart,
            disNamePart,
            ownerNamePart,
            emailPart,
            mobilePart,
            panPart,
            gstPart,
            aadharPart,
            lic1Part,
            cityPart,
            pinPart
        )
    }
}
