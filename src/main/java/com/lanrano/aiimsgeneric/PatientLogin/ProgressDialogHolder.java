/*
 * Holds a ProgressDialog reference and the app log tag; it has no methods, so callers show and
 * dismiss the dialog themselves.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.ProgressDialog;

import com.lanrano.aiimsgeneric.util.AppConstants;

@SuppressWarnings({"unused","WeakerAccess"})
public final class ProgressDialogHolder {
    public static final String TAG = AppConstants.TAG;
    public ProgressDialog progressDialog;
}
