// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

/** One drawing layer of the map (markers, circles, lines, ...). */
public interface TMapLayer {
    void initLayer(TMapView mapView);

    void draw(Canvas canvas, RectF viewRect, boolean flag);

    boolean drawInScreenPixels();

    boolean onTouchEvent(PointF screenPoint);

    boolean onLongPressEvent(PointF screenPoint);

    void destroyTMapLayer();
}
