package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * 움직이는 마커를 생성할때 사용되는 overlay입니다.
 */
public class TMapMarkerItem2 extends TMapOverlay
{

  public double longitude = 0, latitude = 0;// 포인트

  public Bitmap icon;// 마커 아이콘

  public int radius = 15;// 마커 간격

  /**
   * Raw list expected to hold only Bitmaps; getAnimationIcons returns it with an unchecked cast.
   */
  public ArrayList animationIcons = new ArrayList();// 애니메션 이미지들을 저장해놓을

  // array

  // 애니메이션 지속시간
  public int aniDuration = 1000;
  // 마커 ID
  public String id = "";

  // 마커 위치 좌표x,y
  public float positionX = 0f;
  public float positionY = 0f;
  
  /**
   * Set by setMarkerTouch while a touch is in progress.
   */
  public boolean markerTouch = false;
  //콜아웃 영역
  public Rect calloutRect = null;

  /**
   * 애니메이션 지속시간
   * 
   * @return : int
   */
  public int getAniDuration()
  {
    return aniDuration;
  }

  /**
   * 애니메이션에 사용될 아이콘 리스트
   * 
   * @return : ArrayList<Bitmap>
   */
  public ArrayList<Bitmap> getAnimationIcons()
  {
    // Returns the stored list itself, so callers can modify the marker's icons.
    return animationIcons;
  }
  
  public Rect getCalloutRect()
  {
    return calloutRect;
  }

  /**
   * 마커 ID 고유 아이디
   * 
   * @return : String
   */
  public String getID()
  {
    return id;
  }

  public Bitmap getIcon()
  {
    return icon;
  }

  /**
   * 마커 터치 상태 return
   * 
   * @return : boolean
   */
  public boolean getMarkerTouch()
  {
    return markerTouch;
  }
  
//마커 위치 좌표 x 
  public float getPositionX(){
    return positionX;
  }
  
  //마커 위치 좌표 y
  public float getPositionY(){
    return positionY;
    
  }
  
  public int getRadius()
  {
    return radius;
  }

  public TMapPoint getTMapPoint()
  {
    // New point per call; editing it does not move the marker.
    return new TMapPoint(latitude, longitude);
  }

  public void setAniDuration(int duration)
  {
    this.aniDuration = duration;
  }

  /**
   * 애니메이션에 사용될 아이콘 리스트 setter
   *
   * @param icons : ArrayList<Bitmap><br>
   */
  public void setAnimationIcons(ArrayList<Bitmap> icons)
  {
    // Keeps the caller's list rather than a copy; later edits by the caller show here.
    this.animationIcons = icons;
  }
  
  public void setCalloutRect(Rect rect){
    this.calloutRect = rect;
  }

  /**
   * 고유아이디를 set
   * 
   * @param id : String
   */
  public void setID(String id)
  {
    this.id = id;
  }

  public void setIcon(Bitmap icon)
  {
    this.icon = icon;
  }

  /**
   * <pre>
   * 마커의 위치 설정한다. 
   * ex) 마커 이미지의 하단 중앙을 지정하고 싶은 경우 (0.5, 1.0)을 입력한다.
   * </pre>
   * 
   * @param anchorX 0~1 사이 값
   * @param anchorY 0~1 사이 값
   */
  public void setPosition(float anchorX, float anchorY)
  {
    // No clamping; values outside 0 to 1 are stored as given.
    positionX = anchorX;
    positionY = anchorY;
  }

  /**
   * 마커의 클릭상태를 셋팅한다 터치시 : true, 터치 종료시 : false.
   * @param isTouch : boolean
   * 
   */
  public void setMarkerTouch(boolean isTouch){
    markerTouch = isTouch;
  }
  
  
  /**
   * POI point를 셋팅하는 메서드
   */
  public void setTMapPoint(TMapPoint tp)
  {
    // Copies the values; a null tp throws.
    latitude = tp.getLatitude();
    longitude = tp.getLongitude();

  }

  /**
   * 애니메이션 시작. 현재는 아무 동작도 하지 않는다.
   */
  public void startAnimation()
  {

  }

  public TMapMarkerItem2()
  {
    super();
  }

}
