/*
 * Drives the plot flow for a farmer. It checks the empty plot list, the add form's checks in order
 * and the crop entries. It then checks the rows saved in plots and plot_crops, the refreshed list
 * and the crop view. setUp grants location, places the GPS fix and stubs the geocoder, so the
 * saved latitude and address come from those values. The list activity is paused and stopped while
 * the add form is open. It is restarted and resumed afterwards before its rows are read.
 */
package com.example.boringproject.farmer

import android.Manifest
import android.location.Address
import android.view.View
import android.widget.TextView
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.databinding.ActivityViewPlotBinding
import com.example.boringproject.ui.addPlot.AddPlotActivity
import com.example.boringproject.ui.addPlot.ViewAddedPlotCropActivity
import com.example.boringproject.ui.view_plot.ViewPlotActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import play.ShadowPlayGeocoder
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PlotTest {
    @Before
    fun setUp() {
        Steps.start("4", "5", "Farah Ansari")
        Steps.grant(Manifest.permission.ACCESS_FINE_LOCATION)
        // The latitude 18.515 set here is the value checked later in the saved plot row.
        Steps.gpsAt(18.515, 73.98)
        ShadowPlayGeocoder.setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, "Manjari Farm Road") }))
    }

    @Test
    fun farmerPlots_addPlotWithCropsAfterChecks_thenListedWithItsCrops() {
        // The farmer's row on the farmers screen opens the details with these extras.
        val details = Steps.farmerDetails(dealer = false)
        details.binding.btnAddPlot.performClick()
        val plots = Steps.next<ViewPlotActivity>(details)
        val v = ActivityViewPlotBinding.bind(Steps.root(plots.get()))
        TestServer.waitUntil { v.txtNoData.visibility == View.VISIBLE }
        // An empty plot list shows both the no-data view and this toast.
        assertEquals("No plot found", TestServer.lastToast())

        v.fabAddPlot.performClick()
        plots.pause().stop()
        val add = Steps.next<AddPlotActivity>(plots.get()).get()
        val a = add.binding
        // Both spinners load asynchronously with four entries each; the selections below are
        // indexes into these lists.
        TestServer.waitUntil { a.spnCrop.adapter?.count == 4 && a.spnWater.adapter?.count == 4 }
        // The address field is filled from the stubbed geocoder line once the location is known.
        TestServer.waitUntil { a.txtAddress.text.toString() == "Manjari Farm Road" }
        // Local helpers tap a button and check the toast it raised, so each check of the form
        // takes one line.
        fun submit(toast: String) { a.btnSubmit.performClick(); assertEquals(toast, TestServer.lastToast()) }
        fun addCrop(toast: String) { a.btnAddCrop.performClick(); assertEquals(toast, TestServer.lastToast()) }
        // Each submit reports only the first field still missing, so these steps follow the form's
        // own check order.
        submit("Enter Plot Name")
        a.edtPlotName.setText("East Field")
        submit("Select Water Source")
        // Index 2 of the water spinner is saved as water_id 2 and shown as "Canal" in the list.
        a.spnWater.setSelection(2)
        submit("Enter Total Acer")
        // A lone "." is refused with the same toast as an empty acre field.
        a.edtTotalAcer.setText(".")
        submit("Enter Total Acer")
        a.edtTotalAcer.setText("5")
        // With every plot field set, submit still requires at least one crop.
        submit("Add Crops for Plot")
        addCrop("Selected Crop Type")
        a.spnCropType.setSelection(1)
        addCrop("Selected Crop")
        a.spnCrop.setSelection(1)
        addCrop("Enter Crop Acers")
        // As with total acres, a lone "." is rejected for the crop acres.
        a.edtCropAcers.setText(".")
        addCrop("Enter Crop Acers")
        a.edtCropAcers.setText("3")
        // The first crop saved is type index 1 and crop index 1, stored as Main Crop, Wheat, 3
        // acres.
        addCrop("Crop Saved")
        // The second crop, type index 2 and crop index 3, is stored as Other Crop, Cotton, 2
        // acres.
        a.spnCropType.setSelection(2)
        a.spnCrop.setSelection(3)
        a.edtCropAcers.setText("2")
        addCrop("Crop Saved")
        a.btnSubmit.performClick()
        TestServer.waitUntil { add.isFinishing }
        assertEquals("Plot added successfully", TestServer.lastToast())
        val plot = Backend.rows("plots").single()
        assertEquals(listOf("2", "4", "East Field", "5", "2", "18.515", "Manjari Farm Road"),
            listOf("farmer_id", "user_id", "name", "total_acer", "water_id", "lat", "address").map { plot[it] })
        assertEquals(listOf(listOf("Main Crop", "Wheat", "3"), listOf("Other Crop", "Cotton", "2")),
            Backend.rows("plot_crops").map { c -> listOf("crop_type", "crop_name", "acers").map { c[it] } })

        plots.restart().resume()
        TestServer.waitUntil { v.rvPlots.adapter?.itemCount == 1 }
        val row = Steps.row(v.rvPlots, 0)
        assertEquals("Name: East Field", row.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("Total Acer: 5\n Water Source: Canal\n by user: Farah Ansari", row.findViewById<TextView>(R.id.txt_sub_title).text.toString())
        row.performClick()
        // The row click starts the crop activity later, so the test waits until a started activity
        // is queued before taking it.
        TestServer.waitUntil { shadowOf(plots.get()).peekNextStartedActivity() != null }
        val crops = Steps.next<ViewAddedPlotCropActivity>(plots.get()).get()
        assertEquals(listOf("Crop Type : Main Crop\nCrop Name : Wheat\nCrop Acers: 3", "Crop Type : Other Crop\nCrop Name : Cotton\nCrop Acers: 2"),
            crops.binding.list.adapter.run { (0 until count).map { getItem(it) } })
    }
}
