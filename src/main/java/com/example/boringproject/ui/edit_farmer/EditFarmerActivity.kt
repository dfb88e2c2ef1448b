/*
 * Edits an existing farmer or dealer record. onCreate reads a "shop_id" extra and asks the view
 * model for that record; the observer passes the first returned item to setupData, which sets
 * isDealer, fills the matching form and stores latt, lngg and address. The map screen (request
 * code 1) can replace the coordinates through onActivityResult, and the spinner listener keeps
 * selectedState current. updateCustomer reads those shared fields and the form, checks them, and
 * calls editDealer or editFarmer. The edit observers close the screen on success. Binding has to
 * be inflated before the view model, the observers or the spinner touch any view.
 */
package com.example.boringproject.ui.edit_farmer

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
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
import com.example.boringproject.data.model.FarmerItem
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.StateDbHelper
import com.example.boringproject.databinding.ActivityEditFarmerBinding
import com.example.boringproject.ui.add_shop.ChooseMyLocationMapActivity
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

import java.util.Locale

/**
 * Holds the loaded record's state in mutable fields that are written by setupData,
 * onActivityResult and the spinner listener, and read by updateCustomer when the user saves.
 */
class EditFarmerActivity : AppCompatActivity() {

    lateinit var binding : ActivityEditFarmerBinding
    lateinit var viewModel: EditViewModel
    /**
     * Holds the stateId, as text, of the spinner's current entry; it stays empty until the spinner
     * reports a selection, and only the farmer update sends it.
     */
    var selectedState : String = ""
    /**
     * Filled by setState from the local state table; its order matches the spinner's adapter, so a
     * spinner position indexes straight into it.
     */
    var stateList = ArrayList<StateDbHelper.State>()
    /**
     * True when the loaded record's isDealer is "1". It picks which form is shown, which checks
     * run and which edit call is made.
     */
    var isDealer : Boolean = false
    var userId : String = ""
    var shopId : String = ""
    /**
     * latt and lngg act as "no location yet" while both are 0.0; updateCustomer refuses to save
     * unless both are non-zero.
     */
    var latt : Double =0.0
    var lngg : Double =0.0
    /**
     * Set first from the record's custAddress, then replaced inside updateCustomer by a geocoded
     * address just before the request is sent.
     */
    var address : String =""


