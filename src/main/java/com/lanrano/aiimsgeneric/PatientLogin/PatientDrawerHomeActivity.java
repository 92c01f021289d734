/*
 * Hosts the logged-in patient's screen: a toolbar, a navigation drawer whose header shows the
 * session's CR and mobile numbers, and one container that starts with PatientHomeFragment. Drawer
 * items put the profile, about or hospital fragment into that container on the back stack, rebuild
 * the activity for home, or clear the session and return to login. On create it requests storage,
 * camera and notification permissions and asks Firebase messaging for a token. It registers itself
 * with ActivityCollector on create and removes itself on destroy. Back handling closes an open
 * drawer first, and the back key asks for confirmation before exiting when the framework back
 * stack is empty.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrodor.sovary.qrscanner.login.DialogClickListener;
import com.norrodor.sovary.qrscanner.login.DialogDismissListener;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.AboutUsFragment;
import com.lanrano.aiimsgeneric.HospitalFragment;
import com.lanrano.aiimsgeneric.util.ActivityCollector;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import de.hdodenhof.circleimageview.CircleImageView;

public class PatientDrawerHomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Index used to fetch the navigation view's first header view.
     */
    public static final int DEFAULT_VALUE = 0;
    // The same value under the name the permission-result callback (camera2 m0) reads.
    public static final int e = DEFAULT_VALUE;
    /**
     * Cleared to empty in onCreate; nothing shown here fills it.
     */
    public TextView tv_username;
    /**
     * Patient session store opened in onCreate. It feeds the drawer header and is cleared on
     * logout.
     */
    public SecurePreferences session;
    public AuthService utilHelper;
    /**
     * Registered as a field initializer because an activity-result launcher must be registered
     * before the activity is started. The callback ignores the result, so a refusal only means no
     * notifications.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                    result -> {
                    });
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy so the collector does not keep this activity
        // after it is gone.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_patient_drawer_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // All four permissions are asked for in one batch with request code 1.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.POST_NOTIFICATIONS}, 1);

        // The session must exist before the header is filled below and before logout can clear it.
        session = new SecurePreferences(this, 10);
        utilHelper = new AuthService(this);

        androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) findViewById(R.id.patient_drawer_layout);

        // The toggle ties the toolbar's drawer icon to the drawer. syncState makes the icon match
        // whether the drawer is currently open.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.patient_nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        View headerView = navigationView.getHeaderView(DEFAULT_VALUE);
        TextView crno = headerView.findViewById(R.id.header_crno);
        TextView mobile_no = headerView.findViewById(R.id.tv_mobile_no);
        tv_username = headerView.findViewById(R.id.tv_name);
        tv_username.setText("");
        // The labels are filled only when patient details are stored. Each one is a
        // string-resource prefix joined to the session value; otherwise they keep their layout
        // text.
        if(session.getPatientDetails()!=null) {
            crno.setText(getString(R.string.crno_nav) + session.getCrNo());
            mobile_no.setText(getString(R.string.nav_mobile_no) + session.getMobileNo());
        }


        CircleImageView profile=(CircleImageView) navigationView.getHeaderView(DEFAULT_VALUE).findViewById(R.id.profile_nav_header);
        // load default patient fragment into patient container
        PatientHomeFragment patientHomeFragment = new PatientHomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
         // Home is added without a back-stack entry, so it stays the root. The drawer items below
         // use addToBackStack, so back returns here.
         fragmentTransaction.replace(R.id.container, patientHomeFragment,null);
        fragmentTransaction.commit();

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older releases skip
        // this block. The launcher is used only when the permission is neither granted nor flagged
        // for a rationale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // TODO: display an educational UI explaining to the user the features that will be enabled
                //       by them granting the POST_NOTIFICATION permission. This UI should provide the user
                //       "OK" and "No thanks" buttons. If the user selects "OK," directly request the permission.
                //       If the user selects "No thanks," allow the user to continue without notifications.
            } else {
                // Directly ask for the permission
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // Get token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new com.google.firebase.platforminfo.c(this,16));
    }

    @Override
    public final void onBackPressed() {
        androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) findViewById(R.id.patient_drawer_layout);
        // If the drawer is open, back only closes it and the activity stays.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request codes are handled here. Calling super still lets the activity base class pass
        // results on to its fragments.
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int item_id = item.getItemId();

        // Only share is handled here; every other item goes to super.
        if (item_id == R.id.action_share) {
            ErrorHandler.shareApp(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int item_id = item.getItemId();

        if (item_id == R.id.patient_home) {


            // recreate() rebuilds the activity, so onCreate runs again and reloads
            // PatientHomeFragment and the header values from the session.
            recreate();


            // Get new FCM registration token
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new com.google.firebase.platforminfo.c(this,16));
        } else if (item_id == R.id.my_account) {
            // An empty bundle is set so the profile fragment's getArguments() is not null.
            Bundle b = new Bundle();
            PatientProfileFragment patientProfileFragment = new PatientProfileFragment();
            patientProfileFragment.setArguments(b);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, patientProfileFragment,null);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else if (item_id == R.id.aboutus) {

            AboutUsFragment aboutUsFragment = new AboutUsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, aboutUsFragment,null);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else if (item_id == R.id.my_hospital) {

            HospitalFragment hospitalFragment = new HospitalFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, hospitalFragment,null);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else if (item_id == R.id.logout) {
            // Deleting the messaging token stops pushes sent to the old token from reaching this
            // device once the user is logged out.
            FirebaseMessaging.getInstance().deleteToken();
            session.clearSession(PatientDrawerHomeActivity.this);
            Toast.makeText(PatientDrawerHomeActivity.this, "User logged out successfully.", Toast.LENGTH_SHORT).show();
            Intent logout = new Intent(PatientDrawerHomeActivity.this, LoginMainScreenActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the login
            // screen cannot reach patient screens.
            logout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(logout);
            finish();
        }


        // The drawer is closed after every item, logout included.
        androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) findViewById(R.id.patient_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as the selected one in the drawer.
        return true;
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in both branches, so super never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // This counts the framework fragment manager's back stack, which differs from the
            // support manager used for the transactions above.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                new AlertDialog.Builder(this)
                        .setMessage("Do you want to exit application?")
                        .setPositiveButton("Yes", new DialogClickListener(this,5))
                        .setNegativeButton("No", new DialogDismissListener(1))
                        .show();
            } else {
                getFragmentManager().popBackStack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
