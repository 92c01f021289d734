/*
 * Reacts to a department-type radio group. mode selects the screen, and only mode 1 is handled,
 * where target is cast to OPDAppointmentActivity.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.widget.RadioGroup;

import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentActivity;
import com.lanrano.aiimsjammu.R;

/**
 * Department-type radio group of OPDAppointmentActivity (mode 1): "All" reloads every
 * appointment, "General" and "Special" the appointments of department type "1" or "2".
 */
public final class RadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Kept as Object so one class can serve several screens; mode decides the cast.
     */
    public final Object target;
    public final int mode;

    public RadioListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other mode ignores the change, and target is never cast in that case.
        if (this.mode == 1) {
            OPDAppointmentActivity activity = (OPDAppointmentActivity) this.target;
            // An id outside the three buttons does nothing.
            if (checkedId == R.id.radio_all) {
                activity.loadAppointments();
            } else if (checkedId == R.id.radio_general) {
                activity.loadDepartmentAppointments("1");
            } else if (checkedId == R.id.radio_special) {
                activity.loadDepartmentAppointments("2");
            }
        }
    }
}
