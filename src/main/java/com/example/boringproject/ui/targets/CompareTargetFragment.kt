/*
 * Loads the current user's comparison targets and shows them as a list. When the view is created,
 * the fragment builds a repository over the shared Retrofit service and gets a view model through
 * a factory. It then reads the user id and level from shared preferences and asks the view model
 * for targets. It observes the view model's result and, for each status, shows the progress bar,
 * the list, the "no record" text or an error toast. No request is made unless both the id and the
 * level are stored.
 */
package com.example.boringproject.ui.targets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.TargetResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.FragmentCompareTargetBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class CompareTargetFragment : Fragment() {
    lateinit var viewModel: CompareTargetViewModel
    private lateinit var binding: FragmentCompareTargetBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompareTargetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val retrofitService = RetrofitService.getInstance()
        val mainRepo = MainRepository(retrofitService)
        // The provider is scoped to this fragment, so the same view model survives configuration
        // changes. The factory is needed because the view model takes the repository as a
        // constructor argument.
        viewModel = ViewModelProvider(this, CompareTargetViewModelFactory(mainRepo)).get(CompareTargetViewModel::class.java)
        val userId = SharedPrefManager.getInstance(requireActivity()).userId
        val level = SharedPrefManager.getInstance(requireActivity()).userLevel
        // If either value is missing, nothing is requested, so the observer below gets no update
        // and the views keep their layout defaults.
        if (userId != null && level != null) {
            // User level 2 requests ASM targets, every other level SO targets
            val type = if (level.toInt() == 2) "ASM" else "SO"
            viewModel.getTargets(userId, type)
        }

        val result = viewModel.result
        // Updates are tied to viewLifecycleOwner, so the binding is only touched while this
        // fragment's view exists.
        result.observe(viewLifecycleOwner) {
            it.let { recource ->
                when (recource.status) {
                    Status.SUCCESS -> {
                        binding.pbTargets.visibility = View.GONE
                        // A successful HTTP call can still carry success false or a null body.
                        // Both cases fall to the "no record" branch.
                        val success = recource.data?.success ?: false
                        if (success) {
                            setData(recource.data?.result)
                            binding.rvTargets.visibility = View.VISIBLE
                            binding.tvNoRecordFound.visibility = View.GONE
                        } else {
                            binding.rvTargets.visibility = View.GONE
                            binding.tvNoRecordFound.visibility = View.VISIBLE
                        }
                    }
                    Status.LOADING -> {
                        binding.pbTargets.visibility = View.VISIBLE
                        binding.rvTargets.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.GONE
                    }
                    // All three views are hidden, so the toast is the only sign of failure. The
                    // message is either the HTTP status message or the exception text from the
                    // view model.
                    Status.ERROR -> {
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.pbTargets.visibility = View.GONE
                        binding.rvTargets.visibility = View.GONE
                        Toast.makeText(
                            requireActivity(),
                            "compare targets error -> \n" + recource.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * A null list leaves the RecyclerView with no adapter. Each success replaces the layout
     * manager and the adapter rather than updating the old ones.
     */
    private fun setData(result: List<TargetResult>?) {
        val adapter = if (result != null) CompareTargetAdapter(result) else null
        binding.rvTargets.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvTargets.adapter = adapter
    }
}
