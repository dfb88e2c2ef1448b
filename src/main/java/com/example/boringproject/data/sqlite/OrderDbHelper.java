/*
 * Holds orders taken offline in order.db until they are sent as one batch. addOrder writes one row
 * of six values, getAllOrders reads every row into Order objects, and deleteAllOrders empties the
 * table. There is no per-order delete, so clearing removes every stored order at once. The table
 * has no key column, so identical orders are stored as separate rows.
 */
package com.example.boringproject.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Orders taken while offline. They are uploaded together as Gson's JSON of the Order list, so the
 * field names of Order are the keys the server reads.
 */
public class OrderDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "order.db";
    private static final int DATABASE_VERSION = 1;
    // "order" is an SQL keyword, so the table has another name.
    private static final String TABLE_NAME = "offline_order";
    private static final String COLUMN_SHOP_ID = "shop_id";
    private static final String COLUMN_PRODUCT_ID = "product_id";
    private static final String COLUMN_QUANTITY = "quantity";
    private static final String COLUMN_ADDED_BY = "added_by";
    private static final String COLUMN_ORDER_TYPE = "order_type";
    private static final String COLUMN_DIST_ID = "dist_id";

    public OrderDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // shop_id, product_id and quantity are INTEGER and the rest TEXT, matching the int and
        // String parameters of addOrder.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_SHOP_ID + " INTEGER, "
                + COLUMN_PRODUCT_ID + " INTEGER, " + COLUMN_QUANTITY + " INTEGER, "
                + COLUMN_ADDED_BY + " TEXT, " + COLUMN_ORDER_TYPE + " TEXT, "
                + COLUMN_DIST_ID + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table also drops orders not uploaded yet.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Builds the new empty table right after the drop, so the helper can insert again at once.
        onCreate(db);
    }

    /**
     * Returns the new row id, or -1 if the insert fails.
     */
    public long addOrder(int shopId, int productId, int quantity, String addedBy,
            String orderType, String distId) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_SHOP_ID, shopId);
        values.put(COLUMN_PRODUCT_ID, productId);
        values.put(COLUMN_QUANTITY, quantity);
        values.put(COLUMN_ADDED_BY, addedBy);
        values.put(COLUMN_ORDER_TYPE, orderType);
        values.put(COLUMN_DIST_ID, distId);
        // insert always adds a row, so ordering the same product for a shop twice gives two Order
        // entries rather than one with a summed quantity.
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * Returns the number of rows removed, 0 for an empty table.
     */
    public int deleteAllOrders() {
        return getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    public ArrayList<Order> getAllOrders() {
        ArrayList<Order> orders = new ArrayList<>();
        // No ORDER BY is given, so the list follows SQLite's scan order of the table rather than a
        // guaranteed insertion order.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            orders.add(new Order(
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_SHOP_ID)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_PRODUCT_ID)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_QUANTITY)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ADDED_BY)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ORDER_TYPE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DIST_ID))));
        }
        // An empty table returns an empty list, never null.
        cursor.close();
        return orders;
    }

    /**
     * Serialized by Gson as {"shopId", "productId", "quantity", "addedBy", "orderType", "distId"}.
     */
    public static class Order {
        /**
         * Final fields, so an Order read from the table cannot be changed before it is serialized.
         */
        private final int shopId;
        private final int productId;
        private final int quantity;
        private final String addedBy;
        private final String orderType;
        private final String distId;

        /**
         * Argument order follows the column order in getAllOrders. shopId, productId and quantity
         * are all int, so swapping two of them would still compile.
         */
        public Order(int shopId, int productId, int quantity, String addedBy, String orderType,
                String distId) {
            this.shopId = shopId;
            this.productId = productId;
            this.quantity = quantity;
            this.addedBy = addedBy;
            this.orderType = orderType;
            this.distId = distId;
        }

        public int getShopId() {
            return shopId;
        }

        public int getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getAddedBy() {
            return addedBy;
        }
    }
}
