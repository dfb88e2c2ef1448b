/*
 * Shows the shops for the user's current area, route and bit, and lets the user switch area and
 * route in a dialog. onCreate builds ShopViewModel over MainRepository, seeds the selection fields
 * from SharedPrefManager and observes viewModel.result, switching between the progress bar, the
 * list and the empty message by Status. onStart requests shops each time the screen becomes
 * visible, but only when a user id and level are stored. The route dialog fills its spinners from
 * the SQLite helpers, writes picks into the selected fields, and on submit saves them before
 * requesting again. Each successful result goes through setData, which rebuilds the adapter and
 * rebinds the search box to it.
 */
package com.example.boringproject.ui.shop

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.CustomerResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.databinding.ActivityShopBinding
import com.example.boringproject.ui.add_shop.AddShopActivity
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ShopActivity : AppCompatActivity() {

    lateinit var binding: ActivityShopBinding
    lateinit var viewModel: ShopViewModel
    /**
     * Both views are assigned only inside openRouteDialog, so reading them before the dialog has
     * opened throws UninitializedPropertyAccessException.
     */
    lateinit var spinnerBit: Spinner
    lateinit var txtBit: TextView

    /**
     * These fields are shared state between onStart, the dialog's spinner listeners and the submit
     * handler; the ids are kept as strings because they go straight into getShops and saveRoute.
     */
    var selectedArea = ""
    var selectedAreaName = ""
    var selectedRoute = ""
    var selectedRouteName = ""
    var formattedDate = ""
    var selectedBit = ""
    var selectedBitName = ""
    var userId = ""
    var userLevel = ""
    /**
     * Holds the watcher currently attached to the search box so the next setData call can detach
     * it.
     */
    private var searchWatcher: TextWatcher? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbShop.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbShop.setNavigationOnClickListener { finish() }
        val apiService = RetrofitService.getInstance()
        val repository = MainRepository(apiService)
        viewModel = ViewModelProvider(this, ShopViewModelFactory(repository)).get(
            ShopViewModel::class.java
        )

        // Missing values become empty strings, which makes onStart and the submit handler skip the
        // shops request.
        userId = SharedPrefManager.getInstance(applicationContext).getUserId() ?: ""
        userLevel = SharedPrefManager.getInstance(applicationContext).getUserLevel() ?: ""
        // Kotlin's nullable toString turns a missing route name into the text "null" rather than
        // an empty label.
        val routeName = SharedPrefManager.getInstance(applicationContext).routeName.toString()
        binding.tvCurrentRoute.text = "Route - $routeName"
        val c = Calendar.getInstance().time
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Day-month-year with two-digit day and month; this is the date passed to saveRoute when
        // the user submits a new route.
        formattedDate = df.format(c)

        // Seeding from saved preferences lets onStart reload the last chosen route without opening
        // the dialog.
        selectedArea = SharedPrefManager.getInstance(applicationContext).area.toString()
        selectedRoute = SharedPrefManager.getInstance(applicationContext).route.toString()
        selectedBit = SharedPrefManager.getInstance(applicationContext).bit.toString()

        binding.fab.setOnClickListener {
            val intent = Intent(applicationContext, AddShopActivity::class.java)
            startActivity(intent)
        }

        binding.tvCurrentRoute.setOnClickListener {
            openRouteDialog(this)
        }

        viewModel.result.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.pbShop.visibility = View.VISIBLE
                    binding.rvShop.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.tvShopStats.text = "Loading data...\u23f3"
                    binding.tbShop.title = "Shops"
                }
                Status.SUCCESS -> {
                    // A SUCCESS response can still carry success false, which is shown as the
                    // empty state with a zero count in the title.
                    if (it.data?.success == true) {
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.pbShop.visibility = View.GONE
                        binding.rvShop.visibility = View.VISIBLE
                        binding.tvShopStats.text =
                            "visited - ${it.data?.visitedShops} | not visited - ${it.data?.unvisitedShops}"
                        binding.tbShop.title = "Shops (${it.data?.totalShops})"
                        setData(it.data?.result)
                        // The route type falls back to "Rural" when the response carries no
                        // shopType.
                        SharedPrefManager.getInstance(applicationContext)
                            .saveRouteType(it.data?.shopType ?: "Rural")
                    } else {
                        binding.tbShop.title = "Shops (0)"
                        binding.tvShopStats.text = "No record found!"
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.pbShop.visibility = View.GONE
                        binding.rvShop.visibility = View.GONE
                    }
                }
                // Every failure is shown as a connectivity message in the stats line, while the
                // toast carries the actual error text.
                Status.ERROR -> {
                    binding.tvShopStats.text = "No internet. \ud83d\udc0c"
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbShop.visibility = View.GONE
                    binding.rvShop.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        "get shops error -> \n" + it.message,
                        Toast.LENGTH_SHORT
                    ).show();
                }
                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing the search box before reloading keeps a stale query from being applied to the
        // list that the new result will build.
        binding.edtSearchShop.text.clear()
        if (userId != "" && userLevel != "") {
            // Map the user level to the event code expected by the shops request
            val event = when (userLevel.toInt()) {
                // For example, level "3" sends "ASM"; any other number sends "nothing", and a
                // non-numeric level makes toInt throw NumberFormatException.
                2 -> "SH"
                3 -> "ASM"
                4 -> "SO"
                else -> "nothing"
            }
            viewModel.getShops(userId, event, selectedArea, selectedRoute, selectedBit)
        }
    }

    private fun openRouteDialog(shopActivity: ShopActivity) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        // The layout is inflated with no parent because AlertDialog supplies the container through
        // setView.
        val dialogView: View = inflater.inflate(R.layout.layout_current_route, null)
        val spinnerArea = dialogView.findViewById<Spinner>(R.id.spinner_area)
        val spinnerRoute = dialogView.findViewById<Spinner>(R.id.spinner_route)
        val submit = dialogView.findViewById<Button>(R.id.btn_submit)
        txtBit = dialogView.findViewById(R.id.tv_bits)
        spinnerBit = dialogView.findViewById(R.id.spinner_bits)

        builder.setView(dialogView)
        val dialog = builder.create()
        // The dialog is shown before the spinners get adapters; the views added afterwards still
        // update the visible dialog.
        dialog.show()

        val areaHelper = AreaDbHelper(this)
        val routeHelper = RouteDbHelper(this)
        // The route count is read once per dialog opening, before any area is picked.
        val routeCount: Int = routeHelper.count
        val areaList: ArrayList<AreaDbHelper.Area> = areaHelper.allAreas
        var routeList: ArrayList<RouteDbHelper.Route> = ArrayList()
        val areaNameList: ArrayList<String> = ArrayList()
        val routeNameList: ArrayList<String> = ArrayList()
        // areaNameList is built in the same order as areaList, so a spinner position can be mapped
        // back to an area by index.
        for (item in areaList) {
            areaNameList.add(item.areaName)
        }

        spinnerArea?.let {
            val dataAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, areaNameList)
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerArea.adapter = dataAdapter
            spinnerArea.setSelection(
                areaNameList.indexOf(
                    SharedPrefManager.getInstance(applicationContext).areaName
                )
            )

            spinnerArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // indexOf returns the first matching name, so with two areas of the same name,
                    // for example names North, South, North and position 2, aIndex is 0 and the
                    // first area's id is used.
                    val aIndex = areaNameList.indexOf(areaNameList[position])
                    val selectedId: Int = areaList[aIndex].areaId
                    val selectedName: String = areaList[aIndex].areaName
                    selectedArea = selectedId.toString()
                    selectedAreaName = selectedName

                    // Reload the routes belonging to the chosen area
                    routeNameList.clear()
                    if (routeCount == 0) {
                        // The loop is bounded by getCountById rather than by routeList.size, so it
                        // relies on the list holding at least that many routes for the area.
                        routeList = routeHelper.getRoutesById(selectedId)
                        val count = routeHelper.getCountById(selectedId)
                        for (i in 0 until count) {
                            routeNameList.add(routeList[i].routeName)
                        }
                        val routeDataAdapter = ArrayAdapter(
                            applicationContext,
                            android.R.layout.simple_spinner_item, routeNameList
                        )
                        routeDataAdapter.setDropDownViewResource(R.layout.spinner_item)
                        // Swapping in a new adapter resets the route spinner, and the saved route
                        // name is re-selected only if it exists among this area's routes.
                        spinnerRoute.adapter = routeDataAdapter
                        spinnerRoute.setSelection(
                            routeNameList.indexOf(
                                SharedPrefManager.getInstance(applicationContext).routeName
                            )
                        )
                    } else {
                        routeList = routeHelper.getRoutesById(selectedId)
                        val count = routeHelper.getCountById(selectedId)
                        for (i in 0 until count) {
                            routeNameList.add(routeList[i].routeName)
                        }
                        val routeDataAdapter = ArrayAdapter(
                            applicationContext,
                            android.R.layout.simple_spinner_item, routeNameList
                        )
                        routeDataAdapter.setDropDownViewResource(R.layout.spinner_item)
                        spinnerRoute.adapter = routeDataAdapter
                        spinnerRoute.setSelection(
                            routeNameList.indexOf(
                                SharedPrefManager.getInstance(applicationContext).routeName
                            )
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
            // routeList is a captured var that the area listener reassigns, so this listener
            // always reads the routes of the most recently picked area.
            spinnerRoute.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Like the area spinner, duplicate route names resolve to the first route with
                    // that name.
                    val rIndex = routeNameList.indexOf(routeNameList[position])
                    val routeId = routeList[rIndex].routeId
                    val name = routeList[rIndex].routeName
                    selectedRoute = routeId
                    selectedRouteName = name
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }

        // The choice is saved before the request, so the header updates even when no request is
        // sent.
        submit.setOnClickListener {
            saveRoute(
                selectedArea, selectedAreaName, selectedRoute, selectedRouteName, formattedDate,
                selectedBit, selectedBitName
            )
            // The dialog is dismissed only on this branch; without a stored user id and level it
            // stays open after saving.
            if (userId != "" && userLevel != "") {
                val event = when (userLevel.toInt()) {
                    2 -> "SH"
                    3 -> "ASM"
                    4 -> "SO"
                    else -> "nothing"
                }
                dialog.dismiss()
                viewModel.getShops(userId, event, selectedArea, selectedRoute, selectedBit)
            }
        }
    }

    /**
     * Writes the whole selection to preferences in one call, then reads the route name back to
     * refresh the header, so the header shows what was actually stored.
     */
    private fun saveRoute(
        area: String,
        areaName: String,
        route: String,
        routeName: String,
        inputDate: String,
        bit: String,
        bitName: String
    ) {
        SharedPrefManager.getInstance(applicationContext)
            .saveRoute(area, areaName, route, routeName, inputDate, bit, bitName)

        val rName = SharedPrefManager.getInstance(applicationContext).routeName.toString()
        binding.tvCurrentRoute.text = "Route - $rName"
    }

    private fun setData(data: List<CustomerResult>?) {
        // A null result leaves the list with no adapter, and the safe calls in the watcher then
        // make typing in the search box do nothing.
        val adapter = data?.let { ShopListAdapter(it) }
        binding.rvShop.layoutManager = LinearLayoutManager(this)
        binding.rvShop.adapter = adapter

        // setData runs on every successful load, and each run replaces the previous watcher on the
        // search box.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke passes the whole current text to the adapter's filter, so the
                // list narrows from the full data rather than from the previous match.
                adapter?.getFilter()?.filter(s)
            }


            override fun afterTextChanged(s: Editable?) {
            }
        }
        // Removing the old watcher first keeps earlier watchers from still filtering adapters that
        // are no longer shown.
        searchWatcher?.let { binding.edtSearchShop.removeTextChangedListener(it) }
        searchWatcher = watcher
        binding.edtSearchShop.addTextChangedListener(watcher)

    }
}
