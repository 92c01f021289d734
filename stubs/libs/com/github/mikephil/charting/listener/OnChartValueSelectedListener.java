/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
 * Only the members the project calls; it keeps the values it is given and draws nothing of them.
 */
package com.github.mikephil.charting.listener;

/** The stand-in chart reports no selection, so the interface has no methods here. */
public interface OnChartValueSelectedListener {
}
