/*
 * The mode decides both the input type and the test. Modes 0 and 1 expect PatientRecord objects
 * and read different flags, and every other mode expects strings.
 */
package com.example.aiims_rx_creation.activity;

import com.example.aiims_rx_creation.model.PatientRecord;

/**
 * Modes 0 and 1 match patients whose flag is "1"; any other mode matches blank strings.
 */
public final class FilterPredicate implements java.util.function.Predicate {
    public final int mode;

    public FilterPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object o) {
        switch (mode) {
            case 0:
                return "1".equals(((PatientRecord) o).primaryFlag);
            case 1:
                return "1".equals(((PatientRecord) o).secondaryFlag);
            default:
                // A non-String here, or an object that is not a PatientRecord in modes 0 and 1,
                // throws ClassCastException.
                String s = (String) o;
                return s == null || s.trim().isEmpty();
        }
    }
}
