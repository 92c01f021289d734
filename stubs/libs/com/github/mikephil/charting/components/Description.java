/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
 * Only the members the project calls; it keeps the values it is given and draws nothing of them.
 */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
}
