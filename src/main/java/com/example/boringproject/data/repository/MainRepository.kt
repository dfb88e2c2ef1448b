/*
 * Gives callers one object through which they reach the backend endpoints of a single
 * RetrofitService, one suspend function per call. Each method hands its arguments to exactly one
 * RetrofitService method and returns that call's result unchanged. The only extra step anywhere is
 * a log line in insertDealer. Every method except insertDealer has an expression body, so its
 * return type is inferred from the service and shifts whenever the service's signature changes.
 * The repository keeps no state beyond the injected service, so it imposes no call order of its
 * own, and since nothing catches exceptions, any failure from the service reaches the caller as
 * thrown.
 */
package com.example.boringproject.data.repository

import android.util.Log

import com.example.boringproject.data.api.RetrofitService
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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

/**
 * Holds only the service passed in at construction and never replaces it, so whoever constructs
 * MainRepository decides which Retrofit setup every method here uses.
 */
class MainRepository(private val retrofitService: RetrofitService) {

    /**
     * The five filter strings reach fetchAreaRouteBit in the same positional order and are not
     * checked here, so blank or mismatched area, route and bit values reach the service as given.
     */
    suspend fun getCustByAreaRouteBit(
        userId: String, event: String,
        area: String,
        route: String,
        bit: String
    ) = retrofitService.fetchAreaRouteBit(userId, event, area, route, bit)

    /**
     * The caller must already have wrapped the photo as a MultipartBody.Part and every text field
     * as a RequestBody, because no conversion happens here. All arguments are positional, so this
     * order must match insertShop's parameters exactly; swapping two RequestBody arguments would
     * still compile because they share one type.
     */
    suspend fun insertNewShop(
        image: MultipartBody.Part,
        shopName: RequestBody,
        name: RequestBody,
        city: RequestBody,
        zip: RequestBody,
        state: RequestBody,
        mobile: RequestBody,
        email: RequestBody,
        address: RequestBody,
        gst: RequestBody,
        pan: RequestBody,
        foodNumber: RequestBody,
        addedBy: RequestBody,
        lat: RequestBody,
        lng: RequestBody,
        area: RequestBody,
        route: RequestBody,
        bit: RequestBody
    ) = retrofitService.insertShop(
        image,
        shopName,
        name,
        city,
        zip,
        state,
        mobile,
        email,
        address,
        gst,
        pan,
        foodNumber,
        addedBy,
        lat,
        lng,
        area,
        route,
        bit
    )

    /**
     * Takes the same fields as updateShop minus the image and calls updateCustomerNoImage instead.
     * The caller chooses between the two by whether it has an image part to send.
     */
    suspend fun updateShopWithoutImage(
        shopId: RequestBody,
        shopName: RequestBody,
        selectedDistributor: RequestBody,
        name: RequestBody,
        city: RequestBody,
        zip: RequestBody,
        state: RequestBody,
        mobile: RequestBody,
        email: RequestBody,
        address: RequestBody,
        gst: RequestBody,
        pan: RequestBody,
        foodNumber: RequestBody,
        addedBy: RequestBody,
        lat: RequestBody,
        lng: RequestBody,
        area: RequestBody,
        route: RequestBody,
        bit: RequestBody
    ) = retrofitService.updateCustomerNoImage(
        shopId,
        shopName,
        selectedDistributor,
        name,
        city,
        zip,
        state,
        mobile,
        email,
        address,
        gst,
        pan,
        foodNumber,
        addedBy,
        lat,
        lng,
        area,
        route,
        bit
    )

