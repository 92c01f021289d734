/*
 * Offers two ways to create an ABHA and starts the chosen screen, copying all extras this screen
 * was opened with onto the new intent so that the next flow gets the same patient details. The
 * activity registers with ActivityStack when created and unregisters when destroyed, and the up
 * arrow just finishes it.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;

/**
 * Entry hub of ABHA creation: with a mobile-number OTP or with an existing ABHA number. The
 * patient details the caller passed (mobileno, crno, abdmlinkConfirm, Fname, ...) travel on to the
 * chosen flow.
 */
public class CreateAbhaActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterActivity in onDestroy.
        com.norrodor.sovary.qrscanner.util.ActivityStack.registerActivity(this);
        setContentView(R.layout.activity_create_abhaactivity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.loginWithAbhabyMobile).setOnClickListener(this);
        findViewById(R.id.loginWithAbhabyAbhaNumber).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any view id other than the mobile button selects the ABHA-number flow. onCreate gives
        // this listener only to these two views.
        Class<?> target = view.getId() == R.id.loginWithAbhabyMobile
                ? CreateAbhaWithMobileNoLogin.class : CreateAbhaAddressWithAbhaNumberActivity.class;
        Intent intent = new Intent(this, target);
        // getExtras returns null when the launching intent carried no extras, and then the copy is
        // skipped.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.norrodor.sovary.qrscanner.util.ActivityStack.unregisterActivity(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true reports that up navigation was handled by finishing this screen.
        finish();
        return true;
    }
}
