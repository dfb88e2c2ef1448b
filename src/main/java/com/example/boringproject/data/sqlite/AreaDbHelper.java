/*
 * Passes "area" to IdNameDbHelper and wraps its generic add, deleteAll and getAll under
 * area-specific names, so each method here just returns the base method's result unchanged.
 */
package com.example.boringproject.data.sqlite;

import android.content.Context;

import java.util.ArrayList;

/**
 * Areas from the daily update.
 */
public class AreaDbHelper extends IdNameDbHelper<AreaDbHelper.Area> {

    public AreaDbHelper(Context context) {
        super(context, "area");
    }

    /**
     * Builds the Area for one stored id and name pair, which is how getAllAreas gets its element
     * type.
     */
    @Override
    Area row(int id, String name) {
        return new Area(id, name);
    }

    public long addArea(int areaId, String areaName) {
        return add(areaId, areaName);
    }

    public int deleteAllAreas() {
        return deleteAll();
    }

    public ArrayList<Area> getAllAreas() {
        return getAll();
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
