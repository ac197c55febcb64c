/*
 * Draws a tiled map onto an Android canvas, either straight from individual cached tile images or
 * from large prebuilt "board" bitmaps that each cover a span of tiles. Tile images come from the
 * resource manager's cache; missing ones are requested from the downloader and their ids kept in a
 * shared pending list, and the downloader callback stores finished images and asks the view to
 * repaint. Background threads build boards or prefetch tiles around the current centre, with how
 * far they reach set by a static buffer step shared by every renderer. setMap and setScreenSize
 * must be called before drawing, because every draw path uses the map utilities and the screen
 * size.
 */
package com.skt.Tmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Date;

public class TMapRenderer {

	public Context context;
	public TMapView mapView;
	public ResourceManager resourceManager;
	public MapTileDownloader downloader;
	public MapUtils mapUtils;
	public ITileOrigin tileOrigin;
	/**
	 * Ids of tiles that were requested but have not arrived yet; every access synchronizes on this
	 * list, and ids are added only when absent so each appears at most once.
	 */
	public ArrayList pendingTileIds;
	/**
	 * When true, placeholder tiles are drawn as a grid of the empty-tile image;
	 * setTMapBackgroundColor turns it off so placeholders become solid fills.
	 */
	public boolean drawEmptyTiles;
	/**
	 * True means every frame is drawn tile by tile; false switches draw and setMapPosition to the
	 * prebuilt board path.
	 */
	public boolean bufferMode;
	/**
	 * Cell count per side of an empty-tile placeholder; drawEmptyTile overwrites it on each call
	 * from the tile type.
	 */
	public int tileDivisions;

	public static final int TILETYPE_NORMALTILE = 0;
	public static final int TILETYPE_EXTENSIONTILE = 1;
	public static final int TILETYPE_HDTILE = 2;
	public static final int TILETYPE_ENGLISHTILE = 3;
	public static final int TILETYPE_CHINATILE = 4;
	public static final int TILETYPE_HIGHCONTRASTTILE = 5;
	/**
	 * Selects the tile source size: the extension type uses 256-pixel source tiles, every other
	 * type 512.
	 */
	public int TileType;

	public int currentZoom;
	/**
	 * While nonzero, finished downloads are cached and repainted but skip the pending-list and
	 * insertImage steps.
	 */
	public float pendingZoomDelta;
	public double centerLatitude;
	public double centerLongitude;
	/**
	 * Set whenever a draw path saves the canvas before rotating it.
	 */
	public static boolean m_bCanvasSave;
	/**
	 * Board drawn in board mode; higherZoomBoard and lowerZoomBoard are its neighbours one zoom
	 * level up and down, used while the requested zoom differs from the board's.
	 */
	public MapTileBoardInfo currentBoard;
	public MapTileBoardInfo spareBoard;
	public MapTileBoardInfo lowerZoomBoard;
	public MapTileBoardInfo higherZoomBoard;

	/**
	 * Extra boards built four zoom levels below the centre, searched by findBoardFor when the
	 * chosen board does not cover the view.
	 */
	public ArrayList boardList = new ArrayList();
	public ArrayList unusedBoards = new ArrayList();
	public MakeTileBoardThread boardThread;
	public MakeTileCacheThread cacheThread;
	/**
	 * Static, so one value is shared by all renderers; values below 3 shrink boards and prefetches
	 * to a single tile, 3 adds prefetching, and 4 also builds neighbour boards and prefetches one
	 * zoom level lower.
	 */
	public static int bufferStep = 1;

	public Paint fillPaint;
	public Paint blackPaint;
	public Paint strokePaint;
	public Paint bitmapPaint;
	public int screenWidth;
	public int screenHeight;

	public Bitmap emptyTileBitmap;

	/**
	 * The map view and downloader must be non-null: setCallback registers on the downloader and
	 * the empty-tile bitmap is loaded through the view. The map utilities and tile origin stay
	 * null until setMap.
	 */
	public TMapRenderer(Context context, TMapView mapView, MapTileDownloader downloader, ResourceManager resourceManager) {
		this.context = null;
		this.mapView = null;
		this.downloader = null;
		this.resourceManager = null;
		this.mapUtils = null;
		this.tileOrigin = null;
		this.pendingTileIds = new ArrayList();
		this.bufferMode = true;
		this.tileDivisions = 8;
		this.TileType = TILETYPE_HDTILE;
		this.currentZoom = 15;
		this.pendingZoomDelta = 0.0F;
		this.centerLatitude = 37.566474D;
		this.centerLongitude = 126.985022D;
		this.currentBoard = null;
		this.spareBoard = null;
		this.lowerZoomBoard = null;
		this.higherZoomBoard = null;
		this.boardList = new ArrayList();
		this.unusedBoards = new ArrayList();
		this.boardThread = null;
		this.cacheThread = null;
		this.fillPaint = null;
		this.blackPaint = null;
		this.strokePaint = null;
		this.bitmapPaint = null;
		this.screenWidth = 0;
		this.screenHeight = 0;
		this.emptyTileBitmap = null;
		this.context = context;
		this.mapView = mapView;
		this.downloader = downloader;
		this.resourceManager = resourceManager;
		this.drawEmptyTiles = true;
		fillPaint = new Paint();
		fillPaint.setStyle(android.graphics.Paint.Style.FILL);
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(Color.WHITE);
		blackPaint = new Paint();
		blackPaint.setColor(Color.BLACK);
		blackPaint.setStyle(android.graphics.Paint.Style.FILL);
		blackPaint.setAntiAlias(true);
		strokePaint = new Paint();
		strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
		strokePaint.setColor(Color.rgb(60, 60, 60));
		strokePaint.setStrokeWidth(2.0F);
		strokePaint.setAntiAlias(true);
		bitmapPaint = new Paint();
		bitmapPaint.setFilterBitmap(true);
		setCallback();
		emptyTileBitmap = mapView.loadBitmap("empty.png", true);
	}

	public static int readBufferStep(){
		return bufferStep;
	}

