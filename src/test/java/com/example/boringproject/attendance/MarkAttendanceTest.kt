package com.example.boringproject.attendance

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.mark_attendance.MarkAttendanceActivity
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MarkAttendanceTest {
    private val app get() = TestServer.context

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        Steps.grant(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE)
        Steps.gpsAt(18.52, 73.85)
    }

    /**
     * Returns the screen the drawer item started, or null when the tap started none.
     */
    private fun tapNav(c: ActivityController<DashboardActivity>, id: Int): Intent? {
        Steps.nav(c.get(), id)
        return shadowOf(c.get()).nextStartedActivity
    }

    /** The attendance screen as the drawer opens it: reading, fix, photo, confirm, upload. */
    private fun markDay(intent: Intent, reading: String) {
        val screen = Robolectric.buildActivity(MarkAttendanceActivity::class.java, intent).setup().get()
        // Waits until the screen has taken the fix set in setUp; lat stays 0.0 until then.
        TestServer.waitUntil { screen.lat != 0.0 }
        screen.binding.btnDayIn.performClick()
        Steps.idle()
        // The first tap has no reading yet, so it is refused with this toast.
        assertEquals("Please Add Meter Reading !", TestServer.lastToast())
        screen.binding.etReading.setText(reading)
        screen.binding.btnDayIn.performClick()
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        val photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The camera intent names an output Uri; a stream registered for it stands in for the
        // photo the camera would write there.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(Steps.jpeg()) }
        shadowOf(screen).receiveResult(camera, android.app.Activity.RESULT_OK, null)
        Steps.clickAlert()
        TestServer.waitUntil { screen.isFinishing }
    }

    @Test
    fun dayInThenDayOut_uploadPhotoReadingAndFix_andEndTheDay() {
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val dayIn = tapNav(dash, R.id.nav_day_in)!!
        assertEquals(MarkAttendanceActivity::class.java.name, dayIn.component?.className)
        assertEquals("in", dayIn.getStringExtra("event"))
        markDay(dayIn, "1200")
        // single fails unless exactly one row for user 3 exists, so day out must update this same
        // row.
        val row = Backend.rows("attendance").single { it["user_id"] == "3" }
        assertEquals(listOf("in", "1200", "18.52", "73.85"), listOf(row["state"], row["start_reading"], row["start_lat"], row["start_lng"]))
        assertEquals(true, row["start_image"].toString().isNotEmpty())

        dash.pause().stop().restart().resume()
        // waitUntil repeats the tap until day in starts no screen and toasts that it is already
        // marked.
        TestServer.waitUntil { tapNav(dash, R.id.nav_day_in) == null && TestServer.lastToast() == app.getString(R.string.day_in_marked) }

        val dayOut = tapNav(dash, R.id.nav_day_out)!!
        assertEquals("out", dayOut.getStringExtra("event"))
        markDay(dayOut, "1260")
        // Out reading minus in reading: 1260 - 1200 = 60.
        assertEquals("60", Backend.rows("attendance").single { it["user_id"] == "3" }["daily_km"])
        dash.pause().stop().restart().resume()
        TestServer.waitUntil { tapNav(dash, R.id.nav_day_in) == null && TestServer.lastToast() == app.getString(R.string.day_is_complete) }
    }
}
