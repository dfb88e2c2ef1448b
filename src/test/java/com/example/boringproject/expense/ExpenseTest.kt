/*
 * Drives the expense screens against the test server. The first test starts from an empty list,
 * adds one day's fare, daily and other amounts through the add form, returns to the list, and
 * deletes the entry until the backend's daily_expenses table is empty. The second starts the edit
 * screen directly from an intent carrying the type, date, amount and id, checks its validation and
 * update, and then submits the plain expense form. Each screen's result is read back from the
 * backend rows.
 */
package com.example.boringproject.expense

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.Steps
import com.example.boringproject.TestServer
import com.example.boringproject.ui.expense.AddExpenseActivity
import com.example.boringproject.ui.expense.EditExpenseActivity
import com.example.boringproject.ui.expense.ExpenseActivity
import com.example.boringproject.ui.expense.ViewExpensesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpenseTest {
    @Before
    fun setUp() {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
    }

    @Test
    fun addListAndDeleteADaysExpense() {
        val list = Robolectric.buildActivity(ViewExpensesActivity::class.java).setup()
        val b = list.get().binding
        // The no-record view appearing also shows that the first load has finished before the FAB
        // is used.
        TestServer.waitUntil { b.tvNoRecordFound.visibility == View.VISIBLE }
        b.fabAddExpense.performClick()
        // The add screen is built from the intent the list started.
        val add = Robolectric.buildActivity(AddExpenseActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        add.binding.edtFa.setText("100")
        add.binding.edtDa.setText("200")
        add.binding.edtOther.setText("50")
        // Without a date the server refuses and the form stays.
        add.binding.btnAddExpense.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Please select a date" }
        assertFalse(add.isFinishing)
        // Day-month-year without zero padding; the list prints the date back in the same form.
        add.binding.edtDate.setText("12-1-2025")
        add.binding.btnAddExpense.performClick()
        // Finishing is the sign that the server accepted the expense.
        TestServer.waitUntil { add.isFinishing }
        assertEquals("Expense added successfully", TestServer.lastToast())

        // Steps the list through the lifecycle it would go through when the add screen closes, so
        // its refresh runs and picks up the new row.
        list.pause().stop().restart().start().resume()
        // The item shows the date followed by the three amounts, one per line.
        TestServer.waitUntil { Steps.text(b.rvExpense).contains("Date: 12-1-2025\nFare: 100\nDaily: 200\nOther: 50") }
        b.rvExpense.getChildAt(0).findViewById<View>(R.id.delete_expense).performClick()
        TestServer.waitUntil { b.tvNoRecordFound.visibility == View.VISIBLE }
        assertEquals("Expense deleted successfully", TestServer.lastToast())
        assertEquals(0, Backend.rows("daily_expenses").size)
    }

    @Test
    fun editExpenseAndExpenseForm_runByIntent() {
        val edit = Robolectric.buildActivity(EditExpenseActivity::class.java, Intent().putExtra("type", "Food")
            .putExtra("date", "8-1-2025").putExtra("amount", "300").putExtra("update_id", "1")).setup().get()
        val b = edit.binding
        // Waits for the three-entry type spinner and for the amount filled in from the intent's
        // extra.
        TestServer.waitUntil { b.editSpnTypes.adapter?.count == 3 && b.editExpenseAmount.text.toString() == "300" }
        assertEquals("Food", b.editSpnTypes.selectedItem)
        b.editExpenseAmount.setText("")
        b.editSubmitExpense.performClick()
        // Checked right after the click without waiting, so an empty amount is refused before any
        // server call.
        assertEquals("Please add date or amount!", TestServer.lastToast())
        b.editExpenseAmount.setText("350")
        // Position 0 maps to the type id "1", which selectedType must reach before submitting.
        b.editSpnTypes.setSelection(0)
        TestServer.waitUntil { edit.selectedType == "1" }
        b.editSubmitExpense.performClick()
        TestServer.waitUntil { TestServer.lastToast() == "Expense updated successfully" }
        // single() also checks that the update changed the one existing expense and did not add a
        // row.
        assertEquals(listOf("350", "1", "8-1-2025"), Backend.rows("expenses").single().let { listOf(it["amount"], it["type"], it["date"]) })

        val form = Robolectric.buildActivity(ExpenseActivity::class.java).setup().get()
        form.binding.submit.performClick()
        // An empty date is refused at once, before any server call.
        assertEquals("Please select date!", TestServer.lastToast())
        form.binding.date.setText("9-1-2025")
        form.binding.edtFare.setText("40")
        form.binding.edtDaily.setText("60")
        form.binding.edtMisc.setText("5")
        form.binding.submit.performClick()
        TestServer.waitUntil { form.isFinishing }
        assertEquals("Expense added successfully", TestServer.lastToast())
        // fa, da and oa hold the fare, daily and misc amounts, and user_id comes from the
        // logged-in user.
        assertEquals(listOf("3", "40", "60", "5"), Backend.rows("daily_expenses").single().let { listOf(it["user_id"], it["fa"], it["da"], it["oa"]) })
    }
}
