/*
 * Checks the retry button of the no-internet screen against the connectivity shadow. With the
 * default network inactive, a tap shows a toast and the screen stays open. Once the network is
 * active, a tap finishes the screen. The same shadow is changed between the two taps, so the
 * screen must read the connectivity state again on each tap.
 */
package com.example.boringproject.no_internet

import android.content.Context
import android.net.ConnectivityManager
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.no_internet.NoInternetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoInternetTest {
    @Test
    fun retry_toastsWhileOffline_finishesOnceOnline() {
        TestServer.start()
        val connectivity = shadowOf(TestServer.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setDefaultNetworkActive(false)
        val screen = Robolectric.buildActivity(NoInternetActivity::class.java).setup().get()
        screen.binding.button.performClick()
        // Lets queued work run so the toast exists before it is read.
        Steps.idle()
        assertEquals("No Internet !!!", TestServer.lastToast())
        assertFalse(screen.isFinishing)

        connectivity.setDefaultNetworkActive(true)
        screen.binding.button.performClick()
        // No idle step is needed here, because the finish happens during the tap itself.
        assertTrue(screen.isFinishing)
    }
}
