package com.lanrano.aiimsgeneric.eVisit;

/**
 * Implemented by eVisitRequestList; listeners receiving this type cast it back to that activity.
 */
public interface LocationPermissionHost {
    // Marker interface for screens that need location permission
}
