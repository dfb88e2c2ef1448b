/*
 * Lists the signed-in user's approved leaves. onViewCreated builds the view model and attaches the
 * observer before onStart requests data, so the lateinit viewModel is set by the time it is used.
 * The view model then publishes loading, success or error states. The observer switches between
 * the progress bar, the list and the no-record text, and it builds a new adapter on each
 * successful response.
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
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.FragmentApprovedLeaveBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

import com.example.boringproject.data.model.LeaveResult

class ApprovedLeaveFragment : Fragment() {

    private lateinit var binding: FragmentApprovedLeaveBinding
    lateinit var viewModel: ApprovedLeaveViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentApprovedLeaveBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        setupObserver()
    }

    override fun onStart() {
        super.onStart()
        // A missing user id becomes an empty string, and then no request is made.
        val userId = SharedPrefManager.getInstance(requireActivity()).userId ?: ""
        if (userId != "") {
            // This runs on every start, so coming back to this page fetches the list again.
            viewModel.getApprovedLeaves(userId)

        }

    }

    private fun setupViewModel() {
        val service = RetrofitService.getInstance()
        val mainRepository = MainRepository(service)

        // The provider ties the view model to this fragment, so the same instance, with its last
        // result, is returned when the view is recreated.
        viewModel = ViewModelProvider(
            this,
            ApprovedLeaveViewModelFactory(mainRepository)
        )[ApprovedLeaveViewModel::class.java]
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // them away from a discarded binding.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbALeaves.visibility = View.GONE
                    // An HTTP success can still carry success false in the body, or a null body,
                    // and both cases show the no-record text.
                    if (it.data?.success == true) {
                        setData(it.data?.result)
                        binding.rvALeaves.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                    } else {
                        binding.rvALeaves.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> {
                    binding.pbALeaves.visibility = View.VISIBLE
                    binding.rvALeaves.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE

                }
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbALeaves.visibility = View.GONE
                    binding.rvALeaves.visibility = View.GONE
                    Toast.makeText(
                        requireActivity(),
                        "approved leaves error -> \n" + it.message,
                        Toast.LENGTH_LONG
                    ).show()

                }
            }

        }
    }

    private fun setData(data: List<LeaveResult>?) {

        // A null list leaves the adapter null, and that clears the RecyclerView.
        val adapter = data?.let {
            ApprovedLeaveAdapter(
                it
            )
        }

        binding.rvALeaves.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvALeaves.adapter = adapter
    }

}
