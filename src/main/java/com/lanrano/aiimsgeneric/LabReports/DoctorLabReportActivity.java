/*
 * Opens the doctor lab-report screen with a bottom navigation bar and an up arrow that finishes
 * the activity. onCreate attaches the navigationListener field to the bar and tries to load a
 * stored doctor picture from the app's files directory. It then runs two fragment transactions on
 * the same container, so the fragment it commits last ends up shown. Selecting a navigation item
 * through this class's own callback does nothing and returns false.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.lanrano.aiimsgeneric.estamping.SessionManager;
import com.lanrano.aiimsgeneric.fragments.DoctorLabReportFragment;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

public class DoctorLabReportActivity extends AppCompatActivity
		implements com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener {

	public static final int DEFAULT_CODE = 0;

    /**
     * Created once per activity instance with this activity as an argument; onCreate hands it to
     * the bottom navigation view.
     */
    public final androidx.core.app.g navigationListener = new androidx.core.app.g(this, 7);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_lab_report);
		new SessionManager(this);

		// getSupportActionBar() returns null when the theme supplies no action bar, so the up
		// arrow is set only when one exists.
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		BottomNavigationView navView = findViewById(R.id.doctor_navigation);
		navView.setOnNavigationItemSelectedListener(navigationListener);

		Bitmap bmp = null;

			// BitmapFactory.decodeFile returns null rather than throwing for a missing or
			// unreadable file, so bmp can stay null even without an exception.
			try {
				File f = new File(getFilesDir(), "/doctorpicture.jpg");
				bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}

		// creating session manager object
		new SessionManager(DoctorLabReportActivity.this);

		DoctorLabReportFragment patienthomeFragment = new DoctorLabReportFragment();
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// This first replace is recorded on the back stack.
		ft.replace(com.lanrano.aiimsjammu.R.id.container, patienthomeFragment, null);
		ft.addToBackStack(null);
		ft.commit();

		    DoctorFragment nav_doc_fragment = new DoctorFragment();
			fm = this.getSupportFragmentManager();
			ft = fm.beginTransaction();
			// Committed after the first transaction, so this replace runs last and DoctorFragment
			// is left in the container; it is not added to the back stack.
			ft.replace(com.lanrano.aiimsjammu.R.id.container, nav_doc_fragment, null);
			ft.commit();



	}


	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				this.finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		// Returning false tells the navigation view not to show the tapped item as selected.
		return false;
	}
}
