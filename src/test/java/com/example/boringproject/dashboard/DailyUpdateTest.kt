/*
 * Covers the dashboard's daily update and its location reporting. The first test shows the shop
 * and tour tiles refusing to open until a daily update is made on the current day, the update
 * refusing to start without a network, and a successful update filling the local SQLite tables
 * from the server. The other two tests feed fake GPS fixes into the shadow LocationManager and
 * read the backend's locations table. The last test checks that answering the permission prompt
 * does not make a single fix be sent twice. setUp gives each test a fresh server and the same
 * logged-in user.
 */
package com.example.boringproject.dashboard

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.CustomerDbHelper
import com.example.boringproject.data.sqlite.DistributorDbHelper
import com.example.boringproject.data.sqlite.ProductDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.data.sqlite.StateDbHelper
import com.example.boringproject.data.sqlite.UserDbHelper
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.dashboard.DashboardViewModel
import com.example.boringproject.ui.farmer.FarmerActivity
import com.example.boringproject.ui.viewdistributer.ViewDistributorActivity
import com.example.boringproject.utils.SharedPrefManager
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyUpdateTest {
    private val app get() = TestServer.context

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
    }

    /**
     * Shop and tour are clicked as views, and other ids go through Steps.nav. After Steps.idle it
     * returns the class name of the activity that was started, or null when none was.
     */
    private fun DashboardActivity.tap(id: Int): String? {
        if (id == R.id.shopMenu || id == R.id.tourMenu) findViewById<android.view.View>(id).performClick()
        else Steps.nav(this, id)
        Steps.idle()
        // nextStartedActivity removes the intent it returns, so each tap sees only the start it
        // caused.
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    @Test
    fun dailyUpdate_fillsLocalTablesAndOpensShopAndTourTiles() {
        val dashboard = Steps.openDashboard(granted = true)
        // An update saved on another day does not count.
        SharedPrefManager.getInstance(app).saveDailyUpdateStatus("01-01-2020", "updated")
        // A null result means the tile started nothing.
        assertNull(dashboard.tap(R.id.shopMenu))
        assertEquals(app.getString(R.string.please_daily_update), TestServer.lastToast())
        assertNull(dashboard.tap(R.id.tourMenu))
        assertEquals(app.getString(R.string.please_daily_update), TestServer.lastToast())

        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // With the default network inactive, the update only shows the no-internet toast; the
        // network is switched back on before the real attempt.
        connectivity.setDefaultNetworkActive(false)
        dashboard.tap(R.id.nav_daily_update)
        assertEquals(app.getString(R.string.no_internet_connection), TestServer.lastToast())
        connectivity.setDefaultNetworkActive(true)

        dashboard.tap(R.id.nav_daily_update)
        // The table counts are checked only after the status reads "updated", that is, after the
        // download has finished.
        TestServer.waitUntil { SharedPrefManager.getInstance(app).dailyStatus == "updated" }
        // The expected counts, in order: 2 areas, 3 routes, 2 states, 1 user, 2 distributors, 6
        // customers and 3 products, as served by the test backend.
        assertEquals(listOf(2, 3, 2, 1, 2, 6, 3), listOf(AreaDbHelper(app).count, RouteDbHelper(app).count,
            StateDbHelper(app).count, UserDbHelper(app).allUsers.size, DistributorDbHelper(app).allDistributors.size,
            CustomerDbHelper(app).allCustomers.size, ProductDbHelper(app).allProducts.size))
        assertEquals(FarmerActivity::class.java.name, dashboard.tap(R.id.shopMenu))
        assertEquals(ViewDistributorActivity::class.java.name, dashboard.tap(R.id.tourMenu))
    }

    @Test
    fun locationUpdates_sendFixBatteryAndGpsToServer() {
        // The capacity of 80 set here comes back as the row's battery "80".
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        val locations = Steps.gps()
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Steps.openDashboard(granted = true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85 })
        TestServer.waitUntil { Backend.rows("locations").isNotEmpty() }
        // last() takes the newest row, the one from the simulated fix.
        val row = Backend.rows("locations").last()
        assertEquals(listOf("3", "18.52", "73.85", "80", "1"),
            listOf(row["user_id"], row["lat"], row["lng"], row["battery"], row["gps"]))
    }

    @Test
    fun locationUpdates_afterThePermissionPrompt_sendEachFixOnce() {
        Steps.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = Steps.gps()
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val dashboard = Steps.openDashboard()
        // Camera and calls are missing, so the prompt comes up; the user allows them.
        val asked = shadowOf(dashboard).lastRequestedPermission
        Steps.grantDashboardPermissions()
        // Calls the callback directly with every entry granted, standing in for the user's answer.
        dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85 })
        // Every send the fix started has had its answer.
        val sends = ViewModelProvider(dashboard)[DashboardViewModel::class.java].viewModelScope.coroutineContext.job
        // Waiting for no children means every send started by the fix has finished, so a second
        // send would already be in the table.
        TestServer.waitUntil { Backend.rows("locations").isNotEmpty() && sends.children.none() }
        // A count of 2 here would mean the one fix was sent twice.
        assertEquals(1, Backend.rows("locations").count { it["lat"] == "18.52" })
    }
}
