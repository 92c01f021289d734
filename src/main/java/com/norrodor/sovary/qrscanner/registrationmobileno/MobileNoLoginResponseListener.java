/*
 * Handles the server's reply to the mobile-number OTP login. It closes the verifying screen's
 * progress dialog, parses the reply as JSON and picks the next screen. A non-empty
 * "mappedPhrAddress" list opens ShowAbhaAddressActivity, and an empty one opens CreateProfile.
 * Either screen receives the transaction id, the mobile number, the address list and a fixed set
 * of extras copied from the verifying activity's own intent, and the verifying activity is
 * finished. A reply without those keys is read again as an error object, and its message is shown
 * as a toast.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MobileNoLoginResponseListener implements Response.Listener {
    /**
     * The verification screen this listener acts on. It supplies the progress dialog, the mobileNo
     * field and the incoming intent, and it serves as the Context for new intents and toasts.
     */
    public final VerifyOtpWithMobileNO verifyActivity;

    public MobileNoLoginResponseListener(VerifyOtpWithMobileNO verifyOtpWithMobileNO) {
        this.verifyActivity = verifyOtpWithMobileNO;
    }

    @Override
    public final void onResponse(Object obj) {
        String str;

        VerifyOtpWithMobileNO verifyOtpWithMobileNO = verifyActivity;
        // Dismissed before any parsing, so the dialog closes whether the reply is a success, an
        // error payload or not JSON at all.
        verifyOtpWithMobileNO.progressDialog.dismiss();

        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            // getString throws JSONException when "transactionId" is absent, which sends the reply
            // to the error branch below, so no screen is launched.
            str = jSONObject.getString("transactionId");

            // A missing key, or a value that is not an array, also throws here and falls through
            // to the error branch.
            JSONArray jSONArray = jSONObject.getJSONArray("mappedPhrAddress");

            // For example, ["x@abdm"] has length 1 and goes to the address chooser, while [] goes
            // to profile creation.
            if (jSONArray.length() > 0) {
                Intent intent = new Intent(verifyOtpWithMobileNO, ShowAbhaAddressActivity.class);
                intent.putExtra("mobileNo", verifyOtpWithMobileNO.mobileNo);
                intent.putExtra("txnId", str);
                // Sent as JSON text; ShowAbhaAddressActivity turns it back into a JSONArray.
                intent.putExtra("mappedPhrAddress", jSONArray.toString());


                // Each forwarded extra is copied unchanged; a key the incoming intent lacks reads
                // as null and is put as null.
                String stringExtra = verifyOtpWithMobileNO.getIntent().getStringExtra("abdmlinkConfirm");


                String stringExtra2 = verifyOtpWithMobileNO.getIntent().getStringExtra("mobileno");


                String stringExtra3 = verifyOtpWithMobileNO.getIntent().getStringExtra("crno");


                String stringExtra4 = verifyOtpWithMobileNO.getIntent().getStringExtra("abdmlinkHosCode");


                String stringExtra5 = verifyOtpWithMobileNO.getIntent().getStringExtra("abhaLinkingStatus");


                String stringExtra6 = verifyOtpWithMobileNO.getIntent().getStringExtra("patdetailurl");

                String stringExtra7 = verifyOtpWithMobileNO.getIntent().getStringExtra("Fname");


                String stringExtra8 = verifyOtpWithMobileNO.getIntent().getStringExtra("Lname");


                String stringExtra9 = verifyOtpWithMobileNO.getIntent().getStringExtra("Address");


                String stringExtra10 = verifyOtpWithMobileNO.getIntent().getStringExtra("GenderCode");


                // Reads as false when the incoming intent never set it.
                boolean booleanExtra = verifyOtpWithMobileNO.getIntent().getBooleanExtra("intentForLinking", false);

                intent.putExtra("intentForLinking", Boolean.valueOf(booleanExtra));
                intent.putExtra("mobileno", stringExtra2);
                intent.putExtra("crno", stringExtra3);
                intent.putExtra("abdmlinkConfirm", stringExtra);
                intent.putExtra("abdmlinkHosCode", stringExtra4);
                intent.putExtra("abhaLinkingStatus", stringExtra5);
                intent.putExtra("patdetailurl", stringExtra6);
                intent.putExtra("Fname", stringExtra7);
                intent.putExtra("Lname", stringExtra8);
                intent.putExtra("Address", stringExtra9);
                intent.putExtra("GenderCode", stringExtra10);
                // Finishing the verifying screen before starting the next one takes it off the
                // back stack, so pressing back does not return to OTP entry.
                verifyOtpWithMobileNO.finish();
                verifyOtpWithMobileNO.startActivity(intent);
                System.out.println("CreateAbhaWithMobileNoLogin" + str);
            } else {

                // Empty-list branch: the same keys are forwarded, but the target is profile
                // creation.
                Intent intent2 = new Intent(verifyOtpWithMobileNO, CreateProfile.class);
                intent2.putExtra("mobileNo", verifyOtpWithMobileNO.mobileNo);
                intent2.putExtra("txnId", str);
                intent2.putExtra("mappedPhrAddress", jSONArray.toString());

                String stringExtra11 = verifyOtpWithMobileNO.getIntent().getStringExtra("abdmlinkConfirm");


                String stringExtra12 = verifyOtpWithMobileNO.getIntent().getStringExtra("mobileno");


                String stringExtra13 = verifyOtpWithMobileNO.getIntent().getStringExtra("crno");


                String stringExtra14 = verifyOtpWithMobileNO.getIntent().getStringExtra("abdmlinkHosCode");


                String stringExtra15 = verifyOtpWithMobileNO.getIntent().getStringExtra("abhaLinkingStatus");


                String stringExtra16 = verifyOtpWithMobileNO.getIntent().getStringExtra("patdetailurl");


                String stringExtra17 = verifyOtpWithMobileNO.getIntent().getStringExtra("Fname");

                String stringExtra18 = verifyOtpWithMobileNO.getIntent().getStringExtra("Lname");


                String stringExtra19 = verifyOtpWithMobileNO.getIntent().getStringExtra("Address");


                String stringExtra20 = verifyOtpWithMobileNO.getIntent().getStringExtra("GenderCode");

                boolean booleanExtra2 = verifyOtpWithMobileNO.getIntent().getBooleanExtra("intentForLinking", false);

                intent2.putExtra("intentForLinking", Boolean.valueOf(booleanExtra2));
                intent2.putExtra("mobileno", stringExtra12);
                intent2.putExtra("crno", stringExtra13);
                intent2.putExtra("abdmlinkConfirm", stringExtra11);
                intent2.putExtra("abdmlinkHosCode", stringExtra14);
                intent2.putExtra("abhaLinkingStatus", stringExtra15);
                intent2.putExtra("patdetailurl", stringExtra16);
                intent2.putExtra("Fname", stringExtra17);
                intent2.putExtra("Lname", stringExtra18);
                intent2.putExtra("Address", stringExtra19);
                intent2.putExtra("GenderCode", stringExtra20);
                verifyOtpWithMobileNO.finish();
                verifyOtpWithMobileNO.startActivity(intent2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Re-parses the same string. If the reply is not JSON at all, this throws again
                // and the generic toast below is shown.
                JSONObject jSONObject2 = new JSONObject((String) obj);
                // Any isSuccess other than 0 returns with no message. A missing isSuccess, or a
                // missing "Error" object, throws into the generic toast instead.
                if (jSONObject2.getInt("isSuccess") != 0) {
                    return;
                }

                JSONObject jSONObject3 = jSONObject2.getJSONObject("Error");
                // With no "details" array, the error's own "message" is shown, or an empty toast
                // if that is missing too.
                if (!jSONObject3.has("details")) {
                    Toast.makeText(verifyOtpWithMobileNO, jSONObject3.optString("message", ""), Toast.LENGTH_SHORT).show();
                    return;
                }

                JSONArray jSONArray2 = jSONObject3.getJSONArray("details");
                // Only the first detail's message is shown; an empty details array shows nothing.
                if (jSONArray2.length() > 0) {
                    Toast.makeText(verifyOtpWithMobileNO, jSONArray2.getJSONObject(0).getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e2) {
                // Reached when even the error format cannot be read.
                Toast.makeText(verifyOtpWithMobileNO, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
    }
}
