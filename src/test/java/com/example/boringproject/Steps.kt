package com.example.boringproject

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.boringproject.ui.add_shop.ChooseMyLocationMapActivity
import com.example.boringproject.ui.dashboard.DashboardActivity
import com.example.boringproject.ui.farmer.FarmerActivity
import com.example.boringproject.ui.farmer_detail.FarmerDetailsActivity
import com.example.boringproject.ui.offline_mode.SelectionActivity
import com.example.boringproject.utils.SharedPrefManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.navigation.NavigationView
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowLocationManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import play.FakeMaps
import play.ShadowPlayGeocoder
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.util.Base64
import java.util.Locale

/** What the user (and the phone around the app) does on the way to the screens under test, shared by all tests. */
object Steps {
    // The phone.

    /** The stand-in runs, [level] user [id] is logged in and the phone is online. */
    fun start(id: String, level: String, name: String) {
        TestServer.start()
        TestServer.logIn(id, level, name)
        internet()
    }

    /** The active network reports internet access. */
    fun internet() {
        val cm = TestServer.context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    fun grant(vararg permissions: String) = shadowOf(TestServer.context as Application).grantPermissions(*permissions)

    /** What the user grants at the dashboard's permission prompt. */
    fun grantDashboardPermissions() = grant(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun gps(): ShadowLocationManager = shadowOf(TestServer.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /** The GPS provider's last fix is ([lat], [lng]) taken [at]. */
    fun lastFix(lat: Double, lng: Double, at: Long = System.currentTimeMillis()) =
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = at
        })

    /** GPS is on and its last fix is ([lat], [lng]) taken [at]. */
    fun gpsAt(lat: Double, lng: Double, at: Long = System.currentTimeMillis()) {
        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lastFix(lat, lng, at)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A 40x40 JPEG, as the camera writes it. */
    fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** A 1x1 PNG. */
    fun png(): ByteArray = Base64.getDecoder()
        .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

    // The backend stand-in.

    /** What another phone or another screen of the app sends, straight to the stand-in. */
    fun post(path: String, body: RequestBody) =
        OkHttpClient().newCall(Request.Builder().url(Backend.baseUrl() + path).post(body).build()).execute().close()

    /** [fields] as a form, or as multipart when [multipart] ([photo]: multipart with an image first). */
    fun post(path: String, vararg fields: Pair<String, String>, photo: Boolean = false, multipart: Boolean = photo) {
        val body = if (!multipart) FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        else MultipartBody.Builder().setType(MultipartBody.FORM)
            .apply { if (photo) addFormDataPart("image", "p.jpg", "jpg".toRequestBody()) }
            .apply { fields.forEach { addFormDataPart(it.first, it.second) } }.build()
        post(path, body)
    }

    /** Day in (or out) of user 3 on the stand-in, as the attendance screen posts it. */
    fun mark(event: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_id", "3").addFormDataPart("reading", "100")
            .addFormDataPart("start_lat", "18.5").addFormDataPart("start_lng", "73.8")
            .addFormDataPart("event", event).addFormDataPart("address", "Pune")
            .addFormDataPart("image", "m.jpg", "jpg".toRequestBody()).build()
        post("new_mark_attendance.php", body)
    }

    // Screens.

    /** The dashboard, as the launcher opens it ([granted]: after the user allowed its permission prompt). */
    fun openDashboard(granted: Boolean = false): DashboardActivity {
        if (granted) grantDashboardPermissions()
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    /** Taps the drawer item [id] of [dash]. */
    fun nav(dash: Activity, id: Int) =
        dash.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)

    /** Runs the daily update from the drawer of [dash] and waits for it to succeed. */
    fun dailyUpdate(dash: Activity) {
        nav(dash, R.id.nav_daily_update)
        TestServer.waitUntil { TestServer.lastToast() == "Update successful!" }
    }

    /** The dashboard after the user's daily update has filled the local tables. */
    fun dashboard(): DashboardActivity = openDashboard().also { dailyUpdate(it) }

    /** Taps a dashboard tile and opens the screen it starts. */
    inline fun <reified T : Activity> tile(home: Activity, id: Int): ActivityController<T> {
        home.findViewById<View>(id).performClick()
        return next(home)
    }

    /** Builds the screen [from] started last, which must be a [T]. */
    inline fun <reified T : Activity> next(from: Activity): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup()
    }

    /** Waits for [from] to start a [T] screen and builds it as the system would. */
    inline fun <reified T : Activity> awaitNext(from: Activity): ActivityController<T> {
        TestServer.waitUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == T::class.java.name }
        return next(from)
    }

    /** Builds the [T] screen [from] started, passing over the screens it started before it. */
    inline fun <reified T : Activity> firstStarted(from: Activity): ActivityController<T> {
        val intent = generateSequence { shadowOf(from).nextStartedActivity }
            .first { it.component?.className == T::class.java.name }
        return Robolectric.buildActivity(T::class.java, intent).setup()
    }

    /** Back from the screen on top to the one under it, [under]. */
    fun <T : Activity> back(top: ComponentActivity, under: ActivityController<T>): T {
        top.onBackPressedDispatcher.onBackPressed()
        return under.pause().stop().restart().start().resume().get()
    }

