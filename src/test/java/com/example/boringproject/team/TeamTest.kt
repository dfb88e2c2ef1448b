package com.example.boringproject.team

import android.Manifest
import android.app.Application
import android.widget.TextView
import com.example.boringproject.R
import com.example.boringproject.TestServer
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.team.TeamActivity
import com.example.boringproject.utils.SharedPrefManager
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamTest {
    private fun team(intent: android.content.Intent) =
        Robolectric.buildActivity(TeamActivity::class.java, intent).setup().get().findViewById<TextView>(R.id.txt_response).text.toString()

    @Test
    fun team_listsCustomersForHeadsAndDistributorsForSo_fromDailyUpdateTables() {
        TestServer.start()
        TestServer.logIn("1", "2", "Sunita Head")
        shadowOf(TestServer.context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val menu = dashboard.findViewById<NavigationView>(R.id.nav_view).menu
        menu.performIdentifierAction(R.id.nav_daily_update, 0)
        TestServer.waitUntil { SharedPrefManager.getInstance(dashboard).dailyStatus == "updated" }
        menu.performIdentifierAction(R.id.nav_team, 0)
        val open = shadowOf(dashboard).nextStartedActivity
        assertEquals(TeamActivity::class.java.name, open.component?.className)
        assertEquals("Ramesh Patil\n\nGovind Rao\n\nLakshmi Devi\n\nMahesh Gupta\n\nKiran Shah\n\nHemant Sagar\n\n", team(open))

        TestServer.logIn("3", "4", "Sameer Oak")
        assertEquals("Green Agro Distributors\n\nCoastal Supplies\n\n", team(open))
    }
}
