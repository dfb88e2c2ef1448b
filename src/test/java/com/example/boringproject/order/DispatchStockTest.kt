/*
 * Starts the dispatch report and the distributor stock screens directly with Robolectric, logged
 * in as user "3". Each test waits until a list reaches its expected row count, then reads row
 * text. The stock test uses tab count to show that the logged-in role decides which tabs exist.
 * With one login the screen shows distributors and stock. After logging in again as another user,
 * a new instance shows only a "View Stock" tab.
 */
package com.example.boringproject.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.dispatch_report.DispatchActivity
import com.example.boringproject.ui.distributor_stock.DSActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Both screens are started by nothing in the app: run by intent, as the manifest allows. */
@RunWith(RobolectricTestRunner::class)
class DispatchStockTest {
    @Before
    fun setUp() {
        // Every test starts the backend and logs in the same user, so each screen loads that
        // user's data.
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
    }

    /**
     * Reads the text of view id in row i, going through Steps.row with the same argument each
     * time.
     */
    private fun text(rv: RecyclerView, i: Int, id: Int): String = Steps.text(Steps.row(rv, i, 2000), id)

    @Test
    fun dispatchReport_listsLinesOfTheTeamsDispatchedOrders() {
        val a = Robolectric.buildActivity(DispatchActivity::class.java).setup().get()
        // The report fills asynchronously, so the checks wait until both dispatched lines are
        // shown.
        TestServer.waitUntil { Steps.rows(a.binding.rvDispatch) == 2 }
        assertEquals(View.GONE, a.binding.tvNoRecordFound.visibility)
        assertEquals("Shop Name: Patil Krishi Kendra", text(a.binding.rvDispatch, 0, R.id.tv_shop_name))
        assertEquals("Product Name: Urea 45 kg", text(a.binding.rvDispatch, 0, R.id.tv_product_name))
        assertEquals("Dispatch Date: 2025-01-12", text(a.binding.rvDispatch, 0, R.id.tv_dispatch_date))
    }

    @Test
    fun distributorStock_soSeesOwnDistributorsAndAllStock_asmOnlyStock() {
        val so = Robolectric.buildActivity(DSActivity::class.java).setup().get()
        // With this login the screen has two tabs, distributors first and stock second.
        assertEquals(2, so.binding.tabLayout.tabCount)
        val dists = so.findViewById<RecyclerView>(R.id.rv_all_stock)
        TestServer.waitUntil { Steps.rows(dists) == 1 }
        assertEquals("Shop Name: Green Agro Distributors", text(dists, 0, R.id.txt_shop_name))
        assertEquals("So: Sameer Oak", text(dists, 0, R.id.txt_so_name))

        // Selecting the second tab loads the stock list, which is only looked up after the switch.
        so.binding.tabLayout.getTabAt(1)!!.select()
        val stock = so.findViewById<RecyclerView>(R.id.rv_stock)
        TestServer.waitUntil { Steps.rows(stock) == 3 }
        assertEquals("Quantity: 120", text(stock, 0, R.id.txt_quantity))

        // A new login only affects activities built afterwards, so a fresh instance is created to
        // see the other tab layout.
        TestServer.logIn("2", "3", "Arjun Mehta")
        val asm = Robolectric.buildActivity(DSActivity::class.java).setup().get()
        assertEquals("View Stock", asm.binding.tabLayout.getTabAt(0)!!.text)
        assertEquals(1, asm.binding.tabLayout.tabCount)
    }
}
