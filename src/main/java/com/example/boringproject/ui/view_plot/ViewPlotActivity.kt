/*
 * Shows a farmer's plots in a list, and when a plot is tapped, fetches its crops and opens a crop
 * screen. The view model owns both LiveData streams. onCreate attaches one observer for plots and
 * one for crops. onStart reads shop_id and requests the plots, so they reload whenever the screen
 * returns to the foreground. A row tap sets cropsRequested, and the crop observer acts on a result
 * only while that flag is set.
 */
package com.example.boringproject.ui.view_plot

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.RePlot
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityViewPlotBinding
import com.example.boringproject.ui.addPlot.AddPlotActivity
import com.example.boringproject.ui.addPlot.ViewAddedPlotCropActivity
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class ViewPlotActivity : AppCompatActivity() {
    lateinit var binding: ActivityViewPlotBinding
    lateinit var viewModel: ViewPlotViewModel
    /**
     * Read from the launching intent in onStart and empty when there is no shop_id extra; it is
     * passed to both the plot fetch and AddPlotActivity.
     */
    private var farmerId:String = ""
    /**
     * True from a row tap until the next successful crop result is handled, and saved across
     * recreation.
     */
    private var cropsRequested = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the flag lets a crop fetch started before a rotation still open the crop
        // screen, while a result already handled is not reopened.
        cropsRequested = savedInstanceState?.getBoolean("crops_requested") ?: false
        binding = ActivityViewPlotBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbViewPlot.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbViewPlot.setNavigationOnClickListener {
            finish()
        }
        val retrofitService = RetrofitService.getInstance()
        val repository = MainRepository(retrofitService)

        viewModel = ViewModelProvider(this, ViewPlotViewModelFactory(repository)).get(
            ViewPlotViewModel::class.java)

        binding.fabAddPlot.setOnClickListener {
            val uLevel =SharedPrefManager.getInstance(applicationContext).userLevel
            // Only user levels "4" and "5" may add plots; any other value just shows a toast.
            if (uLevel == "4" || uLevel=="5"){
                val intent = Intent(applicationContext,AddPlotActivity::class.java)
                intent.putExtra("shop_id",farmerId)
                startActivity(intent)
            }else{
                Toast.makeText(applicationContext,"You Don't Allowed Add This",Toast.LENGTH_LONG).show()
            }

        }

        viewModel.resultViewPlot.observe(this, Observer{
           when(it.status){
            Status.LOADING->{
                binding.progressBarPlot.visibility = View.VISIBLE
                binding.rvPlots.visibility = View.GONE
                binding.txtNoData.visibility = View.GONE
            }
            Status.SUCCESS->{
                binding.progressBarPlot.visibility = View.GONE
                // SUCCESS only means the HTTP call completed; the body's own success flag decides
                // whether rows are shown, and a null result with success true still installs an
                // empty list.
                val plotList = if (it.data?.success == true){
                    it.data?.result ?: emptyList()
                }else{
                    Toast.makeText(applicationContext,it.data?.message,Toast.LENGTH_LONG).show()
                    binding.txtNoData.visibility = View.VISIBLE
                    // Returning null skips setPlotList, so the list stays hidden from the LOADING
                    // state.
                    null
                }
                plotList?.let { plots->
                    setPlotList(plots)
                }

            }
            Status.ERROR->{
                binding.progressBarPlot.visibility = View.GONE
                binding.txtNoData.visibility = View.VISIBLE
            }
        }
        })

        // Each successful crop fetch requested by a tap opens the crop screen once, passing one
        // text entry per crop under "data".
        viewModel.resultViewCrops.observe(this, Observer {  respResource->
            when(respResource.status){
                // Crop loading reuses the plot progress bar but leaves the list visible.
                Status.LOADING->{
                    binding.progressBarPlot.visibility = View.VISIBLE
                }
                Status.SUCCESS->{
                    binding.progressBarPlot.visibility = View.GONE
                    // LiveData redelivers its last value to the new observer after recreation;
                    // without this check, that replay would reopen the crop screen.
                    if (!cropsRequested) return@Observer
                    // The flag is cleared before the body is checked, so a body reporting failure
                    // also uses up the tap.
                    cropsRequested = false

                    val list = if (respResource.data?.success == true){
                        respResource.data?.result ?: emptyList()
                    }else{
                        Toast.makeText(applicationContext,respResource.data?.message,Toast.LENGTH_LONG).show()
                        null
                    }
                    list?.let {
                       // Builds one three-line string per crop, so two crops give a String array
                       // of size two under "data".
                       val dataSource =  Array(it.size){i->
                           "Crop Type : ${it[i].crop_type}" +
                                   "\nCrop Name : ${it[i].crop_Name}" +
                                   "\nCrop Acers: ${it[i].crop_acers}"
                       }
                        val intent=Intent(this,ViewAddedPlotCropActivity::class.java)
                        intent.putExtra("data",dataSource)
                        startActivity(intent)
                    }
                }
                Status.ERROR->{
                    binding.progressBarPlot.visibility = View.GONE
                }
            }

        })
    }

    /**
     * A new adapter is built for every plot result. A tap raises cropsRequested before fetching so
     * the crop observer acts on the reply.
     */
    private fun setPlotList(plotList:List<RePlot>){
        val adapter = ViewPlotAdapter(plotList,object :ViewPlotCallBack{
            override fun onItemClick(plotId: String) {
                cropsRequested = true
                viewModel.fetchCrops(plotId)
            }

        })

        binding.rvPlots.apply {
            layoutManager = LinearLayoutManager(this@ViewPlotActivity)
            this.adapter = adapter
            visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("crops_requested", cropsRequested)
    }

    /**
     * Runs on every return to the foreground, so plots are fetched again, for example after coming
     * back from AddPlotActivity.
     */
    override fun onStart() {
        super.onStart()
        val intent = intent
        farmerId = intent.getStringExtra("shop_id") ?: ""
        viewModel.fetchPlots(farmerId)
    }
}
