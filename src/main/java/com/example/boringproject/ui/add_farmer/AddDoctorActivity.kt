/*
 * Runs a form that registers either a dealer or a farmer with the server and closes once the
 * server accepts it. onCreate builds the views, fills the state spinner from a local SQLite helper
 * and the water spinner from a fixed list, and starts server fetches for crops and firm types
 * whose observers fill their spinners. Spinner listeners, the map picker (request code 2) and the
 * camera (request code 1, after permission request 101) write into the activity's fields.
 * uploadShop later reads those fields, checks them, wraps every value as a text/plain part and
 * calls addDealer or addFarmer on the view model. The result observer then either finishes or
 * first calls changeProb, whose own observer finishes.
 */
package com.example.boringproject.ui.add_farmer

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
import android.util.Log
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
import com.example.boringproject.data.model.CropItem
import com.example.boringproject.data.model.FirmTypeItem
import com.example.boringproject.data.model.ProbData
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.StateDbHelper
import com.example.boringproject.databinding.ActivityAddDoctorBinding
import com.example.boringproject.ui.add_shop.ChooseMyLocationMapActivity
import com.example.boringproject.utils.CameraUtils
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

/**
 * Holds the form state as fields that listeners and onActivityResult write and uploadShop reads,
 * so each field keeps its last written value until the screen closes.
 */
