/*
 * Lets a user record a merchandise entry: pick a shop and a merchandise item from lists loaded
 * from the server, choose a date and a photo, enter a quantity, and upload it all as multipart
 * form parts. onCreate reads the stored user id and level, asks the view model for both lists, and
 * observes three LiveData results: shops, merchandise and upload. Each list is kept twice, as
 * display names for the dropdown adapter and as id/name objects, in the same order, so an index
 * found among the names picks the id. Item clicks store the chosen ids in selectedShop and
 * selectedMarch. The submit button reads those ids together with imageUri, which the image picker
 * sets.
 */
package com.example.boringproject.ui.marchandise

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.AddVisitResult
import com.example.boringproject.data.model.MarchandisingResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityAddMarchandiseBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class AddMarchandiseActivity : AppCompatActivity() {
    lateinit var binding: ActivityAddMarchandiseBinding
    lateinit var viewModel: AddMarchandiseViewModel

    var userId: String = ""
    var userLevel: String = ""

    /**
     * Shop names shown in the dropdown, kept index-aligned with shopList, so that
     * list.indexOf(name) addresses the matching AddVisitResult.
     */
    var list: ArrayList<String> = ArrayList()
    var shopList: ArrayList<AddVisitResult> = ArrayList()
    lateinit var tvAdapter: ArrayAdapter<String>

    /**
     * Merchandise names, kept index-aligned with marchList in the same way as list and shopList.
     */
    var listMarch: ArrayList<String> = ArrayList()
    var marchList: ArrayList<MarchandisingResult> = ArrayList()
    lateinit var marchAdapter: ArrayAdapter<String>

    /**
     * customerId of the last shop picked from the dropdown; submit treats an empty value as a
     * missing field.
     */
    private var selectedShop: String = ""
    /**
     * merId of the last merchandise picked; cleared after a successful upload so each entry needs
     * a fresh pick.
     */
    private var selectedMarch: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMarchandiseBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // toolbar
        binding.tbMarchandise.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbMarchandise.setNavigationOnClickListener {
            finish()
        }

        // viewmodel init
        val api = RetrofitService.getInstance()
        val repository = MainRepository(api)
        viewModel = ViewModelProvider(this, AddMarchandiseViewModelFactory(repository)).get(
            AddMarchandiseViewModel::class.java
        )

        // get user credentials
        val userId = SharedPrefManager.getInstance(applicationContext).userId
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel
        // Both stored values must be present before either list is requested; otherwise both
        // dropdowns stay without data and the submit button does nothing.
        if (userId != null && userLevel != null) {
            var event = ""
            // Level 2 sends "sh", 3 sends "asm" and 4 sends "so"; any other level leaves event as
            // it was initialised.
            when (userLevel.toInt()) {
                2 -> event = "sh"
                3 -> event = "asm"
                4 -> event = "so"
                else -> {}
            }
            viewModel.getShops(userId, event)
            viewModel.getMarch()
        }

        viewModel.result.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Both lists are cleared on every successful response, but they are refilled
                    // and the adapter replaced only when the body's success flag is true.
                    list.clear()
                    shopList.clear()
                    if (it.data?.success == true) {
                        val testList = it.data?.result ?: emptyList()
                        for (item in testList) {
                            // Only the id and name of each item are copied, in response order,
                            // which keeps shopList aligned with list.
                            shopList.add(AddVisitResult(item.customerId, item.customerName))
                        }
                        for (item in shopList) {
                            list.add(item.customerName)
                        }

                        tvAdapter = ArrayAdapter<String>(
                            this,
                            android.R.layout.simple_dropdown_item_1line,
                            list
                        )
                        // A threshold of 1 shows suggestions as soon as one character is typed.
                        binding.actShopName.setAdapter(tvAdapter)
                        binding.actShopName.threshold = 1
                    }
                }
                Status.ERROR -> Toast.makeText(
                    applicationContext,
                    "shop list error -> \n" + it.message,
                    Toast.LENGTH_LONG
                ).show()
                Status.LOADING -> {}
            }
        }

        viewModel.resultMarch.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    listMarch.clear()
                    marchList.clear()
                    if (it.data?.success == true) {
                        // This local list holds the response items and hides the field of the same
                        // name inside this block; the shop names are not touched here.
                        val list = it.data?.result ?: emptyList()
                        for (item in list) {
                            marchList.add(MarchandisingResult(item.merId, item.merName))
                        }
                        for (item in marchList) {
                            listMarch.add(item.merName)
                        }

                        marchAdapter = ArrayAdapter<String>(
                            this,
                            android.R.layout.simple_dropdown_item_1line,
                            listMarch
                        )
                        binding.actMarchName.setAdapter(marchAdapter)
                        binding.actMarchName.threshold = 1
                    }
                }
                Status.ERROR -> Toast.makeText(
                    applicationContext,
                    "merch list error -> \n" + it.message,
                    Toast.LENGTH_LONG
                ).show()
                Status.LOADING -> {}
            }
        }

        binding.actShopName.setOnItemClickListener { _, _, _, _ ->
            val id = list.indexOf(binding.actShopName.text.toString())
            selectedShop = shopList[id].customerId
            val name = shopList[id].customerName
            Toast.makeText(this, "Selected: $selectedShop - $name", Toast.LENGTH_SHORT).show()
        }

        binding.actMarchName.setOnItemClickListener { _, _, _, _ ->
            val id = listMarch.indexOf(binding.actMarchName.text.toString())
            selectedMarch = marchList[id].merId
            val name = marchList[id].merName
            Toast.makeText(this, "Selected: $selectedMarch - $name", Toast.LENGTH_SHORT).show()
        }

        // With no key listener the field cannot be typed into, so a date can only come from the
        // picker; both focus and click open it, since the first tap may only give the field focus.
        binding.tvDate.keyListener = null
        binding.tvDate.setOnFocusChangeListener { _, b ->
            if (b) {
                showDatePicker()
            }
        }
        binding.tvDate.setOnClickListener {
            showDatePicker()
        }

        binding.ivMar.setOnClickListener {
            // pick an image for the merchandise
            contract.launch("image/*")
        }

        binding.btnSubmitVisit.setOnClickListener {
            // This userId is the local read in onCreate, not the field; when it is null a tap does
            // nothing and shows no message.
            if (userId != null) {
                if (imageUri != null) {
                    // The photo is copied into one fixed file in app storage, overwritten on each
                    // submit, and the copy runs before the text fields are checked.
                    val file = File(applicationContext.filesDir, "image.png")
                    val inputStream = contentResolver.openInputStream(imageUri!!)
                    val outputStream = FileOutputStream(file)
                    inputStream!!.use { input -> outputStream.use { output -> input.copyTo(output) } }

                    val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                    val profileImage =
                        MultipartBody.Part.createFormData("image", file.name, requestBody)

                    val shopId = selectedShop
                    val merId = selectedMarch
                    val quantity = binding.edtQuantity.text.toString()
                    val date = binding.tvDate.text.toString()

                    // All four values must be non-empty; quantity is sent as typed, with no
                    // numeric check.
                    if (shopId.isNotEmpty() && merId.isNotEmpty() && quantity.isNotEmpty() && date.isNotEmpty()) {
                        // Each text value goes as its own text/plain part next to the image part.
                        val userIdPart = RequestBody.create("text/plain".toMediaType(), userId)

                        val shopIdPart = RequestBody.create("text/plain".toMediaType(), shopId)

                        val merIdPart = RequestBody.create("text/plain".toMediaType(), merId)

                        val quantityPart = RequestBody.create("text/plain".toMediaType(), quantity)

                        val datePart = RequestBody.create("text/plain".toMediaType(), date)

                        // add marchandise api
                        viewModel.upload(
                            profileImage,
                            shopIdPart,
                            userIdPart,
                            merIdPart,
                            quantityPart,
                            datePart
                        )

                    } else Toast.makeText(
                        applicationContext,
                        "Please fill all details!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else Toast.makeText(
                    applicationContext,
                    "Please add photo!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // LOADING shows the progress bar, and both SUCCESS and ERROR hide it again, so it only
        // stays visible while the upload runs.
        viewModel.resultUpload.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbAddMerch.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        it.data?.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Shop text, selectedShop and imageUri keep their values, so
                    // the next entry can reuse the shop and photo.
                    binding.actMarchName.text.clear()
                    // The merchandise text and its id are cleared together so that no id remains
                    // without its shown name.
                    selectedMarch = ""
                    binding.tvDate.text.clear()
                    binding.edtQuantity.text.clear()
                }
                Status.ERROR -> {
                    binding.pbAddMerch.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        "add merch error -> \n" + it.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                Status.LOADING -> {
                    binding.pbAddMerch.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Set only by the picker callback and never reset, so one photo is reused by every submit
     * until another is picked.
     */
    private var imageUri: Uri? = null
    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the result API requires.
     */
    private val contract = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            // A null uri means the picker was closed without a choice; the earlier imageUri, if
            // any, is kept.
            imageUri = uri
        } else
            Toast.makeText(
                applicationContext,
                "Please take photo!",
                Toast.LENGTH_SHORT
            ).show()
    }

    private fun showDatePicker() {
        // The dialog opens on today's date, read from the calendar in local time.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Create a DatePickerDialog
        val datePickerDialog =
            DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
                // Format and display the selected date in the EditText
                val selectedDate = "$selectedDay-${selectedMonth + 1}-$selectedYear"
                // The month from the picker starts at zero, hence the +1, and no zero padding is
                // added: day 7 with month index 0 is written as 7-1- followed by the year.
                binding.tvDate.setText(selectedDate)
            }, year, month, day)

        // Show the DatePickerDialog
        datePickerDialog.show()
    }
}
