/*
 * Checks where the splash screen sends the user: to login when nobody is logged in, and to the
 * dashboard once a user is. The helper builds the splash, waits for it to start a screen, checks
 * the status text shown after the failed update check, and returns the started class name.
 */
package com.example.boringproject.splash_screen

import com.example.boringproject.TestServer
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.login.LoginActivity
import com.example.boringproject.ui.splash_screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = TestServer.start()

    private fun nextScreen(): String? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Play Store is absent here, so the update check fails and the splash goes on.
        TestServer.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(":*(", activity.binding.tvUpdateStatus.text.toString())
        // nextStartedActivity consumes the intent, so the next call starts from a fresh splash.
        return shadowOf(activity).nextStartedActivity.component?.className
    }

    @Test
    fun start_opensLoginWithoutUserAndDashboardWithOne() {
        assertEquals(LoginActivity::class.java.name, nextScreen())
        TestServer.logIn("3", "4", "Sameer Oak")
        assertEquals(DashboardActivity::class.java.name, nextScreen())
    }
}
