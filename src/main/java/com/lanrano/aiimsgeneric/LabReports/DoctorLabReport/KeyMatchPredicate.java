/*
 * Stream predicate whose matching rule is picked by kind: kinds 0 and 1 test whether a
 * ReportListParamsDetails has a parameterName equal to the key string, and any other kind tests
 * whether a TripleText's second field equals the first field of a TextPair key.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import com.lanrano.aiimsgeneric.LabReports.LabReportFragment;
import com.lanrano.aiimsgeneric.LabReports.ReportListParamsDetails;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.model.TextPair;
import com.example.aiims_rx_creation.model.TripleText;

import java.util.function.Predicate;

public final class KeyMatchPredicate implements Predicate {
    public final int kind;
    public final Object key;

    public KeyMatchPredicate(Object key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        Object key = this.key;
        switch (i) {
            case 0:
                int i2 = com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.DoctorLabReportFragment.INITIAL_COUNT;
                // The comparison is exact and case-sensitive; TestListListener uses kind 0, so a
                // second parameter named "HB" counts as a duplicate of an earlier "HB" but not of
                // "Hb".
                return ((ReportListParamsDetails) obj).parameterName.equals((String) key);
            case 1:
                int i3 = LabReportFragment.INITIAL_COUNT;
                return ((ReportListParamsDetails) obj).parameterName.equals((String) key);
            default:
                int i4 = DashboardActivity.NO_REQUEST_CODE;
                return ((TripleText) obj).second.equals(((TextPair) key).first);
        }
    }
}
