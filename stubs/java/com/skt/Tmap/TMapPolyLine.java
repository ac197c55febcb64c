// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import java.util.ArrayList;

/** A line through points (a route, a traffic segment), with its pass points and look. */
public class TMapPolyLine {
    private final ArrayList<TMapPoint> linePoints = new ArrayList<>();
    private final ArrayList<TMapPoint> passPoints = new ArrayList<>();
    private String id;
    private int lineColor;
    private int outLineAlpha = 255;

    public ArrayList<TMapPoint> getLinePoint() {
        return linePoints;
    }

    public ArrayList<TMapPoint> getPassPoint() {
        return passPoints;
    }

    public void addLinePoint(TMapPoint point) {
        linePoints.add(point);
    }

    public void addPassPoint(TMapPoint point) {
        passPoints.add(point);
    }

    public void setID(String id) {
        this.id = id;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setOutLineAlpha(int alpha) {
        outLineAlpha = alpha;
    }
}
