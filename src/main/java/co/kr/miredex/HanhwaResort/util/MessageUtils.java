/*
 * Shows a short toast; a null context is ignored, so callers need no check of their own.
 */
package co.kr.miredex.HanhwaResort.util;

import android.content.Context;
import android.widget.Toast;

public class MessageUtils {
    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
