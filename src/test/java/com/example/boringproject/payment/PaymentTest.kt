/*
 * Walks a payment from the entry form to the team list. As user "3" it opens the form from farmer
 * details, picks type index 1 and submits step by step to see each validation toast. It then feeds
 * a camera result into the form and checks the stored payments row, including the GPS latitude and
 * a non-empty image. After logging in as another user, the Payments tile opens a list with the new
 * payment pending and an existing one received.
 */
package com.example.boringproject.payment

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.payment.AddPaymentActivity
import com.example.boringproject.ui.payment.ViewPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @Test
    fun soAddsPaymentWithPhotoFromDealer_andAsmListsPendingAndReceived() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        val app = TestServer.context as Application
        Steps.grant(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        // The device location is set here, which is why the payments row carries latitude "18.51".
        Steps.gpsAt(18.51, 73.92)

        val details = Steps.farmerDetails()
        details.findViewById<View>(R.id.btn_add_payment).performClick()
        // The form is built from the intent the details screen started, so it receives that
        // screen's extras.
        val form = Robolectric.buildActivity(AddPaymentActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val b = form.binding
        // The spinner only fills after loading; index 1 is stored as type "2" and listed as "By:
        // Cheque".
        TestServer.waitUntil { b.spnType.adapter?.count == 3 }
        b.spnType.setSelection(1)
        fun submit(toast: String) {
            b.btnSubmitPayment.performClick()
            TestServer.waitUntil { TestServer.lastToast() == toast }
        }
        // Validation runs in a fixed order: amount first, then note and date, and the photo last.
        submit("Enter Amount !!!")
        b.edtAmt.setText("2500")
        submit("Please fill all details !!!")
        b.edtNote.setText("Cheque 1234")
        b.edtDate.setText("20-1-2025")
        submit("Click Photo")

        // The camera, started with startActivityIfNeeded (which Robolectric does not record), writes
        // its photo into the MediaStore row the screen inserted for it, and the result comes back
        // under the screen's request code.
        b.imgPhoto.performClick()
        // Tapping the photo inserted exactly one row into external images, and that row receives
        // the camera output.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(form.contentResolver).insertStatements.single().uri)
        // The photo bytes are served for this URI so the screen can read the image after the
        // result arrives.
        val photo = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val jpeg = Steps.jpeg()
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { jpeg.inputStream() }
        // The result is delivered under request code 100 with no data intent, as the camera
        // returns when writing to a given URI.
        shadowOf(form).callOnActivityResult(100, Activity.RESULT_OK, null)
        b.btnSubmitPayment.performClick()
        TestServer.waitUntil { form.isFinishing }
        assertEquals("Payment added successfully", TestServer.lastToast())
        val row = Backend.rows("payments").last()
        // The new payment is stored with status "0", which the team list later shows as Pending.
        assertEquals(listOf("3", "1", "2500", "2", "Cheque 1234", "18.51", "0"),
            listOf("user_id", "cust_id", "amount", "type", "note", "lat", "status").map { row[it] })
        assertTrue((row["image"] as String).isNotEmpty())

        // The new login changes what the dashboard offers, so this tile is labelled Payments and
        // opens the payment list.
        TestServer.logIn("2", "3", "Arjun Mehta")
        val home = Steps.dashboard()
        assertEquals("Payments\n", Steps.text(home.findViewById(R.id.stockMenu)))
        val list = Steps.tile<ViewPaymentActivity>(home, R.id.stockMenu).get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_payment)
        // Two rows are expected: the new pending payment first, then an existing received one.
        TestServer.waitUntil { rv.childCount == 2 }
        val pending = rv.getChildAt(0)
        assertTrue(Steps.text(pending).contains("Shop: Patil Krishi Kendra\nBy: Cheque\nAmount: 2500\nNote: Cheque 1234"))
        assertTrue(Steps.text(pending).contains("Status: Pending"))
        // The image view is shown for the pending payment with its photo and hidden for the
        // received one.
        assertEquals(View.VISIBLE, pending.findViewById<View>(R.id.img).visibility)
        val received = rv.getChildAt(1)
        assertTrue(Steps.text(received).contains("Amount: 1500") && Steps.text(received).contains("Status: Received"))
        assertEquals(View.GONE, received.findViewById<View>(R.id.img).visibility)
    }
}
