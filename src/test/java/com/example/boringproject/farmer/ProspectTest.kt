/*
 * Tests the prospects list: loading, search, the details dialog, adding a new prospect past its
 * required-field checks, and converting prospects into a distributor and a dealer. Tapping a row
 * opens a dialog. Its positive button shows the details, and its negative button opens a
 * conversion form prefilled from the prospect. A conversion is refused while the mobile matches an
 * existing distributor or dealer. It goes through with the prospect's own mobile, and then that
 * prospect is marked converted and drops out of the list. While a form is open the list is paused
 * and stopped, and it is restarted afterwards to reload.
 */
package com.example.boringproject.farmer

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.databinding.ActivityAddDistributorBinding
import com.example.boringproject.databinding.ActivityAddProbBinding
import com.example.boringproject.databinding.ActivityViewProbBinding
import com.example.boringproject.ui.add_distributor.AddDistributorActivity
import com.example.boringproject.ui.add_farmer.AddDoctorActivity
import com.example.boringproject.ui.probs.add_prob.AddProbActivity
import com.example.boringproject.ui.probs.view_prob.ViewProbActivity
import com.example.boringproject.utils.SharedPrefManager
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProspectTest {
    @Before
    fun setUp() = Steps.start("3", "4", "Sameer Oak")

    /**
     * Reads the customer-name text of each row in list order, used to compare whole lists at once.
     */
    private fun shops(b: ActivityViewProbBinding) = Steps.texts(b.rvProb, R.id.tvCustName)

    /** Taps the prospect row and a button of the dialog it opens. */
    private fun tapRow(b: ActivityViewProbBinding, i: Int, button: Int): AlertDialog {
        Steps.row(b.rvProb, i).performClick()
        return Steps.clickDialog(button).also { TestServer.waitUntil { true } }
    }

    @Test
    fun prospects_listSearchDetails_andAddWithRequiredFields() {
        val list = Steps.tile<ViewProbActivity>(Steps.dashboard(), R.id.reportMenu)
        val b = ActivityViewProbBinding.bind(Steps.root(list.get()))
        TestServer.waitUntil { b.rvProb.adapter?.itemCount == 2 }
        assertEquals(listOf("Bharat Agro Traders", "Kisan Seva Kendra"), shops(b))
        val search = b.imgSearch.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // Upper-case "KISAN" still finds Kisan Seva Kendra, so the search ignores case.
        search.setText("KISAN")
        TestServer.waitUntil { b.rvProb.adapter?.itemCount == 1 }
        // A mobile number also matches: 9300000002 finds Bharat Agro Traders, whose details list
        // that mobile.
        search.setText("9300000002")
        TestServer.waitUntil { b.rvProb.adapter?.itemCount == 1 && shops(b) == listOf("Bharat Agro Traders") }
        val dialog = tapRow(b, 0, DialogInterface.BUTTON_POSITIVE)
        assertEquals("Name: Deepak Joshi\nMobile: 9300000002\nEmail: bharat@example.com\nAddress: Navsari Road" +
            "\nUser: Sneha Oza\nDate: 2025-01-16\nType: Distributor", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        b.fabAddProb.performClick()
        list.pause().stop()
        val add = Steps.next<AddProbActivity>(list.get()).get()
        val a = ActivityAddProbBinding.bind(Steps.root(add))
        // The type spinner holds two entries; index 1 is stored as type "2" in the new prospects
        // row.
        TestServer.waitUntil { a.spnType.adapter?.count == 2 }
        a.spnType.setSelection(1)
        // Each tap reports the next missing field before that field is filled, so the list order
        // has to match the form's check order of shop, owner and mobile.
        for ((field, text, toast) in listOf(Triple(a.etShopName, "Om Krishi Seva", "Enter Shop"),
                Triple(a.etOwnerName, "Vijay More", "Enter Owner"), Triple(a.etMobile, "9300000003", "Enter Mobile"))) {
            a.btnAddProb.performClick()
            assertEquals(toast, TestServer.lastToast())
            field.setText(text)
        }
        a.btnAddProb.performClick()
        // With shop, owner and mobile filled, a location is still required.
        assertEquals("Choose Location", TestServer.lastToast())
        // The chosen point's address label is what gets stored in the prospect's address column.
        Steps.chooseLocation(add, a.btnChooseLocation, LatLng(18.6, 74.0), "Shikrapur Chowk")
        a.btnAddProb.performClick()
        TestServer.waitUntil { add.isFinishing }
        assertEquals(listOf("Om Krishi Seva", "2", "3", "Shikrapur Chowk"),
            Backend.rows("prospects").last().let { p -> listOf("shop", "type", "user", "address").map { p[it] } })
        list.restart().resume()
        TestServer.waitUntil { b.rvProb.adapter?.itemCount == 3 }
        // After the reload, the new prospect is the first of three rows.
        assertEquals("Om Krishi Seva", shops(b)[0])
    }

    @Test
    fun convertToCustomer_opensPrefilledForm_andConvertedProspectLeavesList() {
        // Stores a route in preferences before the list opens, so the conversion forms below run
        // with it in place.
        SharedPrefManager.getInstance(TestServer.context).saveRoute("1", "Pune District", "1", "Market Road", "", "0", "0")
        val list = Steps.tile<ViewProbActivity>(Steps.dashboard(), R.id.reportMenu)
        val b = ActivityViewProbBinding.bind(Steps.root(list.get()))
        TestServer.waitUntil { b.rvProb.adapter?.itemCount == 2 }

        // The negative button on row 0, Bharat Agro Traders, opens the distributor form filled
        // from that prospect.
        tapRow(b, 0, DialogInterface.BUTTON_NEGATIVE)
        list.pause().stop()
        val dist = Steps.next<AddDistributorActivity>(list.get()).get()
        val d = ActivityAddDistributorBinding.bind(Steps.root(dist))
        assertEquals(listOf("Bharat Agro Traders", "Deepak Joshi", "9300000002", "bharat@example.com"),
            listOf(d.etDistributorName, d.etOwnerName, d.etMobile, d.etEmail).map { it.text.toString() })
        Steps.chooseLocation(dist, d.btnChooseLocation, LatLng(20.95, 72.93), "Navsari Road")
        // Uses a mobile that the backend already holds for a distributor, so the save is refused.
        d.etMobile.setText("9100000101")
        d.btnAddDistributor.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Distributor already present with this mobile number" }
        // A refused save leaves the prospect open and the form still usable. Note that this
        // prospect is at index 1 in the backend table although it was row 0 in the list.
        assertEquals(listOf("open", View.VISIBLE), listOf(Backend.rows("prospects")[1]["status"], d.btnAddDistributor.visibility))
        d.etMobile.setText("9300000002")
        d.btnAddDistributor.performClick()
        // Going back to the prospect's own mobile lets the save through, and the test waits for
        // both the finish and the status change.
        TestServer.waitUntil { dist.isFinishing && Backend.rows("prospects")[1]["status"] == "converted" }
        assertEquals("Deepak Joshi", Backend.rows("distributors").last()["owner"])
        list.restart().resume()
        TestServer.waitUntil { b.rvProb.adapter?.itemCount == 1 }
        assertEquals(listOf("Kisan Seva Kendra"), shops(b))

        // Only Kisan Seva Kendra is left at row 0, and its negative button opens the dealer form.
        tapRow(b, 0, DialogInterface.BUTTON_NEGATIVE)
        list.pause().stop()
        val dealer = Steps.next<AddDoctorActivity>(list.get()).get()
        val f = dealer.binding
        assertEquals(listOf("Kisan Seva Kendra", "Anil Pawar", "9300000001"),
            listOf(f.etDealerShopName, f.etDealerName, f.etDealerMobile).map { it.editText!!.text.toString() })
        // The keeper name is not part of the prefilled fields, so it is typed here.
        f.etKeeperName.editText!!.setText("Anil Pawar")
        Steps.chooseLocation(dealer, f.btnChooseLocation, LatLng(18.825, 74.37), "Shirur Road", 2)
        // An existing dealer's mobile must be refused in the same way the distributor's was.
        f.etDealerMobile.editText!!.setText("9200000001")
        f.btnAddDoctor.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Dealer already present with this mobile number" }
        assertEquals(listOf("open", View.VISIBLE), listOf(Backend.rows("prospects")[0]["status"], f.shopDetails.visibility))
        f.etDealerMobile.editText!!.setText("9300000001")
        f.btnAddDoctor.performClick()
        TestServer.waitUntil { dealer.isFinishing && Backend.rows("prospects")[0]["status"] == "converted" }
        assertEquals("Kisan Seva Kendra", Backend.rows("customers").last()["shop_name"])
        list.restart().resume()
        // With both prospects converted, the refreshed list shows its no-data view.
        TestServer.waitUntil { b.txtNoData.visibility == View.VISIBLE }
        assertTrue(Backend.rows("prospects").all { it["status"] == "converted" })
    }
}
