/*
 * Serves several lists through one class, with the integer mode choosing the branch in each
 * method. addSelection adds a diagnosis or a chief complaint to the shared AppConfig arrays and
 * highlights the row. removeItem drops a value from one of the controller's four selection lists.
 * onResponse turns a JSON array of term and conceptId pairs into autocomplete suggestions, and
 * onErrorResponse hides the loading indicator. Each method switches on its own set of values, and
 * a value it does not list takes its default branch.
 */
package com.example.aiims_rx_creation.adaptor;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.ColorRes;
import com.example.aiims_rx_creation.DrawableRes;
import com.example.aiims_rx_creation.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ModeResponseListener implements Response.Listener,Response.ErrorListener{
    /**
     * Values checked: 0 in addSelection, 2 to 4 in removeItem, 7 in onResponse and 8 in
     * onErrorResponse.
     */
    public final int mode;

    public final PrescriptionAdapter controller;

    public ModeResponseListener(PrescriptionAdapter controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    /**
     * Deduplicates by name, so a name already selected only shows an alert. Otherwise the name is
     * recorded, the row turns green with a check icon, and a JSON object is appended to the
     * matching AppConfig array before its adapter is refreshed.
     */
    public void addSelection(String code, String name, ImageButton button, LinearLayout layout) {
        switch (this.mode) {
            case 0:
                // The name is added to the selections before the object is built, so a second tap
                // on the same row hits the alert below.
                if (!this.controller.diagnosisSelections.contains(name)) {
                    this.controller.diagnosisSelections.add(name);
                    layout.setBackgroundColor(this.controller.context.getColor(ColorRes.green));
                    button.setImageResource(DrawableRes.baseline_check_circle_outline_24);
                    JSONObject diagnosisObj = new JSONObject();

                    try {
                        // The side, type and remarks fields are fixed defaults; only the two
                        // arguments vary from one diagnosis to the next.
                        diagnosisObj.put("isSnomed", "1");
                        diagnosisObj.put("diagnosisName", code);
                        diagnosisObj.put("diagnosisCode", name);
                        diagnosisObj.put("diagnosisSideCode", "0");
                        diagnosisObj.put("diagnosisSideName", "");
                        diagnosisObj.put("diagnosisTypeCode", "11");
                        diagnosisObj.put("diagnosisTypeNamee", "Provisional");
                        diagnosisObj.put("diagnosisRemarks", "");
                        ((JSONArray) AppConfig.getInstance().diagnoses).put(diagnosisObj);
                        this.controller.diagnosisAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    new AlertDialog.Builder(this.controller.context)
                            .setTitle("Already Added")
                            .setMessage("The diagnosis you are trying to add is already added")
                            .setPositiveButton("OK", null)
                            .show();
                }
                break;
            default:
                // Every mode other than 0 adds a chief complaint, checked against chiefSelections.
                if (!this.controller.chiefSelections.contains(name)) {
                    this.controller.chiefSelections.add(name);
                    layout.setBackgroundColor(this.controller.context.getColor(ColorRes.green));
                    button.setImageResource(DrawableRes.baseline_check_circle_outline_24);
                    JSONObject jsonObject = new JSONObject();

                    try {
                        // The side code and number type default to "0", and the number and remark
                        // are empty.
                        jsonObject.put("cf_Name", code);
                        jsonObject.put("cf_Code", name);
                        jsonObject.put("cf_SideCode", "0");
                        jsonObject.put("cf_No", "");
                        jsonObject.put("cf_No_Type", "0");
                        jsonObject.put("cf_Remark", "");
                        AppConfig config = AppConfig.getInstance();
                        ((JSONArray) config.chiefComplaints).put(jsonObject);
                        ((JSONArray) config.chiefComplaints).toString();
                        this.controller.chiefAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.controller.chiefSelections.toString();
                    }
                } else {
                    new AlertDialog.Builder(this.controller.context)
                            .setTitle("Already Added")
                            .setMessage("The item you are trying to add is already added")
                            .setPositiveButton("OK", null)
                            .show();
                }
        }

    }

    /**
     * Only the selection list changes here; the JSON arrays in AppConfig keep their entries. The
     * whole controller is then notified, so all its rows rebind.
     */
    public void removeItem(String value) {
        switch (this.mode) {
            case 2:
                this.controller.chiefSelections.remove(value);
                this.controller.notifyDataSetChanged();
                break;
            case 3:
                this.controller.diagnosisSelections.remove(value);
                this.controller.notifyDataSetChanged();
                break;
            case 4:
                this.controller.investigationSelections.remove(value);
                this.controller.notifyDataSetChanged();
                break;
            default:
                this.controller.drugSelections.remove(value);
                this.controller.notifyDataSetChanged();
        }

    }

    /**
     * Hides the spinner of the form that made the request, so a failed search does not leave it
     * spinning. Mode 8 targets the chief-complaint form and any other mode the diagnosis form.
     */
    public void onErrorResponse(VolleyError error) {
        switch (this.mode) {
            case 8:
                error.getMessage();
                this.controller.chiefComplaintHolder.loadingIndicator.setVisibility(View.GONE);
                break;

            default:
                error.getMessage();
                this.controller.diagnosisHolder.loadingIndicator.setVisibility(View.GONE);
        }

    }

    /**
     * The response must be a JSONArray, as both branches cast it without checking.
     */
    public void onResponse(Object response) {

        switch (this.mode) {
            case 7:
                JSONArray diagnosisArray = (JSONArray) response;

                try {
                    // pendingItems and valueMap are shared by both branches and cleared first, so
                    // each response replaces the previous suggestions instead of adding to them.
                    this.controller.pendingItems.clear();
                    this.controller.valueMap.clear();

                    // For [{"term":"Fever","conceptId":"c1"}] the list becomes ["Fever"] and the
                    // map {"Fever":"c1"}. A repeated term appears twice in the list, while the map
                    // keeps its last conceptId.
                    for (int i = 0; i < diagnosisArray.length(); ++i) {
                        JSONObject jsonObject = diagnosisArray.getJSONObject(i);
                        String term = jsonObject.getString("term");
                        String conceptId = jsonObject.getString("conceptId");
                        this.controller.pendingItems.add(term);
                        this.controller.valueMap.put(term, conceptId);
                    }

                    this.controller.pendingItems.size();
                    // A new ArrayAdapter over the same list is attached on each response. If
                    // getString throws part way through, this step is skipped and the list holds
                    // only the entries read so far.
                    this.controller.sideAdapter = new ArrayAdapter<>(this.controller.context, android.R.layout.simple_list_item_1, this.controller.pendingItems);
                    this.controller.chiefComplaintHolder.labInput.setAdapter(this.controller.sideAdapter);
                    this.controller.sideAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.getMessage();
                } finally {
                    // Runs whether parsing succeeds or throws, so the indicator is hidden once any
                    // response arrives.
                    this.controller.chiefComplaintHolder.loadingIndicator.setVisibility(View.GONE);
                }
                break;
            default:
                JSONArray res = (JSONArray) response;

                try {
                    this.controller.pendingItems.clear();
                    this.controller.valueMap.clear();

                    for (int i = 0; i < res.length(); ++i) {
                        JSONObject jsonObject = res.getJSONObject(i);
                        String term = jsonObject.getString("term");
                        String conceptId = jsonObject.getString("conceptId");
                        this.controller.pendingItems.add(term);
                        this.controller.valueMap.put(term, conceptId);
                    }

                    this.controller.pendingItems.size();
                    // Same steps as above, but the suggestions go to the diagnosis form's
                    // complaint input.
                    this.controller.durationAdapter = new ArrayAdapter<>(this.controller.context, android.R.layout.simple_list_item_1, this.controller.pendingItems);
                    this.controller.diagnosisHolder.complaintInput.setAdapter(this.controller.durationAdapter);
                    this.controller.durationAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.getMessage();
                } finally {
                    this.controller.diagnosisHolder.loadingIndicator.setVisibility(View.GONE);
                }
            }
    }
}