    /** The screen's layout root, for a screen that keeps its binding private (XBinding.bind(root(a))). */
    fun root(a: Activity): View = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * The details screen as a row of the farmers list opens it: the dealer Patil Krishi Kendra, or
     * (not [dealer]) the farmer Govind Rao.
     */
    fun farmerDetails(dealer: Boolean = true): FarmerDetailsActivity {
        val extras = if (dealer) listOf("shop_name" to "Patil Krishi Kendra", "is_dealer" to "1",
            "shop_contact" to "9200000001", "shop_address" to "Main Bazaar, Hadapsar",
            "shop_lat" to "18.5089", "shop_lng" to "73.9260", "shop_id" to "1")
        else listOf("shop_name" to "Govind Rao", "is_dealer" to "0", "shop_contact" to "9200000002",
            "shop_address" to "Near Temple, Manjari", "shop_lat" to "18.5150", "shop_lng" to "73.9800", "shop_id" to "2")
        val intent = Intent(TestServer.context, FarmerDetailsActivity::class.java)
            .apply { extras.forEach { putExtra(it.first, it.second) } }
        return Robolectric.buildActivity(FarmerDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Opens the current-route dialog and submits the first area and route it shows (setting a
     * spinner here would make Robolectric hand the route listener the dialog's -1 position).
     */
    fun pickRoute(routeLabel: View) {
        routeLabel.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        TestServer.waitUntil { dialog.findViewById<Spinner>(R.id.spinner_route).selectedItem != null }
        TestServer.waitUntil { true }
        dialog.findViewById<View>(R.id.btn_submit).performClick()
    }

    /** The farmers screen, opened from the dashboard, on the first route of the first area. */
    fun farmers(): ActivityController<FarmerActivity> {
        val screen = tile<FarmerActivity>(dashboard(), R.id.shopMenu)
        pickRoute(screen.get().binding.tvCurrentRoute)
        TestServer.waitUntil { screen.get().binding.rvShop.adapter != null }
        return screen
    }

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
        val dash = openDashboard()
        dailyUpdate(dash)
        TestServer.waitUntil { nav(dash, R.id.nav_offline); shadowOf(dash).peekNextStartedActivity()?.component != null }
        return awaitNext<SelectionActivity>(dash).get()
    }

    // Lists.

    fun rows(rv: RecyclerView): Int = rv.adapter?.itemCount ?: 0

    /** The row at [i], laid out in a list [height] pixels high. */
    fun row(rv: RecyclerView, i: Int, height: Int = 4000): View {
        rv.measure(0, 0); rv.layout(0, 0, 1000, height)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The text of the TextView [id] under [v]. */
    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** The text of the TextView [id] of every row. */
    fun texts(rv: RecyclerView, id: Int) = (0 until rv.adapter!!.itemCount).map { text(row(rv, it), id) }

    /** The text of every shown TextView under [v], one a line. */
    fun text(v: View?): String = when {
        v == null || v.visibility != View.VISIBLE -> ""
        v is TextView -> v.text.toString() + "\n"
        v is ViewGroup -> (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
        else -> ""
    }

    /** The one shown row of a list whose text holds [containing]. */
    fun rowWith(list: ViewGroup, containing: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.single { text(it).contains(containing) }

    // Forms and dialogs.

    /** Types [text] and taps the one suggestion it leaves. */
    fun choose(view: AutoCompleteTextView, text: String) {
        view.setText(text)
        TestServer.waitUntil { view.adapter.count == 1 }
        view.showDropDown()
        idle()
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0)
    }

    /** Taps [field], a read-only date field, and takes [date] (today when null) in the picker it opens. */
    fun pickDate(field: View, date: LocalDate? = null) {
        field.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            if (date != null) updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    /** Taps [button] of the latest (AppCompat) alert dialog. */
    fun clickDialog(button: Int = DialogInterface.BUTTON_POSITIVE): AlertDialog =
        (ShadowDialog.getLatestDialog() as AlertDialog).also { it.getButton(button).performClick() }

    /** Taps [button] of the latest platform alert dialog. */
    fun clickAlert(button: Int = DialogInterface.BUTTON_POSITIVE) =
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()

    /**
     * Taps [button], taps [point] on the map screen and chooses it; its result goes back to [form].
     * The Geocoder finds [line] (Pune, 411028). Robolectric does not list a map started with
     * startActivityIfNeeded, so that result is handed back under its [requestCode].
     */
    fun chooseLocation(form: Activity, button: View, point: LatLng, line: String, requestCode: Int? = null) {
        ShadowPlayGeocoder.setFromLocation(listOf(Address(Locale.US).apply {
            setAddressLine(0, line); locality = "Pune"; postalCode = "411028"
        }))
        button.performClick()
        val started = if (requestCode == null) shadowOf(form).nextStartedActivity else Intent(form, ChooseMyLocationMapActivity::class.java)
        assertEquals(ChooseMyLocationMapActivity::class.java.name, started.component?.className)
        val map = Robolectric.buildActivity(ChooseMyLocationMapActivity::class.java, started).setup().get()
        TestServer.waitUntil { true }
        FakeMaps.last!!.tap(point)
        map.binding.btnChooseMyLocation.performClick()
        if (requestCode == null) shadowOf(form).receiveResult(started, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        else shadowOf(form).callOnActivityResult(requestCode, shadowOf(map).resultCode, shadowOf(map).resultIntent)
    }
}
