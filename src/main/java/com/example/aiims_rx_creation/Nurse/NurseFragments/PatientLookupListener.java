/*
 * Handles a successful patient-details response. It hides the progress card, parses the JSON body
 * and takes only the first entry of "patientdetails". From that entry it assembles a display name,
 * reformats the entry date and fills a PatientDetails. A patient flagged as dead gets a dialog;
 * otherwise patientDemographic opens with the details and the CR field is cleared.
 */
package com.example.aiims_rx_creation.Nurse.NurseFragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.login.DialogDismissListener;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.Nurse.patientDemographic;
import com.example.aiims_rx_creation.util.ApiConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PatientLookupListener implements Response.Listener {
    public final NurseHomeFragment fragment;

    public PatientLookupListener(NurseHomeFragment nurseHomeFragment, String str) {
        this.fragment = nurseHomeFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        NurseHomeFragment nurseHomeFragment = this.fragment;
        nurseHomeFragment.session.x();
        nurseHomeFragment.session.y();
        // The card is hidden before parsing, so it also disappears when the body later proves to
        // be invalid.
        nurseHomeFragment.progressCard.setVisibility(8);
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            // A missing "status" key, or a body that is not JSON, throws a JSONException. That
            // exception is caught below and only logged, so no toast appears. Any status other
            // than "1", or no "patientdetails" key, shows "No patient found".
            if ("1".equals(jSONObject.getString("status")) && jSONObject.has("patientdetails")) {
                JSONArray jSONArray = jSONObject.getJSONArray("patientdetails");
                // An empty array passes the status check but does nothing: no toast, dialog or
                // navigation.
                if (jSONArray.length() > 0) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(0);
                    // optString with a default of "" turns each absent key into an empty string
                    // instead of throwing.
                    String optString = jSONObject2.optString("HRGNUM_PUK", "");
                    // ApiConfig.useAgeFromDob chooses between "PATAGEFROMDOB" and "HRGSTR_AGE" as
                    // the source of the age text.
                    String optString2 = ApiConfig.useAgeFromDob.booleanValue() ? jSONObject2.optString("PATAGEFROMDOB", "") : jSONObject2.optString("HRGSTR_AGE", "");
                    String optString3 = jSONObject2.optString("GDT_ENTRY_DATE", "");
                    String optString4 = jSONObject2.optString("GSTR_GENDER_CODE", "");
                    String optString5 = jSONObject2.optString("HRGNUM_IS_DEAD", "");
                    String trim = jSONObject2.optString("HRGSTR_FNAME", "").trim();
                    String trim2 = jSONObject2.optString("HRGSTR_MNAME", "").trim();
                    String trim3 = jSONObject2.optString("HRGSTR_LNAME", "").trim();
                    // Each name part is trimmed and joined with single spaces only between
                    // non-empty parts. For example, "A", "" and " B " give "A B", never a double
                    // or trailing space.
                    StringBuilder sb = new StringBuilder();
                    if (!trim.isEmpty()) {
                        sb.append(trim);
                    }
                    if (!trim2.isEmpty()) {
                        if (sb.length() > 0) {
                            sb.append(" ");
                        }
                        sb.append(trim2);
                    }
                    if (!trim3.isEmpty()) {
                        if (sb.length() > 0) {
                            sb.append(" ");
                        }
                        sb.append(trim3);
                    }
                    String sb2 = sb.toString();
                    // Only the text before the first space is parsed as yyyy-MM-dd and re-rendered
                    // as dd-MMM-yyyy, with the month abbreviated in the default locale. An empty
                    // or missing date splits to "", which throws a ParseException.
                    String split = optString3.split(" ")[0];
                    Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(split);
                    String format = new SimpleDateFormat("dd-MMM-yyyy").format(parse);
                    PatientDetails patientDetails = new PatientDetails();
                    patientDetails.crNo = optString;
                    patientDetails.patientName = optString2;
                    patientDetails.gender = sb2;
                    patientDetails.age = format;
                    patientDetails.address = optString4;
                    // Only the exact string "1" counts as dead. Any other value, including "",
                    // goes to the demographic screen.
                    if ("1".equals(optString5)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(nurseHomeFragment.getActivity());
                        builder.setTitle("Patient Status");
                        builder.setMessage("This patient is marked as deceased.");
                        builder.setPositiveButton("Dismiss", new DialogDismissListener(6));
                        builder.show();
                    } else {
                        Intent intent = new Intent(nurseHomeFragment.getActivity(), patientDemographic.class);
                        intent.putExtra("patientDetails", patientDetails);
                        nurseHomeFragment.startActivity(intent);
                        // The field is cleared only after navigating. The dead-patient path leaves
                        // the typed number in place.
                        nurseHomeFragment.binding.inputField.getText().clear();
                    }
                }
            } else {
                Toast.makeText(nurseHomeFragment.getActivity(), "No patient found", 0).show();
            }
        } catch (JSONException e) {
            e.getMessage();
            e.printStackTrace();
        } catch (ParseException e2) {
            // Date errors are rethrown unchecked rather than logged like JSON errors, so they
            // escape onResponse.
            throw new RuntimeException(e2);
        }
    }
}
