/*
 * Follows a leave request from application to decision. One user applies from the profile dialog,
 * and a second leave is posted straight to the backend for user 2. User 2 then logs in and
 * approves one pending request and rejects another on the leave screen. The status helper reads
 * the single leaves row with a given reason, so each reason must occur exactly once in the table.
 * A fresh LeaveActivity is then used to check the approved and rejected tabs by index.
 */
package com.example.boringproject.leave

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.leave.LeaveActivity
import com.example.boringproject.ui.profile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LeaveTest {
    @Before
    fun setUp() = TestServer.start()

    /**
     * single fails if no row or more than one row has this reason, so the reasons used here have
     * to be unique.
     */
    private fun status(reason: String) = Backend.rows("leaves").single { it["reason"] == reason }["status"]

    /** Taps approve or reject on the pending row of [reason], confirms, and waits for the refreshed list. */
    private fun act(rv: RecyclerView, reason: String, button: Int) {
        Steps.rowWith(rv, "Reason: $reason").findViewById<Button>(button).performClick()
        Steps.clickAlert()
        // The list must still contain "Own trip" while the acted reason is gone. This shows the
        // list reloaded with data and was not read while empty.
        TestServer.waitUntil { status(reason) != "pending" && Steps.text(rv).let { it.contains("Own trip") && !it.contains(reason) } }
    }

    @Test
    fun leaveAppliedFromProfile_isApprovedByTheManager_andListsMoveOn() {
        TestServer.logIn("3", "4", "Sameer Oak")
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.tv_apply_leave).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The reason field takes the focus, so no date picker pops up by itself.
        Steps.idle()
        assertEquals(R.id.tv_reason, dialog.currentFocus?.id)
        dialog.findViewById<EditText>(R.id.tv_reason)!!.setText("Wedding")
        // Dates are typed as day-month-year without zero padding, and 10 to 12 March gives the
        // "Days: 3" checked below.
        dialog.findViewById<EditText>(R.id.tv_from)!!.setText("10-3-2026")
        dialog.findViewById<EditText>(R.id.tv_to)!!.setText("12-3-2026")
        dialog.findViewById<Button>(R.id.btn_submit_leave)!!.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Leave applied successfully" }
        // The leave is posted for user 2, the same user who logs in next. That makes it the
        // manager's own leave in the pending list.
        Steps.post("user_profile/save_leave.php", "user_id" to "2", "reason" to "Own trip", "from" to "1-4-2026", "to" to "1-4-2026")

        TestServer.logIn("2", "3", "Arjun Mehta")
        val leave = Robolectric.buildActivity(LeaveActivity::class.java).setup().get()
        val pending = leave.findViewById<RecyclerView>(R.id.rv_pending)
        TestServer.waitUntil { Steps.text(pending).contains("Reason: Wedding") }
        // Both end days are counted: 10, 11 and 12 make 3.
        assertTrue(Steps.text(pending).contains("Days: 3"))
        // The manager's own leave is listed without approve/reject.
        assertEquals(View.GONE, Steps.rowWith(pending, "Own trip").findViewById<View>(R.id.linear_btn).visibility)

        act(pending, "Wedding", R.id.btn_approve)
        assertEquals("approved", status("Wedding"))
        assertEquals("Leave approved", TestServer.lastToast())
        // "Medical check-up" is not created in this test, so it must already be pending in the
        // backend data.
        act(pending, "Medical check-up", R.id.btn_reject)
        assertEquals("rejected", status("Medical check-up"))

        val again = Robolectric.buildActivity(LeaveActivity::class.java).setup().get()
        // The tabs are reached by page index: 1 holds approved leaves and 2 holds rejected ones.
        again.binding.viewPager.currentItem = 1
        val approved = again.findViewById<RecyclerView>(R.id.rv_a_leaves)
        // "Family function" is not approved in this test, so it comes from the backend's existing
        // data.
        TestServer.waitUntil { Steps.text(approved).contains("Wedding") && Steps.text(approved).contains("Family function") }
        // Approved rows carry no approve button label.
        assertTrue(!Steps.text(approved).contains("Approve"))
        again.binding.viewPager.currentItem = 2
        val rejected = again.findViewById<RecyclerView>(R.id.rv_rejected)
        TestServer.waitUntil { Steps.text(rejected).contains("Reason: Medical check-up") }
        assertTrue(!Steps.text(rejected).contains("Wedding"))
    }
}
