/*
 * Declares the app's HTTP API as a Retrofit interface whose suspend methods each map to one server
 * script. Each method sends form fields, multipart parts or query parameters and returns the
 * Retrofit Response wrapped around a Gson-parsed model. A companion object builds one shared
 * OkHttpClient with fixed timeouts and three interceptors, plus a lenient Gson instance. It also
 * lazily creates the Retrofit proxy that getInstance caches and hands out. Callers must invoke the
 * methods from a coroutine. Several methods post to the same script with different field sets, so
 * that script receives more than one request shape.
 */
package com.example.boringproject.data.api

import android.util.Log

import com.example.boringproject.data.model.AddVisitResponse
import com.example.boringproject.data.model.BitResponse
import com.example.boringproject.data.model.BrochuresResponse
import com.example.boringproject.data.model.CartResponse
import com.example.boringproject.data.model.ComResponse
import com.example.boringproject.data.model.CommonResponse
import com.example.boringproject.data.model.Crop
import com.example.boringproject.data.model.CustomerDetailsResponse
import com.example.boringproject.data.model.CustomerResponse
import com.example.boringproject.data.model.DailyUpdateResponse
import com.example.boringproject.data.model.DispatchOrderResponse
import com.example.boringproject.data.model.ExpenseResponse
import com.example.boringproject.data.model.ExpenseTypeResponse
import com.example.boringproject.data.model.Farmer
import com.example.boringproject.data.model.FirmTypeResponse
import com.example.boringproject.data.model.GetCropsResp
import com.example.boringproject.data.model.GetPlotsRespo
import com.example.boringproject.data.model.GetProbResp
import com.example.boringproject.data.model.LeaveResponse
import com.example.boringproject.data.model.LocationResponse
import com.example.boringproject.data.model.LoginResponse
import com.example.boringproject.data.model.MarchExpenseResponse
import com.example.boringproject.data.model.MarchandiseReportResponse
import com.example.boringproject.data.model.MarchandisingResponse
import com.example.boringproject.data.model.MonthAttendanceResponse
import com.example.boringproject.data.model.MonthCallsResponse
import com.example.boringproject.data.model.MonthResponse
import com.example.boringproject.data.model.MyExpenseResponse
import com.example.boringproject.data.model.NewExpenseResponse
import com.example.boringproject.data.model.OrderListResponse
import com.example.boringproject.data.model.OrderResponse
import com.example.boringproject.data.model.PayType
import com.example.boringproject.data.model.PaymentRespond
import com.example.boringproject.data.model.ProbTypeResp
import com.example.boringproject.data.model.ProductResponse
import com.example.boringproject.data.model.SaleCountResponse
import com.example.boringproject.data.model.SalesResponse
import com.example.boringproject.data.model.SoResponse
import com.example.boringproject.data.model.TargetResponse
import com.example.boringproject.data.model.TourProgramResponse
import com.example.boringproject.data.model.TourResponse
import com.example.boringproject.data.model.Transport
import com.example.boringproject.data.model.UserImageResponse
import com.example.boringproject.data.model.ViewAttendanceResponse
import com.example.boringproject.data.model.ViewDistributorResp
import com.example.boringproject.data.model.ViewDistributorResponse
import com.example.boringproject.data.model.ViewPlotResp
import com.example.boringproject.data.model.ViewStockResponse
import com.example.boringproject.data.model.VisitResponse
import com.example.boringproject.data.model.YearResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime from these annotations, and each relative path
 * resolves against the base URL chosen in getInstance. Because every return type is Response<T>, a
 * non-2xx status does not throw from Retrofit itself: body() is then null and errorBody() holds
 * the raw payload, so callers must check isSuccessful before reading the model.
 */
