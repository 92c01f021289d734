/*
 * Shows a LabReportFragment in the container view, with an up arrow whose press finishes the
 * activity.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.lanrano.aiimsjammu.R;

public class LabReportActivity extends AppCompatActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lab_report);
		// No null check here, so the activity's theme must provide an action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		LabReportFragment labreportfragment = new LabReportFragment();
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(com.lanrano.aiimsjammu.R.id.container, labreportfragment, null);
		// Not added to the back stack, so Back leaves the activity instead of emptying the
		// container.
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
}
