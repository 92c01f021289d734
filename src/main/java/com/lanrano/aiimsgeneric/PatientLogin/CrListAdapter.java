/*
 * Shows a user's patient records as rows with the CR number and name plus gender and age. Each row
 * gets a click listener that switches the app to that patient. The caller fills in items and
 * context after the no-argument constructor, and getView replaces session on every bind.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public final class CrListAdapter extends BaseAdapter {
    /**
     * Holds PatientRecord elements; getCount treats null as an empty list, but getItem and getView
     * index it directly.
     */
    public ArrayList items;
    /**
     * Must be an Activity, because CrSelectClickListener casts it to Activity to finish the screen
     * after a selection.
     */
    public Context context;
    public SecurePreferences session;

    public CrListAdapter() {
    }

    @Override
    public final int getCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Context context = this.context;
        if (view == null) {
            // A recycled row view is reused as is; only a null convertView is inflated from the
            // layout.
            view = LayoutInflater.from(context).inflate(R.layout.select_cr_list_model, viewGroup, false);
        }
        PatientRecord patientRecord = (PatientRecord) this.items.get(i);
        TextView crNoView = (TextView) view.findViewById(R.id.tv_crno);
        TextView nameView = (TextView) view.findViewById(R.id.tv_patient_name);
        crNoView.setText("CR No. " + patientRecord.crNo);
        // Example: name "A", gender "M", age "30" gives "A (M/30) ", including the trailing space.
        nameView.setText(patientRecord.getPatientName() + " (" + patientRecord.gender + "/" + patientRecord.age + ") ");
        // Rebuilt on every row bind; the click listener reads adapter.session only when tapped, so
        // it uses the instance from the latest bind.
        this.session = new SecurePreferences(context, 10);
        view.setOnClickListener(new CrSelectClickListener(this, patientRecord, i));
        return view;
    }
}
