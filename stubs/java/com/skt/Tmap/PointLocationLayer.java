// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

/** The user's position: its icon at the map centre when shown. */
public class PointLocationLayer implements TMapLayer {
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

    public TMapView mapView;

    @Override
    public void initLayer(TMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public boolean drawInScreenPixels() {
        return false;
    }

    @Override
    public boolean onTouchEvent(PointF screenPoint) {
        return false;
    }

    @Override
    public boolean onLongPressEvent(PointF screenPoint) {
        return false;
    }

    @Override
    public void destroyTMapLayer() {
        mapView = null;
    }
}
