/*
 * Shows one shop's details, taken from intent extras, and offers actions for it: open its map,
 * call it, edit it, add a visit, or add an order. Adding an order or a visit first needs GPS on.
 * Orders also go through a dialog where a distributor is picked from the local SQLite table. Two
 * tab-like labels ask ShopDetailsViewModel for the shop's orders or visits. Two LiveData observers
 * then drive one shared RecyclerView, its progress bar and the empty-state text. shopId is set
 * once in onCreate and read later by the click handlers and the dialog's submit button.
 */
package com.example.boringproject.ui.shop_detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.OrderResult
import com.example.boringproject.data.model.VisitResult
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.DistributorDbHelper
import com.example.boringproject.databinding.ActivityShopDetailsBinding
import com.example.boringproject.ui.add_order.AddOrderActivity
import com.example.boringproject.ui.add_visit.AddVisitActivity
import com.example.boringproject.ui.edit_shop.EditShopActivity
import com.example.boringproject.ui.order.OrderAdapter
import com.example.boringproject.ui.visits.AllVisitsAdapter
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status

class ShopDetailsActivity : AppCompatActivity() {

    lateinit var binding : ActivityShopDetailsBinding
    lateinit var viewModel: ShopDetailsViewModel
    /**
     * Filled in onCreate before any listener can fire, and reused by the edit, visit, order and
     * list-fetch actions.
     */
    var shopId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbShopDetails.setNavigationIcon(R.drawable.v_back_arrow)
        binding.tbShopDetails.setOnClickListener {
            finish()
        }

        val shopName = intent.getStringExtra("shop_name")
        intent.getStringExtra("owner_name")
        val shopContact = intent.getStringExtra("shop_contact")
        val shopAddress = intent.getStringExtra("shop_address")
        var shopLat: String? = intent.getStringExtra("shop_lat")
        var shopLng: String? = intent.getStringExtra("shop_lng")
        val shopImage = intent.getStringExtra("shop_image")
        // The string template turns a missing "shop_id" extra into the text "null", not an empty
        // string.
        shopId = "${intent.getStringExtra("shop_id")}"
        val imagePath = System.getProperty("boringproject.shopImageUrl", "http://shop-images.example/uploads/") + shopImage

        // If either coordinate is an empty string, both become "0". For example, lat "24.8" with
        // lng "" gives "0"/"0". This lets the address check below fall back to its prompt, and the
        // map click converts "0" instead of an empty string. A null latitude is left null, because
        // the comparison with true is false.
        if (shopLat?.isEmpty() == true) {
            shopLat = "0"
            shopLng = "0"
        } else {
            if (shopLng?.isEmpty() == true) {
                shopLat = "0"
                shopLng = "0"
            }
        }

        binding.tvShopName.text = shopName ?: ""

        val image = shopImage ?: ""
        val address = shopAddress ?: ""
        // The address is shown only when it has at least 15 characters, neither coordinate is
        // "0" or "0.0" and an image name is present. Otherwise the user is asked to update the shop.
        if (address != "" && address.length >= 15 && shopLat != "0.0" && shopLng != "0.0" && shopLat != "0" && shopLng != "0" && image != "") {
            binding.tvShopDetails.text = address
        } else {
            binding.tvShopDetails.text = "Update location and image of shop."
        }

        binding.ivShowMap.setOnClickListener {
            val intent = Intent(applicationContext, ShopLocationActivity::class.java)
            intent.putExtra("shop_lat", shopLat?.toDouble())
            intent.putExtra("shop_lng", shopLng?.toDouble())
            startActivity(intent)
        }

        binding.ivCallShop.setOnClickListener {
            // The call icon does nothing when the "shop_contact" extra is absent.
            if (shopContact != null) {
                makePhoneCall(shopContact)
            }
        }

        binding.ivEditShop.setOnClickListener {
            val intent = Intent(applicationContext, EditShopActivity::class.java)
            intent.putExtra("shop_id", shopId)
            startActivity(intent)
        }

