/*
 * Records a day-in or day-out attendance entry made of a meter reading, a GPS position, a
 * reverse-geocoded address and a camera photo of the meter. Tapping the button runs this chain:
 * reading check, GPS check, an asynchronous location fix, then validateData (permission and
 * battery checks), openImageChooser, onActivityResult and markDayIn, which posts a multipart
 * upload through the view model. The result comes back through the LiveData observer, which starts
 * the location-tracking service after a successful "in" and stops it after a successful "out". The
 * steps pass state to each other through fields (lat/lng, event, userId, isBackgroundTrue,
 * selectedImageUri, imagePath), because each step ends in a callback rather than a return value.
 */
package com.example.boringproject.ui.mark_attendance

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityMarkAttendanceBinding
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.utils.CameraUtils
import com.example.boringproject.utils.DateUtils
import com.example.boringproject.utils.DisplayUtils
import com.example.boringproject.utils.LocationService
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.NetworkUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

import java.io.File

import kotlin.text.trim

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class OldMarkAttendanceActivity : AppCompatActivity() {

    lateinit var binding: ActivityMarkAttendanceBinding
    lateinit var viewModel: MarkAttendanceViewModel
    /**
     * Becomes true once background location is granted, or always on devices below Android Q;
     * validateData refuses to open the camera until it is true.
     */
    private var isBackgroundTrue = false
    /**
     * A value of 0.0 for both lat and lng means there is no fix yet; validateData checks for that
     * pair, and it is reset when GPS turns out to be off.
     */
    var lat = 0.0
    var lng = 0.0

    /**
     * Either "in" or "out", read from the launching intent; it picks the button and title labels,
     * is sent to the server and decides what happens to the location service after success.
     */
    var event = ""
    var userId = ""

    var pm: PowerManager? = null

    /**
     * Path of the compressed photo that gets uploaded; markDayIn does nothing while it is empty.
     */
    var imagePath: String = ""

    /**
     * MediaStore row created before the camera starts, so the camera writes its full-size image
     * there; it is deleted again if the capture is cancelled.
     */
    private var selectedImageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBinding()
        setupViewModel()
        setupPowerManager()
        setupUi()
        setupAPIObserver()

        // Runs the background-location check at startup so the permission prompt may already be
        // answered before the user taps the button.
        checkBackgroundAndBatteryOptimization()
        setupButtonClick()

        setupDayInButton()

    }

    private fun setupDayInButton() {
        // Sets the starting state: with an empty reading field the button stays disabled until the
        // text watcher below enables it.
        binding.btnDayIn.isEnabled = binding.etReading.text.toString().trim() != ""
    }

    private fun setupBinding() {
        binding = ActivityMarkAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupViewModel() {
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        viewModel = ViewModelProvider(
            this,
            MarkAttendanceViewModelFactory(mainRepository)
        ).get(MarkAttendanceViewModel::class.java)
    }

    private fun setupPowerManager() {
        pm = getSystemService(POWER_SERVICE) as PowerManager?
    }

    private fun setupUi() {

        binding.tvCurrentTime.text = DateUtils.getCurrentDateTime("hh:mm aa").toString()
        binding.tvDayDate.text = DateUtils.getCurrentDateTime("EEEE, dd-MM-yyyy").toString()
        binding.tvEmployeeName.text = SharedPrefManager.getInstance(applicationContext).userName.toString()

        if (intent != null) {
            // getStringExtra returns null when the extra is missing, and null.toString() gives the
            // text "null", so neither branch below matches and the default labels remain.
            event = intent.getStringExtra("event").toString()
        }

        if (event == "in") {
            binding.btnDayIn.text = "Day In"
            binding.title.text = "Mark Day In"
        } else if (event == "out") {
            binding.btnDayIn.text = "Day Out"
            binding.title.text = "Mark Day Out"
        }

        // If no id is stored, userId stays an empty string and is uploaded as such.
        SharedPrefManager.getInstance(applicationContext).userId?.let {
            userId = it
        }
    }

    private fun setupAPIObserver() {
        viewModel.result.observe(this) {

            when (it.status) {

                // The Toast shows the server message on every SUCCESS, but the service is started
                // or stopped only when the response's success flag is true.
                Status.SUCCESS -> {

                    binding.pbDayIn.visibility = View.GONE

                    Toast.makeText(
                        applicationContext, it.data?.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()


                    if (it.data?.success == true) {

                        if (event == "in") {
                            checkGpsAndStartLocationService()
                            // After a day-in this screen closes and the dashboard opens; after a
                            // day-out the activity stays open.
                            finish()
                            startActivity(Intent(applicationContext, DashboardActivity::class.java))
                        } else if (event == "out") {
                            stopLocationService()
                        }

                    }

                }
                Status.LOADING -> {
                    binding.pbDayIn.visibility = View.VISIBLE
                }
                Status.ERROR -> {

                    binding.pbDayIn.visibility = View.GONE

                    Toast.makeText(
                        applicationContext,
                        "attendance error -> " + it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun setupButtonClick() {
        binding.btnDayIn.setOnClickListener {

            // The check uses the trimmed text, so a reading of only spaces is rejected here even
            // though the text watcher enabled the button.
            if (binding.etReading.text.toString().trim().isEmpty()) {
                DisplayUtils.showToast(applicationContext, "Please Add Meter Reading !")
                return@setOnClickListener
            }

            if (!NetworkUtils.isGPSEnabled(applicationContext)) {
                DisplayUtils.showToast(
                    applicationContext,
                    resources.getString(R.string.marathi_gps_on)
                )
                return@setOnClickListener
            }

            // The location arrives in a callback; lat/lng are stored first because validateData
            // and later markDayIn read them from the fields.
            LocationUtils.getCurrentLocation(applicationContext) { location ->
                location?.let {
                    val latitude = it.latitude
                    val longitude = it.longitude

                    lat = latitude
                    lng = longitude

                    validateData()
                } ?: run {
                    DisplayUtils.showToast(
                        applicationContext, resources.getString(
                            R.string.marathi_location_not_found
                        )
                    )
                }
            }

        }

        binding.etReading.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Compares the untrimmed text, so "  " enables the button; the trimmed check in
                // the click handler then rejects it.
                binding.btnDayIn.isEnabled = (s.toString() != "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    internal fun validateData() {
        if (NetworkUtils.isGPSEnabled(applicationContext)) {

            if (lat == 0.0 && lng == 0.0) {
                Toast.makeText(applicationContext, "Getting Location... Wait!", Toast.LENGTH_LONG)
                    .show()
            } else {
                // On Android 13 (TIRAMISU) and later the READ_EXTERNAL_STORAGE check is skipped;
                // below it, storage permission must be granted before the camera flow starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    // The camera opens only when both background location is allowed and the app
                    // is exempt from battery optimization; otherwise the background-location check
                    // runs again and may show a prompt.
                    if (isBackgroundTrue && pm != null && pm!!.isIgnoringBatteryOptimizations(
                            this@OldMarkAttendanceActivity.packageName
                        )
                    ) {
                        openImageChooser()
                    } else {
                        checkBackgroundAndBatteryOptimization()
                    }

                } else {
                    if (checkStoragePermission(applicationContext)) {

                        if (isBackgroundTrue && pm != null && pm!!.isIgnoringBatteryOptimizations(
                                this@OldMarkAttendanceActivity.packageName
                            )
                        ) {
                            openImageChooser()
                        } else {
                            checkBackgroundAndBatteryOptimization()
                        }
                    } else {
                        DisplayUtils.showToast(applicationContext, "Storage permission denied!")
                    }
                }
            }
        } else {
            DisplayUtils.showToast(applicationContext, "Please enable GPS!")
            // Clears the stored fix so that a later call with GPS on does not use stale
            // coordinates.
            lat = 0.0
            lng = 0.0
        }
    }

    private fun checkBackgroundAndBatteryOptimization() {
        // Background location is a separate runtime permission from Android Q onward; on older
        // versions it is treated as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                ) {
                    showBackgroundPermissionRationaleDialog()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ),
                        BACKGROUND_LOCATION_CODE
                    )
                }
            } else {
                isBackgroundTrue = true
            }
        } else {
            isBackgroundTrue = true
        }
    }

    fun showBackgroundPermissionRationaleDialog() {
        AlertDialog.Builder(this)
            .setTitle("Permission Needed")
            .setMessage(R.string.why_background_location_permission_is_needed)
            .setPositiveButton("OK") { _, _ ->
                ActivityCompat.requestPermissions(
                    this@OldMarkAttendanceActivity,
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    BACKGROUND_LOCATION_CODE
                )
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun checkStoragePermission(context: Context): Boolean {
        // Returns false right away while a request or rationale dialog is pending; the answer
        // arrives later in onRequestPermissionsResult, which opens the camera if access is
        // granted.
        return if (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                showStoragePermissionRationaleDialog()
            } else {
                // Request for the permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    STORAGE_CODE
                )
            }
            false
        } else {
            true
        }
    }

    fun showStoragePermissionRationaleDialog() {
        AlertDialog.Builder(this)
            .setTitle("Permission Needed")
            .setMessage(R.string.why_storage_permission_is_needed)
            .setPositiveButton("OK") { _, _ ->
                ActivityCompat.requestPermissions(
                    this@OldMarkAttendanceActivity,
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    STORAGE_CODE
                )
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == BACKGROUND_LOCATION_CODE) {
            // Only the first entry is checked; an empty result array, for example from a cancelled
            // request, counts as denied.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                isBackgroundTrue = true
                Toast.makeText(this, "Background permission granted!", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "Background permission denied!", Toast.LENGTH_LONG).show()
            }
        }

        if (requestCode == STORAGE_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A storage grant goes straight to the camera; it does not pass through
                // validateData again.
                openImageChooser()
            } else {
                Toast.makeText(applicationContext, "Storage permission denied!", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun openImageChooser() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "title")
        values.put(MediaStore.Images.Media.DESCRIPTION, "description")

        // The insert creates an empty image entry and returns its Uri (null if the insert fails);
        // the camera fills it through EXTRA_OUTPUT.
        selectedImageUri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri)
        // The request code 100 is matched in onActivityResult to tell a photo result apart from
        // others.
        startActivityIfNeeded(takePhotoIntent, 100)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    // The photo is compressed into a new file, and the full-size file at the
                    // MediaStore path is deleted, so only the compressed copy remains for upload.
                    imagePath =
                        CameraUtils.compressImage(selectedImageUri.toString(), applicationContext)
                    val file = File(
                        CameraUtils.getRealPathFromURI(
                            selectedImageUri.toString(),
                            applicationContext
                        )
                    )
                    file.delete()
                    // Disabled while the upload runs so a second tap cannot send a duplicate
                    // entry.
                    binding.btnDayIn.isEnabled = false
                    markDayIn()
                }
            }
        } else {
            // On cancel or failure, the empty MediaStore row made in openImageChooser is removed
            // so no blank image entry is left behind.
            if (requestCode == 100) {
                selectedImageUri?.let { contentResolver.delete(it, null, null) }
                selectedImageUri = null
            }
            DisplayUtils.showToast(applicationContext,
                resources.getString(R.string.marathi_meter_reading_photo))
            // Every result that is not OK, including ones with other request codes, shows the
            // photo-required message and re-enables the button.
            binding.btnDayIn.isEnabled = true
        }
    }

    private fun markDayIn() {

        // Guards against an empty path, for example when compression produced nothing; no request
        // is sent and the button stays disabled.
        if (imagePath == "") return

        val file = File(imagePath)
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())

        // The photo goes in the multipart field "image"; every other field is sent as a text/plain
        // part.
        val fileToUpload =
            MultipartBody.Part.createFormData("image", file.name, requestBody)

        val userId = RequestBody.create("text/plain".toMediaType(), this.userId)

        val meterReading = RequestBody.create("text/plain".toMediaType(), binding.etReading.text.toString().trim())
        val latitude =
            RequestBody.create("text/plain".toMediaType(), lat.toString())
        val longitude =
            RequestBody.create("text/plain".toMediaType(), lng.toString())
        val eventBody = RequestBody.create("text/plain".toMediaType(), event)
        // The address is worked out from the same lat/lng that are sent, so the stored position
        // and address match.
        val address = RequestBody.create("text/plain".toMediaType(), LocationUtils.getAddressFromLocation(applicationContext, lat, lng))

        // No value is returned here; the outcome appears as LOADING, then SUCCESS or ERROR in the
        // observer set up in setupAPIObserver.
        viewModel.markSelfie(fileToUpload, userId, meterReading, latitude, longitude, eventBody, address)
    }

    private fun checkGpsAndStartLocationService() {
        if (NetworkUtils.isGPSEnabled(applicationContext)) {
            startLocationService()
        } else {
            DisplayUtils.showToast(applicationContext, "Please enable GPS !!")
        }
    }

    /**
     * These are re-created on each start or stop call; the LocationService instance is used only
     * to get its class for the intent and the running-service lookup.
     */
    lateinit var mLocationService: LocationService
    lateinit var mServiceIntent: Intent
    private fun startLocationService() {
        mLocationService = LocationService()
        mServiceIntent = Intent(this, mLocationService.javaClass)
        if (!isMyServiceRunning(mLocationService.javaClass, this)) {
            // startService is called from a new thread, so the "started" Toast shows before the
            // call has actually run.
            Thread(Runnable { startService(mServiceIntent) }).start()
            Toast.makeText(this, "Service started successfully.", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Service already running.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun stopLocationService() {
        mLocationService = LocationService()
        mServiceIntent = Intent(this, mLocationService.javaClass)
        // Nothing happens, and no message is shown, when the service is not running.
        if (isMyServiceRunning(mLocationService.javaClass, this)) {
            Thread(Runnable { stopService(mServiceIntent) }).start()
            Toast.makeText(this, "Service stopped!!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun isMyServiceRunning(serviceClass: Class<*>, mActivity: Activity): Boolean {
        val manager: ActivityManager =
            mActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A service counts as running when any running-service entry has the same class name; on
        // recent Android versions getRunningServices lists only the caller's own services, which
        // is enough for this check.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * STORAGE_CODE and BACKGROUND_LOCATION_CODE route onRequestPermissionsResult; the camera
         * request uses the literal 100 instead of one of these constants.
         */
        const val STORAGE_CODE = 101
        const val BACKGROUND_LOCATION_CODE = 701
        const val REQUEST_CODE_PICK_IMAGE = 1
    }
}