	/**
	 * Static setters and getters taking the renderer explicitly, used by the inner thread classes
	 * to publish boards.
	 */
	public static MapTileBoardInfo setCurrentBoard(TMapRenderer renderer, MapTileBoardInfo board){
		renderer.currentBoard = board;
		return board;
	}

	public static void refreshView(TMapRenderer renderer){
		renderer.invalidateView();
	}

	public static MapTileBoardInfo setHigherZoomBoard(TMapRenderer renderer, MapTileBoardInfo board){
		renderer.higherZoomBoard = board;
		return board;
	}

	public static MapTileBoardInfo setLowerZoomBoard(TMapRenderer renderer, MapTileBoardInfo board){
		renderer.lowerZoomBoard = board;
		return board;
	}

	public static ArrayList getBoardList(TMapRenderer renderer){
		return renderer.boardList;
	}

	/**
	 * Tests whether r2 lies inside r1 for latitude/longitude rectangles whose top is the larger
	 * (northern) latitude, so the vertical tests are the reverse of screen rectangles; edges that
	 * touch still count as inside. Example: r1 top 37.6, bottom 37.5 and r2 top 37.58, bottom
	 * 37.52 gives true.
	 */
	public boolean contains(RectF r1, RectF r2) {
		
		if (r1.left > r2.left)
			return false;
		else if (r1.right < r2.right)
			return false;
		else if (r1.bottom > r2.bottom)
			return false;
		else if (r1.top < r2.top)
			return false;
		else
			return true;
	}

	/**
	 * Paints the background, draws the frame from a board or from tiles, then records params.zoom
	 * as the current zoom, returning the view's latitude/longitude extent at that zoom.
	 */
	public RectF draw(Canvas canvas, DrawParams params) {
		
		//배경색 
		canvas.drawColor(Color.rgb(236, 235, 233));
		
		//좌표연산
		float invalidLeft = (float)mapUtils.getTileNumberX(params.zoom,centerLongitude,centerLatitude);
		float invalidTop = (float)mapUtils.getTileNumberY(params.zoom,centerLongitude,centerLatitude);
		float sx = params.centerPointX;
		float sy = params.centerPointY;
		
		//그리기 할 사각형 잡기
		Rect renderingRect  = new Rect();
		renderingRect.set(0, 0, screenWidth, screenHeight);
		
		RectF curRect = new RectF();
		// Converts the screen rectangle into fractional tile coordinates around the stored centre,
		// then into latitude/longitude corners: top and left from the top-left corner, bottom and
		// right from the bottom-right.
		mapView.calculateTileRectangle(renderingRect, sx, sy, invalidLeft, invalidTop, curRect);
		RectF curMapPointRect = new RectF();
		curMapPointRect.top = (float)mapUtils.getLatitudeTile(params.zoom, curRect.left, curRect.top);
		curMapPointRect.left = (float)mapUtils.getLongitudeFromTile(params.zoom, curRect.left, curRect.top);
		curMapPointRect.bottom = (float)mapUtils.getLatitudeTile(params.zoom, curRect.right, curRect.bottom);
		curMapPointRect.right = (float)mapUtils.getLongitudeFromTile(params.zoom, curRect.right, curRect.bottom);
		
		if(!bufferMode && currentBoard != null){
			MapTileBoardInfo currentBuffer = currentBoard;
			// A board at another zoom than the request is swapped for the neighbour board in that
			// direction if one exists.
			if(currentBuffer.zoom < params.zoom && higherZoomBoard != null)
				currentBuffer = higherZoomBoard;
			else if(currentBuffer.zoom > params.zoom && lowerZoomBoard != null)
				currentBuffer = lowerZoomBoard;
			// When the chosen board does not cover the whole view, a covering board from the list
			// is drawn first as an underlay; drawFromBuffer leaves the canvas saved and rotated,
			// so the save count is restored before the chosen board is drawn on top.
			if (!contains(currentBuffer.mapPointRect, curMapPointRect)) {
				MapTileBoardInfo found = findBoardFor(curMapPointRect);
				if (found != null) {
					int saveCount = canvas.getSaveCount();
					drawFromBuffer(canvas, params, found);
					canvas.restoreToCount(saveCount);
				}
			}
			drawFromBuffer(canvas, params, currentBuffer);
		}else{
			// In tile mode each frame restarts the prefetch thread; the old one is only flagged to
			// stop. currentZoom is still the previous frame's zoom at this point, because it is
			// updated only after this branch.
			drawFromTileSrc(canvas, params);
			if(cacheThread != null){
				cacheThread.stop();
			}
			cacheThread = new MakeTileCacheThread(centerLatitude,centerLongitude, currentZoom);
			cacheThread.start();
		}
			currentZoom = params.zoom;
		return curMapPointRect;
	}

