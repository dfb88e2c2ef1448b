package com.example.boringproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.example.boringproject.data.model.LoginResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The login, the chosen route and distributor, and the day's update status, kept in one
 * preferences file. Every getter returns null for a value never saved or cleared by clearAll.
 */
public class SharedPrefManager {
    private static final String PREF_NAME = "boringproject_prefs";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_LEVEL = "user_level";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_AREA = "area";
    private static final String KEY_AREA_NAME = "area_name";
    private static final String KEY_ROUTE = "route";
    private static final String KEY_ROUTE_NAME = "route_name";
    private static final String KEY_ROUTE_DATE = "route_date";
    private static final String KEY_BIT = "bit";
    private static final String KEY_BIT_NAME = "bit_name";
    private static final String KEY_ROUTE_TYPE = "route_type";
    private static final String KEY_DIST_ID = "dist_id";
    private static final String KEY_DIST_NAME = "dist_name";
    private static final String KEY_DAILY_DATE = "daily_date";
    private static final String KEY_DAILY_STATUS = "daily_status";
    // The format DashboardActivity saves the daily update date in.
    private static final String DAILY_DATE_PATTERN = "dd-MM-yyyy";

    private static SharedPrefManager instance;

    private final Context context;
    private final SharedPreferences sharedPreferences;

    private SharedPrefManager(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application: a new Application object (a new process, or a new test) gets
     * a new instance over its own preferences.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new SharedPrefManager(appContext);
        }
        return instance;
    }

    public void saveLoginDetails(LoginResult result) {
        sharedPreferences.edit()
                .putString(KEY_USER_ID, result.getUserId())
                .putString(KEY_USER_LEVEL, result.getUserLevel())
                .putString(KEY_USER_NAME, result.getUserName())
                .apply();
    }

    public String getUserId() {
        return sharedPreferences.getString(KEY_USER_ID, null);
    }

    /**
     * "2" sales head, "3" ASM, "4" SO, "5" FA.
     */
    public String getUserLevel() {
        return sharedPreferences.getString(KEY_USER_LEVEL, null);
    }

    public String getUserName() {
        return sharedPreferences.getString(KEY_USER_NAME, null);
    }

    public void saveRoute(String area, String areaName, String route, String routeName, String date,
            String bit, String bitName) {
        sharedPreferences.edit()
                .putString(KEY_AREA, area)
                .putString(KEY_AREA_NAME, areaName)
                .putString(KEY_ROUTE, route)
                .putString(KEY_ROUTE_NAME, routeName)
                .putString(KEY_ROUTE_DATE, date)
                .putString(KEY_BIT, bit)
                .putString(KEY_BIT_NAME, bitName)
                .apply();
    }

    @Nullable
    public String getArea() {
        return sharedPreferences.getString(KEY_AREA, null);
    }

    public String getAreaName() {
        return sharedPreferences.getString(KEY_AREA_NAME, null);
    }

    @Nullable
    public String getRoute() {
        return sharedPreferences.getString(KEY_ROUTE, null);
    }

    @Nullable
    public String getRouteName() {
        return sharedPreferences.getString(KEY_ROUTE_NAME, null);
    }

    @Nullable
    public String getBit() {
        return sharedPreferences.getString(KEY_BIT, null);
    }

    public void saveRouteType(String routeType) {
        sharedPreferences.edit().putString(KEY_ROUTE_TYPE, routeType).apply();
    }

    public void saveDistributor(String distId, String distName) {
        sharedPreferences.edit()
                .putString(KEY_DIST_ID, distId)
                .putString(KEY_DIST_NAME, distName)
                .apply();
    }

    public String getDistId() {
        return sharedPreferences.getString(KEY_DIST_ID, null);
    }

    /**
     * date is the day the status belongs to, in dd-MM-yyyy as DashboardActivity saves it.
     */
    public void saveDailyUpdateStatus(String date, String status) {
        sharedPreferences.edit()
                .putString(KEY_DAILY_DATE, date)
                .putString(KEY_DAILY_STATUS, status)
                .apply();
    }

    /**
     * The saved status holds only on the day it was saved: on any later day this returns null, so
     * a new daily update is needed.
     */
    public String getDailyStatus() {
        String today = new SimpleDateFormat(DAILY_DATE_PATTERN, Locale.getDefault()).format(new Date());
        if (today.equals(sharedPreferences.getString(KEY_DAILY_DATE, null))) {
            return sharedPreferences.getString(KEY_DAILY_STATUS, null);
        }
        return null;
    }

    /**
     * Logs out: every saved value goes, the daily update status included.
     */
    public void clearAll() {
        sharedPreferences.edit().clear().apply();
    }
}
