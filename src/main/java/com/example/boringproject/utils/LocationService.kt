package com.example.boringproject.utils

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.BatteryManager
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.ActivityCompat

import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Tracks the user between day in and day out. While the service runs, every fused location fix is
 * sent to saveBackgroundLoc.php with the stored user id, the battery level in percent and the GPS
 * state ("1" on, "0" off), the same values DashboardActivity's location callback reads.
 */
class LocationService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var repository: MainRepository
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation ?: return
            val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
            val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            scope.launch {
                try {
                    repository.sendLocation(
                        userId,
                        location.latitude.toString(),
                        location.longitude.toString(),
                        batteryLevel.toString(),
                        if (gpsStatus) "1" else "0"
                    )
                } catch (e: Exception) {
                    // A fix that cannot be sent is dropped; the next one is sent as usual.
                    Log.e("LocationService", "sendLocation failed: $e")
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Updates are requested once, when the service is created; starting it again changes nothing.
     * Without a location permission the service runs but sends nothing.
     */
    override fun onCreate() {
        super.onCreate()
        repository = MainRepository(RetrofitService.getInstance())
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The same request as DashboardActivity's: a balanced-power fix about every 3 seconds.
        val locRequest = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3000).build()
        fusedLocationClient.requestLocationUpdates(locRequest, locationCallback, Looper.getMainLooper())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Restarted by the system after being killed, until stopService is called on day out.
        return START_STICKY
    }

    override fun onDestroy() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        // Sends still in flight are cancelled.
        scope.cancel()
        super.onDestroy()
    }
}
