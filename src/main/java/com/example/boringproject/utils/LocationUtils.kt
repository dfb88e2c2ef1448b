package com.example.boringproject.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location

import com.google.android.gms.location.LocationServices

import java.io.IOException
import java.util.Locale

object LocationUtils {

    /**
     * Hands the fused provider's last known location to onResult on the main thread, or null when
     * there is none or the request fails. Callers hold the location permission.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(context: Context, onResult: (Location?) -> Unit) {
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location -> onResult(location) }
            .addOnFailureListener { onResult(null) }
    }

    /**
     * The first address line for the point, or "" when the geocoder finds none or cannot be
     * reached. This blocks while the geocoder looks the point up.
     */
    fun getAddressFromLocation(context: Context, latitude: Double, longitude: Double): String {
        return addressFromLocation(context, latitude, longitude)?.getAddressLine(0) ?: ""
    }

    /**
     * The geocoder's first address for the point, or null when there is none or the geocoder
     * cannot be reached. This blocks while the geocoder looks the point up.
     */
    fun addressFromLocation(context: Context, latitude: Double, longitude: Double): Address? {
        return try {
            @Suppress("DEPRECATION")
            Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            // Thrown when the geocoder service is unavailable, e.g. with no network.
            null
        }
    }
}
