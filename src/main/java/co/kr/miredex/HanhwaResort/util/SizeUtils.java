/*
 * Converts dp to pixels with the display density and truncates: 10dp at density 2.75 is 27.5,
 * returned as 27. getScreenHeight reads the default display's height in pixels.
 */
package co.kr.miredex.HanhwaResort.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class SizeUtils {
    public static int getDPToPixel(float dp, Resources r) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