    /**
     * Unlike insertNewShop, this carries shopId and selectedDistributor, placed after the image
     * and before shopName. The image part is non-nullable, so an edit with no photo has to go
     * through updateShopWithoutImage.
     */
    suspend fun updateShop(
        image: MultipartBody.Part,
        shopId: RequestBody,
        shopName: RequestBody,
        selectedDistributor: RequestBody,
        name: RequestBody,
        city: RequestBody,
        zip: RequestBody,
        state: RequestBody,
        mobile: RequestBody,
        email: RequestBody,
        address: RequestBody,
        gst: RequestBody,
        pan: RequestBody,
        foodNumber: RequestBody,
        addedBy: RequestBody,
        lat: RequestBody,
        lng: RequestBody,
        area: RequestBody,
        route: RequestBody,
        bit: RequestBody
    ) = retrofitService.updateCustomer(
        image,
        shopId,
        shopName,
        selectedDistributor,
        name,
        city,
        zip,
        state,
        mobile,
        email,
        address,
        gst,
        pan,
        foodNumber,
        addedBy,
        lat,
        lng,
        area,
        route,
        bit
    )


    /**
     * Takes a plain String id rather than a RequestBody, so the caller needs no multipart wrapping
     * for this lookup.
     */
    suspend fun fetchCustomerDetails(shopId: String) =
        retrofitService.fetchCustomerDetails(shopId)

    /**
     * Filters by route alone, with no user or area argument.
     */
    suspend fun fetchFarmers(route: String) = retrofitService.fetchFarmers(route)

    /**
     * Edits a dealer with twenty-one plain Strings, including lat and lng as text, whereas
     * insertDealer takes RequestBody parts. The values reach editDealer in exactly this order.
     */
    suspend fun editDealer(
        shopId: String,
        dealerCode: String,
        dealer: String,
        dShopName: String,
        dKeeperName: String,
        dEmail: String,
        dGst: String,
        dPan: String,
        dBank: String,
        securityCheck: String,
        filledForm: String,
        dOwnerName: String,
        dMobile: String,
        dMobileSecond: String,
        dZip: String,
        lat: String,
        lng: String,
        addedBy: String,
        area: String,
        route: String,
        address: String
    ) = retrofitService.editDealer(
        shopId,
        dealerCode,
        dealer,
        dShopName,
        dKeeperName,
        dEmail,
        dGst,
        dPan,
        dBank,
        securityCheck,
        filledForm,
        dOwnerName,
        dMobile,
        dMobileSecond,
        dZip,
        lat,
        lng,
        addedBy,
        area,
        route,
        address
    )

    /**
     * Takes twenty-two Strings but passes twenty-three to the service: a fixed empty-string
     * literal sits between lng and address, so callers cannot set that service parameter through
     * this method. If the service's parameter list changes, that literal must stay in the slot it
     * fills. There are no crop fields here, unlike insertFarmer.
     */
    suspend fun editFarmer(
        shopId: String,
        dealerCode: String,
        dealer: String,
        fName: String,
        fMobile: String,
        fDistrict: String,
        fTaluka: String,
        fVillage: String,
        fTotalAcre: String,
        fMajor: String,
        fMinor: String,
        fWaterResource: String,
        fFertilizer: String,
        fInfo: String,
        fNote: String,
        area: String,
        route: String,
        state: String,
        addedBy: String,
        lat: String,
        lng: String,
        address: String
    ) = retrofitService.editFarmer(
        shopId,
        dealerCode,
        dealer,
        fName,
        fMobile,
        fDistrict,
        fTaluka,
        fVillage,
        fTotalAcre,
        fMajor,
        fMinor,
        fWaterResource,
        fFertilizer,
        fInfo,
        fNote,
        area,
        route,
        state,
        addedBy,
        lat,
        lng,
        "",
        address
    )

    /**
     * Has no arguments, so the result depends only on what the service returns.
     */
    suspend fun fetchCrops() = retrofitService.fetchCrops()

