/*
 * Handles a Volley string response in one of two ways, chosen by the constructor that built the
 * listener. Mode 0 comes from RegistrationActivity: it reads a wrapped patient-search result,
 * passes the patient array to RegistrationActivity.parsePatientList and opens
 * RegistrationSummaryActivity with the registered patient's name, CR number, gender and age. When
 * the array is empty it returns to the home drawer instead. Mode 1 comes from eVisitDeptUnitList:
 * it reads a slot list, stores its transaction id on that activity, fills defaults for the
 * selected patient's fields and calls submitEVisitRequest. The listener only reads values captured
 * at construction, and every other piece of state it touches lives on the host activity.
 */
package com.lanrano.aiimsgeneric.Registration;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.PatientLogin.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

import java.io.PrintStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlinx.coroutines.e0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PatientSearchResponseListener implements Response.Listener<String> {

    /**
     * Host activity, cast back to RegistrationActivity or eVisitDeptUnitList according to
     * responseMode.
     */
    public final AppCompatActivity context;
    public final String patientName;
    public final String crNo;
    public final String gender;
    public final String age;
    /**
     * Holds the patient name list in mode 0 but the patientAge string in mode 1, so the cast in
     * onResponse must match the mode.
     */
    public final Serializable patientList;
    /**
     * 0 selects the registration branch and any other value falls to the default branch; only the
     * second constructor sets 1.
     */
    public final int responseMode;

    /**
     * Registration constructor: sets mode 0 and keeps the list that parsePatientList fills, plus
     * the details forwarded to the summary screen.
     */
    public PatientSearchResponseListener(RegistrationActivity context,
                                  ArrayList<String> patientNameList, String patientName, String crNo, String gender,
                                  String age) {
        this.responseMode=0;
        this.context = context;
        this.patientList = patientNameList;
        this.patientName = patientName;
        this.crNo = crNo;
        this.gender = gender;
        this.age = age;

    }
    /**
     * e-visit constructor: patientName is fixed to "Initiated" and patientAge is stored in
     * patientList, and the default branch sends these to submitEVisitRequest as the name and the
     * age.
     */
    public PatientSearchResponseListener(eVisitDeptUnitList eVisitDeptUnitList,
    String crNo, String gender,
    String age, String patientAge
    ) {
        this.responseMode=1;

        this.context =eVisitDeptUnitList;
        this.patientName="Initiated";
        this.crNo =crNo;
        this.gender = gender;
        this.age = age;
        this.patientList =patientAge;

    }

    @Override
    public final void onResponse(String response) {
        // Process response
        switch (responseMode){
            case 0:
                RegistrationActivity context= (RegistrationActivity) this.context;
                ArrayList patientNameList= (ArrayList) this.patientList;
                String patientName= this.patientName;
                String crNo= this.crNo;
                String gender= this.gender;
                String age= this.age;
                // Parsing JSON data
                try {
                    // Passed to parsePatientList together with the patient array.
                    SecurePreferences sessionUtil = new SecurePreferences(context, 10);
                    JSONObject object = new JSONObject(response);
                    // optString yields an empty string when valid is missing, which leads to the
                    // toast branch. getString for message throws instead, so a response without
                    // message ends in the catch even when valid is "1".
                    String isValid = object.optString("valid");
                    String encryptedData = object.optString("encryptedData");
                    String message = object.getString("message");
                    if ("1".equals(isValid)) {
                        // A null result from e0.p is turned into an exception, so it reaches the
                        // catch below rather than being parsed.
                        String decryptedString = e0.p(context.getApplicationContext(), encryptedData);
                        if (decryptedString != null) {
                            JSONObject decryptedJson = new JSONObject(decryptedString);
                            JSONArray sessionDetailArray = decryptedJson.getJSONArray("patientdetails");
                            // An empty patientdetails array shows a toast, opens the home drawer
                            // with NEW_TASK and CLEAR_TOP, and finishes this screen.
                            if (sessionDetailArray.length() == 0) {
                                Toast.makeText(context, "No other record found", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, PatientDrawerHomeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                context.finish();
                            } else {
                                // Fills patientNameList from the array before the summary screen
                                // opens; the extras below use the constructor values, not the
                                // parsed array.
                                RegistrationActivity.parsePatientList(sessionDetailArray, patientNameList, sessionUtil);
                                // Action to take when validation is successful

                                Intent intent = new Intent(context, RegistrationSummaryActivity.class);
                                // The keys name, crno, gender and age match what
                                // RegistrationSummaryActivity.onCreate reads.
                                intent.putExtra("name", patientName);
                                intent.putExtra("crno", crNo);
                                intent.putExtra("gender", gender);
                                intent.putExtra("age", age);

                                context.startActivity(intent);
                                context.finish();
                            }

                        } else {
                            throw new Exception("Decryption failed");
                        }

                    } else {
                        // Handle invalid session or other error scenarios
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    // Any failure, including JSON errors and the exception thrown above, is only
                    // printed; no message is shown and the screen stays open.
                    e.printStackTrace();
                }
                break;
            default:
                eVisitDeptUnitList eVisitDeptUnitList= (eVisitDeptUnitList) this.context;
                PrintStream printStream=System.out;
                String response1=response;

                String patientName1= this.patientName;
                String crNo1= this.crNo;
                String gender1= this.gender;
                String age1= (String) this.patientList;

                // The progress card is hidden and the department group shown before parsing, so
                // the screen is restored even when the response cannot be read.
                eVisitDeptUnitList.progressBarCardView.setVisibility(View.GONE);
                eVisitDeptUnitList.departmentTypeGroup.setVisibility(View.VISIBLE);

                try {
                    JSONObject requestResponse = new JSONObject(response1);
                    // getString throws if status is missing; status is compared case-insensitively
                    // with "1".
                    String status = requestResponse.getString("status");

                    if (status.equalsIgnoreCase("1")) {
                        JSONArray jsonArray = requestResponse.getJSONArray("slot_list");

                        // Only the first slot's HSTNUM_TXN_NO is used. With an empty slot_list,
                        // transactionId keeps whatever the activity already held, and the submit
                        // below still runs if that value is non-empty.
                        if (jsonArray.length() > 0) {
                            // Extract session details from the first object
                            JSONObject sessionDetails = jsonArray.getJSONObject(0);
                            eVisitDeptUnitList.transactionId = sessionDetails.getString("HSTNUM_TXN_NO");
                            printStream.println("Request-txnid--------->" + eVisitDeptUnitList.transactionId);
                        }
                        if (eVisitDeptUnitList.transactionId != null && !eVisitDeptUnitList.transactionId.isEmpty()) {
                            // Get Date
                            Date todaysDate = Calendar.getInstance().getTime();
                            // Today's date as yyyy-MM-dd, in the default locale and time zone, is
                            // sent as the selected date.
                            String patientSelectedDate = new SimpleDateFormat("yyyy-MM-dd").format(todaysDate);
                            System.out.println("Request-txndate--------->" + patientSelectedDate);

                            // selectedPatient must already be set on the activity. Its lastName
                            // goes to pendingLabel, its email to pendingValue and its address to
                            // address.
                            PatientRecord patient = eVisitDeptUnitList.selectedPatient;
                            eVisitDeptUnitList.firstName = patient.firstName;
                            printStream.println("Fname: " + eVisitDeptUnitList.firstName);
                            eVisitDeptUnitList.pendingLabel = eVisitDeptUnitList.selectedPatient.lastName;
                            eVisitDeptUnitList.pendingValue = eVisitDeptUnitList.selectedPatient.email;
                            eVisitDeptUnitList.address = eVisitDeptUnitList.selectedPatient.address;

                            // A blank email is replaced by the hospemail_raw string resource, and
                            // a blank last name or address becomes "NA".
                            if ((eVisitDeptUnitList.pendingValue).equalsIgnoreCase("") || (eVisitDeptUnitList.pendingValue).isEmpty()) {
                                eVisitDeptUnitList.pendingValue = eVisitDeptUnitList.getString(R.string.hospemail_raw);
                            }
                            if ((eVisitDeptUnitList.pendingLabel).equalsIgnoreCase("") || (eVisitDeptUnitList.pendingLabel).isEmpty())
                                eVisitDeptUnitList.pendingLabel = "NA";
                            if ((eVisitDeptUnitList.address).equalsIgnoreCase("") || (eVisitDeptUnitList.address).isEmpty())
                                eVisitDeptUnitList.address = "NA";
                            // Update slot details for the selected patient
                            String amount = eVisitDeptUnitList.facilityInfo.charges;
                            String dynamicTxnId = eVisitDeptUnitList.transactionId;

                            // Sends the transaction id and the name, CR number, gender and age
                            // captured at construction. It also sends the hospital code, the
                            // patched patient fields, and the charges, unit, department, tariff
                            // and appointment details from facilityInfo.
                            eVisitDeptUnitList.submitEVisitRequest(dynamicTxnId,
                                    patientName1, crNo1, AppConstants.HOSP_CODE, eVisitDeptUnitList.firstName,
                                    eVisitDeptUnitList.pendingLabel, eVisitDeptUnitList.pendingValue,
                                    amount, patientSelectedDate, gender1, age1,
                                    eVisitDeptUnitList.facilityInfo.unitName, eVisitDeptUnitList.facilityInfo.deptName, eVisitDeptUnitList.facilityInfo.tariffId,
                                    eVisitDeptUnitList.facilityInfo.unitCode, eVisitDeptUnitList.facilityInfo.deptCode, eVisitDeptUnitList.pendingReason,
                                    eVisitDeptUnitList.facilityInfo.appointmentNo);
                        }
                    } else
                        Toast.makeText(eVisitDeptUnitList, "Error. Please try again later.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // fillInStackTrace neither prints nor rethrows, so any exception in this
                    // branch passes without notice; the UI was already restored above.
                    e.fillInStackTrace();
                }
        }
    }
}
