/*
 * Shows the items of one order whose id arrives in the launching intent. It builds a
 * MainRepository over the shared RetrofitService instance and gets an OrderListViewModel through
 * its factory. When the id is non-empty it starts the fetch, then observes the view model's result
 * LiveData. On each status it switches the progress bar, the empty-state text and the list between
 * visible and gone. The list is bound to a new OrderListAdapter only when the response body's own
 * success flag is true.
 */
package com.example.boringproject.ui.order

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityOrderListBinding
import com.example.boringproject.utils.Status

class OrderListActivity : AppCompatActivity() {
    lateinit var binding: ActivityOrderListBinding
    lateinit var viewModel: OrderListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        binding = ActivityOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbOrderList.setNavigationIcon(R.drawable.v_back_arrow)

        binding.tbOrderList.setNavigationOnClickListener { finish() }

        val retrofitService = RetrofitService.getInstance()
        val repository = MainRepository(retrofitService)

        // Scoping the provider to this activity returns the same view model after a configuration
        // change, and the factory is needed because the constructor takes a repository.
        viewModel = ViewModelProvider(this, OrderListViewModelFactory(repository)).get(OrderListViewModel::class.java)

        if (intent != null) {
            // orEmpty turns a missing extra into an empty string, so a missing id and an empty id
            // both skip the request and show the no-record text.
            val orderId = intent.getStringExtra("order_id").orEmpty()

            if(orderId != ""){
                viewModel.fetchOrderList(orderId)
            }
            else{
                binding.tvNoRecordFound.visibility = View.VISIBLE
            }
        }

        // The observer follows the activity lifecycle, and LiveData hands it the latest posted
        // value when it becomes active, so registering after the fetch has started still shows the
        // loading state and the result.
        viewModel.result.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbOrderList.visibility = View.GONE
                    // SUCCESS only means the HTTP call succeeded, and the body's success flag
                    // decides the rest; a null body gives null, which is not true, so the empty
                    // text is shown.
                    if (it.data?.success == true) {
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.rvOrderList.visibility = View.VISIBLE
                        // A null result list becomes an empty list, so the list is visible but has
                        // no rows while the no-record text stays hidden.
                        val adapter = OrderListAdapter(it.data?.result ?: emptyList())
                        binding.rvOrderList.layoutManager = LinearLayoutManager(this)
                        binding.rvOrderList.adapter = adapter
                    } else {
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.rvOrderList.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.VISIBLE
                    binding.pbOrderList.visibility = View.GONE
                    binding.rvOrderList.visibility = View.GONE
                    // The message is either the HTTP status message or the exception text posted
                    // by the view model.
                    Toast.makeText(applicationContext, it.message.toString(), Toast.LENGTH_SHORT).show()

                }
                Status.LOADING -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbOrderList.visibility = View.VISIBLE
                    binding.rvOrderList.visibility = View.GONE
                }
            }
        })
    }
}
