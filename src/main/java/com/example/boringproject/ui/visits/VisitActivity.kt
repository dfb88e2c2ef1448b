/*
 * Shows the current user's visits. onCreate builds the view binding, then a VisitViewModel through
 * a factory over a new MainRepository, then the observer, and then requests visits for the stored
 * user id with level "SO". The observer maps each Resource status to which of the progress bar,
 * list and no-record text is visible. On error it hides all three and shows a toast instead.
 * binding and viewModel are lateinit, so the setup calls must run before the observer or
 * fetchVisits use them.
 */
package com.example.boringproject.ui.visits

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.VisitResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityVisitBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class VisitActivity : AppCompatActivity() {
    lateinit var binding: ActivityVisitBinding
    lateinit var viewModel: VisitViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupViewModel()
        setupObserver()
        val sharedManager = SharedPrefManager.getInstance(applicationContext)
        // When no user id is stored, "0" is sent so the request still runs.
        val userID = sharedManager.userId ?: "0"
        viewModel.fetchVisits(userID, "SO")
    }

    private fun setupBinding() {
        binding = ActivityVisitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(R.drawable.v_back_arrow)
        // The listener is on the whole toolbar, so a tap anywhere on it closes the screen, not
        // just a tap on the icon.
        binding.toolbar.setOnClickListener {
            finish()
        }
    }

    private fun setupViewModel() {
        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)
        // ViewModelProvider keeps one VisitViewModel per activity across configuration changes, so
        // the factory and its repository only matter the first time.
        viewModel = ViewModelProvider(this, VisitViewModelFactory(mainRepository)).get(VisitViewModel::class.java)
    }

    private fun setupObserver() {
        viewModel.result.observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    // A SUCCESS status whose body is null or has success false is shown as "no
                    // record" rather than as an error.
                    if (it.data?.success == true) {
                        setData(it.data?.result)
                        binding.rvVisits.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                    }else {
                        binding.rvVisits.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                    }
                }

                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvVisits.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }

                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.rvVisits.visibility = View.GONE
                    Toast.makeText(applicationContext, "visits error -> \n${it.message}", Toast.LENGTH_LONG).show()
                }
            }

        })
    }

    private fun setData(data: List<VisitResult>?) {
        // A null list gives a null adapter, which leaves the RecyclerView with nothing to show.
        val rvAdapter: VisitAdapter? = data?.let { VisitAdapter(data) }
        // A new layout manager and adapter are set on every successful result, replacing the
        // previous list.
        binding.rvVisits.layoutManager = LinearLayoutManager(this)
        binding.rvVisits.adapter = rvAdapter
    }

}
