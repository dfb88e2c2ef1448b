/*
 * Covers offline visits from the selection screen to sync. A visit is chosen by shop, given
 * feedback and a next-visit date, and saved locally through VisitDbHelper. The list then shows
 * that one entry and hides its empty-state text. The sync menu action uploads it, finishes the
 * list screen and empties the local table. The test checks that the backend's last visits row
 * carries the customer, user, comment and offline values.
 */
package com.example.boringproject.offline

import android.view.View
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.data.sqlite.VisitDbHelper
import com.example.boringproject.ui.offline_mode.OfflineAddVisit
import com.example.boringproject.ui.offline_mode.OfflineVisitActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineVisitTest {
    @Test
    fun offlineVisit_savedListedThenSyncedAsOneListAndCleared() {
        val selection = Steps.openSelection()
        selection.binding.tvNewVisit.performClick()
        val screen = Steps.awaitNext<OfflineVisitActivity>(selection)
        screen.get().binding.fabAddOfflineVisit.performClick()
        val add = Steps.awaitNext<OfflineAddVisit>(screen.get()).get()
        add.binding.run {
            Steps.choose(actShopName, "Shree")
            edtFeeback.setText("Stock running low")
            Steps.pickDate(edtNxtVisit)
            Steps.idle()
            btnSubmitVisit.performClick()
        }
        assertEquals("Visit saved to local db!", TestServer.lastToast())

        val list = Steps.back(add, screen)
        assertEquals(1, list.binding.rvAllVisits.adapter!!.itemCount)
        // The empty-state text is hidden as soon as the list has a row.
        assertEquals(View.GONE, list.binding.tvNoRecordFound.visibility)

        Steps.idle()
        list.binding.tbAllVisits.menu.performIdentifierAction(R.id.sync, 0)
        // Waiting for the screen to finish ensures the upload has completed before the local count
        // is read.
        TestServer.waitUntil { list.isFinishing }
        assertEquals(0, VisitDbHelper(list).getCount())
        val visit = Backend.rows("visits").last()
        // Customer "4" is the shop picked as "Shree" and user "3" is the logged-in user from the
        // shared steps.
        assertEquals(listOf("4", "3", "Stock running low", "1"), listOf(visit["cust_id"], visit["user_id"], visit["comment"], visit["offline"]))
    }
}
