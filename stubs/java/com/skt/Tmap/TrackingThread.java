// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

/** Keeps the map on the user's position while tracking; here only the tracking state. */
public class TrackingThread {
    public final TMapView mapView;
    private volatile boolean tracking = false;

    public TrackingThread(TMapView mapView) {
        this.mapView = mapView;
    }

    public void startTracking() {
        tracking = true;
    }

    public void stopTracking() {
        tracking = false;
    }

    public boolean isTracking() {
        return tracking;
    }
}
