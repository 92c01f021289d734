/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
 * Only the members the project calls; it keeps the values it is given and draws nothing of them.
 */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }
}
