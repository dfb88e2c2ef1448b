/*
 * Collects one expense entry (date plus the fa, da and other fields) and shows the outcome of
 * saving it. onCreate runs binding, view model and observer setup in that order, since the
 * observer needs both the view model and the binding views. The date field is filled only through
 * a date picker. Pressing the button hands the trimmed inputs to the view model, and the observer
 * swaps the button and progress bar as the LiveData moves from loading to success or error.
 */
package com.example.boringproject.ui.expense

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityAddExpenseBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import java.util.Calendar

class AddExpenseActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddExpenseBinding
    lateinit var viewModel: AddExpenseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupViewModel()
        setupObserver()

        binding.edtDate.setOnClickListener {
            showDatePicker()
        }

        // Together with the click listener this opens the picker whether the field is tapped or
        // gains focus another way.
        binding.edtDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                showDatePicker()
        }

        // With no key listener the field cannot be typed into, so its text always comes from the
        // picker.
        binding.edtDate.keyListener = null

        binding.btnAddExpense.setOnClickListener {
            addExpense()
        }
    }

    private fun setupBinding() {
        binding = ActivityAddExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbAddExpense.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAddExpense.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, AddExpenseViewModelFactory(MainRepository(RetrofitService.getInstance()))).get(AddExpenseViewModel::class.java)
    }

    private fun setupObserver() {
        // Bound to this activity's lifecycle, so updates arrive only while it is started.
        viewModel.resultAdd.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbAddExpense.visibility = View.GONE
                    binding.btnAddExpense.visibility = View.VISIBLE

                    Toast.makeText(applicationContext, it.data?.message, Toast.LENGTH_SHORT).show()

                    // SUCCESS only means the HTTP call succeeded; the screen closes only when the
                    // body's own flag is true, otherwise the message shows and the form stays
                    // open.
                    if (it.data?.success == true) {
                        finish()
                    }
                }
                Status.LOADING -> {
                    binding.pbAddExpense.visibility = View.VISIBLE
                    binding.btnAddExpense.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.pbAddExpense.visibility = View.GONE
                    binding.btnAddExpense.visibility = View.VISIBLE

                    Toast.makeText(applicationContext, "Something went wrong!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showDatePicker() {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
            val selectedDate = "$selectedDay-${selectedMonth + 1}-$selectedYear"
            binding.edtDate.setText(selectedDate)
        }, year, month, day)

        // Setting the limit one second before now keeps future days from being chosen.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    private fun addExpense() {
        // A missing stored user id is sent as an empty string.
        val userId = SharedPrefManager.getInstance(applicationContext).getUserId() ?: ""
        val date = binding.edtDate.text.toString().trim()
        val fa = binding.edtFa.text.toString().trim()
        val da = binding.edtDa.text.toString().trim()
        // The "other" field is passed in the ta position.
        val ta = binding.edtOther.text.toString().trim()

        viewModel.insertExpense(userId, date, fa, da, ta)
    }

}
