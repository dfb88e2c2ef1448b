/*
 * Shows the current user's targets in a list. When the view is created, it builds the repository
 * and ViewModel, reads the stored user id and level, asks the ViewModel for targets and observes
 * its result LiveData. Each Resource status decides which of the progress bar, the list and the
 * no-record text is visible, and setData fills the list on success.
 */
package com.example.boringproject.ui.targets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.TargetResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.FragmentTargetBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class TargetFragment : Fragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated, so every later access finds it
     * initialised.
     */
    private lateinit var binding: FragmentTargetBinding
    lateinit var viewModel: TargetViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) :View{
        // Inflate the layout for this fragment
        binding = FragmentTargetBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        // ViewModelProvider returns the same TargetViewModel for this fragment across
        // configuration changes, so the factory and its repository are used only when none exists
        // yet.
        viewModel = ViewModelProvider(this, TargetViewModelFactory(mainRepository)).get(TargetViewModel::class.java)

        val userId = SharedPrefManager.getInstance(requireActivity()).userId
        val userLevel = SharedPrefManager.getInstance(requireActivity()).userLevel

        // If either stored value is null, no request is made and the views keep their layout
        // defaults.
        if (userId != null && userLevel != null) {
            // The level must be numeric; the request is the same for every level
            userLevel.toInt()
            viewModel.getTargets(userId, "nothing")
        }
        // Registering after getTargets still works because LiveData replays its latest value to a
        // new active observer. Tying it to viewLifecycleOwner stops callbacks once the view is
        // destroyed.
        viewModel.result.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbTargets.visibility = View.GONE
                    // A null body counts the same as success == false, so both show the no-record
                    // text.
                    if (it.data?.success ?: false) {
                        setData(it.data?.result)
                        binding.rvAllTargets.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                    }else{
                        binding.rvAllTargets.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                    }
                }

                // All three views are hidden and only the toast reports the failure.
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbTargets.visibility = View.GONE
                    binding.rvAllTargets.visibility = View.GONE
                    Toast.makeText(requireActivity(), "targets error -> \n" + it.message, Toast.LENGTH_LONG).show()
                }
                Status.LOADING -> {
                    binding.pbTargets.visibility = View.VISIBLE
                    binding.rvAllTargets.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }
                else -> {}
            }
        })

    }

    private fun setData(data: List<TargetResult>?) {
        // A null list leaves the adapter null, so the list is visible but empty.
        val adapter: TargetAdapter? = if (data != null) {
            TargetAdapter(data)
        } else {
            null
        }
        // A new layout manager is set on every successful result.
        binding.rvAllTargets.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvAllTargets.adapter = adapter
    }
}
