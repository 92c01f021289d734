/*
 * Handles the result of the visit history request for the patient demographic screen. Both the
 * success and the error path first hide the progress card and clear FLAG_NOT_TOUCHABLE, so the
 * screen takes touches again. On success it parses the "old_Visits" array into OldVisit objects in
 * the activity's items list. It then resizes the RecyclerView to the number of rows and tells the
 * adapter that the data changed. Network errors and parse failures end in a toast.
 */
package com.example.aiims_rx_creation.Nurse;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.Nurse.Model.OldVisit;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VisitHistoryResponseListener implements Response.Listener,Response.ErrorListener {

    public final patientDemographic activity;

    public VisitHistoryResponseListener(patientDemographic activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        int code = patientDemographic.DEFAULT_CODE;
        activity.progressCard.setVisibility(View.GONE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Toast.makeText(activity, "Request failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        int code = patientDemographic.DEFAULT_CODE;
        patientDemographic pdActivity = activity;
        pdActivity.progressCard.setVisibility(View.GONE);
        pdActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        try {
            JSONObject jsonObject = new JSONObject(response);
            // getJSONArray throws when "old_Visits" is missing or is not an array, which lands in
            // the outer catch before the list is touched.
            JSONArray jsonArrayResponse = jsonObject.getJSONArray("old_Visits");
            jsonArrayResponse.length();
            ArrayList items = pdActivity.items;
            try {
                // The list is cleared first, so a repeated response replaces the earlier rows
                // instead of appending to them.
                items.clear();
                int index = 0;
                while (index < jsonArrayResponse.length()) {
                    // getJSONObject throws if an element is not an object, and the inner catch
                    // then returns with the rows parsed so far left in items and the adapter not
                    // notified.
                    JSONObject json = jsonArrayResponse.getJSONObject(index);
                    OldVisit item = new OldVisit();
                    json.optString("CR_NO");
                    // optString yields an empty string for a missing key, so an absent field never
                    // aborts parsing of the row.
                    item.deptCode = json.optString("DEPT_CODE");
                    item.deptName = json.optString("DEPT_NAME");
                    item.unitCode = json.optString("UNIT_CODE");
                    item.unitName = json.optString("UNIT_NAME");
                    item.visitNo = json.optString("VISIT_NO");
                    item.lastVisitDate = json.optString("TO_CHAR");
                    item.visitReason = json.optString("VISIT_REASON");
                    item.isVisitAllowed = json.optString("IS_VISIT_ALLOWED");
                    item.reasonNotAllowed = json.optString("REASON_NOT_ALLOWED");
                    item.isChargesApplicable = json.optString("IS_CHARGES_APPLICABLE");
                    item.isRenewalRequired = json.optString("IS_RENEWAL_REQUIRED");
                    item.tariffId = json.optString("TARIFF_ID");
                    item.isRenewalRequired = json.optString("IS_RENEWAL_REQUIRED");
                    item.charges = json.optString("CHARGES");
                    item.episodeCode = json.optString("EPISODE_CODE");
                    items.add(item);
                    index++;
                }
                items.size();
                // A throwaway holder of view type 0 is created and measured against the list's
                // layout manager, only to learn the height of one row.
                RecyclerView.ViewHolder holder = pdActivity.recyclerView.getAdapter().createViewHolder(pdActivity.recyclerView, 0);
                pdActivity.recyclerView.getLayoutManager().measureChildWithMargins(holder.itemView, 0, 0);

                // Size the list to fit all rows plus one, based on a measured row
                ViewGroup.LayoutParams params = pdActivity.recyclerView.getLayoutParams();
                int itemHeight = holder.itemView.getMeasuredHeight();
                // Height covers every row plus one spare row; for example, 3 visits with a 120 px
                // row give (3 + 1) * 120 = 480 px.
                params.height = (items.size() + 1) * itemHeight;

                // The measured holder goes back to the recycled pool, so the adapter can reuse it
                // instead of inflating another row.
                pdActivity.recyclerView.getRecycledViewPool().putRecycledView(holder);

                pdActivity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                Toast.makeText(pdActivity, "Failed to parse response", Toast.LENGTH_SHORT).show();
                return;
            }

        } catch (JSONException e) {
            Toast.makeText(pdActivity, "Failed to parse response", Toast.LENGTH_SHORT).show();
        }
    }

}
