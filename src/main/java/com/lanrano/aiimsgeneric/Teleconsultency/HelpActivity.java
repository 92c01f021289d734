/*
 * Shows a fixed list of eight help topics built from string resources, each with an empty subtitle
 * and the same platform help icon. Taps go to HelpItemClickListener, which receives this activity
 * and one Bundle created here. The up arrow pops the fragment back stack while it has entries and
 * finishes the activity only when it is empty.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgeneric.Teleconsultency.adapter.HelpListAdapter;
import com.lanrano.aiimsjammu.R;

/**
 * Help on tele-consultation: a list of eight topics; a tap (HelpItemClickListener) shows the
 * topic's text in HelpDetailsFragment over the list.
 */
public class HelpActivity extends AppCompatActivity {
    public ListView helpList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Index i of titleIds, titles, subtitles and icons describes the same topic, so the four
        // arrays must keep the same order and length.
        int[] titleIds = {R.string.how_to_login, R.string.quick_steps, R.string.how_to_raise_a_new_request,
                R.string.how_to_upload_documents, R.string.how_to_track_request,
                R.string.how_to_view_prescription, R.string.permission_needed, R.string.other_issue};
        String[] titles = new String[titleIds.length];
        String[] subtitles = new String[titleIds.length];
        Integer[] icons = new Integer[titleIds.length];
        for (int i = 0; i < titleIds.length; i++) {
            titles[i] = getString(titleIds[i]);
            subtitles[i] = "";
            icons[i] = android.R.drawable.ic_menu_help;
        }
        helpList = findViewById(R.id.help_list);
        helpList.setAdapter(new HelpListAdapter(this, titles, subtitles, icons));
        helpList.setOnItemClickListener(new HelpItemClickListener(this, new Bundle()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // This counts only the framework fragment manager's back stack. A fragment added
            // through the support fragment manager would not be seen here, and the up arrow would
            // finish the activity.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
