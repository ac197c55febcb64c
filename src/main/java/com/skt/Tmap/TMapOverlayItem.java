package com.skt.Tmap;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Image overlay bounded by a left-top and right-bottom point, with optional animation frames.
 */
public class TMapOverlayItem extends TMapOverlay
{

  /**
   * The latitude.
   */
  public double longitude = 0, latitude = 0;// 포인트의 위치

  /**
   * The marker bitmap.
   */
  public Bitmap image;

  /**
   * Left-top corner; defaults to (0, 0) until setLeftTopPoint is called.
   */
  public double L_longitude = 0, L_latitude = 0;// Latitude /Longitude x,y 좌표 정보 <부분 지도 렌더링 />

  public double R_longitude = 0, R_latitude = 0;// L T , R B 에서 말하는 좌표

  /**
   * Raw list; initAnimationIcons casts each entry to Bitmap, so any other type throws
   * ClassCastException.
   */
  public ArrayList animationIcons = new ArrayList();// 애니메이션 이미지들을 저장해놓을

  // array

  // 애니메이션 지속시간
  public int aniDuration = 1000;
  // 마커 ID
  public String id = "";

  // 마커 위치 좌표x,y
  public float positionX = 0f;
  public float positionY = 0f;

  /**
   * 애니메이션 지속시간 getter
   * 
   * @return int
   */
  public int getAniDuration()
  {
    return aniDuration;
  }

  /**
   * 애니메이션에 사용될 아이콘 리스트 getter
   * 
   * @return ArrayList
   */
  public ArrayList<Bitmap> getAnimationIcons()
  {
    return animationIcons;
  }

  /**
   * 고유 아이디 getter<br>
   * 
   * @return {@link String} <br>
   */
  public String getID()
  {
    return id;
  }

  /**
   * 이미지 getter
   * 
   * @return Bitmap<br>
   */
  public Bitmap getImage()
  {
    return image;
  }

  /**
   * 사각형 영역 내 왼쪽 상단 좌표 getter<br>
   * 
   * @return {@link TMapPoint} <br>
   */
  public TMapPoint getLeftTopPoint()
  {
    // Built from the stored values each call, so editing the result does not change the overlay.
    return new TMapPoint(L_latitude, L_longitude);
  }

  /**
   * 영역의 중심을 지정한 x 좌상단 좌표.
   * 
   * @return float
   */
  public float getPositionX()
  {
    return positionX;
  }

  /**
   * 영역의 중심을 지정한 y 좌상단 좌표.
   * 
   * @return float
   */
  public float getPositionY()
  {
    return positionY;
  }

  /**
   * 사각형 영역 내 오른쪽 하단 좌표 getter<br>
   * 
   * @return {@link TMapPoint} <br>
   */
  public TMapPoint getRightBottomPoint()
  {
    return new TMapPoint(R_latitude, R_longitude);
  }

  /**
   * 이미지 및 애니메이션에 사용되는 리소스를 해제한다. 동적으로 추가 및 삭제시 사용한다<br>
   */
  @Override
  public void initAnimationIcons()
  {

    // Recycled bitmaps cannot be drawn again; call only once the overlay is no longer shown.
    if(image != null)
    {
      image.recycle();
      image = null;
    }
    // Icons are recycled but left in the list, so a later draw or second call sees recycled
    // bitmaps.
    for(int i = 0; i < animationIcons.size(); i++)
    {
      ((Bitmap)animationIcons.get(i)).recycle();
    }
  }

  /**
   * 애니메이션 지속시간 setter
   * 
   * @param duration : int
   */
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
    // Stores the caller's list; initAnimationIcons will recycle bitmaps the caller may still hold.
    this.animationIcons = icons;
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

  /**
   * 이미지를 set
   * 
   * @param icon : Bitmap <br>
   */
  public void setImage(Bitmap icon)
  {
    this.image = icon;
  }

  /**
   * 사각형 영역 내 왼쪽 상단 좌표 setter<br>
   * 
   * @param point {@link TMapPoint} <br>
   */
  public void setLeftTopPoint(TMapPoint point)
  {
    // Copies the values; a null point throws.
    L_latitude = point.getLatitude();
    L_longitude = point.getLongitude();
  }

  /**
   * <pre>
   * 영역의 위치 설정한다. 
   * ex) 이미지의 하단 중앙을 지정하고 싶은 경우 (0.5, 1.0)을 입력한다.
   * </pre>
   * 
   * @param anchorX 0~1 사이 값
   * @param anchorY 0~1 사이 값
   */
  public void setPosition(float anchorX, float anchorY)
  {
    positionX = anchorX;
    positionY = anchorY;
  }

  /**
   * 사각형 영역 내 오른쪽 하단 좌표 setter<br>
   * 
   * @param point {@link TMapPoint} <br>
   */
  public void setRightBottomPoint(TMapPoint point)
  {
    R_latitude = point.getLatitude();
    R_longitude = point.getLongitude();
  }

}
