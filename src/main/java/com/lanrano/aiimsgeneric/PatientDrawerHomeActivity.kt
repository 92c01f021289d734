/*
 * Hosts the patient's main screen: a toolbar, a navigation drawer whose header shows the stored CR
 * number and mobile number, and a container that starts with the patient home fragment. onCreate
 * reads the session, builds the drawer, shows the home fragment and asks for storage, camera and
 * notification permissions. Drawer items swap the container for account, about or hospital
 * fragments on the back stack, reload home by recreating the activity, or log out to the login
 * screen. The back key and the drawer's open state decide between closing the drawer, popping a
 * fragment or confirming exit.
 */
package com.lanrano.aiimsgeneric

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.Fragment
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.fragments.AboutUsFragment
import com.lanrano.aiimsgeneric.fragments.MyAccountFragment
import com.lanrano.aiimsgeneric.fragments.MyHospitalFragment
import com.lanrano.aiimsgeneric.fragments.PatientHomeFragment
import com.lanrano.aiimsjammu.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import de.hdodenhof.circleimageview.CircleImageView

class PatientDrawerHomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreate; any use before that throws UninitializedPropertyAccessException, as with
     * every lateinit property.
     */
    lateinit var patient_se: SessionManager
    /**
     * Header text view that onCreate clears to an empty string; it is kept as a field while the
     * other header views stay local.
     */
    lateinit var nav_drawer_tv_hospital_name: TextView

    companion object {
        @JvmField
        val NO_REQUEST_CODE: Int = 0
    }


    /**
     * Registered in a property initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityResultCallback<Boolean> { }
    )


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_drawer_home)

        val toolbar: Toolbar = findViewById(R.id.patient_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,Manifest.permission.POST_NOTIFICATIONS), 1)

        patient_se = SessionManager(this@PatientDrawerHomeActivity)
        // initialize and set the drawer toggle and layout
        val drawer: DrawerLayout = findViewById(R.id.patient_drawer_layout)
        // The toggle draws the toolbar's drawer icon and opens or closes the drawer when it is
        // tapped; syncState afterwards makes the icon match the drawer's current state.
        val drawerToggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        //initialise and change the name and the ui of nav drawer header
        val pd_nav_view: NavigationView = findViewById(R.id.patient_nav_view)
        pd_nav_view.setNavigationItemSelectedListener(this)
        // Index 0 is the first header view in the NavigationView layout, and every header field
        // below is looked up inside it.
        val nav_header: View = pd_nav_view.getHeaderView(0)
        val nav_con: TextView = nav_header.findViewById(R.id.header_crno)
        val nav_mno: TextView = nav_header.findViewById(R.id.tv_mobile_no)
        nav_drawer_tv_hospital_name = nav_header.findViewById(R.id.tv_name)
        nav_drawer_tv_hospital_name.setText("")
        val profile_pic: CircleImageView = pd_nav_view.getHeaderView(0).findViewById(R.id.profile_nav_header)

        // Only with stored user details are the CR number and mobile number filled in; otherwise
        // these header texts keep their layout defaults.
        if (patient_se.getUserDetails()!= null) {
            // The localized label is joined straight to the value, so the text is the label
            // followed by the CR number with no separator added.
            nav_con.setText(getString(R.string.crno_nav) + patient_se.getCrNo())
            nav_mno.setText(getString(R.string.nav_mobile_no) + patient_se.getMobileNo())
        }

            // show the patient home screen
            val fragment = PatientHomeFragment()
            val fragmentManager = getSupportFragmentManager()
            val featureFragmentTransaction = fragmentManager.beginTransaction()
            // This runs on every onCreate, including after recreate(), so the container always
            // starts with a new home fragment that is not put on the back stack.
            featureFragmentTransaction.replace(R.id.container, fragment, null)
            featureFragmentTransaction.commit()




        // API 33 is the first level where POST_NOTIFICATIONS is a runtime permission, so older
        // devices skip this check.
        if (Build.VERSION.SDK_INT >= 33) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The launcher runs only when no rationale is due; if the user must first be shown
                // a reason, no request is made here.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener {
        })


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.patient_toolbar_menu, menu)
        return true
    }


    /**
     * When the drawer is open at the start edge, back only closes it; otherwise it goes to the
     * default back handling.
     */
    override fun onBackPressed() {
        val drawer: DrawerLayout = findViewById(R.id.patient_drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every back key press is consumed by returning true: with no back stack entries it asks
        // before finishing, otherwise it pops one entry.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //check if there is any pending fragment
            if (this.fragmentManager.backStackEntryCount == 0) {
                AlertDialog.Builder(this)
                    .setMessage("Do you want to exit application?")
                    .setPositiveButton("Yes", DialogInterface.OnClickListener { dialog, which -> finish() })
                    .setNegativeButton("No", DismissDialogListener())
                    .show()
            } else {
                this.fragmentManager.popBackStack()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


     override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                // The share item is consumed here by returning true; every other id goes to the
                // superclass.
                kotlin.jvm.internal.i.v(this)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.patient_home) {
            // recreate() runs onCreate again, which rebuilds the drawer header and puts a new home
            // fragment in the container.
            recreate()

            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener {
            })
        } else if (id == R.id.my_account) {
            val applicationFragment: Fragment = MyAccountFragment()
            val bundle = Bundle()
            applicationFragment.arguments = bundle
            val fragmentManager = getSupportFragmentManager()
            val featureFragmentTransaction = fragmentManager.beginTransaction()
            featureFragmentTransaction.replace(R.id.container, applicationFragment, null)
            // Adding the swap to the back stack lets a pop bring back the fragment that was
            // showing before.
            featureFragmentTransaction.addToBackStack(null)
            featureFragmentTransaction.commit()
        }
         else if (id == R.id.aboutus) {
        val fragment = AboutUsFragment()
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.container, fragment, null)
        ft.addToBackStack(null)
        ft.commit()
    }
        else if(id==R.id.my_hospital){
            val fragment = MyHospitalFragment()
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.replace(R.id.container, fragment, null)
            ft.addToBackStack(null)
            ft.commit()

        }
        else if (id == R.id.logout) {
            // The messaging token is deleted before the session is cleared; finish() then takes
            // this screen off the task so back from the login screen cannot return to it.
            FirebaseMessaging.getInstance().deleteToken()
            patient_se.logoutUser()
            Toast.makeText(this@PatientDrawerHomeActivity, "User logged out successfully.", Toast.LENGTH_SHORT).show()
            startActivity(Intent(this@PatientDrawerHomeActivity, LoginMainScreenActivity::class.java))
            finish()
        }
        (findViewById<View>(R.id.patient_drawer_layout) as DrawerLayout).c(GravityCompat.START)
        // Returning true marks the chosen drawer item as handled, even when its id matched no
        // branch.
        return true
    }


}