    /**
     * setState runs here in onCreate, and LiveData delivers to an observer only once the activity
     * is started, so stateList is already filled when setupData looks up the record's state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupViewModel()
        setupObserver()
        setState()
        // A missing stored user id becomes an empty string instead of null.
        userId = SharedPrefManager.getInstance(applicationContext).userId ?:  ""

        if (intent != null){
            // A missing extra becomes "", which skips the fetch below.
            shopId = intent.getStringExtra("shop_id")?:""

        }
        // With no id nothing is loaded, so latt and lngg stay 0.0 and saving shows "Choose shop
        // location" until a point is picked on the map.
        if (shopId.isNotEmpty()){
            viewModel.fetchShopDetails(shopId)
        }

        binding.btnChooseLocation.setOnClickListener{
            val intent = Intent(applicationContext, ChooseMyLocationMapActivity::class.java)
            // Request code 1 is the one onActivityResult checks to read the picked coordinates
            // back.
            startActivityIfNeeded(intent, 1)
        }

        binding.btnAddDoctor.setOnClickListener {
            updateCustomer()
        }
    }

    /**
     * Builds the spinner from every row in StateDbHelper.allStates and keeps selectedState in step
     * with whatever the spinner shows.
     */
    private fun setState(){
        val helper = StateDbHelper(this)
        stateList = helper.allStates
        val stateNameList: MutableList<String?> = ArrayList<String?>()
        for (state in stateList){
            stateNameList.add(state.stateName)
        }
        val adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_item,
            stateNameList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnState.adapter = adapter
        binding.spnState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val item = stateNameList[position]
                // indexOf finds the first entry with the same name, so idx equals position unless
                // two states share a name.
                val idx = stateNameList.indexOf(item)

                val stateId =  stateList[idx].stateId
                val stateName =  stateList[idx].stateName
                // Handle state selection
                selectedState = stateId.toString()

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Loading and error states of the fetch are ignored, so the form simply stays empty if the
     * record never arrives.
     */
    private fun setupObserver() {
        viewModel.result.observe(this){
            when (it.status) {
                Status.SUCCESS -> {
                    setupData(it.data?.result)
                }

                else -> {}
            }
        }

        // On success the activity finishes, which returns to the previous screen. On error it
        // stays open with the user's edits in place so they can retry.
        viewModel.resultEditFarmer.observe(this){
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(applicationContext, "Successfully Updated",Toast.LENGTH_SHORT).show()
                    finish()
                }

                Status.ERROR -> {
                    Toast.makeText(applicationContext, "Update failed, please try again",Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
        // Same handling as the farmer result; only one of the two edit calls is made per save,
        // depending on isDealer.
        viewModel.resultEditDealer.observe(this){
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(applicationContext, "Successfully Updated",Toast.LENGTH_SHORT).show()
                    finish()
                }

                Status.ERROR -> {
                    Toast.makeText(applicationContext, "Update failed, please try again",Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
    }

    /**
     * Only the first item of the list is used. A null list leaves the form and every field
     * unchanged, so the location check in updateCustomer still blocks saving.
     */
    private fun setupData(result: List<FarmerItem>?) {
        if (result != null) {
            isDealer = result.get(0).isDealer.equals("1")
            latt = result.get(0).lat.toString().toDouble()
            lngg = result.get(0).longi.toString().toDouble()
            address = result.get(0).custAddress.toString()
            // Shows one field set and hides the other before filling it, so hidden inputs keep
            // their layout defaults.
            if (isDealer){
                showDealer()
                binding.tbFarmer.setTitle("Edit Dealer")
                binding.etDealerShopName.setText(result.get(0).custShopName)
                binding.etDealerName.setText(result.get(0).custName)
                binding.etDealerMobile.setText(result.get(0).custMobNo)
                binding.etDealerEmail.setText(result.get(0).custEmail)
                binding.etKeeperName.setText(result.get(0).custDealer_key_person)
                binding.etKeeperMobile.setText(result.get(0).custMobNoSecond)
                binding.etDealerGst.setText(result.get(0).custGstno)
                binding.etDealerPan.setText(result.get(0).custPanno)
                binding.etBankDetails.setText(result.get(0).custDealer_bank_details)
                binding.etDealerZip.setText(result.get(0).custPin)
                // Each radio button is checked only when its flag is "1"; for any other value it
                // is left unchecked.
                binding.rbYes.isChecked = result.get(0).custDealer_is_security_check.equals("1")
                binding.rbFormYes.isChecked = result.get(0).custDealer_is_form_fillup.equals("1")
            }else{
                showFarmer()
                binding.tbFarmer.setTitle("Edit Farmer")
                binding.etFarmerName.setText(result.get(0).custName)
                binding.etFarmerMobile.setText(result.get(0).custMobNo)
                binding.etDistrict.setText(result.get(0).custDistrict)
                binding.etTaluka.setText(result.get(0).custCity)
                binding.etVillage.setText(result.get(0).custVillage)
                binding.etTotalAcre.setText(result.get(0).custFarmer_total_Farm)
                binding.etMajor.setText(result.get(0).custFarmer_main_crop)
                binding.etMinor.setText(result.get(0).custFarmer_other_crop)
                binding.etWaterResource.setText(result.get(0).custFarmer_water_supply)
                binding.etFertilizer.setText(result.get(0).custFarmer_organic_fertilizer)
                binding.etInfo.setText(result.get(0).custFarmer_other_info)
                binding.etNote.setText(result.get(0).custFarmer_notes)
                // The spinner shows the record's state, so a save that leaves it untouched keeps
                // it. With no matching id, the first state stays shown, as in AddDistributor.
                binding.spnState.setSelection(stateList.indexOfFirst { it.stateId.toString() == result.get(0).custState }.coerceAtLeast(0))
            }
        }
    }

    /**
     * The exact mirror of showDealer; a field added to either form must be listed in both methods.
     * The state spinner stays visible in both modes.
     */
    private fun showFarmer(){
        binding.etFarmerName.visibility = View.VISIBLE
        binding.etFarmerMobile.visibility = View.VISIBLE
        binding.etDistrict.visibility = View.VISIBLE
        binding.etTaluka.visibility = View.VISIBLE
        binding.etVillage.visibility = View.VISIBLE
        binding.etTotalAcre.visibility = View.VISIBLE
        binding.etMajor.visibility = View.VISIBLE
        binding.etMinor.visibility = View.VISIBLE
        binding.etWaterResource.visibility = View.VISIBLE
        binding.etFertilizer.visibility = View.VISIBLE
        binding.etInfo.visibility = View.VISIBLE
        binding.etNote.visibility = View.VISIBLE
        binding.spnState.visibility = View.VISIBLE
        binding.etDealerShopName.visibility = View.GONE
        binding.etDealerName.visibility = View.GONE
        binding.etDealerMobile.visibility = View.GONE
        binding.etDealerGst.visibility = View.GONE
        binding.etDealerPan.visibility = View.GONE
        binding.etBankDetails.visibility = View.GONE
        binding.etKeeperName.visibility = View.GONE
        binding.etKeeperMobile.visibility = View.GONE
        binding.tvCheck.visibility = View.GONE
        binding.radioGroup.visibility = View.GONE
        binding.tvFormCheck.visibility = View.GONE
        binding.radioGroupForm.visibility = View.GONE
        binding.etDealerEmail.visibility = View.GONE
        binding.etDealerZip.visibility = View.GONE
    }

    private fun showDealer(){
        binding.etFarmerName.visibility = View.GONE
        binding.etFarmerMobile.visibility = View.GONE
        binding.etDistrict.visibility = View.GONE
        binding.etTaluka.visibility = View.GONE
        binding.etVillage.visibility = View.GONE
        binding.etTotalAcre.visibility = View.GONE
        binding.etMajor.visibility = View.GONE
        binding.etMinor.visibility = View.GONE
        binding.etWaterResource.visibility = View.GONE
        binding.etFertilizer.visibility = View.GONE
        binding.etInfo.visibility = View.GONE
        binding.etNote.visibility = View.GONE
        binding.spnState.visibility = View.VISIBLE
        binding.etDealerShopName.visibility = View.VISIBLE
        binding.etDealerName.visibility = View.VISIBLE
        binding.etDealerMobile.visibility = View.VISIBLE
        binding.etDealerGst.visibility = View.VISIBLE
        binding.etDealerPan.visibility = View.VISIBLE
        binding.etBankDetails.visibility = View.VISIBLE
        binding.etKeeperName.visibility = View.VISIBLE
        binding.etKeeperMobile.visibility = View.VISIBLE
        binding.tvCheck.visibility = View.VISIBLE
        binding.radioGroup.visibility = View.VISIBLE
        binding.tvFormCheck.visibility = View.VISIBLE
        binding.radioGroupForm.visibility = View.VISIBLE
        binding.etDealerEmail.visibility = View.VISIBLE
        binding.etDealerZip.visibility = View.VISIBLE
    }

    /**
     * Checks run in this order: location chosen, internet available, required fields for the
     * current mode, then area and route. The first failing check shows a toast and returns without
     * sending anything.
     */
    private fun updateCustomer(){
        if (latt!=0.0 && lngg!=0.0) {
            // customerType is "1" for a dealer and "0" for a farmer, matching the flag read in
            // setupData.
            val customerType = if (isDealer) "1" else "0"
            // Every field is read whatever the mode; hidden fields just hold whatever text they
            // already had, and only the current mode's values reach the view model.
            val farmerName = binding.etFarmerName.text.toString().trim()
            val farmerMobile = binding.etFarmerMobile.text.toString().trim()
            val farmerDistrict = binding.etDistrict.text.toString().trim()
            val farmerTaluka = binding.etTaluka.text.toString().trim()
            val farmerVillage = binding.etVillage.text.toString().trim()
            val farmerAcre = binding.etTotalAcre.text.toString().trim()
            val major = binding.etMajor.text.toString().trim()
            val minor = binding.etMinor.text.toString().trim()
            val waterSupply = binding.etWaterResource.text.toString().trim()
            val organic = binding.etFertilizer.text.toString().trim()
            val other = binding.etInfo.text.toString().trim()
            val note = binding.etNote.text.toString().trim()
            val dealerShopName = binding.etDealerShopName.text.toString().trim()
            val dealerName = binding.etDealerName.text.toString().trim()
            val dealerMobile = binding.etDealerMobile.text.toString().trim()
            val keeperName = binding.etKeeperName.text.toString().trim()
            val gst = binding.etDealerGst.text.toString().trim()
            val pan = binding.etDealerPan.text.toString().trim()
            val bankDetails = binding.etBankDetails.text.toString().trim()
            val dealerEmail = binding.etDealerEmail.text.toString().trim()
            val dealerPincode = binding.etDealerZip.text.toString().trim()

            val isSecurityCheck = if (binding.rbYes.isChecked) "1" else "0"
            val isFilledForm = if (binding.rbFormYes.isChecked) "1" else "0"
            // Area and route fall back to "0" when no preference is stored, so the empty check
            // further down only fails when an empty string was saved.
            val areaId = SharedPrefManager.getInstance(applicationContext).area ?: "0"
            val routeId = SharedPrefManager.getInstance(applicationContext).route ?: "0"
            val stateid: String = selectedState
            val addedBy = SharedPrefManager.getInstance(applicationContext).userId ?: ""
            val lat = latt.toString()
            val long = lngg.toString()

            val context = applicationContext

            // Overwrites the address loaded from the record with the text form of what
            // LocationUtils returns for the current coordinates, whether or not the save goes on.
            address = LocationUtils.getAddressFromLocation(context, latt, lngg).toString()

            if(!isInternetConnected(context)){
                Toast.makeText(applicationContext, "Please connect to internet!", Toast.LENGTH_SHORT).show()
                return
            }
            if (isDealer){
                // Dealers need shop name, dealer name, mobile and email; keeper name, GST, PAN,
                // bank details and pin code may be blank.
                if (dealerShopName.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter shop name!",Toast.LENGTH_SHORT).show()
                    return
                }
                if (dealerName.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter dealer name!",Toast.LENGTH_SHORT).show()
                    return
                }
                if (dealerMobile.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter dealer mobile!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (dealerEmail.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter email!",Toast.LENGTH_SHORT).show()
                    return
                }

            }else{
                // Farmers need every farmer field filled; the state spinner is not checked, so an
                // empty selectedState can be sent.
                if (farmerName.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter farmer name!",Toast.LENGTH_SHORT).show()
                    return
                }
                if (farmerMobile.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter mobile name!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (farmerDistrict.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter district name!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (farmerTaluka.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter taluka name!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (farmerVillage.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter village name!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (farmerAcre.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter total acre!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (major.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter major crop!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (minor.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter other crop!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (waterSupply.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter water supply!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (organic.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter fertilizer!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (other.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter other info!",Toast.LENGTH_SHORT).show()
                    return
                }

                if (note.isEmpty()) {
                    Toast.makeText(applicationContext, "Please enter note!",Toast.LENGTH_SHORT).show()
                    return
                }

            }

            if (lat.isEmpty() || long.isEmpty()) {
                Toast.makeText(applicationContext, "Location not found !!!",Toast.LENGTH_SHORT).show()
                return
            }

            if(areaId.isEmpty() || routeId.isEmpty()){
                Toast.makeText(applicationContext, "No area route found!",Toast.LENGTH_SHORT).show()
                return
            }


            if (isDealer){
                // Sends shopId to name the record being edited, plus the constant "1" used by both
                // edit calls. Unlike the farmer call it passes no state id.
                viewModel.editDealer(
                    shopId,
                    "1",
                    customerType,
                    dealerShopName,
                    keeperName,
                    dealerEmail,
                    gst,
                    pan,
                    bankDetails,
                    isSecurityCheck,
                    isFilledForm,
                    dealerName,
                    dealerMobile,
                    binding.etKeeperMobile.text.toString().trim(),
                    dealerPincode,
                    lat,
                    long,
                    addedBy,
                    areaId,
                    routeId,
                    address = address
                )
            }else{
                // Parameters are positional up to address, so the order here must match
                // editFarmer's signature exactly.
                viewModel.editFarmer(
                    shopId,
                    "1",
                    customerType,
                    farmerName,
                    farmerMobile,
                    farmerDistrict,
                    farmerTaluka,
                    farmerVillage,
                    farmerAcre,
                    major,
                    minor,
                    waterSupply,
                    organic,
                    other,
                    note,
                    areaId,
                    routeId,
                    stateid,
                    addedBy,
                    lat,
                    long,
                    address = address
                )
            }

        }else{
            // Reached when either coordinate is still 0.0, e.g. when no record loaded and no map
            // point was picked.
            Toast.makeText(applicationContext, "Choose shop location",Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Inflates the view binding and sets it as content; every other setup step depends on binding
     * being assigned here. The toolbar's back arrow simply finishes the activity.
     */
    private fun setupBinding() {
        binding = ActivityEditFarmerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.tbFarmer.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.tbFarmer.setNavigationOnClickListener {
            finish()
        }

    }

    /**
     * The factory builds EditViewModel on a MainRepository wrapping the Retrofit service;
     * ViewModelProvider hands back the same instance across configuration changes for this
     * activity.
     */
    private fun setupViewModel() {
        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)

        viewModel = ViewModelProvider(
            this,
            EditFarmerViewModelFactory(mainRepository)
        ).get(EditViewModel::class.java)
    }

    /**
     * Asks Geocoder for at most one match and returns it, or null when there is no match or the
     * lookup throws. It is used only after a map pick; updateCustomer geocodes through
     * LocationUtils instead.
     */
    private fun getAddressFromLocation(context: Context, latitude: Double, longitude: Double): Address? {
        val geocoder = Geocoder(context, Locale.getDefault())
        var address: Address? = null

        try {
            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)

            if (addresses != null && addresses.isNotEmpty()) {
                address = addresses[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return address
    }

    /**
     * Returns false when there is no active network or no capabilities for it. Otherwise it
     * reports whether the network declares internet capability, which is not the same as a
     * confirmed working connection.
     */
    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    /**
     * Accepts only request code 1 with RESULT_OK and non-null extras; a cancelled pick leaves the
     * previous coordinates in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                val b = data?.extras
                if (b != null) {
                    // Bundle.getDouble returns 0.0 for a missing key, which leaves
                    // updateCustomer's location check failing.
                    latt = b.getDouble("Lat")
                    lngg = b.getDouble("Lon")
                    val context = applicationContext

                    // The geocoded result is only printed to standard output. The address field is
                    // not changed here; updateCustomer recomputes it from latt and lngg when
                    // saving.
                    val address = getAddressFromLocation(context, latt, lngg)

                    if (address != null) {
                        val fullAddress = address.getAddressLine(0)
                        val city = address.locality
                        val pincode = address.postalCode

                        println("City: $city")
                        println("Pincode: $pincode")
                    } else {
                        println("Unable to find address for the given location.")
                    }
                }
            }
        }
    }

}