	/**
	 * Copies the part of a board bitmap that matches the view onto the screen, mapping
	 * latitude/longitude to board pixels linearly; returns quietly on a null board, bitmap or
	 * canvas. The canvas is saved and rotated here and not restored, so callers restore it.
	 */
	public void drawFromBuffer(Canvas canvas, DrawParams params,
			MapTileBoardInfo buffer) {
		if (buffer == null)
			return;

		if (buffer.bitmap == null)
			return;

		if (canvas == null)
			return;

		// The view extent is measured at currentZoom from the params centre, not from the stored
		// centre used by draw.
		float invalidLeft = (float) mapUtils.getTileNumberX((float) currentZoom, params.longitude, params.latitude);
		float invalidTop = (float) mapUtils.getTileNumberY((float) currentZoom, params.longitude, params.latitude);
		float sx = params.centerPointX;
		float sy = params.centerPointY;
		Rect viewRect = new Rect();
		viewRect.set(0, 0, screenWidth, screenHeight);
		canvas.save();
		m_bCanvasSave = true;
		canvas.rotate(params.rotate, sx, sy);
		RectF curRect = new RectF();
		mapView.calculateTileRectangle(viewRect, sx, sy, invalidLeft, invalidTop,curRect);
		RectF curMapPointRect = new RectF();
		curMapPointRect.top = (float)mapUtils.getLatitudeTile(currentZoom,curRect.left, curRect.top);
		curMapPointRect.left = (float)mapUtils.getLongitudeFromTile(currentZoom, curRect.left, curRect.top);
		curMapPointRect.bottom = (float)mapUtils.getLatitudeTile(currentZoom,curRect.right, curRect.bottom);
		curMapPointRect.right = (float)mapUtils.getLongitudeFromTile(currentZoom, curRect.right, curRect.bottom);
		Rect srcRect = new Rect(0, 0, screenWidth, screenHeight);
		Rect destRect = new Rect(0, 0, screenWidth, screenHeight);
		// Left source pixel = board width × (view left − board left) / board longitude span.
		// Example: a 1536-pixel board spanning 0.1° with the view starting 0.05° east of the board
		// edge gives 1536 × 0.05 / 0.1 = 768.
		int tempWidth = (int) (((float) buffer.width * (curMapPointRect.left - buffer.mapPointRect.left)) / buffer.mapPointRect.width());
		// Board height() is bottom − top and is negative because top is the northern latitude, so
		// it is negated to get a positive span; the offset from the board's top edge then maps to
		// a downward pixel row.
		int tempHeight = (int) (((float) buffer.height * (buffer.mapPointRect.top - curMapPointRect.top)) / -buffer.mapPointRect.height());
		srcRect.left = tempWidth;
		srcRect.top = tempHeight;
		tempWidth = (int) (((float) buffer.width * (curMapPointRect.right - buffer.mapPointRect.left)) / buffer.mapPointRect.width());
		tempHeight = (int) (((float) buffer.height * (buffer.mapPointRect.top - curMapPointRect.bottom)) / -buffer.mapPointRect.height());
		srcRect.right = tempWidth;
		srcRect.bottom = tempHeight;
		
		// A negative source edge means the view reaches beyond the board: the overhang is scaled
		// from source pixels to screen pixels and trimmed from the destination, and the source is
		// clamped to the bitmap. Example: source −100..980 on a 1080-pixel screen gives scale 1,
		// so the destination starts at x = 100.
		if (srcRect.left < 0) {
			float gabLat = (float) destRect.width()/ (float) srcRect.width();
			destRect.left = (int) (Math.abs((float) srcRect.left) * gabLat);
			srcRect.left = 0;
		}
		if (srcRect.top < 0) {
			float gabLat = (float) destRect.height()/ (float) srcRect.height();
			destRect.top = (int) (Math.abs((float) srcRect.top) * gabLat);
			srcRect.top = 0;
		}

		// The same clamping for the right and bottom edges, pulling the destination in from the
		// screen edge by the scaled overflow past the bitmap size.
		if (srcRect.right > buffer.width) {
			float gabLat = (float) destRect.width()/ (float) srcRect.width();
			destRect.right = screenWidth - (int) ((srcRect.right - buffer.width)* gabLat);
			srcRect.right = buffer.width;
		}
		if (srcRect.bottom > buffer.height) {
			float gabLat = (float) destRect.height()/ (float) srcRect.height();
			destRect.bottom = screenHeight - (int) ((srcRect.bottom - buffer.height)* gabLat);
			srcRect.bottom = buffer.height;
		}
		canvas.drawBitmap(buffer.bitmap, srcRect, destRect, bitmapPaint);
	}

