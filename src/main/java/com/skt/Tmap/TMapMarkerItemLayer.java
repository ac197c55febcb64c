/*
 * Draws map markers and one shared callout bubble onto the map canvas, and turns screen taps into
 * marker hits. initLayer must run first: it caches display metrics and screen width, builds the
 * callout tail drawable and one reusable LinearLayout holding a left image, title, subtitle and
 * right button, and fixes the callout height. draw projects each visible item to pixels, stores
 * its hit Rect and may call drawCallout, which fills the shared views for that item and stores its
 * callout rects. The tap handlers test against the rects from the last draw, and the selection
 * fields they set (bShowCallot, showcallot_id, needsMapMove, layerReady) steer the next draw.
 */
package com.skt.Tmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TMapMarkerItemLayer implements TMapLayer {
	/**
	 * Markers keyed by ID. LinkedHashMap keeps insertion order, which is the draw order: later
	 * entries paint on top, so the tap handlers search in reverse to find the topmost marker
	 * first. Code that iterates over it locks the map itself.
	 */
	public Map<String, TMapMarkerItem> mMarkerItems = new LinkedHashMap<String, TMapMarkerItem>();
	/**
	 * Cleared and refilled on every clustered draw with the items that got the clustering icon,
	 * keyed by ID. onClickEvent and onLongPressEvent read it to find a tapped cluster's position.
	 */
	public Map<String, TMapMarkerItem> mClusterItem = new LinkedHashMap<String, TMapMarkerItem>();
	public TMapView mapView = null;
	public DisplayMetrics displayMetrics = null;
	public int screenWidth = 0;
	public Context context;
	public boolean rotate = true;

	/**
	 * One list is reused as the result of onClickEvent and onLongPressEvent and is cleared at the
	 * start of each call, so a list a caller keeps is overwritten by the next call.
	 */
	public ArrayList clickedItems = new ArrayList();

	/**
	 * Tail image drawn under the callout body. Its bounds are set to its natural size in
	 * initLayer.
	 */
	public Drawable callot = null;
	public LinearLayout layout = null;
	public ImageView leftImage = null;
	public TextView titleView = null;
	public TextView subTitleView = null;
	public ImageView rightButtonView = null;

	/**
	 * bShowCallot says whether a tap has selected a marker for its callout, and showcallot_id
	 * names that marker.
	 */
	public boolean bShowCallot = false;
	public String showcallot_id = "";

	/**
	 * Top-left corner of the most recently drawn callout body, in canvas pixels before rotation.
	 * It feeds the map pan and the stored callout rects.
	 */
	public int calloutX = 0;
	public int calloutY = 0;

	/**
	 * The width is recomputed for each callout and capped at half the screen width. The height is
	 * fixed once in initLayer.
	 */
	public int calloutWidth = 0;
	public int calloutHeight = 0;

	public int callotWidth = 0;
	public int callotHeight = 0;

	public int titleHeight = 0;

	public int subTitleHeight = 0;

	/**
	 * Any nonzero value turns callouts on. initLayer sets it to 100.
	 */
	public int calloutMode = 0;

	/**
	 * needsMapMove is set by a tap that hits a marker and is cleared by the next drawCallout, so
	 * the map pans at most once per tap. layerReady becomes true in initLayer and false on every
	 * tap, which stops unselected auto callouts from drawing.
	 */
	public boolean needsMapMove = false;
	public boolean layerReady = false;

	public TMapMarkerItemLayer(Context context) {
		this.context = context;
	}

	/**
	 * mapView is assigned first because dp2px, reached through makeBitmap, reads mapView whenever
	 * displayMetrics is still unset.
	 */
	@Override
	public void initLayer(TMapView mapView) {
		this.mapView = mapView;

		displayMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) this.mapView.getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(displayMetrics);

		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		screenWidth = size.x;

		// The tail is scaled by density (second argument true). The body background below is
		// loaded unscaled.
		Bitmap markerBitmap = makeBitmap("info_box_tail_bottom",true);
		
		callot = new BitmapDrawable(context.getResources(), markerBitmap);

		// A Drawable paints only inside its bounds, which start out empty, so the bounds must be
		// set before callot.draw can show anything.
		callot.setBounds(0, 0, callot.getMinimumWidth(), callot.getMinimumHeight());
		callotWidth = callot.getMinimumWidth();
		callotHeight = callot.getMinimumHeight();

		layout = new LinearLayout(context);
		calloutMode=100;

		Bitmap markerBitmap1 = makeBitmap("info_box", false);

		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(layoutParam);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		layout.setBackground(new BitmapDrawable(context.getResources(), markerBitmap1));

		leftImage = new ImageView(context);

		RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		leftImage.setLayoutParams(imgParam);

		layout.addView(leftImage);

		titleView = new TextView(mapView.getContext());
		RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleView.setLayoutParams(titleParam);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(14);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);

		Paint.FontMetrics fm = titleView.getPaint().getFontMetrics();
		// fm.top is negative, so adding the absolute values of top and bottom gives the full line
		// height, rounded up to whole pixels.
		titleHeight = (int) Math.ceil(Math.abs(fm.bottom) + Math.abs(fm.top));

		subTitleView = new TextView(mapView.getContext());
		RelativeLayout.LayoutParams subParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		subTitleView.setLayoutParams(subParam);
		subTitleView.setTextColor(Color.WHITE);
		subTitleView.setTextSize(12);
		subTitleView.setSingleLine(true);
		subTitleView.setEllipsize(TextUtils.TruncateAt.END);

		Paint.FontMetrics fm1 = subTitleView.getPaint().getFontMetrics();
		subTitleHeight = (int) Math.ceil(Math.abs(fm1.bottom) + Math.abs(fm1.top));

		layout.addView(titleView);
		layout.addView(subTitleView);

		rightButtonView = new ImageView(context);

		RelativeLayout.LayoutParams imgParam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rightButtonView.setLayoutParams(imgParam2);
		layout.addView(rightButtonView);

		// The height always fits two text lines plus 10dp of padding, including for callouts that
		// have no subtitle.
		calloutHeight = titleHeight + subTitleHeight + dp2px(10);
		layerReady = true;
	}

	/**
	 * Densities below 1.5 count as 1. At density 1.33, dp2px(10) is 10; at 2.0 it is 20. The
	 * product is truncated, so dp2px(7) at density 2.625 gives 18. If initLayer has not run yet,
	 * the metrics are loaded here, which needs mapView.
	 */
	public int dp2px(float dp) {

		if (displayMetrics == null) {
			displayMetrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) this.mapView.getContext().getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(displayMetrics);

			Point size = new Point();
			wm.getDefaultDisplay().getSize(size);
			screenWidth = size.x;
		}

		float calDensity = displayMetrics.density;
		if (calDensity < 1.5)
			calDensity = 1;
		return (int) (dp * calDensity);
	}

	/**
	 * Loads assets/<name>.png and swallows any exception. With bMinize, both sides are scaled
	 * through dp2px, so a 20x10 image at density 2.0 becomes 40x20.
	 */
	public Bitmap makeBitmap(String name, boolean bMinize) {
		AssetManager assetManager=context.getResources().getAssets();
		InputStream is = null;
		Bitmap bit=null;
		try {
			is = assetManager.open(name + ".png", AssetManager.ACCESS_BUFFER);
			bit = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
		}

		if (bMinize)
			bit = Bitmap.createScaledBitmap(bit, dp2px(bit.getWidth()), dp2px(bit.getHeight()), true);

		return bit;
	}

	/**
	 * With map clustering on, onClusterDraw does all the drawing and the loop below is skipped.
	 */
	@Override
	public void draw(Canvas canvas, RectF viewRect, boolean shadow) {

		if (mapView.getEnableClustering()) {
			onClusterDraw(canvas);

			return;
		}

		try {
			synchronized (mMarkerItems) {
				// The keys are copied so the loop can index them.
				ArrayList list = new ArrayList(mMarkerItems.keySet());

				for (int x = 0; x < list.size(); x++) {
					TMapMarkerItem markerItem = mMarkerItems.get(list.get(x));

					try {
						// Only items whose getVisible() returns 2 are drawn.
						if (markerItem != null && markerItem.getVisible() == 2) {

							Bitmap markerBitmap = markerItem.getIcon();
							if (markerBitmap == null)
								markerBitmap = mapView.getDefaultIcon();

							// With a nonzero map rotation, the position comes from the rotated
							// projection, which takes latitude first. The icon is drawn on a
							// canvas rotated by the negative map rotation about the map centre.
							// The stored hit rect uses the same projected position without that
							// canvas rotation.
							if (mapView.getRotateData() != 0) {
								int m_posX = mapView.getRotatedMapXForPoint(markerItem.latitude, markerItem.longitude);
								int m_posY = mapView.getRotatedMapYForPoint(markerItem.latitude, markerItem.longitude);
								
								float positionX = markerItem.getPositionX();
								float positionY = markerItem.getPositionY();
								int maxOffsetX = markerBitmap.getWidth();
								int maxOffsetY = markerBitmap.getHeight();
								// The anchor fractions scale the icon size: 0.5 on a 40px icon
								// gives an offset of 20. A product of 0 is replaced by half the
								// size, so a zero anchor behaves like the centre.
								int offsetX = (int) (positionX * maxOffsetX);
								int offsetY = (int) (positionY * maxOffsetY);
								
								if (offsetX == 0) {
									offsetX = maxOffsetX / 2;
								}
								if (offsetY == 0) {
									offsetY = maxOffsetY / 2;
								}

								canvas.save();
								canvas.rotate(-(mapView.getRotateData()), mapView.getCenterPointX(), mapView.getCenterPointY());
								canvas.translate(m_posX - offsetX, m_posY - offsetY);

								if(!markerBitmap.isRecycled())
									canvas.drawBitmap(markerBitmap, 0, 0,null);

								Rect rect = new Rect();
								rect.left = m_posX - offsetX;
								rect.top = m_posY - offsetY;
								rect.right = rect.left + maxOffsetX;
								rect.bottom = rect.top + maxOffsetY;
								markerItem.setRect(rect);

								canvas.restore();

								// An auto-callout item shows its callout when nothing is selected
								// and layerReady is true. Once a tap selects a marker, only that
								// marker shows a callout, and only if it allows one. Non-auto
								// items show a callout only when selected. rect.top is passed so
								// the callout sits above the icon.
								if (calloutMode != 0) {
									if (markerItem.getAutoCalloutVisible()) {
										if (bShowCallot) {
											if (markerItem.getID().equals(showcallot_id)) {
												if (markerItem.getCanShowCallout())
													drawCallout(canvas, markerItem, m_posX, rect.top);
											}
										} else {
											if (layerReady)
												drawCallout(canvas, markerItem, m_posX, rect.top);
										}

									} else {
										if (bShowCallot) {
											if (markerItem.getID().equals(showcallot_id)) {
												if (markerItem.getCanShowCallout())
													drawCallout(canvas, markerItem, m_posX, rect.top);
											}
										}
									}
								}
							} else {
								// rotate 사용 안할때
								int m_posX = mapView.getMapXForPoint(markerItem.longitude, markerItem.latitude);
								// The unrotated projection takes longitude first, unlike the
								// rotated calls above.
								int m_posY = mapView.getMapYForPoint(markerItem.longitude, markerItem.latitude);

								float positionX = markerItem.getPositionX();
								float positionY = markerItem.getPositionY();
								int maxOffsetX = markerBitmap.getWidth();
								int maxOffsetY = markerBitmap.getHeight();
								int offsetX = (int) (positionX * maxOffsetX);
								int offsetY = (int) (positionY * maxOffsetY);
								
								if (offsetX == 0) {
									offsetX = maxOffsetX / 2;
								}
								if (offsetY == 0) {
									offsetY = maxOffsetY / 2;
								}

								int drawX = m_posX - offsetX;
								int drawY = m_posY - offsetY;

								canvas.drawBitmap(markerBitmap, drawX, drawY, null);

								Rect rect = new Rect();
								rect.left = drawX;
								rect.top = drawY;
								rect.right = rect.left + maxOffsetX;
								rect.bottom = rect.top + maxOffsetY;
								markerItem.setRect(rect);

								if (calloutMode != 0) {
									if (markerItem.getAutoCalloutVisible()) {
										if (bShowCallot) {
											if (markerItem.getID().equals(showcallot_id)) {
												if (markerItem.getCanShowCallout()) 
													drawCallout(canvas, markerItem, m_posX, rect.top);
											}
										} else {
											if (layerReady)
												drawCallout(canvas, markerItem, m_posX, rect.top);
										}

									} else {
										if (bShowCallot) {
											if (markerItem.getID().equals(showcallot_id)) {
												if (markerItem.getCanShowCallout())
													drawCallout(canvas, markerItem, m_posX, rect.top);
											}
										}
									}
								}
							}
						}
					} catch (RuntimeException re) {
						// RuntimeExceptions propagate. Checked exceptions are swallowed per item,
						// so that item is skipped and the loop goes on.
						throw (re);
					} catch (Exception e) {
					}
				}
			}
		} catch (RuntimeException re) {
			throw (re);
		} catch (Exception e) {
		}
	}

	/**
	 * x is the horizontal centre of the marker and y is the top of its icon. The tail is centred
	 * on x and placed callotHeight + 2dp above y, and the body is then drawn above the tail.
	 */
	public void drawCallout(Canvas canvas, TMapMarkerItem item, int x, int y) {
		canvas.save();
		canvas.rotate(-(mapView.getRotateData()), mapView.getCenterPointX(), mapView.getCenterPointY());

		int baseX = x - callotWidth / 2;
		int baseY = y - callotHeight - dp2px(2);
		canvas.translate(baseX, baseY);

		callot.draw(canvas);

		Bitmap markerBitmap = item.getCalloutLeftImage();
		Bitmap rightImage = item.getCalloutRightButtonImage();
		String titleText = item.getCalloutTitle();
		String subTleText = item.getCalloutSubTitle();

		// Every callout shares these views, so the text and images are set again on each call.
		titleView.setText(titleText);

		float titleWidth = titleView.getPaint().measureText(titleText);

		float subWidth = 0;
		if (subTleText != null) {
			subTitleView.setText(subTleText);
			subWidth = subTitleView.getPaint().measureText(subTleText);
		}

		// The text area is as wide as the wider of the title and the subtitle.
		int txtlen = (int) (titleWidth > subWidth ? titleWidth : subWidth);

		int leftImageWidth = 0;
		int leftImageHeight = 0;

		int rightImageWidth = 0;
		int rightImageHeight = 0;

		// Without a left image the text starts 7dp in with 10dp of extra width. With a left image
		// these become 3dp and 14dp.
		int ltr_h_Space = dp2px(7);
		int leftImageSpace = dp2px(10);

		if (markerBitmap != null) {
			leftImage.setImageBitmap(markerBitmap);
			leftImageWidth = markerBitmap.getWidth();
			leftImageHeight = markerBitmap.getHeight();

			ltr_h_Space = dp2px(3);
			leftImageSpace = dp2px(14);

		}

		int rT_h_Space = 0;
		if (rightImage != null) {
			rightButtonView.setImageBitmap(rightImage);
			rightImageWidth = rightImage.getWidth();
			rightImageHeight = rightImage.getHeight();

			rT_h_Space = dp2px(3);
		}

		// For example, a 100px title with no images at density 2 gives 100 + 14 + 20 = 134. On a
		// 1080px-wide screen the cap is 540, and longer text is cut off with an ellipsis.
		calloutWidth = txtlen + leftImageWidth + rightImageWidth + ltr_h_Space + rT_h_Space + leftImageSpace;

		if (calloutWidth > screenWidth / 2) {
			calloutWidth = screenWidth / 2;
		}

		// This centres the body over the tail: width 134 and tail width 30 give -67 + 15 = -52.
		// The vertical offset makes the body overlap the tail by 4dp.
		int CalloutXOffset = -(calloutWidth / 2) + callot.getMinimumWidth() / 2;
		int CalloutYOffset = -calloutHeight + dp2px(4);

		calloutX = baseX + CalloutXOffset;
		calloutY = baseY + CalloutYOffset;

		canvas.translate(CalloutXOffset, CalloutYOffset);
		// The layout is never attached to a window, so it is sized with layout() and painted with
		// draw(). The children are then placed by explicit layout() calls.
		layout.layout(0, 0, calloutWidth, calloutHeight);

		if (markerBitmap != null) {
			leftImage.layout(dp2px(7), calloutHeight / 2 - leftImageHeight / 2, leftImageWidth,
					calloutHeight / 2 - leftImageHeight / 2 + leftImageHeight);
		}

		if (rightImage != null)
			rightButtonView.layout(calloutWidth - rightImageWidth - dp2px(7), calloutHeight / 2 - rightImageHeight / 2, calloutWidth
					- dp2px(7), calloutHeight / 2 - rightImageHeight / 2 + rightImageHeight);

		int textboxWidth = calloutWidth - rightImageWidth - rT_h_Space - dp2px(7);
		// A subtitle width below 1 (null or empty) centres the title vertically. Otherwise the
		// title and subtitle are stacked.
		if (subWidth < 1) {
			titleView.layout(ltr_h_Space + leftImageWidth, calloutHeight / 2 - titleHeight / 2, textboxWidth, calloutHeight);
		} else {
			titleView.layout(ltr_h_Space + leftImageWidth, calloutHeight / 2
					- (titleHeight + subTitleHeight) / 2, textboxWidth, calloutHeight

					);

			subTitleView.layout(leftImageWidth + dp2px(7), titleHeight + dp2px(2), textboxWidth, calloutHeight);
		}

		layout.draw(canvas);

		canvas.restore();

		int offsetX = 0;
		int offsetY = 0;

		// The map pans by the overflow plus a 10dp margin. With calloutX = -30 at density 2,
		// offsetX is -50. With calloutX = 900, width 300 and screen width 1080, offsetX is 300 -
		// 180 + 20 = 140. Only the left, right and top edges are checked.
		if (needsMapMove) {
			needsMapMove = false;

			if (calloutX < 0) {

				offsetX = calloutX - dp2px(10);
			} else if (calloutX + calloutWidth > screenWidth) {
				offsetX = calloutWidth - (screenWidth - calloutX);
				offsetX += dp2px(10);

			}

			if (calloutY < 0)
				offsetY = calloutY - dp2px(10);

			if (offsetX != 0 || offsetY != 0)
				mapView.moveTo(offsetX, offsetY);
		}

		// The stored rect is shifted by the same offsets that were passed to moveTo.
		Rect rect = new Rect();
		rect.left = calloutX + offsetX;
		rect.top = calloutY + offsetY;
		rect.right = rect.left + calloutWidth;
		rect.bottom = rect.top + calloutHeight;

		item.setCalloutRect(rect);

		// The right button's hit area extends 14dp to the left of the image and spans the full
		// callout height.
		if (rightImage != null) {
			Rect rigthImageRect = new Rect();
			rigthImageRect.left = calloutX + calloutWidth - rightImageWidth - dp2px(14) + offsetX;
			rigthImageRect.top = calloutY + offsetY;
			rigthImageRect.right = rigthImageRect.left + rightImageWidth + dp2px(14);
			rigthImageRect.bottom = rigthImageRect.top + calloutHeight;

			item.setCalloutRightRect(rigthImageRect);
		}

	}

	/**
	 * Nothing is released here.
	 */
	@Override
	public void destroyTMapLayer() {
	}

	/**
	 * Returning false tells the caller that this layer does not draw in screen pixels.
	 */
	@Override
	public boolean drawInScreenPixels() {
		return false;
	}

	/**
	 * Without clustering, the result holds at most one marker: the topmost one whose rect contains
	 * the tap. With clustering, the last cluster rect that contains the tap wins. Its rotated
	 * screen position is found, and every other marker within 15px of that position on each axis
	 * is collected. The cluster item itself is not added.
	 */
	public ArrayList<TMapMarkerItem> onClickEvent(PointF point) {
		clickedItems.clear();

		if (mMarkerItems.size() > 0) {

			int tapX = (int) point.x;
			int tapY = (int) point.y;

			synchronized (mMarkerItems) {

				ArrayList list = new ArrayList(mMarkerItems.keySet());

				if (mapView.getEnableClustering() == false) {
					// The search runs in reverse because later markers are drawn on top.
					for (int x = list.size() - 1; x > -1; x--) {

						if (mMarkerItems.get(list.get(x)).getRect() != null) {
							if (mMarkerItems.get(list.get(x)).getRect().contains(tapX, tapY) == true) {
								clickedItems.add(mMarkerItems.get(list.get(x)));
								break;
							}
						}
					}
				} else {
					int clat = 0;
					int clon = 0;
					int index = -1;

					synchronized (mClusterItem) {
						ArrayList clusterList = new ArrayList(mClusterItem.keySet());
						for (int x = 0; x < clusterList.size(); x++) {
							if (mClusterItem.get(clusterList.get(x)).getRect() != null) {
								if (mClusterItem.get(clusterList.get(x)).getRect().contains(tapX, tapY) == true) {
									// 만들어진 클러스터 좌표부터 체크
									index = x;
								}
							}
						}

						// index : 타겟
						if (index != -1) {
							// 클러스터 좌표의 아이디 체크
							String id = mClusterItem.get(clusterList.get(index)).getID();

							// 해당 아이디로 클러스터 좌표 추출
							for (int t = 0; t < clusterList.size(); t++) {
								if (mClusterItem.get(clusterList.get(t)).getID().equals(id)) {
									clat = mapView.getRotatedMapXForPoint(mClusterItem.get(clusterList.get(t)).latitude,
											mClusterItem.get(clusterList.get(t)).longitude);
									clon = mapView.getRotatedMapYForPoint(mClusterItem.get(clusterList.get(t)).latitude,
											mClusterItem.get(clusterList.get(t)).longitude);
								}
							}

							// 클러스터 좌표에서 +-15 픽셀 안의 아이템을 추출 (MAX : 30x30 pixel)
							for (int i = 0; i < list.size(); i++) {
								// 아이디가 일치하면 패스
								if (mMarkerItems.get(list.get(i)).getID().equals(id) == false) {
									// 그외의 좌표에 대해서만 비교 ...
									int _lat = mapView.getRotatedMapXForPoint(mMarkerItems.get(list.get(i)).latitude,
											mMarkerItems.get(list.get(i)).longitude);
									int _lon = mapView.getRotatedMapYForPoint(mMarkerItems.get(list.get(i)).latitude,
											mMarkerItems.get(list.get(i)).longitude);

									// For example, a cluster at (200,300) and a marker at
									// (210,290) are within the window, so the marker is added.
									if (clat >= _lat - 15 && clat <= _lat + 15 && clon >= _lon - 15 && clon <= _lon + 15) {
										clickedItems.add(mMarkerItems.get(list.get(i)));
									}
								}
							}
						}
					}
				}
			}
		}

		return clickedItems;
	}

	/**
	 * Each visible clustering item is compared with later items. If a later neighbour lies within
	 * searchRatio, this item is not drawn and targetID records that neighbour's index. An item
	 * with no later neighbour is drawn: with the clustering icon and an entry in mClusterItem if
	 * its index equals targetID, otherwise with its own icon. A chain of nearby markers therefore
	 * collapses onto its last member.
	 */
	public void onClusterDraw(Canvas canvas) {

		try {
			synchronized (mMarkerItems) {
				ArrayList list = new ArrayList(mMarkerItems.keySet());
				int targetID = -1;

				synchronized (mClusterItem) {
					// The map is cleared first so that it holds only clusters from this frame.
					mClusterItem.clear();
				}

				for (int x = 0; x < list.size(); x++) {
					TMapMarkerItem markerItem = mMarkerItems.get(list.get(x));
					if (markerItem.getVisible() == 2) {
						int m_posX = mapView.getRotatedMapXForPoint(markerItem.latitude, markerItem.longitude);
						int m_posY = mapView.getRotatedMapYForPoint(markerItem.latitude, markerItem.longitude);
						Bitmap markerBitmap = markerItem.getIcon();

						if (markerBitmap == null) {
							markerBitmap = mapView.getDefaultIcon();
						}
						if (markerItem.getEnableClustering() == true) {
							boolean cFlag = false;
							for (int i = x + 1; i < list.size(); i++) {
								int _lat = mapView.getRotatedMapXForPoint(mMarkerItems.get(list.get(i)).latitude, mMarkerItems.get(list.get(i)).longitude);
								int _lon = mapView.getRotatedMapYForPoint(mMarkerItems.get(list.get(i)).latitude, mMarkerItems.get(list.get(i)).longitude);
								// radius

								int searchRatio = (int) (10.0f * (mapView.mDensity + 1.0f));

								// Neighbours projected to a negative x or y are ignored.
								if (_lat >= 0 && _lon >= 0) {
									if (m_posX >= _lat - searchRatio && m_posX <= _lat + searchRatio && m_posY >= _lon - searchRatio
											&& m_posY <= _lon + searchRatio) {
										targetID = i;
										cFlag = true;
										break;
									}
								}
							}

							if (cFlag == false) {
								int _lat = mapView.getRotatedMapXForPoint(mMarkerItems.get(list.get(x)).latitude, mMarkerItems.get(list.get(x)).longitude);
								int _lon = mapView.getRotatedMapYForPoint(mMarkerItems.get(list.get(x)).latitude, mMarkerItems.get(list.get(x)).longitude);

								float positionX = mMarkerItems.get(list.get(x)).getPositionX();
								float positionY = mMarkerItems.get(list.get(x)).getPositionY();
								int maxOffsetX = markerBitmap.getWidth();
								int maxOffsetY = markerBitmap.getHeight();
								int offsetX = (int) (positionX * maxOffsetX);
								int offsetY = (int) (positionY * maxOffsetY);
								if (offsetX == 0) {
									offsetX = maxOffsetX / 2;
								}
								if (offsetY == 0) {
									offsetY = maxOffsetY / 2;
								}

								canvas.save();
								canvas.rotate(-(mapView.getRotateData()), mapView.getCenterPointX(), mapView.getCenterPointY());
								canvas.translate(_lat - offsetX, _lon - offsetY);

								if (targetID == x) {
									canvas.drawBitmap(mapView.getClusteringeIcon(), 0, 0, null);
									synchronized (mClusterItem) {
										mClusterItem.put(mMarkerItems.get(list.get(x)).getID(), mMarkerItems.get(list.get(x)));
									}
								} else {
									canvas.drawBitmap(markerBitmap, 0, 0, null);
								}

								canvas.restore();

								Rect rectangle = new Rect();
								rectangle.left = m_posX - offsetX;
								rectangle.top = m_posY - offsetY;
								rectangle.right = rectangle.left + maxOffsetX;
								rectangle.bottom = rectangle.top + maxOffsetY;
								markerItem.setRect(rectangle);
							}

						} else { // clustering 사용 안함일때
							if (!(rotate)) { // rotate가 false일때 (default true)
								m_posX = mapView.getMapXForPoint(markerItem.longitude, markerItem.latitude);
								m_posY = mapView.getMapYForPoint(markerItem.longitude, markerItem.latitude);

								float positionX = markerItem.getPositionX();
								float positionY = markerItem.getPositionY();
								int maxOffsetX = markerBitmap.getWidth();
								int maxOffsetY = markerBitmap.getHeight();
								int offsetX = (int) (positionX * maxOffsetX);
								int offsetY = (int) (positionY * maxOffsetY);

								if (offsetX == 0) {
									offsetX = maxOffsetX / 2;
								}
								if (offsetY == 0) {
									offsetY = maxOffsetY / 2;
								}

								m_posX -= offsetX;
								m_posY -= offsetY;

								canvas.drawBitmap(markerBitmap, m_posX, m_posY, null);

								Rect rectangle = new Rect();
								rectangle.left = m_posX;
								rectangle.top = m_posY;
								rectangle.right = rectangle.left + maxOffsetX;
								rectangle.bottom = rectangle.top + maxOffsetY;
								markerItem.setRect(rectangle);

							}
						}
					}
				}
			}
		} catch (RuntimeException re) {
			throw (re);
		} catch (Exception e) {
		}
	}

	/**
	 * Returning false leaves touches unconsumed.
	 */
	@Override
	public boolean onTouchEvent(PointF arg0) {
		return false;
	}

	/**
	 * needsMapMove and layerReady are reset on every tap. A tap inside the shown callout is
	 * consumed and may fire the right-button listener. Otherwise the topmost marker under the tap
	 * becomes the selection. A miss clears any selection and requests a redraw.
	 */
	public boolean onSingleTapUp(PointF e) {
		int i = 0;

		needsMapMove = false;
		layerReady = false;

		boolean hit = false;

		if (mMarkerItems.size() > 0) {

			int tapX = (int) e.x;
			int tapY = (int) e.y;

			synchronized (mMarkerItems) {
				ArrayList list = new ArrayList(mMarkerItems.keySet());

				if (bShowCallot) {
					if (showcallot_id != null) {
						// The selected ID is looked up through mapView, and the result is used
						// without a null check.
						TMapMarkerItem item = mapView.getMarkerItemFromID(showcallot_id);

						if (item.getCalloutRect() != null && item.getCalloutRect().contains(tapX, tapY)) {
							if (item.getCalloutRightRect() != null) {
								if (mapView.onCalloutRightButtonListener != null) {
									if (item.getCalloutRightRect().contains(tapX, tapY)) {
										mapView.onCalloutRightButtonListener.onCalloutRightButton(item);
									}
								}
							}

							return true;
						}
					}
				}

				for (i = list.size() - 1; i > -1; i--) {
					if (mMarkerItems.get(list.get(i)).getRect() != null) {
						if (mMarkerItems.get(list.get(i)).getRect().contains(tapX, tapY) == true) {
							hit = true;
							break;
						}
					}
				}

				// i points at the hit marker only when hit is true. After a loop with no hit, i is
				// -1.
				String hitID = hit ? mMarkerItems.get(list.get(i)).getID() : null;

				if (hitID == null) {
					if (bShowCallot) {
						bShowCallot = false;
						showcallot_id = null;
						mapView.postInvalidate();

					}

					return false;
				} else {

					bShowCallot = true;
					needsMapMove = true;
					// The marker is brought to the front only when the selection changes.
					if (showcallot_id == null || !showcallot_id.equals(hitID)) {
						showcallot_id = hitID;
						mapView.bringMarkerToFront(mapView.getMarkerItemFromID(hitID));
					}

					return true;
				}
			}

		} else {

			if (bShowCallot) {
				bShowCallot = false;
				showcallot_id = null;
				mapView.postInvalidate();
			}

			return false;
		}

	}

	@Override
	public boolean onLongPressEvent(PointF arg0) {
		return false;
	}

	/**
	 * Clears the selection only when item is the selected marker. No redraw is requested here.
	 */
	public void removeCallot(TMapMarkerItem item) {
		if (showcallot_id != null && item != null && item.getID() != null) {
			if (item.getID().equals(showcallot_id)) {
				showcallot_id = null;
				bShowCallot = false;
			}
		}
	}

	/**
	 * Hides the callout and requests a redraw. showcallot_id keeps its value, but draw ignores it
	 * while bShowCallot is false.
	 */
	public void setInitCalloutitem() {
		bShowCallot = false;
		mapView.postInvalidate();
	}

	/**
	 * rotate is read only by the non-clustering branch of onClusterDraw.
	 */
	public void setRotate(boolean rot) {
		rotate = rot;
	}

	/**
	 * Without clustering, this matches onClickEvent. With clustering, every marker whose rect
	 * contains the tap is added, and the last one names the cluster. If that ID is not in
	 * mClusterItem, clat and clon stay 0, so the 15px window is centred on the screen origin.
	 */
	public ArrayList<TMapMarkerItem> onLongPressEvent(PointF point, Object obj) {
		clickedItems.clear();

		if (mMarkerItems.size() > 0) {

			int tapX = (int) point.x;
			int tapY = (int) point.y;

			synchronized (mMarkerItems) {
				ArrayList list = new ArrayList(mMarkerItems.keySet());

				if (mapView.getEnableClustering() == false) {
					for (int x = list.size() - 1; x > -1; x--) {

						if (mMarkerItems.get(list.get(x)).getRect() != null) {
							if (mMarkerItems.get(list.get(x)).getRect().contains(tapX, tapY) == true) {
								clickedItems.add(mMarkerItems.get(list.get(x)));
								break;
							}
						}
					}
				} else {
					int clat = 0;
					int clon = 0;
					int index = -1;

					for (int x = 0; x < list.size(); x++) {
						if (mMarkerItems.get(list.get(x)).getRect() != null) {
							if (mMarkerItems.get(list.get(x)).getRect().contains(tapX, tapY) == true) {

								clickedItems.add(mMarkerItems.get(list.get(x)));
								index = x;
							}
						}
					}

					// 타겟이 하나라도 있으면
					if (index != -1) {
						String id = mMarkerItems.get(list.get(index)).getID();

						synchronized (mClusterItem) {
							ArrayList clusterList = new ArrayList(mClusterItem.keySet());

							// 해당 아이디로 클러스터 좌표 추출
							for (int t = 0; t < clusterList.size(); t++) {
								if (mClusterItem.get(clusterList.get(t)).getID().equals(id)) {
									clat = mapView.getRotatedMapXForPoint(mClusterItem.get(clusterList.get(t)).latitude,
											mClusterItem.get(clusterList.get(t)).longitude);
									clon = mapView.getRotatedMapYForPoint(mClusterItem.get(clusterList.get(t)).latitude,
											mClusterItem.get(clusterList.get(t)).longitude);
								}
							}

							// 클러스터 좌표에서 +-15 픽셀 안의 아이템을 추출 (MAX : 30x30 pixel)
							for (int i = 0; i < list.size(); i++) {
								// 아이디가 일치하면 패스
								if (mMarkerItems.get(list.get(i)).getID().equals(id) == false) {
									// 그외의 좌표에 대해서만 비교 ...
									int _lat = mapView.getRotatedMapXForPoint(mMarkerItems.get(list.get(i)).latitude, mMarkerItems.get(list.get(i)).longitude);
									int _lon = mapView.getRotatedMapYForPoint(mMarkerItems.get(list.get(i)).latitude, mMarkerItems.get(list.get(i)).longitude);

									if (clat >= _lat - 15 && clat <= _lat + 15 && clon >= _lon - 15 && clon <= _lon + 15) {
										clickedItems.add(mMarkerItems.get(list.get(i)));
									}
								}
							}
						}
					}
				}
			}
		}

		return clickedItems;
	}

}
