/*
 * Handles bottom navigation for the doctor drawer activity by swapping the fragment shown in
 * R.id.container. It also serves as the Volley error listener that shows a network error toast for
 * that activity. DoctorLoginRequest takes an instance of it as its error listener, so failed login
 * calls end up in onErrorResponse.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsjammu.R;

public final class DoctorDrawerListener implements com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener, Response.ErrorListener{
    public final DoctorDrawerHomeActivity activity;
    public DoctorDrawerListener(DoctorDrawerHomeActivity object){
        this.activity = object;
    }
    /**
     * Returning true marks the tapped item as selected in the bottom bar. Any id other than
     * navigation_cr or navigation_home returns false, which swaps nothing and leaves the selection
     * unchanged.
     */
    @Override 
    public boolean onNavigationItemSelected(MenuItem menuItem){
        FragmentActivity current = activity;
        current.getClass();
        int itemId = menuItem.getItemId();
        if (itemId == R.id.navigation_cr) {
                final DoctorLoginFragment loginFragment = new DoctorLoginFragment();
                final FragmentManager fragmentManager = current.getSupportFragmentManager();
                fragmentManager.getClass();
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment currently fills R.id.container, so each tap
                // shows a new fragment instance rather than reusing the previous one.
                transaction.replace(com.lanrano.aiimsjammu.R.id.container, (Fragment)loginFragment, (String)null);
                transaction.commit();
        } else if (itemId == R.id.navigation_home) {
                final DoctorHomeFragment homeFragment = new DoctorHomeFragment();
                final FragmentManager fragmentManager2 = current.getSupportFragmentManager();
                fragmentManager2.getClass();
                final FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.replace(com.lanrano.aiimsjammu.R.id.container, (Fragment)homeFragment, (String)null);
                transaction2.commit();
        } else {
                return false;
        }
        return true;
    }
    /**
     * A failed request that uses this listener is reported through
     * VolleyErrorHandler.showNetworkErrorToast, with the drawer activity as context.
     */
    @Override 
    public void onErrorResponse(VolleyError volleyError){
        DoctorDrawerHomeActivity activity = this.activity;
        activity.getClass();
        volleyError.getMessage();
        com.payu.socketverification.socketclient.client.VolleyErrorHandler.showNetworkErrorToast(activity, volleyError);
    }
}
