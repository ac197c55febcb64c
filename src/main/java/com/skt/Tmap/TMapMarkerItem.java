/*
 * Plain data holder for one map marker: its position, icon, visibility, and callout text, images
 * and hit rectangles, each reachable through a getter and setter pair. Setters store values as
 * given without checks. Coordinates pass in and out only through TMapPoint objects, whose values
 * are copied field by field.
 */
package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class TMapMarkerItem
{
  public String id = ""; // marker id

  /**
   * Stored as separate doubles; getTMapPoint and setTMapPoint convert to and from TMapPoint.
   */
  public double longitude = 0, latitude = 0;// Longitude, Latitude

  public String name = ""; // 마커 이름

  public Bitmap icon = null;// 아이콘 비트맵

  /**
   * Holds one of GONE, HIDDEN or VISIBLE, with VISIBLE as the default.
   */
  public int visible = VISIBLE; // 마커 보이는 속성

  /**
   * Anchor values that setPosition writes together.
   */
  public float positionX = 0;// 마커 중심 X

  public float positionY = 0;// 마커 중심 Y

  public boolean canShowCallout = false;// call out을 보여줄 것인지 선택

  public String calloutTitle = ""; // callout title

  public String calloutSubTitle = ""; // callout subtitle

  public Bitmap calloutLeftImage = null;// 왼쪽 이미지 파일 ( null 일 경우 지정안함 )

  public Bitmap calloutRightButtonImage = null;// callout 오른쪽 버튼 이미지 파일 (null 일 경우 지정안함)

  public boolean enableClustering = false; // clustering 속성 사용 유무

  public boolean autoCalloutVisible = false; // 오토 콜아웃 사용 유무

  /**
   * The three rectangles stay null until a setter assigns them.
   */
  public Rect rect = null; // 마커 영역

  public Rect calloutRect = null; // 콜아웃 영역

  public Rect calloutRightRect = null; // 콜아웃 오른쪽 영역

  /**
   * Visibility codes 0, 1 and 2; setVisible accepts any int without checking it against them.
   */
  public final static int GONE = 0;

  public final static int HIDDEN = 1;

  public final static int VISIBLE = 2;

  public boolean getAutoCalloutVisible()
  {
    return autoCalloutVisible;
  }

  public Bitmap getCalloutLeftImage()
  {
    return calloutLeftImage;
  }

  public Rect getCalloutRect()
  {
    return calloutRect;
  }

  public Bitmap getCalloutRightButtonImage()
  {
    return calloutRightButtonImage;
  }

  public Rect getCalloutRightRect()
  {
    return calloutRightRect;
  }

  public String getCalloutSubTitle()
  {
    return calloutSubTitle;
  }

  public String getCalloutTitle()
  {
    return calloutTitle;
  }

  public boolean getCanShowCallout()
  {
    return canShowCallout;
  }

  public boolean getEnableClustering()
  {
    return enableClustering;
  }

  public String getID()
  {
    return id;
  }

  public Bitmap getIcon()
  {
    return icon;
  }

  public String getName()
  {
    return name;
  }

  public float getPositionX()
  {
    return positionX;
  }

  public float getPositionY()
  {
    return positionY;
  }

  public Rect getRect()
  {
    return rect;
  }

  public TMapPoint getTMapPoint()
  {
    // Builds a new point on each call, passing latitude first, so changing the returned point does
    // not move the marker.
    return new TMapPoint(latitude, longitude);
  }

  public int getVisible()
  {
    return visible;
  }

  public void setAutoCalloutVisible(boolean isShow)
  {
    autoCalloutVisible = isShow;
  }

  public void setCalloutLeftImage(Bitmap left)
  {
    this.calloutLeftImage = left;
  }

  public void setCalloutRect(Rect rect)
  {
    this.calloutRect = rect;
  }

  public void setCalloutRightButtonImage(Bitmap rightButton)
  {
    this.calloutRightButtonImage = rightButton;
  }

  public void setCalloutRightRect(Rect rightRect)
  {
    this.calloutRightRect = rightRect;
  }

  public void setCalloutSubTitle(String subTitle)
  {
    this.calloutSubTitle = subTitle;
  }

  public void setCalloutTitle(String title)
  {
    this.calloutTitle = title;
  }

  public void setCanShowCallout(boolean canShow)
  {
    this.canShowCallout = canShow;
  }

  public void setEnableClustering(boolean isEnable)
  {
    this.enableClustering = isEnable;
  }

  public void setID(String id)
  {
    this.id = id;
  }

  public void setIcon(Bitmap icon)
  {
    this.icon = icon;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setPosition(float anchorX, float anchorY)
  {
    // No range check; both values are stored exactly as passed.
    positionX = anchorX;
    positionY = anchorY;
  }

  public void setRect(Rect rect)
  {
    this.rect = rect;
  }

  public void setTMapPoint(TMapPoint tp)
  {
    // Copies the two values, so later changes to tp do not move the marker; a null tp throws
    // NullPointerException.
    latitude = tp.getLatitude();
    longitude = tp.getLongitude();
  }

  public void setVisible(int visibleId)
  {
    visible = visibleId;
  }

}
