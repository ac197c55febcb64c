/*
 * Static device facts are read from Build once, when the class loads; getAppVersion asks
 * PackageManager for this app's versionName on each call.
 */
package com.torbezo.mars.nsdefaultprojectsettings.info;

import android.content.Context;
import android.os.Build;

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;

/**
 * The device and app facts sent with login and key requests.
 */
public class DeviceInfo {

    public static final String osVersion = Build.VERSION.RELEASE;

    public static final String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

    public static String getDeviceName() {
        return deviceName;
    }

    /** The app's versionName, or "" when it cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version != null ? version : "";
        } catch (Exception e) {
            // ErrorController's showError is declared in a Kotlin companion object, so Java
            // reaches it through Companion.
            ErrorController.Companion.showError(e);
            return "";
        }
    }
}
