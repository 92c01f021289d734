/*
 * Routes radio-group selections to one of two screens, picked by mode. Mode 0 treats the target as
 * OPDAppointmentActivity and maps the checked button to a department filter; mode 1 treats it as
 * eVisitDeptUnitList and starts one of three fetches. Other modes and unknown button ids do
 * nothing.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.widget.RadioGroup;

import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsjammu.R;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

    // Selects which screen's radio group this listener serves.
    public final int mode;

    /**
     * Its runtime type must match mode, since each branch casts it and a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public RadioGroupCheckListener(Object obj, int i2) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String str = null;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                OPDAppointmentActivity oPDAppointmentActivity = (OPDAppointmentActivity) obj;
                // Filter codes match those DeptListResponseListener reapplies after loading: all
                // is "ALL", general "1", special "2".
                if (checkedId == R.id.radio_all) {
                    oPDAppointmentActivity.filterDepartments("ALL");
                    break;
                } else if (checkedId == R.id.radio_general) {
                    oPDAppointmentActivity.filterDepartments("1");
                    break;
                } else if (checkedId == R.id.radio_special) {
                    oPDAppointmentActivity.filterDepartments("2");
                    break;
                }
                break;
            case 1:
                eVisitDeptUnitList evisitdeptunitlist = (eVisitDeptUnitList) obj;
                if (checkedId == R.id.radio_NewDeptVist) {
                    evisitdeptunitlist.fetchSpecialities();
                } else if (checkedId == R.id.radio_OldDeptVist) {
                    evisitdeptunitlist.fetchDepartmentsByType();
                } else if (checkedId == R.id.radio_appt) {
                    evisitdeptunitlist.fetchVisitUnits();
                }
                break;
        }
    }
}
