/*
 * Activity shell for the patient's uploaded prescriptions: it puts PrescriptionDetailFragment into
 * the container, and the up arrow closes the screen.
 */
package com.lanrano.aiimsgeneric.RxView;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments.PrescriptionDetailFragment;
import com.lanrano.aiimsjammu.R;

/**
 * The patient's uploaded prescriptions (dashboard card): hosts PrescriptionDetailFragment, one row
 * a visit; a row opens the visit's prescription pages.
 */
public class ViewPrescription extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_report);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the framework restores the fragment itself; replacing again would discard
        // it and send its request a second time.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, new PrescriptionDetailFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes this activity and returns to whatever screen started it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