	/**
	 * Draws every visible tile for params.zoom around the params centre, using cached images,
	 * placeholders or a quarter of the parent tile, and queues downloads for missing ones. Earlier
	 * outstanding downloads are refused first so only the current view is fetched.
	 */
	public void drawFromTileSrc(Canvas canvas, DrawParams params) {
		if (!MapUtils.tileDrawEnabled) {
			return;
		}
		if (downloader != null) {
			downloader.refuseAllPreviousDataRequests();
		}
		float tileSize = params.tileSize;
		int srcTileSize;
		if (TileType == TMapRenderer.TILETYPE_EXTENSIONTILE) {
			srcTileSize = 256;
		} else {
			srcTileSize = 512;
		}
		double longitude = params.longitude;
		double latitude = params.latitude;
		int zoom = params.zoom;
		float curLongitude = (float) mapUtils.getTileNumberX(
				(float) params.zoom, longitude, latitude);
		float curLatitude = (float) mapUtils.getTileNumberY(
				(float) params.zoom, longitude, latitude);
		float sx = params.centerPointX;
		float sy = params.centerPointY;
		if (canvas == null) {
			return;
		}
		canvas.save();
		m_bCanvasSave = true;
		Rect viewRect = new Rect();
		viewRect.set(0, 0, screenWidth, screenHeight);
		canvas.rotate(params.rotate, sx, sy);
		try {
			RectF curRect = new RectF();
			mapView.calculateTileRectangle(viewRect, sx, sy, curLongitude,
					curLatitude, curRect);

			// A tile origin whose vertical index order is not positive draws nothing beyond the
			// background.
			if (tileOrigin != null && tileOrigin.getVIndexOrder() <= 0) {
				return;
			}
			// Start is the floor of the left tile edge and the count is the ceiling of the
			// remaining span. Example: left 10.3, right 13.6 gives start 10 and ceil(3.6) = 4
			// columns, 10 to 13.
			int tileLeftStart = (int) Math.floor(curRect.left);
			int tileTopStart = (int) Math.floor(curRect.top);
			int tileLeftEnd = (int) Math.ceil((float) curRect.right
					- tileLeftStart);
			int tileTopEnd = (int) Math.ceil((float) curRect.bottom
					- tileTopStart);
			RectF curMapPointRect = new RectF();
			curMapPointRect.top = (float)mapUtils.getLatitudeTile(zoom,curRect.left, curRect.top);
			curMapPointRect.left = (float)mapUtils.getLongitudeFromTile(zoom, curRect.left, curRect.top);
			curMapPointRect.bottom = (float)mapUtils.getLatitudeTile(zoom,curRect.right, curRect.bottom);
			curMapPointRect.right = (float)mapUtils.getLongitudeFromTile(zoom, curRect.right, curRect.bottom);
			Rect srcRect = new Rect();
			RectF destRect = new RectF();
			if(tileOrigin != null){
				int tileImageZoom = tileOrigin.getMaximumZoom();
				// Whole source tiles that fit the screen, used to work out how many outer columns
				// and rows zoom type 0 skips. Example: width 1080 with 512-pixel tiles gives 2;
				// with 6 columns the margin is 3 − 1 = 2, so columns 1 to 5 are kept.
				int whitecellx =  screenWidth / srcTileSize;
				int whitecelly =  screenHeight / srcTileSize;
				float marginx = tileLeftEnd / 2  - whitecellx / 2;
				float marginy = tileTopEnd / 2 - whitecelly / 2;
				int marginxC = (int)Math.ceil(marginx);
				int marginyC = (int)Math.ceil(marginy);
				for (int x = 0; x < tileLeftEnd; x++) {
					// With zoom type 0 only the tiles around the screen centre are drawn
					if(params.zoomType == 0){
						if (x < marginxC -1 || x > tileLeftEnd - marginxC + 1){
							continue;
						}
					}
					// Rows are walked from the bottom of the view upward.
					for (int y = tileTopEnd - 1; y > -1; y--) {
						if(params.zoomType == 0){
							if (y < marginyC -1 || y > tileTopEnd - marginyC + 1){
								continue;
							}
						}
						// Screen position of the tile's top-left corner: its offset in tiles from
						// the centre tile coordinate, times the on-screen tile size, added to the
						// centre pixel.
						float fx = sx + ((float) (x + tileLeftStart) - curLongitude)* tileSize;
						float fy = sy + (float) ((y + tileTopStart) - curLatitude) * tileSize;
						// Flips the top-origin row into the bottom-origin row used for tile ids.
						// Example: at zoom 3, 2^3 − 1 = 7, so row 2 becomes 5.
						int tileY = (int) (Math.pow(2.0, zoom) - 1.0) - (y+ tileTopStart);
						 String tileId = this.resourceManager.calculateTileId(this.tileOrigin, x + 
						 tileLeftStart, tileY, zoom);
						 // Only tiles at or below the origin's maximum zoom may fall back to a
						 // cached tile from a neighbouring zoom.
						 boolean isTileDisplayed=(zoom <= tileImageZoom);
						 Bitmap bitmap = resourceManager.getTileImageFromCache(tileId);
						 if (bitmap == null) {
						 // A placeholder is drawn first so the cell is never left blank while the
						 // image is missing.
						 drawEmptyTile(canvas, fx, fy, tileSize, false);
						 // Download requests and tile-count updates happen only when no zoom
						 // gesture is in progress.
						 if(!params.isZooming ){
							 if(params.rotate == 0){
								 // With no rotation the tile budget only grows to the visible tile
								 // count; the extension tile type gets half of it as the add
								 // count.
								 if(resourceManager.MaxTileNum < (tileLeftEnd * tileTopEnd)){
								 	resourceManager.MaxTileNum = (tileLeftEnd * tileTopEnd);
								 }
								 if( TileType == TILETYPE_EXTENSIONTILE)
									 resourceManager.AddTileNum = resourceManager.MaxTileNum / 2;
								 else{
									 resourceManager.AddTileNum = resourceManager.MaxTileNum;
								 }
							 }else{
								 // When rotated, the budget is reset to the visible tile count
								 // only while it still equals 2.
								 if( resourceManager.MaxTileNum == 2){
									 resourceManager.MaxTileNum = (tileLeftEnd * tileTopEnd);
								 }
								 resourceManager.AddTileNum = resourceManager.MaxTileNum;
							 }
					         if ((float)zoom == params.zoom) {
					        	 bitmap = resourceManager.getTileImageForMapAsync(null, tileOrigin, x + tileLeftStart, tileY, zoom, true);
					        	 String tileId2 = resourceManager.calculateTileId(tileOrigin, x + tileLeftStart, tileY, zoom);
					        	 // The id of a tile the async call could not return yet goes into
					        	 // the pending list, once.
					        	 synchronized (pendingTileIds) {
					        		 if (bitmap == null && !pendingTileIds.contains(tileId2)) {
					        			 pendingTileIds.add(tileId2);
					        		 }
					        	 }
					         }
						 }
							 if (bitmap == null) {
								 String findId = null;
								 // If the gesture started at or below the current zoom, the parent
								 // tile one level down is tried at halved indices; otherwise the
								 // child one level up at 2x + 1, 2y + 1.
								 if (params.initialMultiTouchZoom <= currentZoom) {
									 // Use a bigger version, if available
									 findId = resourceManager.calculateTileId(
									 tileOrigin, (x + tileLeftStart) / 2,tileY / 2,zoom - 1);
								 } else {
									 // Use smaller tiles, if available
								 	findId = resourceManager.calculateTileId(tileOrigin, (x + tileLeftStart) * 2 + 1,tileY * 2 + 1,zoom + 1);
								 }
								 if (isTileDisplayed && findId != null) {
								 bitmap = resourceManager.getTileImageFromCache(findId);
								 }
								 if (bitmap != null) {
									 // From the parent, the quarter matching this tile is cut out:
									 // an odd column or row selects the second half. Example:
									 // 512-pixel source, column 7, row 4 gives source 256,0 to
									 // 512,256 stretched over the full tile.
									 if (params.initialMultiTouchZoom <= currentZoom) {
										 // Use a quarter of the bigger version,
										 // if available
										 int bigTilePartLeft = (((x + tileLeftStart) % 2) * srcTileSize)/ 2;
										 int bigTilePartTop = ((((y + tileTopStart) % 2) * srcTileSize) / 2);
										 srcRect.set(bigTilePartLeft,bigTilePartTop, bigTilePartLeft + srcTileSize / 2,bigTilePartTop + srcTileSize / 2);
										 destRect.set(fx, fy, fx + tileSize, fy + tileSize);
										 canvas.drawRect(destRect, fillPaint);
										 canvas.drawBitmap(bitmap, srcRect,destRect, bitmapPaint);
										 if (params.slide) {
											 new Tile(bitmap, fx, fy);
										 }
									 } else {
										 // Smaller tiles are not drawn; show an empty tile instead
										 if (params.zoomType == -1) {
											 // A child tile found in the cache is not drawn; only
											 // zoom type −1 draws a placeholder over the cell.
											 drawEmptyTile(canvas, fx, fy,tileSize, false);
										 }
									 }
								 }
							 } else {
							 	// A tile returned by the async request is drawn over a background
							 	// fill in full.
							 	srcRect.set(0, 0, srcTileSize, srcTileSize);
							 	destRect.set(fx, fy, fx + tileSize, fy +tileSize);
							 	canvas.drawRect(destRect, fillPaint);
							 	canvas.drawBitmap(bitmap, srcRect, destRect,bitmapPaint);
							 	if (params.slide){
							 		new Tile(bitmap, fx, fy);
							 	}
							 }
						 } else {
							// A direct cache hit is drawn without a background fill.
							srcRect.set(0, 0, srcTileSize, srcTileSize);
							destRect.set(fx, fy, fx + tileSize, fy +tileSize);
							canvas.drawBitmap(bitmap, srcRect, destRect,bitmapPaint);
							if (params.slide){
								new Tile(bitmap, fx, fy);
							}
						 }
					}
				}
			}else{
				// Without a tile origin, the visible grid is covered with placeholders only.
				for (int x = tileLeftStart; x < tileLeftStart + tileLeftEnd; x++) {
					for (int y = tileTopStart; y < tileTopStart + tileTopEnd; y++) {
						float fx = sx + ((float) x - curLongitude) * tileSize;
						float fy = sy + ((float) y - curLatitude) * tileSize;
						drawEmptyTile(canvas, fx, fy, tileSize, false);
					}
				}
			}
		} catch (RuntimeException err) {
			// Runtime exceptions propagate; other exceptions are swallowed so drawing ends
			// quietly.
			throw err;
		} catch (Exception err) {
		}
	}

