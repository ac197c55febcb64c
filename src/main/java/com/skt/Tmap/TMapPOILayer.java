/*
 * Map layer that paints a list of POI items as icons on the map canvas and finds which items lie
 * near a touch point. initLayer must run first, because it stores the TMapView used for projection
 * and the screen metrics used to size the touch area. Both draw and onClickEvent lock the item
 * list, so code that edits POIITem from another thread should synchronize on it too. Item
 * coordinates are strings and are parsed again on every pass.
 */
package com.skt.Tmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.skt.Tmap.poi_item.TMapPOIItem;

import java.util.ArrayList;

public class TMapPOILayer implements TMapLayer
{

  // TMapLayer Prop
  public ArrayList<TMapPOIItem> POIITem = new ArrayList<TMapPOIItem>();

  public TMapView mapView = null;

  public DisplayMetrics displayMetrics = null;

  /**
   * Chooses between the rotated and the plain projection in draw; changed by setRotate.
   */
  public boolean rotate = true;

  /**
   * Result list reused by onClickEvent and cleared at each call.
   */
  public ArrayList tappedItems = new ArrayList();

  public TMapPOILayer()
  {
  }

  @Override
  public void draw(Canvas canvas, RectF curLoadingRect, boolean updatedAllOnce)
  {
    // 여기서 아이콘에 대한 위치조정 및.. 그리기. 안전하게 draw 만 따오고, 아이콘의 그림자는 보지않는다.

    Bitmap bitmap;

    synchronized (POIITem)
    {

      for(int i = 0; i < POIITem.size(); i++)
      {
        bitmap = POIITem.get(i).getIcon();

        if(bitmap == null)
        {
          // Items without their own icon are drawn with the map view's default icon.
          bitmap = mapView.getDefaultIcon();
        }

        try
        {
          if(rotate)
          {
            // The rotated projection methods take latitude first; the plain ones in the else
            // branch take longitude first.
            int x = mapView.getRotatedMapXForPoint(Double.parseDouble(POIITem.get(i).noorLat),
                Double.parseDouble(POIITem.get(i).noorLon));

            int y = mapView.getRotatedMapYForPoint(Double.parseDouble(POIITem.get(i).noorLat),
                Double.parseDouble(POIITem.get(i).noorLon));

            canvas.save();
            canvas.rotate(-mapView.getRotateData(), mapView.getCenterPointX(), mapView.getCenterPointY());
            // The offsets put the bitmap's bottom centre on the point: a 40x60 icon at (100, 200)
            // is drawn from (80, 140).
            canvas.translate(x - bitmap.getWidth() / 2, y - bitmap.getHeight());
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.restore();
          }
          else
          {
            int x = mapView.getMapXForPoint(Double.parseDouble(POIITem.get(i).noorLon), Double
                .parseDouble(POIITem.get(i).noorLat));

            int y = mapView.getMapYForPoint(Double.parseDouble(POIITem.get(i).noorLon), Double
                .parseDouble(POIITem.get(i).noorLat));

            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - bitmap.getHeight(), null);
          }
        }
        catch (Exception e)
        {
          // A coordinate that fails to parse, or any other exception, skips only that item.
          continue;
        }
      }

    }

  }

  @Override
  public void initLayer(TMapView mapView)
  {
    this.mapView = mapView;
    displayMetrics = new DisplayMetrics();

    WindowManager windowManager = (WindowManager)mapView.getContext().getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
  }

  /**
   * 터치 좌표 주변(15dp 이내)에 있는 POI 항목들을 찾는다.
   * 
   * @param curPt
   */
  public ArrayList<TMapPOIItem> onClickEvent(PointF curPt)
  {
    tappedItems.clear();

    synchronized (POIITem)
    {

      if(POIITem.size() > 0)
      {
        int sensitive = 15;

        // Touch radius in pixels; with density 2.0 it is 30.
        float distance = (displayMetrics.density * sensitive);

        int mX, mY = 0, dX, dY = 0, minIndex = -1, touchX, touchY;

        touchX = (int)curPt.x;
        touchY = (int)curPt.y;

        for(int i = 0; i < POIITem.size(); i++)
        {

          try
          {
            mX = mapView.getRotatedMapXForPoint(Double.parseDouble(POIITem.get(i).noorLat), Double
                .parseDouble(POIITem.get(i).noorLon));
            mY = mapView.getRotatedMapYForPoint(Double.parseDouble(POIITem.get(i).noorLat), Double
                .parseDouble(POIITem.get(i).noorLon));
          }
          catch (Exception e)
          {
            continue;
          }

          dX = mX - touchX;

          // The test is a square box, not a circle: at density 2.0, offsets of 25 and 25 pass even
          // though the straight-line distance is about 35.
          if(Math.abs(dX) > distance)
          {
            continue;
          }

          dY = mY - touchY;

          if(Math.abs(dY) > distance)
          {
            continue;
          }
          // Every item within the radius is kept in the list.
          minIndex = i;

          tappedItems.add(POIITem.get(minIndex));

        }

      }

    }
    // The same list object is returned every time, so a caller keeping it sees it cleared and
    // refilled by the next call.
    return tappedItems;
  }

  /**
   * 지도회전
   * 
   * @param rotate0 : boolean
   */
  public void setRotate(boolean rotate0)
  {
    rotate = rotate0;
  }

  @Override
  public boolean onLongPressEvent(PointF arg0)
  {
    return false;
  }

  @Override
  public boolean onTouchEvent(PointF arg0)
  {

    return false;
  }

  @Override
  public boolean drawInScreenPixels()
  {

    return false;
  }

  @Override
  public void destroyTMapLayer()
  {

  }

}
