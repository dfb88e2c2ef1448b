/*
 * Records a day-in or day-out attendance entry from a meter reading, a GPS fix and a camera photo,
 * then sends them to the server as a multipart request. onCreate wires the view binding, view
 * model, screen text, result observer, button and location client in that order. The location
 * callback keeps lat and lng current. A button press runs validateData, which leads to
 * captureImage; after a successful photo, showCustomDialog opens, and its Submit button calls
 * markDayIn, which uploads the entry. The fields event, userId, lat, lng and imageUri carry state
 * between these steps, and the result observer closes the screen once the server reports success.
 */
package com.example.boringproject.ui.mark_attendance

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityMarkAttendanceBinding
import com.example.boringproject.utils.DateUtils
import com.example.boringproject.utils.DisplayUtils
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.tasks.Task

import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class MarkAttendanceActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE_PICK_IMAGE = 1
    }

    lateinit var binding : ActivityMarkAttendanceBinding
    /**
     * Holds the FileProvider content URI of the photo file handed to the camera; the dialog
     * preview and markDayIn both read from it.
     */
    private var imageUri: Uri? = null
    lateinit var viewModel: MarkAttendanceViewModel

    /**
     * Holds "in" or "out" from the launching intent's "event" extra, or empty; it sets the button
     * and title text and becomes the event part of the request.
     */
    var event = ""
    var userId = ""
    /**
     * Filled by the location callback; 0.0 means no fix has arrived yet, and validateData refuses
     * to continue in that case.
     */
    var lat = 0.0
    var lng = 0.0

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Absolute path of the file given to the camera, or empty when no file was created.
     */
    private var currentPhotoPath: String = ""

    /**
     * Registered as a property initializer so the contract exists before the activity starts;
     * success is true only when the camera app wrote the photo into imageUri, and only then does
     * the confirmation dialog open.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                Toast.makeText(applicationContext, "Image Taken!", Toast.LENGTH_SHORT).show()
                showCustomDialog()
            } else {
                Toast.makeText(applicationContext, "Image Not Taken!", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * The empty JPEG is wrapped in a URI under the "<package>.fileprovider" authority so the
     * camera app can write into a file owned by this app; that authority must match the provider
     * this app declares.
     */
    private fun captureImage() {
        val photoFile = createImageFile()
        currentPhotoPath = photoFile?.absolutePath ?: ""
        photoFile?.also {
            imageUri = FileProvider.getUriForFile(this, "${packageName}.fileprovider", it)
            takePicture.launch(imageUri!!)
        }
    }

    private fun createImageFile(): File? {
        // createTempFile inserts a unique number between this prefix and ".jpg", so two captures
        // in the same millisecond still get separate files.
        val imageFileName = "IMG_${System.currentTimeMillis()}"
        // When this returns null, createTempFile falls back to the default temporary directory.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Scales the image to a quarter of each side, for example 4000x3000 to 1000x750, which is a
     * sixteenth of the pixels, then writes it as JPEG at quality 100. Returns null when the file
     * cannot be decoded.
     */
    private fun getCompressedFile(path: String): File? {
        val bitmap = BitmapFactory.decodeFile(path)
        var compressedFile: File? = null

        bitmap?.let {
            val compressedWidth = (it.width * 0.25).toInt()
            val compressedHeight = (it.height * 0.25).toInt()
            val compressedBitmap = Bitmap.createScaledBitmap(it, compressedWidth, compressedHeight, true)

            // The fixed name means each upload overwrites the previous compressed.jpg.
            compressedFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "compressed.jpg")
            val outputStream = FileOutputStream(compressedFile)
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()

        }

        return compressedFile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before any later step touches views, and the view model must
        // exist before setupAPIObserver observes it.
        setupBinding()
        setupViewModel()
        setupUi()
        setupAPIObserver()
        setupButtonClick()
        // Sets the button's initial enabled state, which is disabled while the reading is blank.
        setupDayInButton()
        // Creates the client, request and callback here so they are initialised before onStart
        // calls startLocationUpdates.
        setupLocation()

    }

    private fun setupLocation() {
        createFusedClient()
        createLocationRequest()
        createLocationCallback()
    }

    override fun onStart() {
        super.onStart()
        // A second request with the same callback, for example from the settings success listener,
        // replaces the earlier request instead of adding another one.
        startLocationUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
    }

    private fun startLocationUpdates() {
        // Returns quietly when neither location permission is granted; nothing here asks the user
        // for one.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Results arrive on the main looper, so lat and lng are written on the same thread that
        // reads them in validateData.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback, Looper.getMainLooper()
        )
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun createFusedClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.applicationContext)
    }

    private lateinit var locationRequest: LocationRequest

    private fun createLocationRequest() {
        // Asks for high-accuracy fixes about every 10000 ms, which is 10 seconds.
        locationRequest = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 10000)
            .build()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(
            this
        )
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(
            builder.build()
        )

        // The device settings already satisfy the request, so updates can start right away.
        task.addOnSuccessListener(this) { DisplayUtils.showToast(applicationContext, "GPS Started!"); startLocationUpdates() }

        // Ask the user to turn on location when the settings can be resolved
        task.addOnFailureListener(this) {
            if (it is ResolvableApiException) {
                try {
                    // Opens the system dialog for turning on location; request code 51 is matched
                    // in onActivityResult.
                    it.startResolutionForResult(this, 51)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private lateinit var locationCallback: LocationCallback

    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // This is the newest fix in the batch and may be null, in which case the previous
                // coordinates are kept.
                val location = locationResult.lastLocation

                location?.let {
                    lat = it.latitude
                    lng = it.longitude
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles the answer to the location-settings dialog opened with code 51: a cancel only
        // shows a hint, while OK starts updates.
        if (requestCode == 51) {
            if (resultCode == RESULT_CANCELED) {
                DisplayUtils.showToast(applicationContext, "Please Start GPS!")
            }
            if (resultCode == RESULT_OK) {
                DisplayUtils.showToast(applicationContext, "GPS Started!")
                startLocationUpdates()
            }
        }
    }

    /**
     * Checks the trimmed text, but the watcher below checks untrimmed text, so input made only of
     * spaces enables the button. The click handler's trimmed check stops that case.
     */
    private fun setupDayInButton() { binding.btnDayIn.isEnabled = binding.etReading.text.toString().trim() != "" }

    private fun setupBinding() {
        binding = ActivityMarkAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupViewModel() {
        val service = RetrofitService.getInstance()
        val repository = MainRepository(service)
        viewModel = ViewModelProvider(this, MarkAttendanceViewModelFactory(repository))[MarkAttendanceViewModel::class.java]
    }

    private fun setupUi() {
        // These are set once, so the time on screen does not advance while the activity stays
        // open.
        binding.tvCurrentTime.text = DateUtils.getCurrentDateTime("hh:mm aa").toString()
        binding.tvDayDate.text = DateUtils.getCurrentDateTime("EEEE, dd-MM-yyyy").toString()
        binding.tvEmployeeName.text = SharedPrefManager.getInstance(applicationContext).userName.toString()

        event = intent?.getStringExtra("event") ?: ""

        if (event == "in") {
            binding.btnDayIn.text = "Day In"
            binding.title.text = "Mark Day In"
        } else if (event == "out") {
            binding.btnDayIn.text = "Day Out"
            binding.title.text = "Mark Day Out"
        }

        // Falls back to an empty id when none is stored, and the empty id is then sent as is.
        userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
    }

    private fun setupAPIObserver() {
        // Tied to this activity's lifecycle. LOADING hides the button to block repeat submits.
        // SUCCESS and ERROR both bring the button back, but only a SUCCESS whose body has success
        // == true closes the screen, so a rejected entry can be retried.
        viewModel.result.observe(this, Observer {
            when(it.status) {
                Status.SUCCESS -> {
                    binding.pbDayIn.visibility = View.GONE
                    binding.btnDayIn.visibility = View.VISIBLE
                    DisplayUtils.showToast(applicationContext, it.data?.message.toString())
                    if (it.data?.success == true) finish()
                }
                Status.LOADING -> { binding.pbDayIn.visibility = View.VISIBLE; binding.btnDayIn.visibility = View.GONE }
                Status.ERROR -> {
                    binding.pbDayIn.visibility = View.GONE
                    binding.btnDayIn.visibility = View.VISIBLE
                    Toast.makeText(applicationContext, "Attendance Error -> ${it.message}", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun setupButtonClick() {
        binding.btnDayIn.setOnClickListener {
            val reading = binding.etReading.text.toString().trim()
            // Uses the trimmed reading, so input made only of spaces is rejected here even though
            // the watcher enabled the button.
            if (reading.isEmpty()) { DisplayUtils.showToast(applicationContext, "Please Add Meter Reading !"); return@setOnClickListener }
            validateData()
        }

        binding.etReading.addTextChangedListener( object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { binding.btnDayIn.isEnabled = p0.toString() != "" }
            override fun afterTextChanged(p0: Editable?) { }
        })
    }

    private fun validateData() {
        // Zero in either coordinate is taken as no fix yet, because both start at 0.0.
        if (lat == 0.0 || lng == 0.0) { Toast.makeText(applicationContext, "Location Not Found!", Toast.LENGTH_LONG).show(); return }

        val isCameraIsGranted = ContextCompat.checkSelfPermission(applicationContext,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val isExternalStorageGranted =
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        // On API 33 and later only CAMERA is checked. On API 26 to 32, CAMERA and both
        // external-storage permissions are checked. A missing permission only shows a toast, and
        // no permission request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 and later
            if (!isCameraIsGranted) { Toast.makeText(applicationContext, "Camera Permission Needed!", Toast.LENGTH_SHORT).show(); return }

            captureImage()

        } else if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O until Build.VERSION_CODES.TIRAMISU) { // Android 8.0 to 12L
            if (!isCameraIsGranted || !isExternalStorageGranted) { Toast.makeText(applicationContext, "Camera & Store Permissions Needed!", Toast.LENGTH_SHORT).show(); return }

            captureImage()

        }
    }

    private fun showCustomDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        // Back presses and taps outside the dialog do not dismiss it; only Submit or Cancel does.
        dialogBuilder.setCancelable(false)

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.custom_layout, null)

        val tvEmployeeName = dialogView.findViewById<TextView>(R.id.tvEmployeeName)
        val tvDayDate = dialogView.findViewById<TextView>(R.id.tvDayDate)
        val tvCurrentTime = dialogView.findViewById<TextView>(R.id.tvCurrentTime)
        val tvReading = dialogView.findViewById<TextView>(R.id.tvReading)
        val ivUserProfile = dialogView.findViewById<ImageView>(R.id.ivUserProfile)

        // Previews the captured photo: a half-size thumbnail loads first, then the full image,
        // cropped to a circle.
        Glide.with(applicationContext)
            .load(imageUri)
            .thumbnail(0.5f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .circleCrop()
            .into(ivUserProfile)

        tvCurrentTime.text = DateUtils.getCurrentDateTime("hh:mm aa")
        tvDayDate.text = DateUtils.getCurrentDateTime("EEEE, dd-MM-yyyy")
        tvEmployeeName.text = SharedPrefManager.getInstance(applicationContext).userName.toString()
        tvReading.text = binding.etReading.text.toString().trim()

        dialogBuilder.setView(dialogView)
        // Submit runs markDayIn for both the "in" and "out" events.
        dialogBuilder.setPositiveButton("Submit") { _, _ ->
            markDayIn()
        }
        dialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
            dialog?.cancel()
        }

        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    private fun markDayIn() {
        // Checks the untrimmed text, but a reading made only of spaces has already been blocked by
        // the click handler.
        if (binding.etReading.text.toString().isEmpty()) { Toast.makeText(applicationContext, "Enter Meter Reading", Toast.LENGTH_LONG).show(); return }

        val fileName = "entry.jpg"
        // The photo is first copied from its content URI into entry.jpg in internal storage,
        // overwriting any earlier copy, and is then compressed from that path; use closes both
        // streams.
        val file = File(applicationContext.filesDir, fileName)
        if (imageUri != null) {
            contentResolver.openInputStream(imageUri!!)?.use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        } else {
            Toast.makeText(applicationContext, "Image Not Found !!!", Toast.LENGTH_SHORT).show()
            return
        }

        val path = file.absolutePath
        val compressed = getCompressedFile(path)

        if (compressed == null) { Toast.makeText(applicationContext, "File IS NULL !!!", Toast.LENGTH_SHORT).show(); return }

        // The server receives the image in the form field "image" with the file name
        // compressed.jpg.
        val requestFile: RequestBody = compressed.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("image", compressed.name, requestFile)

        val userIdBody = RequestBody.create("text/plain".toMediaType(), userId)
        val readingData = RequestBody.create("text/plain".toMediaType(), binding.etReading.text.toString().trim())
        val latitudeBody = RequestBody.create("text/plain".toMediaType(), lat.toString())
        val longitudeBody = RequestBody.create("text/plain".toMediaType(), lng.toString())
        // Any event other than "in" or "out" is sent as an empty string.
        val eventBody = RequestBody.create(
            "text/plain".toMediaType(),
            when(event) {
                "in" -> "in"
                "out" -> "out"
                else -> ""
            }
        )

        // Adds a text address for the current coordinates alongside the raw latitude and longitude
        // parts.
        val address = LocationUtils.getAddressFromLocation(applicationContext,lat,lng)
        val addressBody = RequestBody.create("text/plain".toMediaType(), address)

        // Hands the image and six plain-text parts to the view model; setupAPIObserver reacts to
        // its result LiveData.
        viewModel.markSelfie(filePart, userIdBody, readingData, latitudeBody, longitudeBody, eventBody, addressBody)
    }
}
