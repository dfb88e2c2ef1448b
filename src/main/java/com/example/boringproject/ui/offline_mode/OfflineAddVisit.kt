/*
 * Records a customer visit into local SQLite storage from pickers that work offline. On start, the
 * area spinner is filled from AreaDbHelper. Choosing an area reloads the route spinner from
 * RouteDbHelper, and choosing a route, or an area without routes, calls setFilteredList to rebuild
 * the shop suggestions from CustomerDbHelper. Picking a suggestion sets selectedShop to that
 * customer's id, and submitting sends shop, feedback, date and the stored user id to
 * VisitDbHelper.addVisit. The selected fields are state shared by these listeners, and every
 * shop-list rebuild empties selectedShop.
 */
package com.example.boringproject.ui.offline_mode

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.boringproject.R
import com.example.boringproject.data.model.AddVisitResult
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.CustomerDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.data.sqlite.VisitDbHelper
import com.example.boringproject.databinding.ActivityOfflineAddVisitBinding
import com.example.boringproject.utils.SharedPrefManager
import java.util.Calendar

class OfflineAddVisit : AppCompatActivity() {
    lateinit var binding: ActivityOfflineAddVisitBinding
    lateinit var tvAdapter: ArrayAdapter<String>
    /**
     * Display names kept in the same order as shopList, so list[i] names shopList[i];
     * setFilteredList rebuilds both together.
     */
    var list:ArrayList<String> = ArrayList()
    var shopList:ArrayList<AddVisitResult> = ArrayList()
    /**
     * Customer id as text; it stays empty until a suggestion is picked, and addVisit parses it
     * with toInt.
     */
    var selectedShop = ""
    var selectedArea = ""
    var selectedAreaName = ""
    var selectedRoute = ""
    var selectedRouteName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_add_visit)
        binding = ActivityOfflineAddVisitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbAddVisit.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAddVisit.setNavigationOnClickListener {
            finish()
        }

        setupAreaRoute()

        // The date field is read-only; it is filled only through the date picker
        binding.edtNxtVisit.keyListener = null
        binding.edtNxtVisit.setOnFocusChangeListener { v, b ->
            if (b){
                showDatePicker()
            }
        }
        binding.edtNxtVisit.setOnClickListener {
            showDatePicker()
        }

        binding.actShopName.setOnItemClickListener { parent, view, position, id ->
            val itemId = list.indexOf(binding.actShopName.text.toString())
            val id = shopList[itemId].customerId
            selectedShop = id
        }

        binding.btnSubmitVisit.setOnClickListener {
            addVisit()
        }
    }

    private fun addVisit() {
        // A null id is turned into an empty string, so the single isEmpty check below covers both
        // cases.
        var userId = SharedPrefManager.getInstance(applicationContext).userId
        if (userId == null) {
            userId = ""
        }
        val feedBack = binding.edtFeeback.text.toString().trim()
        val nextVisit = binding.edtNxtVisit.text.toString().trim()
        if (userId.isEmpty()){
            Toast.makeText(applicationContext, "User ID not found !!!", Toast.LENGTH_SHORT).show()
            return
        }
        // Typing a shop name without picking a suggestion leaves selectedShop empty, so such input
        // fails this check.
        if (selectedShop.isNotEmpty() && feedBack.isNotEmpty() && nextVisit.isNotEmpty()){
            val dbHelper = VisitDbHelper(applicationContext)

            // Both ids are parsed with toInt, so they must hold numeric text or a
            // NumberFormatException is thrown.
            val result = dbHelper.addVisit(selectedShop.toInt(), feedBack, nextVisit, userId.toInt())
            // On a -1 result the inputs are kept and an error message is shown.
            if (result != -1L) {
                Toast.makeText(applicationContext, "Visit saved to local db!", Toast.LENGTH_SHORT).show()
                // Only feedback and date are cleared; selectedShop and the shop text remain, so a
                // further submit reuses the same shop.
                binding.edtFeeback.text.clear()
                binding.edtNxtVisit.text.clear()
            } else {
                Toast.makeText(applicationContext, "Could not save visit to local db !!!", Toast.LENGTH_SHORT).show()
            }
        }else{
            Toast.makeText(applicationContext, "Please fill all details !!!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupAreaRoute() {
        val Adbhelper = AreaDbHelper(applicationContext)
        val areaItemCount = Adbhelper.count
        val areaList = Adbhelper.allAreas
        val areaNameList: ArrayList<String> =  ArrayList<String>()

        var Rdbhelper = RouteDbHelper(applicationContext)
        val itemRouteCount = Rdbhelper.count
        var routeList: ArrayList<RouteDbHelper.Route> = ArrayList()
        var routeNameList: ArrayList<String> =  ArrayList<String>()

        // With no stored areas, no spinner is wired and the shop list is never built.
        if (areaItemCount>0){
            for(item in areaList){
                areaNameList.add(item.areaName)
            }
            val adapter = ArrayAdapter(applicationContext, android.R.layout.simple_spinner_item, areaNameList)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spnArea.adapter = adapter
            val areaName = SharedPrefManager.getInstance(applicationContext).areaName
            val routeName = SharedPrefManager.getInstance(applicationContext).routeName
            // Preselects the area saved in preferences; once the adapter is set, the area listener
            // runs for the selected position and loads its routes.
            binding.spnArea.setSelection(areaNameList.indexOf(areaName))

            binding.spnArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // indexOf of the element at position returns position itself unless an earlier
                    // area has the same name, in which case that earlier area's id is used.
                    // Indexes line up because areaNameList was built in areaList order.
                    val index = areaNameList.indexOf(areaNameList[position])
                    val areaId = areaList[index].areaId
                    val areaName = areaList[index].areaName
                    selectedArea = areaId.toString()
                    selectedAreaName = areaName!!
                    routeNameList.clear()
                    // routeList is reassigned for each area, and the route listener reads this
                    // same variable, so it always indexes the current area's routes.
                    routeList = Rdbhelper.getRoutesById(areaId)
                    val itemRouteCount = Rdbhelper.getCountById(areaId)

                    // The loop runs to the count query, not routeList.size; a count of 0 gives the
                    // empty range 0..-1.
                    for(i  in 0..itemRouteCount-1 ){
                        routeNameList.add(routeList[i].routeName)
                    }
                    // An area with no routes fires no route selection, so its shop list is
                    // rebuilt here.
                    if (routeNameList.isEmpty()) {
                        selectedRoute = ""
                        selectedRouteName = ""
                        setFilteredList(selectedArea, "")
                    }
                    val RouteAdapter = ArrayAdapter(applicationContext, android.R.layout.simple_spinner_item, routeNameList)
                    RouteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spnRoute.adapter = RouteAdapter
                    // Preselect the route stored in preferences, if it belongs to this area
                    binding.spnRoute.setSelection(routeNameList.indexOf(routeName))

                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }


            binding.spnRoute.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    // As with areas, a duplicated route name resolves to its first occurrence.
                    val id = routeNameList.indexOf(routeNameList[position])
                    val routeId = routeList[id].routeId
                    val routeName = routeList[id].routeName
                    selectedRoute = routeId
                    selectedRouteName = routeName

                    // Shops are narrowed by both the current area id and the chosen route id.
                    setFilteredList(selectedArea, selectedRoute)

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }

        }else{
            Toast.makeText(applicationContext, "Please Daily Update!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rebuilds the shop suggestions for an area and route; an empty route id is passed when the
     * area has no routes.
     */
    fun setFilteredList(area_Id:String, route_Id:String){
        val dbHelper = CustomerDbHelper(this)
        val filteredList = dbHelper.getFilteredList(area_Id, route_Id)

        // The old selection is dropped first, so a shop from a previous area or route cannot be
        // submitted.
        selectedShop = ""
        binding.actShopName.text.clear()

        shopList.clear()
        list.clear()

        for (item in filteredList) {
            // Customer ids are stored as text in AddVisitResult; addVisit converts them back with
            // toInt.
            val pro = AddVisitResult(item.custId.toString(), item.shopName)
            shopList.add(pro)
        }

        if (shopList.isNotEmpty()){
            for(item in shopList){
                list.add(item.customerName)
            }
        }else{
            Toast.makeText(applicationContext, "Offline shop list is also empty!", Toast.LENGTH_SHORT).show()
        }

        // A fresh adapter is set even when the list is empty, so suggestions from the previous
        // filter disappear.
        tvAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, list)
        binding.actShopName.setAdapter(tvAdapter)
        // Suggestions appear after one typed character.
        binding.actShopName.threshold = 1
    }

    private fun showDatePicker(){
        // The dialog opens on the current device date.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(this, {_, selectedYear, selectedMonth, selectedDay ->
            val selectedDate = "$selectedDay-${selectedMonth+1}-$selectedYear"
            binding.edtNxtVisit.setText(selectedDate)
        }, year, month, day)

        datePickerDialog.show()
    }
}
