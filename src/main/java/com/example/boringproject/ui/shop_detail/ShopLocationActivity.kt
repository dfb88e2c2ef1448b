package com.example.boringproject.ui.shop_detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.boringproject.databinding.ActivityShopLocationBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Shows one marker at the "shop_lat" and "shop_lng" extras; a missing extra reads as 0.0.
 */
class ShopLocationActivity : AppCompatActivity(), OnMapReadyCallback {

    lateinit var binding: ActivityShopLocationBinding
    private var location = LatLng(0.0, 0.0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            location = LatLng(
                intent.getDoubleExtra("shop_lat", 0.0),
                intent.getDoubleExtra("shop_lng", 0.0)
            )
        }
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        map.uiSettings.isZoomControlsEnabled = true
        map.addMarker(MarkerOptions().position(location).title("Shop"))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12.0f))
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }
}
