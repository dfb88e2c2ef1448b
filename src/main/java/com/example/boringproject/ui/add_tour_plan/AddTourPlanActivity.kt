/*
 * Collects a tour plan from the user and submits it through AddTourPlanViewModel, closing the
 * screen once the request succeeds. onCreate must inflate the binding first, then build the view
 * model, attach the result observer and fill the area and route spinners from the local SQLite
 * helpers. The four selected* fields hold the current choices: the area listener clears the route
 * choice and reloads the route spinner, the route listener records the route, and the add button
 * sends them with the date and call count text.
 */
package com.example.boringproject.ui.add_tour_plan

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.databinding.ActivityAddTourPlanBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import java.util.ArrayList
import java.util.Calendar

class AddTourPlanActivity : AppCompatActivity() {
    lateinit var binding: ActivityAddTourPlanBinding
    private lateinit var viewModel: AddTourPlanViewModel
    var selectedArea = ""
    var selectedAreaName = ""
    var selectedRoute = ""
    var selectedRouteName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupViewModel()
        setupObserver()
        setupAreaAndRoute()
        // With no key listener the field cannot be typed into, so its text only ever comes from
        // the date picker.
        binding.edtTourDate.keyListener = null
        binding.edtTourDate.setOnClickListener {
            showDatePicker()
        }
        // On a touch device the first tap on an unfocused field usually just gives it focus
        // without a click, so gaining focus also opens the picker.
        binding.edtTourDate.setOnFocusChangeListener { view, b ->
            if (b) {
                showDatePicker()
            }
        }
        binding.btnAddTour.setOnClickListener {
            // A missing user id is sent as an empty string, and area and route are the ids
            // recorded by the spinner listeners, still empty if nothing was selected.
            viewModel.addTour(
                SharedPrefManager.getInstance(applicationContext).getUserId() ?: "",
                selectedArea,
                selectedRoute,
                binding.edtTourDate.text.toString(),
                binding.edtTotalCalls.text.toString()
            )
        }

    }

    private fun showDatePicker() {
        // Date Picker Dialog
        val c = Calendar.getInstance()
        // Calendar.MONTH is zero-based, matching what DatePickerDialog expects, so the dialog
        // opens on today's date.
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, day ->
                val date = (day.toString() + "-" + (month + 1) + "-" + year)
                // The month is shifted back to one-based with no zero padding, so day 7 with month
                // index 8 gives "7-9-" followed by the year.
                binding.edtTourDate.setText(date)
            }, year, month, day
        )
        // Setting the minimum one second before now blocks every earlier day while keeping today
        // selectable.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000

        datePickerDialog.show()

    }

    /**
     * Builds the area spinner from all stored areas and, on each area choice, rebuilds the route
     * spinner from that area's routes; with an empty area table it only shows a toast.
     */
    private fun setupAreaAndRoute() {
        val areaDbHelper = AreaDbHelper(applicationContext)
        val rowCountArea = areaDbHelper.count
        val areaProductsList = areaDbHelper.allAreas
        val areaNameList: ArrayList<String> = ArrayList()
        val routeDbHelper = RouteDbHelper(applicationContext)
        val rowCountRoute = routeDbHelper.count
        // A var because the area listener replaces it on each selection and the route listener
        // must index into the latest list.
        var routeProductsList=ArrayList<RouteDbHelper.Route>()
        val routeNameList: ArrayList<String> = ArrayList()
        if (rowCountArea>0) {
            for (product in areaProductsList) {

                areaNameList.add(product.areaName)
            }
            val areaAdapter = ArrayAdapter(
                this@AddTourPlanActivity.applicationContext,
                android.R.layout.simple_spinner_item,
                areaNameList
            )
            areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spnArea.adapter = areaAdapter
            binding.spnArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // indexOf returns the first match, so the result equals position when names
                    // are unique; with duplicate names the earliest area of that name is used.
                    val selectedPosition = areaNameList.indexOf(areaNameList[position])
                    val selectedAreaId = areaProductsList[selectedPosition].areaId
                    val selectedArName = areaProductsList[selectedPosition].areaName
                    selectedArea = selectedAreaId.toString()
                    selectedAreaName = selectedArName.toString()

                    // Resetting the route choice before reloading keeps a route from the previous
                    // area from being submitted if the new area has no routes.
                    routeNameList.clear()
                    selectedRoute = ""
                    selectedRouteName = ""
                    routeProductsList = routeDbHelper.getRoutesById(selectedAreaId)
                    val routeProductCount = routeDbHelper.getCountById(selectedAreaId)
                    // The loop bound comes from a separate count query for the same area id, not
                    // from the list's size.
                    for (i in 0 until routeProductCount) {

                        routeNameList.add(routeProductsList[i].routeName)
                    }
                    val routeAdapter = ArrayAdapter(
                        this@AddTourPlanActivity.applicationContext,
                        android.R.layout.simple_spinner_item,
                        routeNameList
                    )
                    routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    // A fresh adapter makes the spinner select its first route if it has any,
                    // which the route listener then records.
                    binding.spnRoute.adapter = routeAdapter
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
            binding.spnRoute.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Same first-match lookup as for areas, applied to the route list loaded for
                    // the current area.
                    val selectedPosition = routeNameList.indexOf(routeNameList[position])
                    val selectedRouteId = routeProductsList[selectedPosition].routeId
                    val selectedRouNa = routeProductsList[selectedPosition].routeName
                    selectedRoute = selectedRouteId
                    selectedRouteName = selectedRouNa


                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }else{
            Toast.makeText(
                applicationContext,
                "Please Daily Update!",
                Toast.LENGTH_SHORT
            )
                .show()
        }

    }

    /**
     * Must run before any other setup, since every later step reads binding; the toolbar back
     * arrow closes the screen.
     */
    private fun setupBinding() {
        binding = ActivityAddTourPlanBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.tbAddTourPlan.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAddTourPlan.setNavigationOnClickListener {
            finish()
        }
    }


    private fun setupViewModel() {
        // The factory is needed because the view model takes a repository, built here on the
        // shared Retrofit service.
        viewModel = ViewModelProvider(
            this,
            AddTourPlanViewModelFactory(MainRepository(RetrofitService.getInstance()))
        )[AddTourPlanViewModel::class.java]
    }

    private fun setupObserver() {
        // On success the server's message is shown and the screen closes, printing "null" if the
        // body or message is missing; on error the screen stays open so the user can try again.
        viewModel.result.observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(
                        this,
                        it.data?.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()

                }
                Status.LOADING -> {
                    Toast.makeText(
                        this,
                        "Adding Tour..",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                Status.ERROR -> {
                    Toast.makeText(
                        this@AddTourPlanActivity,
                        "Error -> \n${it.message}",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                else -> {
                }
            }
        })

    }
}
