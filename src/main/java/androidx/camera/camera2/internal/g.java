/*
 * Dispatches network and navigation callbacks to one target object kept in b_2, with a_3 choosing
 * only which failure branch runs. onErrorResponse switches on a_3, casts b_2 to the matching
 * screen or adapter, hides its progress view and reports the failure; any a_3 not listed falls
 * through to the login-screen handling. onResponse ignores a_3 and always treats b_2 as a
 * BloodStockActivity, parsing a blood-stock JSON reply into its views and list.
 * onNavigationItemSelected likewise always treats b_2 as a DoctorLabReportActivity. An instance
 * must therefore be registered only for the callbacks whose cast matches its target, or the cast
 * throws ClassCastException.
 */
package androidx.camera.camera2.internal;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity;
import com.lanrano.aiimsgeneric.Appointment.PaymentStatusActivity;
import com.lanrano.aiimsgeneric.Billings.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.BloodStock.BloodStockActivity;
import com.lanrano.aiimsgeneric.DrugAvailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.DoctorLabReportActivity;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback holder: {@code a_3} selects the behaviour, {@code b_2} is the object it acts on.
 */
public final class g implements Response.ErrorListener, Response.Listener, com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Branch selector read only by onErrorResponse; the values with their own branch are 19, 20,
     * 21, 22, 23, 26 and 28, and every other value takes the login branch.
     */
    public final int a_3;
    /**
     * Callback target, cast on every call to the type the running callback expects.
     */
    public final Object b_2;

    /**
     * Stores the selector and target; differs from the other constructor only in argument order.
     */
    public g(int type, Object target) {
        this.a_3 = type;
        this.b_2 = target;
    }

    public g(Object target, int type) {
        this.a_3 = type;
        this.b_2 = target;
    }





    /**
     * Replaces the lab report screen's container with a DoctorLoginFragment for the CR item and
     * closes the screen for the home item; returning false for any other item tells
     * BottomNavigationView not to mark it selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        DoctorLabReportActivity doctorLabReportActivity = (DoctorLabReportActivity) this.b_2;
        // getClass() is called only for its effect of throwing NullPointerException when b_2 is
        // null.
        doctorLabReportActivity.getClass();
        int itemId = menuItem.getItemId();
        if (itemId == R.id.navigation_cr) {
            com.lanrano.aiimsgeneric.DoctorLogin.DoctorLoginFragment doctorLoginFragment = new com.lanrano.aiimsgeneric.DoctorLogin.DoctorLoginFragment();
            Bundle bundle = new Bundle();
            // The fragment receives navigateTo = 1 through its arguments Bundle, which must be set
            // before the transaction adds it.
            bundle.putInt("navigateTo", 1);
            doctorLoginFragment.setArguments(bundle);
            androidx.fragment.app.FragmentManager supportFragmentManager = doctorLabReportActivity.getSupportFragmentManager();
            supportFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(com.lanrano.aiimsjammu.R.id.container, doctorLoginFragment);
            // commit() schedules the replace rather than running it at once, so the new fragment
            // is not yet attached when this returns true.
            transaction.commit();
            return true;
        }
        if (itemId != R.id.navigation_home) {
            return false;
        }
        // Finishing the activity hands control back to whatever screen lies beneath it in the
        // task.
        doctorLabReportActivity.finish();
        return true;
    }








    /**
     * Each branch hides its target's progress view (setVisibility 8 is View.GONE) before
     * reporting, so a failed request never leaves a spinner showing.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.a_3) {
            case 19:
                ResponseAbhaAddressCreationActivity mobileActivity = (ResponseAbhaAddressCreationActivity) this.b_2;
                mobileActivity.progressCard.setVisibility(8);
                // Toast length 0 is LENGTH_SHORT; the text is fixed and ignores the actual error.
                Toast.makeText(mobileActivity, "Unable to link ABHA with Your CR Number. Please try again later.", 0).show();
                // After the failure toast, a screen opened for linking also shows the link error.
                if (mobileActivity.linkingRequested) {
                    mobileActivity.showLinkError();
                }
                return;
            // Same handling as case 19 but for the registration-with-ABHA-number screen, whose
            // progress and linking fields carry different names.
            case 20:
                com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity abhaActivity = (com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity) this.b_2;
                abhaActivity.progressCardView.setVisibility(8);
                Toast.makeText(abhaActivity, "Unable to link ABHA with Your CR Number. Please try again later.", 0).show();
                if (abhaActivity.intentForLinking) {
                    abhaActivity.showLinkError();
                }
                return;
            case 21:
                PaymentStatusActivity paymentStatusActivity = (PaymentStatusActivity) this.b_2;
                paymentStatusActivity.getClass();
                volleyError.toString();
                // getMessage() can be null, in which case string concatenation shows "Error:
                // null".
                Toast.makeText(paymentStatusActivity, "Error: " + volleyError.getMessage(), 0).show();
                return;
            case 22:
                // Error reporting is delegated to ErrorHandler using the appointment screen's
                // stored context; no progress view is touched here.
                com.lanrano.aiimsgeneric.util.ErrorHandler.handle(((com.lanrano.aiimsgeneric.Appointment.AppointmentScreen) this.b_2).context, volleyError);
                return;
            case 23:
                // Same toast as case 21, for the billing PaymentStatus screen.
                PaymentStatus paymentStatus = (PaymentStatus) this.b_2;
                paymentStatus.getClass();
                volleyError.toString();
                Toast.makeText(paymentStatus, "Error: " + volleyError.getMessage(), 0).show();
                return;
            case 26:
                DrugAvailabilityActivity drugAvailabilityActivity = (DrugAvailabilityActivity) this.b_2;
                drugAvailabilityActivity.progressCard.setVisibility(8);
                // The progress card is hidden first, then ErrorHandler decides what the user sees.
                com.lanrano.aiimsgeneric.util.ErrorHandler.handle(drugAvailabilityActivity, volleyError);
                return;
            case 28:
                com.lanrano.aiimsgeneric.LabReports.ReportListAdapter reportListAdapter = (com.lanrano.aiimsgeneric.LabReports.ReportListAdapter) this.b_2;
                // The adapter's own card view is hidden and a generic message shown through the
                // adapter's context.
                reportListAdapter.card.setVisibility(8);
                Toast.makeText(reportListAdapter.context, "Unable to connect", 0).show();
                return;
            default:
                // A category message is chosen from the Volley error subtype, then replaced by a
                // server-supplied message when one can be read.
                LoginMainScreenActivity loginMainScreenActivity = (LoginMainScreenActivity) this.b_2;
                loginMainScreenActivity.progressView.setVisibility(8);
                boolean isTimeout = volleyError instanceof TimeoutError;
                String message = "An unknown error occurred.";
                // TimeoutError and NoConnectionError share one message; NoConnectionError is a
                // Volley NetworkError subclass, so testing it first keeps it off the "Network
                // issue detected" text, and an error matching no listed subtype keeps the
                // unknown-error text.
                if (!isTimeout && !(volleyError instanceof NoConnectionError)) {
                    if (volleyError instanceof AuthFailureError) {
                        message = "Authentication failed. Please check your credentials.";
                    } else if (volleyError instanceof ServerError) {
                        message = "Server error. Please try again later.";
                    } else if (volleyError instanceof NetworkError) {
                        message = "Network issue detected. Please check your connection.";
                    } else if (volleyError instanceof ParseError) {
                        message = "Response parsing error. Please report this issue.";
                    }
                } else {
                    message = "Network error. Please check your internet connection.";
                }
                // A reply body such as {"message":"Invalid OTP"} on an AuthFailureError makes the
                // toast read "Invalid OTP" instead of the authentication text; a missing body
                // keeps the category message.
                NetworkResponse networkResponse = volleyError.networkResponse;
                String displayMessage = message;
                if (networkResponse != null && networkResponse.data != null) {
                    try {
                        // The body is decoded as UTF-8 and must be a JSON object; any parse or
                        // decoding failure is swallowed and the category message stands.
                        JSONObject body = new JSONObject(new String(volleyError.networkResponse.data, "UTF-8"));
                        if (body.has("message")) {
                            displayMessage = body.getString("message");
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // Toast length 1 is LENGTH_LONG, giving server messages more reading time.
                Toast.makeText(loginMainScreenActivity, displayMessage, 1).show();
                // Re-enabled after every failure so the user can submit the login again.
                loginMainScreenActivity.loginButton.setEnabled(true);
                return;
        }
    }

    /**
     * Hides the progress view before parsing so it disappears even when the reply is malformed.
     */
    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject;
        String abNegative;
        BloodStockActivity bloodStockActivity = (BloodStockActivity) this.b_2;
        String body = (String) response;
        bloodStockActivity.progressCardView.setVisibility(8);
        ArrayList stockList = new ArrayList();
        try {
            // The reply must be a JSON array whose first element holds the hospital details and
            // one entry per blood component; an empty array throws JSONException and nothing is
            // shown.
            jsonObject = new JSONArray(body).getJSONObject(0);
            // The regex "\###" matches the literal "###", so "H###Phone:111###Email:m###T" becomes
            // ["H", "Phone:111", "Email:m", "T"]; commas already in the text also split segments.
            String[] details = jsonObject.getString("hospitalDetails").replaceAll("\\###", ",").split(",");
            // Every segment containing a prefix overwrites the previous value, so the last Phone:
            // or Email: segment wins; the prefix is removed but surrounding spaces stay.
            for (int i = 0; i < details.length; i++) {
                if (details[i].contains("Phone:")) {
                    bloodStockActivity.phone = details[i].replace("Phone:", "");
                    bloodStockActivity.phoneView.setText(bloodStockActivity.phone);
                }
                if (details[i].contains("Email:")) {
                    bloodStockActivity.email = details[i].replace("Email:", "");
                    bloodStockActivity.emailView.setText(bloodStockActivity.email);
                }
            }
            // The first segment is taken as the name and the last as the update time; with a
            // single segment both show the same text.
            bloodStockActivity.hospitalNameView.setText(details[0]);
            // The address is a fixed string, not read from the reply.
            bloodStockActivity.addressView.setText("12 Example Road \nNear Central Park,Sample Hospital,Sampletown,Example State");
            bloodStockActivity.lastUpdatedView.setText("Last Updated : " + details[details.length - 1]);
            // The same listener class serves both views, told apart by the second argument: 0 for
            // email, 1 for phone.
            bloodStockActivity.emailView.setOnClickListener(new com.lanrano.aiimsgeneric.BloodStock.BloodStockClickListener(bloodStockActivity, 0));
            bloodStockActivity.phoneView.setOnClickListener(new com.lanrano.aiimsgeneric.BloodStock.BloodStockClickListener(bloodStockActivity, 1));
            // Rows are added in this fixed key order whatever order the reply uses, and a
            // component absent from the reply simply gets no row.
            if (jsonObject.has("Whole Blood")) {
                // The component value is read as a string and parsed again as its own JSON object
                // of per-group counts.
                JSONObject stock = new JSONObject(jsonObject.getString("Whole Blood"));
                // ABneg is the only optional group and defaults to an empty string; the other
                // seven groups are required.
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                // A missing required group key throws JSONException here, which abandons every row
                // built so far and leaves the list without a new adapter.
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Whole Blood", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Bombay Blood Group")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Bombay Blood Group"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Bombay Blood Group", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Cryo Poor Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Cryo Poor Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Cryo Poor Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Cryoprecipitate")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Cryoprecipitate"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Cryoprecipitate", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Fresh Frozen Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Fresh Frozen Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Fresh Frozen Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Packed Red Blood Cells")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Packed Red Blood Cells"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Packed Red Blood Cells", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Platelet Concentrate")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Platelet Concentrate"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Platelet Concentrate", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Platelet Poor Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Platelet Poor Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Platelet Poor Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Platelet Rich Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Platelet Rich Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Platelet Rich Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Single Donor Plasma")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Single Donor Plasma"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Single Donor Plasma", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Single Donor Platelet")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Single Donor Platelet"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Single Donor Platelet", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            if (jsonObject.has("Washed Blood Cell")) {
                JSONObject stock = new JSONObject(jsonObject.getString("Washed Blood Cell"));
                if (stock.has("ABneg")) {
                    abNegative = stock.getString("ABneg");
                } else {
                    abNegative = "";
                }
                stockList.add(new com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails("Washed Blood Cell", stock.getString("Oneg"), stock.getString("Aneg"), stock.getString("Opos"), stock.getString("Apos"), stock.getString("ABpos"), stock.getString("Bpos"), stock.getString("Bneg"), abNegative));
            }
            // The adapter is built only after all components parse, so the list shows either the
            // whole reply or nothing new.
            com.lanrano.aiimsgeneric.BloodStock.adapter.BloodStockAdapter bloodStockAdapter = new com.lanrano.aiimsgeneric.BloodStock.adapter.BloodStockAdapter(bloodStockActivity, stockList, 0);
            bloodStockActivity.listView.setAdapter(bloodStockAdapter);
        } catch (JSONException e) {
            // A parse failure is only logged; views already set above keep their new text and the
            // list keeps its previous content.
            e.printStackTrace();
        }
    }
}
