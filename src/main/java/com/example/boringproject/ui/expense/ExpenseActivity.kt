/*
 * Lets the user pick a date and enter allowance amounts, then sends them to the server through
 * AddExpenseViewModel. onCreate builds the repository and view model, reads the stored user id,
 * and observes resultAdd before any submit click can start a request. Submit runs addExpense,
 * which checks the date and calls insertExpense. The observer then hides the submit button while
 * the request is loading and shows it again on success or error.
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
import com.example.boringproject.databinding.ActivityExpenseBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import java.util.Calendar

class ExpenseActivity : AppCompatActivity() {

    lateinit var binding: ActivityExpenseBinding
    lateinit var viewModel: AddExpenseViewModel
    /**
     * Empty until onCreate reads it from SharedPrefManager, and stays empty if no id is stored. It
     * is passed to insertExpense as it is.
     */
    var userId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbAddExpense.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbAddExpense.setNavigationOnClickListener { finish() }

        val service: RetrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(service)
        // The factory gives the view model its repository. ViewModelProvider keeps returning the
        // same instance for this activity across configuration changes.
        viewModel = ViewModelProvider(this, AddExpenseViewModelFactory(mainRepository)).get(AddExpenseViewModel::class.java)

        userId = SharedPrefManager.getInstance(applicationContext).getUserId() ?: ""

        // Shows the server's message; the screen closes only when the body reports success.
        viewModel.resultAdd.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.submit.visibility = View.VISIBLE
                    Toast.makeText(applicationContext, it.data?.message, Toast.LENGTH_SHORT).show()
                    if (it.data?.success == true) finish()
                }
                Status.ERROR -> {
                    binding.submit.visibility = View.VISIBLE
                    Toast.makeText(applicationContext, "Something went wrong!", Toast.LENGTH_SHORT).show()
                }
                // While a request runs the submit button is gone, so it cannot be pressed again
                // until a success or error result arrives.
                Status.LOADING -> binding.submit.visibility = View.GONE
            }
        }

        binding.submit.setOnClickListener {
            addExpense()
        }

        binding.date.setOnClickListener {
            showDatePicker()
        }

        // In touch mode the first tap on a focusable field only gives it focus, so listening for
        // focus as well as clicks lets that first tap open the picker too.
        binding.date.setOnFocusChangeListener { _, hasWindowFocused ->
            if (hasWindowFocused) {
                showDatePicker()
            }
        }

        // The date can only be set through the picker, not typed
        binding.date.setKeyListener(null)
    }

    private fun showDatePicker() {
        // The picker opens on today's date each time, not on a date already in the field.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, selectedYear, selectedMonth, selectedDay ->
                val selectedDate = "$selectedDay-${selectedMonth + 1}-$selectedYear"
                // The picker's month is zero-based, hence the +1. No zero padding is added, so day
                // 5 of the third month becomes 5-3-<year>.
                binding.date.setText(selectedDate)
            },
            year,
            month,
            day
        )
        datePickerDialog.show()
    }

    private fun addExpense() {
        val fa = binding.edtFare.text.toString()
        val da = binding.edtDaily.text.toString()
        val oa = binding.edtMisc.text.toString()
        val ca = binding.edtPhoneCalls.text.toString()
        val lo = binding.edtLodge.text.toString()
        val tr = binding.edtTransport.text.toString()

        val date = binding.date.text.toString()

        // An empty date stops the request with a prompt. The amount fields are not checked and may
        // be sent empty.
        if (date.isEmpty()) {
            Toast.makeText(
                applicationContext,
                "Please select date!",
                Toast.LENGTH_SHORT
            ).show()

            return
        }

        // The date and the fare, daily and misc texts go to insertExpense. The outcome comes back
        // through the resultAdd observer in onCreate.
        viewModel.insertExpense(userId, date, fa, da, oa)
    }


}
