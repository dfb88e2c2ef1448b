/*
 * Screen for submitting a new prob record: it loads the available types into a spinner, lets the
 * user pick a map location that is reverse-geocoded into an address, checks the form and sends it
 * through AddProbViewModel. setViewModel runs in onCreate before any button can be used, because
 * it creates the view model, asks for the types and attaches the observers for both the type list
 * and the submission result. The chosen type id, the coordinates and the address are activity
 * fields, written by the launcher callback and the spinner listener and read by addProb.
 */
package com.example.boringproject.ui.probs.add_prob

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import com.example.boringproject.data.model.Prob
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityAddProbBinding
import com.example.boringproject.ui.add_shop.ChooseMyLocationMapActivity
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class AddProbActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddProbBinding
    /**
     * 0.0 in lat or lng means no location has been chosen yet, and addProb rejects the form while
     * either is 0.0.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    private lateinit var viewModel: AddProbViewModel
    /**
     * Holds the prob_id of the chosen spinner entry, not its display name, and stays empty until
     * the spinner reports a selection.
     */
    var selectedType=""
    private var address = ""

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. A non-OK result leaves the earlier lat, lng
     * and address unchanged.
     */
    private val chooseLocationIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { re ->
        if (re.resultCode == Activity.RESULT_OK) {
            Toast.makeText(applicationContext, "Location marked!!!", Toast.LENGTH_SHORT)
                .show()
            val data = re.data
            val bundle = data?.extras
            if (bundle != null) {
                // The picker returns the coordinates under the keys "Lat" and "Lon". A missing key
                // reads as 0.0, which addProb treats as no location.
                lat = bundle.getDouble("Lat")
                lng = bundle.getDouble("Lon")

                val fullAddress = LocationUtils.addressFromLocation(applicationContext, lat, lng)
                // When reverse geocoding finds nothing, address keeps its earlier value, so a
                // first pick with no address still blocks submission at the location check.
                if (fullAddress != null) {
                    address = fullAddress.getAddressLine(0) ?: ""
                    binding.txtAddress.text = "Address: $address"
                }else{
                    Log.d("Address","Unable to find address for the given location.")
                }
            }

        } else {
            Toast.makeText(applicationContext, "Please mark location!!!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddProbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbProb.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbProb.setNavigationOnClickListener {
            finish()
        }

        // View Model
        setViewModel()

        binding.btnChooseLocation.setOnClickListener {
            val intent = Intent(applicationContext, ChooseMyLocationMapActivity::class.java)
            chooseLocationIntent.launch(intent)
        }

        binding.btnAddProb.setOnClickListener {
            addProb()
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error is shown per
     * tap. Email is the only field that is never checked and may be sent empty.
     */
    private fun addProb() {
        val shop = binding.etShopName.text.toString().trim()
        val owner = binding.etOwnerName.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        if (shop.isEmpty()) {
            binding.etShopName.error = "Enter Shop Name"
            Toast.makeText(applicationContext, "Enter Shop", Toast.LENGTH_LONG).show()
        } else if (owner.isEmpty()) {
            binding.etOwnerName.error = "Enter Owner Name"

            Toast.makeText(applicationContext, "Enter Owner", Toast.LENGTH_LONG).show()
        } else if (mobile.isEmpty() || mobile.length != 10) {
            binding.etMobile.error = "Enter Mobile No"
            Toast.makeText(applicationContext, "Enter Mobile", Toast.LENGTH_LONG).show()
        } else if (selectedType.isEmpty()) {
            Toast.makeText(applicationContext, "Select Type", Toast.LENGTH_LONG).show()
        } else if (lat == 0.0 || lng == 0.0 || address.isEmpty()) {
            Toast.makeText(applicationContext, "Choose Location", Toast.LENGTH_LONG).show()
        } else {

            viewModel.addProb(
                shop,
                owner,
                mobile,
                email,
                lat,
                lng,
                selectedType,
                SharedPrefManager.getInstance(applicationContext).getUserId() ?: "",
                address
            )
        }

    }

    private fun setViewModel() {
        val apiService = RetrofitService.getInstance()
        viewModel =
            ViewModelProvider(
                this,
                AddProbViewModelFactory(MainRepository(apiService))
            )[AddProbViewModel::class.java]

        // The types are requested on every onCreate, so a recreated activity fetches them again.
        viewModel.getProbType()
        viewModel.result.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS status with success false or no body fills nothing. In that case
                    // only the server message is shown, and the spinner stays empty.
                    val success = it?.data?.success ?: false
                    val types = it?.data?.probs ?: emptyList()
                    if (success) {
                        setType(types)
                    } else {
                        Toast.makeText(
                            applicationContext, it?.data?.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(
                        applicationContext, "Type error -> \n" + it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }
        }

        // LOADING swaps the button for the progress bar, so a second tap cannot happen while the
        // request is running. Every failure path swaps them back so the user can retry, and only a
        // successful add closes the screen.
        viewModel.addProbResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(
                        applicationContext, it?.data?.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    val success = it?.data?.success ?: false
                    if (success) {
                        finish()
                    } else {
                        binding.pbAddProb.visibility = View.GONE
                        binding.btnAddProb.visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> {
                    binding.pbAddProb.visibility = View.VISIBLE
                    binding.btnAddProb.visibility = View.GONE
                }
                Status.ERROR -> {
                    Toast.makeText(
                        applicationContext, "Add error -> \n" + it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.pbAddProb.visibility = View.GONE
                    binding.btnAddProb.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * The names are added in the same order as probList, so a spinner position also indexes
     * probList directly when the selected prob_id is looked up.
     */
    private fun setType(probList: List<Prob>) {
        val typeNameList = ArrayList<String>()
        for (item in probList) {
            typeNameList.add(item.prob_name)
        }

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, typeNameList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnType.adapter = adapter
        binding.spnType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // An ArrayAdapter spinner with items normally reports position 0 once it is laid
                // out, so the first type becomes selected without any user action.
                selectedType = probList[position].prob_id
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


    }


}
