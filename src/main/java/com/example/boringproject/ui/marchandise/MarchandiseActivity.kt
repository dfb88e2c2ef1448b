/*
 * Shows the current user's merchandise expense list in a RecyclerView, with a button that opens
 * AddMarchandiseActivity. onCreate builds the ViewModel from a RetrofitService instance and a
 * repository. It asks for the list only when both the stored user id and the stored level exist,
 * then observes the result LiveData. Each Resource status maps to one visibility state of the
 * progress bar, list and empty-text views, and a successful body with success true rebuilds the
 * list adapter.
 */
package com.example.boringproject.ui.marchandise

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.MarchExpenseResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.databinding.ActivityMarchandiseBinding
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class MarchandiseActivity : AppCompatActivity() {

    lateinit var binding: ActivityMarchandiseBinding
    lateinit var viewModel: MarchandiseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarchandiseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbMarchandise.apply {
            setNavigationIcon(R.drawable.v_back_arrow)
            // This is setOnClickListener, not setNavigationOnClickListener, so a tap on the
            // toolbar's body closes the screen.
            setOnClickListener { finish() }
        }

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        // ViewModelProvider returns the same ViewModel across configuration changes, but the
        // request below runs again on every onCreate.
        viewModel = ViewModelProvider(this,MarchandiseViewModelFactory(mainRepository)).get(MarchandiseViewModel::class.java)

        val userId = SharedPrefManager.getInstance(applicationContext).userId
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel

        // If either stored value is null, no request is made, the observer never fires, and only
        // the initial layout is shown.
        if (userId != null && userLevel != null) {
            viewModel.getMarchandise(userId,"soevent")
        }

        binding.fabAddMarch.setOnClickListener {
            val intent = Intent(applicationContext, AddMarchandiseActivity::class.java)
            startActivity(intent)
        }
        viewModel.result.observe(this){ resource ->
            when(resource.status){
                Status.SUCCESS -> {
                    binding.pbMarchandise.visibility = View.GONE
                    // A successful HTTP reply can still carry success false or a null body, and
                    // both cases are shown as no records found.
                    if (resource.data?.success == true){
                        binding.rvMarch.visibility = View.VISIBLE
                        binding.tvNoRecordFound.visibility = View.GONE

                        setData(resource.data?.result)
                    }else{
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.rvMarch.visibility = View.GONE
                    }
                }
                // Errors hide all three views and report the message in a long toast, so the
                // screen is left blank.
                Status.ERROR -> {
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.pbMarchandise.visibility = View.GONE
                    binding.rvMarch.visibility = View.GONE
                    Toast.makeText(applicationContext,"marchandise error -> \n"+resource.message,Toast.LENGTH_LONG).show()
                }
                Status.LOADING -> {
                    binding.pbMarchandise.visibility = View.VISIBLE
                    binding.rvMarch.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                }
            }
        }
    }

    private fun setData(result: List<MarchExpenseResult>?) {
        // A null result gives a null adapter, so the RecyclerView stays visible but renders
        // nothing.
        val visitAdapter = result?.let { MarchandiseAdapter(it) }
        binding.rvMarch.apply {
            // A new layout manager and a new adapter are set on every successful load, which
            // replaces the previous list entirely.
            layoutManager = LinearLayoutManager(this@MarchandiseActivity)
            adapter = visitAdapter
        }
    }
}
