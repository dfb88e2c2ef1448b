/*
 * Shows a searchable list of ProbData entries fetched through ViewProbViewModel and lets users of
 * certain levels add new ones. onCreate wires the toolbar, the search box and the add button, then
 * subscribes to the view model's result. onStart asks the view model to reload, so each return to
 * the screen fetches again. A successful response replaces probData and rebuilds the adapter.
 * Search text filters that list on a background thread and hands the matches back on the UI
 * thread. Tapping an item opens a dialog that can pass the entry to one of two customer-creation
 * screens, chosen by its type.
 */
package com.example.boringproject.ui.probs.view_prob

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.ProbData
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityViewProbBinding
import com.example.boringproject.ui.add_distributor.AddDistributorActivity
import com.example.boringproject.ui.add_farmer.AddDoctorActivity
import com.example.boringproject.ui.probs.add_prob.AddProbActivity
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

import java.util.Locale

class ViewProbActivity : AppCompatActivity() {

    private lateinit var viewModel: ViewProbViewModel
    private lateinit var binding: ActivityViewProbBinding
    /**
     * Full, unfiltered list from the last successful response; filter always reads from this, so
     * shortening the query brings earlier rows back.
     */
    private var probData = listOf<ProbData>()
    /**
     * Null until the first successful load; filter uses a safe call, so typing before data arrives
     * changes nothing on screen.
     */
    private var adapter: ViewMyProbAdapter? = null
    /**
     * Query from the most recent keystroke; filter checks against it so that a slower thread
     * started by an older keystroke cannot overwrite newer results.
     */
    private var latestQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewProbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbViewProb.setNavigationIcon(R.drawable.v_back_arrow)
        // The listener is on the toolbar view itself, so a tap anywhere on the toolbar closes the
        // screen.
        binding.tbViewProb.setOnClickListener {
            finish()
        }

        setUpSearch()
        setViewModel()

        binding.fabAddProb.setOnClickListener {
            val level = SharedPrefManager.getInstance(applicationContext).userLevel
            // Levels are compared as strings, so only the exact values "4" and "5" may open
            // AddProbActivity; any other value shows the toast.
            if (level == "4" || level == "5") {
                val intent = Intent(applicationContext, AddProbActivity::class.java)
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


    private fun setUpSearch() {
        // Reaches the text field inside the appcompat search widget through the library's own id,
        // because the watcher has to be attached to that field.
        val searchEditText = binding.imgSearch.findViewById<EditText>(
            androidx.appcompat.R.id.search_src_text
        )

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke starts its own thread to filter. filter switches back to the UI
                // thread before touching the adapter.
                // The trim drops spaces and control characters at both ends.
                val query = s.toString().trim { it <= ' ' }
                // Written on the UI thread before the thread starts, so it already holds the
                // newest query when any thread's result is delivered.
                latestQuery = query
                Thread {
                    filter(query)
                }.start()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

    }

    private fun filter(query: String) {
        val temp = arrayListOf<ProbData>()

        for (data in probData) {
            // The shop match ignores case and the mobile match does not: the query "cab" matches
            // the shop "Cabin Store" but a mobile number only when it contains "cab" exactly.
            if (data.shop.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                || data.mobile.contains(query)
            ) {
                temp.add(data)
            }
        }

        runOnUiThread {
            // Drops stale results: typing "a" then "ab" starts two threads, and if the "a" thread
            // finishes last its list is discarded because latestQuery is "ab".
            if (query == latestQuery) {
                adapter?.setData(temp)
            }
        }

    }

    private fun setViewModel() {
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        viewModel =
            ViewModelProvider(
                this,
                ViewProbViewModelFactory(mainRepository)
            )[ViewProbViewModel::class.java]

        viewModel.result.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBarPlot.visibility = View.GONE
                    // A null body and a success flag of false both show the no-data text and leave
                    // any earlier list and adapter in place.
                    if (it.data?.success ?: false) {
                        probData = it.data?.prob_data ?: listOf()
                        setData()
                    } else {
                        binding.txtNoData.visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> {
                    binding.progressBarPlot.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.progressBarPlot.visibility = View.GONE
                    binding.rvProb.visibility = View.GONE
                    binding.txtNoData.visibility = View.VISIBLE
                    Toast.makeText(
                        applicationContext,
                        "Prob error -> \n${it.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {

                }
            }

        }

    }

    private fun setData() {
        // A new adapter is built on each successful load from the full list, so the current search
        // text is not reapplied to it.
        adapter = ViewMyProbAdapter(probData, object : ViewProbCallBack{
            override fun onItemClick(probData: ProbData) {
                val msg = "Name: ${probData.owner}" +
                        "\nMobile: ${probData.mobile}" +
                        "\nEmail: ${probData.email}" +
                        "\nAddress: ${probData.address}" +
                        "\nUser: ${probData.user}" +
                        "\nDate: ${probData.date}" +
                        "\nType: ${probData.type}"
                AlertDialog.Builder(this@ViewProbActivity)
                    .setTitle(probData.shop)
                    .setMessage(msg)
                    .setPositiveButton("OK") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton("Convert To Customer"){ dialog, _ ->
                        if (probData.type == "Distributor"){
                            val intent = Intent(
                                this@ViewProbActivity.applicationContext,
                                AddDistributorActivity::class.java
                            )
                            intent.putExtra("probData", probData)
                            this@ViewProbActivity.startActivity(intent)

                        }else if (probData.type == "Dealer"){
                            val intent = Intent(
                                this@ViewProbActivity.applicationContext,
                                AddDoctorActivity::class.java
                            )
                            intent.putExtra("probData", probData)
                            this@ViewProbActivity.startActivity(intent)
                        }
                        dialog.dismiss()

                    }
                    .create().show()
            }

        })

        binding.rvProb.layoutManager = LinearLayoutManager(this)
        binding.rvProb.adapter = adapter
        binding.rvProb.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from AddProbActivity, so a newly added entry
        // shows up after coming back.
        viewModel.getProb()
    }
}
