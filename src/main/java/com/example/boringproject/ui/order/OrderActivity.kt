/*
 * Shows a list of orders fetched through OrderViewModel, choosing the request's role tag from the
 * stored user level, and lets a user pick another user and reload that user's orders. onCreate
 * wires the view model to a repository over the Retrofit service, starts the first fetchOrders
 * call, and observes two LiveData streams. result drives the progress bar, the list and the empty
 * message, while resultUsers opens a picker dialog. The dialog stores the picked id and name in
 * selectedUserId and selectedUserName, and its submit button uses them to call fetchOrders again
 * with the "SO" tag.
 */
package com.example.boringproject.ui.order

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.OrderResult
import com.example.boringproject.data.model.SoItem
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityOrderBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class OrderActivity : AppCompatActivity() {
    lateinit var binding : ActivityOrderBinding
    lateinit var viewModel : OrderViewModel
    /**
     * Set by the spinner listener in openRouteDialog and read by its submit button; empty until a
     * selection callback fires.
     */
    var selectedUserId = ""
    var selectedUserName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbOrders.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbOrders.setNavigationOnClickListener { finish() }
        val service = RetrofitService.getInstance()
        val mainRepository = MainRepository(service)
        viewModel = ViewModelProvider(this,OrderViewModelFactory(mainRepository))[OrderViewModel::class.java]
        // Falls back to an empty id when none is stored, so the fetch below still runs with an
        // empty string.
        val soId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel
        // A missing level gives null, which matches none of the branches below, so no orders are
        // fetched and the list stays empty.
        val level = userLevel?.toInt()
        // Levels map to role tags: 3 to ASM, 2 to SH, 4 to SO and 5 to FA; only levels 2 and 3 put
        // the stored user name into tvSoName.
        if (level == 3){
            binding.tvSoName.visibility = View.VISIBLE
            binding.tvSoName.text = SharedPrefManager.getInstance(applicationContext).userName ?: ""
            viewModel.fetchOrders(soId,"ASM")
        }
        if (level == 2){
            binding.tvSoName.visibility = View.VISIBLE
            binding.tvSoName.text = SharedPrefManager.getInstance(applicationContext).userName ?: ""
            viewModel.fetchOrders(soId,"SH")
        }
        // Level 4 shows tvSoName but sets no text for it here.
        if (level == 4){
            binding.tvSoName.visibility = View.VISIBLE
            viewModel.fetchOrders(soId,"SO")
        }
        if (level == 5){
            binding.tvSoName.visibility = View.GONE
            viewModel.fetchOrders(soId, "FA")
        }
        binding.tvSoName.setOnClickListener {
            // Stays disabled until resultUsers reports SUCCESS or ERROR, so repeated taps cannot
            // send overlapping fetchSO requests; LOADING leaves it disabled.
            binding.tvSoName.isEnabled = false
            if (userLevel != null) {
                // Passes the raw stored level string, not the parsed number.
                viewModel.fetchSO(soId, userLevel)
            }
        }
        viewModel.result.observe(this) {
            when(it.status){
                Status.SUCCESS ->{
                    binding.pbOrder.visibility = View.GONE
                    // A response whose success flag is false or missing is shown as no records,
                    // even though the call itself completed.
                    if (it.data?.success == true) {
                        // A null result list reaches setData, which then clears the adapter.
                        setData(it.data?.result)
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.rvOrder.visibility = View.VISIBLE
                    } else {
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.rvOrder.visibility = View.GONE
                    }
                }
                Status.ERROR ->{
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbOrder.visibility = View.GONE
                    binding.rvOrder.visibility = View.GONE
                    Toast.makeText(applicationContext, "orders error -> \n${it.message}", Toast.LENGTH_LONG).show()
                }
                Status.LOADING ->{
                    binding.pbOrder.visibility = View.VISIBLE
                    binding.rvOrder.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }
            }
        }
        viewModel.resultUsers.observe(this) {
            when(it.status){
                Status.SUCCESS ->{
                    binding.tvSoName.isEnabled = true
                    // The picker opens only on a true success flag; otherwise the server's message
                    // is shown.
                    if (it.data?.success == true){
                        it.data?.let {data ->
                            openRouteDialog(this,data.result)
                        }
                    }else{
                        Toast.makeText(applicationContext,it.data?.message,Toast.LENGTH_LONG).show()
                    }
                }
                Status.ERROR ->{
                    binding.tvSoName.isEnabled = true
                    Toast.makeText(applicationContext, "so error -> \n${it.message}", Toast.LENGTH_LONG).show()
                }
                Status.LOADING ->{

                }
            }
        }
    }
    private fun openRouteDialog(orderActivity: OrderActivity, list: List<SoItem>) {
        // The dialog is shown before the spinner gets its adapter; the spinner fills once the
        // adapter is set below.
        val alertDialog = AlertDialog.Builder(this)
        val alertLayout = layoutInflater.inflate(R.layout.so_dialog, null)
        val spinnerArea = alertLayout.findViewById<Spinner>(R.id.spinner_so)
        val submit = alertLayout.findViewById<Button>(R.id.btn_submit)
        alertDialog.setView(alertLayout)
        val dialog = alertDialog.create()
        dialog.show()
        // Names are copied in list order, so a spinner position matches the same index in list.
        val soNameList = arrayListOf<String>()
        list.forEach {
            soNameList.add(it.userName)
        }
        spinnerArea?.let {
            val adapter = ArrayAdapter(
                orderActivity, android.R.layout.simple_spinner_item,
                soNameList
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerArea.adapter = adapter
            spinnerArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?,
                    position: Int, id: Long
                ) {
                    // indexOf returns the first match, so when two users share a name the earlier
                    // one's id is taken; for unique names aIndex equals position, e.g. position 2
                    // reads list[2].
                    val aIndex = soNameList.indexOf(soNameList[position])
                    val selectedId = list[aIndex].userId
                    val selectedName = list[aIndex].userName
                    selectedUserId = selectedId
                    selectedUserName = selectedName
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            // Wired only when the spinner was found, because it sits inside this let block.
            submit.setOnClickListener {

                dialog.dismiss()
                binding.tvSoName.text = selectedUserName
                // Reloads orders for the picked user with the SO tag, whatever the caller's level;
                // the response arrives through the result observer in onCreate.
                viewModel.fetchOrders(selectedUserId,"SO")
            }
        }
    }
    private fun  setData(data : List<OrderResult>?) {
        // A null list gives a null adapter, which leaves the RecyclerView empty.
        val adapter = data?.let { OrderAdapter(it) }
        // A new layout manager and adapter are set on every call instead of updating the existing
        // ones.
        binding.rvOrder.layoutManager = LinearLayoutManager(this)
        binding.rvOrder.adapter = adapter
    }
}