	/**
	 * Fills one tile cell with the background color, or with the empty-tile image repeated over a
	 * grid, four cells per side for the extension type and eight otherwise. Example: a 512-pixel
	 * tile with 8 divisions gives 64 cells of 64 pixels, each filled then stamped unscaled at its
	 * top-left corner.
	 */
	public void drawEmptyTile(Canvas canvas, float left, float top, float tileSize,boolean drawBlackTileBg) {
		if(TileType == TILETYPE_EXTENSIONTILE){
			tileDivisions = 4;
		}else{
			tileDivisions = 8;
		}

		if (!drawEmptyTiles){
			canvas.drawRect(left, top, left + tileSize, top + tileSize,fillPaint);
		}else{
			float space = tileSize / tileDivisions;
			for (int i = 0; i < tileDivisions; i++) {
				for (int j = 0; j < tileDivisions; j++) {
					float curTop = top + (float) j * space;
					float curLeft = left + (float) i * space;
					canvas.drawRect(curLeft, curTop, curLeft + space, curTop + space, fillPaint);
					canvas.drawBitmap(emptyTileBitmap, curLeft, curTop, null);
				}
			}
		}
	}

	/**
	 * Returns the lower-zoom board if it covers the rectangle, otherwise the first covering board
	 * in list order, or null when none does.
	 */
	public final MapTileBoardInfo findBoardFor(RectF mapPointRect) {
		if(lowerZoomBoard != null && contains(lowerZoomBoard.mapPointRect, mapPointRect)){
			return lowerZoomBoard;
		}
		for (int i = 0; i < boardList.size(); i++) {
			if (contains(((MapTileBoardInfo) boardList.get(i)).mapPointRect,mapPointRect)) {
				return (MapTileBoardInfo) boardList.get(i);
			}
		}
		return null;
	}

	public final void invalidateView() {
		// postInvalidate makes the view repaint on the UI thread, so callbacks and board threads
		// can call this from any thread.
		mapView.postInvalidate();
	}

