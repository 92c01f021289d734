package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class DeptVisitsErrorListener implements Response.ErrorListener {
    /**
     * The {@link eVisitDeptUnitList} instance to which this listener is bound.
     */
    public final eVisitDeptUnitList screen;

    /**
     * Constructor
     *
     * @param screen The {@link eVisitDeptUnitList} instance
     */
    public DeptVisitsErrorListener(final eVisitDeptUnitList screen) {
        this.screen = screen;
    }

    /**
     * Handles error response.
     *
     * @param error The error.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        // Switch to the empty state before showing the error so no stale list stays visible.
        screen.departmentList.setVisibility(View.GONE);
        screen.noDepartmentText.setVisibility(View.VISIBLE);
        screen.progressBarCardView.setVisibility(View.GONE);
        screen.departmentTypeGroup.setVisibility(View.VISIBLE);
        ErrorHandler.showError(screen, error);
    }
}
