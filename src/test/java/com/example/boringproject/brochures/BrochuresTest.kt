/*
 * Opens the brochures tile for a logged-in user, taps the first brochure's image and follows the
 * started intent to the display screen. It fetches the intent's file URL with a plain OkHttp call
 * to prove the server serves a PDF. The display screen then runs twice from the same intent: with
 * no PDF handler it shows a toast and stays open, and after a fake viewer is registered it hands
 * off an ACTION_VIEW intent and finishes.
 */
package com.example.boringproject.brochures

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.brochures.BrochuresActivity
import com.example.boringproject.ui.brochures.DisplayBrochuresActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrochuresTest {
    @Test
    fun brochureImageOpensThePdfInAViewer() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        val home = Steps.dashboard()
        // The tile's label text carries a trailing newline.
        assertEquals("Brochures\n", Steps.text(home.findViewById(R.id.menuDispatch)))
        val list = Steps.tile<BrochuresActivity>(home, R.id.menuDispatch).get()
        TestServer.waitUntil { Steps.text(list.binding.rvExpense).contains("Crop care guide") }
        list.binding.rvExpense.getChildAt(0).findViewById<android.view.View>(R.id.img_brochure).performClick()
        val display = shadowOf(list).nextStartedActivity
        assertEquals("pdf", display.getStringExtra("type"))
        val url = display.getStringExtra("file")!!
        // "%PDF" is the standard header of a PDF file, and use closes the response when the block
        // ends.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertTrue(it.body!!.string().startsWith("%PDF"))
        }

        // With no app for PDFs the screen says so and stays.
        val none = Robolectric.buildActivity(DisplayBrochuresActivity::class.java, display).setup().get()
        assertEquals("Pdf Viewer Not Available!", TestServer.lastToast())
        assertTrue(!none.isFinishing)

        // A made-up component that exists only in the shadow package manager.
        val viewer = ComponentName("com.example.pdfviewer", "com.example.pdfviewer.View")
        shadowOf(TestServer.context.packageManager).addActivityIfNotPresent(viewer)
        // An intent that carries both data and a type matches only filters that declare both, so
        // the scheme and the type are added here; they match the triple checked on the started
        // intent.
        shadowOf(TestServer.context.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataType("application/pdf")
        })
        // Built from the same intent as before, so the only change from the first run is the
        // registered viewer.
        val shown = Robolectric.buildActivity(DisplayBrochuresActivity::class.java, display).setup().get()
        val view = shadowOf(shown).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, url, "application/pdf"), listOf(view.action, view.dataString, view.type))
        assertTrue(shown.isFinishing)
    }
}
