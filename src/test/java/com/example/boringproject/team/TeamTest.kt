/*
 * Runs the daily update from the dashboard drawer, then opens the team screen and compares its
 * text for two logins. User 1 sees customer names, and user 3 sees distributor names, each
 * followed by a blank line. The test waits for the saved daily status first, because the team
 * screen reads the tables that the update fills.
 */
package com.example.boringproject.team

import android.widget.TextView
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.team.TeamActivity
import com.example.boringproject.utils.SharedPrefManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamTest {
    /**
     * Builds a new team screen on each call, so its text reflects whoever is logged in at that
     * moment.
     */
    private fun team(intent: android.content.Intent) =
        Robolectric.buildActivity(TeamActivity::class.java, intent).setup().get().findViewById<TextView>(R.id.txt_response).text.toString()

    @Test
    fun team_listsCustomersForHeadsAndDistributorsForSo_fromDailyUpdateTables() {
        TestServer.start()
        TestServer.logIn("1", "2", "Sunita Head")
        val dashboard = Steps.openDashboard(granted = true)
        Steps.nav(dashboard, R.id.nav_daily_update)
        TestServer.waitUntil { SharedPrefManager.getInstance(dashboard).dailyStatus == "updated" }
        Steps.nav(dashboard, R.id.nav_team)
        val open = shadowOf(dashboard).nextStartedActivity
        assertEquals(TeamActivity::class.java.name, open.component?.className)
        assertEquals("Ramesh Patil\n\nGovind Rao\n\nLakshmi Devi\n\nMahesh Gupta\n\nKiran Shah\n\nHemant Sagar\n\n", team(open))

        // No new daily update runs here. The same intent opens the screen again under the new
        // login.
        TestServer.logIn("3", "4", "Sameer Oak")
        assertEquals("Green Agro Distributors\n\nCoastal Supplies\n\n", team(open))
    }
}
