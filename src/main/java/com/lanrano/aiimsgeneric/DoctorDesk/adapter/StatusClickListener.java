/*
 * Handles a tap on a request row's status control by calling DoctorDeskAdapter.updateRemark for
 * that row's request with empty text and flag "1", the same call SendMessageListener makes with
 * typed text and flag "0".
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;

public final class StatusClickListener implements View.OnClickListener {
    public final DoctorDeskAdapter adapter;
    public final int position;

    public StatusClickListener(DoctorDeskAdapter doctorDeskAdapter, int n) {
        this.adapter = doctorDeskAdapter;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        DoctorDeskAdapter doctorDeskAdapter = this.adapter;
        DoctorDeskRequest doctorDeskRequest = (DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position);
        DoctorDeskAdapter.updateRemark(doctorDeskAdapter, doctorDeskRequest, "", "1");
    }
}
