package com.norrodor.sovary.qrscanner.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;

/**
 * Entry hub of ABHA sign-in: an OTP to the mobile number or to the ABHA number's mobile finds the
 * ABHA addresses already held and links the chosen one to the CR number; "Create ABHA" opens the
 * creation hub. The caller's extras (mobileno, crno, abdmlinkConfirm, ...) travel on.
 * ActivityStack.finishAllExceptLogin keeps this screen when a flow ends.
 */
public class LoginWithABHAAddress extends AppCompatActivity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.norrodor.sovary.qrscanner.util.ActivityStack.registerActivity(this);
        setContentView(R.layout.activity_login_with_abhaaddress);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.loginWithAbhawithMobileNo).setOnClickListener(this);
        findViewById(R.id.loginWithAbhaNumber).setOnClickListener(this);
        findViewById(R.id.materialRegister).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Class<?> target;
        if (id == R.id.loginWithAbhawithMobileNo) {
            target = CreateAbhaWithMobileNoLogin.class;
        } else if (id == R.id.loginWithAbhaNumber) {
            target = CreateAbhaAddressWithAbhaNumberActivity.class;
        } else {
            target = CreateAbhaActivity.class;
        }
        Intent intent = new Intent(this, target);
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
        finish();
        return true;
    }
}
