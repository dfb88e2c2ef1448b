/*
 * Shows the signed-in user's payments in a list. onCreate builds the repository and a
 * ViewPaymentsViewModel through its factory, reads the user id and level from SharedPrefManager,
 * maps the level to an event code and asks the view model to load payments. It then observes
 * resultViewPayments to switch between the progress bar, the list and the no-record text. A
 * successful response whose success flag is not true is shown like an empty result, and an error
 * also shows a toast with the message.
 */
package com.example.boringproject.ui.payment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.Payments
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityViewPaymentBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class ViewPaymentActivity : AppCompatActivity() {

    lateinit var binding:ActivityViewPaymentBinding
    lateinit var viewModel: ViewPaymentsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //toolbar
        binding.tbPayment.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbPayment.setOnClickListener { finish() }


        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        //get view model
        val fact = ViewPaymentsViewModelFactory(mainRepository)
        // ViewModelProvider returns the same ViewPaymentsViewModel for this activity across
        // configuration changes, so its LiveData survives rotation.
        viewModel = ViewModelProvider(this, fact).get(ViewPaymentsViewModel::class.java)


        val userId = SharedPrefManager.getInstance(applicationContext).userId
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel
        // Levels other than 2, 3 or 4 leave event as an empty string, and the request is still
        // sent with it.
        var event : String = ""
        // If either stored value is null, no payments request is made from here.
        if(userId != null && userLevel != null){
            when(userLevel.toInt()){
                2 -> event = "SH"
                3 -> event = "ASM"
                4 -> event = "SO"
            }
            viewModel.viewPayments(userId, event)
        }


        // The observer is bound to this activity's lifecycle, so it only receives updates while
        // the activity is started and is removed when it is destroyed.
        viewModel.resultViewPayments.observe(this, Observer {
            when(it.status){
                Status.SUCCESS ->{
                    binding.pbPayment.visibility = View.GONE
                    if(it.data?.success == true){
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.rvPayment.visibility = View.VISIBLE
                        // The result list may be null; setupAdapter then assigns a null adapter
                        // and the list shows no rows.
                        setupAdapter(it.data?.result)
                    }else{
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.rvPayment.visibility = View.GONE
                    }
                }
                Status.LOADING ->{
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbPayment.visibility = View.VISIBLE
                    binding.rvPayment.visibility = View.GONE
                }
                Status.ERROR ->{
                    binding.tvNoRecordFound.visibility = View.VISIBLE
                    binding.pbPayment.visibility = View.GONE
                    binding.rvPayment.visibility = View.GONE
                    // If the error carries no message, toString turns the null into the text
                    // "null".
                    Toast.makeText(applicationContext, it.message.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun setupAdapter(result: List<Payments>?) {
        val rvAdapter = result?.let { ViewPaymentsAdapter(it) }
        // A new layout manager and adapter are created on every successful emission, replacing any
        // previous ones.
        binding.rvPayment.layoutManager = LinearLayoutManager(this)
        binding.rvPayment.adapter = rvAdapter
    }
}
