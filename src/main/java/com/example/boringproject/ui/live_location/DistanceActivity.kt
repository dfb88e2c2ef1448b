/*
 * Shows two points taken from the launching intent on a map, marked SO and Customer and joined by
 * a red line, and then frames both. onCreate parses the four coordinate extras and starts the
 * asynchronous map load. onMapReady draws the markers and line and registers for the loaded
 * callback. onMapLoaded then moves the camera, because fitting to bounds needs the map to have
 * been laid out. The MapView calls in the lifecycle methods mirror the activity's own so the map
 * renders and releases resources with it.
 */
package com.example.boringproject.ui.live_location

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.boringproject.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class DistanceActivity : AppCompatActivity(), OnMapReadyCallback,
    GoogleMap.OnMapLoadedCallback {

    private lateinit var mapView: MapView
    private lateinit var googleMap: GoogleMap
    /**
     * Both points stay at the origin unless onCreate reads them from the intent.
     */
    private var location1 = LatLng(0.0, 0.0)
    private var location2 = LatLng(0.0, 0.0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
        if (intent != null) {
            // A missing extra becomes 0.0, so with no extras both points sit at (0.0, 0.0) and
            // onMapLoaded takes the fixed-view branch.
            val lat1 = intent.getStringExtra("lat1")?.toDouble() ?: 0.0
            val lat2 = intent.getStringExtra("lat2")?.toDouble() ?: 0.0
            val lng1 = intent.getStringExtra("lng1")?.toDouble() ?: 0.0
            val lng2 = intent.getStringExtra("lng2")?.toDouble() ?: 0.0
            location1 = LatLng(lat1, lng1)
            location2 = LatLng(lat2, lng2)
        }
        mapView = findViewById(R.id.mapView)
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap.addMarker(MarkerOptions().position(location1).title("SO"))
        googleMap.addMarker(MarkerOptions().position(location2).title("Customer"))
        googleMap.addPolyline(PolylineOptions().add(location1, location2).width(5f).color(Color.RED))
        googleMap.setOnMapLoadedCallback(this)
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

    override fun onMapLoaded() {
        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        builder.include(location1)
        builder.include(location2)
        val bounds: LatLngBounds = builder.build()
        // Degenerate bounds cannot be fitted, so fall back to a fixed view
        if ((bounds.southwest.latitude == bounds.northeast.latitude) || (bounds.southwest.longitude == bounds.northeast.longitude)) {
            val defaultLocation = LatLng(16.7, 70.8)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 10f))
        } else {
            // Padding is in pixels; points (10.0, 20.0) and (11.0, 21.0) give a one-degree box
            // fitted inside a 100-pixel margin.
            val padding = 100
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            googleMap.moveCamera(cu)
        }
    }
}
