package com.example.boringproject.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * A list from the daily update kept as (id, name) rows: table [name] with columns [name]_id and
 * [name]_name in [name].db. The id is not a key, so adding the same row twice stores two rows; the
 * daily update empties the table before refilling it.
 */
public abstract class IdNameDbHelper<T> extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private final String tableName;
    private final String idColumn;
    private final String nameColumn;

    IdNameDbHelper(Context context, String name) {
        super(context, name + ".db", null, DATABASE_VERSION);
        tableName = name;
        idColumn = name + "_id";
        nameColumn = name + "_name";
    }

    /** The row object for a stored id and name. */
    abstract T row(int id, String name);

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + tableName + " (" + idColumn + " INTEGER, " + nameColumn + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The rows are only a copy of the server's list, so a new version drops them and the next
        // daily update fills the table again.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    public int getCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), tableName);
    }

    /** Returns the new row id, or -1 if the insert fails. */
    long add(int id, String name) {
        ContentValues values = new ContentValues();
        values.put(idColumn, id);
        values.put(nameColumn, name);
        return getWritableDatabase().insert(tableName, null, values);
    }

    int deleteAll() {
        return getWritableDatabase().delete(tableName, null, null);
    }

    /** Rows come back in the order they were added, which is the server's order. */
    ArrayList<T> getAll() {
        ArrayList<T> rows = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(tableName, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            rows.add(row(cursor.getInt(cursor.getColumnIndexOrThrow(idColumn)),
                    cursor.getString(cursor.getColumnIndexOrThrow(nameColumn))));
        }
        cursor.close();
        return rows;
    }
}