class AddDoctorActivity : AppCompatActivity() {
    var userId: String? = null
    lateinit var viewModel: AddDoctorViewModel
    /**
     * Set by openImageChooser to a new MediaStore row that the camera writes into, and reset to
     * null when the camera is cancelled.
     */
    var selectedImageUri: Uri? = null
    /**
     * Holds the CameraUtils.compressImage result after a photo is taken, and is empty when there
     * is no photo or the camera was cancelled.
     */
    var imagePath: String = ""
    /**
     * The chosen state's stateId as a string, written by the state spinner listener. It stays
     * empty until that listener first fires.
     */
    var selectedState = ""
    var selectedWaterId = ""
    var selectedMainCropId = ""
    var selectedOtherCropId = ""
    /**
     * Filled from the geocoder when a location is picked, then overwritten in uploadShop by the
     * LocationUtils lookup just before it is sent.
     */
    var address: String = ""
    /**
     * Set from the geocoded locality and sent as both the farmer district and the farmer taluka.
     */
    var city: String = ""
    private var pin: String = ""
    /**
     * latt and lngg start at 0.0 and are only changed by a map pick, and uploadShop treats 0.0 for
     * both as no location.
     */
    var latt: Double = 0.0
    var lngg: Double = 0.0
    /**
     * Starts true to match the switch, which onCreate checks. It is flipped by the switch listener
     * and decides which fields are validated and which view model call is made.
     */
    private var isDealer = true
    var firmList = ArrayList<FirmTypeItem>()
    lateinit var binding: ActivityAddDoctorBinding
    /**
     * Non-null only when the screen was started with a probData extra, and then it routes a
     * successful dealer add through changeProb.
     */
    private var probData: ProbData?=null
    /**
     * The firm id of the chosen firm spinner entry as a string, and empty until the spinner first
     * reports a selection.
     */
    var selectedFirm=""
    /**
     * Replaces firmList with copies of the server items, builds a name list in the same order and
     * attaches it to the firm spinner. Clearing first stops repeated results from adding duplicate
     * entries. For example, result [(3,"A"),(7,"B")] gives names ["A","B"], and choosing position
     * 1 sets selectedFirm to "7".
     */
    private fun setupData(result: List<FirmTypeItem>) {
        firmList.clear()
        for (i in result) {
            firmList.add(FirmTypeItem(i.id, i.firm))
        }
        val firmNameList = ArrayList<String>()
        for (i in firmList)
            firmNameList.add(i.firm )
        val adapter= ArrayAdapter(this, android.R.layout.simple_spinner_item,
            firmNameList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnFirmType.adapter= adapter
        binding.spnFirmType.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // firmNameList is built from firmList in the same order, so the position is the index.
                 val cid=firmList[position].id
                val cname=firmList[position].firm
                // The id is kept as a string because it is sent as a text part.
                selectedFirm=cid.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

    }

    /**
     * setupBinding must run first because every later step uses binding, and setupViewModel must
     * run before the observers and fetches that use viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBinding()
        setupViewModel()
        setWaterSpinner()
        setupObserver()
        fetchCrops()
        setState()

        // Set before the switch listener is attached at the bottom, so this does not fire the
        // listener. showDealer is therefore called directly to match the checked state.
        binding.switchFarmerDealer.isChecked = true
        showDealer()
        viewModel.fetchFirmTypes()
        viewModel.resultFirmTypes.observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    // The spinner is filled only when the response carries success true. A false
                    // flag leaves it empty and shows no message.
                    if (it.data?.success ?: false) {
                        setupData(it.data?.result ?: emptyList())
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(this.applicationContext, "Error -> \n" + it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {

                }
            }
        })

        // The if expression both updates the title and views and returns the new isDealer value,
        // so the mode and the visible fields change together.
        binding.switchFarmerDealer.setOnCheckedChangeListener { _, isChecked ->
            isDealer = if (isChecked) {
                binding.tbFarmer.title="Add Dealer"

                showDealer()
                true
            } else {
                binding.tbFarmer.title="Add Farmer"
                showFarmer()
                false
            }
        }

        // Opens the map picker under request code 2. onActivityResult reads its "Lat" and "Lon"
        // extras.
        binding.btnChooseLocation.setOnClickListener {

            val intent = Intent(this.applicationContext, ChooseMyLocationMapActivity::class.java)
            startActivityIfNeeded(intent, 2)
        }


        binding.ivShopImage.setOnClickListener {
            // On every level the tap goes through the permission check and opens the camera once
            // it passes.
            if (checkPermission(applicationContext)) {
                openImageChooser()

            }
        }
        // uploadShop stops at the first failed check with a toast, so a tap may send nothing.
        binding.btnAddDoctor.setOnClickListener {
            uploadShop()

            binding.switchFarmerDealer.isChecked
        }

        val intent=getIntent()

        // A ProbData extra opens the screen as a prefilled dealer form. Its prob_id is later
        // passed to changeProb once the dealer has been added.
        if(intent?.getSerializableExtra("probData")!=null){
            // The extra is read again and cast, since the null check above only tested that it
            // exists.
            probData=intent.getSerializableExtra("probData") as ProbData
            binding.tbFarmer.title="Add Dealer"
            binding.btnAddDoctor.text="Add"

            // editText is nullable on these fields, so a field without an inner edit text is
            // skipped and not filled.
            binding.etDealerShopName.editText?.setText(probData!!.shop)
            binding.etDealerName.editText?.setText(probData!!.owner)
            binding.etDealerEmail.editText?.setText(probData!!.email)
            binding.etDealerMobile.editText?.setText(probData!!.mobile)
            // Forces dealer mode even though the switch listener is not called here. The switch
            // stays checked from the setup above, so the two still agree.
            isDealer = true
        }


    }

    private fun setupBinding() {
        binding = ActivityAddDoctorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbFarmer.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        // The back arrow simply finishes, so anything typed is dropped.
        binding.tbFarmer.setNavigationOnClickListener {
            finish()
        }

    }

    /**
     * The factory gives the view model a repository built on the RetrofitService instance.
     * ViewModelProvider returns the same view model for this activity across configuration
     * changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            AddDoctorViewModelFactory(MainRepository(RetrofitService.getInstance()))
        )[AddDoctorViewModel::class.java]
    }

    private fun setupObserver() {
        // LOADING hides the form behind the progress bar. The screen closes only when the server
        // reports success (after the prob status update, when there is one); otherwise the
        // message is shown and the user stays on the form.
        viewModel.result.observe(this, {
            when (it.status) {
                Status.LOADING -> {
                    binding.pbAddShopp.visibility = View.VISIBLE
                    binding.shopDetails.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.pbAddShopp.visibility = View.GONE
                    binding.shopDetails.visibility = View.VISIBLE
                    Toast.makeText(this.applicationContext, "add shop error -> \n" + it.message, Toast.LENGTH_SHORT).show()
                }
                Status.SUCCESS -> {
                    binding.pbAddShopp.visibility = View.GONE
                    Toast.makeText(applicationContext, it.data?.message.toString(), Toast.LENGTH_SHORT).show()
                    if(it.data?.success?:false){
                        // The dealer add and the prob update happen one after the other, so the
                        // screen stays open until resultProb reports back.
                        if(isDealer && probData!=null){
                            viewModel.changeProb(probData!!.prob_id)
                        } else {
                            finish()
                        }
                    } else {
                        binding.shopDetails.visibility = View.VISIBLE
                    }
                }
            }
        })

       // Success and error both close the screen, because the dealer is already added by then. An
       // error shows its message first.
       viewModel.resultProb.observe(this){
           when(it.status){
               Status.LOADING->{

               }
               Status.SUCCESS->{
                   finish()
               }
               Status.ERROR->{
                   Toast.makeText(this.applicationContext, "add change error -> \n" + it.message, Toast.LENGTH_SHORT).show()
                   finish()
               }
           }
       }

        // Crop fetch errors are not shown, and the crop spinners then stay empty.
        viewModel.resultCrop.observe(this,{
            when(it.status){
                Status.LOADING->{

                }
                Status.ERROR->{

                }
                Status.SUCCESS->{
                   if(it.data?.success?:false){
                       setupCropSpinner(it.data?.list)
                   }
                }
            }
        })

    }

    /**
     * One adapter serves both crop spinners, so they always list the same crops. A null list
     * leaves both spinners untouched.
     */
    private fun setupCropSpinner(list: List<CropItem>?) {
        if(list!=null){

            val cropList=ArrayList<String>()
            for(i in list)
            {
                cropList.add(i.cropName)
            }

            val cropAdapter= ArrayAdapter(this, android.R.layout.simple_spinner_item,
                cropList)
            cropAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spnMainCrop.adapter= cropAdapter
            binding.spnOtherCrop.adapter=cropAdapter

            binding.spnMainCrop.onItemSelectedListener=object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // indexOf returns the first entry with an equal name, so with names
                    // ["Rice","Wheat","Rice"] choosing position 2 gives index 0 and the first
                    // Rice's cropId.
                    val index=cropList.indexOf(cropList[position])
                    val cid=list[index].cropId
                    val cname=list[index].cropName
                   selectedMainCropId=cid.toString()

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

            binding.spnOtherCrop.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Uses the same first-match lookup as the main crop spinner, so duplicate crop
                    // names resolve to the first one's id.
                    val index=cropList.indexOf(cropList[position])
                    val cid=list[index].cropId
                    val cname=list[index].cropName
                    selectedOtherCropId=cid.toString()

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

        }


    }

    /**
     * The result comes back through resultCrop, which setupObserver must already be observing.
     */
    private fun fetchCrops() {
        viewModel.fetchCrops()
    }

    /**
     * Builds a fixed list of five sources with ids "1" to "5" in list order. For example, choosing
     * "Canal" at position 3 sets selectedWaterId to "4".
     */
    private fun setWaterSpinner() {
        val waterList = ArrayList<water>()
        waterList.add(water("1","Well"))
        waterList.add(water("2","Borewell"))
        waterList.add(water("3","Ponds"))
        waterList.add(water("4","Canal"))
        waterList.add(water("5","Other"))

        val waterNameList = ArrayList<String>()
        for (i in waterList)
            waterNameList.add(i.name)

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, waterNameList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnWater.adapter = adapter
        binding.spnWater.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
              // Names here are unique, so indexOf gives back the same position.
              val index=  waterNameList.indexOf(waterNameList[position])
                 val cid=waterList[index].id
                val cname=waterList[index].name
                selectedWaterId=cid.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }

        }
    }




    /**
     * Loads every state from the local StateDbHelper database and binds their names in the same
     * order as the returned list, so a position maps straight to its stateId.
     */
    private fun setState() {
        val myDb = StateDbHelper(this)
        val count = myDb.count
        val stateList = myDb.allStates

        val stateNameList = ArrayList<String>()


        for (i in stateList)
            stateNameList.add(i.stateName)

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, stateNameList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnState.adapter = adapter

        binding.spnState.onItemSelectedListener=object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Uses the same first-match lookup, so two states with the same name would both
                // resolve to the first one's id.
                val index = stateNameList.indexOf(stateNameList[position])
                val stateId = stateList[index].stateId
                val stateName = stateList[index].stateName
                selectedState = stateId.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }


        }

    }

    /**
     * Shows the farmer inputs and hides the dealer inputs. The address-detail layouts and the firm
     * spinner are hidden here as well as in showDealer, and the state spinner is visible in both
     * modes.
     */
    private fun showFarmer() {

        binding.etFarmerName.visibility = View.VISIBLE
        binding.etFarmerMobile.visibility = View.VISIBLE
        binding.etVillage.visibility = View.VISIBLE
        binding.etMinor.visibility = View.GONE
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
        binding.etDealerEmail.visibility=View.GONE
        binding.layoutDistcode.visibility=View.GONE
        binding.layoutCountry.visibility=View.GONE
        binding.layoutDistrict.visibility=View.GONE
        binding.layoutDivision.visibility=View.GONE
        binding.layoutTehsil.visibility=View.GONE
        binding.layoutArea.visibility=View.GONE
        binding.spnFirmType.visibility=View.GONE


    }

    /**
     * Hides the farmer inputs and shows the dealer inputs. Each view is set explicitly, so the
     * screen depends only on the last call to showFarmer or showDealer.
     */
    private fun showDealer() {
        binding.etFarmerName.visibility = View.GONE
        binding.etFarmerMobile.visibility = View.GONE
        binding.etVillage.visibility = View.GONE
        binding.etTotalAcre.visibility = View.GONE
        binding.etMajor.visibility = View.GONE
        binding.etMinor.visibility = View.GONE
        binding.spnWater.visibility = View.GONE
        binding.spnMainCrop.visibility = View.GONE
        binding.spnOtherCrop.visibility = View.GONE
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
        binding.etDealerEmail.visibility=View.VISIBLE
        binding.layoutDistcode.visibility=View.GONE
        binding.layoutCountry.visibility=View.GONE
        binding.layoutDistrict.visibility=View.GONE
        binding.layoutDivision.visibility=View.GONE
        binding.layoutTehsil.visibility=View.GONE
        binding.layoutArea.visibility=View.GONE
        binding.spnFirmType.visibility=View.GONE


    }

    /**
     * Reads every input for both modes first, then checks connectivity, the fields required by the
     * current mode, the location and the stored area and route, in that order. Only after all of
     * these pass does it build the request parts and make exactly one add call.
     */
    private fun uploadShop() {
        //common
        val isDealerString = if (isDealer) "1" else "0"
        val fName = binding.etFarmerName.editText?.text.toString().trim()
        val fMobile = binding.etFarmerMobile.editText?.text.toString().trim()
        val fDistrict = city.trim()
        val fTaluka = city.trim()
        val fVillage = binding.etVillage.editText?.text.toString().trim()
        val fTotalAcre = "0.0"
        val fWaterResource = "0"
        val fMajor = "0.0"
        val fMainCrop ="0"
        val fMinor ="0.0"
        val fOtherCrop ="0"
        val fFertilizer = binding.etFertilizer.editText?.text.toString().trim()
        val fInfo = binding.etInfo.editText?.text.toString().trim()
        val fNote = binding.etNote.editText?.text.toString().trim()

        //dealer
        val dShopName = binding.etDealerShopName.editText?.text.toString().trim()
        val dOwnerName = binding.etDealerName.editText?.text.toString().trim()
        val dMobile = binding.etDealerMobile.editText?.text.toString().trim()
        val dKeeperName = binding.etKeeperName.editText?.text.toString().trim()
        val dKeeperMobile = binding.etKeeperMobile.editText?.text.toString().trim()
        val dGst = binding.etDealerGst.editText?.text.toString().trim()
        val dPan = binding.etDealerPan.editText?.text.toString().trim()
        val dBank = binding.etBankDetails.editText?.text.toString().trim()
        val dEmail = binding.etDealerEmail.editText?.text.toString().trim()
        // The postal code from the last geocoded pick, which is empty if none was found or no
        // location was picked.
        val dZip = pin

        // An unchecked Yes button gives "0", so both flags always hold "1" or "0".
        val dSecurityCheck = if (binding.rbYes.isChecked) "1" else "0"
        val dFormFilled = if (binding.rbFormYes.isChecked) "1" else "0"
        // A missing stored area or route becomes "0", so the emptiness check further down only
        // fails when the stored value is an empty string.
        val area = SharedPrefManager.getInstance(applicationContext).area ?: "0"
        val route = SharedPrefManager.getInstance(applicationContext).route ?: "0"
        val state = selectedState
        // An empty added-by value is sent as is, since no check covers it.
        val fAddedBy = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        // Until a location is picked, latt and lngg stay 0.0, which the location check rejects.
        val fLat = latt.toString()
        val fLng = lngg.toString()
        // These fields are read from the view's own text and not through editText, and they stay
        // hidden in both modes.
        val distCode=binding.etDistCode.text.toString().trim()
        val country=binding.etCountry.text.toString().trim()
        val tehsil=binding.etTehsil.text.toString().trim()
        val district=binding.etDistrict.text.toString().trim()
        val division=binding.etDivision.text.toString().trim()
        val fId1=selectedFirm
        val allotedArea=binding.etAllotedArea.text.toString().trim()


        // Checked first, so an offline user sees only the connection message and no field
        // messages.
        if (!isInternetConnected(applicationContext)) {
            Toast.makeText(applicationContext, "Please connect to internet!", Toast.LENGTH_SHORT).show()
            return
        }
        // For a dealer, the shop, owner and keeper names are required, and the first empty one
        // stops the submit with its own message.
        if (isDealer) {
            if (dShopName.isEmpty()) {
                Toast.makeText(applicationContext, "Please enter shop name!", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (dOwnerName.isEmpty()) {
                Toast.makeText(applicationContext, "Please enter dealer name!", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (dKeeperName.isEmpty()) {
                Toast.makeText(applicationContext, "Please enter keeper name!", Toast.LENGTH_SHORT)
                    .show()
                return
            }

            if (dSecurityCheck.isEmpty()) {
                Toast.makeText(
                    applicationContext,
                    "Please select security check!",
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            if (dFormFilled.isEmpty()) {
                Toast.makeText(applicationContext, "Please enter filler form!", Toast.LENGTH_SHORT)
                    .show()
                return
            }
        } else {
            // For a farmer, the name and village typed into the form are required.
            if (fName.isEmpty()) {
                Toast.makeText(applicationContext, "Please enter farmer name!", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (fVillage.isEmpty()) {
                Toast.makeText(applicationContext, "Please enter village name!", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (fTotalAcre.isEmpty()) {
                Toast.makeText(applicationContext, "Please enter total acre!", Toast.LENGTH_SHORT)
                    .show()
                return
            }

            if (fWaterResource.isEmpty()) {
                Toast.makeText(
                    applicationContext,
                    "Please select water resource!",
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            if (fMajor.isEmpty()) {
                Toast.makeText(applicationContext, "Please enter main crop!", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (fMainCrop.isEmpty()) {
                Toast.makeText(applicationContext, "Please select crop!", Toast.LENGTH_SHORT)
                    .show()
                return
            }

        }
        // Only both coordinates being exactly 0.0 counts as missing, so a pick with a single zero
        // coordinate passes.
        if (latt == 0.0 && lngg == 0.0) {
            Toast.makeText(applicationContext, "Location not found !!!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (area.isEmpty() || route.isEmpty()) {
            Toast.makeText(applicationContext, "No area route found!", Toast.LENGTH_SHORT)
                .show()
            return
        }

         // Kotlin's toString on a null lookup result gives the text "null", which would then be
         // sent as the address.
         address =
            LocationUtils.getAddressFromLocation(applicationContext, latt, lngg).toString()


        // Each value becomes a text/plain part so the view model can send them as separate fields
        // of one request.
        val rbIsDealer =
            RequestBody.create("text/plain".toMediaType(), isDealerString)
        val body_fName = RequestBody.create("text/plain".toMediaType(), fName)
        val body_fMobile = RequestBody.create("text/plain".toMediaType(), fMobile)
        val body_fDistrict = RequestBody.create("text/plain".toMediaType(), fDistrict)
        val body_fTaluka = RequestBody.create("text/plain".toMediaType(), fTaluka)
        val body_fVillage = RequestBody.create("text/plain".toMediaType(), fVillage)
        val body_fTotalAcre = RequestBody.create("text/plain".toMediaType(), fTotalAcre)
        val body_fMajor = RequestBody.create("text/plain".toMediaType(), fMajor)
        val body_fMinor = RequestBody.create("text/plain".toMediaType(), fMinor)
        val body_fWaterResource = RequestBody.create("text/plain".toMediaType(), fWaterResource)
        val body_fMainCrop = RequestBody.create("text/plain".toMediaType(), fMainCrop)
        val body_fOtherCrop =
            RequestBody.create("text/plain".toMediaType(), fOtherCrop)
        val body_fFertilizer =
            RequestBody.create("text/plain".toMediaType(), fFertilizer)
        val body_fInfo = RequestBody.create("text/plain".toMediaType(), fInfo)
        val body_fNote = RequestBody.create("text/plain".toMediaType(), fNote)

        val body_dShopName = RequestBody.create("text/plain".toMediaType(), dShopName)
        val body_dOwnerName = RequestBody.create("text/plain".toMediaType(), dOwnerName)
        val body_dMobile = RequestBody.create("text/plain".toMediaType(), dMobile)
        val body_dKeeperName =
            RequestBody.create("text/plain".toMediaType(), dKeeperName)
        val body_dKeeperMobile =
            RequestBody.create("text/plain".toMediaType(), dKeeperMobile)
        val body_dGst = RequestBody.create("text/plain".toMediaType(), dGst)
        val body_dPan = RequestBody.create("text/plain".toMediaType(), dPan)
        val body_dBank = RequestBody.create("text/plain".toMediaType(), dBank)
        val body_dSecurityCheck =
            RequestBody.create("text/plain".toMediaType(), dSecurityCheck)
        val body_dFormFilled =
            RequestBody.create("text/plain".toMediaType(), dFormFilled)
        val body_dEmail =
            RequestBody.create("text/plain".toMediaType(), dEmail)
        val body_dZip = RequestBody.create("text/plain".toMediaType(), dZip)


        val body_area = RequestBody.create("text/plain".toMediaType(), area)
        val body_route = RequestBody.create("text/plain".toMediaType(), route)
        val body_state = RequestBody.create("text/plain".toMediaType(), state)
        val body_addedBy = RequestBody.create("text/plain".toMediaType(), fAddedBy)
        val body_lat = RequestBody.create("text/plain".toMediaType(), fLat)
        val body_lng = RequestBody.create("text/plain".toMediaType(), fLng)
        val body_address = RequestBody.create("text/plain".toMediaType(), address)
        val body_city = RequestBody.create("text/plain".toMediaType(), city)
        val body_pin = RequestBody.create("text/plain".toMediaType(), pin)

        val body_dist = distCode.toRequestBody(distCode.toMediaTypeOrNull())

        val body_country = country.toRequestBody(country.toMediaTypeOrNull())
        val body_tehsil =  tehsil.toRequestBody(tehsil.toMediaTypeOrNull())
        val body_division =  division.toRequestBody(division.toMediaTypeOrNull())
        val body_district =  district.toRequestBody(district.toMediaTypeOrNull())
        val body_fid =  fId1.toRequestBody(fId1.toMediaTypeOrNull())
        val body_allotedArea =  allotedArea.toRequestBody(allotedArea.toMediaTypeOrNull())

        if (isDealer) {
            Log.i("addDealerAbhi","in add Dealer")
            Log.i(
                "addDealerAbhi",

                " isDealer: " + rbIsDealer +
                        "shop_name: " + body_dShopName +
                        "key_person: " + body_dKeeperName +
                        "email: " + body_dEmail +
                        "gst: " + body_dGst +
                        "pan: " + body_dPan +
                        "bank_details " + body_dBank +
                        "is_security_check " + body_dSecurityCheck +
                        "is_form_fill_up " + body_dFormFilled +
                        "name " + body_dOwnerName +
                        "mobile " + body_dMobile +
                        "mobile_second " + body_dKeeperMobile +
                        "zip " + body_dZip +
                        "lat " + body_lat +
                        "lng " + body_lng +
                        "added_by " + body_addedBy +
                        "area " + body_area +
                        "route " + body_route


            )
            // All arguments share the RequestBody type, so their order must match addDealer's
            // parameters. A swap still compiles but sends values under the wrong field names.
            viewModel.addDealer(
                rbIsDealer,
                body_dShopName,
                body_dKeeperName,
                body_dEmail,
                body_dGst,
                body_dPan,
                body_dBank,
                body_dSecurityCheck,
                body_dFormFilled,
                body_dOwnerName,
                body_dMobile,
                body_dKeeperMobile,
                body_dZip,
                body_lat,
                body_lng,
                body_addedBy,
                body_area,
                body_route,
                body_address,
                body_state,
                body_dist,
                body_country,
                body_tehsil,
                body_division,
                body_district,
                body_fid,
                body_allotedArea
            )

            // When the screen was opened with a ProbData extra, changeProb is sent from the result
            // observer after the dealer has been added.


        } else {
            Log.i("addDealerAbhi","in add Farmer")

            // Argument order must match addFarmer's parameters for the same reason. This call
            // sends pin, city-based district and taluka, and no firm or address-detail parts.
            viewModel.addFarmer(
                rbIsDealer,
                body_fName,
                body_fMobile,
                body_fDistrict,
                body_fTaluka,
                body_fVillage,
                body_fTotalAcre,
                body_fMajor,
                body_fMinor,
                body_fWaterResource,
                body_fMainCrop,
                body_fOtherCrop,
                body_fFertilizer,
                body_fInfo,
                body_fNote,
                body_area,
                body_route,
                body_state,
                body_addedBy,
                body_lat,
                body_lng,
                body_pin,
                body_address,

                )

        }


    }

    /**
     * Inserts an empty image row to get a Uri, then asks a camera app to write the photo there
     * under request code 1. onActivityResult compresses the photo or clears it.
     */
    private fun openImageChooser() {

        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.TITLE, "title")
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "description")
        selectedImageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri)
        startActivityIfNeeded(takePhotoIntent, 1)

    }

    /**
     * Asks the Geocoder for at most one address and returns the first. It returns null when the
     * list is null or empty or the lookup throws.
     */
    private fun getAddressFromLocation(context: Context, latitude: Double, longitude: Double): Address? {
        val geocoder = Geocoder(context, Locale.getDefault())
        var addresses: List<Address>? = null
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                return addresses[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Handles two request codes: 2 for the map pick, which sets coordinates and address fields,
     * and 1 for the camera, which sets or clears the image.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(applicationContext, "Location marked!!!", Toast.LENGTH_SHORT).show()
                val bundle = data?.extras
                if (bundle != null) {
                    // getDouble returns 0.0 when a key is missing, and then the location check in
                    // uploadShop rejects the submit.
                    latt = bundle.getDouble("Lat")
                    lngg = bundle.getDouble("Lon")
                    val fullAddress = getAddressFromLocation(applicationContext,latt,lngg)
                    if (fullAddress != null) {
                        // Each geocoded part falls back to an empty string, so address, city and
                        // pin are never null.
                        address = fullAddress.getAddressLine(0) ?: ""
                        city = fullAddress.locality ?: ""
                        pin = fullAddress.postalCode ?: ""
                        binding.txtAddress?.text = "Address: " + address
                    } else {
                        // The coordinates are still kept in this case, so a submit can go through
                        // with an empty city and pin.
                        println("Unable to find address for the given location.")
                    }
                }
            } else {
                // A cancelled pick leaves any earlier coordinates and address in place.
                Toast.makeText(applicationContext, "Please mark location!!!", Toast.LENGTH_SHORT).show()
            }

        }
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The camera wrote into selectedImageUri, so its string form is what gets
                // compressed.
                imagePath = CameraUtils.compressImage(selectedImageUri.toString(), applicationContext)
            }


            // Clearing both fields makes sure a cancelled retake does not leave the earlier photo
            // in use.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(applicationContext, "Please take photo!", Toast.LENGTH_SHORT).show()
                this.selectedImageUri = null
                imagePath = ""

            }


        }
    }

    /**
     * Returns true only when the active network reports the internet capability. No active network
     * gives null capabilities, which becomes false.
     */
    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)



            ?: false
    }


    /**
     * This returns true only when both storage read (not needed from API level 33) and camera are
     * granted. Otherwise it requests read, write and camera together under code 101 and returns
     * false.
     */
    private fun checkPermission(context: Context):Boolean {
        // All three permissions are requested together, and the answer arrives in
        // onRequestPermissionsResult under code 101.
        if (!hasImagePermissions(context)) {
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), 101
            )
            return false;
        } else {
            return true;
        }
    }

    /**
     * From API level 33 the storage part counts as granted, so only the camera matters there. For
     * example, on API 34 with camera granted it returns true, and on API 30 with camera granted
     * but storage read denied it returns false.
     */
    private fun hasImagePermissions(context: Context): Boolean {
        val storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        return storage && ContextCompat.checkSelfPermission(
            context, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }






    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are passed to super only.
        if (requestCode == 101) {
            // The camera opens only when storage read (below API level 33) and camera are both
            // granted.
            if (grantResults.isNotEmpty() && hasImagePermissions(this)) {
                openImageChooser()
            } else {
                Toast.makeText(applicationContext, "Storage or Camera permission denied!", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
