/*
 * Shows the farmer list for the route saved in SharedPrefManager, with a search box, a dialog to
 * pick another area and route, and a button that opens AddDoctorActivity. onCreate wires the
 * binding, ViewModel and result observer, then loads the saved user and route values. Each onStart
 * clears the search and fetches farmers for the saved route. The observer switches between the
 * progress bar, the list and the empty label by Status. The route dialog fills the selected*
 * fields, saveRoute persists them, and the list is fetched again for the new route.
 */
package com.example.boringproject.ui.farmer

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.FarmerItem
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.databinding.ActivityFarmerBinding
import com.example.boringproject.ui.add_farmer.AddDoctorActivity
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FarmerActivity : AppCompatActivity() {

    lateinit var binding: ActivityFarmerBinding
    lateinit var viewModel: FarmerViewModel

    /**
     * The selected* fields hold the dialog's current choices until submit; onCreate seeds the
     * area, route and bit ids from saved prefs, while the name fields start empty and are only
     * filled by spinner selections.
     */
    var userId: String = ""
    var userLevel: String = ""
    var selectedArea: String = ""
    var selectedAreaName: String = ""
    var selectedRoute: String = ""
    var selectedRouteName: String = ""
    var selectedBit: String = ""
    var selectedBitName: String = ""
    /**
     * Today's date as two-digit day, two-digit month and four-digit year joined by dashes; it is
     * computed once in onCreate and stored with every saved route.
     */
    private var formattedDate: String = ""
    /**
     * Kept so that setData can detach the previous watcher; otherwise each fetch would add another
     * listener that also filters an older adapter.
     */
    private var searchWatcher: TextWatcher? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before the observer touches views, and viewModel must exist before
        // setupObserver reads its result.
        setupBinding()
        setupViewModel()
        setupObserver()

        userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        userLevel = SharedPrefManager.getInstance(applicationContext).userLevel ?: ""

        // The "SELECT ROUTE" fallback is also the marker the fab check compares against to tell
        // that no route is chosen.
        binding.tvCurrentRoute.text =
            SharedPrefManager.getInstance(applicationContext).routeName ?: "SELECT ROUTE"
        val c = Calendar.getInstance().time
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        formattedDate = df.format(c)

        val manager = SharedPrefManager.getInstance(applicationContext)
        selectedArea = manager.area.toString()
        selectedRoute = manager.route.toString()
        selectedBit = manager.bit.toString()

        binding.fab.setOnClickListener {
            // Adding is blocked while the route label is blank or still shows the placeholder
            // text.
            if (binding.tvCurrentRoute.text.toString().trim()
                    .isEmpty() || "SELECT ROUTE" == binding.tvCurrentRoute.text.toString()
            ) {
                Toast.makeText(
                    applicationContext,
                    "Please select area and route",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // The level is read from prefs again rather than from userLevel; only the strings
                // "4" and "5" may open the add screen.
                val level = SharedPrefManager.getInstance(applicationContext).userLevel
                if (level == "4" || level == "5") {
                    val intent = Intent(applicationContext, AddDoctorActivity::class.java)
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        applicationContext,
                        "You Don't Allowed Add This",
                        Toast.LENGTH_LONG
                    ).show()

                }

            }
        }
        binding.tvCurrentRoute.setOnClickListener {
            openRouteDialog()
        }

    }

    private fun setupBinding() {
        binding = ActivityFarmerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbShop.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.tbShop.setNavigationOnClickListener { finish() }
    }

    private fun setupViewModel() {
        // ViewModelProvider returns the same FarmerViewModel across configuration changes, so the
        // observer attached in onCreate picks up the existing result instead of starting over.
        viewModel = ViewModelProvider(
            this, FarmerViewModelFactory(
                MainRepository(RetrofitService.getInstance())
            )
        )[FarmerViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Clearing the text also triggers the current watcher, which resets any filter on the old
        // adapter before the new fetch arrives.
        binding.edtSearchShop.text.clear()
        // The fetch uses the route id from prefs, so choices in an unsubmitted dialog have no
        // effect here.
        viewModel.getFarmers(SharedPrefManager.getInstance(applicationContext).route.toString())
    }

    private fun setupObserver() {
        viewModel.result.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS status with a false success flag in the body is shown as "no
                    // record found", not as an error.
                    if (it.data?.success == true) {
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.pbShop.visibility = View.GONE
                        binding.rvShop.visibility = View.VISIBLE
                        binding.tvShopStats.visibility = View.VISIBLE
                        binding.tvShopStats.text =
                            "Visited: ${it.data?.visited} | Not visited: ${it.data?.unvisited}"
                        // A null result list gives a null adapter, so the recycler shows nothing
                        // while tvNoRecordFound stays hidden.
                        setData(it.data?.result)
                    } else {
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.pbShop.visibility = View.GONE
                        binding.rvShop.visibility = View.GONE
                    }
                }

                Status.LOADING -> {
                    binding.pbShop.visibility = View.VISIBLE
                    binding.rvShop.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }

                Status.ERROR -> {
                    // All three views are hidden on error, leaving the toast as the only sign of
                    // what failed.
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbShop.visibility = View.GONE
                    binding.rvShop.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        "Fetch Error -> \n${it.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    private fun openRouteDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        // Inflated with no parent because the dialog supplies the container through setView.
        val dialogView = inflater.inflate(R.layout.layout_current_route, null)
        val spinnerArea = dialogView.findViewById<Spinner>(R.id.spinner_area)
        val spinnerRoute = dialogView.findViewById<Spinner>(R.id.spinner_route)
        val submit = dialogView.findViewById<Button>(R.id.btn_submit)

        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()

        val areaHelper = AreaDbHelper(this)
        val areaList = areaHelper.allAreas
        val areaNameList = ArrayList<String>()

        val routeHelper = RouteDbHelper(this)
        val routeNameList = ArrayList<String>()

        for (i in areaList) {
            areaNameList.add(i.areaName)
        }

        if (spinnerArea != null) {
            val adapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_item, areaNameList)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerArea.adapter = adapter
            // Preselects the saved area by name; the area listener below then fills the route
            // spinner for whichever area is selected.
            spinnerArea.setSelection(areaNameList.indexOf(SharedPrefManager.getInstance(applicationContext).areaName))
            spinnerArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // indexOf returns the first match, so it equals position unless two areas
                    // share a name, in which case the first such area is used.
                    val index = areaNameList.indexOf(areaNameList[position])
                    val areaId = areaList[index].areaId
                    val areaName = areaList[index].areaName
                    selectedArea = areaId.toString()
                    selectedAreaName = areaName
                    // Changing area clears the route, so submitting without picking a route saves
                    // an empty route id and the placeholder name.
                    selectedRoute = ""
                    selectedRouteName = "SELECT ROUTE"
                    routeNameList.clear()

                    // This route list is captured by the nested route listener, so its indices
                    // line up with routeNameList, which is built from the same list.
                    val route = routeHelper.getRoutesById(areaId)

                    for (i in route) {
                        routeNameList.add(i.routeName)
                    }

                    val adapterRoute =
                        ArrayAdapter(
                            applicationContext,
                            android.R.layout.simple_spinner_item,
                            routeNameList
                        )
                    adapterRoute.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinnerRoute.adapter = adapterRoute
                    // The saved route is preselected only when its name appears in this area's
                    // routes.
                    spinnerRoute.setSelection(
                        routeNameList.indexOf(
                            SharedPrefManager.getInstance(
                                applicationContext
                            ).routeName
                        )
                    )
                    spinnerRoute.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                p0: AdapterView<*>?,
                                p1: View?,
                                position: Int,
                                p3: Long
                            ) {
                                val index2 = routeNameList.indexOf(routeNameList[position])
                                val routeId = route[index2].routeId
                                val routeName = route[index2].routeName
                                selectedRoute = routeId
                                selectedRouteName = routeName
                                // Choosing a route resets the bit id and bit name to "0".
                                selectedBit = "0"
                                selectedBitName = "0"
                            }

                            override fun onNothingSelected(p0: AdapterView<*>?) {
                            }

                        }


                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {

                }
            }
        }
        submit.setOnClickListener {
            // Whatever the fields hold at submit time is saved, including the ids loaded from
            // prefs in onCreate if no spinner changed them.
            saveRoute(
                selectedArea,
                selectedAreaName,
                selectedRoute,
                selectedRouteName,
                formattedDate,
                selectedBit,
                selectedBitName
            )
            dialog.dismiss()
            // Fetches with selectedRoute directly, the same id that saveRoute just stored.
            viewModel.getFarmers(selectedRoute)

        }
    }

    private fun saveRoute(
        areaId: String,
        areaName: String,
        routeId: String,
        routeName: String,
        date: String,
        bitId: String,
        bitName: String
    ) {

        SharedPrefManager.getInstance(applicationContext)
            .saveRoute(areaId, areaName, routeId, routeName, date, bitId, bitName)
        // The label is re-read from prefs after saving and falls back to the placeholder when the
        // stored name is null.
        binding.tvCurrentRoute.text =
            SharedPrefManager.getInstance(applicationContext).routeName ?: "SELECT ROUTE"
    }


    private fun setData(data: List<FarmerItem>?) {
        // A new adapter is built for each result, and the layout manager is replaced each time as
        // well.
        val adapter = data?.let { FarmerListAdapter(it) }
        binding.rvShop.layoutManager = LinearLayoutManager(this)
        binding.rvShop.adapter = adapter

        // Filters the list as the search text changes
        searchWatcher?.let { binding.edtSearchShop.removeTextChangedListener(it) }
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Filtering is delegated to the adapter's filter using the raw search text; when
                // data was null the adapter is null and typing does nothing.
                adapter?.getFilter()?.filter(p0)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        }
        binding.edtSearchShop.addTextChangedListener(searchWatcher)
    }

}
