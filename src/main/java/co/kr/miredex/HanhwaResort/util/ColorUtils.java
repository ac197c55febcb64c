/*
 * Thin wrappers over ContextCompat that resolve a colour or drawable resource against the given
 * context and its theme.
 */
package co.kr.miredex.HanhwaResort.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ColorUtils {
    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }
}
