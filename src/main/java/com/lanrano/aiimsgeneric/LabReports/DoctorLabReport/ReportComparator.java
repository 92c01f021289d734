/*
 * Compares two ReportItems by the date at the start of their reportDate strings, parsed with the
 * SimpleDateFormat passed as the third constructor argument, so that a sort puts later dates
 * first.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import com.lanrano.aiimsgeneric.LabReports.Model.ReportItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders ReportItems newest date first (the preview-size kind of zxing-android-embedded is left
 * out of the project).
 */
public final class ReportComparator implements Comparator {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReportComparator(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        Object second = this.second;
        switch (i) {
            default:
                ReportItem reportItem = (ReportItem) obj;
                ReportItem reportItem2 = (ReportItem) obj2;
                int i2 = 0;
                try {
                    // Only the text before the first space is parsed, so a "yyyy-MM-dd HH:mm"
                    // value is compared by day alone and two reports on one day compare as 0.
                    String[] split = reportItem.reportDate.split(" ");
                    String[] split2 = reportItem2.reportDate.split(" ");
                    Date d1 = ((SimpleDateFormat) second).parse(split[0]);
                    Date d2 = ((SimpleDateFormat) second).parse(split2[0]);

                    // Reversed operands give descending order: when obj2 is later the result is
                    // positive, so obj sorts after it.
                    i2 = d2.compareTo(d1);
                    return i2;
                } catch (ParseException e) {
                    e.printStackTrace();
                    return i2;
                }
        }
    }
}
