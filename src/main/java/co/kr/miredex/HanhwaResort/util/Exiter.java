/*
 * Leaves the app: sends its task behind other apps, then finishes every activity sharing this
 * affinity.
 */
package co.kr.miredex.HanhwaResort.util;

import android.app.Activity;

public class Exiter {
    /** Closes every activity of the app's task. */
    public static void exit(Activity activity) {
        activity.moveTaskToBack(true);
        activity.finishAffinity();
    }
}
