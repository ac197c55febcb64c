// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;

/** Hands a route to the TMap app, or gives where to get the app. */
public class TMapTapi {
    public static final String TMAP_PACKAGE = "com.skt.tmap.ku";

    private final Context context;
    private String authKey;

    public TMapTapi(Context context) {
        this.context = context;
    }

    public void setSKTMapAuthentication(String key) {
        authKey = key;
    }

    public boolean isTmapApplicationInstalled() {
        try {
            context.getPackageManager().getPackageInfo(TMAP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the TMap app's route to the place; false when the app is not there. */
    public boolean invokeRoute(String name, float longitude, float latitude) {
        if (!isTmapApplicationInstalled()) {
            return false;
        }
        Uri uri = Uri.parse("tmap://route?goalname=" + Uri.encode(name) + "&goalx=" + longitude + "&goaly=" + latitude);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public ArrayList<String> getTMapDownUrl() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("market://details?id=" + TMAP_PACKAGE);
        return urls;
    }
}
