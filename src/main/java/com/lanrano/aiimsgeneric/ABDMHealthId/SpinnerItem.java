package com.lanrano.aiimsgeneric.ABDMHealthId;

/**
 * One dropdown choice: the label shown (toString) and the value sent.
 */
public final class SpinnerItem {
    public final String label;
    public final String value;

    public SpinnerItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label;
    }
}
