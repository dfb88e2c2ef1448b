/*
 * A screen that fills month and year spinners from the view model's results, records the ids the
 * user picks, and on submit asks the view model for month call data that it shows in a list. The
 * name lists and the result lists are filled together by index, and the selection listeners use
 * that match to turn a spinner position into an id. A request is sent only after both spinners
 * have reported a selection and the user id and level are stored. The call result's status decides
 * whether the progress bar or the list is visible.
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
import com.example.boringproject.data.model.MonthCallsResult
import com.example.boringproject.data.model.MonthResult
import com.example.boringproject.data.model.YearResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityTcPcBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class TcPcActivity : AppCompatActivity() {
    lateinit var binding : ActivityTcPcBinding
    lateinit var viewModel : MonthlyReportViewModel
    /**
     * These name lists match allMonthList and allYearList index for index, because both are
     * rebuilt from the same data in each SUCCESS branch.
     */
    var monthList = ArrayList<String>()
    var yearList = ArrayList<String>()
    var allMonthList = ArrayList<MonthResult>()
    var allYearList = ArrayList<YearResult>()
    /**
     * These ids stay empty until a spinner reports a selection, and submit sends nothing while
     * either is empty.
     */
    var selectedMonthId : String = ""
    var selectedYearId : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTcPcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbTwo.setNavigationIcon(R.drawable.v_back_arrow)
        // The listener is set on the whole toolbar view, so a tap anywhere on the toolbar closes
        // the screen.
        binding.tbTwo.setOnClickListener {
            finish()
        }
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        viewModel = ViewModelProvider(this, MonthlyReportViewModelFactory(mainRepository)).get(
            MonthlyReportViewModel::class.java)


        val userid = SharedPrefManager.getInstance(applicationContext).userId
        val userlevel = SharedPrefManager.getInstance(applicationContext).userLevel

        // With no stored user id, nothing is requested, so the spinners stay empty and submit does
        // nothing.
        if (userid != null) {
            viewModel.getMonth(userid)
            viewModel.getYear(userid)

        }
        viewModel.resultMonth.observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    allMonthList.clear()
                    it.data?.let { it1 -> allMonthList.addAll(it1) }
                    monthList.clear()
                    it.data!!.forEach { items ->
                        monthList.add(items.monthName)
                    }
                    val adapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_item, monthList
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    // Giving the spinner a non-empty adapter makes it select position 0 and report
                    // that to its listener, so selectedMonthId gets the first month's id without
                    // user action.
                    binding.spnMonth.adapter = adapter
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        }
        viewModel.resultYear.observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    allYearList.clear()
                    it.data?.let { it1 -> allYearList.addAll(it1) }
                    yearList.clear()
                    it.data!!.forEach { items ->
                        yearList.add(items.yearName)
                    }
                    val adapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_item, yearList
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spnYear.adapter = adapter
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        }
        binding.spnMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // indexOf returns the first entry with the same name, which equals position when
                // names are distinct. For names Jan, Feb, Jan, position 2 gives posMonth 0.
                val posMonth = monthList.indexOf(monthList[position])
                selectedMonthId = allMonthList[posMonth].monthId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding.spnYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val posYear = yearList.indexOf(yearList[position])
                // Same position-to-id lookup as the month listener, so repeated year names also
                // resolve to their first entry.
                selectedYearId = allYearList[posYear].yearId

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        binding.btnSubmitTc.setOnClickListener {
            if (userid != null) {
                if (userlevel != null) {
                    // Map the user level to the report event type
                    val event = when(userlevel.toInt()){
                        // For example, a stored level of "3" gives "asm". toInt throws on a
                        // non-numeric level, and any other number gives "nothing".
                        2 -> "saleshead"
                        3 -> "asm"
                        4 -> "so"
                        else -> {"nothing"}
                    }
                    // "nothing" is not empty, so levels outside 2 to 4 still send a request with
                    // that event.
                    if (selectedMonthId.isNotEmpty() && selectedYearId.isNotEmpty() && userid.isNotEmpty() && event.isNotEmpty()) {
                        viewModel.getMonthCalls(selectedMonthId,selectedYearId,userid,event)
                    }
                }
            }
        }

        viewModel.resultMonthCalls.observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    // Each status sets both views, so the progress bar and the list are never
                    // shown at the same time.
                    binding.pbMa.visibility = View.GONE
                    binding.rvTc.visibility = View.VISIBLE
                    setData(it.data)
                }
                Status.LOADING -> {
                    binding.pbMa.visibility = View.VISIBLE
                    binding.rvTc.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.pbMa.visibility = View.GONE
                    binding.rvTc.visibility = View.GONE
                }
            }
        }

    }

    private fun setData(data: List<MonthCallsResult>?) {
        // If data is null the adapter is null, and the RecyclerView ends up with no adapter, which
        // clears earlier results.
        val adapter = data?.let { TcAdapter(it) }
        // A new layout manager and adapter are made on every SUCCESS rather than updating the old
        // ones.
        binding.rvTc.layoutManager = LinearLayoutManager(this)
        binding.rvTc.adapter = adapter
    }
}
