// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

/** What the stand-in layers share: they keep their map and take no touches. Drawing is not part of the stand-in. */
abstract class StandInMapLayer implements TMapLayer {
    public TMapView mapView;

    @Override
    public void initLayer(TMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void draw(Canvas canvas, RectF viewRect, boolean flag) {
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
