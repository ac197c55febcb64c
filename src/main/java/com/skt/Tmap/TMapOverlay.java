package com.skt.Tmap;

import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * <pre>
 * Marker, Text등 오버레이를 TMapView에 추가하는 클래스 
 * 제스쳐 및 흔들기 등 여러가지 동작관련 함수를 override 하여 사용할 수 있습니다.<br>  
 * </pre>
 */
public class TMapOverlay
{

  /**
   * <pre>
   * onDraw함수 대신 TMapView.onDraw 에서 호출하는 함수 
   * </pre>
   * @param canvas :  {@link View#onDraw}의 파라미터 그대로 쓰인다.
   * @param mapView
   * @param shadow : {@link View#onDraw}의 파라미터 그대로 쓰인다.
   */
  public void draw(Canvas canvas, TMapView mapView, boolean shadow)
  {
    // The shadow argument is ignored and false is passed; since drawOverlay is final and returns
    // false, this draws nothing.
    drawOverlay(canvas, mapView, false, -1L);
  }

  /**
   * <pre>
   * 항상 false를 반환한다. override되지 않는다. 
   * </pre>
   * @param canvas
   * @param mapView
   * @param shadow
   * @param when
   * @return false
   */
  public final boolean drawOverlay(Canvas canvas, TMapView mapView, boolean shadow, long when)
  {
    // Final, so subclasses cannot change it; override draw instead.
    return false;
  }

  /**
   * <pre>
   * onSingleTapUp 제스쳐 관련 메소드  
   * </pre>
   * 
   * @param point 누르내려갔다가 뗀 이벤트를 받음
   * @param mapView 이벤트가 발생한 TMapView
   * @return 필요에 따라 처리 한 뒤, true를 반환해서 이벤트를 끊을 수 있음
   */
  public boolean onSingleTapUp(PointF point, TMapView mapView)
  {
    // Default does not consume the tap, letting other handlers see it.
    return false;
  }

  /**
   * <pre>
   * 애니메이션 아이콘 관련 리소스를 정리하는 함수. 기본 구현은 아무것도 하지 않는다.
   * </pre>
   */
  public void initAnimationIcons()
  {

  }

}
