/*
 * Keeps customers in a local SQLite file, customer.db, with a single customer table of id,
 * customer name, shop name, area id and route id. Rows go in one at a time through addCustomer and
 * are cleared all at once by deleteAllCustomers. getAllCustomers and getFilteredList both read
 * through query, which turns each cursor row into a Customer holding only id, customer name and
 * shop name.
 */
package com.example.boringproject.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Customers from the daily update, kept for the offline screens. Area and route ids are stored as
 * the text the server sent, so getFilteredList matches them as text.
 */
public class CustomerDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "customer.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "customer";
    private static final String COLUMN_CUST_ID = "cust_id";
    private static final String COLUMN_CUST_NAME = "cust_name";
    private static final String COLUMN_SHOP_NAME = "shop_name";
    private static final String COLUMN_AREA_ID = "area_id";
    private static final String COLUMN_ROUTE_ID = "route_id";

    public CustomerDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // cust_id has no primary key or unique constraint, so adding the same customer twice
        // stores two rows; area_id and route_id are TEXT columns.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_CUST_ID + " INTEGER, "
                + COLUMN_CUST_NAME + " TEXT, " + COLUMN_SHOP_NAME + " TEXT, "
                + COLUMN_AREA_ID + " TEXT, " + COLUMN_ROUTE_ID + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored customer and recreates the empty table, so rows must be
        // loaded again afterwards.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public long addCustomer(int custId, String custName, String shopName, String areaId,
            String routeId) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CUST_ID, custId);
        values.put(COLUMN_CUST_NAME, custName);
        values.put(COLUMN_SHOP_NAME, shopName);
        values.put(COLUMN_AREA_ID, areaId);
        values.put(COLUMN_ROUTE_ID, routeId);
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public int deleteAllCustomers() {
        // A null where clause deletes every row; the return value is the number of rows removed.
        return getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    public ArrayList<Customer> getAllCustomers() {
        // A null selection with null arguments matches every row.
        return query(null, null);
    }

    /**
     * Only customers of both this area and this route are returned.
     */
    public ArrayList<Customer> getFilteredList(String areaId, String routeId) {
        // Both values are bound as text against TEXT columns, so the comparison is textual: areaId
        // "3" matches a stored "3" but not "03" or " 3".
        return query(COLUMN_AREA_ID + " = ? AND " + COLUMN_ROUTE_ID + " = ?",
                new String[]{areaId, routeId});
    }

    private ArrayList<Customer> query(String selection, String[] selectionArgs) {
        ArrayList<Customer> customers = new ArrayList<>();
        // Columns are looked up by name, so the column order in the table does not matter; area_id
        // and route_id are never read back.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, selection, selectionArgs,
                null, null, null);
        while (cursor.moveToNext()) {
            customers.add(new Customer(
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_CUST_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CUST_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SHOP_NAME))));
        }
        // An empty result still returns an empty list, never null.
        cursor.close();
        return customers;
    }

    public static class Customer {
        private final int custId;
        private final String custName;
        private final String shopName;

        public Customer(int custId, String custName, String shopName) {
            this.custId = custId;
            this.custName = custName;
            this.shopName = shopName;
        }

        public int getCustId() {
            return custId;
        }

        public String getCustName() {
            return custName;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
