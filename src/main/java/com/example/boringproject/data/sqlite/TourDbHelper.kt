/*
 * Keeps draft tour-plan days in tour.db, one row per day with an autoincrement id. addTour inserts
 * a day and reports success as a Boolean, and allTours reads every row into Tour objects. update
 * rewrites one row's area, route and target, and deleteTour and deleteAllTours remove one row or
 * all of them. update and deleteTour take the Tour.id value as text to pick the row.
 */
package com.example.boringproject.data.sqlite

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Tour plan days drafted on the device before they are submitted together. Rows are addressed by
 * their local id, which Tour carries.
 */
class TourDbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "tour.db"
        private const val DATABASE_VERSION = 1
        private const val TABLE_NAME = "tour"
        private const val COLUMN_ID = "id"
        private const val COLUMN_USER_ID = "user_id"
        private const val COLUMN_USER_NAME = "user_name"
        private const val COLUMN_AREA_ID = "area_id"
        private const val COLUMN_AREA_NAME = "area_name"
        private const val COLUMN_ROUTE_ID = "route_id"
        private const val COLUMN_ROUTE_NAME = "route_name"
        private const val COLUMN_TOUR_DATE = "tour_date"
        private const val COLUMN_IF_SYNCED = "if_synced"
        private const val COLUMN_TOTAL_ALLOTED_CALLS = "total_alloted_calls"
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Area and route ids are TEXT, unlike user_id, so they are kept exactly as the strings
        // passed in. total_alloted_calls is TEXT too, so a target of 12 is stored as the string
        // "12".
        val createTableQuery = "CREATE TABLE $TABLE_NAME ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_USER_ID INTEGER,$COLUMN_USER_NAME TEXT,$COLUMN_AREA_ID TEXT,$COLUMN_AREA_NAME TEXT," +
                "$COLUMN_ROUTE_ID TEXT,$COLUMN_ROUTE_NAME TEXT,$COLUMN_TOUR_DATE TEXT,$COLUMN_IF_SYNCED TEXT," +
                "$COLUMN_TOTAL_ALLOTED_CALLS TEXT)"
        db.execSQL(createTableQuery)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Drafts not submitted yet are lost with the dropped table.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    /**
     * Returns false when the insert fails.
     */
    fun addTour(
        userId: Int,
        userName: String,
        areaId: String,
        areaName: String,
        routeId: String,
        routeName: String,
        tourDate: String,
        ifSynced: String,
        totalAllotedCalls: String
    ): Boolean {
        val values = ContentValues().apply {
            put(COLUMN_USER_ID, userId)
            put(COLUMN_USER_NAME, userName)
            put(COLUMN_AREA_ID, areaId)
            put(COLUMN_AREA_NAME, areaName)
            put(COLUMN_ROUTE_ID, routeId)
            put(COLUMN_ROUTE_NAME, routeName)
            put(COLUMN_TOUR_DATE, tourDate)
            put(COLUMN_IF_SYNCED, ifSynced)
            put(COLUMN_TOTAL_ALLOTED_CALLS, totalAllotedCalls)
        }
        // insert reports failure as -1 rather than throwing, and comparing with -1L turns that
        // into the Boolean. The new row id itself is not passed back.
        return writableDatabase.insert(TABLE_NAME, null, values) != -1L
    }

    /**
     * Every stored day, oldest entry first. The list is a fresh copy; changing a Tour does not
     * change its row, update does.
     */
    val allTours: ArrayList<Tour>
        get() {
            val tours = ArrayList<Tour>()
            // No selection, so every row is read regardless of its if_synced value, which Tour
            // does not carry.
            val cursor = readableDatabase.query(TABLE_NAME, null, null, null, null, null, COLUMN_ID)
            while (cursor.moveToNext()) {
                // tour_date fills date and total_alloted_calls fills target. Named arguments keep
                // each column on its property whatever the constructor order.
                tours.add(
                    Tour(
                        id = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                        userId = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_USER_ID)),
                        userName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_USER_NAME)),
                        date = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TOUR_DATE)),
                        areaId = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AREA_ID)),
                        areaName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AREA_NAME)),
                        routeId = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ROUTE_ID)),
                        routeName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ROUTE_NAME)),
                        target = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TOTAL_ALLOTED_CALLS))
                    )
                )
            }
            // An empty table gives an empty list.
            cursor.close()
            return tours
        }

    /**
     * Rewrites only area, route and target; date, user and if_synced keep their inserted values.
     * tourId is Tour.id as text, for example "12" from id 12. The result is the number of rows
     * changed: 1 for an existing id, 0 when no row has it.
     */
    fun update(
        tourId: String,
        areaId: String,
        areaName: String,
        routeId: String,
        routeName: String,
        target: String
    ): Int {
        val values = ContentValues().apply {
            put(COLUMN_AREA_ID, areaId)
            put(COLUMN_AREA_NAME, areaName)
            put(COLUMN_ROUTE_ID, routeId)
            put(COLUMN_ROUTE_NAME, routeName)
            put(COLUMN_TOTAL_ALLOTED_CALLS, target)
        }
        return writableDatabase.update(TABLE_NAME, values, "$COLUMN_ID = ?", arrayOf(tourId))
    }

    /**
     * Returns 1 when the id exists and 0 otherwise. Since AUTOINCREMENT never reuses ids, a stale
     * id cannot remove a newer day.
     */
    fun deleteTour(tourId: String): Int {
        return writableDatabase.delete(TABLE_NAME, "$COLUMN_ID = ?", arrayOf(tourId))
    }

    /**
     * Removes every draft and returns how many were removed.
     */
    fun deleteAllTours(): Int {
        return writableDatabase.delete(TABLE_NAME, null, null)
    }

    /**
     * target is the number of calls planned for the day, as typed.
     */
    data class Tour(
        val id: Int,
        val userId: Int,
        val userName: String,
        var date: String,
        var areaId: String,
        var areaName: String,
        var routeId: String,
        var routeName: String,
        var target: String
    )
}
