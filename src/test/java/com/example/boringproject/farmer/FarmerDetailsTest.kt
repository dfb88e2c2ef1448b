/*
 * Robolectric tests that go from the farmers list into one customer's details screen and out to
 * its call, map and edit actions. Each result is checked against the test backend's stored rows.
 * The first test opens the first list row, a dealer. The second test reaches a farmer's details
 * through Steps.farmerDetails. Edits are confirmed by reading the customers table once the edit
 * activity is finishing, so the save must have reached the backend by then.
 */
package com.example.boringproject.farmer

import android.Manifest
import android.content.Intent
import android.location.Address
import backend.Backend
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.edit_farmer.EditFarmerActivity
import com.example.boringproject.ui.farmer_detail.FarmerDetailsActivity
import com.example.boringproject.ui.shop_detail.ShopLocationActivity
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import play.CameraMove
import play.FakeMaps
import play.ShadowPlayGeocoder
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FarmerDetailsTest {
    @Before
    fun setUp() = Steps.start("4", "5", "Farah Ansari")

    @Test
    fun dealerRow_callsShowsMapAndEditsKeepingKeeperMobile() {
        // Granted before the call icon is tapped, since an ACTION_CALL intent needs the CALL_PHONE
        // permission.
        Steps.grant(Manifest.permission.CALL_PHONE)
        // Stubbed before any screen opens, so every geocoder lookup made by the screens below gets
        // this single address line back.
        ShadowPlayGeocoder.setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, "Main Bazaar, Hadapsar, Pune") }))
        val list = Steps.farmers().get()
        Steps.row(list.binding.rvShop, 0).performClick()
        val details = Steps.next<FarmerDetailsActivity>(list).get()
        assertEquals("Patil Krishi Kendra (9200000001)", details.binding.tvShopName.text.toString())
        assertEquals("Main Bazaar, Hadapsar", details.binding.tvShopDetails.text.toString())

        details.binding.ivCallShop.performClick()
        val call = shadowOf(details).nextStartedActivity
        // The dialled number is the dealer's main mobile shown in the title, not the keeper mobile
        // loaded into the edit form later.
        assertEquals(listOf(Intent.ACTION_CALL, "tel:9200000001"), listOf(call.action, call.dataString))

        details.binding.ivShowMap.performClick()
        Steps.next<ShopLocationActivity>(details)
        // The map fills in asynchronously, so the test waits until exactly one marker exists
        // before reading its position.
        TestServer.waitUntil { FakeMaps.last?.markers?.size == 1 }
        val shop = LatLng(18.5089, 73.9260)
        assertEquals(shop, FakeMaps.last!!.markers[0].position)
        // Only the last camera move is compared, so earlier moves made before centring on the shop
        // at zoom 12 do not matter.
        assertEquals(CameraMove.ToPoint(shop, 12f), FakeMaps.last!!.cameraMoves.last())

        details.binding.ivEditShop.performClick()
        val edit = Steps.next<EditFarmerActivity>(details).get()
        val e = edit.binding
        // The shop name is taken as the sign that the record has loaded before the other form
        // fields are read.
        TestServer.waitUntil { e.etDealerShopName.text.toString() == "Patil Krishi Kendra" }
        assertEquals("Edit Dealer", e.tbFarmer.title)
        assertEquals(listOf("9200000011", "patil@example.com", "411028", true),
            listOf(e.etKeeperMobile.text.toString(), e.etDealerEmail.text.toString(), e.etDealerZip.text.toString(), e.rbYes.isChecked))
        // Only the owner name changes; the row check below shows that the keeper mobile, main
        // mobile, address and type were sent back unchanged.
        e.etDealerName.setText("Ramesh B. Patil")
        e.btnAddDoctor.performClick()
        TestServer.waitUntil { edit.isFinishing }
        assertEquals("Successfully Updated", TestServer.lastToast())
        val row = Backend.rows("customers").first { it["id"] == "1" }
        assertEquals(listOf("Ramesh B. Patil", "9200000011", "9200000001", "Main Bazaar, Hadapsar, Pune", "dealer"),
            listOf("name", "mobile_second", "mobile", "address", "type").map { row[it] })
    }

    @Test
    fun farmerEdit_keepsTheRecordsStateWhenTheSpinnerIsNotTouched() {
        // Stores state "2" for customer 2 in the backend before any screen opens, so a kept state
        // can be told apart from whatever the untouched spinner would send.
        Steps.post("edit_store.php", "custid" to "2", "type" to "1", "state" to "2")
        Steps.dashboard()
        val details = Steps.farmerDetails(dealer = false)
        details.binding.ivEditShop.performClick()
        val edit = Steps.next<EditFarmerActivity>(details).get()
        val e = edit.binding
        TestServer.waitUntil { e.etFarmerName.text.toString() == "Govind Rao" }
        // Only info and note are filled; the state spinner is never touched before saving.
        e.etInfo.setText("Drip irrigation")
        e.etNote.setText("Calls after six")
        e.btnAddDoctor.performClick()
        TestServer.waitUntil { edit.isFinishing }
        assertEquals("2", Backend.rows("customers").first { it["id"] == "2" }["state"])
    }
}