    /**
     * Adds a farmer from twenty-three RequestBody parts, including main crop, other crop and a pin
     * that editFarmer does not take. None of the parts is nullable, so the caller must build a
     * body even for a blank field.
     */
    suspend fun insertFarmer(
        partDealer: RequestBody,
        partFName: RequestBody,
        partFMobile: RequestBody,
        partFDistrict: RequestBody,
        partFTaluka: RequestBody,
        partFVillage: RequestBody,
        partTotalAcre: RequestBody,
        partFMajor: RequestBody,
        partFMinor: RequestBody,
        partWaterResource: RequestBody,
        partMainCrop: RequestBody,
        partOtherCrop: RequestBody,
        partFertilizer: RequestBody,
        partFInfo: RequestBody,
        partFNote: RequestBody,
        partArea: RequestBody,
        partRoute: RequestBody,
        partState: RequestBody,
        partAddedBy: RequestBody,
        partLat: RequestBody,
        partLng: RequestBody,
        partPin: RequestBody,
        partAddress: RequestBody
    ) = retrofitService.addFarmer(
        partDealer,
        partFName,
        partFMobile,
        partFDistrict,
        partFTaluka,
        partFVillage,
        partTotalAcre,
        partFMajor,
        partFMinor,
        partWaterResource,
        partMainCrop,
        partOtherCrop,
        partFertilizer,
        partFInfo,
        partFNote,
        partArea,
        partRoute,
        partState,
        partAddedBy,
        partLat,
        partLng,
        partPin,
        partAddress
    )

    /**
     * This is the only method with a block body and an explicit Response<CommonResponse> return
     * type, so its signature stays fixed if the service is edited, and the compiler rejects a
     * mismatch instead of silently changing what callers get. It takes twenty-seven parts. The
     * last seven are the same distCode, country, tehsil, division, district, fId and allotted-area
     * parts that saveDist takes.
     */
    suspend fun insertDealer(
        partDealer: RequestBody,
        partDShopName: RequestBody,
        partDKeyPerson: RequestBody,
        partDEmail: RequestBody,
        partDGst: RequestBody,
        partDPan: RequestBody,
        partDBankDetails: RequestBody,
        partDIsSecurityCheck: RequestBody,
        partDIsFormFillUp: RequestBody,
        partDName: RequestBody,
        partDMobile: RequestBody,
        partDMobileSecond: RequestBody,
        partDZip: RequestBody,
        partDLat: RequestBody,
        partDLng: RequestBody,
        partDAddedBy: RequestBody,
        partDArea: RequestBody,
        partDRout: RequestBody,
        partAddress: RequestBody,
        partState: RequestBody,
        distCodePart: RequestBody,
        countryPart: RequestBody,
        tehsilPart: RequestBody,
        divisionPart: RequestBody,
        districtPart: RequestBody,
        fIdPart: RequestBody,
        allottedAreaPart: RequestBody
    ): Response<CommonResponse> {
        // Writes an info-level entry under the addDealerDev tag before the request starts. It
        // records only that the method was entered, not any field values.
        Log.i("addDealerDev", "in add Dealer Main Repo")
        // Here the division part comes before the district part, while saveDist takes district
        // first. Both are RequestBody, so a swapped pair copied between the two would still
        // compile.
        return retrofitService.addDealer(
            partDealer,
            partDShopName,
            partDKeyPerson,
            partDEmail,
            partDGst,
            partDPan,
            partDBankDetails,
            partDIsSecurityCheck,
            partDIsFormFillUp,
            partDName,
            partDMobile,
            partDMobileSecond,
            partDZip,
            partDLat,
            partDLng,
            partDAddedBy,
            partDArea,
            partDRout,
            partAddress,
            partState,
            distCodePart,
            countryPart,
            tehsilPart,
            divisionPart,
            districtPart,
            fIdPart,
            allottedAreaPart
        )
    }

    /**
     * Needs both a shop id and a dealer id, forwarded to fetchFarmerDealerDetails in that order.
     */
    suspend fun fetchFarmerDetails(shopId: String, dealerId: String) =
        retrofitService.fetchFarmerDealerDetails(shopId, dealerId)

    /**
     * The trailing comma after routeId is legal Kotlin syntax and adds no parameter; the three ids
     * go to fetchBits unchanged.
     */
    suspend fun fetchBits(
        userId: String,
        areaId: String,
        routeId: String,
    ) = retrofitService.fetchBits(userId, areaId, routeId)

