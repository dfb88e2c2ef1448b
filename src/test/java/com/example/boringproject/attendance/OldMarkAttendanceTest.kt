/*
 * Drives the old attendance screen through a day-in and a day-out against the in-process test
 * server, then checks what the backend stores and what the location service does. The helper mark
 * enters a meter reading, taps the button, waits for the screen's MediaStore insert, supplies a
 * JPEG for that inserted row and delivers the camera result so the upload runs. The test keeps a
 * fixed order: server start and login, then the battery exemption, permissions and fake fix, then
 * the day-in, a manual run of the location service, and finally the day-out.
 */
package com.example.boringproject.attendance

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.MediaStore
import backend.Backend
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.mark_attendance.OldMarkAttendanceActivity
import com.example.boringproject.utils.LocationService
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OldMarkAttendanceTest {
    /**
     * Looked up on each access, so it follows whichever context TestServer holds at that moment.
     */
    private val app get() = TestServer.context as Application

    /** Reading, fix, camera photo (the MediaStore row the screen inserted is the [photoRow]th), upload. */
    private fun mark(event: String, photoRow: Int): OldMarkAttendanceActivity {
        val screen = Robolectric.buildActivity(OldMarkAttendanceActivity::class.java,
            Intent(app, OldMarkAttendanceActivity::class.java).putExtra("event", event)).setup().get()
        screen.binding.etReading.setText("500")
        screen.binding.btnDayIn.performClick()
        // Polls until the content resolver has recorded photoRow inserts: 1 for the day-in and 2
        // for the day-out, because both marks run in the same test.
        TestServer.waitUntil { shadowOf(app.contentResolver).insertStatements.size == photoRow }
        val jpeg = Steps.jpeg()
        // Registers the bytes under EXTERNAL_CONTENT_URI/<photoRow>, for example .../1 for the
        // day-in, so the photo is readable at the row the screen created before the result
        // arrives.
        shadowOf(app.contentResolver).registerInputStreamSupplier(
            Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$photoRow")) { ByteArrayInputStream(jpeg) }
        // Request code 100 with RESULT_OK and no data intent; this has to come after the stream is
        // registered, or the screen would read an empty photo.
        shadowOf(screen).callOnActivityResult(100, Activity.RESULT_OK, null)
        // The expected text is built from event, for example "Day in marked successfully" or "Day
        // out marked successfully".
        TestServer.waitUntil { ShadowToast.showedToast("Day $event marked successfully") }
        return screen
    }

    @Test
    fun dayIn_uploadsAndStartsLocationService_whichSendsFixes_dayOutStopsIt() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        // Marks the app as exempt from battery optimisation in the shadow PowerManager.
        app.packageName.let { shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(it, true) }
        Steps.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA)
        Steps.gpsAt(18.52, 73.85)

        val dayIn = mark("in", 1)
        // single fails on zero or on several rows, so the day-out at the end must update this same
        // row and not add a new one.
        val row = Backend.rows("attendance").single { it["user_id"] == "3" }
        // The typed "500" and the fix given to gpsAt come back from the row as strings.
        assertEquals(listOf("in", "500", "18.52", "73.85"), listOf(row["state"], row["start_reading"], row["start_lat"], row["start_lng"]))
        assertEquals(true, row["start_image"].toString().isNotEmpty())
        assertEquals(DashboardActivity::class.java.name, shadowOf(dayIn).nextStartedActivity.component?.className)
        // The service start can come after the activity start, so it is polled; nextStartedService
        // then removes it from the shadow's queue.
        TestServer.waitUntil { shadowOf(app).peekNextStartedService() != null }
        val service = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, service.component?.className)

        // Robolectric does not run a started service by itself, so the captured intent is used to
        // create it and call onStartCommand with flags 0 and startId 1.
        Robolectric.buildService(LocationService::class.java, service).create().startCommand(0, 1)
        TestServer.waitUntil { Backend.rows("locations").any { it["user_id"] == "3" && it["lat"] == "18.52" } }

        // Makes the shadow ActivityManager report LocationService as running, so any
        // running-services check during the day-out finds it.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, LocationService::class.java) }))
        mark("out", 2)
        // The day-out leaves one row for the user, now in state "out" and with the new reading in
        // end_reading.
        assertEquals(listOf("out", "500"), Backend.rows("attendance").single { it["user_id"] == "3" }.let { listOf(it["state"], it["end_reading"]) })
        TestServer.waitUntil { shadowOf(app).nextStoppedService?.component?.className == LocationService::class.java.name }
    }
}
