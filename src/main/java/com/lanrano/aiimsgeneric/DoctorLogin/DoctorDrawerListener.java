package com.lanrano.aiimsgeneric.DoctorLogin;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsjammu.R;

public final class DoctorDrawerListener implements com.google.android.material.bottomnavigation.d, Response.ErrorListener{
    public final DoctorDrawerHomeActivity activity;
    public DoctorDrawerListener(DoctorDrawerHomeActivity object){
        this.activity = object;
    }
    @Override 
    public boolean c(MenuItem menuItem){
        FragmentActivity current = activity;
        current.getClass();
        int itemId = menuItem.getItemId();
        if (itemId == R.id.navigation_cr) {
                final DoctorLoginFragment loginFragment = new DoctorLoginFragment();
                final FragmentManager fragmentManager = current.getSupportFragmentManager();
                fragmentManager.getClass();
                final a_2 transaction = new a_2(fragmentManager);
                transaction.e(com.lanrano.aiimsjammu.R.id.container, (Fragment)loginFragment, (String)null);
                transaction.h(false);
        } else if (itemId == R.id.navigation_home) {
                final DoctorHomeFragment homeFragment = new DoctorHomeFragment();
                final FragmentManager fragmentManager2 = current.getSupportFragmentManager();
                fragmentManager2.getClass();
                final a_2 transaction2 = new a_2(fragmentManager2);
                transaction2.e(com.lanrano.aiimsjammu.R.id.container, (Fragment)homeFragment, (String)null);
                transaction2.h(false);
        } else {
                return false;
        }
        return true;
    }
    @Override 
    public void onErrorResponse(VolleyError volleyError){
        DoctorDrawerHomeActivity activity = this.activity;
        activity.getClass();
        volleyError.getMessage();
        com.payu.socketverification.socketclient.client.o.r(activity, volleyError);
    }
}
