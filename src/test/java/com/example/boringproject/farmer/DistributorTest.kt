/*
 * Walks the distributor flow from the dashboard's tour tile. With no route chosen the list is
 * empty; picking a route stores area and route in SharedPrefManager and lists one distributor, and
 * the search box filters by name and by mobile number. The FAB opens the add screen, which refuses
 * missing details and then a missing location before saving a row. The list then shows two
 * entries, and the first one leads through the details screen to the same add screen in edit mode.
 * The list activity is paused and stopped before each child screen and restarted afterwards, as
 * the system would do.
 */
package com.example.boringproject.farmer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.databinding.ActivityAddDistributorBinding
import com.example.boringproject.databinding.ActivityViewDistributerBinding
import com.example.boringproject.ui.add_distributor.AddDistributorActivity
import com.example.boringproject.ui.farmer_detail.FarmerDetailsActivity
import com.example.boringproject.ui.viewdistributer.ViewDistributorActivity
import com.example.boringproject.utils.SharedPrefManager
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DistributorTest {
    @Before
    fun setUp() = Steps.start("3", "4", "Sameer Oak")

    @Test
    fun distributorsOnRoute_searchAddAndEdit() {
        val list = Steps.tile<ViewDistributorActivity>(Steps.dashboard(), R.id.tourMenu)
        // The views are bound from the activity's root, because the test holds the activity
        // controller.
        val b = ActivityViewDistributerBinding.bind(Steps.root(list.get()))
        TestServer.waitUntil { b.tvNoRecordFound.visibility == View.VISIBLE }
        Steps.pickRoute(b.tvCurrentRoute)
        TestServer.waitUntil { b.rvDistributor.adapter?.itemCount == 1 }
        // After the pick, both the area id and the route id are "1".
        assertEquals(listOf("1", "1"), SharedPrefManager.getInstance(list.get()).run { listOf(area, route) })
        assertEquals("Green Agro Distributors", Steps.row(b.rvDistributor, 0).findViewById<TextView>(R.id.tv_customer).text.toString())
        // search_src_text is the EditText inside the appcompat SearchView.
        val search = b.imgSearch.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // "coastal" matches nothing, while the mobile number brings the one distributor back, so
        // the search looks at the mobile number as well as the name.
        search.setText("coastal")
        TestServer.waitUntil { b.rvDistributor.adapter?.itemCount == 0 }
        search.setText("9100000101")
        TestServer.waitUntil { b.rvDistributor.adapter?.itemCount == 1 }

        b.fab.performClick()
        list.pause().stop()
        val add = Steps.next<AddDistributorActivity>(list.get()).get()
        val a = ActivityAddDistributorBinding.bind(Steps.root(add))
        // An empty form is refused at once, before any server call.
        a.btnAddDistributor.performClick()
        assertEquals("Enter All Details", TestServer.lastToast())
        a.etDistributorName.setText("Shirur Agro Agency")
        a.etOwnerName.setText("Manoj Kulkarni")
        a.etMobile.setText("9100000103")
        a.etLic1.setText("LIC-103")
        // All text fields are now filled, but without a location the second check still refuses
        // the form.
        a.btnAddDistributor.performClick()
        assertEquals("Choose Location", TestServer.lastToast())
        // The chooser sets both the position and the address, and the address is shown with an
        // "Address: " prefix.
        Steps.chooseLocation(add, a.btnChooseLocation, LatLng(18.82, 74.37), "Shirur Market")
        assertEquals("Address: Shirur Market", a.txtAddress.text.toString())
        a.btnAddDistributor.performClick()
        TestServer.waitUntil { add.isFinishing }
        assertEquals("Distributor added successfully", TestServer.lastToast())
        // add_user 3 comes from the login, and state, area and route 1 come from the route pick.
        // City and pin were never typed into the form.
        assertEquals(listOf("Shirur Agro Agency", "3", "1", "1", "1", "18.82", "Shirur Market", "Pune", "411028"),
            Backend.rows("distributors").last().let { d -> listOf("shop", "add_user", "state", "area", "route", "latitude", "address", "city", "pin").map { d[it] } })

        list.restart().resume()
        // Two rows: the seeded distributor plus the one just added.
        TestServer.waitUntil { b.rvDistributor.adapter?.itemCount == 2 }
        Steps.row(b.rvDistributor, 0).performClick()
        val details = Steps.next<FarmerDetailsActivity>(list.get()).get()
        // The details screen is shared with farmers, and here it carries the distributor title.
        assertEquals("Distributor Details", details.binding.tbShopDetails.title)
        details.binding.ivEditShop.performClick()
        val edit = Steps.next<AddDistributorActivity>(details).get()
        val e = ActivityAddDistributorBinding.bind(Steps.root(edit))
        // In edit mode the form title changes and the fields are filled from the stored
        // distributor.
        assertEquals(listOf("Edit Distributor", "Green Agro Distributors", "Vikas Jain", "12 Station Road"),
            listOf(e.tbDistributor.title, e.etDistributorName.text.toString(), e.etOwnerName.text.toString(), e.txtAddress.text.toString()))
        e.etOwnerName.setText("Vikas R. Jain")
        e.btnAddDistributor.performClick()
        TestServer.waitUntil { edit.isFinishing }
        assertEquals("Distributor updated successfully", TestServer.lastToast())
        // Only the owner was changed, and the untouched fields keep their stored values.
        assertEquals(listOf("Vikas R. Jain", "LIC-101", "18.5204", "1"),
            Backend.rows("distributors").first { it["id"] == "101" }.let { d -> listOf("owner", "lic1", "latitude", "state").map { d[it] } })
    }
}
