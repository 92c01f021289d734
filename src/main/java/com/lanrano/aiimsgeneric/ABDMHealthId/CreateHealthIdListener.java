/*
 * Turns the creation answer into the launch of the linking screen. onResponse parses the JSON and
 * either starts ConfirmLinking and closes the form, or shows a toast and re-enables the submit
 * button. It takes the second path when the answer lacks healthId or cannot be parsed. The two
 * constructors fix the runtime type of activity, and the instanceof branches rely on it being one
 * of the two form classes.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * A Health ID was created: the new Health ID is shown for linking to the patient's CR number
 * (ConfirmLinking), with the details the form sent. The mobile-verified form (CreateHealthID)
 * passes the Health ID, date of birth, mobile number and address it sent; the Aadhaar-verified
 * form (AadhaarCreateHealthID) passes the mobile number, and what it did not collect goes as
 * "null", which ConfirmLinking shows as NA.
 */
public final class CreateHealthIdListener implements Response.Listener<String> {
    /**
     * Typed as Activity so one listener serves both forms; the instanceof checks below recover the
     * concrete form.
     */
    public final Activity activity;
    public final String healthId;
    public final String dob;
    public final String mobileNo;
    public final String address;
    public final int kind;

    public CreateHealthIdListener(CreateHealthID activity, String healthId, String dob, String mobileNo,
                                  String address, int kind) {
        this.activity = activity;
        this.healthId = healthId;
        this.dob = dob;
        this.mobileNo = mobileNo;
        this.address = address;
        this.kind = kind;
    }

    public CreateHealthIdListener(int kind, AadhaarCreateHealthID activity, String mobileNo) {
        this.activity = activity;
        this.healthId = null;
        this.dob = null;
        this.mobileNo = mobileNo;
        this.address = null;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing healthId key marks a rejected creation. The server's message, or a default
            // text, is shown, and the form can be sent again.
            if (!json.has("healthId")) {
                Toast.makeText(activity, json.optString("message", "Please try again."), Toast.LENGTH_SHORT).show();
                enableSubmit();
                return;
            }
            Intent intent = new Intent(activity, ConfirmLinking.class);
            if (activity instanceof CreateHealthID) {
                CreateHealthID form = (CreateHealthID) activity;
                // join skips null and empty name parts, so a missing middle name leaves no double
                // space.
                intent.putExtra("name", join(form.getFirstName(), form.getMiddleName(), form.getLastName()));
                // The key is known to exist here, so the server's value is used; the Health ID the
                // form sent is only the fallback.
                intent.putExtra("healthid", json.optString("healthId", healthId));
                intent.putExtra("gender", form.getGenderCode());
                intent.putExtra("yob", dob);
                // String.valueOf turns a null address into the text "null", which the linking
                // screen shows as NA.
                intent.putExtra("address", String.valueOf(address));
                intent.putExtra("state", String.valueOf(form.getStateSelected()));
                intent.putExtra("district", String.valueOf(form.getDistrictSelected()));
                intent.putExtra("crno", form.getCrNumber());
            } else {
                AadhaarCreateHealthID form = (AadhaarCreateHealthID) activity;
                intent.putExtra("name", join(form.getFirstNameValue(), form.getMiddleNameValue(), form.getLastNameValue()));
                intent.putExtra("healthid", json.optString("healthId", form.getHealthIdValue()));
                intent.putExtra("gender", "null");
                intent.putExtra("yob", "null");
                intent.putExtra("address", "null");
                intent.putExtra("state", "null");
                intent.putExtra("district", "null");
                intent.putExtra("crno", form.getCrNo());
            }
            // Taken from the answer for both forms; optString gives an empty string when the key
            // is absent.
            intent.putExtra("healthidnumber", json.optString("healthIdNumber"));
            intent.putExtra("mobileno", mobileNo);
            intent.putExtra("actionflag", "1");
            activity.startActivity(intent);
            // Finishing takes the submitted form off the back stack, so pressing back on the
            // linking screen does not return to it.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Error parsing response", Toast.LENGTH_SHORT).show();
            // A malformed answer is treated like a rejection, so the submit button comes back on.
            enableSubmit();
        }
    }

    private void enableSubmit() {
        if (activity instanceof CreateHealthID) {
            ((CreateHealthID) activity).btn_details_submit.setEnabled(true);
        } else {
            ((AadhaarCreateHealthID) activity).submitButton.setEnabled(true);
        }
    }

    /**
     * Joins the non-empty parts with single spaces. For example, ("A", "", "B") gives "A B", ("A",
     * null, null) gives "A", and three empty parts give "".
     */
    private static String join(String first, String middle, String last) {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{first, middle, last}) {
            if (part != null && !part.isEmpty()) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part);
            }
        }
        return name.toString();
    }
}
