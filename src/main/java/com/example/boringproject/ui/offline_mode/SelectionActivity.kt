/*
 * Offline-mode menu screen. Three tappable text views each open one screen: adding a shop, a visit
 * or an order. The binding is inflated and set as the content view before the click listeners are
 * attached to its views.
 */
package com.example.boringproject.ui.offline_mode

import androidx.appcompat.app.AppCompatActivity

import com.example.boringproject.databinding.ActivitySelectionBinding

class SelectionActivity : AppCompatActivity() {

    /**
     * Assigned first thing in `onCreate`. Reading it before then throws.
     */
    lateinit var binding: ActivitySelectionBinding
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvNewShop.setOnClickListener {
            goToOfflineAddShop()
        }
        binding.tvNewVisit.setOnClickListener {
            goToOfflineVisit()
        }
        binding.tvNewOrder.setOnClickListener {
            goToOfflineOrder()
        }
    }

    private fun goToOfflineVisit() {
        // The Intent's context only supplies the package for the target class. The start itself
        // comes from this Activity, so the new screen joins the current task.
        val intent = android.content.Intent(applicationContext, OfflineVisitActivity::class.java)
        startActivity(intent)
    }

    private fun goToOfflineOrder() {
        val intent = android.content.Intent(applicationContext, OfflineOrderActivity::class.java)
        startActivity(intent)
    }

    private fun goToOfflineAddShop() {
        val intent = android.content.Intent(applicationContext, OfflineAddShopActivity::class.java)
        startActivity(intent)
    }
}
