package com.lanrano.aiimsgeneric.eVisit;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/**
 * Callbacks of eVisitDeptUnitList, chosen by type:
 * 0 the result of the location settings screen, 1 the holiday list request failed,
 * 2 the patient search failed, 3 the eVisit submission failed.
 */
public final class EVisitResultListener implements ActivityResultCallback<ActivityResult>, Response.ErrorListener {
    public final eVisitDeptUnitList activity;
    public final int type;

    public EVisitResultListener(eVisitDeptUnitList activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Back from the location settings: the next department click checks the location again.
        Log.d("eVisit", "location settings closed with result " + result.getResultCode());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.type) {
            case 1:
                // Without the holiday list every day counts as a working day.
                Log.e("eVisit", "holiday list failed", error);
                return;
            case 2:
            case 3:
            default:
                this.activity.progressBarCardView.setVisibility(View.GONE);
                this.activity.departmentTypeGroup.setVisibility(View.VISIBLE);
                ErrorHandler.handleVolleyError(this.activity, error);
        }
    }
}
