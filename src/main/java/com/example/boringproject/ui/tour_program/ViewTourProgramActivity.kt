/*
 * Lists the tour plans stored locally in SQLite and lets the user edit a tour, delete it with a
 * long press, or submit all of them to the server. onCreate loads the tours into `list` and hands
 * that list to the adapter; edits and deletions change both the list and the database, then notify
 * the adapter. editTourPlan opens a dialog whose area and route spinners write their choice into
 * the activity's selected* fields, which the dialog's submit button then checks. addTour turns
 * each tour field into one bracketed string and calls the view model; the result observer set up
 * in onCreate re-enables the button and, on reported success, empties the local tours.
 */
package com.example.boringproject.ui.tour_program

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.data.sqlite.TourDbHelper
import com.example.boringproject.databinding.ActivityViewTourProgramBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class ViewTourProgramActivity : AppCompatActivity() {

    private lateinit var binding: ActivityViewTourProgramBinding

    /**
     * Both are assigned in onCreate before any listener can use them.
     */
    lateinit var tourAdapter : ViewTourProgramAdapter
    lateinit var viewModel: ViewTourProgramViewModel

    /**
     * Filled by addTour with one entry per tour in list order, so the same index in each list
     * refers to the same tour. Inside editTourPlan, a local routeList hides this field.
     */
    val dateList = ArrayList<String>()
    val userList = ArrayList<String>()
    val areaList = ArrayList<String>()
    val routeList = ArrayList<String>()
    val targetList = ArrayList<String>()

    /**
     * Written by the spinner listeners in editTourPlan; an empty string means nothing has been
     * chosen, and the dialog's submit refuses to save in that case.
     */
    var selectedArea = ""
    var selectedAreaName = ""
    var selectedRoute = ""
    var selectedRouteName = ""

    /**
     * Adapter positions are used as indices into this list, so every removal or edit here is
     * followed by a matching notify call on tourAdapter.
     */
    var list = ArrayList<TourDbHelper.Tour>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewTourProgramBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        viewModel =
            ViewModelProvider(
                this,
                ViewTourProgramViewModelFactory(mainRepository)
            )[ViewTourProgramViewModel::class.java]

        val tourDbHelper = TourDbHelper(applicationContext)
        list = tourDbHelper.allTours

        tourAdapter = ViewTourProgramAdapter(list)
        binding.rvEditTours.layoutManager = LinearLayoutManager(this)
        binding.rvEditTours.adapter = tourAdapter

        tourAdapter.setOnItemClickListener(object : OnItemClickListener1 {
            override fun onItemClick(position: Int) {
                Toast.makeText(applicationContext, "edit clicked: $position", Toast.LENGTH_SHORT).show()
                // The adapter position selects the tour; its database id is what TourDbHelper uses
                // to find the row.
                val id = list[position].id
                Log.i("tourplan", "id = "+id+", position = "+position)
                editTourPlan(id.toString(), position)
            }

            override fun onLongClick(position: Int) {
                Toast.makeText(applicationContext, "Delete clicked $position", Toast.LENGTH_SHORT).show()
                val id = list[position].id
                Log.i("tourplan", "id = "+id+", position = "+position)
                // The row is deleted from the database first, then from the list;
                // notifyItemRemoved shifts later rows up, e.g. removing position 1 of three tours
                // makes the old position 2 become position 1.
                deleteTourPlan(id.toString())
                list.removeAt(position)
                tourAdapter.notifyItemRemoved(position)
            }

        })

        binding.btnSubmitTours.setOnClickListener {
            // Submitting an empty list is refused, so addTour is never called with no tours.
            if (list.size>0) {
                showConfirmDialog()
            }else{
                Toast.makeText(applicationContext, "No tours found!", Toast.LENGTH_SHORT).show()
            }
        }

        // The observer is tied to this activity's lifecycle and handles every state of the submit
        // request.
        viewModel.result.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.btnSubmitTours.isEnabled = true
                    // Only a SUCCESS with success == true clears the stored tours; any other
                    // outcome keeps them so they can be submitted again.
                    if (it.data?.success == true) {
                        Toast.makeText(applicationContext, "Add Tour "+it.data?.message, Toast.LENGTH_SHORT).show()
                        val tourDbHelper = TourDbHelper(applicationContext)
                        // deleteAllTours clears every stored tour, not only the ones that were
                        // sent; the list and adapter are then emptied to match.
                        tourDbHelper.deleteAllTours()
                        list.clear()
                        tourAdapter.notifyDataSetChanged()
                    } else {
                        Toast.makeText(applicationContext, "Add Tour failed", Toast.LENGTH_SHORT).show()
                    }
                }
                Status.ERROR -> {
                    // The button is re-enabled on error too, and the tours are kept so they can be
                    // sent again.
                    binding.btnSubmitTours.isEnabled = true
                    Toast.makeText(applicationContext, "Add Tour failed", Toast.LENGTH_SHORT).show()
                }
                // The tours stay listed while the request runs, so submitting is blocked until
                // the outcome arrives.
                Status.LOADING -> { binding.btnSubmitTours.isEnabled = false }
                }
            }
        }

    private fun deleteTourPlan(id: String) {
        val tourDbHelper = TourDbHelper(applicationContext)
        tourDbHelper.deleteTour(id)
    }

    private fun showConfirmDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle("Submit Tour Plan")
        dialogBuilder.setMessage("Do you want to Submit The Tour Plan?")
        // Only the YES button sends anything; the whole current list is passed to addTour.
        dialogBuilder.setPositiveButton("YES") { _, _ ->
            addTour(list)
        }

        dialogBuilder.setNegativeButton("NO") { _, _ ->
            dialogBuilder.create().dismiss()
        }
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    private fun editTourPlan(tourId: String, position: Int) {
        Log.i("tourplan", "editourplan1 "+position)
        val dialog: AlertDialog
        val builder = AlertDialog.Builder(this)
        val  inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_edit_tour, null)
        val areaSpinner = dialogLayout.findViewById<Spinner>(R.id.tp_area_spinner)
        val routeSpinner = dialogLayout.findViewById<Spinner>(R.id.tp_route_spinner)
        val target = dialogLayout.findViewById<EditText>(R.id.tp_target)
        val submit = dialogLayout.findViewById<Button>(R.id.tp_submit)

        // The target field starts with the tour's current value, while area and route must be
        // picked again.
        target.setText(list[position].target.toString())
        // Cleared so a choice left over from an earlier dialog cannot be saved against this tour.
        selectedArea = ""
        selectedAreaName = ""
        selectedRoute = ""
        selectedRouteName = ""

        with(builder) {
            setView(dialogLayout)
        }

        dialog = builder.create()
        // The dialog is shown before the spinners get their adapters; they are filled just below.
        dialog.show()

        val areaDbHelper = AreaDbHelper(applicationContext)
        val count = areaDbHelper.count
        val areas = areaDbHelper.allAreas
        var areasList = ArrayList<String>()
        val routeDbHelper = RouteDbHelper(applicationContext)
        val rCount = routeDbHelper.count
        var dbroutes = ArrayList<RouteDbHelper.Route>()
        var routeList = ArrayList<String>()

        // With no stored areas both spinners stay empty, selectedArea stays "", and the submit
        // button only shows the fill-all-details message.
        if(count>0){
            for(i in areas){
                areasList.add(i.areaName)
            }

            val areaAdapter = ArrayAdapter(applicationContext, android.R.layout.simple_spinner_item, areasList)
            Log.i("tourplan", "editourplan2 "+position)
            areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            areaSpinner.adapter = areaAdapter
            // Preselects the tour's current area by matching its name in areasList.
            areaSpinner.setSelection(areasList.indexOf(list[position].areaName))
            areaSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    areaPosition: Int,
                    id: Long
                ) {
                    // indexOf returns the first match, so with duplicate names the first record
                    // wins, e.g. names [A, B, A] and areaPosition 2 give index 0; with unique
                    // names index equals areaPosition.
                    val index = areasList.indexOf(areasList[areaPosition])
                    // areas and areasList were built in the same order, so the index maps a
                    // spinner row back to its area record.
                    val selectedId = areas[index].areaId
                    val selectedName = areas[index].areaName

                    selectedArea = selectedId.toString()
                    selectedAreaName = selectedName.toString()
                    // A route belongs to one area, so changing the area drops the earlier route
                    // choice.
                    selectedRoute = ""
                    selectedRouteName = ""

                    routeList.clear()
                    // dbroutes is replaced for each selected area; the route listener reads it to
                    // map a spinner row back to a route.
                    dbroutes = routeDbHelper.getRoutesById(selectedId)
                    val rCount = routeDbHelper.getCountById(selectedId)

                    // Loops up to the count from getCountById and reads dbroutes by index, so both
                    // calls must agree on how many routes the area has.
                    for(i in 0 until rCount){
                        routeList.add(dbroutes[i].routeName)
                    }

                    val routeAdapter = ArrayAdapter(applicationContext, android.R.layout.simple_spinner_item, routeList)
                    Log.i("tourplan", "editourplan3: "+position)
                    routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    routeSpinner.adapter = routeAdapter
                    // Here `position` is still the tour index from editTourPlan, because this
                    // listener names its own argument areaPosition; it preselects the tour's
                    // current route.
                    routeSpinner.setSelection(routeList.indexOf(list[position].routeName))
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            routeSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // In this listener `position` is the spinner row, hiding the tour index; as
                    // with areas, a duplicate route name resolves to its first match.
                    val index = routeList.indexOf(routeList[position])
                    selectedRoute = dbroutes[index].routeId
                    selectedRouteName = dbroutes[index].routeName
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        }else {
            Toast.makeText(applicationContext, "Please Daily Update!", Toast.LENGTH_SHORT).show()
        }

        submit.setOnClickListener {
            // The dialog closes before the check, so after a failed check the user has to open the
            // editor again.
            dialog.dismiss()
            val targetData = target.text.toString()
            // selectedArea and selectedRoute are activity fields set by the spinner listeners and
            // reset when the dialog opens and when the area changes.
            if(selectedArea.isNotEmpty() && selectedRoute.isNotEmpty() && targetData.isNotEmpty()){
                // The in-memory tour is updated and redrawn first, then the same values are
                // written to the database row for tourId.
                list[position].areaId = selectedArea
                list[position].areaName = selectedAreaName
                list[position].routeId = selectedRoute
                list[position].routeName = selectedRouteName
                list[position].target = targetData
                tourAdapter.notifyItemChanged(position)

                val tourDbHelper1 = TourDbHelper(applicationContext)
                tourDbHelper1.update(tourId, selectedArea, selectedAreaName, selectedRoute, selectedRouteName, targetData)
            }else {
                Toast.makeText(applicationContext, "Please fill all details", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Sends every tour in one request; the list and database are not touched here.
     */
    private fun addTour(tours: ArrayList<TourDbHelper.Tour>) {
        val uId = SharedPrefManager.getInstance(applicationContext).userId
        // A missing stored user id becomes an empty string instead of null.
        val userId = uId.orEmpty()
        // The lists are cleared so a second submit does not resend tours from the first.
        dateList.clear()
        areaList.clear()
        routeList.clear()
        targetList.clear()
        userList.clear()
        for (tour in tours){
            dateList.add(tour.date)
            areaList.add(tour.areaId)
            routeList.add(tour.routeId)
            targetList.add(tour.target)
            // Each tour's own user id goes into userIds, apart from the signed-in userId passed
            // separately below.
            userList.add(tour.userId.toString())
        }
        // ArrayList.toString joins the entries as "[a, b]", e.g. two tours dated d1 and d2 give
        // "[d1, d2]"; all five fields are sent in this form.
        val date = dateList.toString()
        val target = targetList.toString()
        val areaId = areaList.toString()
        val routeId = routeList.toString()
        val userIds = userList.toString()

        // The outcome arrives through viewModel.result, which the observer in onCreate handles.
        viewModel.addTourPlan(date, target, areaId, routeId, userIds, userId)

        // Local tours are deleted and the list cleared only when the result observed in onCreate
        // reports success.

    }
}
