/*
 * Shows a monthly attendance report for the signed-in user. On creation it reads the user id and
 * level from SharedPrefManager and asks MonthlyReportViewModel for the month and year choices. It
 * then fills two spinners from the returned lists. Selecting an entry in either spinner stores the
 * matching id. The submit button turns the numeric level into a role string and requests the
 * attendance rows. Those rows drive a progress bar and a RecyclerView backed by
 * MonthlyAttendanceAdapter.
 */
package com.example.boringproject.ui.report

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.MonthAttendanceResult
import com.example.boringproject.data.model.MonthResult
import com.example.boringproject.data.model.YearResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityMonthlyAttendanceBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class MonthlyAttendanceActivity : AppCompatActivity() {

    lateinit var binding: ActivityMonthlyAttendanceBinding
    lateinit var viewModel: MonthlyReportViewModel
    /**
     * monthList and yearList hold the display names, while allMonthList and allYearList hold the
     * full records in the same order, so one spinner position indexes both lists.
     */
    var monthList =  arrayListOf<String>()
    var yearList =  arrayListOf<String>()
    var allMonthList =  arrayListOf<MonthResult>()
    var allYearList =  arrayListOf<YearResult>()
    /**
     * These ids stay empty until a spinner reports a selection, and the submit check treats empty
     * as no choice.
     */
    var selectedMonthId = ""
    var selectedYearId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonthlyAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)


        //toolbar
        binding.tbOne.setNavigationIcon(R.drawable.v_back_arrow)
        // Tapping the back arrow closes this screen and returns to the previous one.
        binding.tbOne.setNavigationOnClickListener {
            finish()
        }

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        // The ViewModel comes from ViewModelProvider with a factory that supplies the repository,
        // so the same instance and its LiveData outlive configuration changes.
        viewModel = ViewModelProvider(this,
            MonthlyReportViewModelFactory(mainRepository)
        ).get(MonthlyReportViewModel::class.java)
        val userId = SharedPrefManager.getInstance(applicationContext).userId
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel

        // Without a stored user id neither list is requested, the spinners stay empty and submit
        // does nothing.
        if (userId != null) {
            viewModel.getMonth(userId)
            viewModel.getYear(userId)
        }


        //init_month_spinner
        viewModel.resultMonth.observe(this){

            when(it.status){
                Status.SUCCESS->{
                    // Clearing before adding makes a repeated success replace the entries instead
                    // of appending to them.
                    allMonthList.clear()
                    it.data?.let { it1 -> allMonthList.addAll(it1) }
                    monthList.clear()
                    it.data!!.forEach {item->
                        monthList.add(item.monthName)
                    }
                    val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item,monthList)
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    // Once an adapter is set, the spinner reports its initial selection, which
                    // fills selectedMonthId with the first entry's id without a tap.
                    binding.spnMonth.adapter = spinnerAdapter
                }

                else -> {

                }
            }
        }

        //init_year_spinner
        viewModel.resultYear.observe(this){

            when(it.status){
                Status.SUCCESS->{
                    allYearList.clear()
                    it.data?.let { it1 -> allYearList.addAll(it1) }
                    yearList.clear()
                    it.data!!.forEach {item->
                        yearList.add(item.yearName)
                    }
                    val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item,yearList)
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spnYear.adapter = spinnerAdapter
                }

                else -> {

                }
            }
        }



        // Month Spinner click listener
        binding.spnMonth.onItemSelectedListener =  object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // indexOf returns the first position holding that name, so it equals position
                // unless names repeat, in which case the id of the first matching entry is taken.
                val index = monthList.indexOf(monthList[position])
                selectedMonthId = allMonthList[index].monthId
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Year Spinner click listener
        binding.spnYear.onItemSelectedListener =  object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val index = yearList.indexOf(yearList[position])
                selectedYearId = allYearList[index].yearId

            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Submit Button Listener
        binding.btnSubmitMa.setOnClickListener {
            if (userId != null && userLevel != null) {
                var ulvl : String
                // The numeric level is mapped to the role string sent with the request, for
                // example "3" becomes "asm", and any other number such as "1" becomes "nothing"
                // and is still sent.
                when(userLevel.toInt()){
                    2->{
                        ulvl = "saleshead"
                    }
                    3->{
                        ulvl = "asm"
                    }
                    4->{
                        ulvl = "so"
                    }
                    else->{
                        ulvl = "nothing"
                    }
                }

                // The request is only made after both spinners have stored an id.
                if (selectedMonthId.isNotEmpty() && selectedYearId.isNotEmpty() && userId.isNotEmpty() && ulvl.isNotEmpty()) {
                    viewModel.getMonthAttendance(selectedMonthId, selectedYearId, userId, ulvl)
                }
            }
        }

        //RecyclerView
        viewModel.resultMonthAttendance.observe(this){
            // LOADING shows only the progress bar, SUCCESS shows only the list, and ERROR hides
            // both while keeping the previous adapter.
            when(it.status){
                Status.SUCCESS->{
                    binding.pbMa.visibility = View.GONE
                    binding.rvMa.visibility = View.VISIBLE
                    setData(it.data)
                }

                Status.LOADING->{
                    binding.pbMa.visibility = View.VISIBLE
                    binding.rvMa.visibility = View.GONE

                }

                Status.ERROR->{
                    binding.pbMa.visibility = View.GONE
                    binding.rvMa.visibility = View.GONE
                }
            }
        }

    }

    /**
     * A null result leaves the adapter null, which empties the list, and each success installs a
     * new layout manager and adapter.
     */
    private fun setData(data: List<MonthAttendanceResult>?) {
        var maAdapter:MonthlyAttendanceAdapter? = null
        data?.let {
            maAdapter= MonthlyAttendanceAdapter(it)
        }
        binding.rvMa.layoutManager = LinearLayoutManager(this)
        binding.rvMa.adapter = maAdapter

    }
}
