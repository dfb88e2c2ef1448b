/*
 * Drives the offline order flow through Robolectric, starting on the selection screen. It opens
 * the offline order list, confirms the distributor dialog, and fills the add form, which keeps the
 * order in the local SQLite helper. Back on the list, the sync menu action sends the stored orders
 * to the backend. The test then checks three things: the local table is empty, exactly one new
 * orders row carries the expected customer, user, distributor and offline values, and the last
 * order line matches the first saved product.
 */
package com.example.boringproject.offline

import android.widget.Button
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.data.sqlite.OrderDbHelper
import com.example.boringproject.ui.offline_mode.OfflineAddOrder
import com.example.boringproject.ui.offline_mode.OfflineOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OfflineOrderTest {
    @Test
    fun offlineOrder_savedListedThenSyncedAsOneListAndCleared() {
        val selection = Steps.openSelection()
        selection.binding.tvNewOrder.performClick()
        val screen = Steps.awaitNext<OfflineOrderActivity>(selection)
        screen.get().binding.fabAddOfflineOrder.performClick()
        Steps.idle()
        // Confirming the distributor dialog is what starts the add form, which receives the chosen
        // distributor as the dist_id extra asserted next.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_submit_dist).performClick()
        val add = Steps.awaitNext<OfflineAddOrder>(screen.get()).get()
        assertEquals("101", add.intent.getStringExtra("dist_id"))
        add.binding.run {
            Steps.choose(actShops, "Shree")
            Steps.choose(actProducts, "DAP")
            edtQty.setText("3")
            btnPlaceOrder.performClick()
        }
        // This first save is the only one that succeeds, so it alone reaches the list and the sync
        // below.
        assertEquals("Order saved to local db!", TestServer.lastToast())
        // The saved product is not reused for a quantity typed alone, and a quantity too long for a number is refused.
        add.binding.run {
            edtQty.setText("2")
            btnPlaceOrder.performClick()
            assertEquals("Please fill all details !!!", TestServer.lastToast())
            Steps.choose(actProducts, "Urea")
            edtQty.setText("99999999999")
            btnPlaceOrder.performClick()
            assertEquals("Please fill all details !!!", TestServer.lastToast())
        }

        // Both refused attempts leave nothing behind, so the list still shows exactly one stored
        // order.
        val list = Steps.back(add, screen)
        assertEquals(1, list.binding.rvAllOrders.adapter!!.itemCount)

        // The count is taken first so that drop(before) isolates the rows the sync adds, whatever
        // rows the backend already held.
        val before = Backend.rows("orders").size
        Steps.idle()
        list.binding.tbAllOrders.menu.performIdentifierAction(R.id.sync, 0)
        // The list screen finishes once the sync completes, so waiting on isFinishing holds the
        // checks until the upload is done.
        TestServer.waitUntil { list.isFinishing }
        assertEquals(0, OrderDbHelper(list).allOrders.size)
        val order = Backend.rows("orders").drop(before).single()
        assertEquals(listOf("4", "3", "101", "1"), listOf(order["cust_id"], order["user_id"], order["dist_id"], order["offline"]))
        val line = Backend.rows("order_lines").last()
        // These values come from the first save: "DAP" stored as product_id "2", quantity "3",
        // category "R".
        assertEquals(listOf("2", "3", "R"), listOf(line["product_id"], line["qty"], line["category"]))
    }
}