interface RetrofitService {
    /**
     * Initialized once, when the companion is first touched, so every generated call shares the
     * same client, interceptors and Gson instance.
     */
    companion object {
        /**
         * Cache for the proxy built by getInstance; null until the first call. It is a public var,
         * so assigning it changes what getInstance returns next, and setting it to null makes the
         * next call build a fresh proxy.
         */
        var retrofitService: RetrofitService? = null
        /**
         * Writes through android.util.Log under the OkHttp tag. At BASIC level only the request
         * line and the response status line with timing and body size are logged, never headers or
         * bodies, so form fields such as login credentials stay out of the log unless the level is
         * raised.
         */
        val httpLoggingInterceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor { message -> Log.d("OkHttp", message) }
                .apply { level = HttpLoggingInterceptor.Level.BASIC }
        /**
         * Application interceptors run in the order they are added, so a request passes
         * RetryInterceptor, then ErrorInterceptor, then the logger before going to the network,
         * and the response travels back in reverse order. Connect, write and read each time out
         * after 10 seconds on that phase; none of these caps the total duration of a call.
         */
        private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(RetryInterceptor(3))
            .addInterceptor(ErrorInterceptor())
            .addInterceptor(httpLoggingInterceptor).build()

        /**
         * Lenient mode lets Gson accept some malformed JSON, such as unquoted names or
         * single-quoted strings, instead of rejecting it. A body that still cannot be mapped onto
         * the declared model makes the suspend call throw.
         */
        val gson: Gson = GsonBuilder().setLenient().create()

        /**
         * Returns the cached proxy and builds it only while the field is null. Every later call
         * reuses the same Retrofit instance, and with it the same client, timeouts and
         * interceptors.
         */
        fun getInstance(): RetrofitService {
            if (retrofitService == null) {
                // The base URL is the JVM system property boringproject.baseUrl when it is set,
                // otherwise the built-in default. Retrofit rejects a base URL that does not end in
                // a slash. Relative endpoint paths are appended after that slash, so a base ending
                // in /php/new/ plus leave/leave_action.php gives
                // .../php/new/leave/leave_action.php. The property is read only here, so changing
                // it after the first build has no effect while the cache is set.
                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("boringproject.baseUrl", "https://backend.example/php/new/")!!)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client).build()
                // create returns a dynamic proxy. Retrofit checks each method's annotations only
                // when that method is first invoked, so a malformed declaration fails at its first
                // call, not here.
                retrofitService = retrofit.create(RetrofitService::class.java)
            }
            // The assertion holds because the branch above assigns the field whenever it was null.
            return retrofitService!!
        }
    }

    @FormUrlEncoded
    @POST("leave/leave_action.php")
    suspend fun actionLeave(
        @Field("user_id") userId: String?,
        @Field("event") event: String?,
        @Field("leave_id") leaveId: String?,
        @Field("user_type") userType: String?
    ): Response<LeaveResponse>

    @Multipart
    @POST("add_store.php")
    suspend fun addDealer(
        @Part("isDealer") partDealer: RequestBody,
        @Part("shop_name") partDShopName: RequestBody,
        @Part("key_person") partDKeyPerson: RequestBody,
        @Part("email") partDEmail: RequestBody,
        @Part("gst") partDGst: RequestBody,
        @Part("pan") partDPan: RequestBody,
        @Part("bank_details") partDBankDetails: RequestBody,
        @Part("is_security_check") partDIsSecurityCheck: RequestBody,
        @Part("is_form_fill_up") partDIsFormFillUp: RequestBody,
        @Part("name") partDName: RequestBody,
        @Part("mobile") partDMobile: RequestBody,
        @Part("mobile_second") partDMobileSecond: RequestBody,
        @Part("zip") partDZip: RequestBody,
        @Part("lat") partDLat: RequestBody,
        @Part("lng") partDLng: RequestBody,
        @Part("added_by") partDAddedBy: RequestBody,
        @Part("area") partDArea: RequestBody,
        @Part("route") partDRout: RequestBody,
        @Part("address") partAddress: RequestBody,
        @Part("state") partState: RequestBody,
        @Part("distCode") distCode: RequestBody,
        @Part("country") country: RequestBody,
        @Part("tehsil") tehsil: RequestBody,
        @Part("division") divisionPart: RequestBody,
        @Part("district") districtPart: RequestBody,
        @Part("firmId") fIdPart: RequestBody,
        @Part("allottedArea") allottedAreaPart: RequestBody
    ): Response<CommonResponse>

    /**
     * Carries farm details to the same script as addDealer. The crop ids go out under main_crop_id
     * and other_crop_id, whereas editFarmer sends main_crop and other_crop. The parameter
     * partFTaluka is sent under the part name city.
     */
    @Multipart
    @POST("add_store.php")
    suspend fun addFarmer(
        @Part("isDealer") partDealer: RequestBody,
        @Part("name") partFName: RequestBody,
        @Part("mobile") partFMobile: RequestBody,
        @Part("district") partFDistrict: RequestBody,
        @Part("city") partFTaluka: RequestBody,
        @Part("village") partFVillage: RequestBody,
        @Part("total_farm") partTotalAcre: RequestBody,
        @Part("main_crop_area") partFMajor: RequestBody,
        @Part("other_crop_area") partFMinor: RequestBody,
        @Part("water_supply") partWaterResource: RequestBody,
        @Part("main_crop_id") partMainCrop: RequestBody,
        @Part("other_crop_id") partOtherCrop: RequestBody,
        @Part("organic_fertilizer") partFertilizer: RequestBody,
        @Part("other_info") partFInfo: RequestBody,
        @Part("notes") partFNote: RequestBody,
        @Part("area") partArea: RequestBody,
        @Part("route") partRoute: RequestBody,
        @Part("state") partState: RequestBody,
        @Part("added_by") partAddedBy: RequestBody,
        @Part("lat") partLat: RequestBody,
        @Part("lng") partLng: RequestBody,
        @Part("zip") partPin: RequestBody,
        @Part("address") partAddress: RequestBody
    ): Response<CommonResponse>

    @Multipart
    @POST("visit/new_add_visit.php")
    suspend fun addNoteWithPhoto(
        @Part("user_id") userId: RequestBody,
        @Part("cust_id") custId: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody,
        @Part("address") address: RequestBody,
        @Part("next_visit") date: RequestBody,
        @Part("comment") note: RequestBody,
        @Part image: MultipartBody.Part?,
        @Part("plot_id") plotPart: RequestBody?
    ): Response<CommonResponse>


    /**
     * Form-encoded, so every value is URL-escaped text in the body. All thirteen fields are
     * non-null, so the caller must pass a value even for fields a given event does not use.
     * orderQuantity travels as order_qty.
     */
    @FormUrlEncoded
    @POST("offline_store.php")
    suspend fun addOfflineShop(
        @Field("shop_name") shopName: String,
        @Field("name") name: String,
        @Field("mobile") mobile: String,
        @Field("area") area: String,
        @Field("route") route: String,
        @Field("event") event: String,
        @Field("feedback") feedback: String,
        @Field("date") date: String,
        @Field("type") type: String,
        @Field("product_id") productId: String,
        @Field("order_qty") orderQuantity: String,
        @Field("dist_id") distId: String,
        @Field("added_by") addedBy: String
    ): Response<CommonResponse>

    /**
     * Only imagePart is optional; when it is null the payment is sent with no attachment. The
     * reply parses into ComResponse rather than the CommonResponse that most write calls use.
     */
    @Multipart
    @POST("payment/add_payment.php")
    suspend fun addPayment(
        @Part("user_id") userPart: RequestBody,
        @Part("cust_id") shopPart: RequestBody,
        @Part("lat") latPart: RequestBody,
        @Part("lng") lngPart: RequestBody,
        @Part("date") datePart: RequestBody,
        @Part("note") notePart: RequestBody,
        @Part imagePart: MultipartBody.Part?,
        @Part("amount") amtPart: RequestBody,
        @Part("type") typePart: RequestBody,
        @Part("is_dist") isDistPart: RequestBody
    ): Response<ComResponse>


    @FormUrlEncoded
    @POST("plot/add_plot.php")
    suspend fun addPlot(
        @Field("user_id") userId: String,
        @Field("farmer_id") farmerId: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("address") address: String,
        @Field("crops") crops: String,
        @Field("water_id") selectedWaterId: String,
        @Field("plot_name") plotName: String,
        @Field("total_acer") totalAcer: String


    ): Response<ComResponse>

    /**
     * Like addPlot, the Double coordinates are sent through toString. The selected type id travels
     * under the key type, and the reply parses into ComResponse.
     */
    @FormUrlEncoded
    @POST("probs/add_prob.php")
    suspend fun addProb(
        @Field("shop") shop: String,
        @Field("owner") owner: String,
        @Field("mobile") mobile: String,
        @Field("email") email: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("type") selectedType: String,
        @Field("user") user: String,
        @Field("address") address: String

    ): Response<ComResponse>

    /**
     * Sends both userid and added_by, so the user a plan is for and the user who entered it are
     * separate values. The keys here are areaid and routeid, while updateTour uses area_id and
     * route_id.
     */
    @FormUrlEncoded
    @POST("tour/save_tour_plan.php")
    suspend fun addTour(
        @Field("date") date: String,
        @Field("target") target: String,
        @Field("areaid") areaId: String,
        @Field("routeid") routeId: String,
        @Field("userid") userId: String,
        @Field("added_by") addedBy: String
    ): Response<TourProgramResponse>

    /**
     * Posts to a script at the root of the base URL rather than under leave/, unlike actionLeave,
     * and all three fields are required non-null strings.
     */
    @FormUrlEncoded
    @POST("new_approveleave.php")
    suspend fun approveLeave(
        @Field("leave_id") leaveId: String,
        @Field("event") event: String,
        @Field("user_id") userId: String
    ): Response<LeaveResponse>

    @FormUrlEncoded
    @POST("probs/change_prob.php")
    suspend fun changeProb(
        @Field("prob_id") probId: String,

        ): Response<ComResponse>

    /**
     * Credentials travel as URL-encoded fields in the request body, not in the URL, so BASIC
     * logging does not print them. On a non-2xx status the LoginResponse body is null.
     */
    @FormUrlEncoded
    @POST("login.php")
    suspend fun checkLogin(
        @Field("user_name") userName: String,
        @Field("user_password") password: String
    ): Response<LoginResponse>

    /**
     * Clears the cart for one user and customer pair. It returns the same CartResponse model as
     * the other cart_page calls, so the caller can refresh its cart view from the reply.
     */
    @FormUrlEncoded
    @POST("cart_page/clear_cart.php")
    suspend fun clearCart(
        @Field("user_id") userId: String,
        @Field("cust_id") custId: String
    ): Response<CartResponse>

    /**
     * event is nullable; when it is null, only user_id is posted.
     */
    @FormUrlEncoded
    @POST("daily_update.php")
    suspend fun dailyUpdate(
        @Field("user_id") userId: String?,
        @Field("event") event: String?
    ): Response<DailyUpdateResponse>

    /**
     * Deletes a single expense by id under expense/. deleteExpenseByDate below posts to a
     * different root-level script, keyed by date, and parses a different model.
     */
    @FormUrlEncoded
    @POST("expense/delete_expense.php")
    suspend fun deleteExpense(
        @Field("expense_id") expenseId: String?,
        @Field("user_id") userId: String?
    ): Response<ExpenseResponse>

    /**
     * Both fields are required non-null strings; the date is sent exactly in the string form the
     * caller passes.
     */
    @FormUrlEncoded
    @POST("delete_expense.php")
    suspend fun deleteExpenseByDate(
        @Field("date") date: String,
        @Field("user_id") userId: String
    ): Response<CommonResponse>

    /**
     * The tour plan's identifier is sent under the form key leave_id, together with event and
     * user_id. Any null value among the three is omitted from the body.
     */
    @FormUrlEncoded
    @POST("tour/delete_tour_plan.php")
    suspend fun deleteTour(
        @Field("leave_id") leaveId: String?,
        @Field("event") event: String?,
        @Field("user_id") userId: String?
    ): Response<TourProgramResponse>

    /**
     * Form-encoded, unlike the multipart addDealer, so an edit carries no file. It shares
     * edit_store.php with editFarmer and fetchFarmerDealerDetails, and all three send custid and
     * type. Every field is nullable, and a null field is left out of the body rather than sent as
     * an empty value.
     */
    @FormUrlEncoded
    @POST("edit_store.php")
    suspend fun editDealer(
        @Field("custid") custId: String?,
        @Field("type") type: String?,
        @Field("isDealer") isDealer: String?,
        @Field("shop_name") dealerShopName: String?,
        @Field("key_person") dealerKeeperPerson: String?,
        @Field("email") dealerEmail: String?,
        @Field("gst") dealerGst: String?,
        @Field("pan") dealerPan: String?,
        @Field("bank_details") dealerBankDetails: String?,
        @Field("is_security_check") dealerIsSecurityCheck: String?,
        @Field("is_form_fill_up") dealerIsFormFillUp: String?,
        @Field("name") dealerName: String?,
        @Field("mobile") dealerMobile: String?,
        @Field("mobile_second") dealerMobileSecond: String?,
        @Field("zip") dealerZip: String?,
        @Field("lat") lat: String?,
        @Field("lng") lng: String?,
        @Field("added_by") added_by: String?,
        @Field("area") area: String?,
        @Field("route") route: String?,
        @Field("address") address: String?
    ): Response<CommonResponse>

    /**
     * Same script and custid/type pair as editDealer, but with the farm fields. taluka-style data
     * goes out under city, and crop values use the keys main_crop and other_crop.
     */
    @FormUrlEncoded
    @POST("edit_store.php")
    suspend fun editFarmer(
        @Field("custid") custId: String?,
        @Field("type") type: String?,
        @Field("isDealer") isDealer: String?,
        @Field("name") name: String?,
        @Field("mobile") mobile: String?,
        @Field("district") district: String?,
        @Field("city") city: String?,
        @Field("village") village: String?,
        @Field("total_farm") totalAcre: String?,
        @Field("main_crop") mainCrop: String?,
        @Field("other_crop") otherCrop: String?,
        @Field("water_supply") water: String?,
        @Field("organic_fertilizer") fertilizer: String?,
        @Field("other_info") info: String?,
        @Field("notes") note: String?,
        @Field("area") area: String?,
        @Field("route") route: String?,
        @Field("state") state: String?,
        @Field("added_by") addedBy: String?,
        @Field("lat") lat: String?,
        @Field("lng") lng: String?,
        @Field("zip") pin: String?,
        @Field("address") address: String?
    ): Response<CommonResponse>

    /**
     * Approved, pending and rejected leaves use three separate scripts under leave/; this one and
     * fetchRejectedLeaves send only user_id.
     */
    @FormUrlEncoded
    @POST("leave/approved_leaves.php")
    suspend fun fetchApprovedLeaves(
        @Field("user_id") userId: String?
    ): Response<LeaveResponse>

    /**
     * Filters a user's shops by area, route and bit. All five fields are non-null, so an unset
     * filter must be passed as an explicit value chosen by the caller.
     */
    @FormUrlEncoded
    @POST("new_route_shops.php")
    suspend fun fetchAreaRouteBit(
        @Field("user_id") userId: String , @Field("event") event: String ,
        @Field("area") area: String , @Field("route") route: String ,
        @Field("bit") bit: String
    ): Response<CustomerResponse>

    /**
     * Lists bits for one area and route pair; the trailing comma after the last parameter is valid
     * Kotlin.
     */
    @FormUrlEncoded
    @POST("bits.php")
    suspend fun fetchBits(
        @Field("user_id") userId: String ,
        @Field("area_id") areaId: String , @Field("route_id") routeId: String ,
    ): Response<BitResponse>

    /**
     * is_dist is sent here with an underscore, while saveCart posts the cart flag as isDist, so
     * the two cart calls use different keys.
     */
    @FormUrlEncoded
    @POST("cart_page/cart_items.php")
    suspend fun fetchCartItems(
        @Field("user_id") userId: String ,
        @Field("cust_id") custId: String , @Field("is_dist") isDist: String
    ): Response<CartResponse>

    /**
     * Plain GET with no parameters; the reply is parsed directly into the Crop model.
     */
    @GET("crop.php")
    suspend fun fetchCrops(): Response<Crop>

    /**
     * shopId is nullable; if it is null the form carries no fields, and the script receives an
     * empty body.
     */
    @FormUrlEncoded
    @POST("shop_data.php")
    suspend fun fetchCustomerDetails(
        @Field("shop_id") shopId: String?
    ): Response<CustomerDetailsResponse>

    /**
     * Loads dispatch orders for one user; a null userId sends an empty form.
     */
    @FormUrlEncoded
    @POST("dispatch_order.php")
    suspend fun fetchDispatchOrder(
        @Field("user_id") userId: String?
    ): Response<DispatchOrderResponse>

    /**
     * Posts to the same expense/expenses.php as loadExpenses but parses the reply as
     * ExpenseResponse instead of NewExpenseResponse.
     */
    @FormUrlEncoded
    @POST("expense/expenses.php")
    suspend fun fetchExpense(
        @Field("user_id") userId: String?
    ): Response<ExpenseResponse>

    /**
     * Loads expense types for the user. saveExpense and updateExpense later send the chosen type
     * as type.
     */
    @FormUrlEncoded
    @POST("expense/expenses_type.php")
    suspend fun fetchExpenseType(
        @Field("user_id") userId: String?
    ): Response<ExpenseTypeResponse>

    /**
     * Posts to edit_store.php with only custid and type, and reads the reply as a Farmer. This is
     * the same path editDealer and editFarmer write to.
     */
    @FormUrlEncoded
    @POST("edit_store.php")
    suspend fun fetchFarmerDealerDetails(
        @Field("custid") custId: String?, @Field("type") type: String?
    ): Response<Farmer>

    /**
     * Returns Farmer entries for one route; a null route sends an empty form body.
     */
    @FormUrlEncoded
    @POST("view_store.php")
    suspend fun fetchFarmers(@Field("route") route: String?): Response<Farmer>

    /**
     * Parameterless GET returning the firm type list. addDealer and saveDist send the chosen firm
     * as firmId.
     */
    @GET("firm_types.php")
    suspend fun fetchFirmTypes(): Response<FirmTypeResponse>

    /**
     * Unlike the approved and rejected lists, this call also sends event.
     */
    @FormUrlEncoded
    @POST("leave/pending_leaves.php")
    suspend fun fetchLeaves(
        @Field("user_id") userId: String?, @Field("event") event: String?
    ): Response<LeaveResponse>

    /**
     * The report scripts under report/, namely this, fetchMonthAttendance, fetchMonthlyCalls and
     * fetchSales, all take month_id, year_id, user_id and event. They differ only in path and
     * response model.
     */
    @FormUrlEncoded
    @POST("report/merchandise_report.php")
    suspend fun fetchMarchandiseReport(
        @Field("month_id") monthId: String?,
        @Field("year_id") yearId: String?,
        @Field("user_id") userId: String?,
        @Field("event") event: String?
    ): Response<MarchandiseReportResponse>

    /**
     * Parameterless GET for the transport modes. saveExpense sends the chosen mode as mode_trans.
     */
    @GET("expense/mode_trans_list.php")
    suspend fun fetchModesOfTransport(): Response<Transport>

    /**
     * Same four report fields as fetchMarchandiseReport; any null one is dropped from the form.
     */
    @FormUrlEncoded
    @POST("report/monthly_attendance.php")
    suspend fun fetchMonthAttendance(
        @Field("month_id") monthId: String?, @Field("year_id") yearId: String?, @Field("user_id") userId: String?,
        @Field("event") event: String?
    ): Response<MonthAttendanceResponse>

    /**
     * Same four report fields, parsed into MonthCallsResponse.
     */
    @FormUrlEncoded
    @POST("report/monthly_calls.php")
    suspend fun fetchMonthlyCalls(
        @Field("month_id") monthId: String?,
        @Field("year_id") yearId: String?,
        @Field("user_id") userId: String?,
        @Field("event") event: String?
    ): Response<MonthCallsResponse>

    /**
     * Lists months for one user. Both this and fetchYears send only user_id.
     */
    @FormUrlEncoded
    @POST("report/months.php")
    suspend fun fetchMonths(
        @Field("user_id") userId: String?
    ): Response<MonthResponse>

    /**
     * Fetches orders for one shop by shop_id. fetchOrders below is keyed by user and event
     * instead, and both parse OrderResponse.
     */
    @FormUrlEncoded
    @POST("shop_orders.php")
    suspend fun fetchOrderById(
        @Field("shop_id") shopId: String?
    ): Response<OrderResponse>

    /**
     * The parameter named id is sent as user_id. Both fields are non-null.
     */
    @FormUrlEncoded
    @POST("orders.php")
    suspend fun fetchOrders(
        @Field("user_id") id: String , @Field("event") event: String
    ): Response<OrderResponse>

    /**
     * Parameterless GET returning payment types. addPayment sends the chosen one as type.
     */
    @GET("payment/payment_type.php")
    suspend fun fetchPayTypes(): Response<PayType>

    /**
     * Fetches the crops attached to one plot; plotId is non-null.
     */
    @FormUrlEncoded
    @POST("plot/view_crop.php")
    suspend fun fetchPlotCrops(
        @Field("plot_id") plotId: String
    ): Response<GetCropsResp>

    /**
     * Lists a farmer's plots from plot/view_plot.php. getPlots posts the same farmer_id key to
     * visit/farmer_plot.php and parses a different model.
     */
    @FormUrlEncoded
    @POST("plot/view_plot.php")
    suspend fun fetchPlots(
        @Field("farmer_id") farmerId: String
    ): Response<ViewPlotResp>

    /**
     * Parameterless GET for the product catalogue. saveCart later sends a chosen product as
     * prod_id.
     */
    @GET("products.php")
    suspend fun fetchProducts(): Response<ProductResponse>

    /**
     * Mirrors fetchApprovedLeaves, pointed at the rejected-leave script.
     */
    @FormUrlEncoded
    @POST("leave/rejected_leaves.php")
    suspend fun fetchRejectedLeaves(
        @Field("user_id") userId: String?
    ): Response<LeaveResponse>

    /**
     * Same four report fields as the other report calls, parsed into SalesResponse.
     */
    @FormUrlEncoded
    @POST("report/sales.php")
    suspend fun fetchSales(
        @Field("month_id") monthId: String?,
        @Field("year_id") yearId: String?,
        @Field("user_id") userId: String?,
        @Field("event") event: String?
    ): Response<SalesResponse>

    /**
     * The user is sent under the key user, not user_id as in most calls, and the reply parses into
     * AddVisitResponse.
     */
    @FormUrlEncoded
    @POST("shops.php")
    suspend fun fetchShops(
        @Field("user") user: String?,
        @Field("event") event: String?
    ): Response<AddVisitResponse>

    /**
     * Fetches targets for a user and event; null values are omitted.
     */
    @FormUrlEncoded
    @POST("targets.php")
    suspend fun fetchTargets(
        @Field("user_id") userId: String?,
        @Field("event") event: String?
    ): Response<TargetResponse>

    /**
     * tp_id and month are nullable, so a caller can leave either out and the form then carries
     * only the remaining fields.
     */
    @FormUrlEncoded
    @POST("tour/view_tour_plan.php")
    suspend fun fetchTourPrograms(
        @Field("user_id") userId: String?,
        @Field("tp_id") tpId: String?,
        @Field("month") month: String?
    ): Response<TourProgramResponse>

    /**
     * Fetches tours for a user and event from tour/tours.php, parsed into TourResponse rather than
     * the TourProgramResponse used by the tour plan calls.
     */
    @FormUrlEncoded
    @POST("tour/tours.php")
    suspend fun fetchTours(
        @Field("user_id") userId: String?,
        @Field("event") event: String?
    ): Response<TourResponse>

    /**
     * Fetches the profile image record; saveUserImage uploads to the sibling script.
     */
    @FormUrlEncoded
    @POST("user_profile/user_image.php")
    suspend fun fetchUserImage(
        @Field("user_id") userId: String?
    ): Response<UserImageResponse>

    /**
     * Parameterless GET returning the brochure list.
     */
    @GET("brochures.php")
    suspend fun fetchViewBrochures(): Response<BrochuresResponse>

    /**
     * Shop-scoped counterpart of fetchVisits: it sends shop_id and parses the same VisitResponse.
     */
    @FormUrlEncoded
    @POST("shop_visits.php")
    suspend fun fetchVisitById(
        @Field("shop_id") shopId: String?
    ): Response<VisitResponse>

    /**
     * User-scoped visit list, filtered by event.
     */
    @FormUrlEncoded
    @POST("visits.php")
    suspend fun fetchVisits(
        @Field("user_id") userId: String?,
        @Field("event") event: String?
    ): Response<VisitResponse>

    /**
     * Lists years for the user, paired with fetchMonths for the report filters.
     */
    @FormUrlEncoded
    @POST("report/years.php")
    suspend fun fetchYears(
        @Field("user_id") userId: String?
    ): Response<YearResponse>





    /**
     * Parses into SaleCountResponse, the same model getSaleCount uses, even though it posts to the
     * attendance status script.
     */
    @FormUrlEncoded
    @POST("attendance_status.php")
    suspend fun getAttendanceStatus(
        @Field("user_id") userId: String?
    ): Response<SaleCountResponse>

    /**
     * Sends only user_id; the location comes back in LocationResponse.
     */
    @FormUrlEncoded
    @POST("current_location.php")
    suspend fun getCurrentLocation(
        @Field("user_id") userId: String?
    ): Response<LocationResponse>

    /**
     * Lists distributors by user and event. viewDistributor instead filters by route under
     * distributor/ and parses a different model.
     */
    @FormUrlEncoded
    @POST("distributors.php")
    suspend fun getDistributors(
        @Field("user_id") userId: String?,
        @Field("event") event: String?
    ): Response<ViewDistributorResponse>

    @GET("expenses.php")
    suspend fun getExpenses(
        @Query("user_id") userId: String?
    ): Response<MyExpenseResponse>

    /**
     * Fetches the line items of one order by order_id.
     */
    @FormUrlEncoded
    @POST("order_details.php")
    suspend fun getOrderList(
        @Field("order_id") orderId: String?
    ): Response<OrderListResponse>

    /**
     * The parameter named shopId is sent as farmer_id.
     */
    @FormUrlEncoded
    @POST("visit/farmer_plot.php")
    suspend fun getPlots(
        @Field("farmer_id") shopId: String?
    ): Response<GetPlotsRespo>

    /**
     * Parameterless GET; the empty parentheses still declare a valid Retrofit method.
     */
    @GET("probs/get_prob.php")
    suspend fun getProb(
    ): Response<GetProbResp>

    /**
     * Parameterless GET returning the prob types. addProb sends the chosen one as type.
     */
    @GET("probs/prob_type.php")
    suspend fun getProbType(
    ): Response<ProbTypeResp>

    /**
     * Shares SaleCountResponse with getAttendanceStatus.
     */
    @FormUrlEncoded
    @POST("sale_call_count.php")
    suspend fun getSaleCount(
        @Field("user_id") userId: String?
    ): Response<SaleCountResponse>

    /**
     * Sends user_id and user_level. level is nullable and is dropped when null.
     */
    @FormUrlEncoded
    @POST("so_under_asm.php")
    suspend fun getSoList(
        @Field("user_id") userId: String?,
        @Field("user_level") level: String?
    ): Response<SoResponse>

    /**
     * A POST with no parameters and no encoding annotation, so Retrofit sends it with an empty
     * request body.
     */
    @POST("stock.php")
    suspend fun getStock(): Response<ViewStockResponse>

    /**
     * Shares distributor/add_distributor.php with saveDist, which sends a different, smaller set
     * of parts. Every part here is a required RequestBody and no file is attached.
     */
    @Multipart
    @POST("distributor/add_distributor.php")
    suspend fun insertDistributor(
        @Part("user") userPart: RequestBody ,
        @Part("state") statePart: RequestBody ,
        @Part("route") routePart: RequestBody ,
        @Part("area") areaPart: RequestBody ,
        @Part("lat") latPart: RequestBody ,
        @Part("lng") lngPart: RequestBody ,
        @Part("address") addressPart: RequestBody ,
        @Part("disName") disNamePart: RequestBody ,
        @Part("ownerName") ownerNamePart: RequestBody ,
        @Part("email") emailPart: RequestBody ,
        @Part("mobile") mobilePart: RequestBody ,
        @Part("pan") panPart: RequestBody ,
        @Part("gst") gstPart: RequestBody ,
        @Part("aadhar") aadharPart: RequestBody ,
        @Part("lic1") lic1Part: RequestBody ,
        @Part("city") cityPart: RequestBody ,
        @Part("pin") pinPart: RequestBody
    ): Response<CommonResponse>

    /**
     * The parameter ta is sent under the key oa; fa and da go out under their own names.
     */
    @FormUrlEncoded
    @POST("write_expense.php")
    suspend fun insertExpense(
        @Field("user_id") userId: String?,
        @Field("date") date: String?,
        @Field("fa") fa: String?,
        @Field("da") da: String?,
        @Field("oa") ta: String?

    ): Response<CommonResponse>

    /**
     * Every part is nullable, so the call can go out with no selfie or with only some fields.
     * startTime is sent as reading and userName as user_id. markAttendance posts to a different
     * script with no image.
     */
    @Multipart
    @POST("new_mark_attendance.php")
    suspend fun insertMarkSelfie(
        @Part image: MultipartBody.Part?,
        @Part("user_id") userName: RequestBody?,
        @Part("reading") startTime: RequestBody?,
        @Part("start_lat") lat: RequestBody?,
        @Part("start_lng") lng: RequestBody?,
        @Part("event") event: RequestBody?,
        @Part("address") address: RequestBody?
    ): Response<CommonResponse>

    /**
     * The image part is non-null here, so a shop cannot be created through this method without a
     * photo.
     */
    @Multipart
    @POST("add_store.php")
    suspend fun insertShop(
        @Part image: MultipartBody.Part,
        @Part("shop_name") shopName: RequestBody,
        @Part("name") name: RequestBody,
        @Part("city") city: RequestBody,
        @Part("zip") zip: RequestBody,
        @Part("state") state: RequestBody,
        @Part("mobile") mobile: RequestBody,
        @Part("email") email: RequestBody,
        @Part("address") address: RequestBody,
        @Part("gst") gst: RequestBody,
        @Part("pan") pan: RequestBody,
        @Part("food") foodNumber: RequestBody,
        @Part("added_by") addedBy: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody,
        @Part("area") area: RequestBody,
        @Part("route") route: RequestBody,
        @Part("bit") bit: RequestBody
    ): Response<CommonResponse>

    /**
     * Posts to tour/add_tour.php with calls, area and route. addTour posts to save_tour_plan.php
     * with different keys.
     */
    @FormUrlEncoded
    @POST("tour/add_tour.php")
    suspend fun insertTourPlan(
        @Field("user_id") userId: String?, @Field("area") area: String?,
        @Field("route") route: String?, @Field("date") date: String?,
        @Field("calls") calls: String?
    ): Response<CommonResponse>

    /**
     * Same path as fetchExpense, but the reply is deserialized into NewExpenseResponse.
     */
    @FormUrlEncoded
    @POST("expense/expenses.php")
    suspend fun loadExpenses(@Field("user_id") userId: String?): Response<NewExpenseResponse>

    /**
     * Form-encoded attendance without a photo; start_time, start_lat and start_lng are plain
     * strings.
     */
    @FormUrlEncoded
    @POST("mark_attendance.php")
    suspend fun markAttendance(
        @Field("user_id") userId: String?,
        @Field("start_time") startTime: String?,
        @Field("start_lat") startLat: String?,
        @Field("start_lng") startLng: String?,
        @Field("event") event: String?
    ): Response<CommonResponse>

    /**
     * All six fields are non-null; coordinates are passed already formatted as strings.
     */
    @FormUrlEncoded
    @POST("cart_page/place_order.php")
    suspend fun placeOrder(
        @Field("user_id") userId: String,
        @Field("cust_id") custId: String,
        @Field("dist_id") distId: String,
        @Field("address") address: String,
        @Field("lat") lat: String,
        @Field("lng") lng: String

    ): Response<CartResponse>

    /**
     * Removes one cart line by order_id, scoped by user and customer. The reply is the updated
     * CartResponse.
     */
    @FormUrlEncoded
    @POST("cart_page/delete_cart.php")
    suspend fun removeCartItem(
        @Field("order_id") orderId: String,
        @Field("user_id") userId: String,
        @Field("cust_id") custId: String
    ): Response<CartResponse>

    /**
     * The distributor flag is posted as isDist here, not is_dist as in fetchCartItems.
     */
    @FormUrlEncoded
    @POST("cart_page/cart.php")
    suspend fun saveCart(
        @Field("added_by") addedBy: String,
        @Field("quantity") quantity: String,
        @Field("prod_id") productId: String,
        @Field("cust_id") customerId: String,
        @Field("category") category: String,
        @Field("dist_id") distId: String,
        @Field("isDist") isDist: String

    ): Response<CartResponse>

    /**
     * Sends only the seven distributor detail parts to the same script as insertDistributor, with
     * no user, location or contact parts.
     */
    @Multipart
    @POST("distributor/add_distributor.php")
    suspend fun saveDist(
        @Part("distCode") distCodePart: RequestBody,
        @Part("country") countryPart: RequestBody,
        @Part("tehsil") tehsilPart: RequestBody,
        @Part("district") districtPart: RequestBody,
        @Part("division") divisionPart: RequestBody,
        @Part("firmId") fIdPart: RequestBody,
        @Part("allottedArea") allottedAreaPart: RequestBody
    ): Response<CommonResponse>

    /**
     * All parts, including the image, are nullable, and null ones are left out of the multipart
     * body.
     */
    @Multipart
    @POST("expense/save_expenses.php")
    suspend fun saveExpense(
        @Part("user_id") userId: RequestBody?, @Part("date") date: RequestBody?,
        @Part("expense") expense: RequestBody?, @Part("type") type: RequestBody?,
        @Part("distance") distance: RequestBody?, @Part("mode_trans") mode: RequestBody?,
        @Part image: MultipartBody.Part?
    ): Response<CommonResponse>

    /**
     * from and to are sent as the caller's strings with no date formatting applied here.
     */
    @FormUrlEncoded
    @POST("user_profile/save_leave.php")
    suspend fun saveLeave(
        @Field("user_id") userId: String?, @Field("reason") reason: String?,
        @Field("from") from: String?, @Field("to") to: String?
    ): Response<CommonResponse>

    /**
     * The whole batch travels as one form field, so the caller must serialize the order list to a
     * single string first. Form encoding then URL-escapes it.
     */
    @FormUrlEncoded
    @POST("cart_page/offline_order.php")
    suspend fun saveOfflineOrder(@Field("orderlist") visit: String): Response<CommonResponse>

    /**
     * Same single-field batching as saveOfflineOrder, under the key visitlist.
     */
    @FormUrlEncoded
    @POST("visit/offline_visit.php")
    suspend fun saveOfflineVisit(@Field("visitlist") visit: String): Response<CommonResponse>

    /**
     * Sends the user id and a token string as token_id.
     */
    @FormUrlEncoded
    @POST("token.php")
    suspend fun saveToken(
        @Field("user_id") userId: String?,
        @Field("token_id") tokenId: String?
    ): Response<CommonResponse>

    /**
     * The image is required, while user_id is nullable and is omitted when null.
     */
    @Multipart
    @POST("user_profile/save_user_image.php")
    suspend fun saveUserImage(
        @Part image: MultipartBody.Part,
        @Part("user_id") userId: RequestBody?
    ): Response<CommonResponse>

    /**
     * Form-encoded visit without photo or plot, posted to visit/simple_visit.php rather than the
     * multipart new_add_visit.php.
     */
    @FormUrlEncoded
    @POST("visit/simple_visit.php")
    suspend fun saveVisit(
        @Field("user_id") userId: String?, @Field("cust_id") custId: String?,
        @Field("lat") lat: String?, @Field("lng") lng: String?, @Field("address") address: String?,
        @Field("next_visit") date: String?, @Field("comment") note: String?
    ): Response<CommonResponse>

    /**
     * All values are strings. Longitude goes out as bl_long, and the reply reuses the
     * UserImageResponse model.
     */
    @FormUrlEncoded
    @POST("saveBackgroundLoc.php")
    suspend fun sendLocation(
        @Field("user_id") userId: String?,
        @Field("bl_lat") lat: String?,
        @Field("bl_long") longi: String?,
        @Field("bl_battery") battery: String?,
        @Field("bl_status") status: String?
    ): Response<UserImageResponse>

    /**
     * Multipart update in which every part, including the image, is nullable, so only the non-null
     * parts reach update_store.php.
     */
    @Multipart
    @POST("update_store.php")
    suspend fun updateCustomer(
        @Part image: MultipartBody.Part?,
        @Part("shop_id") shopId: RequestBody?,
        @Part("shop_name") shopName: RequestBody?,
        @Part("sel_distri") selectedDistributor: RequestBody?,
        @Part("name") name: RequestBody?,
        @Part("city") city: RequestBody?,
        @Part("zip") zip: RequestBody?,
        @Part("state") state: RequestBody?,
        @Part("mobile") mobile: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part("address") address: RequestBody?,
        @Part("gst") gst: RequestBody?,
        @Part("pan") pan: RequestBody?,
        @Part("food") food: RequestBody?,
        @Part("added_by") addedBy: RequestBody?,
        @Part("lat") lat: RequestBody?,
        @Part("lng") lng: RequestBody?,
        @Part("area") area: RequestBody?,
        @Part("route") route: RequestBody?,
        @Part("bit") bit: RequestBody?
    ): Response<CommonResponse>

    /**
     * Same keys and path as updateCustomer but with no image part and every part required.
     */
    @Multipart
    @POST("update_store.php")
    suspend fun updateCustomerNoImage(
        @Part("shop_id") shopId: RequestBody,
        @Part("shop_name") shopName: RequestBody,
        @Part("sel_distri") selectedDistributor: RequestBody,
        @Part("name") name: RequestBody,
        @Part("city") city: RequestBody,
        @Part("zip") zip: RequestBody,
        @Part("state") state: RequestBody,
        @Part("mobile") mobile: RequestBody,
        @Part("email") email: RequestBody,
        @Part("address") address: RequestBody,
        @Part("gst") gst: RequestBody,
        @Part("pan") pan: RequestBody,
        @Part("food") food: RequestBody,
        @Part("added_by") addedBy: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody,
        @Part("area") area: RequestBody,
        @Part("route") route: RequestBody,
        @Part("bit") bit: RequestBody
    ): Response<CommonResponse>

    /**
     * Form-encoded update keyed by distId; selectedState is sent as state.
     */
    @FormUrlEncoded
    @POST("distributor/update_distributor.php")
    suspend fun updateDist(
        @Field("distId") distId: String,
        @Field("distributorName") distributorName: String,
        @Field("ownerName") ownerName: String,
        @Field("email") email: String,
        @Field("mobile") mobile: String,
        @Field("pan") pan: String,
        @Field("gst") gst: String,
        @Field("aadhar") aadhar: String,
        @Field("lic1") lic1: String,
        @Field("address") address: String,
        @Field("city") city: String,
        @Field("pin") pin: String,
        @Field("lat") lat: String,
        @Field("lng") lng: String,
        @Field("state") selectedState: String
    ): Response<CommonResponse>

    /**
     * The expense id is sent under spe_id.
     */
    @FormUrlEncoded
    @POST("expense/update_expenses.php")
    suspend fun updateExpense(
        @Field("spe_id") updateId: String?, @Field("user_id") userId: String?,
        @Field("date") date: String?, @Field("expense") expense: String?,
        @Field("type") type: String?
    ): Response<CommonResponse>

    /**
     * Besides the from and to dates, the caller passes days as a separate string; nothing here
     * derives it from the dates.
     */
    @FormUrlEncoded
    @POST("new_updateleaveapplication.php")
    suspend fun updateLeave(
        @Field("leave_id") leaveId: String?, @Field("user_id") userId: String?,
        @Field("reason") reason: String?, @Field("days") days: String?,
        @Field("from") fromDate: String?, @Field("to") toDate: String?
    ): Response<LeaveResponse>

    /**
     * Uses area_id and route_id, the underscore spellings, unlike addTour.
     */
    @FormUrlEncoded
    @POST("tour/update_tour_plan.php")
    suspend fun updateTour(
        @Field("tp_id") tpId: String?,
        @Field("target") target: String?,
        @Field("area_id") areaId: String?,
        @Field("route_id") routeId: String?
    ): Response<TourProgramResponse>

    /**
     * The image is required. mer_id, quantity and date go alongside it as text parts.
     */
    @Multipart
    @POST("merchandise/add_merchandise.php")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part,
        @Part("cust_id") custId: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("mer_id") merId: RequestBody,
        @Part("quantity") quantity: RequestBody,
        @Part("date") date: RequestBody
    ): Response<CommonResponse>

    /**
     * The parameter tpId is sent as user_id.
     */
    @FormUrlEncoded
    @POST("attendance.php")
    suspend fun viewAttendance(
        @Field("user_id") tpId: String
    ): Response<ViewAttendanceResponse>

    /**
     * Filters distributors by route only.
     */
    @FormUrlEncoded
    @POST("distributor/view_distributor.php")
    suspend fun viewDistributor(
        @Field("route") selectedRoute: String,
    ): Response<ViewDistributorResp>

    /**
     * The parameters tpId and target are sent as user_id and event.
     */
    @FormUrlEncoded
    @POST("merchandise/merch_expense.php")
    suspend fun viewMarchExpense(
        @Field("user_id") tpId: String,
        @Field("event") target: String
    ): Response<MarchExpenseResponse>

    /**
     * A POST with no parameters, so the request body is empty.
     */
    @POST("merchandise/merchandising.php")
    suspend fun viewMarchList(
    ): Response<MarchandisingResponse>

    /**
     * Both fields are required non-null strings; the reply is parsed into PaymentRespond.
     */
    @FormUrlEncoded
    @POST("payment/payments.php")
    suspend fun viewPayment(
        @Field("user_id") userId: String,
        @Field("event") event: String
    ): Response<PaymentRespond>


}
