package com.lanrano.aiimsgeneric.TariffEnquiry;

/**
 * One tariff of the tariff list: the patient category it applies to, its name and its charge.
 * The list filter (androidx.cursoradapter.widget.d case 10) copies a tariff by passing the three
 * values in constructor order as tariffCode, tariffName and tariffCharge, so both names are set.
 */
public final class TariffModel {
    public final String category;
    public final String name;
    public final String charge;

    // The names the list filter reads the same values under.
    public final String tariffCode;
    public final String tariffName;
    public final String tariffCharge;

    public TariffModel(String category, String name, String charge) {
        this.category = category;
        this.name = name;
        this.charge = charge;
        this.tariffCode = category;
        this.tariffName = name;
        this.tariffCharge = charge;
    }
}
