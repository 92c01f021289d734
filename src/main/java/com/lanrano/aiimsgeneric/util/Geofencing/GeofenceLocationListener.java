/*
 * Tests each location fix against the fence polygon in GeofenceZones.boundary by counting, on the
 * sphere, the polygon edges that lie at or south of the point. The walk starts with the edge from
 * the last point back to the first. An odd count, or a fix exactly on a vertex, means inside. The
 * result goes to the GeofenceCallback cast from the shared state object. When the flag a is set,
 * updates are then removed once, and a disabled provider is reported through the same callback.
 */
package com.lanrano.aiimsgeneric.util.Geofencing;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.emoji2.text.v;

import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;

public final class GeofenceLocationListener implements LocationListener {

    public final v state;

    public GeofenceLocationListener( v state) {
        this.state = state;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            List<LatLng> points = GeofenceZones.boundary.getPoints();
            int size = points.size();

            // Ray-casting test: inside when the location is a vertex or crosses the edges an odd number of times.
            boolean inside = false;
            // With no points, inside stays false and the fix is reported as outside.
            if (size != 0) {
                double pointLat = Math.toRadians(point.latitude);
                double pointLon = Math.toRadians(point.longitude);
                LatLng latLng = points.get(size - 1);
                double lat1 = Math.toRadians(latLng.latitude);
                double lon1 = Math.toRadians(latLng.longitude);
                Iterator<LatLng> iterator = points.iterator();
                int crossings = 0;

                while (true) {
                    if (!iterator.hasNext()) {
                        inside = (crossings & 1) != 0;
                        break;
                    }
                    boolean isCrossing = true;
                    LatLng latLng2 = iterator.next();
                    double dLat = pointLon - lon1;
                    double diff;
                    // Wraps the value into [-π, π); the added 2π is needed because Java's % keeps
                    // the dividend's sign. Example: 3π/2 becomes ((5π/2 % 2π) + 2π) % 2π − π =
                    // −π/2.
                    if (!(dLat >= -3.141592653589793) || !(dLat < 3.141592653589793)) {
                        diff = ((dLat - -3.141592653589793) % 6.283185307179586) + 6.283185307179586;
                        diff = (diff % 6.283185307179586) + -3.141592653589793;
                    } else {
                        diff = dLat;
                    }
                    if (pointLat == lat1 && diff == 0.0) {
                        // the location lies on a vertex
                        inside = true;
                        break;
                    }
                    double lat2 = Math.toRadians(latLng2.latitude);
                    double lon2 = Math.toRadians(latLng2.longitude);
                    double dLon = lon2 - lon1;
                    if (!(dLon >= -3.141592653589793) || !(dLon < 3.141592653589793)) {
                        dLon = ((dLon - -3.141592653589793) % 6.283185307179586) + 6.283185307179586;
                        dLon = (dLon % 6.283185307179586) + -3.141592653589793;
                    }

                    // Each edge covers longitudes from its western end inclusive to its eastern
                    // end exclusive, so a shared vertex is counted once. With dLon = 0.4, diff 0
                    // passes and 0.4 fails; with dLon = −0.4, diff −0.4 passes and 0 fails. A
                    // zero-length edge, such as the repeated closing point, never counts, and
                    // neither does an edge touching a pole.
                    if (((diff >= 0.0 && diff >= dLon) || (diff < 0.0 && diff < dLon)) || pointLat <= -1.5707963267948966 || lat1 <= -1.5707963267948966 || lat2 <= -1.5707963267948966 || lat1 >= 1.5707963267948966 || lat2 >= 1.5707963267948966 || dLon <= -3.141592653589793) {
                        isCrossing = false;
                    } else {
                        double dLat2 = dLon - diff;
                        double lat = (lat2 * diff) + (lat1 * dLat2);
                        // Straight-line latitude of the edge at the point's longitude. Example:
                        // lat1 = 0, lat2 = 0.2, dLon = 0.4, diff = 0.1 gives (0.02 + 0)/0.4 =
                        // 0.05.
                        double intersectionLat = lat / dLon;
                        // Great-circle edges bow poleward of that straight line. So with both ends
                        // north, a point below it is south of the edge, and with both ends south,
                        // a point at or above it is north of the edge; both cases skip the
                        // trigonometry.
                        if (lat1 >= 0.0 && lat2 >= 0.0 && pointLat < intersectionLat) {
                            isCrossing = false;
                        } else if (lat1 <= 0.0 && lat2 <= 0.0 && pointLat >= intersectionLat) {
                            // counts as a crossing
                        } else if (pointLat >= 1.5707963267948966) {
                            // counts as a crossing
                        } else {
                            // Exact test: (tan lat1·sin(dLon−diff) + tan lat2·sin diff)/sin dLon
                            // is the tangent of the edge's latitude at the point's longitude, and
                            // the edge counts when the point is at or north of it.
                            double tanLat = Math.tan(pointLat);
                            double tanPointLat = Math.tan(lat1);
                            double sinDDiff = Math.sin(dLat2);
                            double term = tanPointLat * sinDDiff;

                            double tanLatLat2 = Math.tan(lat2);
                            double sinDLon = Math.sin(diff);

                            isCrossing = (tanLat >= ((term + (tanLatLat2 * sinDLon)) / Math.sin(dLon)));
                        }
                    }
                    if (isCrossing) {
                        ++crossings;
                    }

                    lat1 = lat2;
                    lon1 = lon2;
                }
            }

            ((GeofenceCallback) this.state.b_2).setInsideFence(inside);

            // Runs after the result is delivered: the manager in d_3 drops updates for the
            // listener in c, and clearing the flag keeps this from repeating on later fixes.
            if (this.state.a) {
                ((LocationManager) this.state.d_3).removeUpdates((LocationListener) this.state.c);
                this.state.a = false;
            }
        }
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderDisabled(String provider) {
        (((GeofenceCallback) this.state.b_2)).showLocationDisabled();
    }
}
