/*
 * Builds, once at class initialization, a single fence polygon. Its vertices are chosen by a
 * case-insensitive match of AppConstants.siteCode against a fixed list of codes, with a default
 * polygon for any other value. The same PolygonOptions carries the points that
 * GeofenceLocationListener walks for its inside test and the fill and stroke settings for map
 * display. siteCode is read only here, so it must be non-null and settled before boundary is first
 * touched; later changes have no effect.
 */
package com.lanrano.aiimsgeneric.util.Geofencing;

import android.graphics.Color;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class GeofenceZones {

    /**
     * Only the reference is final: a caller that adds points to this object changes the fence seen
     * by every later fix.
     */
    public static final PolygonOptions boundary;

    // Builds the fence polygon for the configured site code; unknown codes get the default polygon.
    static {
        Map<String, LatLng> geofence_locs = new HashMap<>();

        geofence_locs.put("CDAC", new LatLng(28.615995, 77.363115));

        // Points are appended in order and consecutive points form the edges, so reordering lines
        // changes the fence shape.
        boundary = new PolygonOptions();

        // The branches are tested top to bottom and only the first match runs, so a code listed
        // twice would only ever reach its first branch.
        if(AppConstants.siteCode.equalsIgnoreCase("98926")) {
            // Four distinct corners, with the first point repeated at the end. The listener sees
            // that repeat as a zero-length edge that never counts, so it does not change inside
            // results. The ring spans 26.237442 to 26.242886 in latitude, about 0.0054°, and about
            // 0.0067° in longitude.
            boundary.add(new LatLng(26.240443, 73.010297));
            boundary.add(new LatLng(26.237442, 73.009782));
            boundary.add(new LatLng(26.239844, 73.003605));
            boundary.add(new LatLng(26.242886, 73.005163));
            boundary.add(new LatLng(26.240443, 73.010297));
            // Every branch sets the same style values. A new site branch should copy all four
            // calls, not just the vertices.
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else if(AppConstants.siteCode.equalsIgnoreCase("18924")) {
            // Five distinct corners plus the closing repeat, spanning about 0.0089° of latitude by
            // 0.0070° of longitude.
            boundary.add(new LatLng(26.253776, 91.695302));
            boundary.add(new LatLng(26.248801, 91.699325));
            boundary.add(new LatLng(26.250360, 91.701256));
            boundary.add(new LatLng(26.253439, 91.702329));
            boundary.add(new LatLng(26.257711, 91.697608));
            boundary.add(new LatLng(26.253776, 91.695302));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else if(AppConstants.siteCode.equalsIgnoreCase("91925")) {
            // Five distinct corners plus the closing repeat; latitude runs 32.561488 to 32.568296,
            // about 0.0068°, and longitude about 0.0083°.
            boundary.add(new LatLng(32.563540, 75.031544));
            boundary.add(new LatLng(32.568296, 75.034967));
            boundary.add(new LatLng(32.566090, 75.039795));
            boundary.add(new LatLng(32.561488, 75.037295));
            boundary.add(new LatLng(32.562980, 75.033122));
            boundary.add(new LatLng(32.563540, 75.031544));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else if(AppConstants.siteCode.equalsIgnoreCase("93915")) {
            // Five distinct corners plus the closing repeat, spanning about 0.0051° of latitude by
            // 0.0060° of longitude.
            boundary.add(new LatLng(30.162473, 74.929667));
            boundary.add(new LatLng(30.160349, 74.926706));
            boundary.add(new LatLng(30.157334, 74.929667));
            boundary.add(new LatLng(30.159555, 74.932666));
            boundary.add(new LatLng(30.161021, 74.931159));
            boundary.add(new LatLng(30.162473, 74.929667));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else if(AppConstants.siteCode.equalsIgnoreCase("22914")) {
            // Five distinct corners plus the closing repeat; latitude runs 21.254300 to 21.259249,
            // about 0.0049°, and longitude about 0.0055°.
            boundary.add(new LatLng(21.259249, 81.577426));
            boundary.add(new LatLng(21.254440, 81.576031));
            boundary.add(new LatLng(21.254300, 81.580977));
            boundary.add(new LatLng(21.258409, 81.581492));
            boundary.add(new LatLng(21.258929, 81.579357));
            boundary.add(new LatLng(21.259249, 81.577426));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else if(AppConstants.siteCode.equalsIgnoreCase("27916")) {
            // Six distinct corners plus the closing repeat, spanning about 0.0048° of latitude by
            // 0.0042° of longitude.
            boundary.add(new LatLng(21.039240, 79.026704));
            boundary.add(new LatLng(21.038238, 79.026199));
            boundary.add(new LatLng(21.035325, 79.024855));
            boundary.add(new LatLng(21.034487, 79.027046));
            boundary.add(new LatLng(21.037041, 79.029073));
            boundary.add(new LatLng(21.038623, 79.029041));
            boundary.add(new LatLng(21.039240, 79.026704));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else if(AppConstants.siteCode.equalsIgnoreCase("23921")) {
            // Six distinct corners plus the closing repeat; latitude runs 23.204714 to 23.211153,
            // about 0.0064°, and longitude about 0.0047°.
            boundary.add(new LatLng(23.211153, 77.458536));
            boundary.add(new LatLng(23.210197, 77.456294));
            boundary.add(new LatLng(23.207584, 77.457528));
            boundary.add(new LatLng(23.204714, 77.458708));
            boundary.add(new LatLng(23.205651, 77.460972));
            boundary.add(new LatLng(23.208087, 77.459824));
            boundary.add(new LatLng(23.211153, 77.458536));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else if(AppConstants.siteCode.equalsIgnoreCase("21917")) {
            // Six distinct corners plus the closing repeat, spanning about 0.0050° of latitude by
            // 0.0083° of longitude.
            boundary.add(new LatLng(20.233418, 85.770660));
            boundary.add(new LatLng(20.231173, 85.769866));
            boundary.add(new LatLng(20.231223, 85.772098));
            boundary.add(new LatLng(20.229673, 85.774426));
            boundary.add(new LatLng(20.228394, 85.777752));
            boundary.add(new LatLng(20.232622, 85.778159));
            boundary.add(new LatLng(20.233418, 85.770660));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else if(AppConstants.siteCode.equalsIgnoreCase("99912")) {
            // Six distinct corners plus the closing repeat; this is the smallest site ring, about
            // 0.0031° of latitude by 0.0038° of longitude.
            boundary.add(new LatLng(26.180149, 81.244400));
            boundary.add(new LatLng(26.180457, 81.242512));
            boundary.add(new LatLng(26.178021, 81.241213));
            boundary.add(new LatLng(26.177385, 81.244185));
            boundary.add(new LatLng(26.178531, 81.244979));
            boundary.add(new LatLng(26.179648, 81.244904));
            boundary.add(new LatLng(26.180149, 81.244400));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else if(AppConstants.siteCode.equalsIgnoreCase("10811")) {
            // Six distinct corners plus the closing repeat, spanning about 0.0054° of latitude by
            // 0.0057° of longitude.
            boundary.add(new LatLng(25.608432, 85.088457));
            boundary.add(new LatLng(25.608001, 85.090576));
            boundary.add(new LatLng(25.612674, 85.091643));
            boundary.add(new LatLng(25.613390, 85.086263));
            boundary.add(new LatLng(25.610279, 85.085919));
            boundary.add(new LatLng(25.609796, 85.088799));
            boundary.add(new LatLng(25.608432, 85.088457));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else if(AppConstants.siteCode.equalsIgnoreCase("99918")) {
            // Six distinct corners plus the closing repeat; longitude runs 83.416467 to 83.426938,
            // about 0.0105°, the widest of the site rings, with latitude about 0.0067°.
            boundary.add(new LatLng(26.74776, 83.41711));
            boundary.add(new LatLng(26.745355, 83.416467));
            boundary.add(new LatLng(26.741101, 83.423473));
            boundary.add(new LatLng(26.747185, 83.426938));
            boundary.add(new LatLng(26.747434, 83.423076));
            boundary.add(new LatLng(26.747616, 83.418269));
            boundary.add(new LatLng(26.74776, 83.41711));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }else {
            // Any code not matched above lands here. This ring has four distinct corners plus the
            // closing repeat and spans only about 0.0009° of latitude by 0.0012° of longitude, far
            // smaller than the site rings.
            boundary.add(new LatLng(28.616228, 77.363052));
            boundary.add(new LatLng(28.615964, 77.362760));
            boundary.add(new LatLng(28.615303, 77.363500));
            boundary.add(new LatLng(28.615698, 77.363944));
            boundary.add(new LatLng(28.616228, 77.363052));
            boundary.fillColor(65334);
            boundary.strokePattern(Arrays.asList(new PatternItem[]{new Dash((float) 45.0), new Gap((float) 10.0)}));
            boundary.strokeColor(Color.BLUE);
            boundary.strokeWidth(5.0f);
        }
    }
}
