/*
 * Shows the current user's attendance list. The activity builds a view model over a
 * Retrofit-backed repository, observes its result, and asks it to load attendance each time the
 * screen starts. Each emitted status switches between a progress bar, the list and a no-record
 * message, and successful payloads go to ViewAttendanceAdapter.
 */
package com.example.boringproject.ui.view_attendance

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.ViewAttendanceResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityViewAttendanceBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class ViewAttendanceActivity : AppCompatActivity() {

    lateinit var binding: ActivityViewAttendanceBinding
    var userId = ""
    var userLevel = ""
    lateinit var viewModel: ViewAttendanceViewModel

    /**
     * The binding and the view model must both exist before setupObserver runs, because the
     * observer callback uses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupViewModel()
        setupObserver()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the list reloads when the user returns to the screen; with
        // no stored user id nothing is requested and the views keep their layout defaults.
        val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""

        if (userId != "") {
            viewModel.viewAttendance(userId)
        }
    }

    private fun setupObserver() {
        // With this activity as owner, updates arrive only while it is at least started and stop
        // once it is destroyed.
        viewModel.result.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbAttendance.visibility = View.GONE
                    binding.rvAttendance.visibility = View.VISIBLE
                    binding.tvNoRecordFound.visibility = View.GONE

                    // A null body and a false success flag both lead to the no-record message
                    // instead of the list.
                    val success = it.data?.success ?: false
                    if (success) {
                        setData(it.data?.result)
                        binding.rvAttendance.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                    } else {
                        binding.rvAttendance.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> {
                    binding.pbAttendance.visibility = View.VISIBLE
                    binding.rvAttendance.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbAttendance.visibility = View.GONE
                    binding.rvAttendance.visibility = View.GONE
                    // Errors leave every view hidden, so this toast is the only feedback the user
                    // gets.
                    Toast.makeText(
                        applicationContext, "attendance error -> \n" + it.message,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }

    private fun setupViewModel() {
        val mainService = RetrofitService.getInstance()
        val mainRepository = MainRepository(mainService)

        // The factory supplies the repository, and the provider returns the same view model
        // instance for this activity across configuration changes.
        viewModel = ViewModelProvider(
            this,
            ViewAttendanceViewModelFactory(mainRepository)
        )[ViewAttendanceViewModel::class.java]
    }

    private fun setupBinding() {
        binding = ActivityViewAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbAttendance.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAttendance.setOnClickListener {
            finish()
        }
    }

    /**
     * A new adapter and layout manager are set on each success; a null list leaves the adapter
     * null, so the list shows no rows.
     */
    private fun setData(data: List<ViewAttendanceResult>?) {
        val adapter = data?.let { ViewAttendanceAdapter(it) }

        binding.rvAttendance.layoutManager = LinearLayoutManager(this)
        binding.rvAttendance.adapter = adapter
    }
}
