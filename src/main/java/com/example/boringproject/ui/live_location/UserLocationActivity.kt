/*
 * Shows a user's latest reported location on a map, with GPS state, battery level and the last
 * update time on the marker. onCreate builds the repository and ViewModel, starts the map load and
 * requests the location only when a non-empty user_id extra is present. The observer passes
 * successful results to setMap. The response and the map arrive independently, so setMap keeps the
 * data in pendingData while googleMap is unset, and onMapReady replays it.
 */
package com.example.boringproject.ui.live_location

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.model.LocationResponse
import com.example.boringproject.data.model.Result
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.utils.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class UserLocationActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mapView: MapView
    private lateinit var googleMap: GoogleMap
    /**
     * Holds a response that arrived before the map was ready; onMapReady clears it after drawing.
     */
    private var pendingData: LocationResponse? = null
    lateinit var viewModel: UserLocationViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_location)
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository((retrofitService))
        viewModel = ViewModelProvider(
            this,
            UserLocationViewModelFactory((mainRepository))
        ).get(UserLocationViewModel::class.java)

        mapView = findViewById(R.id.mapView)
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
        var id = ""

        if (intent != null) {
            id = intent.getStringExtra("user_id") ?: ""
        }

        // With an empty id no request is made, so the map shows no marker.
        if (id.length > 0) {
            viewModel.getUserLocation(id)
        }
        setObserver()

    }

    private fun setObserver() {
        // Loading and error states change nothing on screen.
        viewModel.result.observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    setMap((it.data))
                }
                else -> {
                }
            }
        })
    }

    private fun setMap(data: LocationResponse?) {
        if (!::googleMap.isInitialized) {
            pendingData = data
            return
        }
        // Null data or a response whose success flag is false draws nothing.
        if (data != null && data.success) {
            val x: Result = data.result[0]
            val lat: Double = x.lat.toDouble()
            val lng: Double = x.lng.toDouble()
            // For example, gps 1 and bat 80 give the title GPS-1, Battery-80%.
            var markerOptions = MarkerOptions().position(LatLng(lat, lng))
                .title("GPS-" + x.gps + ", Battery-" + x.bat + "%").snippet("Last update: " + x.time)
            val mapMarker: Marker? = googleMap.addMarker(markerOptions)
            val zoomLevel = 12.0f
            // If addMarker returns null, the camera is left where it is.
            if (mapMarker != null) {
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(mapMarker.getPosition(), zoomLevel)
                )
            }
        }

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
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onMapReady(map: GoogleMap) {
        // setMap uses googleMap, which is assigned only here, so a success that arrived earlier
        // is held and shown now.
        googleMap = map
        googleMap.uiSettings.isZoomControlsEnabled = true
        val pending = pendingData
        // Clearing pendingData before the call means the held data is drawn a single time.
        pendingData = null
        if (pending != null) {
            setMap(pending)
        }
    }
}
