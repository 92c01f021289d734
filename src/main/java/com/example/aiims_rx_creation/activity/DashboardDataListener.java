/*
 * Handles the result of the dashboard's master-data request, acting as both its success listener
 * and its error listener. On success it reads the "Frequent_data" array, refills the shared
 * diagnosis, complaint, lab and drug lists held by the AppConfig singleton, and then asks the
 * activity for dose names. On failure the action code picks between a network-error toast and a
 * retry dialog. Both the retry dialog path and the parse-failure path use the key "fetchData",
 * which RetryDialogClickListener turns back into a fresh request built with this class.
 */
package com.example.aiims_rx_creation.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.model.CredentialPair;
import com.example.aiims_rx_creation.model.TextPair;
import com.example.aiims_rx_creation.model.TextPairRecord;
import com.example.aiims_rx_creation.model.ValueItem;
import com.example.aiims_rx_creation.model.ValuePair;
import com.example.aiims_rx_creation.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardDataListener implements Response.ErrorListener, Response.Listener {
    /**
     * Only onErrorResponse reads this. 0 ends loading and shows a network error toast, and any
     * other value opens the "fetchData" retry dialog; onResponse behaves the same for every value.
     */
    public final int action;
    public final DashboardActivity activity;

    public DashboardDataListener(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int action = this.action;
        DashboardActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    int requestCode = DashboardActivity.REQUEST_CODE;
                    // Loading is cleared here because this branch offers no retry.
                    activity.setLoading(false);
                    volleyError.getMessage();
                    com.payu.socketverification.socketclient.client.VolleyErrorHandler.showNetworkErrorToast(activity, volleyError);
                    return;
                }
            default:
                {
                    int requestCode = DashboardActivity.REQUEST_CODE;
                    volleyError.getMessage();
                    // "fetchData" must match the key RetryDialogClickListener switches on, or the
                    // retry button will not rebuild this request.
                    activity.showRetryDialog("fetchData");
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "Failed to fetch data from API", 0).show();
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Object object) {
        String response = (String) object;
        int requestCode = DashboardActivity.REQUEST_CODE;
        DashboardActivity activity = this.activity;
        try {
            // A missing key or a wrong type anywhere below throws JSONException and jumps to the
            // catch, so fetchDoseNames is skipped for that response.
            JSONObject jsonObject = new JSONObject(response);
            jsonObject.getString("success");
            JSONArray frequentData = jsonObject.getJSONArray("Frequent_data");
            frequentData.length();
            AppConfig appConfig = AppConfig.getInstance();
            // Each element clears and refills all four shared lists, so after the loop they hold
            // only the last element's entries. An empty array leaves them as they were.
            for (int i = 0; i < frequentData.length(); i++) {
                JSONObject item = frequentData.getJSONObject(i);
                item.toString();
                ValueItem valueItem = new ValueItem(0);
                valueItem.detail = item.getString("hospital_code");
                valueItem.label = item.getString("dept_code");
                JSONArray diagnosisArray = item.getJSONArray("diagnosis_json");
                diagnosisArray.length();
                // Entries are gathered in a local list first, so a JSONException part-way through
                // an array leaves that shared list unchanged.
                ArrayList diagnosisList = new ArrayList<>();
                for (int j = 0; j < diagnosisArray.length(); j++) {
                    JSONObject entry = diagnosisArray.getJSONObject(j);
                    // "code" goes to first and "name" to second; the complaint, lab and drug loops
                    // below use the same mapping into their own pair types.
                    CredentialPair diagnosis = new CredentialPair();
                    diagnosis.first = entry.getString("code");
                    diagnosis.second = entry.getString("name");
                    diagnosisList.add(diagnosis);
                }
                ((List) appConfig.diagnosisList).clear();
                ((List) appConfig.diagnosisList).addAll(diagnosisList);
                // The key must match the response exactly as written here.
                JSONArray complaintArray = item.getJSONArray("chief_complainr");
                complaintArray.length();
                ArrayList complaintList = new ArrayList<>();
                for (int j = 0; j < complaintArray.length(); j++) {
                    JSONObject entry = complaintArray.getJSONObject(j);
                    TextPair complaint = new TextPair();
                    complaint.first = entry.getString("code");
                    complaint.second = entry.getString("name");
                    complaintList.add(complaint);
                }
                ((List) appConfig.complaintList).clear();
                ((List) appConfig.complaintList).addAll(complaintList);
                JSONArray labArray = item.getJSONArray("lab_list");
                labArray.length();
                ArrayList labList = new ArrayList<>();
                for (int j = 0; j < labArray.length(); j++) {
                    JSONObject entry = labArray.getJSONObject(j);
                    TextPairRecord lab = new TextPairRecord();
                    lab.first = entry.getString("code");
                    lab.second = entry.getString("name");
                    labList.add(lab);
                }
                ((List) appConfig.labList).clear();
                ((List) appConfig.labList).addAll(labList);
                JSONArray drugArray = item.getJSONArray("drug_list");
                drugArray.length();
                ArrayList drugList = new ArrayList<>();
                for (int j = 0; j < drugArray.length(); j++) {
                    JSONObject entry = drugArray.getJSONObject(j);
                    ValuePair drug = new ValuePair();
                    drug.first = entry.getString("code");
                    drug.second = entry.getString("name");
                    drugList.add(drug);
                }
                ((List) appConfig.drugList).clear();
                ((List) appConfig.drugList).addAll(drugList);
            }
            // Reached only after every element has parsed, so dose names are requested only once
            // the shared lists are filled.
            activity.fetchDoseNames();
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure gets the same "fetchData" retry as a network failure with a non-zero
            // action.
            activity.showRetryDialog("fetchData");
            e.getMessage();
            Toast.makeText(activity, "Failed to parse API response", 0).show();
        }
    }
}
