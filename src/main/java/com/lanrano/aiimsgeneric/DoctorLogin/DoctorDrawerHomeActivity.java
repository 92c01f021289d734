/*
 * Hosts the doctor's home screen: a navigation drawer and a bottom navigation bar that swap
 * fragments in the container view, plus logout, an exit prompt on Back and push-token
 * registration. onCreate builds the session store and AuthRepository and, on Android 13 and later,
 * asks for the notification permission. When AppConstants.isLoggedIn is false, it posts the
 * Firebase Cloud Messaging token through sendFcmTokenToServer; it shows the new-desk card only
 * when the flag is true. It then loads the doctor's photo from app storage and shows
 * DoctorHomeFragment first. preferences and departmentLoader point to the same objects as session
 * and rxUtil, and fetchDepartments passes unitCodes on to ChooseDepartmentActivity.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.Manifest;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.AboutUsFragment;
import com.lanrano.aiimsgeneric.HospitalFragment;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;
import com.example.aiims_rx_creation.util.AuthRepository;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorDrawerHomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned twice in onCreate; the second SecurePreferences replaces the first and is the
     * object that preferences also refers to.
     */
    public SecurePreferences session;

    public static final int DEFAULT_ZERO = 0;
    public AuthRepository rxUtil;
    /**
     * Sent as the unitcode key of the token body; this class never reassigns it, so unless it is
     * set from outside, the key is sent as an empty string.
     */
    public String unitCode="";
    // Read by the new-desk login callbacks (processing.d 9, m0 25/26).
    public static final int screenState = 0;
    public static final int g = 0;
    // The session under the name the new-desk login callback uses; the same object as session.
    public SecurePreferences preferences;
    // Department-unit codes of the doctor, joined with commas, from the new-desk login.
    public String unitCodes = "";
    // Loads what the new desk needs after its login (processing.d 9); the same object as rxUtil.
    public AuthRepository departmentLoader;

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * registerForActivityResult requires; the empty callback means a grant or a denial changes
     * nothing on screen.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
            });

    public CircleImageView cImgDoc;

    public void toolbarHome(View view) {
    }

    /**
     * Handles drawer items. Home replaces the container without adding to the back stack, while My
     * Account, About Us and My Hospital each add their transaction so Back returns to the previous
     * fragment.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.doctor_home) {

            FragmentManager manager = getFragmentManager();
            int count = manager.getBackStackEntryCount();
            for (int i = 0; i < count; i++) {
                manager.popBackStack();
                //It will kill all the backStack entry.
            }
            DoctorHomeFragment home = new DoctorHomeFragment();
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, home, null);
            fragmentTransaction.commit();
        }

        if (id == R.id.doctor_my_account) {
            DoctorAccountFragment fragment4 = new DoctorAccountFragment();
            androidx.fragment.app.FragmentManager fm2 = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction5 = fm2.beginTransaction();
            fragmentTransaction5.replace(R.id.container, fragment4, null);
            fragmentTransaction5.addToBackStack(null);
            fragmentTransaction5.commit();

        } else if (id == R.id.doctor_aboutus) {

            AboutUsFragment aboutUsFragment = new AboutUsFragment();
            androidx.fragment.app.FragmentManager fm2 = getSupportFragmentManager();
            FragmentTransaction ft2 = fm2.beginTransaction();
            ft2.replace(R.id.container, aboutUsFragment, null);
            ft2.addToBackStack(null);
            ft2.commit();

        } else if (id == R.id.doctor_my_hospital) {

            HospitalFragment hospitalFragment = new HospitalFragment();
            androidx.fragment.app.FragmentManager fm2 = getSupportFragmentManager();
            FragmentTransaction ft2 = fm2.beginTransaction();
            ft2.replace(R.id.container, hospitalFragment, null);
            ft2.addToBackStack(null);
            ft2.commit();

        } else if (id == R.id.doctor_logout) {
            // Logout deletes the messaging token and clears the stored session before leaving, so
            // the next login starts with no saved doctor data.
            FirebaseMessaging.getInstance().deleteToken();
            session.clearSession(DoctorDrawerHomeActivity.this);
            Toast.makeText(DoctorDrawerHomeActivity.this, "User logged out successfully.", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(DoctorDrawerHomeActivity.this, LoginMainScreenActivity.class);
            // NEW_TASK with CLEAR_TASK discards every activity in the task, so Back from the login
            // screen cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        // Runs for every item, so the drawer always closes; returning true marks the item as
        // selected.
        DrawerLayout drawer =  findViewById(R.id.doctor_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);



        return true;
    }

    @Override
    public final void onBackPressed() {
        // An open drawer consumes Back and closes itself; otherwise the default back handling
        // runs.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.doctor_drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_drawer_home);
        Toolbar toolbar = findViewById(R.id.doctor_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Session and repository are created before the token callback and button listeners below,
        // which read them.
        session = new SecurePreferences(DoctorDrawerHomeActivity.this,10);
        rxUtil = new AuthRepository(this);
        departmentLoader = rxUtil;

        // POST_NOTIFICATIONS exists only from API 33; the value 0 is PERMISSION_GRANTED. When the
        // system says a rationale should be shown, no request is made and no rationale appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != 0) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Directly ask for the permission
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }

        if (!AppConstants.isLoggedIn) {
            // The token arrives asynchronously; a failed task is dropped without a retry, so no
            // token is posted on that launch.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    return;
                }
                // Get FCM registration token
                String token = task.getResult();

                // Send the token to your app server
                sendFcmTokenToServer(token);

            });

        }

        DrawerLayout drawer = findViewById(R.id.doctor_drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.doctor_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Index 0 is the first header view of the navigation drawer, which holds the profile name
        // and photo.
        View navigationHeaderView = navigationView.getHeaderView(DEFAULT_ZERO);
        TextView profileName = navigationHeaderView.findViewById(R.id.tv_profile_name);

        Button btnNewDrDesk=findViewById(R.id.card_new_dr_desk_button);
        btnNewDrDesk.setOnClickListener(v -> {
            // The new-desk button only starts AuthRepository.getFacilityDetails; any later step
            // runs outside this listener.
            rxUtil.getFacilityDetails();
        });

        CardView cardNewDrDesk=findViewById(R.id.card_new_dr_desk);

        if(AppConstants.isLoggedIn){
            cardNewDrDesk.setVisibility(View.VISIBLE);
        }else{
            cardNewDrDesk.setVisibility(View.GONE);
        }

        BottomNavigationView bottomNavigationView = findViewById(R.id.doctor_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavListener);

        cImgDoc = navigationView.getHeaderView(DEFAULT_ZERO).findViewById(R.id.profile_nav_header);
        try {
            // getFilesDir is the app's private storage; the leading slash still resolves to a
            // child of that directory.
            File directory = new File(getFilesDir(), "/doctorpicture.jpg");
            String path = directory.getAbsolutePath();
            // decodeFile returns null when the file is missing or cannot be decoded, which selects
            // the default icon.
            Bitmap b = BitmapFactory.decodeFile(path);
            if(b != null){
                cImgDoc.setImageBitmap(b);
            }else
            {
                cImgDoc.setVisibility(View.VISIBLE);
                cImgDoc.setImageResource(R.drawable.defaultiocon);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        session = new SecurePreferences(this,10);
        preferences = session;

        // The first fragment is added to the back stack, unlike the home items in both navigation
        // listeners.
        DoctorHomeFragment firstFragment = new DoctorHomeFragment();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, firstFragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Mirrors the drawer handler for the bottom bar: Home replaces without a back-stack entry,
     * while Settings and the notify item, which opens HPMapsGoogleFragment, push theirs.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected( MenuItem item) {
            int id = item.getItemId();


            if(id == R.id.action_home ) {
                FragmentManager manager = getFragmentManager();
                int count = manager.getBackStackEntryCount();
                for (int i = 0; i < count; i++) {
                    manager.popBackStack();
                    //It will kill all the backstack entry.
                }
                DoctorHomeFragment home = new DoctorHomeFragment();
                androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, home, null);
                fragmentTransaction.commit();


            }else if (id == R.id.action_settings) {
                DoctorAccountFragment fragment4 = new DoctorAccountFragment();
                androidx.fragment.app.FragmentManager fm2 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction5 = fm2.beginTransaction();
                fragmentTransaction5.replace(R.id.container, fragment4, null);
                fragmentTransaction5.addToBackStack(null);
                fragmentTransaction5.commit();
            }else if (id == R.id.action_notify) {
                HPMapsGoogleFragment fragment5 = new HPMapsGoogleFragment();
                androidx.fragment.app.FragmentManager fm3 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction6 = fm3.beginTransaction();
                fragmentTransaction6.replace(R.id.container, fragment5, null);
                fragmentTransaction6.addToBackStack(null);
                fragmentTransaction6.commit();


            }

            return true;
        }
    };

    /**
     * Back is handled here: with an empty back stack it asks before exiting, otherwise it pops one
     * entry; returning true consumes the key.
     */
    @Override
    public final boolean onKeyDown(int keyCode,  KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (getFragmentManager().getBackStackEntryCount() == DEFAULT_ZERO) {

                new AlertDialog.Builder(DoctorDrawerHomeActivity.this)
                        .setMessage("Do you want to exit application?")
                        .setPositiveButton("Yes", new DoctorExitClickListener(this, 1))
                        .setNegativeButton("No", new DoctorExitClickListener(this, 0))
                        .show();
            } else {
                getFragmentManager().popBackStack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only request code 1 is checked; a denial shows a toast, and a grant does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if the request code matches the one used for requesting the permission
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else
                Toast.makeText(DoctorDrawerHomeActivity.this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the token body from the session and posts it with Volley. A decrypt failure leaves
     * that value null, and org.json's put with a null value removes the key, so the body is then
     * sent without userid or userdisplayname rather than failing.
     */
    public void sendFcmTokenToServer(String fcmToken) {
        String url = AppConstants.fcmTokenUrl;

        String userId = null;

        try {
            userId = session.decrypt("userId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String username = session.getUsername();

        String userDisplayName = null;
        try {
            userDisplayName = session.decrypt("userdisplayname");
        } catch (Exception e) {
            e.printStackTrace();
        }


        String siteId = session.getSeatId();
        String mobileNo = session.getMobileNo();
        // The unitcode key takes unitCode, which holds the unit code rather than a role.
        String role = unitCode;
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userid", userId);
            jsonBody.put("username", username);
            jsonBody.put("userdisplayname", userDisplayName);
            jsonBody.put("seatid", siteId);
            jsonBody.put("mobileno", mobileNo);
            jsonBody.put("fcmtoken", fcmToken);
            jsonBody.put("unitcode", role);
            jsonBody.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to create JSON body", Toast.LENGTH_SHORT).show();
            return;
        }

        // The success and error callbacks are both empty, so the outcome of the post is never
        // shown or retried.
        DoctorJsonRequest request = new DoctorJsonRequest(
                this, url, jsonBody,
                response -> {
                    // Token accepted by the server
                },
                error -> {
                    // Errors are ignored
                });
        // Creates a fresh request queue for each call instead of sharing one across the activity.
        RequestQueue queue = Volley.newRequestQueue(DoctorDrawerHomeActivity.this);
        queue.add(request);

    }

    /**
     * After the new-desk login has stored the doctor and unit codes: the department choice of the
     * new doctor desk follows, which loads the departments of those units.
     */
    public void fetchDepartments(String token) {
        // Hands the comma-joined unit codes and the login token to ChooseDepartmentActivity as the
        // extras unitCodes and token.
        Intent intent = new Intent(this, com.example.aiims_rx_creation.activity.ChooseDepartmentActivity.class);
        intent.putExtra("unitCodes", unitCodes);
        intent.putExtra("token", token);
        startActivity(intent);
    }
}
