/*
 * Shows the doctor desk login form and, on creation, skips it for a user with a saved session by
 * opening the dashboard for their stored role. The role check runs only when the stored "userId"
 * and the value from prefsHelper.B() are both non-empty. Roles with no branch, and a nurse while
 * the nurse desk is off, stay on the form. The buttons and password toggle are handled by listener
 * classes that receive this activity.
 */
package com.example.aiims_rx_creation.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.BioMedicalWaste.BmwDashboardActivity;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.Nurse.NurseDashboard;
import com.example.aiims_rx_creation.databinding.ActivityLoginDrDeskBinding;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AuthRepository;
import com.example.aiims_rx_creation.util.DeskSession;

public class LoginDrDesk extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public ActivityLoginDrDeskBinding binding; // Declare binding variable
    public ImageView passwordToggle;
    public CardView progressCard;
    public AuthRepository networkHelper;
    public androidx.appcompat.app.z prefsHelper;
    public String savedValue;
    public EditText usernameField;
    public EditText passwordField;
    public boolean initialized = false;
    // The loading overlay and the desk session as the login chain (CallbackHandler) names them.
    public View progressBar;
    public DeskSession userPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize ViewBinding
        binding = ActivityLoginDrDeskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize views
        usernameField = binding.usernameEditText;
        passwordField = binding.passwordEditText;
        passwordToggle = binding.passwordToggleImageView;
        progressCard = findViewById(ViewIds.progressBarCardView);
        // Both fields refer to the same view, so showing or hiding either affects the one overlay.
        progressBar = progressCard;
        userPrefs = new DeskSession(this);
        networkHelper = new AuthRepository(this);
        // Starts with the overlay hidden and the window touchable, before any session redirect or
        // login attempt.
        hideProgress();


        prefsHelper = new androidx.appcompat.app.z(this);
        if (!((SharedPreferences) prefsHelper.b_2).getString("userId", "").isEmpty() && !prefsHelper.B().isEmpty()) {
            // Roles "1" and "5" open a doctor desk: DashboardActivity only when the new desk is
            // enabled and the saved IS_OLD_DRDESK flag is false, otherwise the older home
            // activity.
            if (((SharedPreferences) prefsHelper.b_2).getString("role", "").equals("1")
                    || ((SharedPreferences) prefsHelper.b_2).getString("role", "").equals("5")) {
                if (ApiConfig.isNewDrDeskEnabled) {
                    if (((SharedPreferences) prefsHelper.b_2).getBoolean("IS_OLD_DRDESK", false)) {
                        // The older home activity is named by a class-name string, so it is
                        // resolved only when startActivity runs; if no such activity is declared,
                        // startActivity throws ActivityNotFoundException.
                        ComponentName cn = new ComponentName(LoginDrDesk.this, "com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity");
                        Intent oldDrDeskIntent = new Intent().setComponent(cn);
                        startActivity(oldDrDeskIntent);

                    } else {
                        Intent intent = new Intent(this, DashboardActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ComponentName cn = new ComponentName(LoginDrDesk.this, "com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity");
                    Intent oldDrDeskIntent = new Intent().setComponent(cn);
                    startActivity(oldDrDeskIntent);
                }

                // finish() removes the login screen so Back from the opened desk does not return
                // to it.
                finish();
            } else if (((SharedPreferences) prefsHelper.b_2).getString("role", "").equals("4")) {
                if (ApiConfig.isNurseDeskEnabled) {
                    Intent nurseIntent = new Intent(this, NurseDashboard.class);
                    startActivity(nurseIntent);
                    finish();
                } else {
                    // With the nurse desk disabled only a toast appears and the activity is not
                    // finished, so the login form stays usable.
                    Toast.makeText(this, "Nurse Desk is not enabled", Toast.LENGTH_SHORT).show();
                }
            } else if (((SharedPreferences) prefsHelper.b_2).getString("role", "").equals("7")) {
                Intent bmwIntent = new Intent(this, BmwDashboardActivity.class);
                startActivity(bmwIntent);
                finish();
            }
        }

        passwordToggle.setOnClickListener(new PasswordToggleClickListener(this));

        // Set up listeners
        binding.forgotPasswordTextView.setOnClickListener(new LoginClickListener(this, 0));
        binding.continueButton.setOnClickListener(new LoginClickListener(this, 1));
    }

    public final void hideProgress() {
        progressCard.setVisibility(View.GONE);
        // Enable touch interactions
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
