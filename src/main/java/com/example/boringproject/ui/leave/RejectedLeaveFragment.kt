/*
 * Shows the current user's rejected leaves as a list, with a progress bar and a no-record message
 * switched around it. Once the view exists, it builds the view model through a factory backed by
 * the Retrofit repository and starts observing its result. Each onStart then asks for the rejected
 * leaves again if a user id is saved. The loading, success and error states decide which of the
 * three views is visible, and the error state also shows a toast.
 */
package com.example.boringproject.ui.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.LeaveResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.FragmentRejectedLeaveBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class RejectedLeaveFragment : Fragment()  {

    private lateinit var binding: FragmentRejectedLeaveBinding
    lateinit var viewModel: RejectedLeaveViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRejectedLeaveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before setupObserver reads its result, and both run before
        // onStart uses viewModel.
        setupViewModel()
        setupObserver()
    }

    private fun setupViewModel() {
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        viewModel = ViewModelProvider(this, RejectedLeaveViewModelFactory(mainRepository)).get(
            RejectedLeaveViewModel::class.java
        )
    }

    override fun onStart() {
        super.onStart()


        // A missing saved id becomes an empty string, which the check below treats as no user, so
        // no request is made.
        val userId = SharedPrefManager.getInstance(requireActivity()).userId ?: ""

        if(userId != "") {
            viewModel.getRejectedLeaves(userId)
        }
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner ties the observer to the fragment's view, which is
        // what binding belongs to.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbRejected.visibility = View.GONE
                    // A success state whose data is null or whose success flag is not true shows
                    // the no-record message instead of the list.
                    if (it.data?.success == true) {
                        setData(it.data.result)
                        binding.rvRejected.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                    } else {
                        binding.rvRejected.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> {
                    binding.pbRejected.visibility = View.VISIBLE
                    binding.rvRejected.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbRejected.visibility = View.GONE
                    binding.rvRejected.visibility = View.GONE
                    Toast.makeText(requireActivity(),"rejected leaves error -> \n${it.message}",Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun setData(data: List<LeaveResult>?) {
        // A null list leaves the adapter null, so the RecyclerView shows no rows even though it is
        // made visible.
        val adapter = data?.let { RejectedLeaveAdapter(it) }
        binding.rvRejected.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvRejected.adapter = adapter
    }
}
