/*
 * Adds a laboratory test to the prescription when the add button is clicked. It looks up the typed
 * name in the controller's test catalogue and copies that entry's test, sample and lab fields into
 * a new JSON object. It appends the object to the shared investigations array in AppConfig and
 * records the test code in the controller's selections, which blocks a second add of the same
 * test. A duplicate or unknown name raises an alert instead, and the three form inputs are cleared
 * afterwards in every case.
 */
package com.example.aiims_rx_creation.adaptor;

import android.app.AlertDialog;
import android.view.View;

import com.example.aiims_rx_creation.CreateRxActivity;
import com.example.aiims_rx_creation.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddTestClickListener implements View.OnClickListener{
    public final PrescriptionAdapter controller;

    public final PrescriptionHolder holder;

    public AddTestClickListener(PrescriptionAdapter controller, PrescriptionHolder holder) {
        this.controller = controller;
        this.holder = holder;
    }

    public void onClick(View view) {

        // Trimmed so spaces the user typed around the name don't stop a match; catalogue names are
        // trimmed too before they are compared.
        String testName = this.holder.testNameInput.getText().toString().trim();
        this.holder.codeInput.getText().toString();
        this.holder.remarksInput.getText().toString();
        // These stay null unless a catalogue entry matches, so a null testCode later means no
        // match was found.
        String testCode = null;
        String sampleName = null;
        String sampleCode = null;
        String labName = null;
        String labCode = null;
        String isShow = null;
        String isRequisitionformneeded = null;
        String isAppointment = null;

        // The loop doesn't stop at a match, so if two catalogue entries share a name the last one
        // wins. An entry whose getString throws is printed and the loop moves on to the next
        // entry.
        for (int i = 0; i < this.controller.testNames.size(); ++i) {
            JSONObject testObj = (JSONObject) controller.testNames.get(i);
            String testObjName;
            try {
                testObjName = testObj.getString("testname").trim();
                if (testObjName.equals(testName)) {
                    testCode = testObj.getString("testcode");
                    sampleName = testObj.getString("sampleshortname");
                    sampleCode = testObj.getString("samplecode");
                    labName = testObj.getString("labname");
                    labCode = testObj.getString("labcode");
                    isShow = testObj.getString("is_show");
                    isRequisitionformneeded = testObj.getString("isrequisitionform_needed");
                    isAppointment = testObj.getString("is_appointment");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Selections hold test codes, so duplicates are detected by code
        if (!testName.isEmpty() && testCode != null && !this.controller.investigationSelections.contains(testCode)) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("test_code", testCode);
                jsonObject.put("test_name", testName);
                jsonObject.put("sample_short_name", sampleName);
                jsonObject.put("sample_code", sampleCode);
                jsonObject.put("lab_name", labName);
                jsonObject.put("lab_code", labCode);
                // Request number, date and advice number start empty and the status code is a
                // fixed value; the three flags are copied from the catalogue entry.
                jsonObject.put("req_dno", "");
                jsonObject.put("req_date", "");
                jsonObject.put("advice_no", "");
                jsonObject.put("req_dtl_status_code", "16");
                jsonObject.put("isrequisitionform_needed", isRequisitionformneeded);
                jsonObject.put("is_show", isShow);
                jsonObject.put("is_appointment", isAppointment);

                ((JSONArray) AppConfig.getInstance().investigations).put(jsonObject);
                // The code is recorded only after the object is in the array, so the selections
                // list and the investigations array grow together.
                this.controller.investigationSelections.add(testCode);
                this.controller.investigationAdapter.notifyDataSetChanged();
                // When callbacks is set it must be a CreateRxActivity, since it is cast to that
                // type; all four shared AppConfig arrays are passed to its logJsonArrays.
                if (this.controller.callbacks != null) {
                    ((CreateRxActivity) this.controller.callbacks).logJsonArrays(
                            (JSONArray) AppConfig.getInstance().chiefComplaints,
                            (JSONArray) AppConfig.getInstance().diagnoses,
                            (JSONArray) AppConfig.getInstance().investigations,
                            (JSONArray) AppConfig.getInstance().drugs);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (this.controller.investigationSelections.contains(testCode)) {
            new AlertDialog.Builder(this.controller.context)
                    .setTitle("Already Added")
                    .setMessage("The test you are trying to add is already added")
                    .setPositiveButton("OK", null)
                    .show();
        } else if (testCode == null) {
            new AlertDialog.Builder(this.controller.context)
                    .setTitle("Test ID Missing")
                    .setMessage("No test ID found for the selected test.")
                    .setPositiveButton("OK", null)
                    .show();
        }

        // Inputs are cleared after a successful add and after either alert, so a rejected name has
        // to be typed again.
        this.holder.testNameInput.setText("");
        this.holder.codeInput.setText("");
        this.holder.remarksInput.setText("");
    }
}