    /**
     * This method and getVisitsById both key on shopId alone, with no user id passed.
     */
    suspend fun getOrdersById(shopId: String) = retrofitService.fetchOrderById(shopId)

    suspend fun getVisitsById(shopId: String) = retrofitService.fetchVisitById(shopId)

    /**
     * Event is passed through as an opaque String, the same way as in getOrders, getTargets and
     * the other user-plus-event queries below.
     */
    suspend fun getShops(userId: String, event: String) = retrofitService.fetchShops(userId, event)

    suspend fun getProducts() = retrofitService.fetchProducts()

    suspend fun fetchPayTypes() = retrofitService.fetchPayTypes()

    /**
     * All seven values are Strings, including quantity and isDist, so any numeric or flag
     * formatting is up to the caller. fetchCart, clearCart and removeCart take the same user and
     * customer ids, so callers should use matching values across the cart calls.
     */
    suspend fun addCart(
        addedBy: String,
        quantity: String,
        productId: String,
        customerId: String,
        category: String,
        distId: String,
        isDist: String
    ) = retrofitService.saveCart(
        addedBy, quantity, productId, customerId, category, distId,
        isDist
    )

    /**
     * The whole batch travels as one String, so the caller must serialise the list before this
     * call.
     */
    suspend fun addOfflineOrder(
        list: String
    ) = retrofitService.saveOfflineOrder(list)

    /**
     * Takes isDist alongside the user and customer ids, as addCart does.
     */
    suspend fun fetchCart(
        userId: String,
        custId: String,
        isDist: String
    ) = retrofitService.fetchCartItems(userId, custId, isDist)

    /**
     * Clears by user and customer only, whereas removeCart also needs an orderId to name a single
     * line.
     */
    suspend fun clearCart(userId: String, custId: String) =
        retrofitService.clearCart(userId, custId)

    suspend fun removeCart(orderId: String, userId: String, custId: String) =
        retrofitService.removeCartItem(orderId, userId, custId)

    /**
     * Takes the same user and customer ids as the cart methods, plus isDis and the location
     * fields, and forwards them in this order.
     */
    suspend fun placeOrder(
        userId: String,
        custId: String,
        isDis: String,
        address: String,
        lat: String,
        lng: String
    ) =
        retrofitService.placeOrder(userId, custId, isDis, address, lat, lng)


    /**
     * Calls saveVisit, with the note as the last argument after the date.
     */
    suspend fun addNote(
        userId: String,
        custId: String,
        lat: String,
        lng: String,
        address: String,
        date: String,
        note: String
    ) = retrofitService.saveVisit(userId, custId, lat, lng, address, date, note)


    /**
     * The visit counterpart of addOfflineOrder: a single String that the caller has already
     * serialised.
     */
    suspend fun addOfflineVisit(
        list: String
    ) = retrofitService.saveOfflineVisit(list)

    /**
     * Passes id first and event second, matching the user-plus-event pattern of the neighbouring
     * queries.
     */
    suspend fun getOrders(id: String, event: String) = retrofitService.fetchOrders(id, event)

    suspend fun getTargets(userId: String, event: String) =
        retrofitService.fetchTargets(userId, event)

    suspend fun fetchTourPlans(userId: String, event: String) =
        retrofitService.fetchTours(userId, event)

    /**
     * Named for stock, but it forwards the user and event to getDistributors. getAllStock below is
     * the method that calls the service's getStock.
     */
    suspend fun getStock(userId: String, event: String) =
        retrofitService.getDistributors(userId, event)

    suspend fun getAllStock() = retrofitService.getStock()

    suspend fun getVisits(userId: String, event: String) =
        retrofitService.fetchVisits(userId, event)

    /**
     * Only the pending query takes an event; approved and rejected leaves are fetched by user id
     * alone.
     */
    suspend fun getPendingLeaves(userId: String, event: String) =
        retrofitService.fetchLeaves(userId, event)

