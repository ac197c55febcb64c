/*
 * Reads and sets a view's margins through its MarginLayoutParams. Views whose layout params carry
 * no margins read as 0 and are left unchanged.
 */
package co.kr.miredex.HanhwaResort.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    /**
     * Margin of the view: side 0 left, 1 top, 2 right, 3 bottom. 0 when the view has no margins.
     */
    public static int getMargin(View view, int side) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return 0;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (side) {
            case 0: return params.leftMargin;
            case 1: return params.topMargin;
            case 2: return params.rightMargin;
            // Any side other than 0 to 2 falls through to here, so 3 and, say, 7 both give the
            // bottom margin.
            default: return params.bottomMargin;
        }
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        // Setting the params back makes the view request a new layout with the changed margins.
        view.setLayoutParams(params);
    }
}
