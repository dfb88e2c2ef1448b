/*
 * Loads and lists distributors for the stored user. When the view is created it builds the
 * repository and view model, picks an API event from the stored user level and requests the data
 * once. It then observes the view model result and, by status, switches between a progress bar,
 * the list and a no-record message. Success with a true success flag hands the result list to a
 * new adapter, while errors hide all three views and show a toast.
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
import com.example.boringproject.data.model.ViewDistributorResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.FragmentViewAsmBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class ViewAsmFragment : Fragment() {
    private lateinit var binding: FragmentViewAsmBinding
    lateinit var viewModel: ViewAsmViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewAsmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        // The view model is kept per fragment across configuration changes, but getStock runs on
        // every onViewCreated, so a recreated view sends a new request.
        viewModel = ViewModelProvider(
            this,
            ViewAsmViewModelFactory(mainRepository)
        )[ViewAsmViewModel::class.java]
        val id = SharedPrefManager.getInstance(requireActivity()).userId
        val dateFrom = SharedPrefManager.getInstance(requireActivity()).userLevel
        var event: String;
        // If either stored value is null, nothing is requested, no status ever arrives, and the
        // views keep the visibility set in the layout.
        if (id != null && dateFrom != null) {
            // The API event name depends on the user level
            event = when (dateFrom.toInt()) {
                2 -> "saleshaedviewdist"
                3 -> "asm"
                4 -> "soevent"
                else -> "nothing"
            }
            viewModel.getStock(id, event)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbStock.visibility = View.GONE
                    // A successful HTTP response can still carry success false or a null body, and
                    // both cases show the no-record message.
                    if (it.data?.success == true) {
                        setData(it.data?.result)
                        binding.rvAllStock.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                    } else {
                        binding.rvAllStock.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> {
                    binding.pbStock.visibility = View.VISIBLE
                    binding.rvAllStock.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbStock.visibility = View.GONE
                    binding.rvAllStock.visibility = View.GONE
                    Toast.makeText(
                        requireActivity(),
                        "asm error -> \n${it.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun setData(data: List<ViewDistributorResult>?) {
        // A null list leaves the adapter null, so the RecyclerView shows no rows even though it is
        // made visible; each success installs a fresh adapter and layout manager.
        val adapter = data?.let { ViewAsmAdapter(it) }
        binding.rvAllStock.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvAllStock.adapter = adapter
    }
}
