/*
 * Acts as the launch screen: it checks Google Play for an immediate in-app update before sending
 * the user onward. When an immediate update is available, setupUpdate starts the update flow.
 * Otherwise, or on any failure, it calls checkLoginOrDashboard, which opens login or dashboard and
 * finishes this activity. onResume resumes an update already in progress. onActivityResult
 * continues onward after a successful update, or reruns setupUpdate after a cancel or failure.
 */
package com.example.boringproject.ui.splash_screen

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.example.boringproject.databinding.ActivityMainBinding
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.login.LoginActivity
import com.example.boringproject.utils.SharedPrefManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    var userId: String? = null

    lateinit var viewModel: MainViewModel

    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Marks results of the update flow in onActivityResult; results with any other request code
     * are ignored there.
     */
    private val REQUEST_CODE = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Force no dark theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupUpdate()

    }

    private fun setupUpdate(){
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)


        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                binding.tvUpdateStatus.setText("Update available")

                try {
                    // While the immediate flow runs, this activity stays open and the outcome
                    // arrives in onActivityResult under REQUEST_CODE.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQUEST_CODE)

                }catch (e: Exception){
                    e.printStackTrace()
                    // If starting the flow throws, the update is skipped so the user is not left
                    // on this screen.
                    checkLoginOrDashboard()
                }


            }else{
                binding.tvUpdateStatus.setText("No Update available")
                checkLoginOrDashboard()
            }
        }

        appUpdateInfoTask.addOnFailureListener {
            binding.tvUpdateStatus.setText(":*(")
            checkLoginOrDashboard()
        }
    }



    private fun checkLoginOrDashboard() {
        userId = SharedPrefManager.getInstance(applicationContext).userId
        // A null stored user id opens the login screen; any non-null id opens the dashboard.
        if (userId == null) {
            val intent = Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(applicationContext, DashboardActivity::class.java)
            startActivity(intent)
        }
        // Finishing removes the splash screen from the back stack so Back does not return here.
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first, which comes after onCreate has created
        // appUpdateManager.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQUEST_CODE)
            }
        }

    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    checkLoginOrDashboard()
                }
                RESULT_CANCELED -> {
                    // Cancelling or failing the update reruns the whole check, so the immediate
                    // update is offered again while it remains available.
                    appUpdateManager.appUpdateInfo.addOnSuccessListener {
                        setupUpdate()
                    }
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    appUpdateManager.appUpdateInfo.addOnSuccessListener {
                        setupUpdate()
                    }
                }
            }
        }
    }

}
