/*
 * For the package named by port, hashes each signing certificate with the "SHA" MessageDigest and
 * Base64-encodes the digest. A missing package or algorithm is ignored silently.
 */
package com.torbezo.mars.nsdefaultprojectsettings.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyHash {
    private static final String TAG = "KeyHash";

    public static void printKeyHash(Context context, String port) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(port, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT output ends with a newline, so each key string carries a trailing
                // line break.
                String key = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {}
    }

}
