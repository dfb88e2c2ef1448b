/*
 * Shows one farmer's or distributor's details from the launching intent's extras and sends taps on
 * to the map, phone, edit, order, visit, payment and plot screens. onCreate copies the extras into
 * fields once and fills the header. It then attaches click listeners that pass shopId and isDealer
 * on to the next activity. Orders, visits and payments need GPS switched on and a stored user
 * level of "4" or "5", while the plot screen needs only GPS. Phone calls go through the CALL_PHONE
 * runtime permission, and request code 100 links the request to onRequestPermissionsResult, which
 * retries startCall once the permission is granted.
 */
package com.example.boringproject.ui.farmer_detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.boringproject.R
import com.example.boringproject.data.model.DisData
import com.example.boringproject.databinding.ActivityShopDetailsBinding
import com.example.boringproject.ui.add_distributor.AddDistributorActivity
import com.example.boringproject.ui.add_order.AddOrderActivity
import com.example.boringproject.ui.add_visit.AddVisitActivity
import com.example.boringproject.ui.edit_farmer.EditFarmerActivity
import com.example.boringproject.ui.payment.AddPaymentActivity
import com.example.boringproject.ui.shop_detail.ShopDetailsViewModel
import com.example.boringproject.ui.shop_detail.ShopLocationActivity
import com.example.boringproject.ui.view_plot.ViewPlotActivity
import com.example.boringproject.utils.SharedPrefManager

class FarmerDetailsActivity : AppCompatActivity() {
    lateinit var viewModel: ShopDetailsViewModel
    lateinit var binding: ActivityShopDetailsBinding
    var shopId = ""
    var shopName = ""
    var contact = ""
    var address = ""
    /**
     * Coordinates are kept as strings with "0" as the default, and are parsed only when the map is
     * tapped, so a non-numeric extra throws NumberFormatException at that point.
     */
    var lat = ""
    var lng = ""
    private var isDealer = ""
    /**
     * Assigned only when the "data" extra is present, and read only by the edit listener in
     * distributor mode; reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var disData: DisData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        isDealer = intent?.getStringExtra("is_dealer") ?: ""
        shopId = intent?.getStringExtra("shop_id") ?: ""
        shopName = intent?.getStringExtra("shop_name") ?: ""
        // A missing contact or address falls back to "-" for display, unlike shopName, which falls
        // back to an empty string.
        contact = intent?.getStringExtra("shop_contact") ?: "-"
        address = intent?.getStringExtra("shop_address") ?: "-"
        lat = intent?.getStringExtra("shop_lat") ?: "0"
        lng = intent?.getStringExtra("shop_lng") ?: "0"
        if (intent?.getSerializableExtra("data") != null) {
            disData = intent.getSerializableExtra("data") as DisData
        }
        // With shopName "Shop A" and contact "12345", the header reads "Shop A (12345)".
        binding.tvShopName.text = "$shopName ($contact)"
        binding.tvShopDetails.text = address


        // An isDealer of "3" marks distributor mode; this changes the toolbar title and sends the
        // edit button to AddDistributorActivity.
        if (isDealer == "3") {
            binding.tbShopDetails.title = "Distributor Details"
        }
        binding.ivShowMap.setOnClickListener {
            val i = Intent(applicationContext,ShopLocationActivity::class.java)
            i.putExtra("shop_lat", lat.toDouble())
            i.putExtra("shop_lng", lng.toDouble())
            startActivity(i)
        }

        binding.ivCallShop.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                startCall()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 100)
            }
        }

        binding.ivEditShop.setOnClickListener {
            if (isDealer == "3") {
                // This assigns the activity's own intent property, so getIntent later returns this
                // new Intent rather than the one that launched the screen; the extras are
                // unaffected because onCreate has already copied them into fields.
                intent = Intent(applicationContext,AddDistributorActivity::class.java)
                intent.putExtra("data",disData)
            } else {
                intent = Intent(applicationContext,EditFarmerActivity::class.java)
                intent.putExtra("shop_id", shopId)
            }
            startActivity(intent)
        }

        binding.btnAddOrder.setOnClickListener {
            if (!isGPSEnabled(applicationContext)) {
                Toast.makeText(applicationContext, "Please enable GPS!", Toast.LENGTH_SHORT).show()
            } else {
                // The user level is read from SharedPrefManager on each tap, so a change to the
                // stored level applies without restarting this screen.
                val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel
                if (userLevel == "4" || userLevel == "5") {
                    val i = Intent(applicationContext, AddOrderActivity::class.java)
                    i.putExtra("shop_id", shopId)
                    i.putExtra("is_dealer", isDealer)
                    startActivity(i)
                } else {
                    Toast.makeText(applicationContext, "You Don't Allowed Add This", Toast.LENGTH_LONG).show()
                }

            }
        }

        binding.btnAddVisit.setOnClickListener {
            if (!isGPSEnabled(applicationContext)) {
                Toast.makeText(applicationContext, "Please enable GPS!", Toast.LENGTH_SHORT).show()
            } else {
                val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel
                if (userLevel == "4" || userLevel == "5") {
                    val i = Intent(applicationContext, AddVisitActivity::class.java)
                    i.putExtra("is_dealer", isDealer)
                    i.putExtra("shop_id", shopId)
                    startActivity(i)
                } else {
                    Toast.makeText(applicationContext, "You Don't Allowed Add This", Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.btnAddPayment.setOnClickListener {
            if (!isGPSEnabled(applicationContext)) {
                Toast.makeText(applicationContext, "Please enable GPS!", Toast.LENGTH_SHORT).show()
            } else {
                val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel
                if (userLevel == "4" || userLevel == "5") {
                    val i = Intent(applicationContext, AddPaymentActivity::class.java)
                    i.putExtra("shop_id", shopId)
                    i.putExtra("is_dealer", isDealer)
                    startActivity(i)
                } else {
                    Toast.makeText(applicationContext, "You Don't Allowed Add This", Toast.LENGTH_LONG).show()
                }
            }
        }

        // In mode "0", the plot button is shown and editing is hidden; other modes leave both at
        // their layout defaults.
        if(isDealer == "0")
        {
            binding.btnAddPlot.visibility = View.VISIBLE
            binding.ivEditShop.visibility = View.GONE
        }

        binding.btnAddPlot.setOnClickListener {
            if (!isGPSEnabled(applicationContext)) {
                Toast.makeText(applicationContext, "Please enable GPS!", Toast.LENGTH_SHORT).show()
            } else {
                val i = Intent(applicationContext, ViewPlotActivity::class.java)
                i.putExtra("shop_id", shopId)
                startActivity(i)
            }
        }



    }

    private fun setupBinding() {
        binding = ActivityShopDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tapping the toolbar finishes the activity and returns to the previous screen.
        binding.tbShopDetails.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.tbShopDetails.setOnClickListener { finish() }
    }

    private fun startCall() {
        // An empty contact makes the call button do nothing, with no message.
        if (contact != "") {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$contact")
            startActivity(callIntent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100 matches the request code passed by the call button's handler; results for other
        // codes are ignored here apart from the super call.
        if (requestCode == 100) {
            // grantResults can be empty when the request is interrupted; only the first entry is
            // checked because a single permission was requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCall()
            } else {
                Toast.makeText(applicationContext, "Permission Denied!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only the GPS provider is checked, so a device using network-only location counts as disabled
     * and the add buttons stay blocked.
     */
    private fun isGPSEnabled(context: Context): Boolean{
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
