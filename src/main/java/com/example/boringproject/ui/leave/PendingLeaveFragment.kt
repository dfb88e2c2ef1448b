/*
 * Shows the signed-in user's pending leave requests in a list, switching between a progress bar,
 * the list and a "no record" message as loads progress. When the view is created, it builds a
 * repository on the shared Retrofit service, gets the view model through a factory, reads the
 * stored user id and level, and asks for the leaves. Two LiveData streams are observed, one for
 * the initial load and one for action results. Both rebuild the adapter from the returned list,
 * and the adapter is given the view model.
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
import com.example.boringproject.databinding.FragmentPendingLeaveBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class PendingLeaveFragment : Fragment() {

    lateinit var viewModel: PendingLeaveViewModel
    private  lateinit var binding: FragmentPendingLeaveBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = FragmentPendingLeaveBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        // Scoping the provider to this fragment keeps one view model instance across configuration
        // changes; the factory is needed because the view model takes the repository as a
        // constructor argument.
        viewModel = ViewModelProvider(this,
            PendingLeaveViewModelFactory(mainRepository))[PendingLeaveViewModel::class.java]

        val userId = SharedPrefManager.getInstance(requireActivity()).userId
        val role = SharedPrefManager.getInstance(requireActivity()).userLevel

        var event = ""

        // If either stored value is missing, no request is made, so no state arrives and the views
        // keep their layout's default visibility.
        if (userId != null && role != null) {
            // Map the numeric user level to its role code
            event = when (Integer.parseInt(role)) {
                2 -> "SH"
                3 -> "ASM"
                4 -> "SO"
                else -> ""
            }
            viewModel.getLeaves(userId,event)
        }
        // Registering after the request is started still works, because LiveData delivers its
        // latest value once the observer becomes active; using viewLifecycleOwner stops delivery
        // when the view is destroyed.
        setupObserver()

    }

    private fun setupObserver() {
        viewModel.result.observe(viewLifecycleOwner) {
            when(it.status){
                Status.SUCCESS->{
                    binding.pbPending.visibility = View.GONE
                    // A response with success false only swaps the visible views, so the previous
                    // adapter stays attached to the hidden list.
                    if(it.data?.success == true){
                        setData(it.data?.result)
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.rvPending.visibility = View.VISIBLE

                    }else{
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.rvPending.visibility = View.GONE
                    }
                }
                Status.LOADING->{
                    binding.pbPending.visibility = View.VISIBLE
                    binding.rvPending.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }
                Status.ERROR->{
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbPending.visibility = View.GONE
                    binding.rvPending.visibility = View.GONE
                    Toast.makeText(requireActivity(),"pending leaves error -> \n"+it.message,Toast.LENGTH_LONG).show()
                }
            }
        }

        viewModel.resultAction.observe(viewLifecycleOwner){
            when(it.status){
                Status.SUCCESS->{
                    binding.pbPending.visibility = View.GONE
                    if(it.data?.success == true){
                        binding.rvPending.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE
                        setData(it.data?.result)
                    }else{
                        binding.rvPending.visibility = View.GONE
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        // Unlike the load path, a failed action also clears the list by attaching
                        // an adapter with an empty list.
                        setData(listOf())
                    }
                    // The toast shows the response message for both the success and the failure
                    // outcome.
                    Toast.makeText(requireActivity(),it.data?.message.toString(),Toast.LENGTH_SHORT).show()
                }
                Status.LOADING->{
                    binding.pbPending.visibility = View.VISIBLE
                    binding.rvPending.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }
                Status.ERROR->{
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbPending.visibility = View.GONE
                    binding.rvPending.visibility = View.GONE
                    Toast.makeText(requireActivity(),"pending leaves error -> \n"+it.message,Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun setData(data: List<LeaveResult>?) {
        // A null list produces a null adapter, which detaches any adapter from the RecyclerView; a
        // new layout manager is also set on every call.
        val adapter = data?.let { PendingLeaveAdapter(it, viewModel) }
        binding.rvPending.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvPending.adapter = adapter
    }
}
