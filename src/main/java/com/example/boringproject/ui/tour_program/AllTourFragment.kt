/*
 * Shows the signed-in user's tour plans in a RecyclerView and switches between a progress bar, the
 * list and a no-record message. When the view is created it builds the repository and view model,
 * then asks for tours once if a user id and level are stored. It then observes the view model's
 * result LiveData and maps each status to the views that should be visible.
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
import com.example.boringproject.databinding.FragmentAllTourBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class AllTourFragment : Fragment() {

    private lateinit var binding: FragmentAllTourBinding

    /**
     * The factory gives the view model its repository. ViewModelProvider keeps the same instance
     * for this fragment, so getTours runs again each time the view is recreated.
     */
    lateinit var viewModel: AllTourViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllTourBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val api = RetrofitService.getInstance()
        val repository = MainRepository(api)
        viewModel = ViewModelProvider(
            this, AllTourViewModelFactory(
                repository
            )
        )[AllTourViewModel::class.java]
        val userId = SharedPrefManager.getInstance(requireActivity()).userId
        val userLevel = SharedPrefManager.getInstance(requireActivity()).userLevel
        // Without both stored values no request is made. userLevel is a string, so toInt turns "3"
        // into 3, which gives the event code ASM; 4 gives SO, and any other level gives SH.
        if(userId != null && userLevel != null){
            val eventCount =
                when (userLevel.toInt()) {
                    3 -> "ASM"
                    4 -> "SO"
                    else -> "SH"
                }
            viewModel.getTours(userId, eventCount)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. LiveData
        // delivers the latest posted value when observation starts, so a result posted before this
        // line is still shown.
        viewModel.result.observe(viewLifecycleOwner
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbAllTours.visibility = View.GONE
                    // A reply whose success flag is false or missing shows the no-record message,
                    // even though the HTTP call itself succeeded.
                    val success = it.data?.success ?: false
                    if(success){
                        setData(it.data?.result)
                        binding.rvAllTours.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                    }else{
                        binding.rvAllTours.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbAllTours.visibility = View.VISIBLE
                    binding.rvAllTours.visibility = View.GONE
                }

                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbAllTours.visibility = View.GONE
                    binding.rvAllTours.visibility = View.GONE
                    Toast.makeText(requireActivity(), "all tour error -> \n${it.message}", Toast.LENGTH_SHORT ).show()
                }
            }
        }
    }

    private fun setData(data: List<TourResult>?) {

        val adapter = data?.let { AllTourAdapter(it) }
        binding.rvAllTours.layoutManager = LinearLayoutManager(requireActivity())

        binding.rvAllTours.adapter = adapter
    }

}
