/*
 * Activates the tapped patient record. It first clears the stored ABHA login state when the
 * record's ABHA address differs from the saved one. It then writes the record, its list position
 * and its key fields into the adapter's SecurePreferences. Finally it restarts the app at the
 * patient drawer home in a fresh task and finishes the current activity.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;

public final class CrSelectClickListener implements View.OnClickListener {

    public final CrListAdapter adapter;
    public final PatientRecord patient;
    public final int position;

    public CrSelectClickListener(CrListAdapter crListAdapter, PatientRecord patientRecord, int i) {
        this.adapter = crListAdapter;
        this.patient = patientRecord;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        CrListAdapter crListAdapter = this.adapter;
        // With nothing saved, the default "" is compared. A record whose ndhmHealthId is null
        // never equals it, so the ABHA keys are always removed for such a record, while a saved ""
        // matching a record's "" keeps them.
        String string = PreferenceManager.getDefaultSharedPreferences(crListAdapter.context).getString("abhaAddress", "");
        PatientRecord patientRecord = this.patient;
        // Switching to a patient with another ABHA address drops the stored ABHA session.
        if (!string.equals(patientRecord.ndhmHealthId)) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(crListAdapter.context).edit();
            edit.remove("token");
            edit.remove("refreshToken");
            edit.remove("abhaAddress");
            edit.remove("loginMethod");
            edit.remove("authMethod");
            edit.remove("tokenGeneratedTime");
            edit.remove("tokenExpireIn");
            edit.apply();
        }
        crListAdapter.session.savePatientDetails(patientRecord);
        SecurePreferences securePreferences = crListAdapter.session;
        Integer num = this.position;
        // The list position is written with commit, which stores it synchronously before the
        // activity switch below, unlike apply above, which writes in the background.
        SharedPreferences.Editor indexEditor = ((SharedPreferences) securePreferences.prefs).edit();
        indexEditor.putInt("index", num);
        indexEditor.commit();
        crListAdapter.session.saveCrNo(patientRecord.crNo);
        crListAdapter.session.savePatName(patientRecord.getPatientName());
        crListAdapter.session.saveNdhmHealthId(patientRecord.ndhmHealthId);
        crListAdapter.session.saveRegCardExp(patientRecord.regCardExp);
        crListAdapter.session.saveModuleName("patientlogin");
        Intent intent = new Intent(crListAdapter.context, PatientDrawerHomeActivity.class);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TASK (0x10000000 +
        // 0x00008000), so the back stack is emptied and the drawer activity becomes the task's
        // only activity.
        intent.setFlags(268468224);
        // The finish that follows casts the adapter's context to Activity, so an adapter built
        // with any other Context fails there.
        crListAdapter.context.startActivity(intent);
        ((Activity) crListAdapter.context).finish();
    }
}
