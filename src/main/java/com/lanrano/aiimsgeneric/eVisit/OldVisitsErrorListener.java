package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/**
 * Handles the error for the old visits request.
 */
public final class OldVisitsErrorListener implements Response.ErrorListener {
    /**
     * The {@link eVisitDeptUnitList} instance to which this listener is bound.
     */
    public final eVisitDeptUnitList screen;

    /**
     * Constructor
     *
     * @param screen The {@link eVisitDeptUnitList} instance
     */
    public OldVisitsErrorListener(final eVisitDeptUnitList screen) {
        this.screen = screen;
    }

    /**
     * Handles error response.
     *
     * @param error The error.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        screen.departmentList.setVisibility(View.GONE);
        screen.noDepartmentText.setVisibility(View.VISIBLE);
        screen.progressBarCardView.setVisibility(View.GONE);
        screen.departmentTypeGroup.setVisibility(View.VISIBLE);
        // Views are reset first so the list shows the empty state whatever ErrorHandler does.
        ErrorHandler.showError(screen, error);
    }
}
