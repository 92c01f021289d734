package com.lanrano.aiimsgeneric.ABDMHealthId;

/**
 * A gender of the health-ID form's gender dropdown: the name shown and the code sent (M, F, O).
 */
public final class GenderItem {
    public final String name;
    public final String code;

    public GenderItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /** The dropdown's ArrayAdapter shows this text. */
    @Override
    public String toString() {
        return name;
    }
}
