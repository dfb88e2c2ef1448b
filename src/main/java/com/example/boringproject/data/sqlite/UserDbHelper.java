/*
 * Holds the team member list in user.db, each row with a local autoincrement id next to the
 * server's user id, name and type. addUser inserts one row, getAllUsers returns every row in
 * insertion order as User objects, and deleteAllUsers empties the table. user_id is not a key, so
 * refilling without clearing first stores each member again under a new local id.
 */
package com.example.boringproject.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The team members from the daily update. id is the local row id; userId is the server's id.
 */
public class UserDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "user.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "user";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_USER_ID = "user_id";
    private static final String COLUMN_USER_NAME = "user_name";
    private static final String COLUMN_TYPE = "type";

    public UserDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The local id is the only key; getAllUsers sorts by it.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_USER_ID + " INTEGER, "
                + COLUMN_USER_NAME + " TEXT, " + COLUMN_TYPE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The list is dropped and recreated empty; it has rows again only after new addUser calls.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public long addUser(int userId, String userName, String type) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_USER_ID, userId);
        values.put(COLUMN_USER_NAME, userName);
        values.put(COLUMN_TYPE, type);
        // Returns the new local id, the value User.getId later reports, or -1 when the insert
        // fails.
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * Returns the number of rows removed, 0 when already empty.
     */
    public int deleteAllUsers() {
        return getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    public ArrayList<User> getAllUsers() {
        ArrayList<User> users = new ArrayList<>();
        // Ordering by the autoincrement id returns users in the order they were added, for example
        // ids 1, 2, 3.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null,
                COLUMN_ID);
        while (cursor.moveToNext()) {
            // id and user_id are both int, so their order here must follow the User constructor.
            users.add(new User(
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_USER_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_USER_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TYPE))));
        }
        cursor.close();
        return users;
    }

    public static class User {
        private final int id;
        private final int userId;
        private final String userName;
        private final String type;

        public User(int id, int userId, String userName, String type) {
            this.id = id;
            this.userId = userId;
            this.userName = userName;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getType() {
            return type;
        }
    }
}
