// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

/**
 * Map maths (Web Mercator tiles, distances) and the SDK's settings. The key is never checked
 * against TMap's server here, so the SDK's server APIs stay off (mIsApiEnabled false).
 */
public class MapUtils {
    public static int nTileCacheLimit = 200;
    public static String mApiKey = "";
    public static boolean mIsApiEnabled = false;
    public static boolean mIsMapOp = false;
    public static boolean mIsMapPickat = false;
    public static boolean apiKeyChecked = false;
    public static boolean tileDrawEnabled = true;
    public static String tileType = "";

    public static void setInitMap(Context context) {
    }

    public static boolean checkAppKey() {
        return apiKeyChecked;
    }

    public static void setAppKey() {
        apiKeyChecked = mApiKey != null && !mApiKey.isEmpty();
    }

    public static void setTileType(String type) {
        tileType = type;
    }

    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Great-circle distance in meters. */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6378137.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static double getDistance(TMapPoint from, TMapPoint to) {
        return getDistance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
    }

    /** "850m" or "1.2km". */
    public static String getFormattedDistance(int meters) {
        return meters < 1000 ? meters + "m" : String.format(java.util.Locale.US, "%.1fkm", meters / 1000.0);
    }

    public static double getLongitudeFromTile(double zoom, double x) {
        return x / Math.pow(2, zoom) * 360.0 - 180.0;
    }

    public double getLongitudeFromTile(double zoom, double x, double y) {
        return getLongitudeFromTile(zoom, x);
    }

    public double getLatitudeTile(double zoom, double x, double y) {
        double n = Math.PI - 2.0 * Math.PI * y / Math.pow(2, zoom);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public double getTileNumberX(double zoom, double longitude, double latitude) {
        return (longitude + 180.0) / 360.0 * Math.pow(2, zoom);
    }

    public double getTileNumberY(double zoom, double longitude, double latitude) {
        double lat = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * Math.pow(2, zoom);
    }

    /** Pixels that meters span at this zoom and latitude, for tiles of tileSize pixels. */
    public int getLengthXMeters(double zoom, double latitude, double longitude, double meters, double tileSize, double screenWidth) {
        double metersPerPixel = 40075016.686 * Math.cos(Math.toRadians(latitude)) / (Math.pow(2, zoom) * tileSize);
        return (int) (meters / metersPerPixel);
    }
}
