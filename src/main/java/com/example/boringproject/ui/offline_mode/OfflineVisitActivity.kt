/*
 * Lists visits stored in the local SQLite helper and uploads them as one JSON batch when the user
 * taps sync while online. onStart reloads the rows into visitList, and the sync path serializes
 * that same list. The view model's noteResult LiveData then drives the progress bar, the add
 * button and the toasts. A reply with success set to true deletes every stored visit and closes
 * the screen, while an error leaves the database as it was so the upload can be repeated.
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.VisitDbHelper
import com.example.boringproject.databinding.ActivityOfflineVisitBinding
import com.example.boringproject.utils.Status
import com.google.gson.Gson

class OfflineVisitActivity : AppCompatActivity() {
    lateinit var viewModel: OfflineVisitViewModel
    lateinit var binding: ActivityOfflineVisitBinding
    /**
     * Copy of the rows on screen, refreshed only in showList, so sync sends what was loaded at the
     * last onStart.
     */
    private val visitList = mutableListOf<VisitDbHelper.Visit>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineVisitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.tbAllVisits)


        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)

        // The factory supplies the repository, and ViewModelProvider keeps the same instance
        // across configuration changes.
        viewModel = ViewModelProvider(
            this,
            OfflineVisitActivityViewModelFactory(mainRepository)
        )[OfflineVisitViewModel::class.java]

        binding.fabAddOfflineVisit.setOnClickListener {
            goToOfflineVisit()
        }
        setupObserver()
    }

    private fun setupObserver() {
        viewModel.noteResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbVisits.visibility = View.GONE
                    binding.fabAddOfflineVisit.isEnabled = true
                    Toast.makeText(applicationContext, it.data?.message, Toast.LENGTH_SHORT).show()
                    // A reply that carries SUCCESS but has success false or a null body only shows
                    // the message and keeps the local visits.
                    if (it.data?.success == true) {
                        val db = VisitDbHelper(applicationContext)
                        db.deleteAllVisits()
                        finish()
                    }
                }
                Status.LOADING -> {
                    binding.pbVisits.visibility = View.VISIBLE
                    // Disabling the add button while an upload runs stops the user from leaving to
                    // add visits mid-sync.
                    binding.fabAddOfflineVisit.isEnabled = false
                }
                Status.ERROR -> {
                    binding.pbVisits.visibility = View.GONE
                    binding.fabAddOfflineVisit.isEnabled = true
                    Toast.makeText(applicationContext, "offline visit error -> \n${it.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloading here instead of in onCreate picks up visits saved in OfflineAddVisit when the
        // user returns to this screen.
        showList()
    }

    private fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // With no active network getNetworkCapabilities yields null, so the elvis operator turns
        // that case into false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    private fun goToOfflineVisit() {
        val intent = Intent(applicationContext, OfflineAddVisit::class.java)
        startActivity(intent)
    }

    private fun showList() {
        val visitHelper = VisitDbHelper(applicationContext)
        val allVisits = visitHelper.getAllVisits()
        // Clearing first keeps repeated onStart calls from appending duplicate rows.
        visitList.clear()
        visitList.addAll(allVisits)
        if (allVisits.isNotEmpty()) {
            val adapter = VisitAdapter(allVisits)
            binding.rvAllVisits.layoutManager = LinearLayoutManager(this)
            binding.rvAllVisits.adapter = adapter
            binding.rvAllVisits.visibility = View.VISIBLE
            binding.tvNoRecordFound.visibility = View.GONE
        } else {
            binding.tvNoRecordFound.visibility = View.VISIBLE
            binding.rvAllVisits.visibility = View.GONE
        }
    }

    private fun updateVisits() {
        val gson = Gson()
        // The whole list becomes one JSON array, so three stored visits are sent as an array of
        // three objects in a single call.
        val json = gson.toJson(visitList)
        Toast.makeText(applicationContext, "Uploading ${visitList.size} visits. !!!", Toast.LENGTH_SHORT).show()
        viewModel.saveVisit(json)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.sync_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sync) {
            val isOnline = this.isInternetConnected(applicationContext)
            if (isOnline) {
                // The empty check uses visitList, so it reflects the rows loaded at the last
                // onStart.
                if (visitList.size > 0) {
                    updateVisits()
                } else {
                    Toast.makeText(applicationContext, "Nothing to update. !!!", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(applicationContext, "No internet connection. !!!", Toast.LENGTH_SHORT).show()
            }
        }
        // The superclass result is returned even after sync has been handled.
        return super.onOptionsItemSelected(item)
    }
}
