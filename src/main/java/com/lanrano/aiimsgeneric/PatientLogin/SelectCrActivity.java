/*
 * Shows the CR records stored in the session in a list so the patient can choose one. A
 * registration card starts an ABHA check. The card is hidden when no patient details are stored,
 * when the hospital code is 10911, or when the list already holds maxCrCount or more records. The
 * back key asks for confirmation before exiting.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public class SelectCrActivity extends AppCompatActivity  {
    public ListView listView;
    public CardView card_registraion;

    public SecurePreferences session;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cr);
        // The session is opened with the same mode value the drawer activity uses, so both read
        // the same stored patient data.
        session=new SecurePreferences(this,10);
        listView=(ListView) findViewById(R.id.lv);
        card_registraion=(CardView)findViewById(R.id.card_registration);
        // The listener is attached before the visibility checks. A hidden card simply cannot be
        // tapped.
        card_registraion.setOnClickListener(new AbhaCheckClickListener2(this));
        if(session.getPatientDetails()==null)
            card_registraion.setVisibility(View.GONE);
        if(AppConstants.hospCode.equalsIgnoreCase("10911"))
            card_registraion.setVisibility(View.GONE);
        // The stored CR list is parsed into records. The null check below allows for this
        // returning null.
        ArrayList<PatientRecord> cr_records = App.parseModelList(session.getCrList());
        // The adapter is set up through its fields, and both must be set before setAdapter.
        CrListAdapter crListAdapter = new CrListAdapter();
        crListAdapter.context=this;
        crListAdapter.items=cr_records;
        listView.setAdapter(crListAdapter);

        if(cr_records!=null) {
            // With a limit of 3, for example, a list of 3 records reaches it and the card is
            // hidden.
            if (cr_records.size() >= AppConstants.maxCrCount) {
                if (card_registraion != null) {
                    card_registraion.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the framework back stack is not empty, the key is still consumed and nothing
            // happens.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                new AlertDialog.Builder(this)
                        .setMessage("Do you want to exit application?")
                        .setPositiveButton("Yes", new FinishDialogListener(this,1))
                        .setNegativeButton("No", new FinishDialogListener(this,0)).show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
