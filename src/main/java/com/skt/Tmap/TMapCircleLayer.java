/*
 * Draws every TMapCircle held in mCircles onto the map canvas. It converts each center to map
 * pixels and each radius from meters to pixels at the current zoom. initLayer must run before
 * draw, since it stores the TMapView and creates the paints draw uses. Circles draw in map
 * insertion order, so later ones cover earlier ones. Touch and long-press events are never
 * consumed.
 */
package com.skt.Tmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TMapCircleLayer implements TMapLayer {

	/**
	 * Keyed by circle id; LinkedHashMap keeps insertion order for drawing, and code that changes
	 * it should lock the map as draw does.
	 */
	public Map <String,TMapCircle> mCircles;
	
	public TMapView mapView;
	
	public DisplayMetrics displayMetrics;
	
	public Paint areaPaint;
	public Paint linePaint;
	public Paint highlightPaint;
	public Paint labelPaint;
	
	public TMapCircleLayer() {
		this.mapView = null;
		this.mCircles = new LinkedHashMap<String,TMapCircle>();
		
		this.displayMetrics = null;
		
		this.areaPaint = null;
		this.linePaint = null;
		this.highlightPaint = null;
		this.labelPaint = null;
	}

	@Override
	public void destroyTMapLayer() {	
	}

	@Override
	public void draw(Canvas canvas, RectF viewRect, boolean flag) {
		// Locking mCircles keeps circles from being added or removed mid-pass by any code that
		// locks the same map.
		synchronized (this.mCircles) {
			ArrayList<String> keyset = new ArrayList<String>(this.mCircles.keySet());		
			
			for( int i = 0; i < keyset.size(); i++ ){
				//Color Setting
				this.areaPaint.setColor(this.mCircles.get(keyset.get(i)).getAreaColor());
				// setAlpha must follow setColor, because setColor also replaces the alpha with the
				// color's own.
				this.areaPaint.setAlpha(this.mCircles.get(keyset.get(i)).getAreaAlpha());
				
				this.linePaint.setColor(this.mCircles.get(keyset.get(i)).getLineColor());
				this.linePaint.setAlpha(this.mCircles.get(keyset.get(i)).getLineAlpha());
				this.linePaint.setStrokeWidth(this.mCircles.get(keyset.get(i)).getCircleWidth());
				
				//Center PosX, PosY
				int middleX = this.mapView.getMapXForPoint(this.mCircles.get(keyset.get(i)).longitude, this.mCircles.get(keyset.get(i)).latitude);
				int middleY = this.mapView.getMapYForPoint(this.mCircles.get(keyset.get(i)).longitude, this.mCircles.get(keyset.get(i)).latitude);
				
				float radius = (float) this.mCircles.get(keyset.get(i)).getRadius();
				
				//Zoom Level 에 대한 길이로 변환
				int drawRadius = this.mapView.mapUtils.getLengthXMeters(this.mapView.getZoom(), this.mapView.getLatitude(), this.mapView.getLongitude(), radius, this.mapView.getTileSize(), this.mapView.getWidth());
				
				//그려주기
				canvas.drawCircle(middleX, middleY, drawRadius, this.areaPaint);
				// Fill is drawn first so the outline stays visible on top of it.
				canvas.drawCircle(middleX, middleY, drawRadius, this.linePaint);
				
				if( this.mCircles.get(keyset.get(i)).getRadiusVisible() ){
					// Label starts 70 px left of the circle's right edge and 10 px below center; a
					// radius of 1500.7 is truncated to 1500 before getFormattedDistance formats
					// it.
					canvas.drawText(MapUtils.getFormattedDistance((int)radius), middleX + drawRadius - 70, middleY + 10, this.labelPaint);
				}
			}
		}
	}

	@Override
	public void initLayer(TMapView mapView) {
		this.mapView = mapView;
		
		this.displayMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) this.mapView.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(this.displayMetrics);
		
		/**
		 * <p>
		 *
		 * @$variable areaPaint : circle의 inner color의 설정을 위한 paint 객체
		 *  <p>
		 */
		this.areaPaint = new Paint();
		this.areaPaint.setStyle(Paint.Style.FILL);
		
		/**
		 * <p>
		 *
		 * @$variable linePaint : circle의 outer line의 설정을 위한 paint 객체
		 *  <p>
		 */
		this.linePaint = new Paint();
		this.linePaint.setStyle(Paint.Style.STROKE);

		/**
		 * <p>
		 *
		 * @$variable highlightPaint : highlight paint객체
		 *  <p>
		 */
		this.highlightPaint = new Paint();
		this.highlightPaint.setColor(Color.RED);
		this.highlightPaint.setStyle(Paint.Style.FILL);
		this.highlightPaint.setAlpha(100);
		this.highlightPaint.setPathEffect(new CornerPathEffect(16));
		
		this.labelPaint = new Paint();
		this.labelPaint.setColor(Color.BLACK);
		this.labelPaint.setTextSize(20);
		this.labelPaint.setStyle(Paint.Style.STROKE);
		// A null family name gives the default typeface in bold.
		Typeface plain = Typeface.create((String) null, Typeface.BOLD);
		this.labelPaint.setTypeface(plain);
	}

	@Override
	public boolean onLongPressEvent(PointF screenPoint) {
		return false;
	}

	@Override
	public boolean onTouchEvent(PointF screenPoint) {
		return false;
	}
	
	@Override
	public boolean drawInScreenPixels() {
		return false;
	}
	

}
