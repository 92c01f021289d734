package com.lanrano.aiimsgeneric;

public final class HospitalItem {
    public final String key;
    public final String text;
    // The hospital code and name under the names the teleconsultation screens read.
    public final String code;
    public final String hospitalCode;
    public final String hospitalName;

    public HospitalItem(final String key, final String text) {
        this.key = key;
        this.text = text;
        this.code = key;
        this.hospitalCode = key;
        this.hospitalName = text;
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
