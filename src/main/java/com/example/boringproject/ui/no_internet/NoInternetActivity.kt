/*
 * Shows a screen while the device is offline; its button rechecks connectivity through
 * NetworkUtils and closes the screen only when a connection is found, otherwise it shows a toast.
 */
package com.example.boringproject.ui.no_internet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.boringproject.databinding.ActivityNoInternetBinding
import com.example.boringproject.utils.DisplayUtils
import com.example.boringproject.utils.NetworkUtils

class NoInternetActivity : AppCompatActivity() {
    lateinit var binding: ActivityNoInternetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoInternetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.button.setOnClickListener {
            if (NetworkUtils.isInternetAvailable(this.applicationContext)) {
                // Finishing returns to the activity underneath, which is expected to carry on now
                // that the network is back.
                finish()
            } else {
                DisplayUtils.showToast(this.applicationContext, "No Internet !!!")
            }
        }
    }
}
