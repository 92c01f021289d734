package androidx.emoji2.text;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import com.lanrano.aiimsgeneric.util.Geofencing.GeofenceCallback;
import com.lanrano.aiimsgeneric.util.Geofencing.GeofenceLocationListener;
import com.lanrano.aiimsgeneric.util.Geofencing.LocationSettingsClickListener;

/**
 * The app's campus location check, which the optimizer placed under this library-looking name
 * (emoji2 has no such public class). b() asks for GPS fixes; GeofenceLocationListener tells the
 * screen whether the first fix lies inside the hospital's boundary and then stops the updates.
 */
public final class v {

    /** True while location updates are requested. */
    public boolean a;
    /** The screen told the result (a GeofenceCallback). */
    public final Object b_2;
    /** The LocationListener that receives the fixes. */
    public final Object c;
    /** The LocationManager. */
    public final Object d_3;
    /** The screen, as the Context that opens the location settings. */
    public final Object e_2;

    public v(Context context, GeofenceCallback screen) {
        this.b_2 = screen;
        this.e_2 = screen;
        this.d_3 = context.getSystemService(Context.LOCATION_SERVICE);
        this.c = new GeofenceLocationListener(this);
    }

    /**
     * Starts the location updates, or offers the location settings when GPS is off.
     */
    public void b() {
        LocationManager manager = (LocationManager) d_3;
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder((Context) e_2)
                    .setMessage("Please turn on location to continue.")
                    .setPositiveButton("Settings", new LocationSettingsClickListener(this, 0))
                    .setNegativeButton("Cancel", new LocationSettingsClickListener(this, 1))
                    .show();
            return;
        }
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, (LocationListener) c);
            a = true;
        } catch (SecurityException e) {
            ((GeofenceCallback) b_2).showLocationDisabled();
        }
    }
}
