/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
 * Only the members the project calls; it keeps the values it is given and draws nothing of them.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
}
