package com.example.boringproject.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Routes from the daily update, each under the area it belongs to. Route ids are kept as text, the
 * area id as a number, as the callers pass them.
 */
public class RouteDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "route.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "route";
    private static final String COLUMN_ROUTE_ID = "route_id";
    private static final String COLUMN_ROUTE_NAME = "route_name";
    private static final String COLUMN_AREA_ID = "area_id";

    public RouteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_ROUTE_ID + " TEXT, "
                + COLUMN_ROUTE_NAME + " TEXT, " + COLUMN_AREA_ID + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The next daily update fills the recreated table again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public int getCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
    }

    /**
     * Counts the same rows getRoutesById returns, so callers can loop up to this count over that
     * list.
     */
    public int getCountById(int areaId) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME,
                COLUMN_AREA_ID + " = ?", new String[]{String.valueOf(areaId)});
    }

    public long insertRoute(String routeId, String routeName, int areaId) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ROUTE_ID, routeId);
        values.put(COLUMN_ROUTE_NAME, routeName);
        values.put(COLUMN_AREA_ID, areaId);
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public int deleteAllRoutes() {
        return getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    /**
     * An area with no routes gives an empty list.
     */
    public ArrayList<Route> getRoutesById(int areaId) {
        ArrayList<Route> routes = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, COLUMN_AREA_ID + " = ?",
                new String[]{String.valueOf(areaId)}, null, null, null);
        while (cursor.moveToNext()) {
            routes.add(new Route(
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ROUTE_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ROUTE_NAME))));
        }
        cursor.close();
        return routes;
    }

    public static class Route {
        private final String routeId;
        private final String routeName;

        public Route(String routeId, String routeName) {
            this.routeId = routeId;
            this.routeName = routeName;
        }

        public String getRouteId() {
            return routeId;
        }

        public String getRouteName() {
            return routeName;
        }
    }
}
