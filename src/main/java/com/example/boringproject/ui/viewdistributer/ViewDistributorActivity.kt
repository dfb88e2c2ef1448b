/*
 * Shows the distributors on the current route and lets the user switch area and route, add a
 * distributor, or open one for details. onCreate seeds the user and route fields from
 * SharedPrefManager, and onStart asks ViewDistributorViewModel to fetch distributors for
 * selectedRoute. The result LiveData observer stores each successful list in disData and builds a
 * fresh adapter over it. The search box filters disData on a worker thread and hands matches to
 * that adapter. The route dialog fills its spinners from the local area and route tables, records
 * the picks in the selected* fields, then saves them and fetches again on submit.
 */
package com.example.boringproject.ui.viewdistributer

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.example.boringproject.data.model.DisData
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.databinding.ActivityViewDistributerBinding
import com.example.boringproject.ui.add_distributor.AddDistributorActivity
import com.example.boringproject.ui.farmer_detail.FarmerDetailsActivity
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ViewDistributorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityViewDistributerBinding

    private lateinit var viewModel: ViewDistributorViewModel

    private var adapter: ViewDistributorAdapter? = null

    /**
     * Last successfully fetched list and the source every search reads. The observer replaces the
     * reference on the main thread while filter threads only iterate it, so a running filter keeps
     * the list it started with.
     */
    private var disData: List<DisData> = emptyList()

    var userId = ""
    var userLevel = ""
    /**
     * selectedArea and selectedRoute start from preferences in onCreate. The name fields are
     * filled only by the dialog's spinner listeners. All four are what submit saves.
     */
    var selectedArea = ""
    var selectedAreaName = ""
    var selectedRoute = ""
    var selectedRouteName = ""
    private var formattedDate = ""
    /**
     * Most recent trimmed search text. A filter run applies its result only if its query still
     * equals this, so a slower thread for an older query cannot overwrite newer results.
     */
    private var latestQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewDistributerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbDistributor.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbDistributor.setNavigationOnClickListener {
            finish()
        }

        setUpSearch()

        setViewModel()

        userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        userLevel = SharedPrefManager.getInstance(applicationContext).userLevel ?: ""
        // Seeding from the saved route lets onStart, which runs after onCreate, load the previous
        // route without opening the dialog.
        selectedArea = SharedPrefManager.getInstance(applicationContext).area.toString()
        selectedRoute = SharedPrefManager.getInstance(applicationContext).route.toString()
        val routeName = SharedPrefManager.getInstance(applicationContext).routeName ?: "SELECT ROUTE"
        binding.tvCurrentRoute.setText(routeName)

        // Computed once per creation as two-digit day, two-digit month and four-digit year, and
        // stored alongside the route whenever the dialog is submitted.
        val c: Date = Calendar.getInstance().time
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        formattedDate = df.format(c)

        binding.fab.setOnClickListener {
            // "SELECT ROUTE" is the placeholder shown when no route name is stored, so a blank
            // label or that placeholder both count as no route chosen.
            if (binding.tvCurrentRoute.text.toString().trim().isNotEmpty() && binding.tvCurrentRoute.text.toString() != "SELECT ROUTE") {
                val level = SharedPrefManager.getInstance(applicationContext).userLevel
                // Levels are compared as the strings "4" and "5"; any other value, including null,
                // gets the refusal toast.
                if (level == "4" || level == "5") {
                    val intent = Intent(applicationContext, AddDistributorActivity::class.java)
                    startActivity(intent)
                } else {
                    Toast.makeText(applicationContext, "You Don't Allowed Add This", Toast.LENGTH_LONG).show()
                }
            }else {
                Toast.makeText(applicationContext, "Please select area and route", Toast.LENGTH_LONG).show()
            }
        }

        binding.tvCurrentRoute.setOnClickListener {
            openRouteDialog()
        }
    }

    private fun setUpSearch() {
        // The EditText inside the search view is looked up by the appcompat id so a plain
        // TextWatcher can react to every character.
        val editText: EditText = binding.imgSearch.findViewById(androidx.appcompat.R.id.search_src_text)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming with it <= ' ' strips spaces and control characters from both ends.
                val query = s.toString().trim { it <= ' ' }
                latestQuery = query
                // Each change starts its own thread with no cancellation; the latestQuery check in
                // filter decides which result is shown.
                Thread { filter(query) }.start()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Shop names match case-insensitively and mobiles as a case-sensitive substring. For example,
     * "ab" keeps shop "Abc Traders", and an empty query keeps every row because contains("") is
     * true.
     */
    private fun filter(query: String) {
        val temp = ArrayList<DisData>()
        for (d in disData) {
            if ((d.shop.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) || (d.mobile.contains(query))) {
                temp.add(d)
            }
        }
        // The adapter is touched only on the UI thread; the comparison runs there too, after
        // latestQuery may have changed again.
        runOnUiThread {
            if (query == latestQuery) adapter?.setData(temp)
        }
    }

    private fun setViewModel() {
        val retrofitService = RetrofitService.getInstance()
        val repository = MainRepository(retrofitService)
        viewModel = ViewModelProvider(this, ViewDistributorViewModelFactory(repository))[ViewDistributorViewModel::class.java]

        viewModel.result.observe(this){
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbDistributor.visibility = View.GONE
                    // A null body or success flag counts as failure and only shows the no-record
                    // label; disData and the adapter are left as they were.
                    if (it.data?.success ?: false) {
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.tvDistributorStats.visibility = View.VISIBLE
                        binding.tvDistributorStats.text = "Visited: ${it?.data?.visited} | Not visited: ${it?.data?.unvisited}"
                        // A missing list becomes empty, and disData is set before the adapter is
                        // rebuilt so later searches use the new rows.
                        disData = it?.data?.disData ?: emptyList()
                        setData(disData)
                    } else binding.tvNoRecordFound.visibility = View.VISIBLE
                }
                Status.LOADING -> {
                    binding.pbDistributor.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.pbDistributor.visibility = View.GONE
                    binding.rvDistributor.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.VISIBLE
                    Toast.makeText(applicationContext, "Distributor error -> \n${it?.message}", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Builds a new adapter on every successful fetch, so any typed search text is not reapplied
     * until the next keystroke. The click callback passes the row's fields as separate extras and
     * the whole object under "data", with is_dealer fixed at "3".
     */
    private fun setData(disData: List<DisData>) {
        adapter = ViewDistributorAdapter(disData, object : ViewDistributorCallBack {
            override fun onItemClick(disData: DisData) {
                val intent = Intent(applicationContext, FarmerDetailsActivity::class.java)
                intent.apply {
                    putExtra("shop_name", disData.shop)
                    putExtra("is_dealer", "3")
                    putExtra("shop_contact", disData.mobile)
                    putExtra("shop_address", disData.address)
                    putExtra("shop_lat", disData.latitude)
                    putExtra("shop_lng", disData.longitude)
                    putExtra("shop_id", disData.dis_id)
                    putExtra("data", disData)
                }
                startActivity(intent)
            }
        })

        binding.rvDistributor.layoutManager = LinearLayoutManager(this)
        binding.rvDistributor.adapter = adapter
        binding.rvDistributor.visibility = View.VISIBLE
    }

    /**
     * Builds the dialog view and shows it before filling the spinners; the spinner listeners write
     * only to the selected* fields, and nothing is persisted until submit is pressed.
     */
    private fun openRouteDialog(){
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.layout_current_route, null)

        val spinnerArea = dialogView.findViewById<Spinner>(R.id.spinner_area)
        val spinnerRoute = dialogView.findViewById<Spinner>(R.id.spinner_route)
        val submit = dialogView.findViewById<Button>(R.id.btn_submit)

        builder.setView(dialogView)

        val dialog = builder.create()
        dialog.show()

        val areaHelper = AreaDbHelper(this)
        val areaList = areaHelper.allAreas
        val areaNameList = ArrayList<String?>()

        val routeHelper = RouteDbHelper(this)
        val routeNameList = ArrayList<String?>()
        for (item in areaList) {
            areaNameList.add(item.areaName)
        }

        spinnerArea?.let {
            val areaAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, areaNameList)
            areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerArea.adapter = areaAdapter
            // Preselects the area whose name matches the one saved in preferences.
            spinnerArea.setSelection(areaNameList.indexOf(SharedPrefManager.getInstance(applicationContext).areaName))

            spinnerArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // indexOf returns the first entry with that name, so duplicate area names all
                    // resolve to the first such area; with unique names this equals position.
                    val aIndex = areaNameList.indexOf(areaNameList[position])
                    val selectedId = areaList[aIndex].areaId
                    val selectedName = areaList[aIndex].areaName
                    selectedArea = selectedId.toString()
                    selectedAreaName = selectedName
                    // Changing area clears the route so submit cannot pair a route with the wrong
                    // area; the route listener fills it back in once a route is picked.
                    selectedRoute = ""
                    selectedRouteName = "SELECT ROUTE"
                    routeNameList.clear()
                    // Routes are read from local SQLite by area id, and the name list is rebuilt
                    // in the same order so its positions index into routeList.
                    val routeList = routeHelper.getRoutesById(selectedId)
                    for (item in routeList) {
                        routeNameList.add(item.routeName)
                    }

                    val routeAdapter = ArrayAdapter(applicationContext, android.R.layout.simple_spinner_item, routeNameList)
                    routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinnerRoute.adapter = routeAdapter
                    // Preselects the saved route name if it exists in the newly chosen area.
                    spinnerRoute.setSelection(routeNameList.indexOf(SharedPrefManager.getInstance(applicationContext).routeName))

                    spinnerRoute.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // Same first-match lookup as for areas; duplicate route names resolve
                            // to the first one.
                            val rIndex = routeNameList.indexOf(routeNameList[position])
                            val rId = routeList[rIndex].routeId
                            val rName = routeList[rIndex].routeName
                            selectedRoute = rId
                            selectedRouteName = rName
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        submit.setOnClickListener {
            // Whatever the selected* fields hold is saved and fetched, including an empty route if
            // none was picked after an area change.
            saveRoute(selectedArea, selectedAreaName, selectedRoute, selectedRouteName, formattedDate)
            dialog.dismiss()
            viewModel.getDistributor(selectedRoute)
        }
    }

    private fun saveRoute(area: String, areaName: String, route: String, routeName: String, date: String) {
        // The "0" and "Bit" values are passed unchanged on every save. The label is then read back
        // from preferences, so it shows what was actually stored.
        SharedPrefManager.getInstance(applicationContext).saveRoute(area, areaName, route, routeName, date, "0", "Bit")
        val rName = SharedPrefManager.getInstance(applicationContext).routeName ?: "SELECT ROUTE"
        binding.tvCurrentRoute.setText(rName)
    }

    override fun onStart() {
        super.onStart()
        // Runs on first display and again whenever the user returns, for example from
        // AddDistributorActivity, so the list is fetched again each time.
        if (selectedRoute.isNotEmpty())  viewModel.getDistributor(selectedRoute)
        else Toast.makeText(applicationContext, " Route Not Selected", Toast.LENGTH_LONG).show()
    }

}
