package com.example.boringproject.visits

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.add_visit.AddVisitActivity
import com.example.boringproject.ui.live_location.DistanceActivity
import com.example.boringproject.ui.visits.AllVisitsActivity
import com.example.boringproject.ui.visits.VisitActivity
import com.google.android.gms.maps.model.LatLng
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import play.CameraMove
import play.FakeMaps

@RunWith(RobolectricTestRunner::class)
class VisitsTest {
    @Before
    fun setUp() = TestServer.start()

    private fun row(rv: RecyclerView, i: Int, id: Int): TextView = Steps.row(rv, i, 2000).findViewById(id)

    @Test
    fun addVisit_fromDealerDetails_sendsDeviceLocation() {
        TestServer.logIn("3", "4", "Sameer Oak")
        Steps.grant(Manifest.permission.ACCESS_FINE_LOCATION)
        Steps.gpsAt(18.5091, 73.9262)
        val details = Steps.farmerDetails()
        details.binding.btnAddVisit.performClick()
        val form = Robolectric.buildActivity(AddVisitActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        form.binding.edtDate.setText("25-1-2030")
        form.binding.edtFeedback.setText("Stock checked")
        form.binding.btnSubmitVisit.performClick()
        TestServer.waitUntil { form.isFinishing }

        assertEquals("Visit added successfully", TestServer.lastToast())
        val visit = Backend.rows("visits").last()
        assertEquals(listOf("3", "1", "18.5091", "73.9262", "25-1-2030", "Stock checked"),
            listOf("user_id", "cust_id", "lat", "lng", "next_date", "comment").map { visit[it] })
    }

    @Test
    fun addVisit_needsGpsOnAndAFieldUser() {
        TestServer.logIn("3", "4", "Sameer Oak")
        Steps.gps().setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val details = Steps.farmerDetails()
        details.binding.btnAddVisit.performClick()
        assertEquals("Please enable GPS!", TestServer.lastToast())

        Steps.gps().setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        TestServer.logIn("2", "3", "Arjun Mehta")
        details.binding.btnAddVisit.performClick()
        assertEquals("You Don't Allowed Add This", TestServer.lastToast())
        assertNull(shadowOf(details).nextStartedActivity)
    }

    @Test
    fun myVisits_fromDashboard_showRows_andRowShowsBothPointsOnMap() {
        TestServer.logIn("3", "4", "Sameer Oak")
        // The FA under this SO visits a farmer with a photo.
        Steps.post("visit/new_add_visit.php", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_id", "4").addFormDataPart("cust_id", "2")
            .addFormDataPart("lat", "18.5140").addFormDataPart("lng", "73.9790").addFormDataPart("address", "Manjari")
            .addFormDataPart("next_visit", "30-1-2030").addFormDataPart("comment", "Needs seeds")
            .addFormDataPart("image", "v.png", Steps.png().toRequestBody("image/png".toMediaType())).build())

        val dashboard = Steps.openDashboard()
        dashboard.findViewById<View>(R.id.visitMenu).performClick()
        val visits = Steps.firstStarted<VisitActivity>(dashboard).get()
        val rv = visits.binding.rvVisits
        TestServer.waitUntil { rv.adapter?.itemCount == 2 }

        // Newest first: the farmer visit with next date and photo, then the seeded dealer order.
        assertEquals("Shop: Govind Rao", row(rv, 0, R.id.txt_visit_shop_name).text.toString())
        assertEquals("Visit: Farah Ansari", row(rv, 0, R.id.txt_visit_name).text.toString())
        assertEquals("Next: 30-1-2030", row(rv, 0, R.id.txt_next_date).text.toString())
        assertEquals("Note: Needs seeds", row(rv, 0, R.id.txt_note).text.toString())
        val photo = Steps.row(rv, 0, 2000).findViewById<ImageView>(R.id.imageView)
        TestServer.waitUntil { photo.drawable != null }
        assertEquals("Shop: Patil Krishi Kendra", row(rv, 1, R.id.txt_visit_shop_name).text.toString())
        assertEquals(View.GONE, row(rv, 1, R.id.txt_next_date).visibility)
        assertEquals(View.GONE, Steps.row(rv, 1, 2000).findViewById<View>(R.id.imageView).visibility)

        Steps.row(rv, 0, 2000).performClick()
        val map = Robolectric.buildActivity(DistanceActivity::class.java, shadowOf(visits).nextStartedActivity).setup().get()
        TestServer.waitUntil { FakeMaps.last?.cameraMoves?.isNotEmpty() == true }
        val shown = FakeMaps.last!!
        val visitPoint = LatLng(18.5140, 73.9790)
        val farmer = LatLng(18.5150, 73.9800)
        assertEquals(listOf(visitPoint to "SO", farmer to "Customer"), shown.markers.map { it.position to it.title })
        assertEquals(listOf(visitPoint, farmer), shown.lines.single().points)
        assertTrue(shown.cameraMoves.single() is CameraMove.ToBounds)
        assertTrue(map.findViewById<View>(R.id.mapView).isShown)
    }

    @Test
    fun allVisits_soPickerShowsTheChosenSosVisits() {
        TestServer.logIn("2", "3", "Arjun Mehta")
        Steps.post("visit/simple_visit.php", FormBody.Builder().add("user_id", "5").add("cust_id", "5")
            .add("lat", "21.19").add("lng", "72.82").add("address", "Ring Road")
            .add("next_visit", "").add("comment", "Shelf display").build())

        val all = Robolectric.buildActivity(AllVisitsActivity::class.java).setup().get()
        val rv = all.binding.rvAllVisits
        TestServer.waitUntil { rv.adapter?.itemCount == 2 }
        assertEquals("Arjun Mehta", all.binding.tvSoName.text.toString())

        all.binding.tvSoName.performClick()
        TestServer.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val spinner = dialog.findViewById<Spinner>(R.id.spinner_so)
        assertEquals(listOf("Sameer Oak", "Sneha Oza", "Farah Ansari"),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        spinner.setSelection(1, false)
        TestServer.waitUntil { all.selectedUserId == "5" }
        dialog.findViewById<Button>(R.id.btn_submit).performClick()

        TestServer.waitUntil { rv.adapter?.itemCount == 1 }
        assertEquals("Sneha Oza", all.binding.tvSoName.text.toString())
        assertEquals("Note: Shelf display", row(rv, 0, R.id.txt_note).text.toString())
    }
}
