/*
 * Builds the stock screen. When the view is created, it passes a RetrofitService instance into
 * MainRepository, gets a ViewStockViewModel from its factory, starts the stock load and observes
 * the view model's result. Each Resource status decides which of the progress bar, the stock list
 * and the no-record text is visible. A successful response whose success flag is true has its
 * result list handed to setData, which attaches a new adapter. The binding is set in onCreateView
 * and must exist before the observer touches it.
 */
package com.example.boringproject.ui.distributor_stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.ViewStockResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.FragmentViewStockBinding
import com.example.boringproject.utils.Status

class ViewStockFragment : Fragment() {
    private lateinit var binding: FragmentViewStockBinding
    lateinit var viewModel: ViewStockViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentViewStockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val retrofitService = RetrofitService.getInstance()

        /* creating MainRepository by passing the retrofit instance to it */
        val mainRepository = MainRepository(retrofitService)

        /*giving viewModel variable value, view model factory is passing mainRepository which we just
        * initialized just above */
        viewModel = ViewModelProvider(this,
            ViewStockViewModelFactory(mainRepository)).get(ViewStockViewModel::class.java)
        /* calling method getStock() which is responsible for getting stock data*/
        viewModel.getStock()

        /* observing viewModel.result and reacting to each status accordingly*/
        viewModel.result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbStockAll.visibility = View.GONE
                    // The list is shown only when the HTTP call succeeded and the body's success
                    // flag is true. A null body or a false flag shows the no-record text instead.
                    if (it.data?.success == true) {
                        setData(it.data?.result)

                        binding.rvStock.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                    } else {
                        binding.rvStock.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                    }

                }
                Status.LOADING -> {
                    binding.pbStockAll.visibility = View.VISIBLE
                    binding.rvStock.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbStockAll.visibility = View.GONE
                    binding.rvStock.visibility = View.GONE
                    // On error all three views are hidden and only the toast remains. Its text
                    // carries either the HTTP message or the exception text posted by the view
                    // model.
                    Toast.makeText(requireActivity(), "stock error -> \n" + it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setData(data: List<ViewStockResult>?) {
        // A null data list yields a null adapter, so the RecyclerView has no rows even though the
        // success branch still makes it visible.
        val adapter = data?.let { ViewStockAdapter(it) }
        val recyclerView = binding.rvStock
        recyclerView.layoutManager = LinearLayoutManager(this.requireActivity())
        recyclerView.adapter = adapter
    }

}