    suspend fun getApprovedLeaves(userId: String) =
        retrofitService.fetchApprovedLeaves(userId)

    suspend fun getRejectedLeaves(userId: String) =
        retrofitService.fetchRejectedLeaves(userId)

    /**
     * Calls viewMarchExpense with a user and event, while fetchMarchList below takes no arguments.
     */
    suspend fun fetchMarchandise(userId: String, event: String) =
        retrofitService.viewMarchExpense(userId, event)

    suspend fun fetchMarchList() =
        retrofitService.viewMarchList()

    /**
     * Every text part must already be a RequestBody, and the image part is non-nullable, so an
     * upload always carries a file.
     */
    suspend fun uploadImage(
        image: MultipartBody.Part,
        custId: RequestBody,
        userId: RequestBody,
        merId: RequestBody,
        quantity: RequestBody,
        date: RequestBody
    ) = retrofitService.uploadImage(image, custId, userId, merId, quantity, date)


    /**
     * Months and years are fetched per user, through fetchMonths and fetchYears respectively.
     */
    suspend fun fetchMonth(userId: String) = retrofitService.fetchMonths(userId)

    suspend fun fetchYear(userId: String) = retrofitService.fetchYears(userId)

    /**
     * This method and the next three reports share one argument order: month, year, user, event.
     * Passing the user first would still compile because all four are Strings.
     */
    suspend fun fetchMonthAttendance(
        monthId: String,
        yearId: String,
        userId: String,
        event: String
    ) = retrofitService.fetchMonthAttendance(monthId, yearId, userId, event)

    suspend fun fetchMonthCalls(
        monthId: String,
        yearId: String,
        userId: String,
        event: String
    ) = retrofitService.fetchMonthlyCalls(monthId, yearId, userId, event)

    suspend fun fetchSales(
        monthId: String,
        yearId: String,
        userId: String,
        event: String
    ) = retrofitService.fetchSales(monthId, yearId, userId, event)

    suspend fun fetchMarchandiseReport(
        monthId: String,
        yearId: String,
        userId: String,
        event: String
    ) = retrofitService.fetchMarchandiseReport(monthId, yearId, userId, event)


    suspend fun fetchAttendance(userId: String) =
        retrofitService.viewAttendance(userId)

    /**
     * Takes only the user id and calls fetchDispatchOrder.
     */
    suspend fun getDispatchReport(
        userId: String
    ) = retrofitService.fetchDispatchOrder(userId)

    suspend fun getSaleCount(userId: String) =
        retrofitService.getSaleCount(userId)

    /**
     * Reads attendance status by user id alone; markAttendance and markSelfie are the methods that
     * write it.
     */
    suspend fun getAttendanceStatus(userId: String) =
        retrofitService.getAttendanceStatus(userId)

    suspend fun fetchUserImage(
        userId: String
    ) = retrofitService.fetchUserImage(userId)

    /**
     * from and to are Strings, so date formatting, and any check that from comes before to, happen
     * outside this class.
     */
    suspend fun saveLeave(
        userId: String,
        reason: String,
        from: String,
        to: String
    ) = retrofitService.saveLeave(userId, reason, from, to)

    /**
     * Sends just the image and user id; both must already be multipart values.
     */
    suspend fun saveUserImage(
        image: MultipartBody.Part,
        userId: RequestBody
    ) = retrofitService.saveUserImage(image, userId)


    /**
     * The user name and password go to checkLogin as given, and the repository neither transforms
     * nor logs them.
     */
    suspend fun checkLogin(userName: String, password: String) =
        retrofitService.checkLogin(userName, password)


    /**
     * Marks attendance without a photo. markSelfie is the multipart variant that also carries an
     * image and an address.
     */
    suspend fun markAttendance(
        userId: String,
        startTime: String,
        startLat: String,
        startLng: String,
        event: String
    ) =
        retrofitService.markAttendance(userId, startTime, startLat, startLng, event)


