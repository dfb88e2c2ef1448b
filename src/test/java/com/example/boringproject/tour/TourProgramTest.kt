/*
 * Covers the tour plan screens: the tour lists opened from the dashboard, adding a plan on the
 * server, edit and delete rights on the details screen, and plans kept in the local tour table
 * until submitted together. Most tests call dailyUpdate first. It writes the areas, routes and
 * users that spinners and suggestions read, and saves today's status, since the nav item refuses
 * to open the tours without it. Plans reach the server either through MainRepository or through
 * the screens. Results are checked in row texts and in the Backend tour_plans rows.
 */
package com.example.boringproject.tour

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.TestServer.lastToast
import com.example.boringproject.TestServer.waitUntil
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.data.sqlite.TourDbHelper
import com.example.boringproject.data.sqlite.UserDbHelper
import com.example.boringproject.ui.add_tour_plan.AddTourPlanActivity
import com.example.boringproject.ui.tour_program.AllTourFragment
import com.example.boringproject.ui.tour_program.NewTourFragment
import com.example.boringproject.ui.tour_program.SelfTourFragment
import com.example.boringproject.ui.tour_program.TourActivity
import com.example.boringproject.ui.tour_program.TourDetailsActivity
import com.example.boringproject.ui.tour_program.ViewTourProgramActivity
import com.example.boringproject.utils.SharedPrefManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TourProgramTest {
    private val ctx get() = TestServer.context
    /**
     * A getter, so every use builds a new repository over the current RetrofitService instance.
     */
    private val repo get() = MainRepository(RetrofitService.getInstance())
    private val tomorrow = LocalDate.now().plusDays(1)

    @Before
    fun setUp() = TestServer.start()

    /**
     * Day and month are not zero-padded. This form matches both the picked date field and the date
     * stored in tour_plans.
     */
    private fun day(d: LocalDate) = "${d.dayOfMonth}-${d.monthValue}-${d.year}"

    private fun monthText(d: LocalDate) =
        "In Month: " + d.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + d.year

    /** Fills the local tables and saves the status as DashboardActivity's daily update does. */
    private fun dailyUpdate() {
        // Area 1 holds routes 1 and 2, and area 2 holds only route 3. The tests rely on this when
        // area position 1 yields route 3.
        AreaDbHelper(ctx).run { addArea(1, "Pune District"); addArea(2, "Surat District") }
        RouteDbHelper(ctx).run {
            insertRoute("1", "Market Road", 1); insertRoute("2", "Village Belt", 1); insertRoute("3", "Harbour Line", 2)
        }
        // Sameer Oak is user 3, which is the user the Sam suggestion selects in the local-plan
        // test.
        UserDbHelper(ctx).run { addUser(3, "Sameer Oak", "4"); addUser(5, "Sneha Oza", "4") }
        // Stored with today's date in zero-padded dd-MM-yyyy, unlike the unpadded day() form.
        SharedPrefManager.getInstance(ctx)
            .saveDailyUpdateStatus(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "updated")
    }

    private fun pickDate(field: EditText, d: LocalDate) {
        Steps.pickDate(field, d)
        // Picking is confirmed through the field text, so later steps never read a half-set date.
        waitUntil { field.text.toString() == day(d) }
    }

    /**
     * Throws if that row is not laid out yet, which is why callers first wait for a view holder.
     */
    private fun row(rv: RecyclerView, position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Returns one string per row, with the given text views joined by " | ", as in "Tour By:
     * Sameer Oak | In Month: ...".
     */
    private fun texts(rv: RecyclerView, vararg ids: Int) =
        (0 until rv.adapter!!.itemCount).map { p -> ids.joinToString(" | ") { row(rv, p).findViewById<TextView>(it).text } }

    @Test
    fun tourLists_openFromNavAfterDailyUpdate_selfAndTeamTabs() {
        TestServer.logIn("2", "3", "Arjun Mehta")
        // Puts user 3's plan for tomorrow on the server, which the team tab shows later.
        runBlocking { repo.postTourPlan("3", "1", "1", day(tomorrow), "5") }
        val dash = Steps.openDashboard(granted = true)

        Steps.nav(dash, R.id.nav_tour_plan)
        // Without a saved daily update, the nav item only toasts and starts no screen.
        waitUntil { lastToast() == dash.getString(R.string.please_daily_update) }
        assertNull(shadowOf(dash).nextStartedActivity)

        dailyUpdate()
        Steps.nav(dash, R.id.nav_tour_plan)
        val tours = Robolectric.buildActivity(TourActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        val tabs = tours.binding.tabLayout
        assertEquals(listOf("Self", "All"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val fragments = tours.supportFragmentManager.fragments
        val self = fragments.first { it is SelfTourFragment }.requireView()
        val all = fragments.first { it is AllTourFragment }.requireView()
        // The ASM has no tour of their own; the team's (event ASM) holds the SO's.
        waitUntil { self.findViewById<View>(R.id.tv_no_record_found).visibility == View.VISIBLE }
        val rv = all.findViewById<RecyclerView>(R.id.rv_all_tours)
        // Waits for row 0 to be laid out, not just for the adapter, because texts reads each row's
        // view.
        waitUntil { rv.adapter != null && rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("Tour By: Sameer Oak | ${monthText(tomorrow)}"), texts(rv, R.id.tv_user_name, R.id.tv_month_name))
    }

    @Test
    fun addTourPlan_fromTourScreen_thenInSelfList() {
        TestServer.logIn("3", "4", "Sameer Oak")
        dailyUpdate()
        // Keeps the controller so the test can drive the tour screen's lifecycle later.
        val tourScreen = Robolectric.buildActivity(TourActivity::class.java).setup()
        tourScreen.get().binding.imgAdd.performClick()
        val add = Robolectric.buildActivity(
            AddTourPlanActivity::class.java, shadowOf(tourScreen.get()).nextStartedActivity
        ).setup().get()
        // Pauses and stops the tour screen as leaving it would, so the later restart runs its
        // on-start reload.
        tourScreen.pause().stop()

        // Area position 0 starts the route spinner on route 1.
        waitUntil { add.selectedRoute == "1" }
        // Position 1 is area 2, whose only route is 3, so the route spinner reloads to route 3.
        add.binding.spnArea.setSelection(1, false)
        waitUntil { add.selectedRoute == "3" }
        pickDate(add.binding.edtTourDate, tomorrow)
        add.binding.edtTotalCalls.setText("6")
        add.binding.btnAddTour.performClick()
        waitUntil { add.isFinishing }
        assertEquals("Tour plan added successfully", lastToast())
        val plan = Backend.rows("tour_plans").single()
        // The saved row carries user 3, area 2, route 3 and the typed target 6.
        assertEquals(listOf("3", day(tomorrow), "2", "3", "6"),
            listOf("user_id", "date", "area_id", "route_id", "target").map { plan[it] })

        // Back on the tour screen, the Self list reloads on start.
        tourScreen.restart().resume()
        val rv = tourScreen.get().supportFragmentManager.fragments.first { it is SelfTourFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_tours)
        waitUntil { rv.adapter != null && rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("Tour By: Sameer Oak | ${monthText(tomorrow)}"), texts(rv, R.id.tv_user_name, R.id.tv_month_name))
    }

    @Test
    fun tourDetails_editOwnRowOnly_levelThreeMayDeleteAny() {
        dailyUpdate()
        TestServer.logIn("3", "4", "Sameer Oak")
        val month = YearMonth.now()
        runBlocking {
            repo.postTourPlan("3", "1", "1", day(month.atDay(1)), "5")
            // This second plan, on day 2 of the month, shows later as Surat District, Harbour
            // Line, target 7.
            repo.addTourPlan("[${day(month.atDay(2))}]", "[7]", "[2]", "[3]", "[3]", "2") // added by the ASM
        }
        val tours = Robolectric.buildActivity(TourActivity::class.java).setup().get()
        val list = tours.supportFragmentManager.fragments.first { it is SelfTourFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_tours)
        waitUntil { list.adapter != null && list.findViewHolderForAdapterPosition(0) != null }
        row(list, 0).performClick()
        // This intent carries the tp_id that the reopened screen is later compared against.
        val opened = shadowOf(tours).nextStartedActivity

        val details = Robolectric.buildActivity(TourDetailsActivity::class.java, opened).setup().get()
        val rv = details.binding.rvTourPlans
        // Waits for row 1 so that both plans are laid out before their texts are read.
        waitUntil { rv.adapter != null && rv.findViewHolderForAdapterPosition(1) != null }
        assertEquals(
            listOf("Date: ${day(month.atDay(1))} | Area: Pune District | Route: Market Road | Target: 5",
                "Date: ${day(month.atDay(2))} | Area: Surat District | Route: Harbour Line | Target: 7"),
            texts(rv, R.id.tv_date, R.id.tv_area_name, R.id.tv_route_name, R.id.tv_target))

        // An SO may not edit or delete the plan the ASM added.
        row(rv, 1).performClick()
        // Both a tap and a long press on the plan added by user 2 are refused with the same toast.
        assertEquals("No permission!", lastToast())
        row(rv, 1).performLongClick()
        assertEquals("No permission!", lastToast())

        // ...but edits their own: the dialog starts on the plan's area and route.
        row(rv, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The edit dialog's spinners load, and the screen settles on route 1, which is this plan's
        // route.
        waitUntil { details.selectedRoute == "1" }
        dialog.findViewById<EditText>(R.id.tp_target).setText("9")
        dialog.findViewById<Button>(R.id.tp_submit).performClick()
        // A successful update finishes the details screen and starts it again, giving the reopened
        // intent below.
        waitUntil { details.isFinishing }
        assertEquals("Tour plan updated successfully", lastToast())
        assertEquals(listOf("9", "7"), Backend.rows("tour_plans").map { it["target"] })
        val reopened = shadowOf(details).nextStartedActivity
        // The restarted screen gets the same tp_id, so it shows the same tour.
        assertEquals(opened.getStringExtra("tp_id"), reopened.getStringExtra("tp_id"))

        // Levels up to 3 may delete any plan.
        TestServer.logIn("2", "3", "Arjun Mehta")
        val asm = Robolectric.buildActivity(TourDetailsActivity::class.java, reopened).setup().get()
        waitUntil { asm.binding.rvTourPlans.findViewHolderForAdapterPosition(1) != null }
        // A long press asks for confirmation, and Steps.clickDialog accepts it.
        row(asm.binding.rvTourPlans, 0).performLongClick()
        Steps.clickDialog()
        waitUntil { asm.isFinishing }
        assertEquals("Tour plan deleted successfully", lastToast())
        // Row 0 was user 3's own plan, so only the plan added by user 2 remains.
        assertEquals(listOf("2"), Backend.rows("tour_plans").map { it["added_by"] })
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for the three rows
    fun localTourPlans_teamPlanEditDeleteThenSubmitAll() {
        dailyUpdate()
        // Levels 4 and 5 always plan for themselves: no team switch, no employee field.
        TestServer.logIn("3", "4", "Sameer Oak")
        // For user 3, both the team switch and the employee field are hidden.
        Robolectric.buildActivity(NewTourFragment::class.java).setup().get().binding.let {
            assertEquals(listOf(View.GONE, View.GONE), listOf(it.swTp.visibility, it.actEmp.visibility))
        }
        TestServer.logIn("2", "3", "Arjun Mehta")
        val plan = Robolectric.buildActivity(NewTourFragment::class.java).setup().get()
        val b = plan.binding
        waitUntil { plan.selectedRoute == "1" }
        b.btnAddTour.performClick()
        // Submitting with no date and no call count is refused before anything is stored.
        assertEquals("Please fill all details!", lastToast())

        // Each call stores one plan in the local tour table, not on the server.
        fun add(calls: String) {
            pickDate(b.edtTourDate, tomorrow)
            b.edtTotalCalls.setText(calls)
            b.btnAddTour.performClick()
            assertEquals("Tour added successfully!", lastToast())
        }
        add("4")
        add("5")
        // A team plan for a local user, picked from the suggestions.
        assertEquals(View.VISIBLE, b.swTp.visibility)
        // Turning the switch on makes the employee field usable, and choosing the Sam suggestion
        // sets selectedUser to 3.
        b.swTp.isChecked = true
        b.actEmp.requestFocus()
        Steps.choose(b.actEmp, "Sam")
        assertEquals("3", plan.selectedUser)
        add("6")

        b.btnViewTour.performClick()
        val view = Robolectric.buildActivity(ViewTourProgramActivity::class.java, shadowOf(plan).nextStartedActivity)
            .setup().get()
        val rv = view.findViewById<RecyclerView>(R.id.rv_edit_tours)
        // The third row exists only once the list is laid out, which the taller screen allows.
        waitUntil { rv.findViewHolderForAdapterPosition(2) != null }
        assertEquals(listOf("Target: 4 | Added By: Arjun Mehta", "Target: 5 | Added By: Arjun Mehta",
            "Target: 6 | Added By: Sameer Oak"), texts(rv, R.id.et_target, R.id.et_user))

        // After the first row goes, the rows below still act on their own tour.
        row(rv, 0).findViewById<Button>(R.id.et_delete).performClick()
        // Also waits until row 1 reports adapter position 1, so its buttons act on the rebound
        // row.
        waitUntil { rv.adapter!!.itemCount == 2 && rv.findViewHolderForAdapterPosition(1)?.adapterPosition == 1 }
        // Row 1 now holds user 3's plan with target 6, which the dialog changes to 8.
        row(rv, 1).findViewById<Button>(R.id.et_edit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        waitUntil { view.selectedRoute == "1" }
        dialog.findViewById<EditText>(R.id.tp_target).setText("8")
        dialog.findViewById<Button>(R.id.tp_submit).performClick()
        // The local table shows the delete and the edit: target 4 is gone, user 2 keeps 5, and
        // user 3's plan now has 8.
        assertEquals(listOf("5" to 2, "8" to 3), TourDbHelper(ctx).allTours.map { it.target to it.userId })

        view.findViewById<Button>(R.id.btn_submit_tours).performClick()
        Steps.clickDialog()
        // The toast reports how many plans the server saved.
        waitUntil { lastToast() == "Add Tour 2 tour plan(s) saved" }
        // Each plan keeps its own user_id, and both are recorded as added by user 2.
        assertEquals(listOf(listOf("2", "5", "2"), listOf("3", "8", "2")),
            Backend.rows("tour_plans").map { p -> listOf("user_id", "target", "added_by").map { p[it] } })
        // After a successful submit the local table is emptied, so the next submit finds nothing
        // to send.
        assertEquals(0, TourDbHelper(ctx).allTours.size)
        view.findViewById<Button>(R.id.btn_submit_tours).performClick()
        assertEquals("No tours found!", lastToast())
    }

    @Test
    fun localTourPlans_rejectedSubmit_keepsThemForLater() {
        dailyUpdate()
        TestServer.logIn("2", "3", "Arjun Mehta")
        // Route 9 is not on the server, which then rejects the whole list.
        TourDbHelper(ctx).addTour(2, "Arjun Mehta", "1", "Pune District", "9", "Old Road", day(tomorrow), "N", "4")
        val view = Robolectric.buildActivity(ViewTourProgramActivity::class.java).setup().get()
        view.findViewById<Button>(R.id.btn_submit_tours).performClick()
        Steps.clickDialog()
        waitUntil { lastToast() == "Add Tour failed" }
        // After the failed submit the local plan is still stored, and the server holds none.
        assertEquals(listOf("4"), TourDbHelper(ctx).allTours.map { it.target })
        assertEquals(0, Backend.rows("tour_plans").size)
    }

    @Test
    fun newTour_teamPlanWithoutUser_orAreaWithoutRoutes_notSaved() {
        dailyUpdate()
        // Area 3 has no routes, so picking it leaves no route to select.
        AreaDbHelper(ctx).addArea(3, "Nashik District") // no routes stored for it
        TestServer.logIn("2", "3", "Arjun Mehta")
        val plan = Robolectric.buildActivity(NewTourFragment::class.java).setup().get()
        val b = plan.binding
        waitUntil { plan.selectedRoute == "1" }
        pickDate(b.edtTourDate, tomorrow)
        b.edtTotalCalls.setText("4")
        b.swTp.isChecked = true // team plan, but no user picked
        b.btnAddTour.performClick()
        // With the team switch on and no user picked, the plan is refused.
        assertEquals("Please fill all details!", lastToast())
        b.swTp.isChecked = false
        b.spnArea.setSelection(2, false)
        // Position 2 is area 3, and its empty route list leaves the form incomplete.
        waitUntil { plan.selectedArea == "3" }
        b.btnAddTour.performClick()
        assertEquals("Please fill all details!", lastToast())
        // Neither refused attempt wrote anything to the local table.
        assertEquals(0, TourDbHelper(ctx).allTours.size)
    }
}