	/**
	 * Renders the tiles around a centre into a board bitmap of 512-pixel cells and records the
	 * board's tile and latitude/longitude bounds; tiles are fetched synchronously, so it runs on a
	 * worker thread. isBusy is true for the whole build and is cleared in finally, even on early
	 * return or exception.
	 */
	public MapTileBoardInfo makeBoard(double longitude, double latitude,int zoom, MapTileBoardInfo board, boolean settingTileCache) {
		if (downloader != null) {
			downloader.refuseAllPreviousDataRequests();
		}
		float curLongitude = (float) mapUtils.getTileNumberX((float) zoom,longitude, latitude);
		float curLatitude = (float) mapUtils.getTileNumberY((float) zoom,longitude, latitude);
		board.isBusy = true;
		board.zoom = zoom;
		// Extra tiles on each side of the centre: the screen size in tiles, rounded, then ×1.5
		// truncated when building the main board. Example: 1080×1920 gives 2 and 4, then 3 and 6.
		int expandedWidthTileCount = Math.round((float) screenWidth / 512F);
		int expandedHeightTileCount = Math.round((float) screenHeight / 512F);
		if (settingTileCache) {
			expandedWidthTileCount = (int) ((float) expandedWidthTileCount + (float) expandedWidthTileCount * 0.5F);
			expandedHeightTileCount = (int) ((float) expandedHeightTileCount + (float) expandedHeightTileCount * 0.5F);
		}
		// Below buffer step 3 a board is a single tile.
		if (bufferStep < 3) {
			expandedWidthTileCount = 0;
			expandedHeightTileCount = 0;
		}
		// A bitmap is allocated only for a fresh board, as 2n + 1 cells per side. Example: n = 3
		// gives 512 × 7 = 3584 pixels; a board that already has a bitmap keeps its size.
		if (board.bitmap == null) {
			board.width = 512 * (expandedWidthTileCount * 2 + 1);
			board.height = 512 * (expandedHeightTileCount * 2 + 1);
			board.bitmap = Bitmap.createBitmap(board.width, board.height,Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(board.bitmap);
		canvas.drawColor(Color.WHITE);
		Rect destRect = new Rect();
		RectF mapRect = new RectF();
		Rect srcRect = new Rect();
		destRect.set(0, 0, screenWidth, screenHeight);
		try {
			if (tileOrigin == null || tileOrigin.getVIndexOrder() > 0){
				int leftStart = (int) curLongitude - expandedWidthTileCount;
				int topStart = (int) curLatitude - expandedHeightTileCount;
				int leftEnd = (int) curLongitude + expandedWidthTileCount;
				int topEnd = (int) curLatitude + expandedHeightTileCount;
				int tileYCount = (int) (Math.pow(2, zoom) - 1);
				// Tile index bounds use flipped row numbers, so the index top is greater than the
				// bottom, matching the latitude order of mapPointRect.
				board.tileIndexRect.set(leftStart, tileYCount - topStart,leftEnd, tileYCount - topEnd);
				board.mapPointRect.top = (float)mapUtils.getLatitudeTile(zoom, leftStart, topStart);
				board.mapPointRect.left = (float)mapUtils.getLongitudeFromTile(zoom, leftStart, topStart);
				// The far corner is taken at leftEnd + 1 and topEnd + 1 so the bounds include the
				// whole last tile, not just its corner.
				board.mapPointRect.bottom = (float)mapUtils.getLatitudeTile(zoom, leftEnd + 1, topEnd + 1);
				board.mapPointRect.right = (float)mapUtils.getLongitudeFromTile(zoom, leftEnd + 1, topEnd + 1);
				int startIndexX = (int) board.tileIndexRect.left;
				int startIndexY = (int) board.tileIndexRect.top;
				int maxWidth = ((int) board.tileIndexRect.right - (int) board.tileIndexRect.left) + 1;
				int maxHeight = ((int) board.tileIndexRect.top - (int) board.tileIndexRect.bottom) + 1;
				if (tileOrigin == null) {
					return board;
				}
				tileOrigin.getMaximumZoom();
				for (int x = 0; x < maxWidth; x++) {
					for (int y = 0; y < maxHeight; y++) {
						int curX = startIndexX + x;
						// Row index counts down from the top bound, so cell y = 0 is the
						// northernmost row and sits at the top of the bitmap.
						int curY = startIndexY - y;
						float posX = 512 * x;
						float posY = 512 * y;
						String tileId = this.resourceManager.calculateTileId(this.tileOrigin, curX, curY, zoom);
						Bitmap bitmap = this.resourceManager.getTileImageFromCache(tileId);
						
						if (bitmap == null) {
							// Misses in the cache are loaded synchronously; tiles still
							// unavailable are added once to the pending list and their cell stays
							// white.
							bitmap = this.resourceManager.getTileImageForMapSync(null, (tileOrigin), curX, curY, zoom, true);
							if (bitmap == null ) {
								synchronized (pendingTileIds) {
									if(!pendingTileIds.contains(tileId)){
										pendingTileIds.add(tileId);
									}
								}
							}
						}
						if (bitmap != null) {
							srcRect.set(0, 0, 512, 512);
							mapRect.set(posX, posY, posX + 512, posY + 512);
							canvas.drawBitmap(bitmap, srcRect, mapRect, bitmapPaint);
						}
					}
				}
			}
		} catch (RuntimeException err) {
			throw err;
		} catch (Exception err) {
		} finally {
			board.isBusy = false;
		}
		return board;
	}

	/**
	 * Walks the same tile range as makeBoard without drawing, issuing async requests to fill the
	 * cache; the handler's stop flag is checked before each tile so a restarted prefetch ends
	 * promptly.
	 */
	public void cacheTiles(double longitude, double latitude, int zoom,
			MakeTileCacheThread handler, boolean settingTileCache) {
	if (downloader != null) {
		downloader.refuseAllPreviousDataRequests();
	}
	float curLongitude = (float) mapUtils.getTileNumberX((float) zoom,longitude, latitude);
	float curLatitude = (float) mapUtils.getTileNumberY((float) zoom,longitude, latitude);
	int expandedWidthTileCount = Math.round((float) screenWidth / 512F);
	int expandedHeightTileCount = Math.round((float) screenHeight / 512F);
	if (settingTileCache) {
		expandedWidthTileCount = (int) ((float) expandedWidthTileCount + (float) expandedWidthTileCount * 0.5F);
		expandedHeightTileCount = (int) ((float) expandedHeightTileCount + (float) expandedHeightTileCount * 0.5F);
	}
	
	if (bufferStep < 3) {
		expandedWidthTileCount = 0;
		expandedHeightTileCount = 0;
	}

	RectF rect = new RectF();
	Rect destRect = new Rect();
	destRect.set(0, 0, screenWidth, screenHeight);
	try {
		if (tileOrigin == null || tileOrigin.getVIndexOrder() > 0){
			int tileYCount = (int) (Math.pow(2, zoom) - 1);
			int leftStart = (int) curLongitude - expandedWidthTileCount;
			int topStart = (int) curLatitude - expandedHeightTileCount;
			int leftEnd = (int) curLongitude + expandedWidthTileCount;
			int topEnd = (int) curLatitude + expandedHeightTileCount;
			rect.set(leftStart, tileYCount - topStart, leftEnd, tileYCount - topEnd);
			int startIndexX = (int) rect.left;
			int startIndexY = (int) rect.top;
			int maxWidth = ((int) rect.right - (int) rect.left) + 1;
			int maxHeight = ((int) rect.top - (int) rect.bottom) + 1;
			if (tileOrigin == null) {
				return;
			}
			tileOrigin.getMaximumZoom();
			for (int x = 0; x < maxWidth; x++) {
				for (int y = 0; y < maxHeight; y++) {
					if (MakeTileCacheThread.isStopped(handler))
					return;
					int curX = startIndexX + x;
					int curY = startIndexY - y;
					String tileId = this.resourceManager.calculateTileId(this.tileOrigin, curX, curY, zoom);
					Bitmap bitmap = this.resourceManager.getTileImageFromCache(tileId);
					if (bitmap == null) {
						// Only the request is needed here; the returned bitmap is not drawn.
						bitmap = this.resourceManager.getTileImageForMapAsync(null, tileOrigin, curX, curY, zoom, true);
						if (bitmap == null) {
							synchronized (pendingTileIds) {
								if (!pendingTileIds.contains(tileId))
									pendingTileIds.add(tileId);
							}
						}
					}
				}
			}
		}
	} catch (RuntimeException err) {
		throw err;
	} catch (Exception err) {
	}
	}

	public int getBufferStep() {
		return bufferStep;
	}

	/**
	 * Routes every finished download from the downloader into tileDownloaded_Reload.
	 */
	public void setCallback() {
		this.downloader.addDownloaderMapCallback(new MapTileDownloader.IMapDownloaderCallback() {

			@Override
			public void tileDownloaded(MapTileDownloader.DownloadRequest request) {
				tileDownloaded_Reload(request);
			}

		});
	}

	/**
	 * Must be called before any draw or board build, since those paths use the map utilities.
	 */
	public void setMap(ITileOrigin tileOrigin, MapUtils mapUtils) {
		this.tileOrigin = tileOrigin;
		this.mapUtils = mapUtils;
	}

	/**
	 * Acts only when the centre or zoom changes. In board mode the current board is kept while the
	 * new centre stays near its middle; otherwise the running board thread is flagged to stop and
	 * a new one builds a fresh board, which becomes the current board since its target defaults to
	 * 0.
	 */
	public void setMapPosition(double longitude, double latitude,int zoom) {
		if (centerLatitude != latitude || centerLongitude != longitude|| currentZoom != zoom) {
			centerLatitude = latitude;
			centerLongitude = longitude;
			currentZoom = zoom;
			if(!bufferMode){
				if (currentBoard != null && !currentBoard.isOverDistance(centerLatitude,centerLongitude)) {
					return;
				}
				
				if (boardThread != null){
					// Stopping only raises a flag checked between board builds, so the old thread
					// still finishes its main board and publishes it.
					boardThread.stop();
					boardThread = null;
				}
	
				MapTileBoardInfo buffer = new MapTileBoardInfo();
				buffer.invalidate = true;
				boardThread = new MakeTileBoardThread(this, buffer, centerLatitude,
						centerLongitude, currentZoom);
				boardThread.start();
			}
		}
	}

	public void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	/**
	 * Switches placeholders from the empty-tile grid to solid fills in the given color.
	 */
	public void setTMapBackgroundColor(int backColor) {
		drawEmptyTiles = false;
		fillPaint.setColor(backColor);
	}

	/**
	 * Handles a finished download: on a memory error clears the tile cache, on an error or missing
	 * file retries until retry reaches 5, otherwise caches the image, clears it from the pending
	 * list and repaints when it belongs to the current zoom.
	 */
	public void tileDownloaded_Reload(
			com.skt.Tmap.MapTileDownloader.DownloadRequest request) {
		if (request == null)
			return;
		String tileId = "";
		int retryCount;
		// Cache key built as zoom_x_y.png from the request's indices.
		tileId = request.zoom + "_" + request.xTile + "_" + request.yTile+ ".png";
		if (request.memoryErr) {
			if (resourceManager != null)
				resourceManager.removeTileImageFromCache();
			return;
		}
		if (request.error) {
			// Retry counts 0 to 4 re-queue the request, so at most five retries follow the first
			// attempt.
			if (request.retry < 5) {
				retryCount = ++request.retry;
				resourceManager.downloader.downloadRequest(request);
			}
			return;
		}

		retryCount = request.retry;

		// While a zoom delta is pending the image is cached and repainted but left in the pending
		// list and not inserted.
		if (pendingZoomDelta != 0.0F) {
			// Only type 0 requests go into the image cache.
			if (request.fileToSave != null && request.type == 0)
				resourceManager.setTileImageFromCache(tileId,request.fileToSave);
			if ((float) request.zoom == currentZoom)
				invalidateView();
			return;
		}
		if (request.fileToSave != null) {
			if (request.type == 0)
				resourceManager.setTileImageFromCache(tileId, request.fileToSave);
			synchronized (pendingTileIds) {
				if (pendingTileIds.size() > 0 && pendingTileIds.contains(tileId))
					pendingTileIds.remove(tileId);
			}
			if (request.type == 0)
				resourceManager.insertImage(tileId, request.fileToSave);
			if ((float) request.zoom == currentZoom)
				invalidateView();
		} else if (retryCount < 5) {
			retryCount = ++request.retry;
			resourceManager.downloader.downloadRequest(request);
		}
	}
	
	public void setBufferStep(int step) {
		bufferStep = step;
	}

	/**
	 * Per-frame inputs from the view: centre coordinates, rotation in degrees about the centre
	 * pixel, zoom, on-screen tile size and gesture state.
	 */
	public static class DrawParams {
		public double latitude;
		public double longitude;
		public float rotate;
		public boolean slide;
		public int zoom;
		public float tileSize;
		public int srcTileSize;
		public int moveZoomLevel;
		public float centerPointX;
		public float centerPointY;
		/**
		 * Compared with currentZoom to choose the parent or child tile as a fallback.
		 */
		public float initialMultiTouchZoom;
		/**
		 * 0 limits drawing to tiles near the screen centre; −1 draws placeholders where only a
		 * child tile is cached.
		 */
		public int zoomType;
		public boolean isZooming;
	}

	/**
	 * A tile bitmap with its screen position, created for each drawn tile while sliding.
	 */
	public class Tile {
		public Bitmap bt;
		public float x;
		public float y;

		public Tile(Bitmap bitmap, float x, float y) {
			this.bt = bitmap;
			this.x = x;
			this.y = y;
		}
	}

	/**
	 * Worker that builds a board on its own thread, publishes it into the slot named by the
	 * board's target, and at buffer step 4 also builds the neighbouring boards.
	 */
	public class MakeTileBoardThread implements Runnable {
		public TMapRenderer renderer;
		public MapTileBoardInfo board;
		public volatile boolean stopped;
		public volatile Thread thread;
		public double latitude;
		public double longitude;
		public int zoom;
		public Date createdAt;

		public MakeTileBoardThread(TMapRenderer mapRenderer, MapTileBoardInfo info,
				double latitude, double longitude, int zoom) {
			renderer = null;
			board = null;
			thread = null;
			createdAt = new Date();
			renderer = mapRenderer;
			board = info;
			this.latitude = latitude;
			this.longitude = longitude;
			this.zoom = zoom;
		}

		@Override
		public void run() {
			thread = Thread.currentThread();
			try {
				// The main board uses the enlarged range; target 0 becomes the current board and
				// triggers a repaint, 1 and −1 fill the higher and lower zoom slots.
				renderer.makeBoard(longitude, latitude, zoom, board, true);
				switch (board.target) {
				case 0:
					setCurrentBoard(TMapRenderer.this, board);
					refreshView(TMapRenderer.this);
					break;

				case 1:
					setHigherZoomBoard(TMapRenderer.this, board);
					break;

				case -1:
					setLowerZoomBoard(TMapRenderer.this, board);
					break;
				}
				// Extra boards are built one at a time with the stop flag checked before each: one
				// zoom down, one up, then four down appended to the board list. The list drops its
				// oldest entry when it already holds more than five, so it never exceeds six.
				if (board.isMakeOtherBoard && TMapRenderer.readBufferStep() == 4) {
					
					if (!stopped) {
						MapTileBoardInfo newBoard = new MapTileBoardInfo();
						renderer.makeBoard(longitude, latitude, zoom - 1,newBoard, false);
						setLowerZoomBoard(TMapRenderer.this, newBoard);
					}
					if (!stopped) {
						MapTileBoardInfo newBoard = new MapTileBoardInfo();
						renderer.makeBoard(longitude, latitude, zoom + 1,newBoard, false);
						setHigherZoomBoard(TMapRenderer.this, newBoard);
					}
					if (!stopped) {
						MapTileBoardInfo newBoard = new MapTileBoardInfo();
						renderer.makeBoard(longitude, latitude, zoom - 4,newBoard, false);
						if(getBoardList(TMapRenderer.this).size()>5)
							getBoardList(TMapRenderer.this).remove(0);
						getBoardList(TMapRenderer.this).add(newBoard);
					}
				}
			} catch (Exception err) {
			}
			// Cleared after run ends, including after a swallowed exception, so start can launch
			// this runnable again.
			thread = null;
		}

		/**
		 * The guard checks thread, which is set only once run begins, so it blocks a second launch
		 * only while a run is in progress.
		 */
		public void start() {
			if (thread != null)
				return;
			new Thread(this).start();
		}

		public void stop() {
			stopped = true;
		}
	}

	/**
	 * A board bitmap with its bounds: mapPointRect in latitude/longitude with top the northern
	 * edge, tileIndexRect in tile indices with flipped rows.
	 */
	public class MapTileBoardInfo {
		public boolean invalidate;
		public Bitmap bitmap;
		public boolean isBusy;
		public boolean isThrash;
		public RectF mapPointRect;
		public RectF tileIndexRect;
		public TMapPoint mapPoint;
		public int tileIndexX;
		public int tileIndexY;
		public float zoom;
		public int width;
		public int height;
		/**
		 * When true, the building thread also builds neighbour boards at buffer step 4.
		 */
		public boolean isMakeOtherBoard;
		/**
		 * Slot the finished board goes to: 0 current, 1 higher zoom, −1 lower zoom.
		 */
		public int target;

		private MapTileBoardInfo() {
			invalidate = false;
			bitmap = null;
			isBusy = false;
			isThrash = false;
			mapPointRect = new RectF();
			tileIndexRect = new RectF();
			mapPoint = new TMapPoint(0.0D, 0.0D);
			tileIndexX = 0;
			tileIndexY = 0;
			zoom = 0.0F;
			width = 0;
			height = 0;
			isMakeOtherBoard = true;
			target = 0;
		}

		public boolean isBoundsCovered(RectF rect) {
			return mapPointRect.contains(rect);
		}

		/**
		 * Returns false only when the point lies inside the board and within a third of its width
		 * and height from its centre. Example: a board 0.3° wide accepts points up to 0.1° east or
		 * west of its centre; a point exactly at the centre divides by zero, yields infinity and
		 * counts as near.
		 */
		public boolean isOverDistance(double latitude, double longitude) {
			boolean overDistance = true;
			if ((float) longitude >= mapPointRect.left && (float) longitude < mapPointRect.right
					&& (float) latitude > mapPointRect.bottom && (float) latitude <= mapPointRect.top) {
				float horizontalDist = Math.abs(mapPointRect.centerX() - (float) longitude);
				float verticalDist = Math.abs(mapPointRect.centerY() - (float) latitude);
				if (!(Math.abs(mapPointRect.width()) / horizontalDist < 3F)
						&& !(Math.abs(mapPointRect.height()) / verticalDist < 3F)) {
					overDistance = false;
				}
			} 
			return overDistance;
		}
	}

	/**
	 * Prefetch worker: at buffer step 4 it caches the enlarged range at the current zoom, then one
	 * level lower; at step 3 only the current zoom; at other steps it does nothing.
	 */
	public class MakeTileCacheThread implements Runnable {
		public volatile boolean stopped;
		public volatile Thread thread;
		public double latitude;
		public double longitude;
		public int zoom;
		public Date createdAt;

		public MakeTileCacheThread(double latitude, double longitude, int zoom) {
			thread = null;
			createdAt = new Date();
			this.latitude = latitude;
			this.longitude = longitude;
			this.zoom = zoom;
		}

		/**
		 * Static accessor so cacheTiles can read the stop flag of the handler it receives.
		 */
		public static boolean isStopped(MakeTileCacheThread handler1) {
			return handler1.stopped;
		}

		@Override
		public void run() {
			// thread is never reset after run, so once a run has begun start on this instance does
			// nothing again; draw creates a new instance each time.
			thread = Thread.currentThread();
			if (TMapRenderer.readBufferStep() == 4) {
				if (!stopped)
					cacheTiles(longitude, latitude, zoom, this, true);
				if (!stopped)
					cacheTiles(longitude, latitude, zoom - 1, this, false);
			} else if (TMapRenderer.readBufferStep() == 3) {
				if (!stopped)
					cacheTiles(longitude, latitude, zoom, this, true);
			}
		}

		public void start() {
			if (thread != null)
				return;
			else {
				new Thread(this).start();
				return;
			}
		}

		/**
		 * Only raises the flag; cacheTiles sees it before its next tile, and run sees it before
		 * its second pass.
		 */
		public void stop() {
			stopped = true;
		}
	}
}
