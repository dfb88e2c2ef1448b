package com.example.boringproject.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Areas from the daily update. area_id is not a key, so adding the same area twice stores two
 * rows; the daily update empties the table before refilling it.
 */
public class AreaDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "area.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "area";
    private static final String COLUMN_AREA_ID = "area_id";
    private static final String COLUMN_AREA_NAME = "area_name";

    public AreaDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_AREA_ID + " INTEGER, "
                + COLUMN_AREA_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The rows are only a copy of the server's list, so a new version drops them and the next
        // daily update fills the table again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public int getCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
    }

    public long addArea(int areaId, String areaName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_AREA_ID, areaId);
        values.put(COLUMN_AREA_NAME, areaName);
        // Returns the new row id, or -1 if the insert fails.
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public int deleteAllAreas() {
        return getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    /**
     * Areas come back in the order they were added, which is the server's order.
     */
    public ArrayList<Area> getAllAreas() {
        ArrayList<Area> areas = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            areas.add(new Area(
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_AREA_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AREA_NAME))));
        }
        cursor.close();
        return areas;
    }

    public static class Area {
        private final int areaId;
        private final String areaName;

        public Area(int areaId, String areaName) {
            this.areaId = areaId;
            this.areaName = areaName;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
