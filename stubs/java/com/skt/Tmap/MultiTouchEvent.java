// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/** Two-finger pinch: reports start, scale (current over start distance) and end. */
public class MultiTouchEvent {
    public interface MultiTouchListener {
        void onStartZoom(float distance, PointF center);

        void onZoom(float distance, float scale);

        void onEndZoom(float scale, float distance);
    }

    private final MultiTouchListener listener;
    private boolean inZoom = false;
    private float startDistance;
    private float lastScale = 1f;
    private float lastDistance;

    public MultiTouchEvent(Context context, MultiTouchListener listener) {
        this.listener = listener;
    }

    public boolean isInZoom() {
        return inZoom;
    }

    /** True when the event belonged to a pinch. */
    public boolean onGestureEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    lastDistance = startDistance;
                    lastScale = 1f;
                    inZoom = startDistance > 0;
                    if (inZoom) {
                        listener.onStartZoom(startDistance, new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2));
                    }
                }
                return inZoom;
            case MotionEvent.ACTION_MOVE:
                if (inZoom && event.getPointerCount() >= 2) {
                    lastDistance = distance(event);
                    lastScale = lastDistance / startDistance;
                    listener.onZoom(lastDistance, lastScale);
                }
                return inZoom;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inZoom) {
                    inZoom = false;
                    listener.onEndZoom(lastScale, lastDistance);
                    return true;
                }
                return false;
            default:
                return inZoom;
        }
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
