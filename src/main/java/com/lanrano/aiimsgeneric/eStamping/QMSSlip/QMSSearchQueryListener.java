/*
 * Filters the QMS episode list as the search text changes by giving each new query to the
 * adapter's episode filter; submitting a query triggers nothing extra.
 */
package com.lanrano.aiimsgeneric.eStamping.QMSSlip;

import android.widget.SearchView;

public final class QMSSearchQueryListener implements SearchView.OnQueryTextListener {
    public final QMSSlipActivity activity;

    public QMSSearchQueryListener(QMSSlipActivity qmsSlipActivity) {
        this.activity = qmsSlipActivity;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        QMSSlipAdapter adapter = activity.adapter;
        // The adapter is null until the list has been built, so typing before then is ignored.
        if (adapter != null) {
            adapter.episodeFilter.filter(query);
            // Returning false lets SearchView carry on with its default handling.
            return false;
        }
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
