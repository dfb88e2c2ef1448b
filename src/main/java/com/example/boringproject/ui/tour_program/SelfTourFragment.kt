/*
 * Lists the stored user's own tour plans. When the view is created, the fragment builds a
 * repository-backed SelfTourViewModel and asks it for tours with event "SELF" if a user id is
 * stored. It then observes the result to switch between a progress bar, the list and a no-records
 * message. onStart repeats the request each time the fragment starts, so coming back to it reloads
 * the list. With no stored user id, no request is sent and the observer gets no new state.
 */
package com.example.boringproject.ui.tour_program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.TourResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.FragmentSelfTourBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class SelfTourFragment : Fragment() {
    private lateinit var binding: FragmentSelfTourBinding
    lateinit var viewModel: SelfTourViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelfTourBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)
        viewModel = ViewModelProvider(
            this,
            SelfTourViewModelFactory(mainRepository)
        ).get(SelfTourViewModel::class.java)

        // The id is nullable, and when it is absent the fetch is skipped.
        val userId = SharedPrefManager.getInstance(requireActivity()).userId

        if (userId != null) {
            viewModel.getTours(userId, "SELF")
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // observer never touches a binding whose views are gone.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbTours.visibility = View.GONE
                    // A null body counts as failure, as does success=false, and either one shows
                    // the no-records text instead of the list.
                    val isSuccess = it.data?.success ?: false
                    if (isSuccess) {
                        setData(it.data?.result)
                        binding.rvTours.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                    } else {
                        binding.rvTours.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> {
                    binding.pbTours.visibility = View.VISIBLE
                    binding.rvTours.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }
                // On an error all three views are hidden, so only the toast reports the problem.
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbTours.visibility = View.GONE
                    binding.rvTours.visibility = View.GONE
                    Toast.makeText(requireActivity(), "self tour error -> \n" + it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setData(data: List<TourResult>?) {
        // A null result list gives a null adapter, which leaves the RecyclerView empty even though
        // it is made visible. A new layout manager and adapter are set on every successful load.
        val adapter = if (data != null) SelfTourAdapter(data) else null
        binding.rvTours.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvTours.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        val userId = SharedPrefManager.getInstance(requireActivity()).userId

        if (userId != null) {
            viewModel.getTours(userId, "SELF")
        }
    }
}
