package com.example.boringproject.farmer

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.TestServer
import com.example.boringproject.ui.add_shop.ChooseMyLocationMapActivity
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.farmer.FarmerActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import play.FakeMaps
import play.ShadowPlayGeocoder
import java.util.Locale

/** What the user does on the way to these screens, shared by the tests of this package. */
object Steps {
    /** The stand-in runs, [level] user [id] is logged in and the phone is online. */
    fun start(id: String, level: String, name: String) {
        TestServer.start()
        TestServer.logIn(id, level, name)
        val cm = TestServer.context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** The dashboard after the user's daily update has filled the local tables. */
    fun dashboard(): DashboardActivity {
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_daily_update, 0)
        TestServer.waitUntil { TestServer.lastToast() == "Update successful!" }
        return home
    }

    /** Taps a dashboard tile and opens the screen it starts. */
    inline fun <reified T : Activity> tile(home: Activity, id: Int): ActivityController<T> {
        home.findViewById<View>(id).performClick()
        return next(home)
    }

    inline fun <reified T : Activity> next(from: Activity): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup()
    }

    /**
     * Opens the current-route dialog and submits the first area and route it shows (setting a
     * spinner here would make Robolectric hand the route listener the dialog's -1 position).
     */
    fun pickRoute(routeLabel: View) {
        routeLabel.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        TestServer.waitUntil { dialog.findViewById<Spinner>(R.id.spinner_route).selectedItem != null }
        TestServer.waitUntil { true }
        dialog.findViewById<View>(R.id.btn_submit).performClick()
    }

    /** The farmers screen, opened from the dashboard, on the first route of the first area. */
    fun farmers(): ActivityController<FarmerActivity> {
        val screen = tile<FarmerActivity>(dashboard(), R.id.shopMenu)
        pickRoute(screen.get().binding.tvCurrentRoute)
        TestServer.waitUntil { screen.get().binding.rvShop.adapter != null }
        return screen
    }

    /** The screen's layout root, for a screen that keeps its binding private (XBinding.bind(root(a))). */
    fun root(a: Activity): View = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** The row at [i], laid out. */
    fun row(rv: RecyclerView, i: Int): View {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Taps [button], taps [point] on the map screen and chooses it; its result goes back to [form].
     * The Geocoder finds [line] (Pune, 411028). Robolectric does not list a map started with
     * startActivityIfNeeded, so that result is handed back under its [requestCode].
     */
    fun chooseLocation(form: Activity, button: View, point: LatLng, line: String, requestCode: Int? = null) {
        ShadowPlayGeocoder.setFromLocation(listOf(Address(Locale.US).apply {
            setAddressLine(0, line); locality = "Pune"; postalCode = "411028"
        }))
        button.performClick()
        val started = if (requestCode == null) shadowOf(form).nextStartedActivity else Intent(form, ChooseMyLocationMapActivity::class.java)
        assertEquals(ChooseMyLocationMapActivity::class.java.name, started.component?.className)
        val map = Robolectric.buildActivity(ChooseMyLocationMapActivity::class.java, started).setup().get()
        TestServer.waitUntil { true }
        FakeMaps.last!!.tap(point)
        map.binding.btnChooseMyLocation.performClick()
        if (requestCode == null) shadowOf(form).receiveResult(started, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        else shadowOf(form).callOnActivityResult(requestCode, shadowOf(map).resultCode, shadowOf(map).resultIntent)
    }
}
