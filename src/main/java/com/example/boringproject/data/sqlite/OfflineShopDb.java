/*
 * Queues shop visits and orders recorded offline in a single table of offline_shop.db. insertShop
 * writes all thirteen text fields as given and returns the generated id. getAllShops reads every
 * row back as OfflineShop objects sorted by that id. deleteShop removes one row by the same id,
 * passed as text. The id carried by OfflineShop.getId is the link between reading an entry and
 * deleting it once it is sent.
 */
package com.example.boringproject.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Shop visits and orders saved while offline, each row waiting to be uploaded and then deleted by
 * its id. A visit row has empty order fields and an order row has empty visit fields.
 */
public class OfflineShopDb extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "offline_shop.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "offline_shop";
    /**
     * The only key. With AUTOINCREMENT, SQLite never reuses the id of a deleted row, so an id read
     * earlier by getAllShops cannot later match, and delete, a newer entry.
     */
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_SHOP = "shop";
    private static final String COLUMN_OWNER = "owner";
    private static final String COLUMN_CONTACT = "contact";
    private static final String COLUMN_AREA = "area";
    private static final String COLUMN_ROUTE = "route";
    private static final String COLUMN_AREA_NAME = "area_name";
    private static final String COLUMN_ROUTE_NAME = "route_name";
    private static final String COLUMN_EVENT = "event";
    private static final String COLUMN_FEEDBACK = "feedback";
    private static final String COLUMN_VISIT_DATE = "visit_date";
    private static final String COLUMN_ORDER_TYPE = "order_type";
    private static final String COLUMN_PRODUCT_ID = "product_id";
    private static final String COLUMN_ORDER_QUANTITY = "order_quantity";

    public OfflineShopDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but id is TEXT, so values such as the product id or order quantity are
        // stored and returned as the strings the caller passed.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_SHOP + " TEXT, "
                + COLUMN_OWNER + " TEXT, " + COLUMN_CONTACT + " TEXT, " + COLUMN_AREA + " TEXT, "
                + COLUMN_ROUTE + " TEXT, " + COLUMN_AREA_NAME + " TEXT, "
                + COLUMN_ROUTE_NAME + " TEXT, " + COLUMN_EVENT + " TEXT, "
                + COLUMN_FEEDBACK + " TEXT, " + COLUMN_VISIT_DATE + " TEXT, "
                + COLUMN_ORDER_TYPE + " TEXT, " + COLUMN_PRODUCT_ID + " TEXT, "
                + COLUMN_ORDER_QUANTITY + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table also drops entries not uploaded yet.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Builds the empty table in the current schema after the drop. The drop uses IF EXISTS, so
        // it also works when no table was there.
        onCreate(db);
    }

    /**
     * Returns the new row id, or -1 if the insert fails.
     */
    public long insertShop(String shop, String owner, String contact, String area, String route,
            String areaName, String routeName, String event, String feedback, String visitDate,
            String orderType, String productId, String orderQuantity) {
        // Every field is put even when null, so a field left null is stored as SQL NULL and
        // getAllShops returns it as null.
        ContentValues values = new ContentValues();
        values.put(COLUMN_SHOP, shop);
        values.put(COLUMN_OWNER, owner);
        values.put(COLUMN_CONTACT, contact);
        values.put(COLUMN_AREA, area);
        values.put(COLUMN_ROUTE, route);
        values.put(COLUMN_AREA_NAME, areaName);
        values.put(COLUMN_ROUTE_NAME, routeName);
        values.put(COLUMN_EVENT, event);
        values.put(COLUMN_FEEDBACK, feedback);
        values.put(COLUMN_VISIT_DATE, visitDate);
        values.put(COLUMN_ORDER_TYPE, orderType);
        values.put(COLUMN_PRODUCT_ID, productId);
        values.put(COLUMN_ORDER_QUANTITY, orderQuantity);
        // The returned id is the value getAllShops later puts in OfflineShop.getId for this entry.
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * The id is bound as a parameter, not pasted into the SQL. Because id is the primary key, the
     * result is 1 when the row exists and 0 when it was already deleted or never existed.
     */
    public int deleteShop(String id) {
        return getWritableDatabase().delete(TABLE_NAME, COLUMN_ID + " = ?", new String[]{id});
    }

    /**
     * Oldest entry first.
     */
    public ArrayList<OfflineShop> getAllShops() {
        // A fresh list on every call; an empty table gives an empty list, not null.
        ArrayList<OfflineShop> shops = new ArrayList<>();
        // Sorting by the autoincrement id yields save order: entries with ids 3, 5 and 7 come back
        // as 3, 5, 7 even after 4 and 6 were deleted.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null,
                COLUMN_ID);
        while (cursor.moveToNext()) {
            // Each column is found by name with getColumnIndexOrThrow, so a table missing one of
            // them throws IllegalArgumentException instead of reading a wrong field. The argument
            // order must match the OfflineShop constructor.
            shops.add(new OfflineShop(
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SHOP)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_OWNER)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CONTACT)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AREA)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ROUTE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AREA_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ROUTE_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_EVENT)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FEEDBACK)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_VISIT_DATE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ORDER_TYPE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PRODUCT_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ORDER_QUANTITY))));
        }
        // The OfflineShop objects hold plain values, so the list stays usable after the cursor is
        // closed.
        cursor.close();
        return shops;
    }

    /**
     * An immutable snapshot of one row; changing the database afterwards does not change an
     * OfflineShop already read.
     */
    public static class OfflineShop {
        private final int id;
        private final String shop;
        private final String owner;
        private final String contact;
        private final String area;
        private final String route;
        private final String areaName;
        private final String routeName;
        private final String event;
        private final String feedback;
        private final String visitDate;
        private final String orderType;
        private final String productId;
        private final String orderQuantity;

        /**
         * Parameters follow the column order of the table, and getAllShops passes the columns in
         * that same order.
         */
        public OfflineShop(int id, String shop, String owner, String contact, String area,
                String route, String areaName, String routeName, String event, String feedback,
                String visitDate, String orderType, String productId, String orderQuantity) {
            this.id = id;
            this.shop = shop;
            this.owner = owner;
            this.contact = contact;
            this.area = area;
            this.route = route;
            this.areaName = areaName;
            this.routeName = routeName;
            this.event = event;
            this.feedback = feedback;
            this.visitDate = visitDate;
            this.orderType = orderType;
            this.productId = productId;
            this.orderQuantity = orderQuantity;
        }

        /**
         * The autoincrement id; pass String.valueOf(getId()) to deleteShop to remove this entry.
         */
        public int getId() {
            return id;
        }

        public String getShop() {
            return shop;
        }

        public String getOwner() {
            return owner;
        }

        public String getContact() {
            return contact;
        }

        public String getArea() {
            return area;
        }

        public String getRoute() {
            return route;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getEvent() {
            return event;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getProductId() {
            return productId;
        }

        public String getOrderQuantity() {
            return orderQuantity;
        }
    }
}
