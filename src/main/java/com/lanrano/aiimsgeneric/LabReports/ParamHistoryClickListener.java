/*
 * Opens TestHistoryActivity when a parameter row is tapped. It passes three extras: the tapped
 * parameter's name, the adapter's main test name and the adapter's whole report list.
 * TestHistoryActivity reads these three keys and fills its list only when all of them are present,
 * so the key strings on both sides must match.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.Appointment.adapter.ParamsListAdapter;

import java.util.ArrayList;

public final class ParamHistoryClickListener implements View.OnClickListener {
    public final ParamsListAdapter adapter;
    public final ReportListParamsDetails param;

    public ParamHistoryClickListener(ParamsListAdapter paramListAdapter, ReportListParamsDetails parameter) {
        this.adapter = paramListAdapter;
        this.param = parameter;
    }
    @Override
    public void onClick(View v) {
        String parameterName = param.getParameterName();
        ParamsListAdapter ad = this.adapter;
        Intent intent = new Intent(ad.context, TestHistoryActivity.class);
        ((ArrayList) ad.reportDetails).toString();
        intent.putExtra("parameterName", parameterName);
        intent.putExtra("mainTestName", (String) ad.mainTestName);
        // Sent as a Serializable list, which TestHistoryActivity casts back to
        // ArrayList<LabReportDetails>, so every element must be serializable.
        intent.putExtra("reportDetailsList", (ArrayList) ad.reportDetails);
        ad.context.startActivity(intent);
    }
}
