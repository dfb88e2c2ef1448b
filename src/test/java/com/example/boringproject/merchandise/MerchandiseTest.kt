/*
 * Walks through giving merchandise to a shop. It checks the empty list, the add screen loading six
 * shops and three items, and the required photo and fields. It then checks the saved
 * merchandise_given row and the entry in a fresh list. The photo is supplied by answering the
 * GET_CONTENT request with a content URI whose stream the content resolver shadow serves. After a
 * successful save the quantity is cleared. A second submit with no merchandise chosen is refused,
 * and no row is added.
 */
package com.example.boringproject.merchandise

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import backend.Backend
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.marchandise.AddMarchandiseActivity
import com.example.boringproject.ui.marchandise.MarchandiseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MerchandiseTest {
    @Test
    fun soGivesMerchandiseToAShopWithAPhoto_andListsIt() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        val list = Robolectric.buildActivity(MarchandiseActivity::class.java).setup().get()
        TestServer.waitUntil { list.binding.tvNoRecordFound.visibility == View.VISIBLE }
        list.binding.fabAddMarch.performClick()
        val add = Robolectric.buildActivity(AddMarchandiseActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val b = add.binding
        // Both lists load asynchronously; the test waits for six shops and three merchandise items
        // before typing.
        TestServer.waitUntil { add.list.size == 6 && add.listMarch.size == 3 }

        b.btnSubmitVisit.performClick()
        // The photo check comes before any field check.
        assertEquals("Please add photo!", TestServer.lastToast())
        b.ivMar.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        // Registering a stream for the URI lets the activity read the picked photo's bytes.
        shadowOf(add.contentResolver).registerInputStreamSupplier(photo) { byteArrayOf(1, 2, 3).inputStream() }
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        b.btnSubmitVisit.performClick()
        assertEquals("Please fill all details!", TestServer.lastToast())

        // The shop label is the shop name followed by the owner in parentheses; that shop is saved
        // as cust_id "1".
        Steps.choose(b.actShopName, "Patil Krishi Kendra (Ramesh Patil)")
        Steps.choose(b.actMarchName, "Cap")
        b.edtQuantity.setText("5")
        b.tvDate.setText("15-1-2025")
        b.btnSubmitVisit.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Merchandise added successfully" }
        // The cleared quantity shows the form was reset after the save.
        assertEquals("", b.edtQuantity.text.toString())
        val row = Backend.rows("merchandise_given").single()
        // user_id "3" is the id passed to TestServer.logIn above.
        assertEquals(listOf("3", "1", "2", "5", "15-1-2025"), listOf("user_id", "cust_id", "mer_id", "quantity", "date").map { row[it] })
        // The next entry keeps shop and photo; with no merchandise chosen it is not sent.
        b.edtQuantity.setText("2")
        b.tvDate.setText("16-1-2025")
        b.btnSubmitVisit.performClick()
        assertEquals("Please fill all details!", TestServer.lastToast())
        // The refused submit leaves exactly one stored row.
        assertEquals(1, Backend.rows("merchandise_given").size)

        val again = Robolectric.buildActivity(MarchandiseActivity::class.java).setup().get()
        TestServer.waitUntil { Steps.text(again.binding.rvMarch).contains("Name: Cap") }
        assertTrue(listOf("Shop Name: Patil Krishi Kendra", "Quantity: 5", "Added By: Sameer Oak").all { Steps.text(again.binding.rvMarch).contains(it) })
    }
}