    /**
     * The longitude parameter is named longi here but still goes third, after lat. Battery and
     * status travel as Strings.
     */
    suspend fun sendLocation(
        userId: String,
        lat: String,
        longi: String,
        battery: String,
        status: String
    ) =
        retrofitService.sendLocation(userId, lat, longi, battery, status)


    /**
     * starTime goes second, after userId, just as startTime does in markAttendance. The address
     * part is the extra field that markAttendance lacks.
     */
    suspend fun markSelfie(
        image: MultipartBody.Part,
        userId: RequestBody,
        starTime: RequestBody,
        startLat: RequestBody,
        startLng: RequestBody,
        event: RequestBody,
        address: RequestBody
    ) =
        retrofitService.insertMarkSelfie(
            image, userId, starTime, startLat, startLng, event,
            address
        )


    suspend fun getDailyUpdate(userId: String, event: String) =
        retrofitService.dailyUpdate(userId, event)

    suspend fun getExpenseTypes(userId: String) =
        retrofitService.fetchExpenseType(userId)

    /**
     * Needs no user id; the transport modes are not filtered per user.
     */
    suspend fun getModesOfTransport() =
        retrofitService.fetchModesOfTransport()

    suspend fun getViewBrochures() =
        retrofitService.fetchViewBrochures()


    /**
     * The image is last here and stays last in the forwarded call. Unlike addNoteWithPhoto and
     * addPayment, it is non-nullable, so every expense sent this way needs an attachment part.
     */
    suspend fun addExpense(
        userId: RequestBody,
        date: RequestBody,
        expense: RequestBody,
        type: RequestBody,
        distance: RequestBody,
        mode: RequestBody,
        image: MultipartBody.Part
    ) = retrofitService.saveExpense(userId, date, expense, type, distance, mode, image)


    /**
     * This method, loadExpense and getExp each read a user's expenses through a different service
     * method (fetchExpense, loadExpenses and getExpenses), so they are not aliases of one call.
     */
    suspend fun getExpenses(userId: String) =
        retrofitService.fetchExpense(userId)

    suspend fun loadExpense(userId: String) =
        retrofitService.loadExpenses(userId)

    suspend fun getExp(userId: String) =
        retrofitService.getExpenses(userId)


    /**
     * Edits by updateId with plain Strings. selectedType is sent as given, and no image is
     * involved.
     */
    suspend fun updateExpense(
        updateId: String,
        userId: String,
        date: String,
        expense: String,
        selectedType: String
    ) = retrofitService.updateExpense(
        updateId,
        userId,
        date,
        expense,
        selectedType
    )


    /**
     * The user, tour plan id and month id are forwarded in that order.
     */
    suspend fun getTourPlans(userId: String, tpId: String, monthId: String) =
        retrofitService.fetchTourPrograms(userId, tpId, monthId)

    /**
     * The first parameter is named leaveId but is used to delete a tour. It goes first, before
     * event and userId.
     */
    suspend fun deleteTour(leaveId: String, event: String, userId: String) =
        retrofitService.deleteTour(leaveId, event, userId)

    /**
     * Sends the tour id with new target, area and route values as Strings.
     */
    suspend fun updateTour(tpId: String, target: String, area: String, route: String) =
        retrofitService.updateTour(tpId, target, area, route)

    /**
     * users is a single String, so any group of users has to be combined into one value by the
     * caller.
     */
    suspend fun addTourPlan(
        date: String, target: String, area: String,
        route: String, users: String, addedBy: String
    ) = retrofitService.addTour(date, target, area, route, users, addedBy)


    /**
     * Sends a whole offline shop record, including a product, a quantity and a distributor id, as
     * thirteen Strings in one call.
     */
    suspend fun offlineInsertNewShop(
        shopName: String,
        name: String,
        mobile: String,
        area: String,
        route: String,
        event: String,
        feedback: String,
        date: String,
        type: String,
        productId: String,
        quantity: String,
        distId: String,
        userId: String
    ) = retrofitService.addOfflineShop(
        shopName, name, mobile, area, route, event, feedback, date,
        type, productId, quantity, distId, userId
    )

