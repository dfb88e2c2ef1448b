/*
 * Lets the user pick a month and a year from two spinners, then requests a sales report for that
 * period and shows it as a list. onCreate builds the view model through a factory over the
 * repository and requests months and years when a user id is stored. It observes three LiveData
 * results: the month and year results fill the spinners, and the sales result fills the list.
 * Spinner listeners turn a chosen position into the ids kept in selectedMonthId and
 * selectedYearId. The submit button reads those ids, so a sales request can only follow both
 * spinner selections.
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
import com.example.boringproject.data.model.MonthResult
import com.example.boringproject.data.model.SalesResult
import com.example.boringproject.data.model.YearResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivitySalesReportBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class SalesReportActivity : AppCompatActivity() {
    lateinit var binding: ActivitySalesReportBinding
    lateinit var viewModel: MonthlyReportViewModel
    /**
     * Each name list runs parallel to its model list below: both are filled in the same order from
     * the same data, so index i of monthList names the MonthResult at allMonthList[i].
     */
    var monthList: ArrayList<String> = ArrayList()
    var yearList: ArrayList<String> = ArrayList()
    var allMonthList = arrayListOf<MonthResult>()
    var allYearList = arrayListOf<YearResult>()
    /**
     * These stay empty until a spinner reports a selection, and the submit check below refuses to
     * send empty ids.
     */
    var selectedMonthId = ""
    var selectedYearId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //back button
        binding.tbThree.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbThree.setNavigationOnClickListener {
            finish()
        }

        val api = RetrofitService.getInstance()
        val mainRepository = MainRepository(api)
        val factory = MonthlyReportViewModelFactory(mainRepository)

        viewModel = ViewModelProvider(this, factory)[MonthlyReportViewModel::class.java]
        val userId = SharedPrefManager.getInstance(applicationContext).userId
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel
        // Without a stored user id, neither list is requested, so the spinners stay empty and
        // submit never sends anything.
        userId?.let {
            viewModel.getMonth(userId)
            viewModel.getYear(userId)
        }

        viewModel.resultMonth.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Both lists are cleared before refilling so that a repeated SUCCESS emission
                    // replaces the entries instead of appending duplicates.
                    allMonthList.clear()
                    it.data?.let { all -> allMonthList.addAll(all) }
                    monthList.clear()
                    it.data!!.forEach { mont -> monthList.add(mont.monthName) }
                    // Installing a new adapter resets the spinner to its first item, and the
                    // spinner reports that selection to the listener below, which sets the id.
                    val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, monthList)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spnMonth.adapter = adapter
                }
                else -> {}
            }

        }

        viewModel.resultYear.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    allYearList.clear()
                    it.data?.let { all -> allYearList.addAll(all) }
                    yearList.clear()
                    it.data!!.forEach { year -> yearList.add(year.yearName) }
                    val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, yearList)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spnYear.adapter = adapter
                }
                else -> {}
            }
        }

        binding.spnMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // indexOf returns the first index holding that name, so this equals p2 unless
                // names repeat; with names [Jan, Feb, Jan] and p2 = 2, spnM is 0.
                val spnM = monthList.indexOf(monthList.get(p2))
                selectedMonthId = allMonthList[spnM].monthId
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        binding.spnYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val spnY = yearList.indexOf(yearList.get(p2))
                selectedYearId = allYearList[spnY].yearId
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        binding.btnSubmitSales.setOnClickListener {
            // Levels 3, 2 and 4 map to "asm", "saleshead" and "so". Any other level keeps
            // "nothing", which is non-empty and still passes the length check below.
            var event = "nothing"
            if (userId != null && userLevel != null) {
                when (Integer.parseInt(userLevel)) {
                    3 -> event = "asm"
                    2 -> event =
                        "saleshead"
                    4 -> event = "so"
                }

                if (selectedMonthId.length > 0 && selectedYearId.length > 0 && userId.length > 0 && event.length > 0) {
                    viewModel.getSales(selectedMonthId, selectedYearId, userId, event)
                }
            }

        }

        // LOADING swaps the list for the progress bar. ERROR hides both, so only the selection
        // controls stay on screen.
        viewModel.resultSales.observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbMa.visibility = View.GONE
                    binding.rvSales.visibility = View.VISIBLE
                    setData(it.data)
                }
                Status.LOADING -> {
                    binding.pbMa.visibility = View.VISIBLE
                    binding.rvSales.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.pbMa.visibility = View.GONE
                    binding.rvSales.visibility = View.GONE
                }
            }
        })
    }

    private fun setData(data: List<SalesResult>?) {
        // Null data yields a null adapter, which leaves the list empty. A fresh adapter and layout
        // manager are installed on each success.
        val adapter = data?.let { SalesReportAdapter(it) }
        binding.rvSales.layoutManager = LinearLayoutManager(this)
        binding.rvSales.adapter = adapter
    }

}
