/*
 * On a failed department request, hides the list and the progress card, shows the empty-list text,
 * brings back the department type selector and passes the error to ErrorHandler.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class DeptUnitErrorListener implements Response.ErrorListener {
    public final eVisitDeptUnitList activity;

    public DeptUnitErrorListener(eVisitDeptUnitList activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.activity.departmentList.setVisibility(View.GONE);
        this.activity.noDepartmentText.setVisibility(View.VISIBLE);
        this.activity.progressBarCardView.setVisibility(View.GONE);
        this.activity.departmentTypeGroup.setVisibility(View.VISIBLE);
        ErrorHandler.handleVolleyError(this.activity, volleyError);
    }
}
