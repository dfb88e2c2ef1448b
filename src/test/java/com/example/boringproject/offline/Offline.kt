package com.example.boringproject.offline

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import androidx.activity.ComponentActivity
import backend.Backend
import com.example.boringproject.R
import com.example.boringproject.TestServer
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.offline_mode.SelectionActivity
import com.example.boringproject.utils.SharedPrefManager
import com.google.android.material.navigation.NavigationView
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The way into offline mode, and the taps its screens take. */
object Offline {
    /** Day in (or out) on the stand-in, as the attendance screen posts it. */
    fun mark(event: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_id", "3").addFormDataPart("reading", "100")
            .addFormDataPart("start_lat", "18.5").addFormDataPart("start_lng", "73.8")
            .addFormDataPart("event", event).addFormDataPart("address", "Pune")
            .addFormDataPart("image", "m.jpg", "jpg".toRequestBody()).build()
        OkHttpClient().newCall(Request.Builder().url(Backend.start() + "new_mark_attendance.php").post(body).build())
            .execute().close()
    }

    fun dashboard(): DashboardActivity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    fun nav(dash: DashboardActivity, id: Int) =
        dash.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)

    /**
     * After day in and the daily update, the dashboard's nav_offline opens the selection screen. The
     * day's route is stored as the route screens (e.g. FarmerActivity) store it: the offline screens
     * preselect it, and Robolectric's Spinner.setSelection calls the listener at once, even with -1.
     */
    fun openSelection(): SelectionActivity {
        TestServer.start()
        TestServer.logIn("3", "4", "Sameer Oak")
        SharedPrefManager.getInstance(TestServer.context).saveRoute("1", "Pune District", "1", "Market Road", "01-01-2025", "1", "Bit A")
        mark("in")
        val dash = dashboard()
        nav(dash, R.id.nav_daily_update)
        TestServer.waitUntil { TestServer.lastToast() == "Update successful!" }
        TestServer.waitUntil { nav(dash, R.id.nav_offline); shadowOf(dash).peekNextStartedActivity()?.component != null }
        return next(dash, SelectionActivity::class.java)
    }

    /** Waits for [from] to start a [type] screen and builds it as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T = start(from, type).get()

    fun <T : Activity> start(from: Activity, type: Class<T>): ActivityController<T> {
        TestServer.waitUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name }
        return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup()
    }

    /** Back from the screen on top to the one under it, [under]. */
    fun <T : Activity> back(top: ComponentActivity, under: ActivityController<T>): T {
        top.onBackPressedDispatcher.onBackPressed()
        return under.pause().stop().restart().start().resume().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Types [text] and taps the one suggestion it leaves. */
    fun choose(view: AutoCompleteTextView, text: String) {
        view.setText(text)
        TestServer.waitUntil { view.adapter.count == 1 }
        view.showDropDown()
        idle()
        val list = ReflectionHelpers.getField<ListPopupWindow>(view, "mPopup").listView!!
        list.performItemClick(list.getChildAt(0), 0, 0)
    }

    /** Opens the date picker of a read-only date field and takes today's date. */
    fun pickDate(click: () -> Unit) {
        click()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}