    /**
     * Deletes by expense id. deleteExpenseByDate below takes a date in that position instead, with
     * userId second in both.
     */
    suspend fun deleteExpense(expenseId: String, userId: String) =
        retrofitService.deleteExpense(expenseId, userId)

    suspend fun deleteExpenseByDate(date: String, userId: String) =
        retrofitService.deleteExpenseByDate(date, userId)

    suspend fun getOrderList(orderId: String) =
        retrofitService.getOrderList(orderId)

    /**
     * level is forwarded as a String beside the user id.
     */
    suspend fun getSoList(userId: String, level: String) =
        retrofitService.getSoList(userId, level)

    /**
     * Named getUserLocation but calls getCurrentLocation for the given user.
     */
    suspend fun getUserLocation(userId: String) =
        retrofitService.getCurrentLocation(userId)


    /**
     * imagePart and plotPart are nullable and passed through untouched, so this one method serves
     * notes with or without a photo or plot. The repository adds no null check of its own.
     */
    suspend fun addNoteWithPhoto(
        userPart: RequestBody, shopPart: RequestBody,
        latPart: RequestBody, lngPart: RequestBody,
        addressPart: RequestBody,
        datePart: RequestBody,
        notePart: RequestBody,
        imagePart: MultipartBody.Part?,
        plotPart: RequestBody?
    ) = retrofitService.addNoteWithPhoto(
        userPart,
        shopPart,
        latPart,
        lngPart,
        addressPart,
        datePart,
        notePart,
        imagePart, plotPart
    )

    /**
     * Only the image part is nullable here. The amount, type and isDist parts must always be
     * supplied as RequestBody values.
     */
    suspend fun addPayment(
        userPart: RequestBody,
        shopPart: RequestBody,
        latPart: RequestBody,
        lngPart: RequestBody,
        datePart: RequestBody,
        notePart: RequestBody,
        imagePart: MultipartBody.Part?,
        amtPart: RequestBody,
        typePart: RequestBody,
        isDistPart: RequestBody
    ) = retrofitService.addPayment(
        userPart, shopPart,
        latPart, lngPart,
        datePart, notePart,
        imagePart, amtPart,
        typePart, isDistPart
    )


    /**
     * Reads payments by the user-plus-event pair; this is separate from the multipart write in
     * addPayment.
     */
    suspend fun viewPayments(userId: String, event: String) =
        retrofitService.viewPayment(userId, event)


    /**
     * The four Strings reach actionLeave in the order userId, event, leaveId, userType.
     */
    suspend fun actionLeaves(userId: String, event: String, leaveId: String, userType: String) =
        retrofitService.actionLeave(userId, event, leaveId, userType)

    suspend fun saveToken(userId: String, tokenId: String) = retrofitService.saveToken(
        userId,
        tokenId
    )

    /**
     * Differs from addTourPlan: it calls insertTourPlan with calls as a String, and takes no
     * target or users.
     */
    suspend fun postTourPlan(
        userId: String,
        area: String,
        route: String,
        date: String,
        calls: String
    ) = retrofitService.insertTourPlan(
        userId, area, route, date, calls
    )

    /**
     * lat and lng are Doubles here, while most methods take coordinates as Strings, so callers
     * must parse text coordinates first; for example, the text "18.52" has to become the Double
     * 18.52. totalAcer stays a String.
     */
    suspend fun addPlot(
        userId: String,
        farmerId: String,
        lat: Double,
        lng: Double,
        address: String,
        crops: String,
        selectedWaterId: String,
        plotName: String,
        totalAcer: String
    ) =
        retrofitService.addPlot(
            userId,
            farmerId,
            lat,
            lng,
            address,
            crops,
            selectedWaterId,
            plotName,
            totalAcer
        )

