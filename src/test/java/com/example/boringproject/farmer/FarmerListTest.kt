/*
 * Opens the farmers screen from its dashboard tile, picks a route, and checks rows, visit and
 * order counts, status colours and the search filter against backend data. A note for farmer 2 is
 * added through the repository before the screen opens, and that note is what makes that row count
 * as visited today. The chosen route is also read back from SharedPrefManager, which shows that
 * the screen stores the area and route there.
 */
package com.example.boringproject.farmer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.ui.farmer.FarmerActivity
import com.example.boringproject.utils.SharedPrefManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FarmerListTest {
    @Before
    fun setUp() = Steps.start("4", "5", "Farah Ansari")

    @Test
    fun farmersOnRoute_chosenInDialog_showDealersAndFarmersWithCounts_andSearch() {
        // Today Govind Rao (farmer 2) was visited.
        runBlocking { MainRepository(RetrofitService.getInstance()).addNote("4", "2", "18.5", "73.9", "Manjari", "", "Crop checked") }
        val screen = Steps.tile<FarmerActivity>(Steps.dashboard(), R.id.shopMenu).get()
        val b = screen.binding
        // With no route chosen yet, the header shows the placeholder and the list stays empty.
        assertEquals("SELECT ROUTE", b.tvCurrentRoute.text.toString())
        TestServer.waitUntil { b.tvNoRecordFound.visibility == View.VISIBLE }

        Steps.pickRoute(b.tvCurrentRoute)
        // Picking the route triggers a load, so the test waits for both rows before asserting.
        TestServer.waitUntil { b.rvShop.adapter?.itemCount == 2 }
        assertEquals("Market Road", b.tvCurrentRoute.text.toString())
        assertEquals(listOf("1", "1"), SharedPrefManager.getInstance(screen).run { listOf(area, route) })
        // One visited row and one unvisited row give the 1 and 1 split.
        assertEquals("Visited: 1 | Not visited: 1", b.tvShopStats.text.toString())
        val dealer = Steps.row(b.rvShop, 0)
        val farmer = Steps.row(b.rvShop, 1)
        assertEquals("Patil Krishi Kendra (D)", Steps.text(dealer, R.id.tv_customer))
        assertEquals("Visit - 1  Order - 1", Steps.text(dealer, R.id.tv_count))
        // The dealer has no note today, so its status bar is red; the farmer visited above shows
        // green.
        assertEquals(Color.RED, (dealer.findViewById<View>(R.id.view_shop_status).background as ColorDrawable).color)
        assertEquals("Govind Rao (F)", Steps.text(farmer, R.id.tv_customer))
        assertEquals("9200000002", Steps.text(farmer, R.id.tv_contact))
        assertEquals("Visit - 1  Order - 0", Steps.text(farmer, R.id.tv_count))
        assertEquals(Color.GREEN, (farmer.findViewById<View>(R.id.view_shop_status).background as ColorDrawable).color)

        // The queries check matching on the name in either letter case ("GOVIND", "krishi") and on
        // the contact number, and each leaves exactly one row.
        for ((query, name) in listOf("GOVIND" to "Govind Rao (F)", "krishi" to "Patil Krishi Kendra (D)", "9200000002" to "Govind Rao (F)")) {
            b.edtSearchShop.setText(query)
            TestServer.waitUntil { b.rvShop.adapter?.itemCount == 1 }
            assertEquals(name, Steps.text(Steps.row(b.rvShop, 0), R.id.tv_customer))
        }
        // Clearing the search brings back both rows of the route.
        b.edtSearchShop.setText("")
        TestServer.waitUntil { b.rvShop.adapter?.itemCount == 2 }
    }
}
