/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
 * Only the members the project calls; it keeps the values it is given and draws nothing of them.
 */
package com.github.mikephil.charting.model;

public class GradientColor {
    private final int startColor, endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() { return startColor; }
    public int getEndColor() { return endColor; }
}