    /**
     * Takes a shopId, while fetchPlots below takes a farmerId, and each calls a different service
     * method.
     */
    suspend fun getPlots(shopId: String) = retrofitService.getPlots(shopId)

    suspend fun fetchPlots(farmerId: String) = retrofitService.fetchPlots(farmerId)


    /**
     * Lists the crops for one plot, unlike fetchCrops, which takes no filter.
     */
    suspend fun fetchPlotCrops(plotId: String) = retrofitService.fetchPlotCrops(plotId)


    /**
     * Builds a distributor from seventeen RequestBody parts with no image. The order runs user,
     * state, route, area, location, then the identity and licence fields, then city and pin.
     */
    suspend fun insertDistributor(
        userPart: RequestBody, statePart: RequestBody,
        routePart: RequestBody, areaPart: RequestBody,
        latPart: RequestBody, lngPart: RequestBody, addressPart: RequestBody,
        disNamePart: RequestBody, ownerNamePart: RequestBody,
        emailPart: RequestBody, mobilePart: RequestBody, panPart: RequestBody,
        gstPart: RequestBody, aadharPart: RequestBody, lic1Part: RequestBody,
        cityPart: RequestBody, pinPart: RequestBody
    ) = retrofitService.insertDistributor(
        userPart, statePart, routePart, areaPart, latPart, lngPart, addressPart,
        disNamePart, ownerNamePart, emailPart, mobilePart, panPart, gstPart, aadharPart,
        lic1Part, cityPart, pinPart
    )


    suspend fun getProbType() = retrofitService.getProbType()

    /**
     * Coordinates are Doubles, as in addPlot, and the nine arguments keep this order into addProb.
     */
    suspend fun addProb(
        shop: String, owner: String, mobile: String, email: String, lat: Double,
        lng: Double, selectedType: String, user: String, address: String
    ) = retrofitService.addProb(
        shop, owner, mobile, email, lat, lng, selectedType, user, address
    )

    suspend fun getProb() = retrofitService.getProb()

    /**
     * Looks up distributors by route, through viewDistributor.
     */
    suspend fun getDistributor(selectedRoute: String) =
        retrofitService.viewDistributor(selectedRoute)

    /**
     * Edits a distributor with fifteen plain Strings, lat and lng among them, even though
     * insertDistributor takes RequestBody parts.
     */
    suspend fun updateDistributor(
        distId: String, distributorName: String, ownerName: String,
        email: String, mobile: String, pan: String, gst: String, aadhar: String, lic1: String,
        address: String, city: String, pin: String, lat: String, lng: String, selectedState: String
    ) = retrofitService.updateDist(
        distId, distributorName, ownerName, email, mobile, pan,
        gst, aadhar, lic1, address, city, pin, lat, lng, selectedState
    )

    suspend fun fetchFirmTypes() = retrofitService.fetchFirmTypes()

    /**
     * Sends only the problem id; no new value for the problem is passed.
     */
    suspend fun changeProb(probId: String) = retrofitService.changeProb(probId)


    /**
     * Takes the same seven parts that close insertDealer's list, so the caller can send them on
     * their own. Here district comes before division.
     */
    suspend fun saveDist(
        distCodePart: RequestBody,
        countryPart : RequestBody,
        tehsilPart  : RequestBody,
        districtPart: RequestBody,
        divisionPart: RequestBody,
        fIdPart: RequestBody,
        allottedAreaPart: RequestBody) = retrofitService.saveDist(
        distCodePart,
        countryPart, tehsilPart, districtPart, divisionPart,fIdPart,
        allottedAreaPart
        )

/**
 * Sends fa, da and ta as separate Strings for one user and date. Unlike addExpense, it has no
 * image, type or mode.
 */
suspend fun insertExpense(userId: String,
                          date: String,
                          fa: String,
                          da: String,
                          ta:String) = retrofitService.insertExpense(userId, date, fa, da, ta)

}
