/*
 * Hosts the doctor's lab-report screen: onCreate inflates the layout, shows the action-bar up
 * arrow, wires the bottom navigation view to the stored listener and then fills the container,
 * leaving a DoctorLabReportFragment in it. The up arrow finishes the activity instead of going
 * through the fragment back stack, while navigation-view selections are reported as unhandled.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorHomeFragment;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

public class DoctorLabReportActivity extends AppCompatActivity implements com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener {
    public static final int defaultMode = 0;
    /**
     * Item-selection listener for the bottom navigation view; it is built with this activity at
     * field initialisation and attached in onCreate.
     */
    public final androidx.camera.camera2.internal.g navigationListener = new androidx.camera.camera2.internal.g(this, 27);

    @Override // NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_lab_report);
        new SecurePreferences(this, 10);

        // The action bar can be absent, depending on the theme, hence the null check before
        // showing the up arrow.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.doctor_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(this.navigationListener);

        try {
            BitmapFactory.decodeFile(new File(getFilesDir(), "/doctorpicture.jpg").getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        new SecurePreferences(this, 10);

        // Both transactions target the same container id from com.lanrano.aiimsjammu.R. The lab-report
        // one is built second, and only the home one passes through c(null).
        DoctorHomeFragment doctorHomeFragment = new DoctorHomeFragment();
        FragmentManager supportFragmentManager1 = getSupportFragmentManager();
        supportFragmentManager1.getClass();
        FragmentTransaction transaction = supportFragmentManager1.beginTransaction();
        transaction.replace(com.lanrano.aiimsjammu.R.id.container, doctorHomeFragment, null);
        // Only this first transaction records a back-stack entry, so the later replace is not one
        // that popping can undo.
        transaction.addToBackStack(null);
        transaction.commit();

        DoctorLabReportFragment f = new DoctorLabReportFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction transaction2 = supportFragmentManager.beginTransaction();
        // Committed after the home transaction into the same container, so this fragment is the
        // one left showing once both run.
        transaction2.replace(com.lanrano.aiimsjammu.R.id.container, f, null);
        transaction2.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action-bar up arrow reports; it closes the whole
        // activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
