/*
 * Immutable holder for one blood component's stock line: a text count for each of seven blood
 * groups plus remarks, all set once in the constructor and read through public final fields.
 */
package com.lanrano.aiimsgeneric.BloodStock.model;

public final class BloodStockDetails {
    public final String bNeg;
    public final String Oneg;
    public final String Aneg;
    public final String Opos;
    public final String Apos;
    public final String ABpos;
    public final String Bpos;
    public final String remarks;
    public final String bloodComponent;

    /**
     * Arguments follow a different order from the field declarations: component first, then O-,
     * A-, O+, A+, AB+, B+, with B- and remarks last, so callers must pass them in this order.
     */
    public BloodStockDetails(String bloodComponent, String oneg, String aneg, String opos, String apos, String abpos, String bpos, String bneg, String remarks) {
        this.bloodComponent = bloodComponent;
        this.Oneg = oneg;
        this.Aneg = aneg;
        this.Opos = opos;
        this.Apos = apos;
        this.ABpos = abpos;
        this.Bpos = bpos;
        this.bNeg = bneg;
        this.remarks = remarks;
    }

    @Override
    public final String toString() {
        return "BloodStockDetails{" +
                "Oneg='" + Oneg + '\'' +
                ", Aneg='" + Aneg + '\'' +
                ", Opos='" + Opos + '\'' +
                ", Apos='" + Apos + '\'' +
                ", ABpos='" + ABpos + '\'' +
                ", Bpos='" + Bpos + '\'' +
                ", Bneg='" + bNeg + '\'' +
                ", bloodComponent='" + bloodComponent + '\'' +
                '}';
    }
}
