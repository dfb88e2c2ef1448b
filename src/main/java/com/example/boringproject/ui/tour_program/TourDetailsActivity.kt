/*
 * Shows the tour plans for one plan, month and user id taken from the launching intent, and lets
 * the user edit or delete a plan. onCreate asks the view model for the plans and observes three
 * results: the plan list fills the RecyclerView, and a successful update or delete closes this
 * screen and opens a fresh copy with the same extras so the list is fetched again. A tap opens an
 * edit dialog whose area and route spinners are filled from the local SQLite helpers. The chosen
 * ids go into activity fields, which the submit button checks before calling updateTour. A long
 * press confirms and then calls deleteTour.
 */
package com.example.boringproject.ui.tour_program

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.TourProgramResponse
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.databinding.ActivityTourDetailsBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class TourDetailsActivity : AppCompatActivity() {
    lateinit var binding: ActivityTourDetailsBinding
    lateinit var viewModel: TourDetailsViewModel
    /**
     * The spinner listeners in editTourPlan write these fields and the submit button reads them.
     * An empty string means nothing has been chosen yet.
     */
    var selectedArea = ""
    var selectedAreaName = ""
    var selectedRoute = ""
    var selectedRouteName = ""
    /**
     * Kept so that openTourDetails can pass the same ids to the new instance.
     */
    private var tpId = ""
    var userId = ""
    var monthId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbTour.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbTour.setNavigationOnClickListener {
            finish()
        }

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        viewModel = ViewModelProvider(
            this,
            TourDetailsViewModelFactory(mainRepository)
        ).get(TourDetailsViewModel::class.java)

        // A missing extra becomes an empty string, and the request is still sent with it.
        if (intent != null) {
            tpId = intent.getStringExtra("tp_id") ?: ""
            monthId = intent.getStringExtra("month_id") ?: ""
            userId = intent.getStringExtra("user_id") ?: ""

            viewModel.getTourPlans(userId, tpId, monthId)
        }

        // The list is filled only when the status is SUCCESS and the body's success flag is true.
        // Loading, error and a false flag leave the list as it is.
        viewModel.resultPlans.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data?.success == true) {
                        setTourPlans(it.data)
                    }
                }
                else -> {}
            }
        })

        viewModel.resultUpdate.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(
                        applicationContext,
                        it.data?.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    // This instance finishes and a new one is started with the same extras. Its
                    // onCreate then fetches the plans again, so the change shows up.
                    finish()
                    openTourDetails()
                }
                Status.ERROR -> {
                    Toast.makeText(
                        applicationContext,
                        "update error -> ${it.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {}
            }
        })

        // Works like the update observer, but for deletions.
        viewModel.resultDelete.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(
                        applicationContext,
                        it.data?.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                    openTourDetails()
                }
                Status.ERROR -> {
                    Toast.makeText(
                        applicationContext,
                        "delete error -> ${it.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {}
            }
        })
    }

    /**
     * Carries the three stored ids, so the new instance repeats the same getTourPlans query.
     */
    private fun openTourDetails() {
        val intent = Intent(applicationContext, TourDetailsActivity::class.java).apply {
            putExtra("tp_id", tpId)
            putExtra("month_id", monthId)
            putExtra("user_id", userId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * Builds a new adapter and layout manager on every call. The click callbacks use the same list
     * the adapter shows, so a position maps straight to its plan.
     */
    private fun setTourPlans(it: TourProgramResponse?) {
        val staffId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        // A missing level becomes 0, which passes the level-3 check below.
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel?.toInt() ?: 0
        // A null response or result gives an empty list, and the adapter then shows no rows.
        val list = it?.result ?: emptyList()
        val adapter = TourDetailsAdapter(list)
        binding.rvTourPlans.layoutManager = LinearLayoutManager(this)
        binding.rvTourPlans.adapter = adapter

        // Levels up to 3 may change any plan; others only the plans they added
        adapter.setOnItemClickListener(object : OnItemClickListener {
            // For example, at level 5 with staff id "12", a plan whose addedBy is "12" opens the
            // editor, while one added by "7" shows the toast.
            override fun onItemClick(position: Int) {
                if (userLevel <= 3) {
                    editTourPlan(
                        list[position].tpId,
                        list[position].areaName,
                        list[position].routeName,
                        list[position].targetCall
                    )
                } else if (staffId == list[position].addedBy) {
                    editTourPlan(
                        list[position].tpId,
                        list[position].areaName,
                        list[position].routeName,
                        list[position].targetCall
                    )
                } else {
                    Toast.makeText(applicationContext, "No permission!", Toast.LENGTH_SHORT).show()
                }
            }

            // Uses the same permission rule as a tap. YES sends the plan id with the action
            // "delete" and the staff id, and the result arrives through the resultDelete observer.
            override fun onLongClick(position: Int) {
                if (userLevel <= 3) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@TourDetailsActivity)
                    builder.setTitle("Delete Tour")
                    builder.setMessage("Do you want to delete tour plan?")
                    builder.setPositiveButton("YES") { dialog, which ->
                        viewModel.deleteTour(list[position].tpId, "delete", staffId)
                    }
                    builder.setNegativeButton("NO") { dialog, which ->
                        builder.create().dismiss()
                    }
                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.show()
                } else if (staffId == list[position].addedBy) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@TourDetailsActivity)
                    builder.setTitle("Delete Tour")
                    builder.setMessage("Do you want to delete tour plan?")
                    builder.setPositiveButton("YES") { dialog, which ->
                        viewModel.deleteTour(list[position].tpId, "delete", staffId)
                    }
                    builder.setNegativeButton("NO") { dialog, which ->
                        builder.create().dismiss()
                    }
                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.show()
                } else {
                    Toast.makeText(applicationContext, "No permission!", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Inflates dialog_edit_tour with no parent and fills the target field with the current value.
     * The dialog is shown before the spinners get their data.
     */
    @SuppressLint("InflateParams")
    fun editTourPlan(
        tpId: String,
        areaName: String,
        routeName: String,
        targetCall: String
    ) {

        val builder = AlertDialog.Builder(this@TourDetailsActivity)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_edit_tour, null)

        val tpAreaSpinner = dialogView.findViewById<Spinner>(R.id.tp_area_spinner)
        val tpRouteSpinner = dialogView.findViewById<Spinner>(R.id.tp_route_spinner)
        val tpTarget = dialogView.findViewById<EditText>(R.id.tp_target)

        val tpSubmit = dialogView.findViewById<Button>(R.id.tp_submit)
        tpTarget.setText(targetCall)

        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.show()

        // Areas come from the local database. If the count is zero, neither spinner gets an
        // adapter or a listener, and only a toast is shown.
        val dbA = AreaDbHelper(applicationContext)
        val count = dbA.count
        val areaList = dbA.allAreas

        val areaNameList: ArrayList<String> = ArrayList()

        val dbR = RouteDbHelper(applicationContext)
        var routeList: ArrayList<RouteDbHelper.Route> = ArrayList()
        val routeNameList: ArrayList<String> = ArrayList()

        if (count > 0) {
            for (item in areaList) {
                areaNameList.add(item.areaName)
            }

            val areaAdapter: ArrayAdapter<String> =
                ArrayAdapter<String>(applicationContext, android.R.layout.simple_spinner_item, areaNameList)
            areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            tpAreaSpinner.adapter = areaAdapter
            // Selects the plan's current area by name. Setting the adapter and selection makes the
            // listener below receive that first selection, which loads the matching routes.
            tpAreaSpinner.setSelection(areaNameList.indexOf(areaName))

            tpAreaSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // indexOf gives the first entry with the same name. For example, with names
                    // ["A","B","A"], position 2 resolves to index 0, so duplicate names map to the
                    // first area.
                    val index = areaNameList.indexOf(areaNameList[position])
                    val areaId = areaList[index].areaId
                    val name = areaList[index].areaName

                    selectedArea = areaId.toString()
                    selectedAreaName = name
                    // Clearing the route here stops a route of the previous area from being sent
                    // with the new area.
                    selectedRoute = ""
                    selectedRouteName = ""

                    // Reload the routes of the chosen area
                    routeNameList.clear()
                    // routeList is reassigned rather than refilled. The route listener reads this
                    // variable, so it always sees the routes of the current area.
                    routeList = dbR.getRoutesById(areaId)
                    val count = dbR.getCountById(areaId)

                    // Loops up to the count from getCountById and reads routeList by index, so the
                    // two must agree.
                    for (i in 0 until count) {
                        routeNameList.add(routeList[i].routeName)
                    }

                    val routeAdapter: ArrayAdapter<String> =
                        ArrayAdapter<String>(applicationContext, android.R.layout.simple_spinner_item, routeNameList)
                    routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    tpRouteSpinner.adapter = routeAdapter
                    // Selects the plan's original route only if that name exists in this area's
                    // routes.
                    tpRouteSpinner.setSelection(routeNameList.indexOf(routeName))
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

            tpRouteSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    // Same first-match rule as the area spinner. The route id, not its name, is
                    // what gets submitted.
                    val index = routeNameList.indexOf(routeNameList[pos])
                    val rid = routeList[index].routeId
                    val rname = routeList[index].routeName

                    selectedRoute = rid
                    selectedRouteName = rname

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
        } else {
            Toast.makeText(applicationContext, "Please Daily Update!", Toast.LENGTH_SHORT).show()
        }


        // The dialog is dismissed before validation. If a field is empty, the toast appears and
        // the user has to open the editor again.
        tpSubmit.setOnClickListener {
            alertDialog.dismiss()

            val target = tpTarget.text.toString()

            // selectedArea and selectedRoute are activity fields; each area selection clears the
            // route, so only a route of the chosen area passes.
            if (selectedArea.isNotEmpty() && selectedRoute.isNotEmpty() && target.isNotEmpty()) {
                // The result comes back through resultUpdate, whose success branch reopens this
                // screen.
                viewModel.updateTour(tpId, target, selectedArea, selectedRoute)
            } else {
                Toast.makeText(applicationContext, "Please fill all details!", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
