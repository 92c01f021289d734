/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
 * Only the members the project calls; it keeps the values it is given and draws nothing of them.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

/** Holds its entries, its label and the drawing flags it is given. */
public class BarDataSet {
    private List<BarEntry> values;
    private final String label;
    private List<GradientColor> gradientColors = new ArrayList<>();
    private boolean drawValues = true, drawIcons = true, highlightEnabled = true;
    private float valueTextSize = 17f, barBorderWidth;
    private float yMin, yMax;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        calcMinMax();
    }

    public List<BarEntry> getValues() { return values; }
    public String getLabel() { return label; }
    public int getEntryCount() { return values.size(); }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    public void setValues(List<BarEntry> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() { calcMinMax(); }

    /**
     * Only the y range is found, from each entry's plain y, with no x range; a null list given to
     * setValues throws here, where the library skips the scan.
     */
    private void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry e : values) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public void setGradientColors(List<GradientColor> colors) { gradientColors = colors; }
    public List<GradientColor> getGradientColors() { return gradientColors; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public boolean isDrawIconsEnabled() { return drawIcons; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setBarBorderWidth(float width) { barBorderWidth = width; }
    public float getBarBorderWidth() { return barBorderWidth; }
}
