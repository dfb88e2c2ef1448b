/*
 * Drives the monthly report screens against the test server. One test seeds attendance and
 * merchandise for today, opens the report menu, and reads four reports through one helper. The
 * helper clicks a menu card and builds the screen named by the started intent. It waits for the
 * month and year spinners to load, selects the period, and waits until the screen has stored both
 * choices. Then it submits and returns the text of the row for the given name. The checks only
 * require that each row contains the listed fragments, so extra text in a row does not fail them.
 */
package com.example.boringproject.report

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.report.MonthlyReportActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MonthlyReportTest {
    /**
     * Used both for the dates posted in the test and for the month the attendance and merchandise
     * reports ask for, so both name the same month.
     */
    private val today = LocalDate.now()

    /** Opens a report from the menu card, picks [month] (1-12) and [year], submits; the row of [name]. */
    private fun report(menu: Activity, card: View, month: Int, year: Int, submit: Int, list: Int, name: String): String {
        card.performClick()
        // The helper takes the screen class from the recorded intent rather than naming one, so
        // the same code serves every report card.
        val intent = shadowOf(menu).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val months = screen.findViewById<Spinner>(R.id.spn_month)
        val years = screen.findViewById<Spinner>(R.id.spn_year)
        // The spinners fill from the server after setup. Selecting before the month adapter holds
        // 12 entries would pick from an empty or partial list.
        TestServer.waitUntil { months.adapter?.count == 12 && years.adapter != null }
        // Spinner positions are zero-based, so month 1 is position 0 and month 12 is position 11.
        months.setSelection(month - 1)
        // Years are matched by their text. If the year is not offered, first throws and the test
        // fails at this point.
        years.setSelection((0 until years.adapter.count).first { years.adapter.getItem(it) == "$year" })
        TestServer.waitUntil {
            // Reads the screen's private selection fields by reflection. Submitting before the
            // selection listeners have stored month and year would query the period that was shown
            // before.
            ReflectionHelpers.getField<String>(screen, "selectedMonthId") == "$month" &&
                ReflectionHelpers.getField<String>(screen, "selectedYearId").isNotEmpty()
        }
        screen.findViewById<View>(submit).performClick()
        val rv = screen.findViewById<ViewGroup>(list)
        TestServer.waitUntil { Steps.text(rv).contains(name) }
        return Steps.text(Steps.rowWith(rv, name))
    }

    @Test
    fun soReportsOfAMonth_computedFromAttendanceVisitsOrdersAndMerchandise() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        Steps.post("new_mark_attendance.php", "user_id" to "3", "reading" to "100", "start_lat" to "18.5", "start_lng" to "73.8",
            "event" to "in", "address" to "Pune", photo = true)
        Steps.post("merchandise/add_merchandise.php", "user_id" to "4", "cust_id" to "1", "mer_id" to "1", "quantity" to "4",
            "date" to "${today.dayOfMonth}-${today.monthValue}-${today.year}", photo = true)
        val menu = Robolectric.buildActivity(MonthlyReportActivity::class.java).setup().get()
        val b = menu.binding
        // Passes the whole row as the failure message, so a missing fragment shows what the row
        // actually held.
        fun has(row: String, vararg parts: String) = assertTrue(row, parts.all { row.contains(it) })

        has(report(menu, b.cardMaReport, today.monthValue, today.year, R.id.btn_submit_ma, R.id.rv_ma, "Name: Sameer Oak"),
            "Present: 1", "Leave: 0", "Total: ${today.lengthOfMonth()}")
        // The seed's January 2025: one visit with an order, two customers added, one order.
        has(report(menu, b.cardTcReport, 1, 2025, R.id.btn_submit_tc, R.id.rv_tc, "Name: Sameer Oak"),
            "Total Calls: 1", "Product Calls: 1", "New Calls: 2", "Visit Calls: 0")
        has(report(menu, b.cardSalesReport, 1, 2025, R.id.btn_submit_sales, R.id.rv_sales, "Name: Sameer Oak"),
            "Retail Order: 4500", "Wholesale Order: 5400", "Total: 9900")
        // The FA under the SO gave out four posters this month.
        has(report(menu, b.cardMarchReport, today.monthValue, today.year, R.id.btn_submit_march, R.id.rv_mar, "Name: Poster"),
            "Sum: 4")
    }
}
