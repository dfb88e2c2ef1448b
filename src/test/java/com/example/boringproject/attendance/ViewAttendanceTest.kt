/*
 * Seeds the backend through its HTTP endpoints with a team's day: one finished day, one open day
 * with a background fix, and one approved leave for today. It then opens the attendance list from
 * the dashboard and checks each member's status line. Tapping the open member's row starts the
 * live-location screen, whose map marker comes from the saved background fix. Recreating that
 * screen must draw the marker again on a new map.
 */
package com.example.boringproject.attendance

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.live_location.UserLocationActivity
import com.example.boringproject.ui.view_attendance.ViewAttendanceActivity
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import play.FakeMaps

@RunWith(RobolectricTestRunner::class)
class ViewAttendanceTest {
    @Before
    fun setUp() {
        // Every test starts a fresh server and logs in as user 1 with level 2.
        TestServer.start()
        TestServer.logIn("1", "2", "Sunita Head")
    }

    @Test
    fun attendance_listsTeamDays_andSalesHeadSeesUsersLastLocation() {
        // The readings 10 in and 25 out give the "Total Km: 15" in the finished member's line (25
        // − 10).
        Steps.post("new_mark_attendance.php", "user_id" to "4", "event" to "in", "reading" to "10")
        Steps.post("new_mark_attendance.php", "user_id" to "4", "event" to "out", "reading" to "25")
        Steps.post("new_mark_attendance.php", "user_id" to "3", "event" to "in", "reading" to "5", "start_lat" to "18.5", "start_lng" to "73.8")
        // bl_status 1 and bl_battery 80 come back in the marker title "GPS-1, Battery-80%".
        Steps.post("saveBackgroundLoc.php", "user_id" to "3", "bl_lat" to "18.6", "bl_long" to "73.9", "bl_battery" to "80", "bl_status" to "1")
        // Day-month-year without zero padding, the same form the leave endpoint is given for both
        // from and to.
        val today = LocalDate.now().let { "${it.dayOfMonth}-${it.monthValue}-${it.year}" }
        Steps.post("user_profile/save_leave.php", "user_id" to "5", "reason" to "Fever", "from" to today, "to" to today)
        // The leave is approved on behalf of user 2; one member's line then reads as absent for
        // today.
        Steps.post("leave/leave_action.php", "user_id" to "2", "event" to "approve", "leave_id" to "3", "user_type" to "ASM")

        val dashboard = Steps.openDashboard()
        dashboard.findViewById<android.view.View>(R.id.attendanceMenu).performClick()
        val screen = Robolectric.buildActivity(ViewAttendanceActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_attendance)
        // The adapter fills asynchronously, so the test polls until exactly five rows are laid
        // out.
        TestServer.waitUntil { list.childCount == 5 }
        val rows = (0 until 5).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_user_status).text.toString() }
        assertEquals(listOf("Arjun Mehta Is Not Working", "Farah Ansari Completed Working For ${LocalDate.now()} Time: 0 Hours 0 Min\nTotal Km: 15 ",
            "Sameer Oak Is Working", "Sneha Oza  Is Absent", "Sunita Head Is Not Working"), rows)

        // Row 2 is the member with an open day and a background fix.
        list.getChildAt(2).performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(UserLocationActivity::class.java.name, open.component?.className)
        val location = Robolectric.buildActivity(UserLocationActivity::class.java, open).setup()
        // FakeMaps.last is the most recently created fake map, and its markers appear only once
        // the location has loaded.
        TestServer.waitUntil { FakeMaps.last?.markers?.isNotEmpty() == true }
        val marker = FakeMaps.last!!.markers.single()
        assertEquals(LatLng(18.6, 73.9), marker.position)
        assertEquals("GPS-1, Battery-80%", marker.title)
        // Turned, the screen gets the kept location before its new map is ready.
        val before = FakeMaps.last
        location.recreate()
        // !== compares identity, so the marker must be on the map created after recreate and not
        // on the one kept in before.
        TestServer.waitUntil { FakeMaps.last !== before && FakeMaps.last!!.markers.isNotEmpty() }
        assertEquals(LatLng(18.6, 73.9), FakeMaps.last!!.markers.first().position)
    }
}
