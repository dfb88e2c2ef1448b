/*
 * Shows the main menu screen for a signed-in user. Its tiles and drawer items open other screens,
 * and some of them only do so after checking the saved daily-update status or the attendance
 * status fetched through the view model. onCreate inflates the views, asks for permissions, builds
 * the view model and its observers, and registers the push token. It then starts periodic location
 * reports. A daily update fetches reference lists from the server; on success they replace the
 * rows of seven local SQLite tables on an IO coroutine, and the result is saved as the day's
 * status. loginStatus, filled by the resultCount observer after onStart requests the sale count,
 * decides what the day-in, day-out and offline actions do.
 */
package com.example.boringproject.ui.dashboard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.example.boringproject.R
import com.example.boringproject.data.api.RetrofitService
import com.example.boringproject.data.repository.MainRepository
import com.example.boringproject.data.model.DailyUpdateResponse
import com.example.boringproject.data.sqlite.AreaDbHelper
import com.example.boringproject.data.sqlite.CustomerDbHelper
import com.example.boringproject.data.sqlite.DistributorDbHelper
import com.example.boringproject.data.sqlite.ProductDbHelper
import com.example.boringproject.data.sqlite.RouteDbHelper
import com.example.boringproject.data.sqlite.StateDbHelper
import com.example.boringproject.data.sqlite.UserDbHelper
import com.example.boringproject.databinding.ActivityDashboardAsmBinding
import com.example.boringproject.ui.brochures.BrochuresActivity
import com.example.boringproject.ui.expense.ViewExpensesActivity
import com.example.boringproject.ui.farmer.FarmerActivity
import com.example.boringproject.ui.leave.LeaveActivity
import com.example.boringproject.ui.marchandise.MarchandiseActivity
import com.example.boringproject.ui.mark_attendance.MarkAttendanceActivity
import com.example.boringproject.ui.offline_mode.SelectionActivity
import com.example.boringproject.ui.order.OrderActivity
import com.example.boringproject.ui.payment.ViewPaymentActivity
import com.example.boringproject.ui.probs.view_prob.ViewProbActivity
import com.example.boringproject.ui.profile.UserProfileActivity
import com.example.boringproject.ui.splash_screen.MainActivity
import com.example.boringproject.ui.targets.TargetActivity
import com.example.boringproject.ui.team.TeamActivity
import com.example.boringproject.ui.tour_program.TourActivity
import com.example.boringproject.ui.view_attendance.ViewAttendanceActivity
import com.example.boringproject.ui.viewdistributer.ViewDistributorActivity
import com.example.boringproject.ui.visits.VisitActivity
import com.example.boringproject.utils.DateUtils
import com.example.boringproject.utils.DisplayUtils
import com.example.boringproject.utils.NetworkUtils
import com.example.boringproject.utils.SharedPrefManager
import com.example.boringproject.utils.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDashboardAsmBinding
    private lateinit var viewModel: DashboardViewModel
    private lateinit var toggle: ActionBarDrawerToggle
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Declared lateinit; setupLocation checks isInitialized so that a second call can first stop
     * the subscription made by the earlier one.
     */
    private lateinit var locationCallback: LocationCallback
    /**
     * Empty string when preferences hold no user id. It is set in setupCurrentDateTime and
     * refreshed again when the messaging token arrives.
     */
    private var userId = ""
    /**
     * Holds the date in dd-MM-yyyy form. It is set once in onCreate and used as the date key when
     * setupDatabase saves the daily-update status, so a screen left open past midnight still saves
     * under the earlier date.
     */
    private var currentDate = ""
    /**
     * Stays empty until resultCount succeeds. The menu logic compares it with "in" and "out"; any
     * other value, including the empty start value, counts as attendance not yet marked.
     */
    private var loginStatus = ""

    /**
     * The order matters. Binding must exist before the drawer, observers and click listeners touch
     * it, and the view model must exist before setupObserver and before any location or token
     * callback can call it. setupLocation comes last so its callback always finds viewModel ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        setupPermissionCheck()
        setupNav()
        setupViewModel()
        setupCurrentDateTime()
        setupObserver()
        // The token arrives asynchronously, after onCreate has returned. userId is reread from
        // preferences, the token is sent only when it is non-null, and the resultToken observer
        // then shows or hides the progress bar.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
            if (it != null) {
                viewModel.saveToken(userId,it)
            }
        }
        // Each tile opens its screen directly. The shop and tour tiles are the exception: they
        // open only once the day's status is "updated".
        binding.run {
             shopMenu.setOnClickListener {
                 openShopLogic()
            }
            visitMenu.setOnClickListener {
                Intent(applicationContext,VisitActivity::class.java).run {
                    startActivity(this)
                }
            }
            orderMenu.setOnClickListener {
                Intent(applicationContext,OrderActivity::class.java).run {
                    startActivity(this)
                }
            }
            // "updated" is the exact value setupDatabase saves after a successful daily update. An
            // "error" status or no saved status shows the please-update toast instead.
            tourMenu.setOnClickListener {
                if (SharedPrefManager.getInstance(applicationContext).dailyStatus == "updated") {
                    Intent(applicationContext,ViewDistributorActivity::class.java).apply {
                        startActivity(this)
                    }
                } else {
                    getString(R.string.please_daily_update).also { message ->
                        DisplayUtils.showToast(applicationContext,message)
                    }
                }
            }
            reportMenu.setOnClickListener {
                Intent(applicationContext,ViewProbActivity::class.java).run {
                    startActivity(this)
                }
            }
            attendanceMenu.setOnClickListener {
                Intent(applicationContext,ViewAttendanceActivity::class.java).run {
                    startActivity(this)
                }
            }
            targetMenu.setOnClickListener {
                Intent(applicationContext,TargetActivity::class.java).run {
                    startActivity(this)
                }
            }
            leavesMenu.setOnClickListener {
                Intent(applicationContext,LeaveActivity::class.java).run {
                    startActivity(this)
                }
            }
            expenseMenu.setOnClickListener {
                Intent(applicationContext,ViewExpensesActivity::class.java).run {
                    startActivity(this)
                }
            }
            stockMenu.setOnClickListener {
                Intent(applicationContext,ViewPaymentActivity::class.java).run {
                    startActivity(this)
                }
            }
            merchandiseMenu.setOnClickListener {
                Intent(applicationContext,MarchandiseActivity::class.java).run {
                    startActivity(this)
                }
            }
            menuDispatch.setOnClickListener {
                Intent(applicationContext,BrochuresActivity::class.java).run {
                    startActivity(this)
                }
            }
            // Every branch falls through to closing the drawer and returning true, so any selected
            // item, including one that is not recognised, is reported as handled.
            navView.setNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.nav_day_in -> {
                        dayInLogic()
                    }
                    R.id.nav_daily_update -> {
                        startDailyUpdateLogic()
                    }
                    R.id.nav_day_out -> {
                        dayOutLogic()
                    }
                    R.id.nav_expense_report -> {
                        Intent(applicationContext,ViewExpensesActivity::class.java).run {
                            startActivity(this)
                        }
                    }
                    // Opens the tour planner under the same daily-update rule as the tour tile.
                    R.id.nav_tour_plan -> {
                        if (SharedPrefManager.getInstance(applicationContext).dailyStatus == "updated") {
                           Intent(applicationContext,TourActivity::class.java).apply {
                               startActivity(this)
                           }
                        } else {
                            getString(R.string.please_daily_update).also { message ->
                                DisplayUtils.showToast(applicationContext,message)
                            }
                        }
                    }
                    R.id.nav_team -> {
                        Intent(applicationContext,TeamActivity::class.java).run {
                            startActivity(this)
                        }
                    }
                    // Offline selection is allowed only between day-in and day-out. "out" gets the
                    // day-complete message, and anything else asks the user to mark attendance.
                    R.id.nav_offline -> {
                        if (loginStatus == "in") {
                            Intent(applicationContext,SelectionActivity::class.java).run {
                                startActivity(this)
                            }
                        } else if (loginStatus == "out") {
                            getString(R.string.day_is_complete).also { message ->
                                DisplayUtils.showToast(applicationContext,message)
                            }
                        } else {
                            getString(R.string.please_mark_attendance).also { message ->
                                DisplayUtils.showToast(applicationContext,message)
                            }
                        }
                    }
                    R.id.nav_profile -> {
                        Intent(applicationContext,UserProfileActivity::class.java).apply {
                            startActivity(this)
                        }
                    }
                    // Logging out goes through a confirmation dialog instead of clearing the
                    // session at once.
                    R.id.nav_log_out -> {
                        showConfirmDialog()
                    }
                    else -> {}
                }
                binding.drawerLayout.closeDrawers()
                true
            }
        }
        setupLocation()
    }
    /**
     * Runs from onCreate and again after every permission result. Removing the previous callback
     * first keeps a single active subscription, so a second call does not double the reports.
     */
    private fun setupLocation() {
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Each location fix sends the latest position along with the battery percentage and
        // whether the GPS provider is on. For example, a fix at 12.97, 77.59 with 80% battery and
        // GPS enabled is sent as "12.97", "77.59", "80", "1".
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val location: Location? = locationResult.lastLocation
                val userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
                val batteryManager = applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                // A result without a last location sends nothing for that tick.
                location?.let {
                    viewModel.sendLocation(userId, it.latitude.toString(), it.longitude.toString(), batteryLevel.toString(), if (gpsStatus) "1" else "0")
                }
            }
        }
        // Updates start if either fine or coarse location is granted. Only when both are missing
        // does the method show a toast and return, and the callback built above is then left
        // unregistered.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The toast's show() returns Unit, which serves as this method's return value.
            return Toast.makeText(
                applicationContext,
                "Location Permission Not Given", Toast.LENGTH_LONG
            ).show()
        }
        // Asks for balanced-power fixes at a 3000 ms interval. Delivering them on the main looper
        // means the callback and its view-model call run on the main thread.
        val locRequest = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3000).build()
        fusedLocationClient.requestLocationUpdates(locRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * Checks each permission once. The request code tells onRequestPermissionsResult which array
     * was sent: 100 means the five-entry array for API 33 and newer, and 200 means the six-entry
     * array for older versions.
     */
    private fun setupPermissionCheck() {
        val cameraMissing = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        val fineLocationMissing = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        val coarseLocationMissing = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        val callPhoneMissing = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
        val readStorageMissing = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED

        // Covers API 33 and newer. There POST_NOTIFICATIONS is requested in place of
        // the storage permissions, and the dialog is only shown if one of the first four is
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (cameraMissing || fineLocationMissing || coarseLocationMissing || callPhoneMissing) {
                ActivityCompat.requestPermissions(this, permissions, 100)
            }
        } else {
            // On older versions the two storage permissions are requested in place of
            // notifications.
            val permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Here a missing read-storage permission also brings up the dialog. Write storage is
            // requested but is not one of the flags checked.
            if (readStorageMissing || cameraMissing || fineLocationMissing || coarseLocationMissing || callPhoneMissing) {
                ActivityCompat.requestPermissions(this, permissions, 200)
            }
        }
    }

    /**
     * grantResults follows the order of the requested array, so index 0 is camera and index 4 is
     * notifications (code 100) or write storage (code 200). An empty result, as when the dialog is
     * dismissed, shows the denied toast. Both branches rerun setupLocation, so location updates
     * start as soon as a location permission has been granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 100) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
                && grantResults[3] == PackageManager.PERMISSION_GRANTED
                && grantResults[4] == PackageManager.PERMISSION_GRANTED
            ) {
                DisplayUtils.showToast(applicationContext, "Permissions Granted!")
            } else {
                DisplayUtils.showToast(applicationContext, "Permissions Denied!")
            }
            setupLocation()
        }
        if (requestCode == 200) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
                && grantResults[3] == PackageManager.PERMISSION_GRANTED
                && grantResults[4] == PackageManager.PERMISSION_GRANTED
                && grantResults[5] == PackageManager.PERMISSION_GRANTED
            ) {
                DisplayUtils.showToast(applicationContext, "Permissions Granted!")
            } else {
                DisplayUtils.showToast(applicationContext, "Permissions Denied!")
            }
            setupLocation()
        }
    }

    /**
     * Must run before any other setup step, because they all reach views through binding.
     */
    private fun setupBinding() {
        binding = ActivityDashboardAsmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered as enabled, so it takes every back press. An open drawer is closed first;
        // otherwise a dialog asks before the activity finishes.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    } else {
                        AlertDialog.Builder(this@DashboardActivity)
                            .setTitle("Exit")
                            .setMessage("Do you won't to exit")
                            .setPositiveButton("No") { dialog, which ->
                                dialog.dismiss()
                            }
                            .setNegativeButton("Yes") { dialog, which ->
                                dialog.dismiss()
                                finish()
                            }
                            .create()
                            .show()
                    }
                }
            }
        )
    }

    /**
     * The toggle is tied to the toolbar, and syncState draws the drawer icon to match the drawer's
     * current state. Making the toolbar the action bar with home-as-up sends taps on that icon to
     * onOptionsItemSelected, where the toggle handles them.
     */
    private fun setupNav() {
        toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.tbDashboard,
            R.string.nav_open,
            R.string.nav_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        setSupportActionBar(binding.tbDashboard)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Both values are read once per creation of the activity.
     */
    private fun setupCurrentDateTime() {
        userId = SharedPrefManager.getInstance(applicationContext).userId ?: ""
        currentDate = DateUtils.getCurrentDateTime("dd-MM-yyyy")
    }

    /**
     * The factory builds the repository over the shared Retrofit service. ViewModelProvider
     * returns the same view model for this activity across configuration changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            DashboardViewModelFactory(
                MainRepository(
                    RetrofitService.getInstance()
                )
            )
        )[DashboardViewModel::class.java]
    }

    /**
     * Observers are bound to the activity's lifecycle, so they only deliver while the activity is
     * started and are removed when it is destroyed.
     */
    private fun setupObserver() {
        viewModel.apply {
            resultDailyUpdate.observe(this@DashboardActivity) { result ->
                when (result.status) {
                    Status.LOADING -> {
                       binding.pbDailyUpdate.visibility = View.VISIBLE
                    }
                    // With data present, the progress bar stays visible while the tables are
                    // rewritten on the IO dispatcher, and setupDatabase hides it when it finishes.
                    // With null data it is hidden at once.
                    Status.SUCCESS -> {
                        result.data?.run {
                            lifecycleScope.launch(Dispatchers.IO) {
                                try {
                                    setupDatabase(
                                        this@run
                                    )
                                } catch (e: Exception) {
                                    DisplayUtils.showToast(
                                        applicationContext,
                                        "Database Error -> $e"
                                    )
                                }
                            }
                        } ?: run { binding.pbDailyUpdate.visibility = View.GONE }
                    }
                    Status.ERROR -> {
                        binding.pbDailyUpdate.visibility = View.GONE
                        Toast.makeText(
                            applicationContext,
                            "Update Error -> \n${result.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {}
                }
            }
            // Only the status field of a successful count result is used; loading and error
            // results leave loginStatus unchanged.
            resultCount.observe(this@DashboardActivity) { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        loginStatus = result.data?.status ?: ""
                    }
                    else -> {

                    }
                }
            }
            // Token registration shares the daily-update progress bar.
            resultToken.observe(this@DashboardActivity) { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        binding.pbDailyUpdate.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        binding.pbDailyUpdate.visibility = View.VISIBLE
                        Log.i("devuser","loading - resultToken")
                    }
                    Status.ERROR -> {
                        binding.pbDailyUpdate.visibility = View.GONE
                        Toast.makeText(applicationContext,result.message.toString(),
                            Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Runs every time the screen becomes visible, including on return from MarkAttendanceActivity.
     * That way loginStatus catches up with attendance marked there. It relies on userId having
     * been set in onCreate.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getSaleCount(userId)
    }

    /**
     * Every table is emptied first and then refilled from the response, so the local data is
     * replaced rather than merged. flag decides whether "updated" or "error" is saved for
     * currentDate; an exception during the inserts forces it false.
     */
    private suspend fun setupDatabase(result: DailyUpdateResponse) {
        var flag = false
        val areaDbHelper = AreaDbHelper(this@DashboardActivity)
        val stateDbHelper = StateDbHelper(this@DashboardActivity)
        val routeHelper = RouteDbHelper(this@DashboardActivity)
        val customerDbHelper = CustomerDbHelper(this@DashboardActivity)
        val userDbHelper = UserDbHelper(this@DashboardActivity)
        val distributorDbHelper = DistributorDbHelper(this@DashboardActivity)
        val productDbHelper = ProductDbHelper(this@DashboardActivity)

        // The deletes run before the try below, so a failure here goes up to the observer's catch,
        // and no daily status is saved.
        areaDbHelper.deleteAllAreas()
        stateDbHelper.deleteAllStates()
        routeHelper.deleteAllRoutes()
        customerDbHelper.deleteAllCustomers()
        userDbHelper.deleteAllUsers()
        distributorDbHelper.deleteAllDistributors()
        productDbHelper.deleteAllProducts()

        val areaList = result.areaResult
        val routeList = result.routeResult
        val stateList = result.stateResult
        val userList = result.userResult
        val distList = result.distResult
        val shopList = result.shopResult
        val productList = result.productResult

        // Ids arrive as strings and most are converted with toInt. A non-numeric id throws
        // NumberFormatException, which lands in the catch below. Any rows inserted before the
        // failure stay in their tables.
        try {
            areaList.forEach {
                areaDbHelper.addArea(it.areaId.toInt(),it.areaName)
            }
            flag = areaList.isNotEmpty()

            routeList.forEach {
                // routeId is passed as it stands, while the area id is converted.
                routeHelper.insertRoute(it.routeId,it.routeName,it.areaId.toInt())
            }
            flag = routeList.isNotEmpty()

            stateList.forEach {
                stateDbHelper.addState(it.stateId.toInt(),it.stateName)
            }

            userList.forEach {
                userDbHelper.addUser(it.userId.toInt(),it.userName,it.type)
            }

            distList.forEach {
                distributorDbHelper.addDistributor(
                    it.distributorId.toInt(),
                    it.distributorName
                )
            }

            shopList.forEach {
                // The customer's areaId and routeId are passed unconverted; only customerId goes
                // through toInt.
                customerDbHelper.addCustomer(it.customerId.toInt(),it.customerName,it.shopName,it.areaId,it.routeId)
            }

            productList.forEach {
                productDbHelper.addProduct(it.productId.toInt(),it.productName)
            }
        } catch (e: Exception) {
            DisplayUtils.showToast(
                applicationContext,
                "Db Error -> $e"
            )
            flag = false
        }

        // Switches back to the main thread so the progress bar and toasts can be touched. The
        // saved status is what openShopLogic and both tour entries compare against "updated".
        withContext(Dispatchers.Main) {
            binding.pbDailyUpdate.visibility = View.GONE
            if (flag) {
                SharedPrefManager.getInstance(applicationContext)
                    .saveDailyUpdateStatus(currentDate,"updated")
                DisplayUtils.showToast(applicationContext,"Update successful!")
            } else {
                SharedPrefManager.getInstance(applicationContext)
                    .saveDailyUpdateStatus(currentDate,"error")
                DisplayUtils.showToast(applicationContext,"Update Failed!")
            }
        }
    }

    /**
     * Opens the farmer screen only after a successful daily update today; otherwise it shows the
     * please-update message.
     */
    private fun openShopLogic() {
        if (SharedPrefManager.getInstance(applicationContext).dailyStatus == "updated") {
            Intent(applicationContext, FarmerActivity::class.java).run {
                startActivity(this)
            }
        } else {
            getString(R.string.please_daily_update).let { message ->
                DisplayUtils.showToast(applicationContext, message)
            }
        }
    }

    /**
     * Needs a network connection. "out" means the day is finished and "in" means day-in was
     * already marked. Any other status, including the empty value before resultCount has arrived,
     * opens the attendance screen with event "in".
     */
    private fun dayInLogic() {
        if (NetworkUtils.isInternetAvailable(applicationContext)) {
            if (loginStatus == "out") {
                getString(R.string.day_is_complete).also { message ->
                    DisplayUtils.showToast(applicationContext,message)
                }
            } else if (loginStatus == "in"){
                getString(R.string.day_in_marked).also { message ->
                    DisplayUtils.showToast(applicationContext,message)
                }
            } else {
                Intent(applicationContext, MarkAttendanceActivity::class.java).run {
                    putExtra("event", "in")
                    startActivity(this)
                }
            }
        } else {
            getString(R.string.no_internet_connection).also { message ->
                DisplayUtils.showToast(applicationContext, message)
            }
        }
    }

    private fun startDailyUpdateLogic() {
        if (NetworkUtils.isInternetAvailable(applicationContext)) {
            doDailyUpdate()
        } else {
            getString(R.string.no_internet_connection).also { message ->
                DisplayUtils.showToast(applicationContext, message)
            }
        }
    }

    /**
     * Maps the stored user level to the event code sent with the update. For example, level "3"
     * gives "ASM", "4" gives "SO", "2" gives "SH", and any other number gives "nothing". The
     * response comes back through resultDailyUpdate.
     */
    private fun doDailyUpdate() {
        val userLevel = SharedPrefManager.getInstance(applicationContext).userLevel ?: ""
        val event = when (userLevel.toInt()) {
            4 -> {
                "SO"
            }
            3 -> {
                "ASM"
            }
            2 -> {
                "SH"
            }
            else -> {
                "nothing"
            }
        }
        viewModel.dailyUpdate(userId,event)
    }

    /**
     * Day-out is allowed only after day-in. It opens the attendance screen with event "out"; "out"
     * shows day complete, and any other status asks for day-in first.
     */
    private fun dayOutLogic() {
        if (NetworkUtils.isInternetAvailable(applicationContext)) {
            if (loginStatus == "in") {
                Intent(applicationContext, MarkAttendanceActivity::class.java).run {
                    putExtra("event", "out")
                    startActivity(this)
                }
            } else if (loginStatus == "out") {
                getString(R.string.day_is_complete).also { message ->
                    DisplayUtils.showToast(applicationContext,message)
                }
            } else {
                getString(R.string.please_mark_day_in).also { message ->
                    DisplayUtils.showToast(applicationContext,message)
                }
            }
        } else {
            getString(R.string.no_internet_connection).also { message ->
                DisplayUtils.showToast(applicationContext, message)
            }
        }
    }

    /**
     * YES clears every stored preference and opens MainActivity. Calling finish then removes this
     * screen, so pressing back does not return to it.
     */
    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Log Out")
        builder.setMessage("Are you sure you want to log out from application?")
        builder.setPositiveButton("YES") { _, _ ->
            SharedPrefManager.getInstance(applicationContext).clearAll()
            Intent(applicationContext,MainActivity::class.java).run {
                startActivity(this)
                finish()
            }
        }
        builder.setNegativeButton("NO") { _, _ ->
            builder.create().dismiss()
        }
        builder.create().show()
    }

    /**
     * Gives the drawer toggle the first chance at the item, so the toolbar icon opens and closes
     * the drawer. Other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (toggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops location updates when the activity is destroyed. Both the client and the callback are
     * assigned by setupLocation during onCreate, before any early return.
     */
    override fun onDestroy() {
        super.onDestroy()
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
