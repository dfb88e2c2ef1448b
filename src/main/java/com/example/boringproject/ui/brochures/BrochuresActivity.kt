/*
 * Shows the brochure list screen. onCreate builds a MainRepository, passes it through the factory
 * into ViewBrochuresViewModel, and subscribes to resultViewBrochures. onStart then calls
 * loadExpenses, and each loading, success or error state comes back through the observer. The
 * observer switches between the progress bar, the "no record" text and the RecyclerView, and
 * passes the brochures to setupAdapter only when the response reports success. setupObserver reads
 * viewModel, so it must run after viewModel is assigned.
 */
package com.example.boringproject.ui.brochures

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.Brochure
import com.example.boringproject.data.model.BrochuresResponse
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityBrochuresBinding
import com.example.boringproject.utils.Status
import unnamed.Resource

class BrochuresActivity : AppCompatActivity() {

    lateinit var binding: ActivityBrochuresBinding
    lateinit var viewModel: ViewBrochuresViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrochuresBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbExpense.setNavigationIcon(R.drawable.v_back_arrow)
        // The listener is on the toolbar view itself, so a tap anywhere on the toolbar closes the
        // screen, not only a tap on the back arrow.
        binding.tbExpense.setOnClickListener {
            finish()
        }

        val apiService = RetrofitService.getInstance()
        val mainRepo = MainRepository(apiService)
        val viewModelFactory = ViewBrochuresViewModelFactory(mainRepo)
        // ViewModelProvider scoped to this activity returns the same ViewBrochuresViewModel across
        // configuration changes, so the factory builds one only when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ViewBrochuresViewModel::class.java)

        setupObserver()
    }

    private fun setupObserver() {
        viewModel.resultViewBrochures.observe(this, Observer<Resource<BrochuresResponse>> {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbExpense.visibility = View.GONE
                    // A successful HTTP status is not enough: the body's success flag must be
                    // true, and a null body also falls to the "no record" branch.
                    if (it.data?.success == true) {
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.rvExpense.visibility = View.VISIBLE
                        setupAdapter(it.data?.brochures)
                    } else {
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.rvExpense.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.VISIBLE
                    binding.pbExpense.visibility = View.GONE
                    binding.rvExpense.visibility = View.GONE
                    // toString() turns a null message into the text "null".
                    Toast.makeText(applicationContext, it.message.toString(), Toast.LENGTH_SHORT)
                        .show()
                }
                Status.LOADING -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbExpense.visibility = View.VISIBLE
                    binding.rvExpense.visibility = View.GONE
                }
            }
        })
    }

    private fun setupAdapter(result: List<Brochure>?) {
        // A null brochure list leaves mAdapter null, so the RecyclerView ends up with no adapter.
        val mAdapter = result?.let { ViewBrochuresAdapter(it) }
        binding.rvExpense.layoutManager = LinearLayoutManager(this)
        binding.rvExpense.adapter = mAdapter
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to this screen reloads the list and shows the
        // loading state again.
        viewModel.loadExpenses()
    }

}
