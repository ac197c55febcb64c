/*
 * Reads the last position the system already holds, preferring GPS over the network provider,
 * without asking for fresh updates. Call getLocation before getLatitude and getLongitude, which
 * only read the cached field.
 */
package co.kr.miredex.HanhwaResort.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Last known position from the GPS or network provider; 0 when none is known or location is not
 * permitted.
 */
public class GpsTracker {
    public Context context;
    public Location location;

    public GpsTracker(Context context) {
        this.context = context;
    }

    public Location getLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            // Without the location service, the previous location, possibly null, is returned
            // unchanged.
            return location;
        }
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            location = gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return location;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    public void destroy() {
        context = null;
        location = null;
    }
}
