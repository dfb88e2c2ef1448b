/*
 * Runs the form for adding a tour plan: the user picks an area, then a route within that area, a
 * date from a picker and a number of calls, and the plan is written to the local tour table with
 * ifSynced set to "N". Choosing an area rebuilds the route spinner, and both spinner listeners
 * store the chosen ids and names in fields that addTourPlan reads later. For user levels 2 and 3,
 * a team-plan switch shows a user picker so the plan can be saved for another user; otherwise the
 * logged-in user from SharedPrefManager is used.
 */
package com.example.boringproject.ui.tour_program

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.example.boringproject.R
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.data.sqlite.TourDbHelper
import com.example.boringproject.data.sqlite.UserDbHelper
import com.example.boringproject.databinding.FragmentNewTourBinding
import com.example.boringproject.utils.SharedPrefManager

import java.util.Calendar

class NewTourFragment : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener can run, so every other method can use it directly.
     */
    lateinit var binding: FragmentNewTourBinding

    /**
     * The selected id fields hold ids as strings; an empty string means nothing has been chosen
     * yet, which the add button's check relies on.
     */
    var selectedArea = ""
    var selectedAreaName = ""
    var selectedRoute = ""
    var selectedRouteName = ""

    var selectedUser = ""
    var selectedUserName = ""
    /**
     * custList holds display names and allCustList holds the matching users in the same order, so
     * an index into one is valid in the other.
     */
    var custList = ArrayList<String>()
    var allCustList = ArrayList<UserDbHelper.User>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNewTourBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbAddTourPlan.setNavigationIcon(R.drawable.v_back_arrow)

        binding.tbAddTourPlan.setNavigationOnClickListener {
            finish()
        }

        // A null or unparsable level produces null, so neither the switch nor the user picker is
        // set up; the switch keeps whatever state the layout gives it.
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel?.toInt()
        if (userLevel == 2 || userLevel == 3) {
            setUserName()
            setSwitch()
        }

        val areaDbHelper = AreaDbHelper(applicationContext)
        val areaCount = areaDbHelper.count
        val areaList = areaDbHelper.allAreas
        val areaNameList = ArrayList<String>()

        val routeDbHelper = RouteDbHelper(applicationContext)
        routeDbHelper.count
        var routeList = ArrayList<RouteDbHelper.Route>()
        val routeNameList = ArrayList<String>()

        // With no areas, neither spinner gets an adapter or listener, so selectedArea stays empty
        // and every add attempt is refused.
        if (areaCount > 0) {

            for (i in areaList) {
                areaNameList.add(i.areaName)
            }

            val areaNameAdapter =
                ArrayAdapter(applicationContext,
                    android.R.layout.simple_spinner_item, areaNameList)

            areaNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spnArea.adapter = areaNameAdapter

            binding.spnArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // indexOf returns the first position holding that name, so if two areas share
                    // a name, the first area with that name is used.
                    val i = areaNameList.indexOf(areaNameList[position])
                    val areaId = areaList[i].areaId
                    val areaName = areaList[i].areaName

                    selectedArea = areaId.toString()
                    selectedAreaName = areaName.toString()


                    // Clears the previous route so a route from the old area cannot be submitted;
                    // if the new area has no routes, selectedRoute stays empty and the form is
                    // refused.
                    routeNameList.clear()
                    selectedRoute = ""
                    selectedRouteName = ""
                    routeList = routeDbHelper.getRoutesById(areaId)
                    val routeCount = routeDbHelper.getCountById(areaId)

                    // Only the first routeCount entries of routeList become names, and the route
                    // listener indexes routeList by the same positions.
                    for (i in 0 until routeCount) {
                        routeNameList.add(routeList[i].routeName)
                    }

                    val routeNameAdapter =
                        ArrayAdapter(applicationContext,
                            android.R.layout.simple_spinner_item, routeNameList)

                    routeNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spnRoute.adapter = routeNameAdapter

                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }

            binding.spnRoute.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    // Resolves the route the same way as the area, so a duplicated route name maps
                    // to its first occurrence.
                    val i = routeNameList.indexOf(routeNameList[p2])
                    val routeId = routeList[i].routeId
                    val routeName = routeList[i].routeName

                    selectedRoute = routeId
                    selectedRouteName = routeName
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }

        } else {
            Toast.makeText(applicationContext, "Please Daily Update!", Toast.LENGTH_SHORT).show()
        }



        // The date can only be set through the date picker
        binding.edtTourDate.keyListener = null
        binding.edtTourDate.setOnClickListener {
            showDatePicker()
        }
        // Opening the picker on focus as well as on click means reaching the field by focus also
        // shows the dialog.
        binding.edtTourDate.setOnFocusChangeListener { view, hasWindowFocused ->
            if (hasWindowFocused) {
                showDatePicker()
            }
        }


        binding.btnAddTour.setOnClickListener {
            // Checks only that the four inputs are non-empty; the calls text is passed to the
            // database as typed.
            if (selectedArea.length > 0 && selectedRoute.length > 0
                && binding.edtTourDate.text.length > 0
                && binding.edtTotalCalls.text.length > 0) {
                addTourPlan()
            } else {
                Toast.makeText(applicationContext, "Please fill all details!", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnViewTour.setOnClickListener {
            val intent = Intent(applicationContext, ViewTourProgramActivity::class.java)
            startActivity(intent)
        }

    }

    private fun setSwitch() {
        binding.swTp.visibility = View.VISIBLE
        binding.swTp.text = "Team Plan"

        // The user picker appears only while the switch is on; addTourPlan reads the switch state,
        // not the picker's visibility.
        binding.swTp.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.actEmp.visibility = View.VISIBLE
            } else {
                binding.actEmp.visibility = View.GONE
            }
        }
    }

    private fun setUserName() {
        val udb = UserDbHelper(applicationContext)
        val custs = udb.allUsers
        custList.clear()
        allCustList.clear()

        for (i in custs) {
            val id = i.id
            val user_id = i.userId
            val user_name = i.userName
            val type = i.type
            // Each user is rebuilt from its id, userId, userName and type, so allCustList is
            // filled in the same order as custList below.
            allCustList.add(UserDbHelper.User(id, user_id, user_name, type))
        }


        for (i in allCustList) {
            custList.add(i.userName)
        }

        val custAdapter = ArrayAdapter(
            applicationContext,
            android.R.layout.simple_dropdown_item_1line, custList)

        binding.actEmp.setAdapter(custAdapter)
        // Suggestions start after a single typed character.
        binding.actEmp.threshold = 1

        binding.actEmp.setOnItemClickListener { adapterView, view, i, l ->
            val selectedUserId = custList.indexOf(binding.actEmp.text.toString())
            selectedUser = allCustList[selectedUserId].userId.toString()
            selectedUserName = allCustList[selectedUserId].userName
        }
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
                binding.edtTourDate.setText(selectedDate)
            }, year, month, day)

        // Setting the earliest date one second before now keeps today selectable while disabling
        // all earlier days.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    private fun addTourPlan() {
        var planUserId: Int
        var planUserName: String

        if (binding.swTp.isChecked) {
            // If the switch is on but no user was picked from the list, selectedUser is empty and
            // the plan is not saved.
            if (selectedUser.isEmpty()) {
                Toast.makeText(applicationContext, "Please fill all details!", Toast.LENGTH_SHORT).show()
                return
            }
            planUserId = selectedUser.toInt()
            planUserName = selectedUserName
        } else {
            // Missing preference values fall back to user id 0 and the name "empty".
            planUserId = SharedPrefManager.getInstance(applicationContext).userId?.toInt() ?: 0
            planUserName = SharedPrefManager.getInstance(applicationContext).userName ?: "empty"
        }

        val tourDbHelper = TourDbHelper(applicationContext)
        val isTourAdded = tourDbHelper.addTour(
            userId = planUserId,
            userName = planUserName,
            areaId = selectedArea,
            areaName = selectedAreaName,
            routeId = selectedRoute,
            routeName = selectedRouteName,
            tourDate = binding.edtTourDate.text.toString(),
            ifSynced = "N",
            totalAllotedCalls = binding.edtTotalCalls.text.toString())

        if (isTourAdded) {
            Toast.makeText(applicationContext, "Tour added successfully!", Toast.LENGTH_SHORT).show()
            // Only the text fields are cleared; the area, route and user selections stay in their
            // fields for the next plan.
            binding.actEmp.text.clear()
            binding.edtTourDate.text.clear()
            binding.edtTotalCalls.text.clear()
        } else {
            Toast.makeText(applicationContext, "Failed to add tour!", Toast.LENGTH_SHORT).show()
        }
    }

}
