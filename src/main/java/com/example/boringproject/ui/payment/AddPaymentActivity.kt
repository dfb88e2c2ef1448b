/*
 * Collects a payment for a shop (amount, note, date, payment type, location and a camera photo)
 * and sends it as a multipart request through AddPaymentViewModel. onCreate sets up the views,
 * asks the view model for payment types, and observes both the type list and the submit result.
 * Tapping the photo starts a permission chain: storage first on Android 8 to 12, then camera. The
 * chain ends in a camera capture that writes to the MediaStore URI held in selectedImageUri.
 * Tapping submit first fetches the location into lat and lng, then addPayment checks the fields in
 * a fixed order and, only if all pass, resizes the photo and builds the request parts.
 */
package com.example.boringproject.ui.payment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import com.example.boringproject.data.model.PayItem
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityAddPaymentBinding
import com.example.boringproject.utils.DisplayUtils
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddPaymentActivity : AppCompatActivity() {
    lateinit var binding: ActivityAddPaymentBinding
    /**
     * lat and lng stay 0.0 until a submit tap fills them, and addPayment reads the pair 0.0, 0.0
     * as no location yet and does not send.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0
    /**
     * Content URI that the camera writes into. openCamera sets it, a cancelled capture clears it,
     * and onSaveInstanceState keeps it across recreation.
     */
    private var selectedImageUri: Uri? = null
    lateinit var viewModel: AddPaymentViewModel
    /**
     * Spinner labels, rebuilt in setupAdapter in the same order as the PayItem list they come
     * from.
     */
    private val type = ArrayList<String>()
    /**
     * shopId and is_dealer come from intent extras and default to empty; an empty shopId blocks
     * submission, while is_dealer is sent as it is.
     */
    var shopId:String = ""
    var is_dealer:String = ""
    /**
     * Id of the chosen payment type, empty until the spinner reports a selection; addPayment
     * refuses to send while it is empty.
     */
    var typeId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupViewModel()

        shopId = intent?.getStringExtra("shop_id") ?: ""
        is_dealer = intent?.getStringExtra("is_dealer") ?: ""
        selectedImageUri = savedInstanceState?.getParcelable<Uri>("selected_image_uri")

        // Removing the key listener stops typing into the date field, so its text only comes from
        // showDatePicker.
        binding.edtDate.keyListener = null

        // The focus listener opens the picker on the tap that gives the field focus; once the
        // field already has focus, later taps reach the click listener instead.
        binding.edtDate.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Perform action when the EditText gains focus
                showDatePicker()
            }
        }
        binding.edtDate.setOnClickListener {
            showDatePicker()
        }

        // setupAdapter runs once resultPayType reports SUCCESS, which fills the spinner and lets
        // typeId be chosen.
        viewModel.getPayType()
        setupObserver()
        // The photo view doubles as the capture button and starts the permission chain in
        // validateData.
        binding.imgPhoto.setOnClickListener {
            validateData()
        }

        binding.btnSubmitPayment.setOnClickListener {
            // The location is fetched again on every tap, so a later submit can pass after an
            // earlier one found none. A null location resets lat and lng to 0.0, which addPayment
            // then rejects with the waiting message.
            LocationUtils.getCurrentLocation(applicationContext) { location ->
                if (location != null) {
                    lat = location.latitude
                    lng = location.longitude
                } else {
                    lat = 0.0
                    lng = 0.0
                }
                addPayment()
            }
        }

        // LOADING hides the submit button behind the progress bar so it cannot be tapped again
        // during the request. SUCCESS always shows the server message but closes the screen only
        // when success is true, otherwise it leaves the form for another try.
        viewModel.resultAddPayment.observe(this) {
            when(it.status){
                Status.SUCCESS -> {
                    binding.btnSubmitPayment.visibility = View.VISIBLE
                    binding.pbAddPayment.visibility = View.GONE
                    val result = it.data
                    Toast.makeText(applicationContext,result?.message, Toast.LENGTH_LONG).show()
                    if(it.data?.success == true){
                        finish()
                    }
                }
                Status.LOADING -> {
                    binding.btnSubmitPayment.visibility = View.GONE
                    binding.pbAddPayment.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.btnSubmitPayment.visibility = View.VISIBLE
                    binding.pbAddPayment.visibility = View.GONE
                    Toast.makeText(applicationContext, "add pay error -> \n${it.message}", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }
    /**
     * Keeps the camera output URI so onActivityResult can still show the photo if the activity was
     * recreated while the camera app was open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("selected_image_uri", selectedImageUri)
    }
    /**
     * With no active network, getNetworkCapabilities returns null, so the comparison with true
     * yields false rather than throwing.
     */
    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
    /**
     * Checks run in a fixed order and only the first failing one shows a toast: connectivity, user
     * id, shop id, amount, note and date together, payment type, location, photo. For example,
     * with an amount entered but an empty note, the message is "Please fill all details" even if
     * no type or photo has been chosen yet.
     */
    fun addPayment(){
        val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        val note = binding.edtNote.text.toString().trim()
        val date = binding.edtDate.text.toString().trim()
        val amt = binding.edtAmt.text.toString().trim()

        if(!isInternetConnected(applicationContext)){
            Toast.makeText(applicationContext, "Please connect to internet !!!", Toast.LENGTH_SHORT).show()
        }else
            if(userId == ""){
                Toast.makeText(applicationContext, "User ID not found !!!", Toast.LENGTH_SHORT).show()
            }else
                if(shopId == ""){
                    Toast.makeText(applicationContext, "Shop ID not found !!!", Toast.LENGTH_SHORT).show()
                }else
                    if(amt == ""){
                        Toast.makeText(applicationContext, "Enter Amount !!!", Toast.LENGTH_SHORT).show()
                    }else
                        if(note.isNotEmpty() && date.isNotEmpty()){
                            if(typeId.isEmpty()){
                                Toast.makeText(applicationContext, "Select Payment Type !!!", Toast.LENGTH_SHORT).show()
                            }else
                                if(lat == 0.0 && lng ==0.0){
                                    Toast.makeText(applicationContext, "Getting Location... Wait!", Toast.LENGTH_SHORT).show()
                                }else
                                    if(selectedImageUri == null){
                                        Toast.makeText(applicationContext, "Click Photo", Toast.LENGTH_SHORT).show()
                                    }else{
                                        // Each value goes as a text/plain part and the photo as
                                        // the "image" file part. The file sent is the resized copy
                                        // in the cache directory, not the camera original.
                                        val resizedFile = resizeImageFile(applicationContext, selectedImageUri)
                                        val requestFile = resizedFile.asRequestBody("image/*".toMediaTypeOrNull())
                                        val body = MultipartBody.Part.createFormData("image", resizedFile.name, requestFile)
                                        val latitude = lat.toString().toRequestBody("text/plain".toMediaType())
                                        val longitude = lng.toString().toRequestBody("text/plain".toMediaType())
                                        val userID = userId.toRequestBody("text/plain".toMediaType())
                                        val shopID = shopId.toRequestBody("text/plain".toMediaType())
                                        val isDist = is_dealer.toRequestBody("text/plain".toMediaType())
                                        val pay_date = date.toRequestBody("text/plain".toMediaType())
                                        val desc = note.toRequestBody("text/plain".toMediaType())
                                        val amtPay = amt.toRequestBody("text/plain".toMediaType())
                                        val payMethod = typeId.toRequestBody("text/plain".toMediaType())

                                        viewModel.savePaymentwithPhoto(
                                            userID,
                                            shopID,
                                            latitude,
                                            longitude,
                                            pay_date,
                                            desc,
                                            body,
                                            amtPay,
                                            payMethod,
                                            isDist
                                        )
                                    }
                        }else{
                            Toast.makeText(applicationContext, "Please fill all details !!!", Toast.LENGTH_SHORT).show()
                        }
    }
    private fun setupBinding() {
        binding = ActivityAddPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar back arrow closes the screen and discards whatever was entered.
        binding.tbAddPayment.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAddPayment.setNavigationOnClickListener {
            finish()
        }
    }
    /**
     * The factory gets a repository built on the shared Retrofit instance; ViewModelProvider hands
     * back the same view model when the activity is recreated.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            PaymentsActivityViewModelFactory(
                MainRepository(
                    RetrofitService.getInstance()
                )
            )
        )[AddPaymentViewModel::class.java]
    }
    private fun setupObserver() {
        viewModel.resultPayType.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A null data or result becomes an empty list, which gives an empty spinner
                    // and leaves typeId empty.
                    val result = it.data?.result?: emptyList()
                    setupAdapter(result)
                }
                Status.ERROR -> {
                    Toast.makeText(applicationContext, "pay type error -> \n${it.message}", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    private fun setupAdapter(items: List<PayItem>) {
        // Clearing first stops labels from piling up if the type list is delivered again.
        type.clear()
        if(items.isNotEmpty()){
            for(item in items){
                type.add(item.name)
            }
        }
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            type
        )
        binding.spnType.adapter = adapter
        binding.spnType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // items and type are built in the same order, so the position lines up with items.
                typeId = items[position].id
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
    /**
     * The first condition amounts to API 33 and above, where the camera permission is checked
     * directly. API 26 to 32 must hold the read storage permission first.
     */
    private fun validateData() {
        //check camera and gallery permission
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){  //for android 13 and later
            checkCameraPermission()
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {  //for android 8 to 12
            // When storage is not yet granted, checkStoragePermission has already started a
            // request or dialog. The toast shows in the meantime, and the flow picks up again in
            // onRequestPermissionsResult under code 101.
            val isPermission = checkStoragePermission(applicationContext)
            if (isPermission) {
                checkCameraPermission()
            } else {
                Toast.makeText(applicationContext, "Storage Permission Needed!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Request code 102 routes the answer back to onRequestPermissionsResult, which opens the
     * camera on grant.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            //permission not granted, request to grant permission
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                102
            )
        } else {
            //permission already granted, open camera
            openCamera()
        }
    }

    private fun openCamera() {    //just open camera
        // A MediaStore row is created first so the camera app has a URI to write the full image
        // into. Because EXTRA_OUTPUT is set, the photo is read back from selectedImageUri rather
        // than from the result intent.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "title")
        values.put(MediaStore.Images.Media.DESCRIPTION, "description")
        selectedImageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        //camera intent
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri)
        // Request code 100 is the one onActivityResult matches to show the captured photo.
        startActivityIfNeeded(cameraIntent, 100)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                binding.imgPhoto.setImageURI(selectedImageUri)
            }
            // A cancelled capture clears the URI so addPayment asks for a photo again.
            if (resultCode == Activity.RESULT_CANCELED) {
                DisplayUtils.showToast(applicationContext, "Please take photo!")
                selectedImageUri = null
            }
        }
    }

    /**
     * Decodes the image at the URI and scales it to exactly targetWidth by targetHeight, so a 4000
     * by 3000 photo becomes 800 by 800. The result is written as JPEG at quality 80 to a cache
     * file named after the current time in milliseconds, and that file is what gets uploaded.
     */
    private fun resizeImageFile(context: Context, uri: Uri?, targetWidth: Int = 800, targetHeight: Int = 800): File {
        val inputStream: InputStream? = uri?.let { context.contentResolver.openInputStream(it) }

        // Decode the image as a bitmap
        val originalBitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)

        // Create a temporary file to save the resized image
        val tempFile = File(context.cacheDir, "${Calendar.getInstance().timeInMillis}.jpg")

        // Save the resized bitmap to the temporary file
        val fos = FileOutputStream(tempFile)
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos) // You can adjust the compression quality
        fos.close()
        return tempFile
    }

    /**
     * Returns true only when read storage is already granted. Otherwise it shows a rationale
     * dialog if the system says one is due, or else requests read and write storage directly, and
     * returns false in both cases. The outcome arrives later under code 101.
     */
    private fun checkStoragePermission(context: Context): Boolean {
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE  //for Photo/Video
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //permission not granted, request to grant permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                storagePermissionDialog(
                    "External storage",
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    101
                )
            }
            false
        } else {
            true
        }
    }

    /**
     * Tapping yes repeats the request for the one permission under code 101; cancelling the dialog
     * requests nothing.
     */
    private fun storagePermissionDialog(msg: String, context: Context, permission: String) {
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setCancelable(true)
        alertBuilder.setTitle("Permission necessary")
        alertBuilder.setMessage(msg + " permission is necessary")
        alertBuilder.setPositiveButton("yes") { _, _ ->
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(permission),
                101
            )
        }
        val alert = alertBuilder.create()
        alert.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which for code 101 is read storage. On grant the chain
        // moves straight on to the camera check, so the user does not need to tap the photo again.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkCameraPermission()
            } else {
                DisplayUtils.showToast(applicationContext, "StoragePermissionDenied!")
            }
        }
        if (requestCode == 102) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                DisplayUtils.showToast(applicationContext, "CameraPermissionDenied!")
            }
        }
    }

    /**
     * The picker opens on today's date. Its month is zero-based, so the callback adds one: day 5
     * with month index 2 gives text starting "5-3-". Day and month are not zero-padded.
     */
    private fun showDatePicker() {
        // Get current date
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this, { _, selectedYear, selectedMonth, selectedDay ->
                val selectedDate = "$selectedDay-${selectedMonth + 1}-$selectedYear"
                binding.edtDate.setText(selectedDate)
            },
            year, month, day
        )

        // Setting a max date to today
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis() - 1000

        datePickerDialog.show()
    }

}
