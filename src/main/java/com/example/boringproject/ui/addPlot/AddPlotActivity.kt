/*
 * Collects a new plot for a farmer and submits it through AddPlotViewModel.savePlot. The form
 * holds a plot name, water source, total acres and a list of crops, each with a type and an
 * acreage. Crop and water options come from one fetchCrops response, while crop types are fixed in
 * code. Crops build up in selectedCrops and are sent as a Gson JSON string, together with the
 * device location and address from getLocation. The farmer id comes from the "shop_id" intent
 * extra, and resultAddPlot drives the progress bar and closes the screen on a successful save.
 */
package com.example.boringproject.ui.addPlot

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.CropItem
import com.example.boringproject.data.model.WaterItem
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityAddPlotBinding
import com.example.boringproject.ui.add_farmer.water
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import com.google.gson.GsonBuilder

class AddPlotActivity : AppCompatActivity() {
    lateinit var binding: ActivityAddPlotBinding
    /**
     * Latitude and longitude stay 0.0 until the getLocation callback runs, and are set back to 0.0
     * when no location is returned.
     */
    private var lat : Double = 00.00
    private var lng : Double = 00.00
    lateinit var viewModel: AddPlotViewModel
    /**
     * Filled by the Add Crop button and read by the View Crop button and submit; nothing here
     * removes entries, and a non-empty list makes back navigation ask before leaving.
     */
    private val selectedCrops = ArrayList<PlotCrop>()
    /**
     * Empty until the location callback runs, which is what the submit handler uses to tell that
     * location lookup is still pending.
     */
    private var address: String = ""
    /**
     * An empty id means the water spinner is on its placeholder; the spinner listener sets both
     * fields.
     */
    var selectedWaterId = ""
    var selectedWaterName = ""

    /**
     * Set by the crop type and crop spinner listeners; the ids gate Add Crop and are cleared after
     * each crop is added, while the names keep their last values.
     */
    var selectedCropTypeId = ""
    var selectedCropType = ""
    var selectedCropId = ""
    var selectedCropName = ""

