package com.example.boringproject.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Distributors from the daily update, listed in the order they were added.
 */
public class DistributorDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "distributor.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "distributor";
    private static final String COLUMN_DISTRIBUTOR_ID = "distributor_id";
    private static final String COLUMN_DISTRIBUTOR_NAME = "distributor_name";

    public DistributorDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_DISTRIBUTOR_ID + " INTEGER, "
                + COLUMN_DISTRIBUTOR_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public long addDistributor(int distributorId, String distributorName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DISTRIBUTOR_ID, distributorId);
        values.put(COLUMN_DISTRIBUTOR_NAME, distributorName);
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public int deleteAllDistributors() {
        return getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    public ArrayList<Distributor> getAllDistributors() {
        ArrayList<Distributor> distributors = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            distributors.add(new Distributor(
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_DISTRIBUTOR_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DISTRIBUTOR_NAME))));
        }
        cursor.close();
        return distributors;
    }

    public static class Distributor {
        private final int distributorId;
        private final String distributorName;

        public Distributor(int distributorId, String distributorName) {
            this.distributorId = distributorId;
            this.distributorName = distributorName;
        }

        public int getDistributorId() {
            return distributorId;
        }

        public String getDistributorName() {
            return distributorName;
        }
    }
}
