package com.lanrano.aiimsgeneric;

public final class HospitalItem {
    public final String key;
    public final String text;

    public HospitalItem(final String key, final String text) {
        this.key = key;
        this.text = text;
    }


    /**
     * Returns text so anything that shows items by toString shows the label, while key stays
     * available to code.
     */
    @Override
    public final String toString() {
        return text;
    }
}
