/*
 * Lets the signed-in user pick a month and a year and load a report for that pair into a list. On
 * creation it builds the view model over a repository, asks it for the user's months and years,
 * and fills two spinners from the results. Each spinner's label list is built in the same order as
 * its full result list, so a selected position maps to an id kept in selectedMonthId or
 * selectedYearId. The submit button sends both ids, the user id and a user type derived from the
 * stored level to getMarchReports, whose result toggles a progress bar and fills the RecyclerView
 * through MarchReportAdapter.
 */
package com.example.boringproject.ui.report

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.MarchandiseReportResult
import com.example.boringproject.data.model.MonthResult
import com.example.boringproject.data.model.YearResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityMarchReportBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class MarchReportActivity : AppCompatActivity() {

    lateinit var binding: ActivityMarchReportBinding
    lateinit var viewModel: MonthlyReportViewModel
    /**
     * Spinner labels; each entry sits at the same index as its source item in allMonthList, since
     * both are rebuilt from the same data in order.
     */
    var monthList: ArrayList<String> = arrayListOf()
    var yearList: ArrayList<String> = arrayListOf()
    var allMonthList: ArrayList<MonthResult> = arrayListOf()
    var allYearList: ArrayList<YearResult> = arrayListOf()
    /**
     * Empty until a month is selected; the submit check refuses to request a report while either
     * id is empty.
     */
    var selectedMonthId: String = ""
    var selectedYearId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarchReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbFour.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbFour.setNavigationOnClickListener {
            finish()
        }
        val retrofitService = RetrofitService.getInstance()
        val repository = MainRepository(retrofitService)
        viewModel = ViewModelProvider(
            this, MonthlyReportViewModelFactory(repository)
        )[MonthlyReportViewModel::class.java]

        // Both values are read once here and captured by the submit listener, so later changes to
        // the stored preferences are not seen by this screen.
        val userId = SharedPrefManager.getInstance(applicationContext).userId
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel
        // Without a stored user id nothing is requested, the spinners stay empty and submit does
        // nothing.
        if (userId != null) {
            viewModel.getMonth(userId)
            viewModel.getYear(userId)
        }


        viewModel.resultMonth.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Clearing first keeps a repeated success from appending duplicates and keeps
                    // the two lists aligned by index.
                    allMonthList.clear()
                    it.data?.let {it1 ->
                        allMonthList.addAll(it1)
                    }
                    monthList.clear()
                    it.data!!.forEach { it1 ->
                        monthList.add(it1.monthName)
                    }
                    val monthAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                        this,
                        android.R.layout.simple_spinner_item, monthList
                    )
                    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spnMonth.adapter = monthAdapter

                }
                Status.ERROR -> {

                }
                Status.LOADING -> {

                }
            }
        }

        // Mirrors the month observer for years, keeping yearList and allYearList aligned by index.
        viewModel.resultYear.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    allYearList.clear()
                    it.data?.let {it1 ->
                        allYearList.addAll(it1)
                    }
                    yearList.clear()
                    it.data!!.forEach { it1 ->
                        yearList.add(it1.yearName)
                    }
                    val yearAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                        this,
                        android.R.layout.simple_spinner_item, yearList
                    )
                    yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spnYear.adapter = yearAdapter

                }
                Status.ERROR -> {

                }
                Status.LOADING -> {

                }
            }
        }

        binding.spnMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // indexOf returns the first position holding the same label, so with distinct
                // names it equals position; if two months share a name, the id of the first one is
                // taken.
                val index =
                    monthList.indexOf(monthList[position])
                selectedMonthId = allMonthList[index].monthId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spnYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val index =
                    yearList.indexOf(yearList[position])
                selectedYearId = allYearList[index].yearId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.btnSubmitMarch.setOnClickListener {

            // Example: a stored level of "3" maps to "asm"; any level other than 2, 3 or 4 maps to
            // "nothing", which is still sent as the user type.
            if (userId != null && userLevel != null) {
                // Map the stored user level to the report's user type
                val userType = when (userLevel.toInt()) {
                    2 -> {
                        "saleshead"
                    }
                    3 -> {
                        "asm"
                    }
                    4 -> {
                        "so"
                    }
                    else -> {
                        "nothing"
                    }
                }
                // userType is never empty because every branch yields text, so in practice this
                // waits for both spinner ids and a non-empty user id.
                if (selectedMonthId.isNotEmpty() && selectedYearId.isNotEmpty() && userId.isNotEmpty() && userType.isNotEmpty()  ) {
                    viewModel.getMarchReports(
                        selectedMonthId, selectedYearId, userId, userType
                    )
                }
            }
        }

        // Loading hides the list behind the progress bar; an error hides both, leaving the
        // previous adapter attached but invisible.
        viewModel.resultMarch.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbMa.isVisible = false
                    binding.rvMar.isVisible = true
                    setData(it.data)
                }
                Status.LOADING -> {
                    binding.pbMa.isVisible = true
                    binding.rvMar.isVisible = false
                }
                Status.ERROR -> {
                    binding.pbMa.isVisible = false
                    binding.rvMar.isVisible = false

                }
            }

        }
    }

    /**
     * Builds a new adapter and layout manager on every call; null data sets no adapter, so the
     * list shows nothing.
     */
    private fun setData(data: List<MarchandiseReportResult>?) {
        var adapter: MarchReportAdapter? = null
        if (data != null) {
            adapter = MarchReportAdapter(data)
        }
        binding.rvMar.layoutManager = LinearLayoutManager(this)
        binding.rvMar.adapter = adapter
    }

}
