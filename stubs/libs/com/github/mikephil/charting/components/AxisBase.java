/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
 * Only the members the project calls; it keeps the values it is given and draws nothing of them.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase {
    protected ValueFormatter valueFormatter;
    protected int labelCount = 6;
    protected boolean forceLabels, drawGridLines = true, enabled = true, granularityEnabled;
    protected boolean customAxisMin, customAxisMax;
    protected float granularity = 1f, axisMinimum, axisMaximum;
    protected final List<LimitLine> limitLines = new ArrayList<>();

    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }

    /** Clamped to 2..25, as the library does. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }
    public int getLabelCount() { return labelCount; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setGranularity(float granularity) { this.granularity = granularity; granularityEnabled = true; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setAxisMinimum(float min) { customAxisMin = true; axisMinimum = min; }
    public void setAxisMaximum(float max) { customAxisMax = true; axisMaximum = max; }
    /**
     * These stay 0 until setAxisMinimum or setAxisMaximum is called, since nothing here computes a
     * range from the data as the library does.
     */
    public float getAxisMinimum() { return axisMinimum; }
    public float getAxisMaximum() { return axisMaximum; }
    public void addLimitLine(LimitLine l) { limitLines.add(l); }
    public List<LimitLine> getLimitLines() { return limitLines; }
}