        binding.btnAddOrder.setOnClickListener {
            // Only the GPS provider setting is checked. No location is read here.
            if (isGPSEnabled(applicationContext)){
                openDistributorDialog()
            }else{
                Toast.makeText(applicationContext, "Please enable GPS!", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnAddVisit.setOnClickListener {
            if (isGPSEnabled(applicationContext)){
                val intent = Intent(applicationContext, AddVisitActivity::class.java)
                intent.putExtra("shop_id", shopId)
                startActivity(intent)
            }else{
                Toast.makeText(applicationContext, "Please enable GPS!", Toast.LENGTH_SHORT).show()
            }
        }

        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)
        // The factory is needed because ShopDetailsViewModel takes a MainRepository argument.
        viewModel = ViewModelProvider(this, ShopDetailsViewModelFactory(mainRepository)).get(ShopDetailsViewModel::class.java)

        // Both labels share one RecyclerView. The tapped label gets the primary colour and the
        // ">>>" prefix, and the other is reset. If both fetches are in flight, whichever LiveData
        // posts last fills the list.
        binding.viewVisits.setOnClickListener {
            viewModel.fetchVisits(shopId.toString())
            binding.viewVisits.setTextColor(getColor(R.color.colorPrimaryDark))
            binding.viewOrders.setTextColor(getColor(R.color.black))
            binding.viewVisits.text = ">>> View Visits"
            binding.viewOrders.text = "View Orders"
        }

        binding.viewOrders.setOnClickListener {
            viewModel.fetchOrders(shopId.toString())
            binding.viewVisits.setTextColor(getColor(R.color.black))
            binding.viewOrders.setTextColor(getColor(R.color.colorPrimaryDark))
            binding.viewVisits.text = "View Visits"
            binding.viewOrders.text = ">>> View Orders"
        }

        // Order results. LOADING hides the list and the empty text behind the progress bar. ERROR
        // hides all three and shows no message.
        viewModel.result.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbViewVisits.visibility = View.GONE
                    // A null response, or a null list, counts as size 0, so the "no record" text
                    // is shown instead of the list.
                    if ((it.data?.result?.size
                            ?: 0) > 0
                    ) {
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.rvVisits.visibility = View.VISIBLE
                        setOrders(it.data?.result)
                    } else {
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.rvVisits.visibility = View.GONE
                    }
                }
                Status.LOADING -> {
                    binding.pbViewVisits.visibility = View.VISIBLE
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.rvVisits.visibility = View.GONE

                }
                Status.ERROR -> {
                    binding.pbViewVisits.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.rvVisits.visibility = View.GONE

                }
            }

        })

        // Visit results are handled the same way as orders, but they are bound through setData
        // with AllVisitsAdapter.
        viewModel.visitResult.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.pbViewVisits.visibility = View.GONE
                    if ((it.data?.result?.size
                            ?: 0) > 0
                    ) {
                        binding.tvNoRecordFound.visibility = View.GONE
                        binding.rvVisits.visibility = View.VISIBLE
                        setData(it.data?.result)
                    } else {
                        binding.tvNoRecordFound.visibility = View.VISIBLE
                        binding.rvVisits.visibility = View.GONE
                    }
                }
                Status.LOADING -> {
                    binding.pbViewVisits.visibility = View.VISIBLE
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.rvVisits.visibility = View.GONE

                }
                Status.ERROR -> {
                    binding.pbViewVisits.visibility = View.GONE
                    binding.tvNoRecordFound.visibility = View.GONE
                    binding.rvVisits.visibility = View.GONE
                }
            }
        })

    }

    /**
     * A new adapter and layout manager are attached on every call. A null list leaves the adapter
     * null, which empties the RecyclerView.
     */
    private fun setOrders(result: List<OrderResult>?) {
        val adapter = result?.let { OrderAdapter(it) }
        binding.rvVisits.layoutManager = LinearLayoutManager(this)
        binding.rvVisits.adapter = adapter

    }

    private fun setData(result: List<VisitResult>?) {
        val adapter = result?.let { AllVisitsAdapter(it) }
        binding.rvVisits.layoutManager = LinearLayoutManager(this)
        binding.rvVisits.adapter = adapter
    }

    // Method to check if GPS is turned on or not
    private fun isGPSEnabled(mContext: Context): Boolean {
        val locationManager: LocationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Loads all distributors from SQLite, shows them in a spinner inside a custom dialog, and on
     * submit opens AddOrderActivity for this shop with the chosen distributor. The dialog is shown
     * before the spinner is filled, which works because its views were already inflated.
     */
    private fun openDistributorDialog() {
        val dbHelper = DistributorDbHelper(applicationContext)
        val distList = dbHelper.getAllDistributors()

        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.layout_distributer_list, null)
        val spinnerArea  = dialogLayout.findViewById<Spinner>(R.id.spn_distributor)
        val btnSubmit  = dialogLayout.findViewById<Button>(R.id.btn_submit_dist)
        // These locals are captured by the spinner listener and the submit button. They stay empty
        // until the spinner reports a selection.
        var selectedId : String = ""
        var selectedName : String = ""
        builder.setView(dialogLayout)

        val alertDialog = builder.create()
        alertDialog.show()

        // Names are copied in the same order as distList, so a spinner position maps back to the
        // distributor at the same index.
        val tempAreaList = ArrayList<String>()

        for(item in distList){
            tempAreaList.add(item.distributorName)
        }

        if (spinnerArea != null) {
            val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, tempAreaList)
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerArea.adapter = arrayAdapter

            spinnerArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // indexOf returns the first match, so duplicate names resolve to the earliest
                    // one. With names ["A","B","A"], position 2 gives index 0 and that
                    // distributor's id.
                    val index = tempAreaList.indexOf(tempAreaList[position])
                    selectedId = distList[index].distributorId.toString()
                    selectedName = distList[index].distributorName
                }

                override fun onNothingSelected(parent: AdapterView<*>) {            }
            }
        }

        btnSubmit.setOnClickListener {
            // When the distributor table is empty, no item can be selected, so selectedId stays
            // empty and the toast is shown instead.
            if (selectedId.isNotEmpty()) {
                // The choice is stored in SharedPrefManager and is also passed as the "dist_id"
                // extra. The dialog is dismissed only after the activity is started.
                SharedPrefManager.getInstance(applicationContext).saveDistributor(selectedId,selectedName)
                val intent = Intent(applicationContext, AddOrderActivity::class.java)
                intent.putExtra("dist_id", selectedId)
                intent.putExtra("shop_id", shopId)
                startActivity(intent)
                alertDialog.dismiss()
            }else{
                Toast.makeText(this, "Please select distributor", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun makePhoneCall(phoneNumber: String) {
        val Permission = Manifest.permission.CALL_PHONE
        // With CALL_PHONE granted, the number is dialled at once through ACTION_CALL. Otherwise
        // only the permission request (code 100) is made, and the user must tap again after
        // granting.
        if (ContextCompat.checkSelfPermission(
                this,
                Permission
            ) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$phoneNumber")
            startActivity(intent)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Permission), 100)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant does not retry the call. Only a denial or an empty result is logged.
        if (requestCode == 100) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.e("GalleryActivity", "Permission denied.")
            }
        }
    }
}
