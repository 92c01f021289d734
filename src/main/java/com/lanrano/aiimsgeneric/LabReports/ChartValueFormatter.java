/*
 * Subclasses the chart library's ValueFormatter and overrides nothing, so the base formatting
 * applies.
 */
package com.lanrano.aiimsgeneric.LabReports;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class ChartValueFormatter extends ValueFormatter {
}
