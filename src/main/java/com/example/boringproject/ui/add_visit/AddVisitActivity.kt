/*
 * Screen for recording a visit to a shop: the user picks a date in a dialog and types feedback,
 * and pressing submit fetches the current location before building the request. The request
 * combines the stored user id, the intent's shop id, the form fields and the coordinates, and is
 * handed to the view model. The view model's noteResult LiveData then drives the submit button,
 * the progress bar and the toasts, and a save whose reply has success true closes the screen.
 */
package com.example.boringproject.ui.add_visit

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityAddVisitBinding
import com.example.boringproject.utils.LocationUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import java.util.Calendar

class AddVisitActivity : AppCompatActivity() {

    lateinit var viewModel: AddVisitActivityViewModel
    lateinit var binding: ActivityAddVisitBinding

    /**
     * Coordinates sent with the visit start at 0.0 and change only when a location fix arrives, so
     * a submit that never got a fix sends "0.0" for both.
     */
    var lat = 0.0
    var lng = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: binding and viewModel are lateinit and setupObserver reads both, so
        // calling it earlier would throw UninitializedPropertyAccessException.
        setupBinding()
        setupViewModel()
        setupObserver()

        binding.edtDate.apply {
            // With no key listener the field can't be typed into, so the date can only come from
            // the picker opened by the focus and click handlers below.
            keyListener = null
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showDatePicker()
            }
            // Tapping a field that already has focus fires no focus change, so this click handler
            // is what reopens the picker in that case.
            setOnClickListener {
                showDatePicker()
            }
        }

        binding.btnSubmitVisit.setOnClickListener {
            // The visit goes out with the device's current fix; with none, lat and lng keep their
            // earlier values.
            LocationUtils.getCurrentLocation(applicationContext) { location ->
                if (location != null) {
                    lat = location.latitude
                    lng = location.longitude
                }
                addVisit()
            }
        }
    }

    /** call api from here */
    private fun addVisit() {
        // A missing stored user id or a missing "shop_id" extra is sent as an empty string rather
        // than stopping the request.
        val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        val shopId = intent?.getStringExtra("shop_id") ?: ""
        val date = binding.edtDate.text.toString().trim()
        val note = binding.edtFeedback.text.toString().trim()
        // The address is looked up from whatever lat and lng hold at this point, which the submit
        // callback has just updated when a fix was available.
        val address = LocationUtils.getAddressFromLocation(
            applicationContext,
            lat,
            lng
        )
        /** start api call */
        viewModel.saveVisit(
            userId = userId,
            shopId = shopId,
            lat = lat.toString(),
            lng = lng.toString(),
            address = address,
            date = date,
            note = note
        )
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            this,
            { _, selectedYear, selectedMonth, selectedDay ->
                val selectedDate = "$selectedDay-${selectedMonth + 1}-$selectedYear"
                binding.edtDate.setText(selectedDate)
            }, year, month, day
        )
        // Days before today are disabled in the picker, so the chosen visit date can't be in the
        // past.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    /** observe api observer from here */
    private fun setupObserver() {
        // LOADING hides and disables the submit button behind the progress bar, so it can't be
        // pressed again until SUCCESS or ERROR brings it back.
        viewModel.noteResult.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.apply {
                        btnSubmitVisit.isEnabled = true
                        pbAddVisit.visibility = View.GONE
                        btnSubmitVisit.visibility = View.VISIBLE
                    }
                    Toast.makeText(
                        applicationContext,
                        it.data?.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    // A reply with success false, or with no body at all, keeps the screen open
                    // after its message is shown.
                    val response = it.data?.success ?: false
                    if (response) finish()
                }
                Status.LOADING -> {
                    binding.apply {
                        btnSubmitVisit.isEnabled = false
                        pbAddVisit.visibility = View.VISIBLE
                        btnSubmitVisit.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    binding.apply {
                        btnSubmitVisit.isEnabled = true
                        pbAddVisit.visibility = View.GONE
                        btnSubmitVisit.visibility = View.VISIBLE
                    }
                    // The error text carried in the Resource is not shown; every failure gets this
                    // same toast.
                    Toast.makeText(
                        applicationContext,
                        "Error!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /** viewModel and repository setup here */
    private fun setupViewModel() {
        val service = RetrofitService.getInstance()
        val viewModelFactory =
            AddVisitActivityViewModelFactory(MainRepository(service))
        // ViewModelProvider keeps one view model per activity across configuration changes, so a
        // request in flight survives rotation and the new observer receives the latest posted
        // state.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[AddVisitActivityViewModel::class.java]
    }

    /** binding setup starts here */
    private fun setupBinding() {
        binding = ActivityAddVisitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbAddVisit.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAddVisit.setNavigationOnClickListener {
            finish()
        }
    }
}
