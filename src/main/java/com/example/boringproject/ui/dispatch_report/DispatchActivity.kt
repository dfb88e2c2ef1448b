/*
 * Shows the signed-in user's dispatch report as a list. onCreate builds a MainRepository over the
 * shared Retrofit service and gets a DispatchViewModel through its factory. It then starts the
 * report request for the stored user id and observes the view model's result LiveData. Each Status
 * value switches visibility among the progress bar, the no-record text and the recycler view. A
 * response whose success flag is true passes its result list to setData, which attaches a
 * DispatchAdapter.
 */
package com.example.boringproject.ui.dispatch_report

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.DispatchOrderResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityDispatchBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class DispatchActivity : AppCompatActivity() {
    lateinit var binding: ActivityDispatchBinding
    lateinit var viewModel: DispatchViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDispatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbDispatch.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbDispatch.setOnClickListener {
            finish()
        }

        val retrofitService = RetrofitService.getInstance()
        val repository = MainRepository(retrofitService)
        // ViewModelProvider keeps this DispatchViewModel across configuration changes, but
        // onCreate runs again on each recreation, so the report is requested again.
        viewModel = ViewModelProvider(this, DispatchViewModelFactory(repository)).get(
            DispatchViewModel::class.java
        )

        val sp = SharedPrefManager.getInstance(applicationContext).userId
        // With no stored user id no request starts, so result never gets a value and the layout
        // keeps its inflated visibility.
        if (sp != null) {
            viewModel.getDispatchReport(sp)
        }

        // Observing after the request starts still works, because LiveData hands its latest value
        // to a new active observer; the observer lives only as long as this activity's lifecycle.
        viewModel.result.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbDispatch.visibility = View.GONE
                    // A null body or null success flag only hides the progress bar and leaves the
                    // other views as they were.
                    if (it.data?.success != null) {
                        // A success flag of false means the server answered but has no rows, so
                        // the no-record text is shown in place of the list.
                        if (it.data.success) {
                            binding.tvNoRecordFound.visibility = View.GONE
                            binding.rvDispatch.visibility = View.VISIBLE
                            setData(it.data.result)
                        } else {
                            binding.tvNoRecordFound.visibility = View.VISIBLE
                            binding.rvDispatch.visibility = View.GONE
                        }
                    }
                }
                Status.LOADING -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbDispatch.visibility = View.VISIBLE
                    binding.rvDispatch.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbDispatch.visibility = View.GONE
                    binding.rvDispatch.visibility = View.GONE
                    Toast.makeText(applicationContext, "dispatch error -> \n${it.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * A null list leaves the adapter null, so the recycler view shows no rows; each call sets a
     * new layout manager and adapter.
     */
    private fun setData(data: List<DispatchOrderResult>?) {
        val adapter = data?.let { DispatchAdapter(it) }
        binding.rvDispatch.layoutManager = LinearLayoutManager(this)
        binding.rvDispatch.adapter = adapter
    }
}
