package com.example.boringproject.attendance

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.TestServer
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.live_location.UserLocationActivity
import com.example.boringproject.ui.view_attendance.ViewAttendanceActivity
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
        TestServer.start()
        TestServer.logIn("1", "2", "Sunita Head")
    }

    /** What the team's own phones post to the server. */
    private fun post(path: String, vararg fields: String) {
        val body = FormBody.Builder().apply { fields.toList().chunked(2).forEach { add(it[0], it[1]) } }.build()
        OkHttpClient().newCall(Request.Builder().url(Backend.start() + path).post(body).build()).execute().close()
    }

    @Test
    fun attendance_listsTeamDays_andSalesHeadSeesUsersLastLocation() {
        post("new_mark_attendance.php", "user_id", "4", "event", "in", "reading", "10")
        post("new_mark_attendance.php", "user_id", "4", "event", "out", "reading", "25")
        post("new_mark_attendance.php", "user_id", "3", "event", "in", "reading", "5", "start_lat", "18.5", "start_lng", "73.8")
        post("saveBackgroundLoc.php", "user_id", "3", "bl_lat", "18.6", "bl_long", "73.9", "bl_battery", "80", "bl_status", "1")
        val today = LocalDate.now().let { "${it.dayOfMonth}-${it.monthValue}-${it.year}" }
        post("user_profile/save_leave.php", "user_id", "5", "reason", "Fever", "from", today, "to", today)
        post("leave/leave_action.php", "user_id", "2", "event", "approve", "leave_id", "3", "user_type", "ASM")

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.findViewById<android.view.View>(R.id.attendanceMenu).performClick()
        val screen = Robolectric.buildActivity(ViewAttendanceActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_attendance)
        TestServer.waitUntil { list.childCount == 5 }
        val rows = (0 until 5).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_user_status).text.toString() }
        assertEquals(listOf("Arjun Mehta Is Not Working", "Farah Ansari Completed Working For ${LocalDate.now()} Time: 0 Hours 0 Min\nTotal Km: 15 ",
            "Sameer Oak Is Working", "Sneha Oza  Is Absent", "Sunita Head Is Not Working"), rows)

        list.getChildAt(2).performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(UserLocationActivity::class.java.name, open.component?.className)
        Robolectric.buildActivity(UserLocationActivity::class.java, open).setup()
        TestServer.waitUntil { FakeMaps.last?.markers?.isNotEmpty() == true }
        val marker = FakeMaps.last!!.markers.single()
        assertEquals(LatLng(18.6, 73.9), marker.position)
        assertEquals("GPS-1, Battery-80%", marker.title)
    }
}
