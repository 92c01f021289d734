/*
 * Opens ViewDocumentActivity for one request row when tapped, passing only the request's id under
 * the requestId extra. The position is fixed when the listener is built and is looked up in the
 * adapter's request list at tap time.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;
import com.lanrano.aiimsgeneric.Teleconsultency.ViewDocumentActivity;

public final class ViewDocumentListener implements View.OnClickListener {
    public final DoctorDeskAdapter adapter;
    public final int position;

    public ViewDocumentListener(DoctorDeskAdapter doctorDeskAdapter, int n) {
        this.adapter = doctorDeskAdapter;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        DoctorDeskAdapter doctorDeskAdapter = this.adapter;
        Intent intent = new Intent(doctorDeskAdapter.context, ViewDocumentActivity.class);
        intent.putExtra("requestId", ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getRequestId());
        doctorDeskAdapter.context.startActivity(intent);
    }
}
