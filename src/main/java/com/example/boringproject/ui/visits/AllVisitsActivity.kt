/*
 * Shows the visit list that AllVisitsViewModel fetches for the signed-in user. When tvSoName is
 * shown, it also lets the user pick another user in a dialog and reload that user's visits.
 * onCreate builds the view and view model, sends a first request chosen by user level, then
 * setupObserver watches two LiveData streams. result drives the progress bar, the list and the
 * empty message, while resultUsers feeds openRouteDialog. The soRequested flag ties a tap on
 * tvSoName to its users result, and selectedUserId and selectedUserName carry the dialog's choice
 * to its submit button.
 */
package com.example.boringproject.ui.visits

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.SoItem
import com.example.boringproject.data.model.VisitResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityAllVisitsBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class AllVisitsActivity : AppCompatActivity() {
    lateinit var binding: ActivityAllVisitsBinding
    lateinit var viewModel: AllVisitsViewModel
    var userId = ""
    var userLevel = ""
    /**
     * Written by the dialog spinner's listener and read by its submit button; empty until a
     * selection is reported.
     */
    var selectedUserId = ""
    var selectedUserName = ""
    /**
     * True only between a tap on tvSoName and the users result for that tap, so a users value that
     * arrives without a tap, such as one delivered again to the new observer after recreation,
     * opens no dialog.
     */
    private var soRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored so that a request still pending when the activity is recreated still opens the
        // dialog once its result arrives.
        soRequested = savedInstanceState?.getBoolean("so_requested") ?: false
        // The binding must exist before the level branch below touches tvSoName, and the view
        // model must exist before getVisit is called.
        setupBinding()
        setupViewModel()

        val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel
        // The level picks the role code sent with the first getVisit. Levels 2, 3 and 4 also show
        // the user's name in tvSoName, and level 5 hides it. Any other level, or a null level,
        // makes no request and leaves tvSoName as the layout sets it.
        when (userLevel?.toInt()) {
            3 -> {
                binding.tvSoName.visibility = View.VISIBLE
                binding.tvSoName.text =
                    SharedPrefManager.getInstance(applicationContext).userName ?: ""
                viewModel.getVisit(userId, "ASM")
            }
            2 -> {
                binding.tvSoName.visibility = View.VISIBLE
                binding.tvSoName.text =
                    SharedPrefManager.getInstance(applicationContext).userName ?: ""
                viewModel.getVisit(userId, "SH")
            }
            4 -> {
                binding.tvSoName.visibility = View.VISIBLE
                binding.tvSoName.text =
                    SharedPrefManager.getInstance(applicationContext).userName ?: ""
                viewModel.getVisit(userId, "SO")
            }
            5 -> {
                binding.tvSoName.visibility = View.GONE
                viewModel.getVisit(userId, "FA")
            }

        }

        // tvSoName stays disabled until the users result or error re-enables it, so repeated taps
        // cannot start overlapping fetches.
        binding.tvSoName.setOnClickListener {
            binding.tvSoName.isEnabled = false
            soRequested = true
            userLevel?.let { it1 -> viewModel.fetchSO(userId, it1) }
        }

        setupObserver()


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("so_requested", soRequested)
    }

    private fun setupObserver() {
        viewModel.result.observe(this) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbVisits.visibility = View.GONE
                    // A SUCCESS with a missing body, or with success false, is shown as no records
                    // rather than as an error.
                    val success = it.data?.success ?: false
                    if (success) {
                        setData(it.data?.result)
                        binding.rvAllVisits.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                    } else {
                        binding.rvAllVisits.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                    }
                }

                Status.LOADING -> {
                    binding.pbVisits.visibility = View.VISIBLE
                    binding.rvAllVisits.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }


                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbVisits.visibility = View.GONE
                    binding.rvAllVisits.visibility = View.GONE
                    Toast.makeText(
                        applicationContext, "visits error -> \n" + it.message, Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        viewModel.resultUsers.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {

                    binding.tvSoName.isEnabled = true
                    // The flag is read and cleared first, so this result opens at most one dialog
                    // and a repeated delivery of the same value opens none.
                    val requested = soRequested
                    soRequested = false

                    val success = it.data?.success ?: false

                    if (success) {
                        if (requested) it.data?.let { openRouteDialog(this, it.result) }
                    } else {
                        Toast.makeText(
                            applicationContext, it.data?.message, Toast.LENGTH_LONG
                        ).show()
                    }

                }

                // Nothing changes while users load, because the tap has already disabled tvSoName.
                Status.LOADING -> {}
                Status.ERROR -> {
                    binding.tvSoName.isEnabled = true
                    soRequested = false
                    Toast.makeText(
                        applicationContext, "so error -> \n" + it.message, Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    }

    private fun setupViewModel() {
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        viewModel = ViewModelProvider(
            this, AllVisitsViewModelFactory(mainRepository)
        ).get(AllVisitsViewModel::class.java)
    }

    private fun setupBinding() {
        binding = ActivityAllVisitsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.tbAllVisits.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAllVisits.setNavigationOnClickListener {
            finish()
        }

    }

    /**
     * Fills a spinner with the users' names in list order, and choosing one stores its id and
     * name. Submit closes the dialog, puts the chosen name in tvSoName and requests that user's
     * visits with role code SO.
     */
    private fun openRouteDialog(allVisitsActivity: AllVisitsActivity, list: List<SoItem>) {

        val mBuilder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.so_dialog, null)
        val spinnerArea = dialogView.findViewById<Spinner>(R.id.spinner_so)
        val submit = dialogView.findViewById<Button>(R.id.btn_submit)
        mBuilder.setView(dialogView)
        val dialog = mBuilder.create()
        dialog.show()

        val soNameList = ArrayList<String>()

        for (i in list) {
            soNameList.add(i.userName)
        }

        // The spinner and submit listeners are attached only when the inflated layout contains the
        // spinner.
        if (spinnerArea != null) {
            val arrayAdapter =
                ArrayAdapter(allVisitsActivity, android.R.layout.simple_spinner_item, soNameList)
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerArea.adapter = arrayAdapter

            spinnerArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {
                    // indexOf returns the first match, so duplicate names resolve to the first
                    // user with that name. For names A, B, A, position 2 gives index 0 and so
                    // list[0].
                    val aIndex = soNameList.indexOf(soNameList[position])
                    val selectedId = list[aIndex].userId
                    val selectedName = list[aIndex].userName

                    selectedUserId = selectedId
                    selectedUserName = selectedName
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }

            // If no selection was ever reported, the values from the last selection, or the empty
            // defaults, are sent.
            submit.setOnClickListener {
                dialog.dismiss()
                binding.tvSoName.text = selectedUserName
                viewModel.getVisit(selectedUserId, "SO")
            }
        }
    }

    private fun setData(data: List<VisitResult>?) {
        // A new adapter and layout manager are set on each successful result, and null data leaves
        // the list with no adapter, so it shows no rows.
        val allVisitsAdapter = if (data != null) AllVisitsAdapter(data) else null
        binding.rvAllVisits.layoutManager = LinearLayoutManager(this)
        binding.rvAllVisits.adapter = allVisitsAdapter
    }


}
