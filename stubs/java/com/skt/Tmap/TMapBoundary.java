// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

/** The area the map may show (Korea), the same at every zoom. */
public class TMapBoundary {
    public static double getMinLat(float zoom) {
        return 32.5;
    }

    public static double getMaxLat(float zoom) {
        return 39.0;
    }

    public static double getMinLon(float zoom) {
        return 124.0;
    }

    public static double getMaxLon(float zoom) {
        return 132.0;
    }
}
