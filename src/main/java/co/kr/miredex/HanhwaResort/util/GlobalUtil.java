/*
 * Static helpers used across the app: typed access to one private preferences file, null-tolerant
 * string checks, query-string parsing, and intents for the browser, the store, the clipboard and
 * the share sheet. Every preference read and write goes through getPrefs, so all keys live in the
 * one file named by PREF_NAME.
 */
package co.kr.miredex.HanhwaResort.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import co.kr.miredex.HanhwaResort.BuildConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class GlobalUtil {
    /**
     * Changing this name points every getPref and setPref call at a different, empty file.
     */
    public static final String PREF_NAME = "HanhwaResort";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setPref(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this one already sees the new value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void setPref(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setPref(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static String getPrefString(Context context, String key) {
        // A missing key gives null, unlike getPrefLong's 0; wrap the result in checkNull when an
        // empty string is wanted.
        return getPrefs(context).getString(key, null);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static long getPrefLong(Context context, String key) {
        // A missing key and a stored 0 both read as 0L.
        return getPrefs(context).getLong(key, 0L);
    }

    /** "" for null. */
    public static String checkNull(String value) {
        return value == null ? "" : value;
    }

    public static boolean isExist(String value) {
        // Whitespace-only text counts as absent: "  " gives false, while " a " gives true.
        return value != null && value.trim().length() > 0;
    }

    public static boolean contains(String[] values, String value) {
        if (values == null || value == null) {
            return false;
        }
        for (String v : values) {
            if (value.equals(v)) {
                return true;
            }
        }
        return false;
    }

    /** Splits "a=1&b=2" into an ordered map; values stay as written (no decoding). */
    public static Map<String, String> getQueryString(String query) {
        // Insertion order is kept; a repeated key takes the later value but keeps its first
        // position.
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null) {
            return map;
        }
        // String.split drops trailing empty pieces and the isEmpty check skips inner ones, so ""
        // and "&&" both give an empty map.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first '=' splits: "c=x=y" maps c to "x=y", and a bare "b" maps b to "".
            int idx = pair.indexOf('=');
            if (idx < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, idx), pair.substring(idx + 1));
            }
        }
        return map;
    }

    /** The installed app's version name, or BuildConfig's when the package is not found. */
    public static String getSoftwareVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName in the package info may be null, so the build-time name covers that case
            // as well.
            return name != null ? name : BuildConfig.VERSION_NAME;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public static void openToBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task; without this flag
            // Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can open the URL, the failure is only printed.
            e.printStackTrace();
        }
    }

    /** Opens the store page of the package, in the market app or else in the browser. */
    public static void goGoogleMarketApp(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles market: links; the same package is then shown
            // on the web store page.
            openToBrowser(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip's label is always "url", whatever text is copied.
            clipboard.setPrimaryClip(ClipData.newPlainText("url", text));
        }
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
