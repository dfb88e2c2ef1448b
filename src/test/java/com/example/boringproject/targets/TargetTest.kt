/*
 * Logs in as user 2 and checks both tabs of the targets screen. The first tab lists the user's own
 * target. The second, reached by paging, lists other users' targets and leaves out the user's own
 * entry. Each wait polls a list's text until server data arrives.
 */
package com.example.boringproject.targets

import androidx.recyclerview.widget.RecyclerView
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.targets.TargetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TargetTest {
    @Test
    fun asm_seesOwnTarget_andComparesTheSosTargets() {
        TestServer.start()
        TestServer.logIn("2", "3", "Arjun Mehta")
        val activity = Robolectric.buildActivity(TargetActivity::class.java).setup().get()
        assertEquals("Your Target", activity.binding.tabLayout.getTabAt(0)!!.text)
        val own = activity.findViewById<RecyclerView>(R.id.rv_all_targets)
        TestServer.waitUntil { Steps.text(own).contains("Target: 500000") }
        assertTrue(Steps.text(own).contains("Name: Arjun Mehta"))

        // Paging to the second tab lays out its list, which has its own view id.
        activity.binding.viewPager.currentItem = 1
        val compare = activity.findViewById<RecyclerView>(R.id.rv_targets)
        TestServer.waitUntil { Steps.text(compare).contains("Name: Sneha Oza") }
        assertTrue(Steps.text(compare).contains("Name: Sameer Oak") && Steps.text(compare).contains("Target: 200000"))
        assertTrue(!Steps.text(compare).contains("Arjun"))
    }
}
