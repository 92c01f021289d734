/*
 * Function whose result depends on mode: 0 gives a Department's name as a sort key, 1 turns an
 * Integer into a new empty ArrayList, and any other mode maps a PatientRecord to 0 when statusFlag
 * is "1" and 1 otherwise.
 */
package com.lanrano.aiimsgeneric.Appointment;

import com.lanrano.aiimsgeneric.Appointment.model.Department;
import com.example.BioMedicalWaste.BmwDashboardActivity;
import com.example.aiims_rx_creation.model.PatientRecord;

import java.util.ArrayList;
import java.util.function.Function;

public final class ValueMapper implements Function {

    // Selects which mapping this function applies.
    public final int mode;

    public ValueMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Department) obj).deptName;
            case 1:
                obj = (Integer) obj;
                int i = BmwDashboardActivity.defaultRequestCode;
                return new ArrayList();
            default:
                // As an ascending sort key this puts records with flag "1" first, e.g. flags ["0",
                // "1"] sort to ["1", "0"].
                return Integer.valueOf(!"1".equals(((PatientRecord) obj).statusFlag) ? 1 : 0);
        }
    }
}
