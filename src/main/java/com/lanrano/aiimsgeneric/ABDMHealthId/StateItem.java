package com.lanrano.aiimsgeneric.ABDMHealthId;

/**
 * A state of the health-ID form's state dropdown: the name shown and the code sent.
 */
public final class StateItem {
    public final String name;
    public final String code;

    public StateItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /** The dropdown's ArrayAdapter shows this text. */
    @Override
    public String toString() {
        return name;
    }
}
