/*
 * Draws views and drawables into ARGB_8888 bitmaps, four bytes per pixel, and scales large ones
 * down. getBitmapFromActivity supplies the screen picture that startWebView keeps; the other
 * methods crop that picture, render resources or limit size.
 */
package co.kr.miredex.HanhwaResort.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class BitmapUtils {
    /**
     * Longest side, in pixels, that resizeSafe allows.
     */
    public static final int MAX_SIZE = 2048;

    /** The activity's window as drawn now (at least 1x1 before layout). */
    public static Bitmap getBitmapFromActivity(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, which a decor view has before
        // layout, so Math.max keeps the size at 1x1 or more. A 1080x2340 window takes about 10 MB.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** As getBitmapFromActivity, without the status bar's height at the top. */
    public static Bitmap getBitmapFromActivityExcludingTopPadding(Activity activity) {
        Bitmap full = getBitmapFromActivity(activity);
        int top = 0;
        // Looks up the platform's status_bar_height dimension by name; 0 means it was not found.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            top = activity.getResources().getDimensionPixelSize(resId);
        }
        // Cropping needs a positive remaining height, so an unknown or oversized top returns the
        // full picture. A 2340-pixel picture with a 63-pixel top gives 2277.
        if (top <= 0 || top >= full.getHeight()) {
            return full;
        }
        return Bitmap.createBitmap(full, 0, top, full.getWidth(), full.getHeight() - top);
    }

    /** Draws any drawable resource (bitmap or shape) into a bitmap. */
    public static Bitmap getBitmap(Context context, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // Shape and colour drawables report -1 as their intrinsic size, so they are drawn at 1x1.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds is required because a drawable without bounds draws nothing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Scales the bitmap down so neither side exceeds MAX_SIZE; null stays null. */
    public static Bitmap resizeSafe(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A bitmap within the limit comes back as the same object, not a copy.
        if (max <= MAX_SIZE) {
            return bitmap;
        }
        // For 4000x3000 the scale is 2048/4000 = 0.512, giving 2048x1536 with filtering.
        float scale = (float) MAX_SIZE / max;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
