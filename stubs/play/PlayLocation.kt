// Stand-in for a Google Play service under Robolectric, not part of the app: the fused location
// provider and the location settings check, which Play services would give on a phone. Fixes come
// from Android's LocationManager, which a run sets through Robolectric's ShadowLocationManager
// (setLastKnownLocation for a known fix, simulateLocation for a new one).
package play

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** Hands out the stand-in clients below in place of Play services' own. */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FakeFusedLocationClient(context)

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = FakeFusedLocationClient(activity)

        @JvmStatic @Implementation
        fun getSettingsClient(context: Context): SettingsClient = FakeSettingsClient(context)

        @JvmStatic @Implementation
        fun getSettingsClient(activity: Activity): SettingsClient = FakeSettingsClient(activity)
    }
}

/**
 * State that lasts as long as the app's process: a new Application (each test gets one, while the
 * Robolectric sandbox and its static fields live on) starts it afresh.
 */
internal class PerApp<T>(private val create: () -> T) {
    private var app: Any? = null
    private var value: T? = null

    @Synchronized fun get(): T {
        val now = RuntimeEnvironment.getApplication()
        if (now !== app) { app = now; value = create() }
        @Suppress("UNCHECKED_CAST") return value as T
    }
}

/** Members the app does not call are left to a proxy that says so when called. */
internal inline fun <reified T> notStoodIn(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException("play stand-in: ${T::class.java.simpleName}.${method.name} is not stood in")
    } as T

/**
 * The fused provider: its last location is the newest last known fix of the GPS, network and fused
 * providers; its updates are every fix LocationManager reports afterwards (all of which pass the
 * passive provider), led by the last known fix, if any, as a phone delivers a fresh fix soon after
 * the request.
 */
class FakeFusedLocationClient(context: Context) : FusedLocationProviderClient by notStoodIn() {
    companion object {
        /** Callbacks with live updates, across client objects, as Play services keeps them. */
        private val live = PerApp { mutableMapOf<LocationCallback, LocationListener>() }
        private val updates get() = live.get()
    }

    private val app = context.applicationContext
    private val manager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun <T> permitted(then: () -> Task<T>): Task<T> =
        if (listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) then()
        else Tasks.forException(SecurityException(
            "Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations."))

    private fun lastKnown(): Location? =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER)
            .mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }

    override fun getLastLocation(): Task<Location?> = permitted { Tasks.forResult(lastKnown()) }

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> =
        permitted {
            removeUpdates(callback)
            val target = looper ?: Looper.myLooper() ?: error("requestLocationUpdates needs a looper on this thread")
            val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, listener, target)
            updates[callback] = listener
            lastKnown()?.let { fix -> Handler(target).post { if (updates[callback] === listener) listener.onLocationChanged(fix) } }
            Tasks.forResult(null)
        }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        removeUpdates(callback)
        return Tasks.forResult(null)
    }

    private fun removeUpdates(callback: LocationCallback) {
        updates.remove(callback)?.let { manager.removeUpdates(it) }
    }
}

/** Location settings are satisfied when location is on with GPS or network; otherwise the user is asked. */
class FakeSettingsClient(context: Context) : SettingsClient by notStoodIn() {
    private val app = context.applicationContext

    override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = manager.allProviders
        val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (manager.isLocationEnabled && (gps || network)) {
            val states = LocationSettingsStates(gps, network, false,
                LocationManager.GPS_PROVIDER in providers, LocationManager.NETWORK_PROVIDER in providers, false)
            return Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, states)))
        }
        val turnOn = PendingIntent.getActivity(app, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
        return Tasks.forException(ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", turnOn)))
    }
}