    /**
     * The view model must exist before fetchCrops and the result observers use it, and location
     * lookup is started last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPlotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbAddPlot.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAddPlot.setNavigationOnClickListener {
            // Back navigation leaves at once when no crops were added; otherwise the dialog lets
            // the user stay or exit.
            if (selectedCrops.isEmpty()){
                finish()
            }else{
                showAlertDialog()
            }
        }
        // Plain text input, capitalising the first letter of each sentence
        binding.edtPlotName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        val retrofitService = RetrofitService.getInstance()
        val repository = MainRepository(retrofitService)
        viewModel = ViewModelProvider(this, AddPlotViewModelFactory(repository))[AddPlotViewModel::class.java]

        setCropTypeSpinner()
        fetchCrops()

        // Each added crop becomes one three-line string, and the array is passed as the "data"
        // extra to the viewer screen.
        binding.btnViewCrop.setOnClickListener {
            val crop = ArrayList<String>()
            selectedCrops.forEach{
                val s: String = "Crop : ${it.cropName}" + "\nCrop Type : ${it.cropTypeName}" + "\nCrop Acers: ${it.cropAcers}"
                crop.add(s);
            }
            val crops: Array<String> = crop.toTypedArray()
            val intent = Intent(this@AddPlotActivity, ViewAddedPlotCropActivity::class.java)
            intent.putExtra("data", crops)
            startActivity(intent)
        }

        binding.btnAddCrop.setOnClickListener {
            // Checks run in order (crop type, then crop, then acres), so only the first missing
            // input is reported.
            if (selectedCropTypeId.isEmpty()) {
                Toast.makeText(applicationContext, "Selected Crop Type", Toast.LENGTH_SHORT).show()
            } else if (selectedCropId.isEmpty()) {
                Toast.makeText(applicationContext, "Selected Crop", Toast.LENGTH_SHORT).show()
            } else if (binding.edtCropAcers.text.toString().trim()
                    .isNotEmpty() && (binding.edtCropAcers.text.toString().toDoubleOrNull() ?: 0.0) != 0.0
            ) {
                // Reached only when the acres text parses to a nonzero number; "abc" turns into
                // null, then 0.0, and falls through to the Enter Crop Acers toast. The trimmed
                // text is stored, not the parsed value.
                val plotCrop = PlotCrop(
                    selectedCropTypeId,
                    selectedCropType,
                    selectedCropId,
                    selectedCropName,
                    binding.edtCropAcers.text.toString().trim()
                )
                selectedCrops.add(plotCrop)
                binding.edtCropAcers.text.clear()
                // Both spinners and ids are reset, so the next Add Crop needs fresh choices rather
                // than reusing the last ones.
                binding.spnCrop.setSelection(0)
                binding.spnCropType.setSelection(0)
                selectedCropId = ""
                selectedCropTypeId = ""
                Toast.makeText(applicationContext, "Crop Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Enter Crop Acers", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnSubmit.setOnClickListener {
            // Submit checks run in this order: plot name, water source, total acres, address,
            // crops, farmer id.
            if (binding.edtPlotName.text.toString().trim().isEmpty()) {
                Toast.makeText(applicationContext, "Enter Plot Name", Toast.LENGTH_SHORT).show()
            } else if (selectedWaterId.trim().isEmpty()){
                Toast.makeText(applicationContext, "Select Water Source", Toast.LENGTH_SHORT).show()
            } else if (binding.edtTotalAcer.text.toString().trim().isNotEmpty() && (binding.edtTotalAcer.text.toString().toDoubleOrNull() ?: 0.0) != 0.0) {
                // An empty address means the location callback has not run yet, so the progress
                // bar is shown and the user has to tap submit again. When no location was found,
                // the address is "Location Not Found", so it passes this check with lat and lng at
                // 0.0.
                if (address.trim().isEmpty()) {
                    binding.progressBarPlot.visibility = View.VISIBLE
                    Toast.makeText(
                        applicationContext,
                        "Address not Found, Wait Same Time",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (selectedCrops.isEmpty()) {
                    Toast.makeText(applicationContext, "Add Crops for Plot", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // The farmer id is read from the "shop_id" extra, and a missing extra becomes
                    // an empty string that stops submission.
                    val farmerId = intent.getStringExtra("shop_id") ?: ""
                    if (farmerId.trim().isEmpty()) {
                        Toast.makeText(applicationContext, "Farmer not Found", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        val gson = GsonBuilder().create()
                        // Serialises the PlotCrop list as a JSON array string, which is sent as
                        // the crops argument.
                        val crops = gson.toJson(selectedCrops) ?: ""
                        Log.i(
                            "plotdev",
                            "json is: $crops"
                        )
                        // Falls back to an empty user id when the shared preference has none.
                        val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
                        val plotName = binding.edtPlotName.text.toString().trim()
                        val totalAcer = binding.edtTotalAcer.text.toString().trim()
                        viewModel.savePlot(
                            userId,
                            farmerId,
                            lat,
                            lng,
                            address,
                            crops,
                            selectedWaterId,
                            plotName,
                            totalAcer
                        )
                    }
                }
            } else {
                Toast.makeText(applicationContext, "Enter Total Acer", Toast.LENGTH_SHORT).show()
            }
        }

        val resultAddPlot = viewModel.resultAddPlot
        // LOADING shows the progress bar. SUCCESS hides it, shows the server message and closes
        // the screen only when its success flag is true. ERROR shows the error message.
        resultAddPlot.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    binding.progressBarPlot.visibility = View.GONE
                    Toast.makeText(applicationContext, result.data?.message, Toast.LENGTH_LONG)
                        .show()
                    if (result.data?.success == true) {
                        finish()
                    }
                }

                Status.LOADING -> {
                    binding.progressBarPlot.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    Toast.makeText(
                        applicationContext,
                        "server problem: ${result.message}",
                        Toast.LENGTH_LONG
                    ).show()
                    binding.progressBarPlot.visibility = View.GONE
                }

                else -> {}
            }
        }
        getLocation()
    }
    /**
     * OK only closes the dialog and keeps the screen, while Exit also finishes the activity,
     * dropping the unsaved crops.
     */
    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Plot Crop not Saved")
        builder.setMessage("Added crops are not saved")
        builder.setPositiveButton("OK") { dialog, which ->
            // Handle OK button click
            dialog.dismiss()
        }
        builder.setNegativeButton("Exit") { dialog, which ->
            // Handle Exit button click
            dialog.dismiss()
            finish()
        }
        builder.create().show()
    }
    private fun getLocation() {
        // The callback always hides the progress bar, which may have been shown by submit while
        // waiting for the address, and then writes the address, or its fallback text, to the
        // screen.
        LocationUtils.getCurrentLocation(applicationContext) { location ->
            binding.progressBarPlot.visibility = View.GONE
            if (location != null) {
                lat = location.latitude
                lng = location.longitude
                address = LocationUtils.getAddressFromLocation(applicationContext, lat, lng)
            } else {
                lat = 0.0
                lng = 0.0
                address = "Location Not Found"
            }
            binding.txtAddress.text = address
        }
    }

    /**
     * Position 0 of the spinner is a placeholder, so spinner positions are one ahead of indexes in
     * list.
     */
    private fun setWaterSpinner(list: List<WaterItem>) {
        val waterList = ArrayList<String>()
        waterList.add("Select Source of Water")
        for (item in list) {
            waterList.add(item.wName)
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, waterList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnWater.adapter = adapter
        binding.spnWater.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (waterList[position] != "Select Source of Water") {
                    // indexOf returns the first matching name, so with duplicate names the first
                    // item's id is picked; for a unique name at position 2 this gives list[1].
                    val index = waterList.indexOf(waterList[position])-1
                    selectedWaterId = list[index].wId
                    selectedWaterName = list[index].wName
                } else {
                    selectedWaterId = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
    /**
     * Crop types are fixed as water objects, with the placeholder at id "0", "Main Crop" at "1"
     * and "Other Crop" at "2".
     */
    private fun setCropTypeSpinner() {
        val list = ArrayList<water>()
        list.add(water("0", "Select Crop Type"))
        list.add(water("1", "Main Crop"))
        list.add(water("2", "Other Crop"))
        val cropTypeNames = ArrayList<String>()
        for (item in list) {
            cropTypeNames.add(item.name)
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, cropTypeNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnCropType.adapter = adapter
        binding.spnCropType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (cropTypeNames[position] != "Select Crop Type") {
                    // The placeholder is part of list itself, so no offset is needed; position 1
                    // maps to id "1", "Main Crop".
                    val index = cropTypeNames.indexOf(cropTypeNames[position])
                    selectedCropTypeId = list[index].id
                    selectedCropType = list[index].name
                } else {
                    selectedCropTypeId = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
    /**
     * One response fills both the crop and water spinners, so water sources stay unselectable
     * until it succeeds. A response without the success flag shows its message, and LOADING and
     * ERROR states are ignored.
     */
    private fun fetchCrops(){
        viewModel.fetchCrops()
        viewModel.resultCrop.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    if (resource.data?.success == true) {
                        val list: List<CropItem> = resource.data?.list ?: emptyList()
                        setCropSpinner(list)
                        val waterList: List<WaterItem> = resource.data?.waterList ?: emptyList()
                        setWaterSpinner(waterList)
                    } else {
                        Toast.makeText(
                            applicationContext,
                            resource.data?.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else -> {}
            }
        }
    }
    private fun setCropSpinner(list: List<CropItem>) {
        val cropNames = ArrayList<String>()
        cropNames.add("Select Crop")
        for (item in list) {
            cropNames.add(item.cropName)
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, cropNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnCrop.adapter = adapter
        binding.spnCrop.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (cropNames[position] != "Select Crop") {
                    // Subtracts one for the "Select Crop" placeholder, so position 1 maps to
                    // list[0]; duplicate crop names resolve to the first match.
                    val index = cropNames.indexOf(cropNames[position])-1
                    selectedCropId = list[index].cropId
                    selectedCropName = list[index].cropName
                } else {
                    selectedCropId = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}
