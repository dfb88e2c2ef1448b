/*
 * Keeps a local SQLite table of visits, each holding a customer id, comment, next date text and
 * user id. Callers can count, insert, delete all or read all of them. SQLiteOpenHelper calls
 * onCreate when the database file is first made and onUpgrade when the version rises. Each method
 * takes its own readable or writable handle from the helper.
 */
package com.example.boringproject.data.sqlite

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class VisitDbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

        companion object {
            private const val DATABASE_NAME = "visit.db"
            private const val DATABASE_VERSION = 1
            private const val TABLE_NAME = "visit"
            private const val COLUMN_CUST_ID = "cust_id"
            private const val COLUMN_COMMENT = "comment"
            private const val COLUMN_NEXT_DATE = "next_date"
            private const val COLUMN_USER_ID = "user_id"
        }

        override fun onCreate(db: SQLiteDatabase) {
            // There is no primary key and no constraint, so the same visit can be stored twice and
            // any column accepts null.
            val createTableQuery = "CREATE TABLE $TABLE_NAME ($COLUMN_CUST_ID INTEGER,$COLUMN_COMMENT TEXT,$COLUMN_NEXT_DATE TEXT,$COLUMN_USER_ID INTEGER)"
            db.execSQL(createTableQuery)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Any version change discards every stored visit before the table is rebuilt.
            db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
            onCreate(db)
        }

        fun getCount(): Int {
            val db = readableDatabase
            // COUNT(*) always yields exactly one row, so moveToFirst succeeds and an empty table
            // gives 0.
            val cursor = db.rawQuery("SELECT COUNT(*) FROM $TABLE_NAME", null)
            cursor.moveToFirst()
            val count = cursor.getInt(0)
            cursor.close()
            return count
        }

        fun addVisit(custId: Int, comment: String, nextDate: String, userId: Int): Long {
            val db = writableDatabase
            val values = ContentValues().apply {
                put(COLUMN_CUST_ID, custId)
                put(COLUMN_COMMENT, comment)
                put(COLUMN_NEXT_DATE, nextDate)
                put(COLUMN_USER_ID, userId)
            }
            // Returns the new row id, or -1 if the insert fails.
            return db.insert(TABLE_NAME, null, values)
        }



        fun deleteAllVisits(): Int {
            val db = writableDatabase
            // A null where clause removes every row, and the result is how many rows were deleted.
            return db.delete(TABLE_NAME, null, null)
        }

        fun getAllVisits(): List<Visit> {
            val visits = mutableListOf<Visit>()
            val db = readableDatabase
            val selectQuery = "SELECT * FROM $TABLE_NAME"
            val cursor = db.rawQuery(selectQuery, null)
            // On an empty table moveToFirst is false, so an empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    val custId = cursor.getInt(cursor.getColumnIndex(COLUMN_CUST_ID))
                    val comment = cursor.getString(cursor.getColumnIndex(COLUMN_COMMENT))
                    val nextDate = cursor.getString(cursor.getColumnIndex(COLUMN_NEXT_DATE))
                    val userId = cursor.getInt(cursor.getColumnIndex(COLUMN_USER_ID))
                    // A row whose comment or next_date is null throws here, because Visit holds
                    // both as non-null strings.
                    val visit = Visit(custId, comment!!, nextDate!!, userId)
                    visits.add(visit)
                } while (cursor.moveToNext())
            }
            cursor.close()
            return visits
        }

        data class Visit(
            val custId: Int,
            val comment: String,
            val nextDate: String,
            val userId: Int
        )
    }
