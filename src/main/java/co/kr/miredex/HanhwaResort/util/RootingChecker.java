/*
 * Reports a rooted device when any of the fixed su or Superuser paths exists. The scan stops at
 * the first hit, and a device with none of them reads as not rooted.
 */
package co.kr.miredex.HanhwaResort.util;

import java.io.File;

public class RootingChecker {
    public static final String[] ROOT_FILES = {
            "/system/bin/su", "/system/xbin/su", "/system/app/Superuser.apk",
            "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su"};

    /** True when a su binary or Superuser app is found on the device. */
    public boolean isDeviceRooted() {
        for (String path : ROOT_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
