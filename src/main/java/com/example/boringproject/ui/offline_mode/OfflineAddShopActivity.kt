/*
 * Lists shops saved in the local SQLite store and uploads one to the server when its row is
 * tapped. A tap sets an upload guard, remembers the row's id and passes its fields, plus the
 * stored user and distributor ids, to the view model. The observed result updates the progress
 * bar, clears the guard and shows the server or error message. On success the local row is deleted
 * and the activity restarts itself so the list is read again.
 */
package com.example.boringproject.ui.offline_mode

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
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.OfflineShopDb
import com.example.boringproject.databinding.ActivityOfflineAddShopBinding
import com.example.boringproject.ui.tour_program.OnItemClickListener1
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class OfflineAddShopActivity : AppCompatActivity() {
    lateinit var viewModel: OfflineViewModel
    lateinit var binding: ActivityOfflineAddShopBinding
    var id: String = ""
    /**
     * Blocks a second tap from starting another upload; only SUCCESS or ERROR clear it, so it
     * stays set through LOADING.
     */
    private var uploading = false
    /**
     * Rows read once in onCreate; the adapter's click positions index into this same list.
     */
    var list: ArrayList<OfflineShopDb.OfflineShop> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineAddShopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbbAddShop.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbbAddShop.setNavigationOnClickListener { this@OfflineAddShopActivity.finish() }

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        viewModel = ViewModelProvider(
            this, OfflineViewModelFactory(mainRepository)
        ).get(OfflineViewModel::class.java)

        binding.fabAddOfflineShop.setOnClickListener {
            this@OfflineAddShopActivity.finish()
            // Finishing first means Back from AddActivity does not return to this list.
            startActivity(Intent(applicationContext, AddActivity::class.java))
        }

        val offlineShopDb = OfflineShopDb(applicationContext)
        list = offlineShopDb.allShops
        val shopAdapter = ShopAdapter(list)
        binding.rvOfflineShops.layoutManager = LinearLayoutManager(this)
        binding.rvOfflineShops.adapter = shopAdapter

        shopAdapter.setOnItemClickListener(object : OnItemClickListener1 {
            override fun onItemClick(position: Int) {
                // Ignores taps while an earlier upload is still waiting for its result.
                if (uploading) return
                uploading = true
                // Saved as a string so deleteShop can remove the matching row after the server
                // answers; for example, row id 7 is stored as "7".
                id = list[position].id.toString()
                updateShop(list[position])

            }

            override fun onLongClick(position: Int) {
            }

        })

        viewModel.result.observe(this@OfflineAddShopActivity, Observer {

            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbOffline.visibility = View.GONE
                    uploading = false

                    Toast.makeText(applicationContext, it.data?.message.toString(), Toast.LENGTH_SHORT).show()

                    // A missing body or missing success flag is treated as failure, so the local
                    // row is kept.
                    if (it.data?.success ?: false) {

                        // Remove the local copy once the server has accepted it
                        if (id.isNotEmpty()) {
                            deleteShop()

                        }


                    }
                }

                Status.LOADING -> {
                    binding.pbOffline.visibility = View.VISIBLE

                }

                // The guard is cleared here too, so a failed row can be tapped again.
                Status.ERROR -> {
                    binding.pbOffline.visibility = View.GONE
                    uploading = false
                    Toast.makeText(applicationContext, "add shop error -> \n" + it.message, Toast.LENGTH_SHORT).show()
                }

                else -> {
                }

            }

        })
    }

    /**
     * Deletes by the id saved at tap time, then restarts instead of changing the adapter, so the
     * new instance rebuilds the list from the database.
     */
    private fun deleteShop() {
        val offlineShopDb = OfflineShopDb(applicationContext)
        offlineShopDb.deleteShop(id)

        finish()
        startActivity(Intent(applicationContext, OfflineAddShopActivity::class.java))

    }

    private fun updateShop(offlineShop: OfflineShopDb.OfflineShop) {
        val userId = SharedPrefManager.getInstance(applicationContext).userId.toString()
        val distId = SharedPrefManager.getInstance(applicationContext).distId.toString()

        // The shop's fields are passed in the order addShop expects, with the distributor id
        // before the user id.
        viewModel.addShop(

            offlineShop.shop,
            offlineShop.owner,
            offlineShop.contact,
            offlineShop.area,
            offlineShop.route,
            offlineShop.event,
            offlineShop.feedback,
            offlineShop.visitDate,
            offlineShop.orderType,
            offlineShop.productId,
            offlineShop.orderQuantity,
            distId,
            userId
        )
    }


}
