/*
 * Hosts the nurse bottom navigation and forwards the home item to NurseDashboardPage. Selecting
 * home starts that activity and reports the item as handled, while any other item is refused and
 * stays unselected. setSelectedItemId behaves like a tap, so the call at the end of onCreate runs
 * the listener at once and opening this screen immediately starts NurseDashboardPage.
 */
package com.example.aiims_rx_creation.Nurse;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NurseDashboard extends AppCompatActivity {

    public BottomNavigationView bottomNavigation;
    public ConstraintLayout mainLayout;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_nurse_dashboard);

        // Initialize views
        bottomNavigation = findViewById(ViewIds.nursebottom_navigation);
        mainLayout = findViewById(ViewIds.main);

        // Set up BottomNavigationView navigation
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();

            // Returning false for other items leaves the bar's selection where it was.
            if (itemId == ViewIds.home) {
                // Navigate to NurseDashboardPage
                startActivity(new Intent(this, NurseDashboardPage.class));
                return true;
            }
            return false;
        });

        // Set default selected item
        bottomNavigation.setSelectedItemId(ViewIds.home);

        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            mainLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = mainLayout.getRootView().getHeight();

        });
    }


}
