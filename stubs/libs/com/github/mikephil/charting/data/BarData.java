/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
 * Only the members the project calls; it keeps the values it is given and draws nothing of them.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Holds its data sets and the bar width. */
public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) { this.dataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public BarData(List<BarDataSet> dataSets) { this.dataSets = dataSets; }

    public List<BarDataSet> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public BarDataSet getDataSetByIndex(int index) { return dataSets.get(index); }
    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }

    public void notifyDataChanged() {
        for (BarDataSet set : dataSets) set.notifyDataSetChanged();
    }
}
