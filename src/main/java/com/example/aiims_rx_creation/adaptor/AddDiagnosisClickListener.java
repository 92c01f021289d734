/*
 * Checks the diagnosis typed into a shared form and, when it resolves to a code not yet chosen,
 * adds it as a JSON object to the diagnoses list from AppConfig.currentLists(). The adapter's
 * valueMap turns the typed name into a code, and the adapter's diagnosisSelections list of codes
 * stops duplicates. After an add, the adapter's diagnosis list is refreshed and, if a callback is
 * set, all four current lists go to the activity for logging. The four form inputs are emptied
 * after every click, whatever the outcome.
 */
package com.example.aiims_rx_creation.adaptor;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.example.aiims_rx_creation.CreateRxActivity;
import com.example.aiims_rx_creation.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddDiagnosisClickListener implements View.OnClickListener {

    public final PrescriptionAdapter activity;
    public final DetailFormHolder form;

    public AddDiagnosisClickListener(PrescriptionAdapter activity, DetailFormHolder form) {
        this.activity = activity;
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        DetailFormHolder holder = this.form;
        String diagnosisName = holder.complaintInput.getText().toString();
        String diagnosisSide = holder.diagnosisInput.getText().toString();
        String diagnosisType = holder.medicineInput.getText().toString();
        String diagnosisRemarks = holder.remarksInput.getText().toString();
        PrescriptionAdapter adapter = this.activity;
        // The code is looked up in the adapter's valueMap by the typed name; a name with no entry
        // gives null and goes to the invalid branch below.
        String diagnosisCode = (String) adapter.valueMap.get(diagnosisName);
        // Blank type and side fall back to their default entries
        String resolvedType = diagnosisType.isEmpty() ? "11" : diagnosisType;
        String resolvedSide = diagnosisSide.isEmpty() ? "0" : diagnosisSide;
        Context ctx = adapter.context;
        if (diagnosisCode == null || diagnosisCode.isEmpty()) {
            new AlertDialog.Builder(ctx)
                    .setTitle("Invalid Diagnosis")
                    .setMessage("The selected diagnosis could not be found or is invalid.")
                    .setPositiveButton("OK", null)
                    .show();
        } else if (diagnosisName.isEmpty() || adapter.diagnosisSelections.contains(diagnosisCode)) {
            // Reached when the name is empty or the code is already chosen; only a duplicate shows
            // a dialog, and an empty name adds nothing.
            if (adapter.diagnosisSelections.contains(diagnosisCode)) {
                new AlertDialog.Builder(ctx)
                        .setTitle("Already Added")
                        .setMessage("The diagnosis you are trying to add is already added")
                        .setPositiveButton("OK", null)
                        .show();
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("isSnomed", "1");
                jsonObject.put("diagnosisName", diagnosisName);
                jsonObject.put("diagnosisCode", diagnosisCode);
                // Side and type codes come from static tables keyed by the resolved text; text
                // missing from a table gives null, and org.json's put with a null value drops the
                // key instead of storing it.
                jsonObject.put("diagnosisSideCode", PrescriptionAdapter.sideCodes.get(resolvedSide));
                jsonObject.put("diagnosisSideName", resolvedSide);
                jsonObject.put("diagnosisTypeCode", PrescriptionAdapter.diagnosisTypeCodes.get(resolvedType));
                jsonObject.put("diagnosisTypeNamee", resolvedType);
                jsonObject.put("diagnosisRemarks", diagnosisRemarks);
                ((JSONArray) AppConfig.currentLists().second).put(jsonObject);
                // The code is recorded only after the append, and that record is what makes the
                // duplicate check above reject a second add.
                adapter.diagnosisSelections.add(diagnosisCode);
                adapter.diagnosisAdapter.notifyDataSetChanged();
                // The callback is cast to CreateRxActivity, so any other implementation would
                // throw ClassCastException here.
                CreateRxCallback callback = adapter.callbacks;
                if (callback != null) {
                    JSONArray drugsArray = (JSONArray) AppConfig.currentLists().first;
                    JSONArray diagnosesArray = (JSONArray) AppConfig.currentLists().second;
                    JSONArray labTestsArray = (JSONArray) AppConfig.currentLists().third;
                    JSONArray imagingArray = (JSONArray) AppConfig.currentLists().fourth;
                    ((CreateRxActivity) callback).logJsonArrays(drugsArray, diagnosesArray, labTestsArray, imagingArray);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Clearing runs in every branch, so an invalid or duplicate entry is thrown away just like
        // one that was added.
        holder.complaintInput.setText("");
        holder.diagnosisInput.setText("");
        holder.medicineInput.setText("");
        holder.remarksInput.setText("");
    }
}
