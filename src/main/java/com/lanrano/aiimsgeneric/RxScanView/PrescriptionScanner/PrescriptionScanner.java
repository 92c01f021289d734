package com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments.PrescriptionListFragment;
import com.lanrano.aiimsjammu.R;

/**
 * The patient's prescription upload (dashboard card): hosts PrescriptionListFragment, the list of
 * the patient's visits; a visit opens the upload screen, an uploaded one its images.
 */
public class PrescriptionScanner extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_report);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, new PrescriptionListFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
