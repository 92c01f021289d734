package com.lanrano.aiimsgeneric.Teleconsultency;

/**
 * A district of the screening form's district spinner; id -1 is the "select" entry.
 */
public final class District {
    public final int district_id;
    public final String district_name;

    public District(int district_id, String district_name) {
        this.district_id = district_id;
        this.district_name = district_name;
    }

    public int getDistrict_id() {
        return district_id;
    }

    @Override
    public String toString() {
        return district_name;
    }
}
