/*
 * Shows nurse fragments in frame_layout under a bottom navigation bar. Choosing home swaps in a
 * new NurseHomeFragment through replaceFragment, and other items are refused. The
 * setSelectedItemId call runs that listener during onCreate. On a fresh start with no saved state,
 * a second NurseHomeFragment replacement follows; after recreation, the fragment manager restores
 * its own back stack instead.
 */
package com.example.aiims_rx_creation.Nurse;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.Nurse.NurseFragments.NurseHomeFragment;
import com.example.aiims_rx_creation.ViewIds;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NurseDashboardPage extends AppCompatActivity {

    public BottomNavigationView bottomNavigation;


    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_nurse_dashboard_page);

        // Initialize views
        bottomNavigation = findViewById(ViewIds.nursebottom_navigation);


        // Set up BottomNavigationView with fragment navigation
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();

            if (itemId == ViewIds.home) {
                // Navigate to NurseHomeFragment
                replaceFragment(new NurseHomeFragment());
                return true;
            }
            return false;
        });

        // Set default selected item
        bottomNavigation.setSelectedItemId(ViewIds.home);

        // Load default fragment only on first creation
        if (savedInstanceState == null) {
            replaceFragment(new NurseHomeFragment());
        }
    }
    /**
     * Each replacement is added to the back stack, so Back returns to the fragment it replaced
     * before leaving the activity.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.frame_layout, fragment)
                .addToBackStack(null)
                .commit();
    }

}
