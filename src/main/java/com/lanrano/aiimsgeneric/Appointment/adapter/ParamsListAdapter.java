package com.lanrano.aiimsgeneric.Appointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsgeneric.Appointment.model.DepartmentUnit;
import com.lanrano.aiimsgeneric.LabReports.ParamHistoryClickListener;
import com.lanrano.aiimsgeneric.LabReports.ReportListParamsDetails;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

/**
 * One list adapter for two lists. With a patient (OPDAppointmentActivity) it lists the OPD
 * department units, and a tap books in the chosen unit (ClickRouter case 2). With a report list
 * (ReportListAdapter) it lists one report's parameters, and a tap opens the parameter's history
 * across every report (ParamHistoryClickListener).
 */
public final class ParamsListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList items;
    /** The patient the appointment is booked for (department mode), else null. */
    public final Object patientProfile;
    /** Every lab report, for the parameter history (parameter mode), else null. */
    public final Object reportDetails;
    /** The test the parameters belong to (parameter mode), else null. */
    public final Object mainTestName;

    /** Department units for the given patient. */
    public ParamsListAdapter(Context context, ArrayList departments, Object patientProfile) {
        this.context = context;
        this.items = departments;
        this.patientProfile = patientProfile;
        this.reportDetails = null;
        this.mainTestName = null;
    }

    /** The parameters of one report of the test mainTestName. */
    public ParamsListAdapter(Context context, ArrayList parameters, ArrayList reportDetails, String mainTestName) {
        this.context = context;
        this.items = parameters;
        this.patientProfile = null;
        this.reportDetails = reportDetails;
        this.mainTestName = mainTestName;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Object item = items.get(position);
        if (reportDetails == null) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.tele_department_model, parent, false);
            }
            DepartmentUnit unit = (DepartmentUnit) item;
            ((TextView) view.findViewById(R.id.tv_dept_name)).setText(unit.deptName);
            view.setOnClickListener(new ClickRouter(2, this, unit));
            return view;
        }
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.appt2_param_row, parent, false);
        }
        ReportListParamsDetails parameter = (ReportListParamsDetails) item;
        ((TextView) view.findViewById(R.id.appt2_param_name)).setText(parameter.getParameterName());
        ((TextView) view.findViewById(R.id.appt2_param_result)).setText(parameter.getResult() + " " + parameter.getUnit());
        ((TextView) view.findViewById(R.id.appt2_param_range)).setText(parameter.getTotRefRange());
        view.setOnClickListener(new ParamHistoryClickListener(this, parameter));
        return view;
    }
}
