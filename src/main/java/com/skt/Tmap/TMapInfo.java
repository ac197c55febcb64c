/*
 * Pairs a map point with a zoom level; the no-argument constructor leaves the point at (0, 0) and
 * the zoom at 0.
 */
package com.skt.Tmap;

public class TMapInfo
{

  public TMapPoint tMapPoint = new TMapPoint(0, 0);

  public int zoomLevel = 0;

  public TMapPoint getTMapPoint()
  {
    return tMapPoint;
  }

  public int getTMapZoomLevel()
  {
    return zoomLevel;
  }

  public TMapInfo(TMapPoint tMapPoint, int zoomLevel)
  {
    super();
    this.tMapPoint = tMapPoint;
    this.zoomLevel = zoomLevel;
  }

  public TMapInfo()
  {
    super();
  }

}
