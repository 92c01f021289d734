/*
 * Receives fence results from the location listener, and notices that the provider was disabled.
 */
package com.lanrano.aiimsgeneric.util.Geofencing;

public interface GeofenceCallback {
     void setInsideFence(boolean status);

     void showLocationDisabled();
}
