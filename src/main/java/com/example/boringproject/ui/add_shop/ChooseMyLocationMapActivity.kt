/*
 * Hosts a MapView and keeps its lifecycle in step with the activity, then hands a picked point
 * back to the caller. onCreate starts the map through getMapAsync. onMapReady stores the map,
 * sends taps to markPoint and may move the camera to the last known fix. markPoint keeps the
 * choice and the single marker together, and the button reads that choice or, failing it, the
 * camera target.
 */
package com.example.boringproject.ui.add_shop

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.boringproject.R
import com.example.boringproject.databinding.ActivityChooseMyLocationMapBinding
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Lets the user pick a point: a tap on the map marks it, otherwise the map's centre is taken. The
 * point goes back as RESULT_OK with the Double extras "Lat" and "Lon".
 */
class ChooseMyLocationMapActivity : AppCompatActivity(), OnMapReadyCallback {

    lateinit var binding: ActivityChooseMyLocationMapBinding
    private lateinit var mapView: MapView
    /**
     * Stays null until onMapReady runs, so every use goes through a safe call and does nothing
     * before the map exists.
     */
    private var googleMap: GoogleMap? = null
    /**
     * At most one marker is shown, because markPoint removes the previous one before it adds
     * another.
     */
    private var marker: Marker? = null
    /**
     * Set only by markPoint; once set, the button returns it and the last-location camera move is
     * skipped.
     */
    private var chosen: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseMyLocationMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mapView = findViewById(R.id.mapView)
        // MapView must get its own onCreate with the saved state before getMapAsync, and the
        // overrides below pass on the later lifecycle events.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)

        binding.btnChooseMyLocation.setOnClickListener {
            // A tapped point wins over the camera centre; with no map yet there is nothing to pick.
            val point = chosen ?: googleMap?.cameraPosition?.target
            if (point == null) {
                Toast.makeText(applicationContext, "Map not ready", Toast.LENGTH_SHORT).show()
            } else {
                // The extras are Doubles, so the caller has to read them with getDoubleExtra under
                // the same keys.
                val data = Intent()
                data.putExtra("Lat", point.latitude)
                data.putExtra("Lon", point.longitude)
                // setResult comes before finish so the result is delivered with the closing
                // activity.
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings.isZoomControlsEnabled = true
        // Each tap replaces the previous choice, so only the last tapped point is returned.
        map.setOnMapClickListener { latLng -> markPoint(latLng) }
        // Starts from the device's last known fix when location access is granted and one exists.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener { location ->
                    if (location != null && chosen == null) {
                        // The chosen check runs when the fix arrives, so a point tapped while the
                        // lookup was pending is not scrolled away.
                        googleMap?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f)
                        )
                    }
                }
        }
    }

    private fun markPoint(latLng: LatLng) {
        // Stored first, so the choice is kept even while googleMap is null and no marker can be
        // drawn.
        chosen = latLng
        marker?.remove()
        marker = googleMap?.addMarker(MarkerOptions().position(latLng).title("Selected location"))
        // Uses zoom 15, the same as the last-location move, so after a tap the camera target
        // equals chosen.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the MapView has released its map and must not be used again.
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }
}
