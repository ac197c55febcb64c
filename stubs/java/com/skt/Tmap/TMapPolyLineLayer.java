// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.LinkedHashMap;
import java.util.Map;

/** The lines added to the map, by id. Drawing is not part of the stand-in. */
public class TMapPolyLineLayer implements TMapLayer {
    public final Map<String, TMapPolyLine> mPolyLines = new LinkedHashMap<>();

    @Override
    public void draw(Canvas canvas, RectF viewRect, boolean flag) {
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
