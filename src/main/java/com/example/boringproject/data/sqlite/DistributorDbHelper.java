/*
 * Keeps the distributor list in distributor.db through IdNameDbHelper, whose constructor turns the
 * name into table distributor with columns distributor_id and distributor_name. The public methods
 * forward to add, deleteAll and getAll, and row builds one Distributor from each stored pair.
 */
package com.example.boringproject.data.sqlite;

import android.content.Context;

import java.util.ArrayList;

/**
 * Distributors from the daily update.
 */
public class DistributorDbHelper extends IdNameDbHelper<DistributorDbHelper.Distributor> {

    public DistributorDbHelper(Context context) {
        super(context, "distributor");
    }

    @Override
    Distributor row(int id, String name) {
        // getAll calls this once per cursor row, so a pair stored twice comes back as two
        // Distributor objects.
        return new Distributor(id, name);
    }

    public long addDistributor(int distributorId, String distributorName) {
        return add(distributorId, distributorName);
    }

    public int deleteAllDistributors() {
        return deleteAll();
    }

    public ArrayList<Distributor> getAllDistributors() {
        return getAll();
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
