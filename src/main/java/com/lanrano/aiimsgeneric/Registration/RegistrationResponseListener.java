/*
 * Interprets the JSON reply of a registration or duplicate-check request and steers the UI from
 * it. Modes 0 and 1 restore the register button and progress view first. On status "1" they
 * continue with the returned patient name, CR number, gender and age; on status "0" they show a
 * duplicate or maximum-registration dialog, falling back to a toast. Any other mode checks
 * duplicatecount and multiplecount and asks the user through a dialog. Each dialog button is a
 * DialogButtonListener carrying a distinct numeric code per case and mode.
 */
package com.lanrano.aiimsgeneric.Registration;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsjammu.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationResponseListener
        implements Response.Listener<String> {

    public final RegistrationActivity activity;
    public final String mobileNo, patientName, fatherName;
    /**
     * 0 and 1 come from RegistrationConfirmListener; any other value selects the duplicate-count
     * check.
     */
    public final int responseMode;

    public RegistrationResponseListener(RegistrationActivity activity, String mobileNo, String patientName, String fatherName,int responseMode) {
        this.responseMode = responseMode;
        this.activity = activity;
        this.mobileNo = mobileNo;
        this.patientName = patientName;
        this.fatherName = fatherName;
    }

    @Override
    public final void onResponse(String response) {
        String fatherNameLoc = this.fatherName;
        String patientNameLoc = this.patientName;
        RegistrationActivity activityLoc = this.activity;
        String mobileNoLoc = this.mobileNo;

        // Process response
        switch (responseMode){
            case 0:
                // The reset runs before parsing, so the form is usable again whatever the reply
                // holds.
                activityLoc.registerButton.setEnabled(true);
                activityLoc.progressView.setVisibility(View.GONE);
                // A null reply leaves the form re-enabled with no message.
                if (response != null) {

                    try {
                        JSONObject object = new JSONObject(response);
                        // On status "1", the returned details go to fetchPatientDetails with the
                        // mobile number stored in the session, not the one held by this listener.
                        if (object.getString("status").equals("1")) {

                            String name = object.getString("patName");
                            String crNo = object.getString("CrNo");
                            String gender = object.getString("patGender");
                            String age = object.getString("patAge");
                            activityLoc.fetchPatientDetails(activityLoc.sessionUtil.getMobileNo(), name, crNo, gender, age);

                        } else if (object.getString("status").equals("0") && object.getString("msg").equalsIgnoreCase("Duplicate Registration")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activityLoc);
                            builder.setMessage("Multiple Registrations found on Mobile Number:" + mobileNoLoc + " Patient's Name:" + patientNameLoc + " and Father's Name:" + fatherNameLoc);
                            builder.setCancelable(true);
                            // Codes 3 and 4 identify the OK and Cancel buttons of the mode 0
                            // duplicate dialog; mode 1 uses 0 and 1.
                            builder.setPositiveButton("OK", new DialogButtonListener(activityLoc, 3));
                            builder.setNegativeButton("Cancel", new DialogButtonListener(activityLoc, 4));
                            AlertDialog alert11 = builder.create();
                            alert11.show();

                        } else if (object.getString("status").equals("0") && object.getString("msg").contains("Maximum")) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(activityLoc);
                            builder.setMessage("Maximum registrations have been completed for this mobile number.");
                            builder.setCancelable(true);
                            // Code 5 here, and 2 in mode 1, identify the single OK button of the
                            // maximum-registration dialog.
                            builder.setPositiveButton("OK", new DialogButtonListener(activityLoc, 5));
                            AlertDialog alert11 = builder.create();
                            alert11.show();

                        } else {
                            Toast.makeText(activityLoc, activityLoc.getResources().getString(R.string.unable_to_register_patient), Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON, or that lacks status or a needed field such as
                        // patName, ends here after a printed trace.
                        activityLoc.progressView.setVisibility(View.GONE);
                        e.printStackTrace();
                        activityLoc.registerButton.setEnabled(true);
                    }
                }
                break;
            case 1:
                activityLoc.registerButton.setEnabled(true);
                activityLoc.progressView.setVisibility(View.GONE);
                if (response != null) {

                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getString("status").equals("1")) {

                            String name = object.getString("patName");
                            String crNo = object.getString("CrNo");
                            String gender = object.getString("patGender");
                            String age = object.getString("patAge");
                            // Progress is shown again because the details are handed to a further
                            // call queued on networkHelper rather than handled here.
                            activityLoc.progressView.setVisibility(View.VISIBLE);
                            activityLoc.networkHelper.enqueue(new androidx.browser.customtabs.f(activityLoc, name, crNo, gender, age,3));

                        } else if (object.getString("status").equals("0") && object.getString("msg").equalsIgnoreCase("Duplicate Registration")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activityLoc);
                            builder.setMessage("Multiple Registrations found on Mobile Number:" + mobileNoLoc + " Patient's Name:" + patientNameLoc + " and Father's Name:" + fatherNameLoc);
                            builder.setCancelable(true);
                            builder.setPositiveButton("OK", new DialogButtonListener(activityLoc, 0));
                            builder.setNegativeButton("Cancel", new DialogButtonListener(activityLoc, 1));
                            AlertDialog alert11 = builder.create();
                            alert11.show();

                        } else if (object.getString("status").equals("0") && object.getString("msg").contains("Maximum")) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(activityLoc);
                            builder.setMessage("Maximum registrations have been completed for this mobile number.");
                            builder.setCancelable(true);
                            builder.setPositiveButton("OK", new DialogButtonListener(activityLoc, 2));
                            AlertDialog alert11 = builder.create();
                            alert11.show();

                        } else {
                            Toast.makeText(activityLoc, activityLoc.getResources().getString(R.string.unable_to_register_patient), Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        activityLoc.progressView.setVisibility(View.GONE);
                        e.printStackTrace();
                        activityLoc.registerButton.setEnabled(true);
                    }
                }
                break;
            // Unlike modes 0 and 1, this branch leaves the register button and progress view as
            // they are.
            default:
                // Capturing the response and parsing JSON data
                try {
                    // Re-decode the ISO-8859-1 response text as UTF-8
                    response = new String(
                            response.getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8);

                    // Example: a UTF-8 é sent as bytes C3 A9 but read as ISO-8859-1 appears as two
                    // characters; taking those bytes back and decoding them as UTF-8 gives é
                    // again.
                    JSONObject object = new JSONObject(response);

                    String status = object.getString("status");
                    // Both counts are required strings. A missing key or a non-numeric value
                    // throws and is caught below with only a printed trace, as is a null response.
                    String duplicateCount = object.getString("duplicatecount");
                    String multipleCount = object.getString("multiplecount");
                    // duplicatecount is checked first. Status "1" with duplicatecount "1" and
                    // multiplecount "3" shows only the duplicate dialog (codes 6 and 7).
                    // duplicatecount "0" with multiplecount "2" shows the Continue/Cancel dialog
                    // (codes 8 and 9). Both zero, or any other status, shows nothing.
                    if (status.equalsIgnoreCase("1") && Integer.parseInt(duplicateCount) > 0) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(activityLoc);
                        builder.setMessage("Duplicate Registration found on Mobile Number: " + mobileNoLoc + " Patient's Name: " + patientNameLoc + " and Father's Name: " + fatherNameLoc);
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new DialogButtonListener(activityLoc, 6));
                        builder.setNegativeButton("Cancel", new DialogButtonListener(activityLoc, 7));
                        AlertDialog alert11 = builder.create();
                        alert11.show();

                    } else if (status.equalsIgnoreCase("1") && Integer.parseInt(multipleCount) > 0) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(activityLoc);
                        builder.setMessage("Multiple Registrations found on Patient's Name: " + patientNameLoc + " and Father's Name: " + fatherNameLoc +
                                ". Do you want to continue?");
                        builder.setCancelable(true);
                        builder.setPositiveButton("Continue", new DialogButtonListener(activityLoc, 8));
                        builder.setNegativeButton("Cancel", new DialogButtonListener(activityLoc, 9));
                        AlertDialog alert11 = builder.create();
                        alert11.show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
