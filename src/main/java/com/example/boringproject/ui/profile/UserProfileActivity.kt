/*
 * Shows the signed-in user's stored name and server profile photo, and lets the user replace the
 * photo with a camera shot, submit a leave request, or log out. onCreate builds the view model
 * from a repository, starts the profile fetch and wires the click handlers. Tapping the photo goes
 * through a permission check below API 33, then openImageChooser, the camera, onActivityResult and
 * uploadImage. selectedImageUri is the state shared along that path, and it is saved in the
 * instance bundle so the camera round trip survives recreation. Leave requests and uploads follow
 * the same flow: call the view model, then observe its LiveData.
 */
package com.example.boringproject.ui.profile

import android.Manifest
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityUserProfileBinding
import com.example.boringproject.ui.splash_screen.MainActivity
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status.ERROR
import com.example.boringproject.utils.Status.LOADING
import com.example.boringproject.utils.Status.SUCCESS

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserProfileActivity : AppCompatActivity() {

    lateinit var binding: ActivityUserProfileBinding
    lateinit var viewModel: UserViewModel
    /**
     * Set by openImageChooser before the camera starts and read by uploadImage after it returns.
     * It is nulled on cancel and kept across recreation under the "selected_image_uri" key.
     */
    var selectedImageUri : Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null on a first launch. After recreation it restores the MediaStore entry the camera was
        // writing into.
        selectedImageUri = savedInstanceState?.getParcelable<Uri>("selected_image_uri")

        binding.tbProfile.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbProfile.setNavigationOnClickListener { finish() }

        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)
        // The factory is needed because UserViewModel takes the repository as a constructor
        // argument.
        viewModel = ViewModelProvider(this, UserViewModelFactory(mainRepository))[UserViewModel::class.java]

        var name =
            SharedPrefManager.getInstance(applicationContext).userName.toString()
        binding.tvUser.text = name

        val userId = SharedPrefManager.getInstance(applicationContext).userId
        // A missing stored id becomes an empty string, so the fetch is still made.
        viewModel.fetchProfile(userId ?: "")
        // Each emission carries LOADING, SUCCESS or ERROR, and the progress bar is shown only
        // while LOADING.
        viewModel.result.observe(this){
            when(it.status){
                SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    // If the server does not report success, the current image is left as it is
                    // and only the progress bar is hidden.
                    if (it.data?.success == true){
                        // The server's result is appended as a path segment to the uploads base
                        // URL setting.
                        val img_url = System.getProperty("boringproject.imageUrl", "http://images.example/uploads/") + it.data?.result
                        // Glide first shows a half-size thumbnail, caches both source and
                        // transformed images, crops to a circle and falls back to icon_user if
                        // loading fails.
                        Glide.with(applicationContext).load(img_url).thumbnail(0.5f).diskCacheStrategy(
                            DiskCacheStrategy.ALL).circleCrop().error(R.drawable.icon_user).into(binding.ivUserImage)
                    }
                }
                LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(applicationContext, "fetch image error -> ${it.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.ivUserImage.setOnClickListener{
            // From API 33 the camera opens with no runtime check here. Below it, both storage read
            // and camera must already be granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                openImageChooser()
            }else{
                // When not granted, checkPermission fires the request and returns false. Opening
                // then resumes in onRequestPermissionsResult.
                if (checkPermission(applicationContext)){
                    openImageChooser()
                }
            }
        }

        binding.tvApplyLeave.setOnClickListener {
            openDialog()
        }

        binding.tvLogout.setOnClickListener{
            showConfirmDialog()
        }
    }

    // Creates a MediaStore entry for the camera to write the photo into
    private fun openImageChooser() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "title")
        values.put(MediaStore.Images.Media.DESCRIPTION, "description")

        // Inserts an empty image row and keeps its content URI, so the camera writes the full-size
        // photo there instead of returning a thumbnail.
        selectedImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri)

        // Request code 1 is the value onActivityResult matches to start the upload.
        startActivityIfNeeded(takePhotoIntent, 1)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera app may run while this activity is destroyed, so the URI must be saved here
        // for uploadImage to find the photo afterwards.
        outState.putParcelable("selected_image_uri", selectedImageUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes other than RESULT_OK and RESULT_CANCELED fall through with no action.
        if (requestCode == 1){
            if (resultCode == RESULT_OK){
                uploadImage()
            }
            if (resultCode == RESULT_CANCELED){
                Toast.makeText(applicationContext, "Please take photo!", Toast.LENGTH_SHORT).show()
                // Drops the reference to the MediaStore entry created for the cancelled shot.
                selectedImageUri = null
            }
        }

    }

    private fun uploadImage(){
        if (selectedImageUri != null){
            // The photo is copied into the fixed app-private file image.png, which each upload
            // overwrites, so the request body reads a plain file.
            val dir = applicationContext.filesDir
            val file = File(dir, "image.png")

            val inputStream = contentResolver.openInputStream(selectedImageUri!!)
            val outputStream = FileOutputStream(file)
            // use closes both streams even if copying throws. The !! throws if the resolver
            // returns no stream for the URI.
            inputStream!!.use { input -> outputStream.use { input.copyTo(it) } }

            val reqFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            // The multipart field is named "image" and the file name sent is image.png.
            val body = MultipartBody.Part.createFormData("image", file.name, reqFile)

            val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
            // The user id goes as a separate text/plain part, empty when no id is stored.
            val u_id = RequestBody.create("text/plain".toMediaType(), userId)

            viewModel.uploadUserImage(body, u_id)

            // Clearing earlier observers first keeps repeated uploads from stacking observers and
            // showing each toast several times.
            viewModel.resultUpload.removeObservers(this)
            viewModel.resultUpload.observe(this){
                when(it.status){
                    SUCCESS -> {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(applicationContext, it.data?.message, Toast.LENGTH_SHORT).show()
                    }
                    LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    ERROR -> {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(applicationContext, "save user image error -> ${it.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Returns true only when both READ_EXTERNAL_STORAGE and CAMERA are granted. Otherwise it asks
     * for three permissions under code 101 and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    private fun checkPermission(context: Context): Boolean {
        when{
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ->{
                return true
            }
            else->{
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 101)
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101){
            // Entries 0 and 2 are READ_EXTERNAL_STORAGE and CAMERA, given the order of the request
            // array; the camera opens only when both are granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults.getOrNull(2) == PackageManager.PERMISSION_GRANTED){
                openImageChooser()
            }else{
                // Shown for any other outcome, including an empty result array when the request is
                // interrupted.
                Toast.makeText(applicationContext, "Storage or Camera permission denied!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds the leave form from layout_leave. The from and to fields get their values only
     * through date pickers, and submit sends the three values to leaveApi.
     */
    private fun openDialog(){
        val builder = AlertDialog.Builder(this)
        val inflater: LayoutInflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.layout_leave, null)
        val et_reason = dialogLayout.findViewById<EditText>(R.id.tv_reason)
        val et_from = dialogLayout.findViewById<EditText>(R.id.tv_from)
        val et_to = dialogLayout.findViewById<EditText>(R.id.tv_to)
        val btn_submit = dialogLayout.findViewById<Button>(R.id.btn_submit_leave)

        // Removing the key listeners stops typing but keeps the fields focusable, so the focus and
        // click listeners below still fire.
        et_from.setKeyListener(null)
        et_to.setKeyListener(null)

        // The first tap on an unfocused field only moves focus, so this listener opens the picker
        // then. The click listeners further down handle later taps while the field already has
        // focus.
        et_from.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    val calendar = Calendar.getInstance()
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    val datePickerDialog = DatePickerDialog(
                        this,
                        { datePicker, y, m, d ->
                            val selectedDate = "$d-${m + 1}-$y"
                            et_from.setText(selectedDate)
                        },
                        year,
                        month,
                        day
                    )
                    // Sets the earliest selectable date to this moment plus one day, so today and
                    // earlier days are disabled.
                    val c = Calendar.getInstance()
                    c.add(Calendar.DAY_OF_YEAR, 1)
                    datePickerDialog.datePicker.minDate = c.timeInMillis
                    datePickerDialog.show()
                }
            }
        // Same picker setup as for the from field, writing into et_to.
        et_to.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val datePickerDialog = DatePickerDialog(
                    this,
                    { datePicker, y, m, d ->
                        val selectedDate = "$d-${m + 1}-$y"
                        et_to.setText(selectedDate)
                    },
                    year,
                    month,
                    day
                )
                val c = Calendar.getInstance()
                c.add(Calendar.DAY_OF_YEAR, 1)
                datePickerDialog.datePicker.minDate = c.timeInMillis
                datePickerDialog.show()
            }
        }

        // Handles taps after the field already holds focus; the picker logic is the same as in the
        // focus listener.
        et_from.setOnClickListener{
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this,
                { datePicker, y, m, d ->
                    val selectedDate = "$d-${m + 1}-$y"
                    et_from.setText(selectedDate)
                },
                year,
                month,
                day
            )
            val c = Calendar.getInstance()
            c.add(Calendar.DAY_OF_YEAR, 1)
            datePickerDialog.datePicker.minDate = c.timeInMillis
            datePickerDialog.show()
        }

        // Same as the from field's click handler, writing into et_to.
        et_to.setOnClickListener{
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this,
                { datePicker, y, m, d ->
                    val selectedDate = "$d-${m + 1}-$y"
                    et_to.setText(selectedDate)
                },
                year,
                month,
                day
            )
            val c = Calendar.getInstance()
            c.add(Calendar.DAY_OF_YEAR, 1)
            datePickerDialog.datePicker.minDate = c.timeInMillis
            datePickerDialog.show()
        }

        btn_submit.setOnClickListener {
            // All three fields must be non-empty. The reason is checked only for emptiness, and
            // the dates only for having been picked.
            if (et_reason.text.isNotEmpty() && et_from.text.isNotEmpty() && et_to.text.isNotEmpty()){
                leaveApi(et_reason.text.toString(), et_from.text.toString(), et_to.text.toString())
            }else{
                Toast.makeText(applicationContext, "Please fill all details!", Toast.LENGTH_SHORT).show()
            }

        }

        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The same empty-id fallback as the other requests applies, and the dates are passed as the
     * d-m-y strings built by the pickers.
     */
    private fun leaveApi(reason: String, from: String, to: String) {
        val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        viewModel.saveLeave(userId, reason, from, to)

        // Removing observers before adding one keeps repeated submits from producing duplicate
        // toasts.
        viewModel.resultLeave.removeObservers(this)
        viewModel.resultLeave.observe(this){
            when(it.status){
                SUCCESS -> {
                    Toast.makeText(applicationContext, it.data?.message, Toast.LENGTH_SHORT).show()
                }
                // No progress indicator is shown while the leave request is in flight.
                LOADING -> {

                }
                ERROR -> {
                    Toast.makeText(applicationContext, "save leave error -> ${it.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Log Out")
        builder.setMessage("Are you sure you want to log out from application?")
        // Clears every value SharedPrefManager stores, then opens MainActivity and finishes this
        // screen so Back does not return to it.
        builder.setPositiveButton("YES"){p0, p1 ->
            SharedPrefManager.getInstance(applicationContext).clearAll()
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        builder.setNegativeButton("NO"){ p0, p1 ->
            builder.create().dismiss()
        }
        val dialog    = builder.create()
        dialog.show()
    }
}
