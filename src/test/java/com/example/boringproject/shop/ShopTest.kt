/*
 * Exercises the shop screens against the test server: the shop list with its route dialog, totals
 * and search, adding a shop with a map location and photo, the details tabs, and editing a shop.
 * Before each test, setUp logs the user in and fills the local area, route and state tables from
 * the server's daily update, because these screens fill their spinners from those tables. Tests
 * act through view bindings and public activity fields. They build each follow-on screen from the
 * intent the previous screen recorded, and check results both on screen and in the Backend
 * customer rows.
 */
package com.example.boringproject.shop

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.Spinner
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.data.sqlite.StateDbHelper
import com.example.boringproject.ui.add_shop.AddShopActivity
import com.example.boringproject.ui.add_shop.ChooseMyLocationMapActivity
import com.example.boringproject.ui.edit_shop.EditShopActivity
import com.example.boringproject.ui.order.OrderAdapter
import com.example.boringproject.ui.shop.ShopActivity
import com.example.boringproject.ui.shop_detail.ShopDetailsActivity
import com.example.boringproject.ui.visits.AllVisitsAdapter
import com.example.boringproject.utils.SharedPrefManager
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import play.FakeMaps
import play.ShadowPlayGeocoder
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    /**
     * A getter, so each use reads whatever context TestServer holds at that moment.
     */
    private val ctx get() = TestServer.context

    @Before
    fun setUp() {
        Steps.start("3", "4", "Sameer Oak")
        // The local tables, as DashboardActivity's daily update fills them.
        val update = runBlocking { MainRepository(RetrofitService.getInstance()).getDailyUpdate("3", "SO").body()!! }
        // Ids arrive as strings and are converted with toInt where the helpers take ints.
        // insertRoute keeps the route id itself as a string.
        update.areaResult.forEach { AreaDbHelper(ctx).addArea(it.areaId.toInt(), it.areaName) }
        update.routeResult.forEach { RouteDbHelper(ctx).insertRoute(it.routeId, it.routeName, it.areaId.toInt()) }
        update.stateResult.forEach { StateDbHelper(ctx).addState(it.stateId.toInt(), it.stateName) }
    }

    /** Shree Ganesh Stores, as a row of the shop list opens it. */
    private fun details() = Robolectric.buildActivity(ShopDetailsActivity::class.java,
        Intent(ctx, ShopDetailsActivity::class.java).putExtra("shop_name", "Shree Ganesh Stores")
            .putExtra("owner_name", "Mahesh Gupta").putExtra("shop_contact", "9200000004")
            .putExtra("shop_address", "Shop 3, Market Road").putExtra("shop_lat", "18.5160")
            .putExtra("shop_lng", "73.8560").putExtra("shop_id", "4").putExtra("shop_image", "")).setup().get()

    /**
     * Throws if no customer row has that id, which fails the test.
     */
    private fun shop(id: String) = Backend.rows("customers").first { it["id"] == id }

    @Test
    fun shopList_routeFromDialog_totalsVisitedAndSearch_rowOpensDetails() {
        // Adds a second shop on route 1, so the list later shows two shops. The visit posted below
        // to customer 4 makes exactly one of them visited.
        Steps.post("add_store.php", "shop_name" to "Om Sai Traders", "name" to "Sunil More", "mobile" to "9200000010",
            "area" to "1", "route" to "1", "bit" to "2", multipart = true)
        Steps.post("visit/simple_visit.php", "user_id" to "3", "cust_id" to "4", "lat" to "18.5", "lng" to "73.8",
            "address" to "", "next_visit" to "", "comment" to "Shelf checked")

        // Before any route is saved.
        assertEquals("Route - null", Robolectric.buildActivity(ShopActivity::class.java).setup().get().binding.tvCurrentRoute.text.toString())
        // The route last chosen on another list, as ViewDistributorActivity saves it; it has no shop.
        SharedPrefManager.getInstance(ctx).saveRoute("1", "Pune District", "2", "Village Belt", "01-01-2030", "0", "Bit")
        val shops = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        TestServer.waitUntil { shops.binding.tvShopStats.text.toString() == "No record found!" }
        shops.binding.tvCurrentRoute.performClick()
        val route = ShadowDialog.getLatestDialog().findViewById<Spinner>(R.id.spinner_route)
        // The dialog's spinner lists two routes, and the activity still reports route 2 until the
        // selection changes.
        TestServer.waitUntil { route.adapter?.count == 2 && shops.selectedRoute == "2" }
        // Position 0 in this spinner is route 1, which the next wait confirms through
        // selectedRoute.
        route.setSelection(0)
        TestServer.waitUntil { shops.selectedRoute == "1" }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_submit).performClick()

        val rv = shops.binding.rvShop
        // Route 1 holds shop 4 and the shop added above, giving two rows.
        TestServer.waitUntil { rv.adapter?.itemCount == 2 }
        assertEquals("Shops (2)", shops.binding.tbShop.title.toString())
        assertEquals("visited - 1 | not visited - 1", shops.binding.tvShopStats.text.toString())
        assertEquals("Route - Market Road", shops.binding.tvCurrentRoute.text.toString())

        // The lower-case name still matches the upper-case query, so search ignores case.
        shops.binding.edtSearchShop.setText("GANESH")
        TestServer.waitUntil { rv.adapter?.itemCount == 1 }
        assertEquals("Mahesh Gupta (9200000004)", Steps.text(Steps.row(rv, 0, 2000), R.id.tv_contact))
        Steps.row(rv, 0, 2000).performClick()
        // nextStartedActivity removes the intent from the recorded list as it returns it.
        val opened = shadowOf(shops).nextStartedActivity
        assertEquals(ShopDetailsActivity::class.java.name, opened.component?.className)
        assertEquals(listOf("4", "Shree Ganesh Stores"), listOf("shop_id", "shop_name").map { opened.getStringExtra(it) })
    }

    @Test
    fun addShop_fromShopList_needsPhoto_duplicateShowsTheShop_thenAdds() {
        // Makes route 1 with bit 2 the current route. The added shop later carries area 1, route 1
        // and bit 2 from it.
        SharedPrefManager.getInstance(ctx).saveRoute("1", "Pune District", "1", "Market Road", "01-01-2030", "2", "Bit B")
        val shops = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        shops.binding.fab.performClick()
        val add = Robolectric.buildActivity(AddShopActivity::class.java, shadowOf(shops).nextStartedActivity).setup().get()
        // Waits for the state spinner to load and settle on state 1 before the form is filled.
        TestServer.waitUntil { add.selectedState == "1" }
        add.binding.edtShop.setText("Om Sai Traders")
        add.binding.edtOwner.setText("Sunil More")
        // This is the mobile number of Shree Ganesh Stores, so the first full submit hits the
        // duplicate check.
        add.binding.edtMobile.setText("9200000004")
        // The geocoder shadow returns this address, and the screen spreads it over its address
        // line, locality and postal code fields.
        ShadowPlayGeocoder.setFromLocation(listOf(Address(Locale.getDefault()).apply {
            setAddressLine(0, "Shop 9, Market Road, Pune"); locality = "Pune"; postalCode = "411002"
        }))
        // startActivityIfNeeded passes by Robolectric's record of started activities, so the map
        // screen is opened here and its result handed back under the screen's request code.
        add.binding.btnChooseLocation.performClick()
        val map = Robolectric.buildActivity(ChooseMyLocationMapActivity::class.java).setup().get()
        // The fake map only enables zoom controls once it is ready, so tapping earlier could be
        // lost.
        TestServer.waitUntil { FakeMaps.last?.zoomControlsEnabled == true }
        // The tapped point becomes the shop's position, seen later in the saved row as lat 18.517
        // and lng 73.857.
        FakeMaps.last!!.tap(LatLng(18.517, 73.857))
        map.binding.btnChooseMyLocation.performClick()
        // Request code 1 is the one the screen handles as the map result.
        shadowOf(add).callOnActivityResult(1, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        assertEquals(listOf("Shop 9, Market Road, Pune", "Pune", "411002"),
            listOf(add.binding.edtAddress, add.binding.edtCity, add.binding.edtPin).map { it.text.toString() })

        // No photo has been taken yet, so the screen refuses with a toast.
        add.binding.btnAddCustomer.performClick()
        assertEquals("Please take photo!", TestServer.lastToast())
        // The camera writes its photo into the MediaStore row the screen made for it.
        add.binding.ivShopImage.performClick()
        // selectedImageUri is set by the camera click. Registering PNG bytes under it lets the
        // screen read a photo back from that Uri.
        shadowOf(add.contentResolver).registerInputStream(add.selectedImageUri!!, Steps.png().inputStream())
        // The camera result carries no data, so the screen uses the Uri it made earlier.
        shadowOf(add).callOnActivityResult(2, Activity.RESULT_OK, null)

        add.binding.btnAddCustomer.performClick()
        // The duplicate details view only becomes visible once the server's answer arrives.
        TestServer.waitUntil { add.binding.shopDetails.visibility == View.VISIBLE }
        assertEquals("Shop is already present\nShop Name -> Shree Ganesh Stores\nArea -> Pune District\nRoute -> Market Road\n",
            add.binding.shopDetails.text.toString())

        // A number no other shop has, so the same form now passes the duplicate check.
        add.binding.edtMobile.setText("9200000010")
        add.binding.btnAddCustomer.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Shop added successfully" }
        // After success the form is cleared.
        assertEquals("", add.binding.edtShop.text.toString())
        val added = Backend.rows("customers").last()
        // added_by is the logged-in user 3, and state 1 is the state the spinner settled on
        // earlier.
        assertEquals(listOf("shop", "Om Sai Traders", "Sunil More", "9200000010", "18.517", "73.857", "1", "1", "2", "1", "3"),
            listOf("type", "shop_name", "name", "mobile", "lat", "lng", "area", "route", "bit", "state", "added_by").map { added[it] })
        assertNotEquals("", added["image"])
    }

    @Test
    fun shopDetails_visitsAndOrdersTabs() {
        // Adding to the cart and then placing the order gives shop 4 exactly one order.
        Steps.post("cart_page/cart.php", "added_by" to "3", "quantity" to "5", "prod_id" to "1", "cust_id" to "4",
            "category" to "R", "dist_id" to "101", "isDist" to "0")
        Steps.post("cart_page/place_order.php", "user_id" to "3", "cust_id" to "4", "dist_id" to "101",
            "address" to "Market Road", "lat" to "18.516", "lng" to "73.856")

        val details = details()
        val rv = details.binding.rvVisits
        // Both tabs share one RecyclerView, so the wait checks the adapter type to tell which
        // tab's data is shown.
        details.binding.viewVisits.performClick()
        TestServer.waitUntil { rv.adapter is AllVisitsAdapter && rv.adapter?.itemCount == 1 }
        assertEquals("Visit: Sameer Oak", Steps.text(Steps.row(rv, 0, 2000), R.id.txt_visit_name))

        details.binding.viewOrders.performClick()
        TestServer.waitUntil { rv.adapter is OrderAdapter && rv.adapter?.itemCount == 1 }
        assertEquals("Shree Ganesh Stores", Steps.text(Steps.row(rv, 0, 2000), R.id.tv_shop_name))
        // The arrows in the label mark the tab that is now active.
        assertEquals(">>> View Orders", details.binding.viewOrders.text.toString())
    }

    @Test
    fun editShop_fromDetails_savesWithoutThenWithNewPhoto() {
        val details = details()
        details.binding.ivEditShop.performClick()
        val intent = shadowOf(details).nextStartedActivity
        // Each call builds a fresh edit screen from the same intent and waits until the shop's
        // owner and route 1 have loaded from the server.
        fun open() = Robolectric.buildActivity(EditShopActivity::class.java, intent).setup().get().also { edit ->
            TestServer.waitUntil { edit.binding.edtOwner.text.toString() == "Mahesh Gupta" && edit.selectedRoute == "1" }
        }

        // The address sent is looked up again from the shop's point.
        ShadowPlayGeocoder.setFromLocation(listOf(Address(Locale.getDefault()).apply { setAddressLine(0, "Shop 3, Market Road, Pune") }))
        val edit = open()
        edit.binding.edtShop.setText("Shree Ganesh Super Stores")
        // Position 1 is state 2, which the final assertion reads back.
        edit.binding.spnState.setSelection(1)
        edit.binding.btnUpdateCustomer.performClick()
        // The screen finishes itself only after a successful update.
        TestServer.waitUntil { edit.isFinishing }
        assertEquals("Shop updated successfully", TestServer.lastToast())
        // lat keeps the shop's own value of 18.516, and image stays empty because no photo was
        // picked.
        assertEquals(listOf("Shree Ganesh Super Stores", "Shop 3, Market Road, Pune", "18.516", "1", ""),
            listOf("shop_name", "address", "lat", "route", "image").map { shop("4")[it] })

        // Again, with a new photo picked from the gallery.
        val again = open()
        // The fresh screen loads from the server, so it shows the name saved by the first update.
        assertEquals("Shree Ganesh Super Stores", again.binding.edtShop.text.toString())
        again.binding.ivShopImage.performClick()
        // The gallery is opened with startActivityForResult, and receiveResult routes the picked
        // file back to that same request.
        val pick = shadowOf(again).nextStartedActivityForResult
        val photo = File(ctx.cacheDir, "picked.png").apply { writeBytes(Steps.png()) }
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        again.binding.btnUpdateCustomer.performClick()
        TestServer.waitUntil { again.isFinishing }
        assertNotEquals("", shop("4")["image"])
        // The state chosen before stays when the spinner is left untouched.
        assertEquals("2", shop("4")["state"])
    }
}
