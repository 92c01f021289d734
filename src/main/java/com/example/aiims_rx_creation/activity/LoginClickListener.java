package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.imeddeskchatbot.Util.CallbackHandler;

/**
 * Buttons of the desk login. Mode 0 (forgot password) opens ForgetPasswordActivity; mode 1
 * (continue) stores the entered user name and password in the desk session and starts the token
 * chain (salt, then login), whose CallbackHandler (type 18) sends the encrypted login.
 */
public final class LoginClickListener implements View.OnClickListener {

    public final LoginDrDesk activity;
    public final int mode;

    public LoginClickListener(LoginDrDesk activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        LoginDrDesk login = this.activity;
        if (mode == 0) {
            login.startActivity(new Intent(login, ForgetPasswordActivity.class));
            return;
        }
        String username = login.usernameField.getText().toString().trim();
        String password = login.passwordField.getText().toString().trim();
        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(login, "Please enter username and password", Toast.LENGTH_SHORT).show();
            return;
        }
        ((SharedPreferences) login.userPrefs.preferences).edit()
                .putString("username", username)
                .putString("password", password)
                .commit();
        login.progressBar.setVisibility(View.VISIBLE);
        login.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        login.networkHelper.fetchToken(new CallbackHandler((Object) login, 18));
    }
}
