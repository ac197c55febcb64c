// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/** The user's position: its icon at the map centre when shown. */
public class PointLocationLayer extends StandInMapLayer {
    public Bitmap icon;
    public boolean showIcon = false;
    public boolean showSight = false;

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    @Override
    public void draw(Canvas canvas, RectF viewRect, boolean flag) {
        if (showIcon && icon != null) {
            canvas.drawBitmap(icon, viewRect.centerX() - icon.getWidth() / 2f, viewRect.centerY() - icon.getHeight() / 2f, null);
        }
    }
}
