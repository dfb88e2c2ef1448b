/*
 * Tests the online order path: adding products to the cart from the farmer and shop screens, using
 * and clearing the cart, placing an order at the device location, and browsing orders. Setup logs
 * in user "3", enables GPS and internet, and switches Robolectric spinners to real selection so
 * order type and distributor choices fire their callbacks. Products are chosen through the
 * dropdown's popup list, because the screen treats typed text differently from a tapped
 * suggestion. Assertions read the backend's cart, orders and order_lines tables after each action
 * settles, using the expected toast as the signal.
 */
package com.example.boringproject.order

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.ListPopupWindow
import android.widget.Spinner
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.DistributorDbHelper
import com.example.boringproject.ui.add_order.AddOrderActivity
import com.example.boringproject.ui.cart_page.CartPageActivity
import com.example.boringproject.ui.farmer_detail.FarmerDetailsActivity
import com.example.boringproject.ui.order.OrderActivity
import com.example.boringproject.ui.order.OrderListActivity
import com.example.boringproject.ui.shop_detail.ShopDetailsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class OrderCartTest {
    @Before
    fun setUp() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        // Every screen here can check for a GPS provider and a connection, so both are made
        // available up front.
        Steps.gps().setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Steps.internet()
        // Spinners report a selection with the selected row's view, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    /**
     * The property is cleared so later test classes run with Robolectric's default spinner
     * behaviour.
     */
    @After
    fun tearDown() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    /** Picks a product from the dropdown, as the user taps a suggestion. */
    private fun pick(a: AddOrderActivity, index: Int) = a.binding.actProducts.run {
        // The dropdown is opened only after the adapter holds its three products, so index and
        // item id refer to loaded rows.
        TestServer.waitUntil { adapter?.count == 3 }
        showDropDown()
        // The popup's list view is reached by reflection through the mPopup field, because tapping
        // a suggestion means clicking that list.
        val list = ReflectionHelpers.getField<ListPopupWindow>(this, "mPopup").listView!!
        list.performItemClick(null, index, adapter.getItemId(index))
    }

    @Test
    fun addToCart_fromFarmerDetails_missingFieldsRefused_thenServerToastAndInputsCleared() {
        val details = Robolectric.buildActivity(FarmerDetailsActivity::class.java, Intent()
            .putExtra("shop_id", "1").putExtra("is_dealer", "1").putExtra("shop_name", "Patil Krishi Kendra")).setup().get()
        details.binding.btnAddOrder.performClick()
        val add = Steps.next<AddOrderActivity>(details).get()

        // A product is picked but no order type is selected, so the form refuses and no cart row
        // is written.
        pick(add, 1)
        add.binding.btnPlaceOrder.performClick()
        assertEquals("Please fill all details !!!", TestServer.lastToast())
        assertTrue(Backend.rows("cart").isEmpty())

        // Selecting order type 1 and then letting the looper run delivers the selection callback;
        // that choice is stored as category "W" below.
        add.binding.spnOrderType.setSelection(1)
        TestServer.waitUntil { true }
        add.binding.edtQty.setText("4")
        add.binding.btnPlaceOrder.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Added to cart" }
        // Product index 1 became product_id "2", shop "1" the cust_id, and quantity "4" the qty.
        val line = Backend.rows("cart").single()
        assertEquals(listOf("3", "1", "2", "4", "W"), listOf("user_id", "cust_id", "product_id", "qty", "category").map { line[it] })
        // After a successful add, both inputs are emptied for the next product.
        assertEquals("", add.binding.actProducts.text.toString())
        assertEquals("", add.binding.edtQty.text.toString())
    }

    @Test
    fun shopAddOrder_chosenDistributorReachesCart() {
        // Two distributors are seeded in the local helper, so spinner index 1 selects 102, which
        // reaches the cart as dist_id.
        DistributorDbHelper(TestServer.context).run {
            addDistributor(101, "Green Agro Distributors"); addDistributor(102, "Coastal Supplies")
        }
        val shop = Robolectric.buildActivity(ShopDetailsActivity::class.java, Intent()
            .putExtra("shop_id", "4").putExtra("shop_name", "Shree Ganesh Stores")).setup().get()
        shop.binding.btnAddOrder.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Spinner>(R.id.spn_distributor).setSelection(1)
        TestServer.waitUntil { true }
        dialog.findViewById<View>(R.id.btn_submit_dist).performClick()
        val add = Steps.next<AddOrderActivity>(shop).get()

        pick(add, 0)
        add.binding.edtQty.setText("2")
        add.binding.btnPlaceOrder.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Added to cart" }
        assertEquals(listOf("4", "102"), Backend.rows("cart").single().let { listOf(it["cust_id"], it["dist_id"]) })
    }

    @Test
    fun addToCart_nameTypedAfterAnOrder_isNotSentAsTheEarlierPick() {
        // The screen is started directly with the same extras the farmer details screen passes.
        val add = Robolectric.buildActivity(AddOrderActivity::class.java, Intent()
            .putExtra("shop_id", "1").putExtra("is_dealer", "1")).setup().get()
        pick(add, 0)
        add.binding.edtQty.setText("2")
        add.binding.btnPlaceOrder.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Added to cart" }
        // The next product is typed, not picked from the suggestions.
        add.binding.actProducts.setText("DAP 50 kg")
        add.binding.edtQty.setText("3")
        add.binding.btnPlaceOrder.performClick()
        assertEquals("Please fill all details !!!", TestServer.lastToast())
        // Only the picked line was added; the typed name with quantity "3" was refused.
        assertEquals(listOf("1" to "2"), Backend.rows("cart").map { it["product_id"] to it["qty"] })
    }

    /**
     * Adds lines straight through the repository for user "3" and customer "1", then reaches the
     * cart through the add-order screen's place button, as a user would.
     */
    private fun cartOf(vararg lines: Pair<String, String>): CartPageActivity {
        val repo = MainRepository(RetrofitService.getInstance())
        runBlocking { lines.forEach { (prod, qty) -> repo.addCart("3", qty, prod, "1", "R", "1", "1") } }
        val add = Robolectric.buildActivity(AddOrderActivity::class.java, Intent()
            .putExtra("shop_id", "1").putExtra("is_dealer", "1")).setup().get()
        add.binding.btnPlace.performClick()
        return Steps.next<CartPageActivity>(add).get()
    }

    @Test
    fun cart_listsRemovesAndPlacesOrderAtDeviceLocation_whichOrdersListShows() {
        Steps.grant(Manifest.permission.ACCESS_FINE_LOCATION)
        // A granted permission and a last-known fix give the order its coordinates, checked as lat
        // and lng below.
        Steps.lastFix(18.51, 73.93, at = 1)

        val cart = cartOf("1" to "2", "2" to "3")
        TestServer.waitUntil { Steps.rows(cart.binding.rvCart) == 2 }
        // Deleting row 0 removes product "1", leaving product "2" with quantity "3" as the only
        // line that gets ordered.
        Steps.row(cart.binding.rvCart, 0, 2000).findViewById<View>(R.id.delete_cart_item).performClick()
        TestServer.waitUntil { Steps.rows(cart.binding.rvCart) == 1 }

        cart.binding.btnConfirm.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Order placed successfully" }
        // Placing the order empties the cart both on screen and on the backend.
        assertEquals(View.VISIBLE, cart.binding.tvEmptyCart.visibility)
        assertTrue(Backend.rows("cart").isEmpty())
        val order = Backend.rows("orders").last()
        assertEquals(listOf("18.51", "73.93"), listOf(order["lat"], order["lng"]))
        assertEquals(listOf("2" to "3"), Backend.rows("order_lines").filter { it["order_id"] == order["id"] }
            .map { it["product_id"] to it["qty"] })

        val orders = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        // Row 0 is the order just placed, because clicking it starts the lines screen with that
        // order's id.
        TestServer.waitUntil { Steps.rows(orders.binding.rvOrder) == 2 }
        Steps.row(orders.binding.rvOrder, 0, 2000).performClick()
        assertEquals(order["id"], shadowOf(orders).nextStartedActivity.getStringExtra("order_id"))
    }

    @Test
    fun cart_clearedThenConfirmSaysNothingToPlace() {
        Steps.grant(Manifest.permission.ACCESS_FINE_LOCATION)
        Steps.lastFix(18.51, 73.93, at = 1)

        val cart = cartOf("1" to "2")
        TestServer.waitUntil { Steps.rows(cart.binding.rvCart) == 1 }
        cart.binding.btnClearCart.performClick()
        TestServer.waitUntil { cart.binding.tvEmptyCart.visibility == View.VISIBLE }
        assertTrue(Backend.rows("cart").isEmpty())

        cart.binding.btnConfirm.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Nothing to place!!!" }
        // An empty cart places nothing, so the orders table keeps its single existing row.
        assertEquals(1, Backend.rows("orders").size)
    }

    @Test
    fun orders_asmSeesTeamOrders_rowOpensLines_pickingAnSoShowsTheirs() {
        // Logged in as another user, the orders list shows team orders, and a row opens its lines.
        TestServer.logIn("2", "3", "Arjun Mehta")
        val dashboard = Steps.openDashboard()
        dashboard.findViewById<View>(R.id.orderMenu).performClick()
        val orders = Steps.next<OrderActivity>(dashboard).get()
        TestServer.waitUntil { Steps.rows(orders.binding.rvOrder) == 1 }
        Steps.row(orders.binding.rvOrder, 0, 2000).performClick()

        val lines = Steps.next<OrderListActivity>(orders).get()
        TestServer.waitUntil { Steps.rows(lines.binding.rvOrderList) == 2 }
        assertEquals("Product: Urea 45 kg", Steps.row(lines.binding.rvOrderList, 0, 2000)
            .findViewById<android.widget.TextView>(R.id.tv_p_name).text.toString())

        // Tapping the name opens a picker dialog; choosing entry 1 loads that person's orders,
        // which are empty, and shows their name.
        orders.binding.tvSoName.performClick()
        TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Spinner>(R.id.spinner_so).setSelection(1)
        TestServer.waitUntil { true }
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        TestServer.waitUntil { orders.binding.tvNoRecordFound.visibility == View.VISIBLE }
        assertEquals("Sneha Oza", orders.binding.tvSoName.text.toString())
    }
}
