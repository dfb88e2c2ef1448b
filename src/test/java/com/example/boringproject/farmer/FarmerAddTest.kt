/*
 * Adds a dealer and then a farmer through AddDoctorActivity, opened from the farmer list's FAB.
 * Each form is first submitted with fields missing, to check the refusal messages in order, and is
 * then completed with a chosen location. saved reads the named columns of the newest customers row
 * so that each save can be checked. The form's switch selects the dealer or farmer fields, and
 * after both saves the list shows the seeded entries followed by the two new ones with D and F
 * suffixes.
 */
package com.example.boringproject.farmer

import android.Manifest
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.ui.add_farmer.AddDoctorActivity
import com.example.boringproject.TestServer
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FarmerAddTest {
    @Before
    fun setUp() = Steps.start("4", "5", "Farah Ansari")

    /**
     * last() is the most recently added row, and the values come back in the order the columns are
     * named.
     */
    private fun saved(vararg columns: String) = Backend.rows("customers").last().let { row -> columns.map { row[it] } }

    @Test
    fun addDealerThenFarmer_fromFab_requiredFieldsRefused_locationAddressSent_bothListedOnRoute() {
        val list = Steps.farmers()
        val rv = list.get().binding.rvShop

        list.get().binding.fab.performClick()
        list.pause().stop()
        val dealer = Steps.next<AddDoctorActivity>(list.get()).get()
        val d = dealer.binding
        // Waits for both spinners to load their three entries before touching the form.
        TestServer.waitUntil { d.spnFirmType.adapter?.count == 3 && d.spnMainCrop.adapter?.count == 3 }
        // Request code 101 with empty arrays counts as a denial.
        dealer.onRequestPermissionsResult(101, emptyArray(), intArrayOf())
        assertEquals("Storage or Camera permission denied!", TestServer.lastToast())
        Steps.grant(Manifest.permission.CAMERA)
        d.ivShopImage.performClick()
        // Once the camera permission is granted, tapping the image sets selectedImageUri.
        assertNotNull(dealer.selectedImageUri)
        d.btnAddDoctor.performClick()
        // The dealer checks run in order: the shop name first, then the keeper name.
        assertEquals("Please enter shop name!", TestServer.lastToast())
        d.etDealerShopName.editText!!.setText("Jadhav Agro")
        d.etDealerName.editText!!.setText("Suresh Jadhav")
        d.btnAddDoctor.performClick()
        assertEquals("Please enter keeper name!", TestServer.lastToast())
        d.etKeeperName.editText!!.setText("Amit Jadhav")
        d.etKeeperMobile.editText!!.setText("9200000021")
        d.etDealerMobile.editText!!.setText("9200000020")
        d.rbYes.isChecked = true
        Steps.chooseLocation(dealer, d.btnChooseLocation, LatLng(18.52, 73.93), "Station Road, Hadapsar", 2)
        assertEquals("Address: Station Road, Hadapsar", d.txtAddress.text.toString())
        d.btnAddDoctor.performClick()
        TestServer.waitUntil { dealer.isFinishing }
        assertEquals("Dealer added successfully", TestServer.lastToast())
        // rbYes gives is_security_check "1", added_by 4 comes from the login, and the zip was
        // never typed into the form.
        assertEquals(listOf("dealer", "Jadhav Agro", "9200000021", "18.52", "73.93", "Station Road, Hadapsar", "411028", "1", "1", "4", "1"),
            saved("type", "shop_name", "mobile_second", "lat", "lng", "address", "zip", "area", "route", "added_by", "is_security_check"))

        list.restart().resume()
        list.get().binding.fab.performClick()
        list.pause().stop()
        val farmer = Steps.next<AddDoctorActivity>(list.get()).get()
        val f = farmer.binding
        // Turning the switch off selects the farmer fields, which have their own required checks:
        // the name first, then the village.
        f.switchFarmerDealer.isChecked = false
        f.btnAddDoctor.performClick()
        assertEquals("Please enter farmer name!", TestServer.lastToast())
        f.etFarmerName.editText!!.setText("Ramu Kale")
        f.btnAddDoctor.performClick()
        assertEquals("Please enter village name!", TestServer.lastToast())
        f.etVillage.editText!!.setText("Mundhwa")
        f.etFarmerMobile.editText!!.setText("9200000030")
        Steps.chooseLocation(farmer, f.btnChooseLocation, LatLng(18.53, 73.94), "Mundhwa Road", 2)
        f.btnAddDoctor.performClick()
        TestServer.waitUntil { farmer.isFinishing }
        assertEquals("Farmer added successfully", TestServer.lastToast())
        assertEquals(listOf("farmer", "Ramu Kale", "Mundhwa", "Pune", "Mundhwa Road", "18.53", "1", "1"),
            saved("type", "name", "village", "district", "address", "lat", "area", "route"))

        list.restart().resume()
        // Four rows: the two seeded entries plus the dealer and the farmer just added.
        TestServer.waitUntil { rv.adapter?.itemCount == 4 }
        assertEquals(listOf("Patil Krishi Kendra (D)", "Govind Rao (F)", "Jadhav Agro (D)", "Ramu Kale (F)"), Steps.texts(rv, R.id.tv_customer))
    }
}
