/*
 * Checks when offline features refuse to work. The offline nav item is tried before day-in and
 * after day-out. The offline shop form is submitted until shop, visit and order details are each
 * reported missing. The sync menus are tried with nothing saved and with no network. Each case is
 * judged by the toast it raises, and by no activity being started or no shop being stored.
 */
package com.example.boringproject.offline

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Button
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.data.sqlite.OfflineShopDb
import com.example.boringproject.ui.offline_mode.AddActivity
import com.example.boringproject.ui.offline_mode.OfflineAddShopActivity
import com.example.boringproject.ui.offline_mode.OfflineOrderActivity
import com.example.boringproject.ui.offline_mode.OfflineVisitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class OfflineModeTest {
    @Test
    fun navOffline_beforeDayInAndAfterDayOut_onlyToasts() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        var dash = Steps.openDashboard()
        Steps.nav(dash, R.id.nav_offline)
        Steps.idle()
        // Before any attendance is marked, the offline entry only shows the mark-attendance toast.
        assertEquals(dash.getString(R.string.please_mark_attendance), TestServer.lastToast())

        // Marking in and then out completes the day, and a fresh dashboard is opened after that.
        Steps.mark("in")
        Steps.mark("out")
        dash = Steps.openDashboard()
        // The nav tap is repeated inside the wait until the day-complete toast appears. An early
        // tap made before the dashboard has its attendance state therefore does not fail the test.
        TestServer.waitUntil { Steps.nav(dash, R.id.nav_offline); TestServer.lastToast() == dash.getString(R.string.day_is_complete) }
        assertNull(shadowOf(dash).peekNextStartedActivity()?.component)
    }

    @Test
    fun offlineShop_refusedUntilShopVisitOrOrderDetailsAreFilled() {
        val selection = Steps.openSelection()
        selection.binding.tvNewShop.performClick()
        val list = Steps.awaitNext<OfflineAddShopActivity>(selection).get()
        list.binding.fabAddOfflineShop.performClick()
        val add = Steps.awaitNext<AddActivity>(list).get()
        add.binding.run {
            // Each refused submit names the next missing group: all shop details, then visit
            // details, then order details.
            btnShopSubmit.performClick()
            assertEquals("Please fill all details!", TestServer.lastToast())
            edtShop.setText("New Kisan Store"); edtOwner.setText("Mohan Lal"); edtMobile.setText("9400000001")
            btnShopSubmit.performClick()
            assertEquals("Please fill visit details!", TestServer.lastToast())
            // Turning the switch on raises a dialog, which is submitted through btn_submit_dist
            // before the quantity is typed.
            switchVisitOrder.isChecked = true
            Steps.idle()
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_submit_dist).performClick()
            edtQty.setText("5")
            btnShopSubmit.performClick()
            assertEquals("Please fill order details!", TestServer.lastToast())
        }
        // The refused submits leave the offline shop store empty.
        assertEquals(0, OfflineShopDb(add).allShops.size)
    }

    @Test
    fun sync_refusedWithNothingSavedOrNoConnection() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        val visits = Robolectric.buildActivity(OfflineVisitActivity::class.java).setup().get()
        val orders = Robolectric.buildActivity(OfflineOrderActivity::class.java).setup().get()
        Steps.idle()
        val sync = { visits.binding.tbAllVisits.menu.performIdentifierAction(R.id.sync, 0) }
        val syncOrders = { orders.binding.tbAllOrders.menu.performIdentifierAction(R.id.sync, 0) }
        // With nothing saved offline, both sync menus report nothing to update while the network
        // is up.
        sync()
        assertEquals("Nothing to update. !!!", TestServer.lastToast())
        syncOrders()
        assertEquals("Nothing to update. !!!", TestServer.lastToast())

        val cm = visits.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Empty capabilities on the active network make it count as having no internet. After
        // that, the no-connection toast takes the place of the nothing-to-update one, so
        // connectivity is checked before the saved records.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        sync()
        assertEquals("No internet connection. !!!", TestServer.lastToast())
        syncOrders()
        assertEquals("No internet connection. !!!", TestServer.lastToast())
    }
}
