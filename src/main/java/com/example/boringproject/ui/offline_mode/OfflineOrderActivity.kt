/*
 * Lists the orders kept in the local SQLite store, lets the user start a new order for a chosen
 * distributor, and uploads the stored orders as one JSON payload. onStart reloads the rows into
 * orderList and the RecyclerView, so returning from OfflineAddOrder shows new entries. The sync
 * menu item checks connectivity and a non-empty orderList, serializes that list with Gson and
 * hands it to the ViewModel. The observer set up in onCreate watches the ViewModel's cartResult,
 * and a successful upload with success true clears the order table and closes the screen.
 */
package com.example.boringproject.ui.offline_mode

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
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
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.DistributorDbHelper
import com.example.boringproject.data.sqlite.OrderDbHelper
import com.example.boringproject.databinding.ActivityOfflineOrderBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import com.google.gson.Gson

class OfflineOrderActivity : AppCompatActivity() {
    lateinit var binding : ActivityOfflineOrderBinding
    lateinit var viewModel: OfflineOrderViewModel
    /**
     * Copy of the rows last read by showList; updateOrders serializes this list, so it reflects
     * the table as of the latest onStart, not later database changes.
     */
    var orderList: MutableList<OrderDbHelper.Order> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.tbAllOrders)
        viewModel = ViewModelProvider(this, OfflineOrderActivityViewModelFactory(MainRepository(
            RetrofitService.getInstance()))).get(OfflineOrderViewModel::class.java)
        binding.fabAddOfflineOrder.setOnClickListener {
            openDistributorDialog()

        }
        setupObserver()
    }

    /**
     * Fills a dialog spinner with distributors from DistributorDbHelper. The listener records the
     * chosen id and name, and submit saves them in SharedPrefManager and opens OfflineAddOrder
     * with the id as the dist_id extra.
     */
    private fun openDistributorDialog() {
        val con = applicationContext
        var distList = DistributorDbHelper(con).allDistributors

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.layout_distributer_list, null)
        val spinnerArea = dialogView.findViewById<Spinner>(R.id.spn_distributor)
        val submit = dialogView.findViewById<Button>(R.id.btn_submit_dist)
        // Stays empty until the spinner reports a selection; submit treats an empty id as no
        // choice made.
        var selectedId = ""
        var selectedName = ""
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()

        val distNameList = ArrayList<String>()
        for (i in distList.indices) {
            distNameList.add(distList[i].distributorName)
        }
        if (spinnerArea != null) {
            spinnerArea.adapter =
                ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item,
                    distNameList
                )
            (spinnerArea.adapter as ArrayAdapter<*>).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerArea.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val name = distNameList[position]
                    // The position maps back to distList through distNameList, which was built in
                    // the same order as distList.
                    selectedId = distList[distNameList.indexOf(name)].distributorId.toString()
                    selectedName = distList[distNameList.indexOf(name)].distributorName
                }

                override fun onNothingSelected(p0: AdapterView<*>) {

                }
            }
        }

        submit.setOnClickListener {
            if(selectedId.isNotEmpty()){
                val intent = Intent(con,OfflineAddOrder::class.java)
                intent.putExtra("dist_id", selectedId)

                SharedPrefManager.getInstance(con).saveDistributor(selectedId, selectedName)
                startActivity(intent)
                dialog.dismiss()
            }else{
                Toast.makeText(this,"Please select distributor",Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The server message is toasted on any successful HTTP reply, but the table is cleared and the
     * screen finished only when the body's success flag is true, so rejected orders stay stored
     * for another try; LOADING shows nothing.
     */
    private fun setupObserver() {
        viewModel.cartResult.observe(this){
            when(it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(applicationContext, it.data?.message, Toast.LENGTH_SHORT).show()
                    if (it.data?.success == true) {
                        //empty sqlite and finish
                        var helper = OrderDbHelper(applicationContext)
                        helper.deleteAllOrders()
                        finish()
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(applicationContext,"offline order error -> \n"+ it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {

                }
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // ON EVERY START REFRESH THE ADAPTER
        showList()
    }
    /**
     * Returns true only when the active network advertises internet capability; a null
     * capabilities result gives false.
     */
    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
    /**
     * Reloads every order, refreshes orderList and attaches a fresh OrderAdapter each time; an
     * empty table hides the RecyclerView and shows the no-record text instead.
     */
    private fun showList() {
        var helpList = OrderDbHelper(applicationContext).allOrders
        orderList.clear()
        orderList.addAll(helpList)
        if(helpList.isNotEmpty()){
            var adapter = OrderAdapter(helpList)
            binding.rvAllOrders.layoutManager = LinearLayoutManager(this)
            binding.rvAllOrders.adapter = adapter
            binding.rvAllOrders.visibility = View.VISIBLE
            binding.tvNoRecordFound.visibility = View.GONE
        }else{
            binding.tvNoRecordFound.visibility = View.VISIBLE
            binding.rvAllOrders.visibility = View.GONE
        }

    }

    /**
     * For example, with three stored orders the toast reads "Uploading 3 orders" and the whole
     * list goes to saveCart as one JSON array string.
     */
    private fun updateOrders() {
        val gson = Gson()
        val json = gson.toJson(orderList)
        Toast.makeText(applicationContext, "Uploading ${orderList.size} orders. !!!", Toast.LENGTH_SHORT).show()
        viewModel.saveCart(json)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.sync_menu, menu)
        return true
    }

    /**
     * Sync needs both a connection and at least one loaded order; the result of super is returned
     * even when sync was handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.sync){
            if(isInternetConnected(applicationContext)){
                if(orderList.size > 0) {
                    updateOrders()
                }
                else
                    Toast.makeText(applicationContext, "Nothing to update. !!!", Toast.LENGTH_SHORT).show()
            }else
                Toast.makeText(applicationContext, "No internet connection. !!!", Toast.LENGTH_SHORT).show()
        }
        return super.onOptionsItemSelected(item)
    }
}
