/*
 * Fills the login form with typed credentials and checks both outcomes. A correct pair stores the
 * user id and level in SharedPrefManager and starts DashboardActivity. An empty password or a
 * wrong password shows a toast, starts nothing and stores no user. The logIn helper fills both
 * fields and taps the button, so each case takes one call.
 */
package com.example.boringproject.login

import com.example.boringproject.TestServer
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.login.LoginActivity
import com.example.boringproject.utils.SharedPrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        TestServer.start()
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun logIn(user: String, pass: String) = activity.binding.run {
        editUsername.editText!!.setText(user)
        editPassword.editText!!.setText(pass)
        buttonLogin.performClick()
    }

    @Test
    fun login_rightPasswordStoresUserAndOpensDashboard() {
        logIn("so", "so123")
        // The server reply is asynchronous, so the test waits until an activity has been queued
        // before checking which one it is.
        TestServer.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val prefs = SharedPrefManager.getInstance(activity)
        assertEquals("3", prefs.userId)
        assertEquals("4", prefs.userLevel)
    }

    @Test
    fun login_emptyFieldsAndWrongPasswordAreRefused() {
        logIn("so", "")
        // The empty-field check toasts at once without any wait, so it runs before any request is
        // made.
        assertEquals("Please fill username or password!", TestServer.lastToast())

        logIn("so", "wrong")
        // A toast different from the empty-field message shows that the server's answer has
        // arrived.
        TestServer.waitUntil { TestServer.lastToast() != "Please fill username or password!" }
        assertEquals("Invalid user name or password", TestServer.lastToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(SharedPrefManager.getInstance(activity).userId)
    }
}
