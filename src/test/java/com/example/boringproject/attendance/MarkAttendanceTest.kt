package com.example.boringproject.attendance

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.TestServer
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.mark_attendance.MarkAttendanceActivity
import com.google.android.material.navigation.NavigationView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MarkAttendanceTest {
    private val app get() = TestServer.context

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        shadowOf(app as android.app.Application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 18.52; longitude = 73.85; time = System.currentTimeMillis()
        })
    }

    /** What the camera writes behind the photo URI. */
    private fun jpeg() = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    private fun tapNav(c: ActivityController<DashboardActivity>, id: Int): Intent? {
        c.get().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        return shadowOf(c.get()).nextStartedActivity
    }

    /** The attendance screen as the drawer opens it: reading, fix, photo, confirm, upload. */
    private fun markDay(intent: Intent, reading: String) {
        val screen = Robolectric.buildActivity(MarkAttendanceActivity::class.java, intent).setup().get()
        TestServer.waitUntil { screen.lat != 0.0 }
        screen.binding.btnDayIn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please Add Meter Reading !", TestServer.lastToast())
        screen.binding.etReading.setText(reading)
        screen.binding.btnDayIn.performClick()
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        val photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(jpeg()) }
        shadowOf(screen).receiveResult(camera, android.app.Activity.RESULT_OK, null)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.waitUntil { screen.isFinishing }
    }

    @Test
    fun dayInThenDayOut_uploadPhotoReadingAndFix_andEndTheDay() {
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val dayIn = tapNav(dash, R.id.nav_day_in)!!
        assertEquals(MarkAttendanceActivity::class.java.name, dayIn.component?.className)
        assertEquals("in", dayIn.getStringExtra("event"))
        markDay(dayIn, "1200")
        val row = Backend.rows("attendance").single { it["user_id"] == "3" }
        assertEquals(listOf("in", "1200", "18.52", "73.85"), listOf(row["state"], row["start_reading"], row["start_lat"], row["start_lng"]))
        assertEquals(true, row["start_image"].toString().isNotEmpty())

        dash.pause().stop().restart().resume()
        TestServer.waitUntil { tapNav(dash, R.id.nav_day_in) == null && TestServer.lastToast() == app.getString(R.string.day_in_marked) }

        val dayOut = tapNav(dash, R.id.nav_day_out)!!
        assertEquals("out", dayOut.getStringExtra("event"))
        markDay(dayOut, "1260")
        assertEquals("60", Backend.rows("attendance").single { it["user_id"] == "3" }["daily_km"])
        dash.pause().stop().restart().resume()
        TestServer.waitUntil { tapNav(dash, R.id.nav_day_in) == null && TestServer.lastToast() == app.getString(R.string.day_is_complete) }
    }
}
