/*
 * Shows the signed-in user's expenses in a list, and reloads them each time the screen starts and
 * after a delete the server confirms. onCreate sets up the binding, then the view model, then the
 * observers. The observers need both of the others to exist, because touching an unset lateinit
 * property throws. Two LiveData streams, one for loading and one for deleting, switch between the
 * progress bar, the empty-state text and the list. The adapter is given the view model and the
 * user id.
 */
package com.example.boringproject.ui.expense

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.MyExpenseItem
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityViewExpensesBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class ViewExpensesActivity : AppCompatActivity() {
    lateinit var binding: ActivityViewExpensesBinding
    lateinit var viewModel: ViewExpenseViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupViewModel()
        setupObserver()
        val activity = this
        binding.fabAddExpense.setOnClickListener {
            val intent = Intent(activity.applicationContext, AddExpenseActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Loading here rather than in onCreate refreshes the list whenever the screen comes back into
     * view, for example after returning from AddExpenseActivity.
     */
    override fun onStart() {
        super.onStart()
        fetchExpenses()
    }

    private fun fetchExpenses() {
        // A missing user id becomes an empty string, so the request is still sent.
        val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        viewModel.loadExpenses(userId)
    }

    private fun setupBinding() {
        binding = ActivityViewExpensesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbExpense.setNavigationIcon(R.drawable.v_back_arrow)
        val activity = this
        binding.tbExpense.setNavigationOnClickListener{
            activity.finish()
        }
    }
    private fun setupViewModel() {
        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)
        // The factory is needed because the view model takes a repository. ViewModelProvider hands
        // back the same instance after a configuration change, so the observers reattach to
        // existing state.
        viewModel = ViewModelProvider(this, ViewExpenseViewModelFactory(mainRepository))[ViewExpenseViewModel::class.java]
    }
    private fun setupObserver() {
        val activity = this
        viewModel.resultExpense.observe(activity) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbExpense.visibility = View.GONE
                    // A response with success false, or with no data, is shown as the empty state
                    // even though the request itself completed.
                    if (it.data?.success == true) {
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.rvExpense.visibility = View.VISIBLE
                        setupAdapter(it.data?.result)
                    } else {
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.rvExpense.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.VISIBLE
                    binding.pbExpense.visibility = View.GONE
                    binding.rvExpense.visibility = View.GONE
                    Toast.makeText(applicationContext, it.message.toString(), Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbExpense.visibility = View.VISIBLE
                    binding.rvExpense.visibility = View.GONE
                }
                else -> {}
            }
        }
        // Delete results only toggle the progress bar and show a toast. The list is not edited in
        // place.
        viewModel.resultDelete.observe(activity) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbExpense.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        it.data?.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Reloads from the server only when the delete reports success, which keeps
                    // the list in step with stored data.
                    if (it.data?.success == true) {
                        fetchExpenses()
                    }
                }
                Status.ERROR -> {
                    binding.pbExpense.visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        "Something went wrong!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Status.LOADING -> {
                    // While a delete runs, the list stays visible under the progress bar.
                    binding.pbExpense.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun setupAdapter(result: List<MyExpenseItem>?) {
        val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        // A null result leaves the adapter null, so the list shows no items.
        val viewExpenseAdapter =
            result?.let { ViewExpenseAdapter(it, viewModel, userId) }
        // A new layout manager and adapter are installed on every successful load rather than
        // updating existing ones.
        binding.rvExpense.layoutManager = LinearLayoutManager(this)
        binding.rvExpense.adapter = viewExpenseAdapter
    }
}
