package com.lanrano.aiimsgeneric.Teleconsultency;

/**
 * A state of the screening form's state spinner; id -1 is the "select" entry.
 */
public final class State {
    public final int state_id;
    public final String state_name;

    public State(int state_id, String state_name) {
        this.state_id = state_id;
        this.state_name = state_name;
    }

    public int getState_id() {
        return state_id;
    }

    @Override
    public String toString() {
        return state_name;
    }
}
