/*
 * Keeps the state list in state.db through IdNameDbHelper, which names the table state with
 * columns state_id and state_name. The public methods forward to add, deleteAll and getAll.
 */
package com.example.boringproject.data.sqlite;

import android.content.Context;

import java.util.ArrayList;

/**
 * States from the daily update.
 */
public class StateDbHelper extends IdNameDbHelper<StateDbHelper.State> {

    public StateDbHelper(Context context) {
        super(context, "state");
    }

    @Override
    State row(int id, String name) {
        // Called by getAll for each row; an empty table means it is never called and the list is
        // empty.
        return new State(id, name);
    }

    public long addState(int stateId, String stateName) {
        return add(stateId, stateName);
    }

    public int deleteAllStates() {
        return deleteAll();
    }

    public ArrayList<State> getAllStates() {
        return getAll();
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
