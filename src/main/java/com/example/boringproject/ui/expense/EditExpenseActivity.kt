/*
 * Shows a form for changing an existing expense, prefilled from the intent's extras, and sends the
 * edited values through EditExpenseViewModel. onCreate reads the extras, asks the view model for
 * the user's expense types, and wires up the date field, the type spinner and the submit button.
 * Two LiveData observers then drive the shared progress bar and the toasts. The spinner, the
 * stored date and the stored amount are filled only in setAdapter, after the type list loads, so
 * the form stays blank until that load succeeds.
 */
package com.example.boringproject.ui.expense

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.ExpenseTypeResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityEditExpenseBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import java.util.Calendar

class EditExpenseActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditExpenseBinding
    lateinit var viewModel: EditExpenseViewModel
    /**
     * allTypeList and typeNameList are kept index-aligned by setAdapter, so a spinner position
     * points to the same entry in both.
     */
    var allTypeList = ArrayList<ExpenseTypeResult>()
    var typeNameList =ArrayList<String>()
    /**
     * Holds the stateId of the chosen type, not its name, and submitting is refused while it is
     * empty.
     */
    var selectedType = ""
    /**
     * type, date, amount and updateId hold the incoming values, and type is matched against
     * stateName to preselect the spinner.
     */
    var type = ""
    var date = ""
    var amount = ""
    var updateId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.editExpenseTb.setNavigationIcon(R.drawable.v_back_arrow)
        binding.editExpenseTb.setNavigationOnClickListener { finish() }

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        viewModel = ViewModelProvider(
            this, EditExpenseViewModelFactory(mainRepository)
        )[EditExpenseViewModel::class.java]

        if (intent != null){
            type = intent.getStringExtra("type") .toString()
            date = intent.getStringExtra("date").toString()
            amount = intent.getStringExtra("amount").toString()
            updateId = intent.getStringExtra("update_id").toString()
        }

        // Clearing the key listener stops typing into the field, so its text comes only from the
        // date picker or from setAdapter. Both a click and gaining focus open the picker, so the
        // first tap, which only gives focus, still shows it.
        binding.editTvDate.keyListener = null
        binding.editTvDate.setOnClickListener { showDatePicker() }
        binding.editTvDate.setOnFocusChangeListener { _, onClick ->
            if (onClick){ showDatePicker() }
        }

        // With no stored user id, the type list is never requested and submitting sends nothing.
        var userId = SharedPrefManager.getInstance(applicationContext).userId
        if (userId != null) {
            viewModel.getExpenseTypes(userId)
        }

        binding.editSpnTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position is looked up again by name. With duplicate names, indexOf returns
                // the first match, so that entry's stateId is taken.
                val selectedItem = typeNameList [position]
                val position2 = typeNameList.indexOf(selectedItem)
                selectedType = allTypeList[position2].stateId
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        binding.editSubmitExpense.setOnClickListener {
            val et_date = binding.editTvDate.text.toString()
            val et_expenseAmount = binding.editExpenseAmount.text.toString()

            // Date, amount and selected type must all be non-empty, and the record sent is the one
            // named by updateId from the intent.
            if (userId != null) {
                if (et_date.isNotEmpty() && et_expenseAmount.isNotEmpty() && selectedType.isNotEmpty()) {
                    viewModel.updateExpense(updateId, userId, et_date, et_expenseAmount, selectedType)
                } else {
                    Toast.makeText(applicationContext, "Please add date or amount!", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Both observers toggle the same progress bar: result carries the type list load and
        // resultUpdate carries the save.
        viewModel.result.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbAddExpense.visibility = View.GONE
                    // A null body or a null result leaves both lists cleared and sets no adapter.
                    setAdapter(it.data?.result)
                }
                Status.LOADING -> {
                    binding.pbAddExpense.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.pbAddExpense.visibility = View.GONE
                    Toast.makeText(applicationContext, "edit_expense_types_error -> ${it.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

        viewModel.resultUpdate.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbAddExpense.visibility = View.GONE
                    Toast.makeText(applicationContext, it.data?.message.toString(), Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                    binding.pbAddExpense.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.pbAddExpense.visibility = View.GONE
                    Toast.makeText(applicationContext, it.message.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Rebuilds both lists from scratch on each successful load, so no stale entries remain.
     */
    private fun setAdapter(data: List<ExpenseTypeResult>?) {
        allTypeList.clear()
        typeNameList.clear()
        if (data != null) {
            allTypeList.addAll(data)
            for (i in 0 until allTypeList.size) {
                typeNameList.add(allTypeList[i].stateName)
            }
            val adapter: ArrayAdapter<*> = ArrayAdapter(this, android.R.layout.simple_spinner_item, typeNameList)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.editSpnTypes.adapter = adapter
            // Preselects the entry whose name equals the passed type. The date and amount are
            // written into the form only here, once the types have arrived.
            binding.editSpnTypes.setSelection(typeNameList.indexOf(type))
            binding.editTvDate.setText(date)
            binding.editExpenseAmount.setText(amount)
        }
    }

    private fun showDatePicker() {
        // The picker opens on the current day.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this,
            { _, selectedYear, selectedMonth, selectedDay ->
                run {
                    // DatePicker months are zero-based, hence the +1. Day 5, month index 2 and
                    // year Y give "5-3-Y", with no zero padding.
                    val selectedDate = "$selectedDay-${selectedMonth + 1}-$selectedYear"
                    binding.editTvDate.setText(selectedDate)
                }
            }, year, month, day
        )
        // Only today and earlier days can be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }
}
