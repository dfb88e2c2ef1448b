/*
 * Covers the combined offline shop screen, where one form records either a visit or, with the
 * switch on, an order for a new shop. Both kinds of entry go into OfflineShopDb. Each submit
 * starts a fresh list activity, so the test keeps replacing its list reference with the newest
 * screen. Tapping a row's update button uploads that row and removes it, and the online repository
 * then confirms the uploaded order and visit. The second test taps two rows before the first
 * upload answers and checks that only the first shop is removed and sent.
 */
package com.example.boringproject.offline

import android.view.View
import android.widget.Button
import android.widget.TextView
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.OfflineShopDb
import com.example.boringproject.ui.offline_mode.AddActivity
import com.example.boringproject.ui.offline_mode.OfflineAddShopActivity
import com.example.boringproject.utils.SharedPrefManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OfflineShopTest {
    /**
     * Opening the form always goes through the list's fab, and the returned screen is the one
     * started from that list.
     */
    private fun openAdd(list: OfflineAddShopActivity): AddActivity {
        list.binding.fabAddOfflineShop.performClick()
        return Steps.awaitNext<AddActivity>(list).get()
    }

    @Test
    fun shopVisitAndOrder_savedListedThenEachUploadedAndRemoved() {
        val selection = Steps.openSelection()
        selection.binding.tvNewShop.performClick()
        var list = Steps.awaitNext<OfflineAddShopActivity>(selection).get()

        // A visit to a new shop.
        var add = openAdd(list)
        add.binding.run {
            edtShop.setText("New Kisan Store"); edtOwner.setText("Mohan Lal"); edtMobile.setText("9400000001")
            edtFeeback.setText("Wants a demo")
            // The next-visit date is set through the picker helper rather than typed.
            Steps.pickDate(edtNxtVisit)
            Steps.idle()
            btnShopSubmit.performClick()
        }
        assertEquals("Visit saved offline!", TestServer.lastToast())
        // Submitting starts a new list screen instead of returning to the old one, so the
        // reference moves to the newly started activity.
        list = Steps.awaitNext<OfflineAddShopActivity>(add).get()

        // An order for another new shop: distributor dialog, type, product, quantity.
        add = openAdd(list)
        add.binding.run {
            edtShop.setText("Ravi Agro"); edtOwner.setText("Ravi Kumar"); edtMobile.setText("9400000002")
            // Turning the switch on makes the form an order and shows the distributor dialog,
            // which must be confirmed before a product can be chosen.
            switchVisitOrder.isChecked = true
            Steps.idle()
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_submit_dist).performClick()
            Steps.idle()
            Steps.choose(actProducts, "Urea")
            edtQty.setText("5")
            btnShopSubmit.performClick()
        }
        assertEquals("Order saved offline!", TestServer.lastToast())
        list = Steps.awaitNext<OfflineAddShopActivity>(add).get()
        // Both the visit and the order are in the same local table, giving two entries.
        assertEquals(2, OfflineShopDb(list).allShops.size)

        // Each pass uploads the top row and reopens the list; left is the count expected
        // afterwards, first 1 and then 0.
        for (left in 1 downTo 0) {
            TestServer.waitUntil { list.binding.rvOfflineShops.findViewHolderForAdapterPosition(0) != null }
            val row = list.binding.rvOfflineShops.findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue(row.findViewById<TextView>(R.id.off_area).text.startsWith("Area: Pune District"))
            row.findViewById<TextView>(R.id.btn_update_shop).performClick()
            list = Steps.awaitNext<OfflineAddShopActivity>(list).get()
            assertEquals(left, list.binding.rvOfflineShops.adapter!!.itemCount)
        }
        // The final upload is the order, so its toast is the last one shown, and its orders row
        // carries distributor 101 from the dialog.
        assertEquals("Offline order saved", TestServer.lastToast())
        assertEquals("101", Backend.rows("orders").last()["dist_id"])
        // The online lists show what was uploaded.
        val online = MainRepository(RetrofitService.getInstance())
        runBlocking {
            assertEquals("RAVI AGRO", online.getOrders("3", "SO").body()!!.result.first().shopName)
            assertTrue(online.getVisits("3", "SO").body()!!.result.any { it.shopName == "NEW KISAN STORE" && it.comment == "Wants a demo" })
        }
    }

    @Test
    fun secondUploadTapBeforeFirstResult_removesOnlyTheUploadedShop() {
        // Here state is seeded directly: login, a saved distributor and two local shops with
        // matching fields except name and mobile.
        Steps.start("3", "4", "Sameer Oak")
        SharedPrefManager.getInstance(TestServer.context).saveDistributor("101", "Green Agro Distributors")
        val db = OfflineShopDb(TestServer.context)
        for ((shop, mobile) in listOf("First Agro" to "9400000011", "Second Agro" to "9400000012"))
            db.insertShop(shop, "Owner", mobile, "1", "1", "Pune District", "Market Road", "visit", "Call back", "1-2-2025", "", "", "")
        // setup() runs the activity through create, start and resume, so both local shops are
        // listed before the taps.
        val list = Robolectric.buildActivity(OfflineAddShopActivity::class.java).setup().get()
        val before = Backend.rows("visits").size
        // Both rows are tapped before the first upload's result comes back.
        for (i in 0..1) Steps.row(list.binding.rvOfflineShops, i).findViewById<View>(R.id.btn_update_shop).performClick()
        val next = Steps.awaitNext<OfflineAddShopActivity>(list).get()
        // Only "First Agro" is gone; the shop tapped while its upload was pending stays local, and
        // exactly one visit row reaches the backend.
        assertEquals(listOf("Second Agro"), OfflineShopDb(next).allShops.map { it.shop })
        assertEquals(before + 1, Backend.rows("visits").size)
    }
}
