package com.example.boringproject.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * States from the daily update, listed in the order they were added.
 */
public class StateDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "state.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "state";
    private static final String COLUMN_STATE_ID = "state_id";
    private static final String COLUMN_STATE_NAME = "state_name";

    public StateDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_STATE_ID + " INTEGER, "
                + COLUMN_STATE_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public int getCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
    }

    public long addState(int stateId, String stateName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATE_ID, stateId);
        values.put(COLUMN_STATE_NAME, stateName);
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public int deleteAllStates() {
        return getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    public ArrayList<State> getAllStates() {
        ArrayList<State> states = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            states.add(new State(
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATE_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_STATE_NAME))));
        }
        cursor.close();
        return states;
    }

    public static class State {
        private final int stateId;
        private final String stateName;

        public State(int stateId, String stateName) {
            this.stateId = stateId;
            this.stateName = stateName;
        }

        public int getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }
    }
}
