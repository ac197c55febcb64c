/*
 * Provides an Android map view on GLSurfaceView that has a TMapRenderer paint raster tiles in
 * onDraw, then paints overlays, layers and markers above them. The camera is a center coordinate,
 * a fractional zoom and a rotation angle; screen and map positions convert through MapUtils tile
 * numbers measured from the center pointer pixel and rotated by a cached sine and cosine. Touches
 * pass from onTouchEvent to MultiTouchEvent for pinches and to GestureDetector for scrolls, flings
 * and taps, ending in moveTo, zoom or DraggingAnimateThread animations. setInitMap must run first,
 * since it assigns map, mapUtils, the renderer and the built-in layers that most methods use.
 */
package com.skt.Tmap;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.skt.Tmap.poi_item.TMapPOIItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The overridden methods that are not Android framework callbacks (drag, rotate, zoom, zoomStart,
 * zoomEnd, onStartZoom, onZoom, onEndZoom, getRotateData, setTMapPoint) are how
 * DraggingAnimateThread and MultiTouchEvent feed animation frames and pinch steps back into this
 * view.
 */
public class TMapView
  extends GLSurfaceView
  implements DraggingAnimateThread.DraggingCallback, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, MultiTouchEvent.MultiTouchListener, SensorEventListener, SurfaceHolder.Callback
{
  /**
   * Matches the -1 that zoomType holds when no zoom step is in progress; onTouchEvent writes it
   * back on each first finger down.
   */
  public static final int DEFAULT_ZOOM = -1;
  /**
   * JUMP_ZOOM, NEXT_ZOOM and PREV_ZOOM equal the zoomType values written by setZoomLevel,
   * MapZoomIn and MapZoomOut, which onDraw passes on to the renderer.
   */
  public static final int JUMP_ZOOM = 0;
  public static final int LANGUAGE_KOREAN = 0;
  public static final int MAPTYPE_HYBRID = 2;
  public static final int MAPTYPE_SATELLITE = 1;
  public static final int MAPTYPE_STANDARD = 0;
  public static final int NEXT_ZOOM = 1;
  /**
   * POSITION_NAVI as mapPosition moves the center pointer from half to three quarters of the view
   * height in getCenterPointY.
   */
  public static final int POSITION_DEFAULT = 0;
  public static final int POSITION_NAVI = 1;
  public static final int PREV_ZOOM = 2;
  /**
   * Sensitivity values understood by setScrollAnimation; each sets a fling step divisor and step
   * count, and the ZORO value turns fling animation off.
   */
  public static final int SCROLL_SENSITIVITY_HIGH = 3;
  public static final int SCROLL_SENSITIVITY_LOW = 1;
  public static final int SCROLL_SENSITIVITY_MIDDLE = 2;
  public static final int SCROLL_SENSITIVITY_ZORO = 0;
  /**
   * TileType values; setMap selects the HD tile source for either of them.
   */
  public static final int TILETYPE_HDTILE = 2;
  public static final int TILETYPE_NORMALTILE = 0;
  /**
   * Static, so each new view overwrites it for all views; setInitMap reads it from the bundled
   * config properties and setMap uses it as the tile base URL when httpsMode is off.
   */
  public static String tileUrl;
  /**
   * Same as tileUrl but used by setMap when httpsMode is on, which setInitMap turns on for API 28
   * and above.
   */
  public static String sslTileUrl;
  /**
   * Static divisor applied in onFling to the gesture displacement to get one fling step; half of
   * it, in integer division, scales the last move delta. setScrollAnimation rewrites it for every
   * view at once.
   */
  public static int flingStepDivisor = 5;
  /**
   * Static number of moveTo steps a fling thread performs, multiplied in onFling for very fast
   * flings.
   */
  public static int flingStepCount = 60;
  /**
   * Last center accepted by clampToBoundary; moveTo writes a candidate center and clampToBoundary
   * either copies it in here or restores the center from here, axis by axis.
   */
  public TMapPoint clampPoint;
  /**
   * These four bounds start from TMapBoundary at the initial zoom and are widened by
   * clampToBoundary and updateBoundary to take in whichever visible edge lies beyond the fixed
   * boundary.
   */
  public double minBoundLat;
  public double minBoundLon;
  public double maxBoundLat;
  public double maxBoundLon;
  /**
   * Created by initRenderer on the first changed layout and handed to setRenderer.
   */
  public TMapGLRenderer glRenderer;
  /**
   * Points at whichever of the portrait or landscape bitmap matches the last layout;
   * getCaptureImage draws the view into captureCanvas and returns this shared bitmap, so a later
   * capture overwrites the earlier one.
   */
  public Bitmap captureBitmap;
  public Bitmap landscapeBitmap;
  public OnApiKeyListenerCallback onApiKeyListener;
  public OnCalloutRightButtonClickCallback onCalloutRightButtonListener;
  public OnClickListenerCallback onClickListener;
  public OnClickReverseLabelListenerCallback onClickReverseLabelListener;
  public OnDisableScrollWithZoomLevelCallback onDisableScrollWithZoomLevelListener;
  public OnEnableScrollWithZoomLevelCallback onEnableScrollWithZoomLevelListener;
  public OnLongClickListenerCallback onLongClickListener;
  public OnCalloutMarker2ClickCallback onMarker2ClickListener;
  public Bitmap portraitBitmap;
  public Canvas captureCanvas;
  public Canvas portraitCanvas;
  public Canvas landscapeCanvas;
  /**
   * Bounded FIFO filled by setArTile and cleared when slide mode is switched off.
   */
  public ArrayList slideTiles = new ArrayList<>();
  public int slideTileLimit = 0;
  public boolean slideMode = false;
  public Context viewContext = null;
  public ResourceManager resourceManager = null;
  public int baseZoom = 8;
  /**
   * Set and cleared by the screen broadcast receiver; while true, onDraw skips rendering and keeps
   * re-posting invalidations.
   */
  public boolean screenOff = false;
  /**
   * Fractional zoom; getZoom rounds it to choose the tile level, getZoomLevel takes its ceiling,
   * and its fractional part drives the tile scaling in getTileSize.
   */
  public float currentZoom = 15.0F;
  public double centerLatitude = 37.566474;
  public double centerLongitude = 126.985022;
  /**
   * Position returned by getLocationPoint and written only by setLocationPoint; it is separate
   * from the map center.
   */
  public double locationLatitude = 37.566474;
  public double locationLongitude = 126.985022;
  /**
   * Map rotation in degrees; rotate keeps rotationSin and rotationCos in step with it, and the
   * calcDiff methods read only the cached pair, so the angle has to change through rotate.
   */
  public float rotation = 0.0F;
  public float rotationSin = 0.0F;
  public float rotationCos = 1.0F;
  /**
   * 1 (POSITION_NAVI) puts the center pointer at three quarters of the height instead of the
   * middle.
   */
  public int mapPosition = 0;
  /**
   * Tile source assigned by setMap; conversions test it for null and then read getVIndexOrder to
   * decide whether tile y grows upward (order <= 0) or downward.
   */
  public ITileOrigin map = null;
  /**
   * Helper obtained from map in setMap; used for the tile number and coordinate conversions of
   * this view.
   */
  public MapUtils mapUtils = null;
  /**
   * Kept sorted by ascending order value by addLayer and drawn in list order, so a higher order
   * draws on top.
   */
  public List layers = new ArrayList<>();
  /**
   * Order value of each layer in layers, read by addLayer when finding the insertion index.
   */
  public Map layerOrders = new HashMap<>();
  /**
   * Its messages with what 1 are what mapIsRefreshing reports and what onDetachedFromWindow
   * removes.
   */
  public Handler handler = new Handler();
  /**
   * Runs animated moves, zooms and rotations and calls back into this view; set to null in
   * onDetachedFromWindow.
   */
  public DraggingAnimateThread draggingThread = null;
  public TrackingThread trackingThread = null;
  /**
   * Zoom at which the current pinch or animated zoom started; onZoom adds the pinch delta to it
   * and getTileSize scales tiles relative to it while zooming.
   */
  public float initialZoom = 0.0F;
  public GestureDetector gestureDetector = null;
  public MultiTouchEvent multiTouchEvent = null;
  public PointLocationLayer locationLayer = null;
  public TMapCircleLayer circleLayer = null;
  public TMapPolygonLayer polygonLayer = null;
  public TMapPolyLineLayer polyLineLayer = null;
  public TMapMarkerItemLayer markerItemLayer = null;
  public TMapPOILayer poiLayer = null;
  public TMapPathLayer pathLayer = null;
  public DisplayMetrics displayMetrics = null;
  public int screenOrientation = 0;
  public boolean compassMode = false;
  public boolean continueCompassMode = false;
  public int language = 0;
  public int mapType = 0;
  /**
   * HD by default; constructors taking a tileType store theirs before setInitMap runs.
   */
  public int TileType = TILETYPE_HDTILE;
  public Bitmap emptyBitmap = null;
  public Bitmap logoBitmap = null;
  /**
   * True while a pinch is in progress; onSingleTapUp uses it to defer a tap to
   * onSingleTapConfirmed through pendingSingleTap.
   */
  public boolean pinchZooming = false;
  public boolean pendingSingleTap = false;
  public boolean initialized = false;
  public TMapRenderer renderer = null;
  /**
   * 0 after a normal draw, 1 after onDraw skipped because the app was in the background or the
   * screen was off, 2 after the first draw following a skip posted one extra redraw.
   */
  public int drawState = 0;
  /**
   * Largest AT_MOST height onMeasure has reported, so the measured height does not shrink when the
   * parent later offers less.
   */
  public int cachedMeasureWidth = 0;
  public int cachedMeasureHeight = 0;
  public TMapLogoPositon logoPosition = TMapLogoPositon.POSITION_BOTTOMRIGHT;
  /**
   * Keys of the form zoom_x_y.png; tileDownloaded_Reload removes a key when its tile arrives.
   */
  public ArrayList pendingTiles = new ArrayList<>();
  public MapTileDownloader tileDownloader = null;
  public boolean clusteringEnabled = false;
  public Bitmap clusteringIcon = null;
  public Bitmap defaultIcon = null;
  /**
   * Stored directly by setUserScrollZoomEnable; true blocks drag scrolling, pinch zoom and
   * double-tap zoom and lets the parent intercept touches.
   */
  public boolean scrollZoomLocked = false;
  public SensorManager sensorManager = null;
  /**
   * LinkedHashMap, so iteration follows insertion: drawOverlays paints in that order and
   * onSingleTapUp hit-tests in reverse, making the last inserted marker the topmost one both when
   * drawn and when touched.
   */
  public Map markerItems2 = new LinkedHashMap<>();
  /**
   * Overlays addressed by list index and drawn before the layers; callers also synchronize on the
   * list while changing or iterating it.
   */
  public final CopyOnWriteArrayList overlayItems = new CopyOnWriteArrayList<>();
  public ImageView imageView = null;
  /**
   * Sizes for which portraitBitmap and landscapeBitmap were last built, compared in onLayout so an
   * unchanged size does not rebuild them.
   */
  public int portraitWidth = 0;
  public int portraitHeight = 0;
  public int landscapeWidth = 0;
  public int landscapeHeight = 0;
  /**
   * -1 none, 0 jump, 1 zoom in, 2 zoom out; passed to the renderer in onDraw and reset to -1 on
   * each first finger down.
   */
  public int zoomType = -1;
  /**
   * Set from zoomStart and passed to the renderer in onDraw.
   */
  public int moveZoomLevel = -1;
  /**
   * Half the display density, never below 1; scales bundled bitmaps in loadBitmap and the margin
   * added to fitted spans.
   */
  public float mDensity = 0.0F;
  /**
   * Multiplier for the 512-pixel source tile, kept in half steps of at least 1 by setInitMap.
   */
  public float tileScale = 1.0F;
  /**
   * Makes onLayout run initRenderer and its minimum-zoom update only once.
   */
  public boolean layoutInitialized = false;
  /**
   * Held by moveTo while it rewrites the center and by onDraw while it snapshots the camera, so a
   * draw does not see a half-updated center.
   */
  public Object drawLock = new Object();
  public Object secondaryLock = new Object();
  /**
   * Traffic overlay state: whether it is on, the zoom and padded corner points of the last
   * requested area, and how many lines the last response added.
   */
  public boolean trafficInfoActive = false;
  public long trafficTimestamp = 0L;
  public float trafficZoom = 0.0F;
  public TMapPoint trafficLeftTop = null;
  public TMapPoint trafficRightBottom = null;
  public int trafficLineCount = 0;
  /**
   * Two-finger rotation: start is the finger angle at the second pointer down, current the latest
   * angle, base the rotation kept from earlier gestures.
   */
  public float rotateStartAngle = 0.0F;
  public float rotateCurrentAngle = 0.0F;
  public float rotateBaseAngle = 0.0F;
  public boolean rotateEnabled = false;
  /**
   * Returned by isZooming, which MapZoomIn, MapZoomOut and setZoomLevel use to ignore new
   * requests; onEndZoom and zoomEnd clear it.
   */
  public boolean zoomAnimating = false;
  public RectF screenRectF = new RectF();
  public RectF tileRectF = new RectF();
  public Rect screenRect = new Rect();
  public RectF drawRectF = new RectF();
  public Rect drawRect = new Rect();
  /**
   * 1 while a single finger is down, 3 once a second pointer goes down or up, 0 after the last
   * finger lifts; onScroll only drags in state 1.
   */
  public int touchState = 0;
  /**
   * Time of the last touch-up when fling animation is on; delayed threads compare against it with
   * 400 ms and 700 ms thresholds to decide that the map has settled.
   */
  public long lastTouchUpTime = 0L;
  /**
   * Center recorded by applyZoomPosition; a center that differs from it on touch-up or second
   * pointer down makes onTouchEvent apply the zoom position again.
   */
  public double zoomPositionLongitude = 0.0;
  public double zoomPositionLatitude = 0.0;
  /**
   * Last move position; 0,0 means no move has been seen since the last touch-up, so no delta is
   * computed from it.
   */
  public float lastTouchX = 0.0F;
  public float lastTouchY = 0.0F;
  /**
   * Displacement between the last two move events, used by onFling to choose step direction and
   * size.
   */
  public float touchDeltaX = 0.0F;
  public float touchDeltaY = 0.0F;
  /**
   * Current fling worker; flingStop asks its loop to end and interrupt wakes it from sleep.
   */
  public Thread flingThread = null;
  public boolean flingStop = false;
  public boolean multiTouching = false;
  /**
   * True from fling start until its steps complete; the touch-up thread skips its settle
   * notification while it is set.
   */
  public boolean flinging = false;
  /**
   * Accelerometer array seen at the last heading update; accelChanged compares the current
   * readings against it.
   */
  public float[] lastAccelValues = { 0.0F, 0.0F, 0.0F };
  public float lastAzimuth = 0.0F;
  /**
   * Minimum heading change in degrees before compass mode rotates the map; onSensorChanged resets
   * it to 10 on movement and raises it towards 20 while the device is still.
   */
  public int azimuthThreshold = 10;
  /**
   * Latest raw readings per sensor, each replaced by a clone in calcAzimuth; a heading is computed
   * only once both are present.
   */
  public float[] accelValues = null;
  public float[] magneticValues = null;
  /**
   * Fixed zoom anchor, as a coordinate and as a pixel; while zoomPositionFixed is true,
   * getCenterPointX and getCenterPointY return the pixel, so zooming pivots on the anchor.
   */
  public double zoomPointLongitude = 0.0;
  public double zoomPointLatitude = 0.0;
  public boolean zoomPositionFixed = false;
  public int zoomPointX = 0;
  public int zoomPointY = 0;
  /**
   * Set by setScrollAnimation; enables fling threads and the delayed settle check on touch-up.
   */
  public boolean scrollAnimationEnabled = false;
  /**
   * Selects sslTileUrl over tileUrl in setMap.
   */
  public boolean httpsMode = false;
  
  /**
   * Each constructor calls setInitMap, which needs the Context for display metrics, the config
   * asset and system services.
   */
  public TMapView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs);
    setInitMap(context);
  }
  
  public TMapView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setInitMap(context);
  }
  
  public TMapView(Context context)
  {
    super(context);
    setInitMap(context);
  }
  
  /**
   * tileType is stored before setInitMap so the tile source is built with it.
   */
  public TMapView(Context context, int tileType)
  {
    super(context);
    this.TileType = tileType;
    setInitMap(context);
  }
  
  public TMapView(Context context, double longitude, double latitude, int zoomLevel)
  {
    super(context);
    this.centerLongitude = longitude;
    this.centerLatitude = latitude;
    setInitMap(context);
    // In this constructor the zoom is clamped to the supported range, whereas the five-argument
    // constructor ignores an out-of-range zoom and keeps 15. getMaximumShownMapZoom reads map,
    // which is assigned in setInitMap through setCallback/setMap.
    if (zoomLevel > getMaximumShownMapZoom()) {
      zoomLevel = getMaximumShownMapZoom();
    } else if (zoomLevel < getMinimumShownMapZoom()) {
      zoomLevel = getMinimumShownMapZoom();
    }
    this.currentZoom = zoomLevel;
  }
  
  public TMapView(Context context, double longitude, double latitude, int zoomLevel, int tileType)
  {
    super(context);
    this.centerLongitude = longitude;
    this.centerLatitude = latitude;
    this.TileType = tileType;
    setInitMap(context);
    if ((zoomLevel <= getMaximumShownMapZoom()) && (zoomLevel >= getMinimumShownMapZoom())) {
      this.currentZoom = zoomLevel;
    }
  }
  
  /**
   * Recycles the bitmap behind a BitmapDrawable and detaches the drawable's callback; drawables of
   * other kinds are left as they are, and the view keeps its reference to the drawable.
   */
  public static void recycleImageView(ImageView view)
  {
    Drawable drawable = view.getDrawable();
    if ((drawable instanceof BitmapDrawable))
    {
      ((BitmapDrawable)drawable).getBitmap().recycle();
      drawable.setCallback(null);
    }
  }
  
  /**
   * Normalized Mercator y: with s the sine of the latitude in radians, 0.5 minus ln((1+s)/(1-s))
   * over 4π. Latitude 0 gives 0.5 and positive latitudes give values below 0.5, so y grows
   * southward.
   */
  public static double latitudeToY(double latitude)
  {
    double sin = Math.sin(latitude * 0.017453292519943295);
    return 0.5 - Math.log((sin + 1.0) / (1.0 - sin)) / 12.566370614359172;
  }
  
  /**
   * Maps -180..180 degrees linearly onto 0..1; for example 90 gives 270 / 360 = 0.75.
   */
  public static double longitudeToX(double longitude)
  {
    return (longitude + 180.0) / 360.0;
  }
  
  /**
   * Drops the oldest entry once the list has reached slideTileLimit, then appends; with a limit of
   * 3 and three tiles held, index 0 is removed and the list is back to three.
   */
  private void setArTile(TMapRenderer.Tile tile)
  {
    if (this.slideTiles.size() > this.slideTileLimit - 1) {
      this.slideTiles.remove(0);
    }
    this.slideTiles.add(tile);
  }
  
  private void setContinueCompassMode(boolean continueCompassMode)
  {
    this.continueCompassMode = continueCompassMode;
  }
  
  /**
   * Builds the view in a fixed order: config URLs and display metrics, scale factors, downloader,
   * resource manager and renderer, gesture objects, tile source, layer type, minimum zoom,
   * built-in layers, sensors and listeners, then the initial bounds.
   */
  private void setInitMap(Context context)
  {
    this.viewContext = context;
    registerScreenReceiver();
    getHolder().addCallback(this);
    setFocusable(true);
    // On API 28 and above, where Android blocks cleartext HTTP by default, setMap will use
    // sslTileUrl.
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 28) {
      this.httpsMode = true;
    }
    // Requires the asset properties/config.properties; when it cannot be opened
    // loadConfigProperties returns null and getProperty throws here.
    tileUrl = loadConfigProperties(context).getProperty("tileUrl");
    sslTileUrl = loadConfigProperties(context).getProperty("sslTileUrl");
    // Seed for clampToBoundary, which restores the center from this point when a move would leave
    // the bounds.
    this.clampPoint = new TMapPoint(this.centerLatitude, this.centerLongitude);
    Display defaultDisplay;
    // displayMetrics starts null, so on construction this branch fetches the default display,
    // which is also used below to read the screen size for the minimum zoom.
    if (this.displayMetrics == null)
    {
      this.displayMetrics = new DisplayMetrics();
      defaultDisplay = ((WindowManager)getContext().getSystemService("window")).getDefaultDisplay();
      defaultDisplay.getMetrics(this.displayMetrics);
    }
    else
    {
      defaultDisplay = null;
    }
    this.tileScale = 1.0F;
    DisplayMetrics metrics = this.displayMetrics;
    // Half the density, raised to 1 if lower: density 3.0 gives 1.5, density 1.5 gives 0.75 and
    // becomes 1.
    this.mDensity = (metrics.density / 2.0F);
    if (this.mDensity < 1.0F) {
      this.mDensity = 1.0F;
    }
    // xdpi over 256 rounded down to a half step: xdpi 420 gives 1.64, whole part 1 and fraction
    // 0.64, so 1.5; xdpi 300 gives 1.17, so 1; anything below 256 gives 1.
    float dpiScale = metrics.xdpi / 256.0F;
    if (dpiScale >= 1.0F)
    {
      float whole = (int)dpiScale;
      if (dpiScale - whole >= 0.5D) {
        this.tileScale = (whole + 0.5F);
      } else {
        this.tileScale = whole;
      }
    }
    else
    {
      this.tileScale = 1.0F;
    }
    if (this.tileScale < 1.0F) {
      this.tileScale = 1.0F;
    }
    // The one downloader is shared by the resource manager and the renderer, so it is built first
    // and the renderer after the resource manager.
    MapUtils.setInitMap(context);
    this.tileDownloader = new MapTileDownloader();
    this.resourceManager = new ResourceManager(this.viewContext, this.viewContext.getPackageName(), this.tileDownloader);
    this.renderer = new TMapRenderer(this.viewContext, this, this.tileDownloader, this.resourceManager);
    // initView creates the dragging thread and gesture detectors; setCallback then runs setMap,
    // which assigns map and mapUtils and hands them to the renderer. The zoom-limit reads below
    // depend on this order.
    initView();
    setCallback();
    // SurfaceView sets willNotDraw by default; clearing it lets onDraw run, and tiles are rendered
    // there.
    setWillNotDraw(false);
    // Middle sensitivity: fling step divisor 8 and 40 steps.
    setScrollAnimation(2);
    setBufferStep(1);
    String model = Build.MODEL;
    // API 27 and above, except devices whose model contains the listed prefix, get a hardware
    // layer (type 2) and a 400-tile cache; the rest get a software layer (type 1) and 200.
    if ((sdkInt >= 27) && (model.indexOf("LM-G7") <= -1))
    {
      setLayerType(2, null);
      MapUtils.nTileCacheLimit = 400;
    }
    else
    {
      setLayerType(1, null);
      MapUtils.nTileCacheLimit = 200;
    }
    // Minimum zoom from the full display size; onLayout repeats this with the view's own size once
    // it is laid out.
    Point point = new Point();
    defaultDisplay.getSize(point);
    updateMinimumZoom(point.x, point.y);
    // Built-in layers with orders 5 to 11; addLayer keeps them in that order, so the location
    // layer draws first and the POI layer last, above the rest.
    this.locationLayer = new PointLocationLayer();
    addLayer(this.locationLayer, 5.0F);
    this.circleLayer = new TMapCircleLayer();
    addLayer(this.circleLayer, 6.0F);
    this.polygonLayer = new TMapPolygonLayer();
    addLayer(this.polygonLayer, 7.0F);
    this.polyLineLayer = new TMapPolyLineLayer();
    addLayer(this.polyLineLayer, 8.0F);
    this.pathLayer = new TMapPathLayer(this.viewContext);
    addLayer(this.pathLayer, 9.0F);
    this.markerItemLayer = new TMapMarkerItemLayer(this.viewContext);
    addLayer(this.markerItemLayer, 10.0F);
    this.poiLayer = new TMapPOILayer();
    addLayer(this.poiLayer, 11.0F);
    this.sensorManager = ((SensorManager)context.getSystemService("sensor"));
    // The host Context is tried against each listener interface; a Context that does not implement
    // one throws ClassCastException, which is swallowed and leaves that listener null, so an
    // Activity implementing the interfaces is wired up without further calls.
    try
    {
      this.onLongClickListener = ((OnLongClickListenerCallback)context);
    }
    catch (Exception e) {}
    try
    {
      this.onClickListener = ((OnClickListenerCallback)context);
    }
    catch (Exception e) {}
    try
    {
      this.onCalloutRightButtonListener = ((OnCalloutRightButtonClickCallback)context);
    }
    catch (Exception e) {}
    try
    {
      this.onEnableScrollWithZoomLevelListener = ((OnEnableScrollWithZoomLevelCallback)context);
    }
    catch (Exception e) {}
    try
    {
      this.onDisableScrollWithZoomLevelListener = ((OnDisableScrollWithZoomLevelCallback)context);
    }
    catch (Exception e) {}
    try
    {
      this.onClickReverseLabelListener = ((OnClickReverseLabelListenerCallback)context);
    }
    catch (Exception e) {}
    try
    {
      this.onApiKeyListener = ((OnApiKeyListenerCallback)context);
    }
    catch (Exception e) {}
    // Initial bounds are the fixed boundary for the starting zoom; clampToBoundary and
    // updateBoundary adjust them later.
    this.initialized = true;
    this.minBoundLat = TMapBoundary.getMinLat(this.currentZoom);
    this.minBoundLon = TMapBoundary.getMinLon(this.currentZoom);
    this.maxBoundLat = TMapBoundary.getMaxLat(this.currentZoom);
    this.maxBoundLon = TMapBoundary.getMaxLon(this.currentZoom);
  }
  
  /**
   * Opens the config asset and loads it into a new Properties object on each call; an IOException
   * yields null, and the stream is closed in finally on both paths.
   */
  public static Properties loadConfigProperties(Context context)
  {
    InputStream stream = null;
    try
    {
      stream = context.getAssets().open("properties/config.properties");
      Properties properties = new Properties();
      properties.load(stream);
      return properties;
    }
    catch (IOException e)
    {
      e.toString();
      return null;
    }
    finally
    {
      if (stream != null) {
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          e.toString();
        }
      }
    }
  }
  
  /**
   * Traffic lines are stored under _traffic_0, _traffic_1 and so on; the loop removes them in
   * index order and stops at the first missing id or after 20000, which clears the contiguous run
   * requestTrafficData adds.
   */
  public final void removeTrafficLines()
  {
    for (int i = 0; (i < 20000) && (this.polyLineLayer.mPolyLines.get("_traffic_" + i) != null); i++) {
      removeTMapPolyLine("_traffic_" + i);
    }
  }
  
  /**
   * Angle in degrees, within -180..180, of the line from the second pointer to the first; the
   * event must hold at least two pointers. Rotation gestures use differences of this value.
   */
  public final float getTouchAngle(MotionEvent event)
  {
    double dx = event.getX(0) - event.getX(1);
    return (float)Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), dx));
  }
  
  /**
   * Empties the in-memory tile cache if the resource manager exists.
   */
  public void ClearTile()
  {
    ResourceManager manager = this.resourceManager;
    if (manager != null) {
      manager.removeTileImageFromCache();
    }
  }
  
  /**
   * Raises the map's minimum zoom until the tiles per side cover the view in tiles of 512 ×
   * tileScale pixels; each pass doubles tiles and sets the minimum one higher, starting from 2
   * tiles and zoom 4. Example: 1080 × 2200 at scale 1 gives 2 columns and 4 rows; 2 < 4, so one
   * pass sets tiles to 4 and the minimum to 4, then the loop ends. A view within 2 tiles each way
   * leaves the minimum untouched. Requires map.
   */
  public final void updateMinimumZoom(int width, int height)
  {
    int tilePixels = (int)(512 * this.tileScale);
    int columns = width / tilePixels;
    int rows = height / tilePixels;
    int tiles = (int)Math.pow(2.0D, 1);
    int zoom = 3;
    while ((tiles < columns) || (tiles < rows))
    {
      int next = zoom + 1;
      zoom--;
      tiles = (int)Math.pow(2.0D, zoom);
      this.map.setMinimumZoom(next);
      zoom = next;
    }
  }
  
  // The receiver is built but never registered.
  public final void registerScreenReceiver()
  {
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.SCREEN_OFF");
    filter.addAction("android.intent.action.SCREEN_ON");
    new BroadcastReceiver()
    {
      public static final String ScreenOff = "android.intent.action.SCREEN_OFF";
      public static final String ScreenOn = "android.intent.action.SCREEN_ON";
      
      @Override
      public void onReceive(Context context, Intent intent)
      {
        if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
          TMapView.this.screenOff = true;
        } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
          TMapView.this.screenOff = false;
        }
      }
    };
  }
  
  /**
   * The anchor pixel is computed at the current camera before the center moves onto the anchor;
   * the zoomPosition fields then record the new center so onTouchEvent can tell when a later drag
   * has moved away from it.
   */
  public final void applyZoomPosition()
  {
    this.zoomPointX = getMapXForPoint(this.zoomPointLongitude, this.zoomPointLatitude);
    this.zoomPointY = getMapYForPoint(this.zoomPointLongitude, this.zoomPointLatitude);
    double longitude = this.centerLongitude = this.zoomPointLongitude;
    double latitude = this.centerLatitude = this.zoomPointLatitude;
    this.zoomPositionLongitude = longitude;
    this.zoomPositionLatitude = latitude;
    postInvalidate();
  }
  
  /**
   * Ignored while a zoom animates. The target is one level above the ceiling of the current zoom,
   * e.g. 14.3 gives ceiling 15 and target 16; when the ceiling already equals the maximum, it is
   * floor plus one, e.g. 17.4 under a maximum of 18 gives 18. The dragging thread animates the
   * step; without it the zoom is set directly.
   */
  public void MapZoomIn()
  {
    if (isZooming()) {
      return;
    }
    // A fixed anchor that has scrolled out of view is dropped, and isZoomPointVisible recenters on
    // what lies under the view's middle.
    if (this.zoomPositionFixed) {
      this.zoomPositionFixed = isZoomPointVisible();
    }
    if (this.currentZoom < getMaximumShownMapZoom())
    {
      this.zoomType = 1;
      int level;
      if (getZoomLevel() == getMaximumShownMapZoom()) {
        level = (int)(Math.floor(this.currentZoom) + 1.0D);
      } else {
        level = 1 + getZoomLevel();
      }
      if (this.draggingThread != null) {
        getAnimatedDraggingThread().startDraggingZooming(this.currentZoom, level);
      } else {
        this.currentZoom = level;
      }
    }
  }
  
  /**
   * The target is the ceiling minus one: 14.3 gives 14 and 15.0 gives 14.
   */
  public void MapZoomOut()
  {
    if (isZooming()) {
      return;
    }
    if (this.zoomPositionFixed) {
      this.zoomPositionFixed = isZoomPointVisible();
    }
    if (this.currentZoom > getMinimumShownMapZoom())
    {
      this.zoomType = 2;
      int level = getZoomLevel() - 1;
      if (this.draggingThread != null) {
        getAnimatedDraggingThread().startDraggingZooming(this.currentZoom, level);
      } else {
        this.currentZoom = level;
      }
    }
  }
  
  /**
   * True only strictly between the minimum and maximum levels, so at either limit it reports
   * false.
   */
  public boolean ZoomEnable()
  {
    return (getZoomLevel() < getMaximumShownMapZoom()) && (getZoomLevel() > getMinimumShownMapZoom());
  }
  
  /**
   * Scans for the first layer whose order exceeds the new one and inserts before it, so an equal
   * order goes after the existing ones. Example: orders 5, 6, 8 and a new 7 insert at index 2. The
   * layer is initialised with this view before drawOverlays can reach it.
   */
  public void addLayer(TMapLayer layer, float order)
  {
    int i;
    for (i = 0; (i < this.layers.size()) && (!((Float)this.layerOrders.get(this.layers.get(i)) > order)); i++) {}
    layer.initLayer(this);
    this.layers.add(i, layer);
    this.layerOrders.put(layer, order);
  }
  
  /**
   * A null id throws inside the try and is caught, so the call does nothing; an existing id is
   * replaced.
   */
  public void addMarkerItem(String id, TMapMarkerItem item)
  {
    try
    {
      Map<String, TMapMarkerItem> mMarkerItems = this.markerItemLayer.mMarkerItems;
      synchronized (mMarkerItems)
      {
        if (id == null) {
          throw new Exception("TMapView - addMarkerItem 함수의 id 파라미터에 null 값을 넣을 수 없습니다");
        }
        item.setID(id);
        this.markerItemLayer.mMarkerItems.put(id, item);
        postInvalidate();
      }
    }
    catch (Exception e)
    {
      e.toString();
    }
  }
  
  /**
   * A new id goes last in the LinkedHashMap and so draws on top; reusing an id keeps the old
   * position, which is why showCallOutViewWithMarkerItemID removes the item first.
   */
  public void addMarkerItem2(String id, TMapMarkerItem2 item)
  {
    try
    {
      synchronized (this.markerItems2)
      {
        this.markerItems2.put(id, item);
        postInvalidate();
      }
    }
    catch (Exception e) {}
  }
  
  /**
   * Sets the shape's id to the key, stores it under the collection's own lock and posts a redraw;
   * the polyline and polygon adds below follow the same pattern.
   */
  public void addTMapCircle(String id, TMapCircle circle)
  {
    synchronized (this.circleLayer.mCircles)
    {
      circle.setID(id);
      this.circleLayer.mCircles.put(id, circle);
      postInvalidate();
    }
  }
  
  /**
   * index must be within 0..size; otherwise the IndexOutOfBoundsException is caught and printed
   * and nothing is added.
   */
  public void addTMapOverlayID(int index, TMapOverlayItem item)
  {
    synchronized (this.overlayItems)
    {
      try
      {
        this.overlayItems.add(index, item);
        postInvalidate();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Appends every item, duplicates included; removeTMapPOIItem removes by the item's id field.
   */
  public void addTMapPOIItem(ArrayList<TMapPOIItem> list)
  {
    synchronized (this.poiLayer.POIITem)
    {
      for (int i = 0; i < list.size(); i++) {
        this.poiLayer.POIITem.add(list.get(i));
      }
      postInvalidate();
    }
  }
  
  /**
   * Swaps in the new path while holding the lock of the path being replaced.
   */
  public void addTMapPath(TMapPolyLine polyline)
  {
    synchronized (this.pathLayer.polyline)
    {
      this.pathLayer.polyline = polyline;
      postInvalidate();
    }
  }
  
  public void addTMapPolyLine(String id, TMapPolyLine line)
  {
    synchronized (this.polyLineLayer.mPolyLines)
    {
      line.setID(id);
      this.polyLineLayer.mPolyLines.put(id, line);
      postInvalidate();
    }
  }
  
  public void addTMapPolygon(String id, TMapPolygon polygon)
  {
    synchronized (this.polygonLayer.mPolygons)
    {
      polygon.setID(id);
      this.polygonLayer.mPolygons.put(id, polygon);
      postInvalidate();
    }
  }
  
  /**
   * Removing and re-putting under the same id places the item after all others if the layer's map
   * keeps insertion order, so it is then reached last when iterated.
   */
  public void bringMarkerToFront(TMapMarkerItem item)
  {
    if (item != null) {
      try
      {
        synchronized (this.markerItemLayer.mMarkerItems)
        {
          this.markerItemLayer.mMarkerItems.remove(item.getID());
          this.markerItemLayer.mMarkerItems.put(item.getID(), item);
          postInvalidate();
        }
      }
      catch (Exception e) {}
    }
  }
  
  /**
   * Rotates a tile-space delta by the map rotation and scales it to pixels. With rotation 90 (cos
   * 0, sin 1) and tile size 512, the delta (1, 0) becomes (0, 512).
   */
  public float calcDiffPixelX(float x, float y)
  {
    return (this.rotationCos * x - this.rotationSin * y) * getTileSize();
  }
  
  public float calcDiffPixelY(float x, float y)
  {
    return (this.rotationSin * x + this.rotationCos * y) * getTileSize();
  }
  
  /**
   * Inverse of the pixel conversion: rotates back with the transposed matrix and divides by tile
   * size. The pixel delta (0, 512) at 90 degrees gives x = 512 / 512 = 1 and y = 0, recovering (1,
   * 0).
   */
  public float calcDiffTileX(float x, float y)
  {
    return (this.rotationCos * x + this.rotationSin * y) / getTileSize();
  }
  
  public float calcDiffTileY(float x, float y)
  {
    return (-this.rotationSin * x + this.rotationCos * y) / getTileSize();
  }
  
  /**
   * Transforms the four corners of a tile-space rectangle, relative to the center tile, into
   * pixels, takes their bounding box and offsets it by the center pointer; when tile y grows
   * upward (order <= 0) the y values are negated, which swaps top and bottom.
   */
  public void calculatePixelRectangle(Rect rect, float centerX, float centerY, float tileX, float tileY, RectF tileRect)
  {
    float x1 = calcDiffPixelX(tileRect.left - tileX, tileRect.top - tileY);
    float x2 = calcDiffPixelX(tileRect.left - tileX, tileRect.bottom - tileY);
    float x3 = calcDiffPixelX(tileRect.right - tileX, tileRect.top - tileY);
    float x4 = calcDiffPixelX(tileRect.right - tileX, tileRect.bottom - tileY);
    float y1 = calcDiffPixelY(tileRect.left - tileX, tileRect.top - tileY);
    float y2 = calcDiffPixelY(tileRect.left - tileX, tileRect.bottom - tileY);
    float y3 = calcDiffPixelY(tileRect.right - tileX, tileRect.top - tileY);
    float y4 = calcDiffPixelY(tileRect.right - tileX, tileRect.bottom - tileY);
    int left = Math.round(Math.min(Math.min(x1, x2), Math.min(x3, x4)) + centerX);
    int right = Math.round(Math.max(Math.max(x1, x2), Math.max(x3, x4)) + centerX);
    ITileOrigin map = this.map;
    int bottom;
    int top;
    if ((map != null) && (map.getVIndexOrder() <= 0))
    {
      bottom = Math.round(-Math.min(Math.min(y1, y2), Math.min(y3, y4)) + centerY);
      top = Math.round(-Math.max(Math.max(y1, y2), Math.max(y3, y4)) + centerY);
    }
    else
    {
      top = Math.round(Math.min(Math.min(y1, y2), Math.min(y3, y4)) + centerY);
      bottom = Math.round(Math.max(Math.max(y1, y2), Math.max(y3, y4)) + centerY);
    }
    rect.set(left, top, right, bottom);
  }
  
  /**
   * Inverse of calculatePixelRectangle: the four corners of the screen rect, relative to the
   * center pointer, go back into tile space and their bounding box, offset by the center tile, is
   * written into tileRect; rect is only read.
   */
  public void calculateTileRectangle(Rect rect, float centerX, float centerY, float tileX, float tileY, RectF tileRect)
  {
    float x1 = calcDiffTileX(rect.left - centerX, rect.top - centerY);
    float x2 = calcDiffTileX(rect.left - centerX, rect.bottom - centerY);
    float x3 = calcDiffTileX(rect.right - centerX, rect.top - centerY);
    float x4 = calcDiffTileX(rect.right - centerX, rect.bottom - centerY);
    float y1 = calcDiffTileY(rect.left - centerX, rect.top - centerY);
    float y2 = calcDiffTileY(rect.left - centerX, rect.bottom - centerY);
    float y3 = calcDiffTileY(rect.right - centerX, rect.top - centerY);
    float y4 = calcDiffTileY(rect.right - centerX, rect.bottom - centerY);
    float left = Math.min(Math.min(x1, x2), Math.min(x3, x4)) + tileX;
    float right = Math.max(Math.max(x1, x2), Math.max(x3, x4)) + tileX;
    ITileOrigin map = this.map;
    float bottom;
    float top;
    if ((map != null) && (map.getVIndexOrder() <= 0))
    {
      bottom = -Math.min(Math.min(y1, y2), Math.min(y3, y4)) + tileY;
      top = -Math.max(Math.max(y1, y2), Math.max(y3, y4)) + tileY;
    }
    else
    {
      top = Math.min(Math.min(y1, y2), Math.min(y3, y4)) + tileY;
      bottom = Math.max(Math.max(y1, y2), Math.max(y3, y4)) + tileY;
    }
    tileRect.set(left, top, right, bottom);
  }
  
  /**
   * Same as getTMapPointFromScreenPoint.
   */
  public TMapPoint convertPointToGps(float x, float y)
  {
    return getTMapPointFromScreenPoint(x, y);
  }
  
  /**
   * Moves the map by the difference between the two points, then cancels location tracking so it
   * does not pull the map back; onScroll passes points whose difference is the gesture's distanceX
   * and distanceY.
   */
  @Override
  public void drag(float fromX, float fromY, float toX, float toY, boolean animate)
  {
    moveTo(fromX - toX, fromY - toY);
    TrackingThread tracking = this.trackingThread;
    if ((tracking != null) && (tracking.isTracking())) {
      this.trackingThread.stopTracking();
    }
  }
  
  @Override
  public void drawableStateChanged()
  {
    setBackgroundColor(-3355444);
    super.drawableStateChanged();
  }
  
  /**
   * Snapshot in insertion order, taken under the map lock; the items themselves are the stored
   * instances.
   */
  public ArrayList<TMapMarkerItem2> getAllMarkerItem2()
  {
    ArrayList<TMapMarkerItem2> list;
    synchronized (this.markerItems2)
    {
      Iterator iterator = this.markerItems2.keySet().iterator();
      list = new ArrayList<>();
      while (iterator.hasNext())
      {
        String key = (String)iterator.next();
        list.add((TMapMarkerItem2)this.markerItems2.get(key));
      }
    }
    return list;
  }
  
  /**
   * Null after onDetachedFromWindow.
   */
  public DraggingAnimateThread getAnimatedDraggingThread()
  {
    return this.draggingThread;
  }
  
  public int getBufferStep()
  {
    return this.renderer.getBufferStep();
  }
  
  /**
   * Renders the whole view into the capture canvas chosen by the last onLayout and returns the
   * shared bitmap; before a layout with a positive size both are null and null is returned.
   */
  public Bitmap getCaptureImage()
  {
    Canvas canvas = this.captureCanvas;
    if (canvas != null) {
      draw(canvas);
    }
    return this.captureBitmap;
  }
  
  /**
   * The callback is invoked only when a capture bitmap exists.
   */
  public void getCaptureImage(int type, MapCaptureImageListenerCallback callback)
  {
    Canvas canvas = this.captureCanvas;
    if (canvas != null) {
      draw(canvas);
    }
    Bitmap bitmap = this.captureBitmap;
    if (bitmap != null) {
      callback.onMapCaptureImage(bitmap);
    }
  }
  
  public TMapPoint getCenterPoint()
  {
    return new TMapPoint(this.centerLatitude, this.centerLongitude);
  }
  
  /**
   * The anchor pixel while a zoom position is fixed, otherwise half the width.
   */
  public int getCenterPointX()
  {
    if (this.zoomPositionFixed) {
      return this.zoomPointX;
    }
    return getWidth() / 2;
  }
  
  /**
   * For POSITION_NAVI the pointer sits at three quarters of the height, e.g. 1500 for a 2000-pixel
   * view.
   */
  public int getCenterPointY()
  {
    if (this.zoomPositionFixed) {
      return this.zoomPointY;
    }
    if (this.mapPosition == 1) {
      return getHeight() * 3 / 4;
    }
    return getHeight() / 2;
  }
  
  public TMapCircle getCircleFromID(String id)
  {
    synchronized (this.circleLayer.mCircles)
    {
      return this.circleLayer.mCircles.get(id);
    }
  }
  
  public Bitmap getClusteringeIcon()
  {
    return this.clusteringIcon;
  }
  
  public Bitmap getDefaultIcon()
  {
    return this.defaultIcon;
  }
  
  /**
   * Finds a zoom and center that fit all points. The bounding-box spans are compared against 30
   * distance units per tile cell, a cell being 256 × tileScale pixels with the count rounded per
   * axis; each step down from the maximum zoom doubles the allowed span. If the loop runs below
   * the minimum zoom, the last level tried is returned.
   */
  public TMapInfo getDisplayTMapInfo(ArrayList<TMapPoint> list)
  {
    double minLat = 9.9999999E07;
    double maxLat = 0.0;
    double minLon = 9.9999999E07;
    double maxLon = 0.0;
    for (int i = 0; i < list.size(); i++)
    {
      double latitude = list.get(i).getLatitude();
      double longitude = list.get(i).getLongitude();
      minLon = Math.min(minLon, longitude);
      maxLon = Math.max(maxLon, longitude);
      minLat = Math.min(minLat, latitude);
      maxLat = Math.max(maxLat, latitude);
    }
    float margin = 5.0F * this.mDensity;
    double centerLat = (minLat + maxLat) / 2.0;
    double centerLon = (minLon + maxLon) / 2.0;
    double spanWidth = MapUtils.getDistance(minLat, minLon, minLat, maxLon) + margin;
    double spanHeight = MapUtils.getDistance(minLat, minLon, maxLat, minLon) + margin;
    // Example: 1080 × 1920 at tileScale 1.5 gives 384-pixel cells, 2.8 rounded to 3 columns and 5
    // rows, so limits 90 and 150. Spans 500 wide and 200 tall fail at scales 1, 2 and 4 and pass
    // at 8, giving the maximum zoom minus 3.
    float tilePixels = this.tileScale * 256.0F;
    double columns = Math.round(getWidth() / tilePixels);
    double rows = Math.round(getHeight() / tilePixels);
    double limitX = columns * 30.0;
    double limitY = rows * 30.0;
    int zoom = getMaximumShownMapZoom();
    int fallbackZoom = 12;
    int step = 0;
    while (true)
    {
      if (zoom < getMinimumShownMapZoom())
      {
        zoom = fallbackZoom;
        break;
      }
      double scale = Math.pow(2.0, step);
      step++;
      if ((spanHeight < scale * limitY) && (spanWidth < scale * limitX)) {
        break;
      }
      fallbackZoom = zoom;
      zoom--;
    }
    return new TMapInfo(new TMapPoint(centerLat, centerLon), zoom);
  }
  
  /**
   * Like the single-argument version but fits the points into a sub-rectangle of the view; returns
   * null unless the area has positive width and height and lies within the view size. Cells are
   * counted with floor over the area instead of rounding over the view.
   */
  public TMapInfo getDisplayTMapInfo(ArrayList<TMapPoint> list, RectF area)
  {
    float left = area.left;
    float right = area.right;
    if ((!(left >= right)) && (!(area.top >= area.bottom)) && (!(left > getWidth())) && (!(area.right > getWidth())) && (!(area.top > getHeight())) && (!(area.bottom > getHeight())))
    {
      double maxLon = 0.0;
      double maxLat = 0.0;
      double minLon = 9.9999999E07;
      double minLat = 9.9999999E07;
      for (int i = 0; i < list.size(); i++)
      {
        double latitude = list.get(i).getLatitude();
        double longitude = list.get(i).getLongitude();
        minLon = Math.min(minLon, longitude);
        maxLon = Math.max(maxLon, longitude);
        minLat = Math.min(minLat, latitude);
        maxLat = Math.max(maxLat, latitude);
      }
      float margin = this.mDensity * 5.0F;
      double centerLat = (minLat + maxLat) / 2.0;
      double spanWidth = MapUtils.getDistance(minLat, minLon, minLat, maxLon) + margin;
      double spanHeight = MapUtils.getDistance(minLat, minLon, maxLat, minLon) + margin;
      float tilePixels = this.tileScale * 256.0F;
      double centerLon = (minLon + maxLon) / 2.0;
      double columns = Math.floor((area.right - area.left) / tilePixels);
      double rows = Math.floor((area.bottom - area.top) / tilePixels);
      double limitX = columns * 30.0;
      double limitY = rows * 30.0;
      int zoom = getMaximumShownMapZoom();
      int fallbackZoom = 12;
      int step = 0;
      while (true)
      {
        if (zoom < getMinimumShownMapZoom())
        {
          zoom = fallbackZoom;
          break;
        }
        double scale = Math.pow(2.0, step);
        step++;
        if ((spanHeight < Math.pow(2.0, step - 1) * limitY) && (spanWidth < limitX * scale)) {
          break;
        }
        fallbackZoom = zoom;
        zoom--;
      }
      // Temporarily move the view to the fitted center to measure the area offsets.
      double savedLatitude = this.centerLatitude;
      double savedLongitude = this.centerLongitude;
      float savedZoom = this.currentZoom;
      double fittedLatitude = this.centerLatitude = centerLat;
      double fittedLongitude = this.centerLongitude = centerLon;
      this.currentZoom = zoom;
      TMapPoint topPoint = getTMapPointFromScreenPoint(0.0F, area.top);
      double topOffset = (getTMapPointFromScreenPoint(0.0F, 0.0F).getLatitude() - topPoint.getLatitude()) / 2.0;
      TMapPoint screenBottomPoint = getTMapPointFromScreenPoint(0.0F, getHeight());
      double bottomOffset = (getTMapPointFromScreenPoint(0.0F, area.bottom).getLatitude() - screenBottomPoint.getLatitude()) / 2.0;
      TMapPoint screenLeftPoint = getTMapPointFromScreenPoint(0.0F, 0.0F);
      double leftOffset = (getTMapPointFromScreenPoint(area.left, 0.0F).getLongitude() - screenLeftPoint.getLongitude()) / 2.0;
      TMapPoint rightPoint = getTMapPointFromScreenPoint(area.right, 0.0F);
      double rightOffset = (getTMapPointFromScreenPoint(getWidth(), 0.0F).getLongitude() - rightPoint.getLongitude()) / 2.0;
      this.centerLatitude = savedLatitude;
      this.centerLongitude = savedLongitude;
      this.currentZoom = savedZoom;
      // Half of each margin's span in degrees is added or subtracted so the points land in the
      // middle of the area: a gap above the area moves the center north, which moves the content
      // down, and a gap on the right moves the center east, which moves the content left.
      TMapPoint point = new TMapPoint(fittedLatitude + topOffset - bottomOffset, fittedLongitude - leftOffset + rightOffset);
      return new TMapInfo(point, zoom);
    }
    return null;
  }
  
  public boolean getEnableClustering()
  {
    return this.clusteringEnabled;
  }
  
  public boolean getIsCompass()
  {
    return this.compassMode;
  }
  
  /**
   * False while no tracking thread exists.
   */
  public boolean getIsTracking()
  {
    return (this.trackingThread != null) && (this.trackingThread.isTracking());
  }
  
  public double getLatitude()
  {
    return this.centerLatitude;
  }
  
  public List<TMapLayer> getLayers()
  {
    return this.layers;
  }
  
  public TMapPoint getLeftTopPoint()
  {
    return getTMapPointFromScreenPoint(0.0F, 0.0F);
  }
  
  public TMapPoint getLocationPoint()
  {
    return new TMapPoint(this.locationLatitude, this.locationLongitude);
  }
  
  public double getLongitude()
  {
    return this.centerLongitude;
  }
  
  public ITileOrigin getMap()
  {
    return this.map;
  }
  
  public int getMapType()
  {
    return this.mapType;
  }
  
  /**
   * Unrotated pixel x: the point's tile x minus the center's tile x at the rounded zoom, times the
   * current tile size, plus the center pointer. A point half a tile east at tile size 512 with the
   * pointer at 540 gives 796.
   */
  public int getMapXForPoint(double longitude, double latitude)
  {
    return (int)((this.mapUtils.getTileNumberX(getZoom(), longitude, latitude) - getXTile()) * getTileSize() + getCenterPointX());
  }
  
  /**
   * Same for y, negating the tile offset when tile y grows upward.
   */
  public int getMapYForPoint(double longitude, double latitude)
  {
    double tileNumberY = this.mapUtils.getTileNumberY(getZoom(), longitude, latitude);
    ITileOrigin map = this.map;
    double offset;
    if ((map != null) && (map.getVIndexOrder() <= 0)) {
      offset = -(tileNumberY - getYTile()) * getTileSize();
    } else {
      offset = (tileNumberY - getYTile()) * getTileSize();
    }
    return (int)(offset + getCenterPointY());
  }
  
  public TMapMarkerItem2 getMarkerItem2FromID(String id)
  {
    TMapMarkerItem2 item;
    synchronized (this.markerItems2)
    {
      // An empty map returns null without a lookup.
      item = this.markerItems2.size() > 0 ? (TMapMarkerItem2)this.markerItems2.get(id) : null;
    }
    return item;
  }
  
  public TMapMarkerItem getMarkerItemFromID(String id)
  {
    synchronized (this.markerItemLayer.mMarkerItems)
    {
      return this.markerItemLayer.mMarkerItems.get(id);
    }
  }
  
  /**
   * Requires map, which setMap assigns during construction.
   */
  public int getMaximumShownMapZoom()
  {
    return this.map.getMaximumZoom();
  }
  
  public int getMetersToPixel(double meters)
  {
    return this.mapUtils.getLengthXMeters(getZoom(), getLatitude(), getLongitude(), meters, getTileSize(), getScreenWidth());
  }
  
  public int getMinimumShownMapZoom()
  {
    return this.map.getMinimumZoom();
  }
  
  public TMapPolyLine getPolyLineFromID(String id)
  {
    synchronized (this.polyLineLayer.mPolyLines)
    {
      return this.polyLineLayer.mPolyLines.get(id);
    }
  }
  
  public TMapPolygon getPolygonFromID(String id)
  {
    synchronized (this.polygonLayer.mPolygons)
    {
      return this.polygonLayer.mPolygons.get(id);
    }
  }
  
  public TMapPoint getRightBottomPoint()
  {
    return getTMapPointFromScreenPoint(getScreenWidth(), getScreenHeight());
  }
  
  public float getRotate()
  {
    return this.rotation;
  }
  
  @Override
  public float getRotateData()
  {
    return this.rotation;
  }
  
  /**
   * Takes latitude first, unlike getMapXForPoint. Tile numbers are rounded to four decimals
   * through a Locale.US format, so the decimal separator is a dot that Float.parseFloat accepts,
   * then rotated into pixels about the center pointer.
   */
  public int getRotatedMapXForPoint(double latitude, double longitude)
  {
    int centerPointX = getCenterPointX();
    double tileNumberX = this.mapUtils.getTileNumberX(getZoom(), longitude, latitude);
    double tileNumberY = this.mapUtils.getTileNumberY(getZoom(), longitude, latitude);
    float tileX = Float.parseFloat(String.format(Locale.US, "%.4f", tileNumberX));
    float tileY = Float.parseFloat(String.format(Locale.US, "%.4f", tileNumberY));
    ITileOrigin map = this.map;
    return (int)(((map != null) && (map.getVIndexOrder() <= 0) ? calcDiffPixelX(tileX - getXTile(), -(tileY - getYTile())) : calcDiffPixelX(tileX - getXTile(), tileY - getYTile())) + centerPointX);
  }
  
  public int getRotatedMapYForPoint(double latitude, double longitude)
  {
    int centerPointY = getCenterPointY();
    double tileNumberX = this.mapUtils.getTileNumberX(getZoom(), longitude, latitude);
    double tileNumberY = this.mapUtils.getTileNumberY(getZoom(), longitude, latitude);
    float tileX = Float.parseFloat(String.format(Locale.US, "%.4f", tileNumberX));
    float tileY = Float.parseFloat(String.format(Locale.US, "%.4f", tileNumberY));
    ITileOrigin map = this.map;
    return (int)(((map != null) && (map.getVIndexOrder() <= 0) ? calcDiffPixelY(tileX - getXTile(), -(tileY - getYTile())) : calcDiffPixelY(tileX - getXTile(), tileY - getYTile())) + centerPointY);
  }
  
  public int getScreenHeight()
  {
    return getHeight();
  }
  
  public int getScreenWidth()
  {
    return getWidth();
  }
  
  public ArrayList<TMapRenderer.Tile> getSlideTiles()
  {
    return this.slideTiles;
  }
  
  /**
   * 512 when no tile source is set yet.
   */
  public int getSourceTileSize()
  {
    ITileOrigin map = this.map;
    if (map == null) {
      return 512;
    }
    return map.getTileSizeValue();
  }
  
  /**
   * Inverse of the rotated projection: the pixel offset from the center pointer is rotated back
   * into a tile delta, added to the center tile and converted to latitude and longitude at the
   * rounded zoom, so the center pointer itself maps to the center coordinate.
   */
  public TMapPoint getTMapPointFromScreenPoint(float x, float y)
  {
    float offsetX = x - getCenterPointX();
    float offsetY = y - getCenterPointY();
    float diffTileY = calcDiffTileY(offsetX, offsetY);
    float diffTileX = calcDiffTileX(offsetX, offsetY);
    ITileOrigin map = this.map;
    double latitude;
    double longitude;
    if ((map != null) && (map.getVIndexOrder() <= 0))
    {
      latitude = this.mapUtils.getLatitudeTile(getZoom(), getXTile() + diffTileX, getYTile() - diffTileY);
      longitude = this.mapUtils.getLongitudeFromTile(getZoom(), getXTile() + diffTileX, getYTile() - diffTileY);
    }
    else
    {
      latitude = this.mapUtils.getLatitudeTile(getZoom(), getXTile() + diffTileX, getYTile() + diffTileY);
      longitude = this.mapUtils.getLongitudeFromTile(getZoom(), getXTile() + diffTileX, getYTile() + diffTileY);
    }
    return new TMapPoint(latitude, longitude);
  }
  
  /**
   * Pixel size of one tile at the fractional zoom; an integer zoom gives the base size. Tiles come
   * from getZoom, which rounds, so scaling makes up the rest: below .5 tiles grow by 1 + fraction,
   * from .5 up tiles of the next level shrink to fraction/2 + 0.5. At tileScale 1, zoom 15.3 gives
   * 512 × 1.3 = 665.6 and 15.7 gives 512 × 0.85 = 435.2.
   */
  public float getTileSize()
  {
    float size = this.tileScale * 512.0F;
    float zoom = this.currentZoom;
    float fraction = zoom - (int)zoom;
    if (fraction > 0.0F)
    {
      float scale;
      if (!isZooming())
      {
        scale = fraction < 0.5D ? fraction + 1.0F : fraction / 2.0F + 0.5F;
      }
      else
      {
        // Zooming out below the start level: each whole level past the first halves the size, then
        // 2^fraction - 1 scales it, with 0.5 as a floor and 4 pixels as the minimum. From 15 to
        // 13.6, one extra level gives 256 and the factor 2^0.6 - 1 ≈ 0.516 gives about 132.
        if (!(this.initialZoom <= getZoom()))
        {
          int levels = (int)this.initialZoom - (int)this.currentZoom - 1;
          if (levels > 0) {
            size /= (float)Math.pow(2.0D, levels);
          }
          float current = this.currentZoom;
          float factor = (float)Math.pow(2.0D, current - (int)current) - 1.0F;
          if (factor < 0.5D) {
            size = (float)(size * 0.5D);
          } else {
            size *= factor;
          }
          if (size < 4.0F) {
            size = 4.0F;
          }
          return size;
        }
        // Otherwise the scale is 2 raised to the zoom above the start level's integer part; start
        // 15 and zoom 15.4 give 2^0.4 ≈ 1.32.
        scale = (float)Math.pow(2.0D, this.currentZoom - (int)this.initialZoom);
      }
      size *= scale;
    }
    return size;
  }
  
  public int getTileType()
  {
    return this.TileType;
  }
  
  public boolean getTrafficInfoActive()
  {
    return this.trafficInfoActive;
  }
  
  /**
   * Center tile numbers at the rounded zoom; the _Up variants take an explicit zoom and the
   * _double ones keep full precision for moveTo.
   */
  public float getXTile()
  {
    return (float)this.mapUtils.getTileNumberX(getZoom(), this.centerLongitude, this.centerLatitude);
  }
  
  public float getXTile_Up(int zoom)
  {
    return (float)this.mapUtils.getTileNumberX(zoom, this.centerLongitude, this.centerLatitude);
  }
  
  public double getXTile_double()
  {
    return this.mapUtils.getTileNumberX(getZoom(), this.centerLongitude, this.centerLatitude);
  }
  
  public float getYTile()
  {
    return (float)this.mapUtils.getTileNumberY(getZoom(), this.centerLongitude, this.centerLatitude);
  }
  
  public float getYTile_Up(int zoom)
  {
    return (float)this.mapUtils.getTileNumberY(zoom, this.centerLongitude, this.centerLatitude);
  }
  
  public double getYTile_double()
  {
    return this.mapUtils.getTileNumberY(getZoom(), this.centerLongitude, this.centerLatitude);
  }
  
  /**
   * Rounds to nearest, so 15.5 gives 16; getZoomLevel and getZoom_Up take the ceiling, so 15.1
   * gives 16.
   */
  public int getZoom()
  {
    return Math.round(this.currentZoom);
  }
  
  public int getZoomLevel()
  {
    return (int)Math.ceil(this.currentZoom);
  }
  
  public int getZoom_Up()
  {
    return (int)Math.ceil(this.currentZoom);
  }
  
  /**
   * Creates the dragging thread with this view as its callback and the gesture detectors,
   * refreshes the display metrics and takes the current zoom as the pinch base. setInitMap calls
   * it before setCallback, so map is still null here.
   */
  public void initView()
  {
    setClickable(true);
    setLongClickable(true);
    setFocusable(true);
    this.draggingThread = new DraggingAnimateThread(this);
    this.draggingThread.setDraggingCallback(this);
    this.gestureDetector = new GestureDetector(getContext(), this);
    this.multiTouchEvent = new MultiTouchEvent(getContext(), this);
    this.gestureDetector.setOnDoubleTapListener(this);
    WindowManager windowManager = (WindowManager)getContext().getSystemService("window");
    this.displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
    this.initialZoom = this.currentZoom;
  }
  
  /**
   * Projects the point like getRotatedMapXForPoint and its Y counterpart and tests it against the
   * view, inclusive on all edges.
   */
  public boolean isPointOnTheRotatedMap(double latitude, double longitude)
  {
    int centerPointX = getCenterPointX();
    int centerPointY = getCenterPointY();
    double tileNumberX = this.mapUtils.getTileNumberX(getZoom(), longitude, latitude);
    double tileNumberY = this.mapUtils.getTileNumberY(getZoom(), longitude, latitude);
    ITileOrigin map = this.map;
    int x;
    float pixelY;
    if ((map != null) && (map.getVIndexOrder() <= 0))
    {
      x = (int)(calcDiffPixelX((float)(tileNumberX - getXTile()), -(float)(tileNumberY - getYTile())) + centerPointX);
      pixelY = calcDiffPixelY((float)(tileNumberX - getXTile()), -(float)(tileNumberY - getYTile()));
    }
    else
    {
      x = (int)(calcDiffPixelX((float)(tileNumberX - getXTile()), (float)(tileNumberY - getYTile())) + centerPointX);
      pixelY = calcDiffPixelY((float)(tileNumberX - getXTile()), (float)(tileNumberY - getYTile()));
    }
    int y = (int)(pixelY + centerPointY);
    return (x >= 0) && (x <= getWidth()) && (y >= 0) && (y <= getHeight());
  }
  
  /**
   * Strict bounds on both axes; a point exactly on a limit is rejected.
   */
  public boolean isValidTMapPoint(TMapPoint point)
  {
    return (point.getLatitude() > 32.814978D) && (point.getLatitude() < 39.036253D) && (point.getLongitude() > 124.661865D) && (point.getLongitude() < 132.550049D);
  }
  
  /**
   * Stores the reading for type 1 (accelerometer) or 2 (magnetic field) and, once both are
   * present, returns the azimuth in degrees mapped to 0..360; in landscape 90 is added, so 300
   * becomes 390. Until both sensors have reported, -1 is returned. It also refreshes
   * screenOrientation.
   */
  public final float calcAzimuth(int sensorType, float[] values)
  {
    float[] rotationMatrix = new float[9];
    float[] angles = { -1.0F, -1.0F, -1.0F };
    if (sensorType == 1) {
      this.accelValues = values.clone();
    } else if (sensorType == 2) {
      this.magneticValues = values.clone();
    }
    float[] accel = this.accelValues;
    if (accel != null)
    {
      float[] magnetic = this.magneticValues;
      if (magnetic != null)
      {
        SensorManager.getRotationMatrix(rotationMatrix, null, accel, magnetic);
        SensorManager.getOrientation(rotationMatrix, angles);
        float degrees = (float)Math.toDegrees(angles[0]);
        angles[0] = degrees;
        if (degrees < 0.0F) {
          angles[0] = (degrees + 360.0F);
        }
        if ((this.screenOrientation = getResources().getConfiguration().orientation) == 2) {
          angles[0] += 90.0F;
        }
      }
    }
    return angles[0];
  }
  
  /**
   * Opens the asset with access mode 3 (buffered) and, when scale is set, resizes by mDensity: a
   * 40 × 40 icon at 1.5 becomes 60 × 60. A failed decode leaves the bitmap null.
   */
  public Bitmap loadBitmap(String path, boolean scale)
  {
    AssetManager assets = getResources().getAssets();
    Bitmap bitmap = null;
    try
    {
      bitmap = BitmapFactory.decodeStream(assets.open(path, 3));
    }
    catch (Exception e) {}
    return scale ? Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * this.mDensity), (int)(bitmap.getHeight() * this.mDensity), true) : bitmap;
  }
  
  /**
   * First widens each bound to take in the visible edge beyond it, so a bound limits movement only
   * while the view lies inside the fixed boundary on that side. Then, per axis, a move is accepted
   * into clampPoint only if the edge it heads toward is still inside the fixed boundary; otherwise
   * the center is restored from clampPoint.
   */
  public final void clampToBoundary(float diffX, float diffY)
  {
    double leftLongitude = getLeftTopPoint().getLongitude();
    double topLatitude = getLeftTopPoint().getLatitude();
    double rightLongitude = getRightBottomPoint().getLongitude();
    double bottomLatitude = getRightBottomPoint().getLatitude();
    double minLon = TMapBoundary.getMinLon(this.currentZoom);
    double maxLon = TMapBoundary.getMaxLon(this.currentZoom);
    double minLat = TMapBoundary.getMinLat(this.currentZoom);
    double maxLat = TMapBoundary.getMaxLat(this.currentZoom);
    if (minLon < leftLongitude) {
      this.minBoundLon = minLon;
    } else {
      this.minBoundLon = leftLongitude;
    }
    if (rightLongitude < maxLon) {
      this.maxBoundLon = maxLon;
    } else {
      this.maxBoundLon = rightLongitude;
    }
    if (minLat < bottomLatitude) {
      this.minBoundLat = minLat;
    } else {
      this.minBoundLat = bottomLatitude;
    }
    if (topLatitude < maxLat) {
      this.maxBoundLat = maxLat;
    } else {
      this.maxBoundLat = topLatitude;
    }
    // Negative diffX checks the left edge and positive the right; an axis with zero delta is also
    // reset to clampPoint's value.
    if (diffX < 0.0F)
    {
      if (this.minBoundLon < leftLongitude) {
        this.clampPoint.setLongitude(this.centerLongitude);
      }
    }
    else if ((diffX > 0.0F) && (rightLongitude < this.maxBoundLon)) {
      this.clampPoint.setLongitude(this.centerLongitude);
    }
    this.centerLongitude = this.clampPoint.getLongitude();
    // Positive diffY checks the bottom edge and negative the top.
    if (diffY > 0.0F)
    {
      if (this.minBoundLat < bottomLatitude) {
        this.clampPoint.setLatitude(this.centerLatitude);
      }
    }
    else if ((diffY < 0.0F) && (topLatitude < this.maxBoundLat)) {
      this.clampPoint.setLatitude(this.centerLatitude);
    }
    this.centerLatitude = this.clampPoint.getLatitude();
  }
  
  /**
   * True while the dragging thread runs an animation.
   */
  public boolean mapIsAnimating()
  {
    DraggingAnimateThread thread = this.draggingThread;
    return (thread != null) && (thread.isDraggingAnimating());
  }
  
  public boolean mapIsRefreshing()
  {
    return this.handler.hasMessages(1);
  }
  
  /**
   * Fires the marker click callback for the given id, provided the marker exists.
   */
  public void markerOnClick(String id)
  {
    synchronized (this.markerItems2)
    {
      if (this.markerItems2.size() > 0)
      {
        TMapMarkerItem2 item = (TMapMarkerItem2)this.markerItems2.get(id);
        if ((item != null) && (this.onMarker2ClickListener != null)) {
          // onMarker2ClickListener is checked for null here, as in onSingleTapUp.
          this.onMarker2ClickListener.onCalloutMarker2ClickEvent(id, item);
        }
      }
    }
  }
  
  /**
   * x and y are a screen-pixel displacement, converted to a tile delta through the current
   * rotation and added to the center tile. When tile y grows downward the delta is scaled by 1.25
   * and longitude comes from the x delta alone. The result then passes through clampToBoundary,
   * all under drawLock.
   */
  public void moveTo(float x, float y)
  {
    synchronized (this.drawLock)
    {
      float diffTileY = calcDiffTileY(x, y);
      float diffTileX = calcDiffTileX(x, y);
      ITileOrigin map = this.map;
      double latitude;
      double longitude;
      if ((map != null) && (map.getVIndexOrder() <= 0))
      {
        float zoom = getZoom();
        latitude = this.mapUtils.getLatitudeTile(zoom, getXTile_double() + diffTileX, getYTile_double() - diffTileY);
        longitude = this.mapUtils.getLongitudeFromTile(getZoom(), getXTile_double() + diffTileX, getYTile_double() - diffTileY);
      }
      else
      {
        float zoom = getZoom();
        latitude = this.mapUtils.getLatitudeTile(zoom, getXTile_double() + diffTileX, diffTileY * 1.25D + getYTile_double());
        longitude = MapUtils.getLongitudeFromTile(getZoom(), getXTile_double() + diffTileX * 1.25D);
      }
      this.centerLongitude = longitude;
      this.centerLatitude = latitude;
      clampToBoundary(diffTileX, diffTileY);
      postInvalidate();
    }
  }
  
  /**
   * Acts only while a fixed anchor is still visible: it keeps the anchor's pixel offset from the
   * center pointer and centers on the point that puts the given coordinate at the anchor's current
   * pixel.
   */
  public void moveToZoomPosition(double longitude, double latitude)
  {
    if ((this.zoomPositionFixed) && (this.zoomPositionFixed = isZoomPointVisible()))
    {
      double offsetX = getMapXForPoint(this.zoomPointLongitude, this.zoomPointLatitude) - getCenterPointX();
      double offsetY = getMapYForPoint(this.zoomPointLongitude, this.zoomPointLatitude) - getCenterPointY();
      TMapPoint point = getTMapPointFromScreenPoint((float)(getMapXForPoint(longitude, latitude) - offsetX), (float)(getMapYForPoint(longitude, latitude) - offsetY));
      setCenterPoint(point.getLongitude(), point.getLatitude());
    }
  }
  
  /**
   * When the view lies inside the fixed boundary on every side the bounds reset to it; otherwise
   * each bound becomes the visible edge, since both branches of each comparison reduce to the
   * edge: a bound of 10.0 and a left edge of 9.8 give 10.0 - 0.2 = 9.8.
   */
  public final void updateBoundary()
  {
    double leftLongitude = getLeftTopPoint().getLongitude();
    double topLatitude = getLeftTopPoint().getLatitude();
    double rightLongitude = getRightBottomPoint().getLongitude();
    double bottomLatitude = getRightBottomPoint().getLatitude();
    double minLon = TMapBoundary.getMinLon(this.currentZoom);
    double maxLon = TMapBoundary.getMaxLon(this.currentZoom);
    double minLat = TMapBoundary.getMinLat(this.currentZoom);
    double maxLat = TMapBoundary.getMaxLat(this.currentZoom);
    if ((minLon < leftLongitude) && (rightLongitude < maxLon) && (minLat < bottomLatitude) && (topLatitude < maxLat))
    {
      this.minBoundLat = minLat;
      this.maxBoundLat = maxLat;
      this.minBoundLon = minLon;
      this.maxBoundLon = maxLon;
    }
    else
    {
      double boundLon = this.minBoundLon;
      if (leftLongitude < boundLon) {
        this.minBoundLon = (boundLon - (boundLon - leftLongitude));
      } else {
        this.minBoundLon = leftLongitude;
      }
      double boundLat = this.minBoundLat;
      if (bottomLatitude < boundLat) {
        this.minBoundLat = (boundLat - (boundLat - bottomLatitude));
      } else {
        this.minBoundLat = bottomLatitude;
      }
      double boundMaxLat = this.maxBoundLat;
      if (boundMaxLat < topLatitude) {
        this.maxBoundLat = (boundMaxLat + (topLatitude - boundMaxLat));
      } else {
        this.maxBoundLat = topLatitude;
      }
      double boundMaxLon = this.maxBoundLon;
      if (boundMaxLon < rightLongitude) {
        this.maxBoundLon = (boundMaxLon + (rightLongitude - boundMaxLon));
      } else {
        this.maxBoundLon = rightLongitude;
      }
    }
  }
  
  /**
   * An anchor counts as set only when both coordinates are positive; it is visible when it lies
   * within the latitude and longitude ranges of the top-left and bottom-right corner points.
   */
  public final boolean isZoomPointVisible()
  {
    if ((this.zoomPointLongitude > 0.0D) && (this.zoomPointLatitude > 0.0D))
    {
      TMapPoint leftTopPoint = getLeftTopPoint();
      TMapPoint rightBottomPoint = getRightBottomPoint();
      if ((leftTopPoint.getLatitude() >= this.zoomPointLatitude) && (rightBottomPoint.getLatitude() <= this.zoomPointLatitude) && (leftTopPoint.getLongitude() <= this.zoomPointLongitude) && (rightBottomPoint.getLongitude() >= this.zoomPointLongitude)) {
        return true;
      }
    }
    // When a fixed anchor is lost, the center moves to what lies under the view's middle, because
    // the center pointer switches from the anchor pixel back to the middle and the map would
    // otherwise jump.
    if (this.zoomPositionFixed)
    {
      TMapPoint center = getTMapPointFromScreenPoint(getWidth() / 2, getHeight() / 2);
      this.centerLongitude = center.getLongitude();
      this.centerLatitude = center.getLatitude();
    }
    return false;
  }
  
  @Override
  public int[] onCreateDrawableState(int extraSpace)
  {
    setBackgroundColor(-3355444);
    return super.onCreateDrawableState(extraSpace);
  }
  
  /**
   * Releases what is tied to the window: sensors, the tile download pool, overlay animation icons,
   * the dragging and tracking threads, cached tiles, bitmaps and pending handler messages. Only
   * IllegalArgumentException is caught.
   */
  @Override
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    try
    {
      if (this.sensorManager != null) {
        this.sensorManager.unregisterListener(this);
      }
      MapTileDownloader downloader = this.tileDownloader;
      if (downloader != null)
      {
        downloader.threadPoolShutDown();
        this.tileDownloader = null;
      }
      synchronized (this.overlayItems)
      {
        if (this.overlayItems.size() > 0)
        {
          for (int i = 0; i < this.overlayItems.size(); i++) {
            ((TMapOverlay)this.overlayItems.get(i)).initAnimationIcons();
          }
          this.overlayItems.clear();
        }
      }
      DraggingAnimateThread thread = this.draggingThread;
      if (thread != null)
      {
        thread.stopDraggingAnimating();
        this.draggingThread = null;
      }
      TrackingThread tracking = this.trackingThread;
      if ((tracking != null) && (tracking.isTracking()))
      {
        this.trackingThread.stopTracking();
        this.trackingThread = null;
      }
      ResourceManager manager = this.resourceManager;
      if (manager != null) {
        manager.removeTileImageFromCache();
      }
      Bitmap landscape = this.landscapeBitmap;
      if (landscape != null)
      {
        landscape.recycle();
        this.landscapeBitmap = null;
      }
      Bitmap portrait = this.portraitBitmap;
      if (portrait != null)
      {
        portrait.recycle();
        this.portraitBitmap = null;
      }
      // The icons and logo are recycled only in this branch, that is when a capture bitmap exists.
      Bitmap capture = this.captureBitmap;
      if (capture != null)
      {
        capture.recycle();
        this.defaultIcon.recycle();
        this.clusteringIcon.recycle();
        this.logoBitmap.recycle();
        this.captureCanvas = null;
        this.defaultIcon = null;
        this.logoBitmap = null;
        this.clusteringIcon = null;
        this.captureBitmap = null;
      }
      Bitmap empty = this.emptyBitmap;
      if (empty != null) {
        empty.recycle();
      }
      if (this.handler.hasMessages(1)) {
        this.handler.removeMessages(1);
      }
      ImageView view = this.imageView;
      if (view != null)
      {
        recycleImageView(view);
        this.imageView = null;
      }
      this.viewContext = null;
    }
    catch (IllegalArgumentException e) {}
  }
  
  /**
   * Zooms in one level with an animated move to the tapped point, unless user zoom is locked or
   * the map is at its maximum level; returns true so the double tap is consumed.
   */
  @Override
  public boolean onDoubleTap(MotionEvent event)
  {
    if (this.scrollZoomLocked) {
      return false;
    }
    if (getZoomLevel() < this.map.getMaximumZoom())
    {
      if (this.zoomPositionFixed) {
        this.zoomPositionFixed = isZoomPointVisible();
      }
      TMapPoint point = getTMapPointFromScreenPoint(event.getX(), event.getY());
      getAnimatedDraggingThread().startDraggingMoving(getLatitude(), getLongitude(), point.getLatitude(), point.getLongitude(), getZoom(), getZoom() + 1, (int)getTileSize(), getRotateData(), true);
    }
    return true;
  }
  
  @Override
  public boolean onDoubleTapEvent(MotionEvent event)
  {
    return false;
  }
  
  @Override
  public boolean onDown(MotionEvent event)
  {
    return false;
  }
  
  /**
   * While the app is in the background or the screen is off, drawing is skipped and invalidations
   * keep being posted, so the view polls until it can draw; the first draw after that posts one
   * more redraw. A drawn frame snapshots the camera under drawLock, lets the renderer paint tiles,
   * then paints overlays using the tile rectangle it returns, and the logo last.
   */
  @Override
  public void onDraw(Canvas canvas)
  {
    if ((!isBackground(this.viewContext)) && (!this.screenOff))
    {
      if (this.drawState == 1)
      {
        postInvalidate();
        this.drawState = 2;
      }
      else
      {
        this.drawState = 0;
      }
      this.renderer.setScreenSize(getScreenWidth(), getScreenHeight());
      synchronized (this.drawLock)
      {
        TMapRenderer.DrawParams params = new TMapRenderer.DrawParams();
        params.latitude = this.centerLatitude;
        params.longitude = this.centerLongitude;
        params.zoom = getZoom();
        params.zoomType = this.zoomType;
        params.rotate = this.rotation;
        params.isZooming = isZooming();
        params.moveZoomLevel = this.moveZoomLevel;
        params.initialMultiTouchZoom = this.initialZoom;
        params.centerPointX = getCenterPointX();
        params.centerPointY = getCenterPointY();
        params.tileSize = getTileSize();
        params.srcTileSize = getSourceTileSize();
        params.slide = this.slideMode;
        drawOverlays(canvas, this.renderer.draw(canvas, params), false);
        drawLogo(canvas);
        return;
      }
    }
    this.drawState = 1;
    postInvalidate();
  }
  
  /**
   * Ends a pinch and recomputes the bounds for the new zoom.
   */
  @Override
  public void onEndZoom(float scale, float distance)
  {
    this.pinchZooming = false;
    this.zoomAnimating = false;
    updateBoundary();
  }
  
  /**
   * Starts a fling thread when fling animation is on, no second finger is down and either velocity
   * is at least 2000. The step count is multiplied by the whole multiples of 10000 in the larger
   * velocity: 25000 gives twice the steps.
   */
  @Override
  public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY)
  {
    if (this.scrollAnimationEnabled)
    {
      float stepX = (startEvent.getX() - endEvent.getX()) / flingStepDivisor;
      float stepY = (startEvent.getY() - endEvent.getY()) / flingStepDivisor;
      float absVelocityX = Math.abs(velocityX);
      float absVelocityY = Math.abs(velocityY);
      float maxVelocity = Math.max(absVelocityX, absVelocityY);
      int stepCount = flingStepCount;
      if (maxVelocity > 10000.0F) {
        stepCount *= (int)(maxVelocity / 10000.0F);
      }
      if ((!this.multiTouching) && ((absVelocityX >= 2000.0F) || (absVelocityY >= 2000.0F)))
      {
        Thread thread = this.flingThread;
        if ((thread != null) && (thread.isAlive()))
        {
          this.flingStop = true;
          this.flingThread.interrupt();
        }
        // Each step is pointed the same way as the last move, and the larger of the gesture step
        // and the last move delta over half the divisor is used; with divisor 8, a last delta of
        // 30 gives 7.5.
        float deltaX = this.touchDeltaX;
        if (((deltaX > 0.0F) && (stepX < 0.0F)) || ((deltaX < 0.0F) && (stepX > 0.0F))) {
          stepX = (float)(stepX * -1.0D);
        }
        float deltaY = this.touchDeltaY;
        if (((deltaY > 0.0F) && (stepY < 0.0F)) || ((deltaY < 0.0F) && (stepY > 0.0F))) {
          stepY = (float)(stepY * -1.0D);
        }
        float moveX = Math.abs(deltaX / (flingStepDivisor / 2)) > Math.abs(stepX) ? this.touchDeltaX / (flingStepDivisor / 2) : stepX;
        float moveY = Math.abs(this.touchDeltaY / (flingStepDivisor / 2)) > Math.abs(stepY) ? this.touchDeltaY / (flingStepDivisor / 2) : stepY;
        this.flinging = true;
        this.flingThread = null;
        this.flingStop = false;
        final int steps = stepCount;
        final float flingX = moveX;
        final float flingY = moveY;
        this.flingThread = new Thread(new Runnable()
        {
          @Override
          public void run()
          {
            int i;
            // The first 30% of steps move the full step and later ones shrink linearly with ratio;
            // with 40 steps, step 20 has ratio 0.525. Each step sleeps about 10 ms minus its own
            // work time, plus up to 10 ms more towards the end.
            for (i = 1; (!TMapView.this.flingStop) && (i <= steps); i++)
            {
              long startTime = System.currentTimeMillis();
              float ratio = (float)(steps - (i - 1)) / steps;
              if (ratio < 0.7D) {
                TMapView.this.moveTo(flingX * ratio, flingY * ratio);
              } else {
                TMapView.this.moveTo(flingX, flingY);
              }
              float remaining = 10L - (System.currentTimeMillis() - startTime);
              float step = i;
              try
              {
                long delay = (long)(remaining + step / steps * 10.0F);
                if (delay >= 0L) {
                  Thread.sleep(delay);
                }
              }
              catch (InterruptedException e) {}
            }
            // Only a fling that ran all its steps clears flinging and, if 400 ms have passed since
            // the last touch-up, sends the settle notification, reapplies a fixed anchor and,
            // after 700 ms, refreshes traffic.
            if (i > steps)
            {
              TMapView.this.flinging = false;
              if ((TMapView.this.lastTouchUpTime != 0L) && (System.currentTimeMillis() - TMapView.this.lastTouchUpTime >= 400L))
              {
                OnDisableScrollWithZoomLevelCallback listener = TMapView.this.onDisableScrollWithZoomLevelListener;
                if (listener != null) {
                  listener.onDisableScrollWithZoomLevelEvent(TMapView.this.getZoomLevel(), TMapView.this.getCenterPoint());
                }
                if (TMapView.this.zoomPositionFixed) {
                  TMapView.this.applyZoomPosition();
                }
                if (System.currentTimeMillis() - TMapView.this.lastTouchUpTime >= 700L) {
                  TMapView.this.requestTrafficData();
                }
              }
            }
          }
        });
        this.flingThread.start();
      }
    }
    return true;
  }
  
  /**
   * The first changed layout creates the GL renderer and bundled bitmaps and redoes the minimum
   * zoom with the view size. The capture canvas then follows orientation: a taller-than-wide view
   * uses the portrait pair, otherwise the landscape pair, each rebuilt only when its size changed.
   */
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    if (changed)
    {
      if (!this.layoutInitialized)
      {
        this.layoutInitialized = true;
        initRenderer();
        updateMinimumZoom(right, bottom);
        postInvalidate();
      }
      if ((right > 0) && (bottom > 0))
      {
        if (right < bottom)
        {
          if ((this.portraitWidth != right) || (this.portraitHeight != bottom))
          {
            // An existing bitmap is scaled to the new size, keeping its content, rather than
            // created blank.
            Bitmap portrait = this.portraitBitmap;
            if (portrait != null) {
              this.portraitBitmap = Bitmap.createScaledBitmap(portrait, right, bottom, true);
            } else {
              this.portraitBitmap = Bitmap.createBitmap(right, bottom, Bitmap.Config.ARGB_8888);
            }
            this.portraitCanvas = new Canvas(this.portraitBitmap);
          }
          if (this.portraitBitmap != null)
          {
            this.portraitCanvas.save();
            this.captureCanvas = this.portraitCanvas;
            this.captureBitmap = this.portraitBitmap;
          }
          this.portraitWidth = right;
          this.portraitHeight = bottom;
        }
        else
        {
          if ((this.landscapeWidth != right) || (this.landscapeHeight != bottom))
          {
            Bitmap landscape = this.landscapeBitmap;
            if (landscape != null) {
              this.landscapeBitmap = Bitmap.createScaledBitmap(landscape, right, bottom, true);
            } else {
              this.landscapeBitmap = Bitmap.createBitmap(right, bottom, Bitmap.Config.ARGB_8888);
            }
            this.landscapeCanvas = new Canvas(this.landscapeBitmap);
          }
          if (this.landscapeBitmap != null)
          {
            this.landscapeCanvas.save();
            this.captureCanvas = this.landscapeCanvas;
            this.captureBitmap = this.landscapeBitmap;
          }
          this.landscapeWidth = right;
          this.landscapeHeight = bottom;
        }
        postInvalidate();
      }
    }
  }
  
  /**
   * Reports marker and POI hits plus the pressed coordinate, but not during a pinch.
   */
  @Override
  public void onLongPress(MotionEvent event)
  {
    PointF point = new PointF(event.getX(), event.getY());
    TMapPoint tMapPoint = getTMapPointFromScreenPoint(point.x, point.y);
    if ((this.onLongClickListener != null) && (!this.multiTouchEvent.isInZoom())) {
      this.onLongClickListener.onLongPressEvent(this.markerItemLayer.onClickEvent(point), this.poiLayer.onClickEvent(point), tMapPoint);
    }
  }
  
  /**
   * Height under AT_MOST (Integer.MIN_VALUE) never shrinks: offers of 800 then 600 both give 800.
   * Under UNSPECIFIED (0) the spec's mode bits are zero, so the raw value already is the size;
   * EXACTLY gives the size. Width takes the offered size under AT_MOST and EXACTLY.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    if (heightMode != Integer.MIN_VALUE)
    {
      if (heightMode != 0)
      {
        if (heightMode != 1073741824) {
          heightMeasureSpec = 0;
        } else {
          heightMeasureSpec = View.MeasureSpec.getSize(heightMeasureSpec);
        }
      }
    }
    else if (this.cachedMeasureHeight <= View.MeasureSpec.getSize(heightMeasureSpec))
    {
      heightMeasureSpec = View.MeasureSpec.getSize(heightMeasureSpec);
      this.cachedMeasureHeight = heightMeasureSpec;
    }
    else
    {
      heightMeasureSpec = this.cachedMeasureHeight;
    }
    int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
    if (widthMode != Integer.MIN_VALUE)
    {
      if (widthMode != 0)
      {
        if (widthMode != 1073741824) {
          widthMeasureSpec = 0;
        } else {
          widthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec);
        }
      }
    }
    else
    {
      widthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec);
    }
    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
  }
  
  /**
   * Drags only with one finger down, outside a pinch and when user scrolling is allowed; the
   * points passed make drag move the map by distanceX and distanceY.
   */
  @Override
  public boolean onScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY)
  {
    if ((!this.multiTouchEvent.isInZoom()) && (this.touchState == 1) && (!this.scrollZoomLocked)) {
      drag(endEvent.getX() + distanceX, endEvent.getY() + distanceY, endEvent.getX(), endEvent.getY(), true);
    }
    return true;
  }
  
  /**
   * In compass mode the map turns to minus the azimuth when the heading moved more than
   * azimuthThreshold. If the accelerometer moved, the threshold resets to 10; if it is still, a
   * change between the threshold and 20 raises it to that change plus 1, e.g. 14 with threshold 10
   * gives 15, damping jitter while the device rests.
   */
  @Override
  public void onSensorChanged(SensorEvent event)
  {
    if (this.compassMode)
    {
      float azimuth = calcAzimuth(event.sensor.getType(), event.values);
      if (azimuth != -1.0F)
      {
        if (angleDiff(this.lastAzimuth, azimuth) > this.azimuthThreshold)
        {
          setRotate(-azimuth);
          if (accelChanged())
          {
            this.azimuthThreshold = 10;
          }
          else
          {
            float diff = angleDiff(this.lastAzimuth, azimuth);
            if ((diff < 20.0F) && (diff > this.azimuthThreshold)) {
              this.azimuthThreshold = ((int)diff + 1);
            }
          }
          this.lastAzimuth = azimuth;
        }
        // Stores the array reference; calcAzimuth replaces accelValues with a fresh clone on each
        // accelerometer event, so accelChanged later compares old against new readings.
        this.lastAccelValues = this.accelValues;
      }
    }
  }
  
  /**
   * Delivers a tap that onSingleTapUp deferred because a pinch had just ended; otherwise does
   * nothing.
   */
  @Override
  public boolean onSingleTapConfirmed(MotionEvent event)
  {
    boolean pending = this.pendingSingleTap;
    if (!pending) {
      return false;
    }
    if (pending)
    {
      PointF point = new PointF(event.getX(), event.getY());
      this.markerItemLayer.onSingleTapUp(point);
      this.pendingSingleTap = false;
    }
    return false;
  }
  
  /**
   * Starts an asynchronous reverse-label lookup when the tap was not part of a multi-touch gesture
   * and a listener is set.
   */
  @Override
  public boolean onSingleTapUp(MotionEvent event)
  {
    if ((this.touchState != 3) && (this.onClickReverseLabelListener != null)) {
      TMapData.findReverseLabel(getTMapPointFromScreenPoint(event.getX(), event.getY()), getZoomLevel(), new TMapData.findReverseLabelCallBack()
      {
        @Override
        public void onReverseLabelCallBack(TMapLabelInfo info)
        {
          TMapView.this.onClickReverseLabelListener.onClickReverseLabelEvent(info);
        }
      });
    }
    // Right after a pinch the tap is deferred to onSingleTapConfirmed instead.
    boolean zooming = this.pinchZooming;
    if (zooming)
    {
      this.pinchZooming = false;
      this.pendingSingleTap = true;
      return false;
    }
    if (!zooming)
    {
      this.pendingSingleTap = false;
      PointF point = new PointF(event.getX(), event.getY());
      this.markerItemLayer.onSingleTapUp(point);
      int touchX = (int)event.getX();
      int touchY = (int)event.getY();
      synchronized (this.markerItems2)
      {
        // Open callouts are hit-tested from the last inserted marker back to the first, so the
        // topmost callout wins, before any icon is tested.
        ArrayList keys = new ArrayList<>(this.markerItems2.keySet());
        for (int i = keys.size() - 1; i > -1; i--)
        {
          TMapMarkerItem2 item = (TMapMarkerItem2)this.markerItems2.get(keys.get(i));
          if ((item.getMarkerTouch()) && (item.getCalloutRect() != null) && (item.getCalloutRect().contains(touchX, touchY)))
          {
            if (this.onMarker2ClickListener != null) {
              this.onMarker2ClickListener.onCalloutMarker2ClickEvent(item.getID(), item);
            }
            return true;
          }
        }
        for (int i = keys.size() - 1; i > -1; i--)
        {
          TMapMarkerItem2 item = (TMapMarkerItem2)this.markerItems2.get(keys.get(i));
          if ((item != null) && (item.getIcon() != null))
          {
            int markerX = getRotatedMapXForPoint(item.getTMapPoint().getLatitude(), item.getTMapPoint().getLongitude());
            int markerY = getRotatedMapYForPoint(item.getTMapPoint().getLatitude(), item.getTMapPoint().getLongitude());
            float positionX = item.getPositionX();
            float positionY = item.getPositionY();
            int width = item.getIcon().getWidth();
            int height = item.getIcon().getHeight();
            // The anchor is the position fraction of the icon size, 0 meaning the middle: a 40 ×
            // 60 icon with position (0.5, 1) anchors at (20, 60), so its box starts 20 pixels left
            // and 60 above the marker's rotated pixel.
            int anchorX = (int)(positionX * width);
            int anchorY = (int)(positionY * height);
            if (anchorX == 0) {
              anchorX = width / 2;
            }
            if (anchorY == 0) {
              anchorY = height / 2;
            }
            int iconLeft = markerX - anchorX;
            int iconTop = markerY - anchorY;
            if ((iconLeft <= touchX) && (iconTop <= touchY) && (touchX <= width + iconLeft) && (touchY <= height + iconTop))
            {
              ((TMapOverlay)this.markerItems2.get(keys.get(i))).onSingleTapUp(point, this);
              // Callouts of the other markers are closed so only the touched one stays open.
              for (int j = 0; j < keys.size(); j++)
              {
                TMapMarkerItem2 other = (TMapMarkerItem2)this.markerItems2.get(keys.get(j));
                if ((!item.getID().equals(other.getID())) && (other.getMarkerTouch())) {
                  other.setMarkerTouch(false);
                }
              }
              postInvalidate();
              return true;
            }
          }
        }
        // Returns true even when nothing was hit.
        return true;
      }
    }
    return false;
  }
  
  /**
   * Records the zoom at pinch start; onZoom measures the pinch from it.
   */
  @Override
  public void onStartZoom(float distance, PointF center)
  {
    this.initialZoom = this.currentZoom;
  }
  
  /**
   * Dispatches on the masked action: 0 down, 1 up, 2 move, 5 second pointer down, 6 pointer up;
   * the event then goes to MultiTouchEvent and, only if that does not consume it, to
   * GestureDetector. Returns true in every case.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    int action = event.getAction() & 0xFF;
    if (action == 0)
    {
      this.multiTouching = false;
      this.touchState = 1;
      PointF point = new PointF(event.getX(), event.getY());
      TMapPoint tMapPoint = getTMapPointFromScreenPoint(point.x, point.y);
      OnClickListenerCallback listener = this.onClickListener;
      if (listener != null) {
        listener.onPressEvent(this.markerItemLayer.onClickEvent(point), this.poiLayer.onClickEvent(point), tMapPoint, point);
      }
      // Stops a scrolling parent from taking over the drag.
      if (!this.scrollZoomLocked) {
        getParent().requestDisallowInterceptTouchEvent(true);
      }
      // A new touch stops any fling in progress.
      Thread thread = this.flingThread;
      if ((thread != null) && (thread.isAlive()))
      {
        this.flingStop = true;
        this.flingThread.interrupt();
      }
    }
    else if (action == 1)
    {
      // A single-finger lift leaves compass mode and animates the rotation back to 0, unless
      // compass mode was fixed with setCompassModeFix.
      if ((this.touchState != 3) && (this.compassMode) && (!this.continueCompassMode))
      {
        this.compassMode = false;
        setRotate(0.0F);
      }
      this.touchState = 0;
      PointF point = new PointF(event.getX(), event.getY());
      TMapPoint tMapPoint = getTMapPointFromScreenPoint(point.x, point.y);
      OnClickListenerCallback listener = this.onClickListener;
      if (listener != null) {
        listener.onPressUpEvent(this.markerItemLayer.onClickEvent(point), this.poiLayer.onClickEvent(point), tMapPoint, point);
      }
      // With flings enabled the settle notification is delayed: a thread waits 400 ms and notifies
      // only if no fling is running and no newer touch-up has moved lastTouchUpTime since; traffic
      // refreshes only once 700 ms have passed.
      if (this.scrollAnimationEnabled)
      {
        new Thread(new Runnable()
        {
          @Override
          public void run()
          {
            try
            {
              Thread.sleep(400L);
            }
            catch (InterruptedException e)
            {
              e.printStackTrace();
            }
            if ((!TMapView.this.flinging) && (TMapView.this.lastTouchUpTime != 0L) && (System.currentTimeMillis() - TMapView.this.lastTouchUpTime >= 400L))
            {
              OnDisableScrollWithZoomLevelCallback disableListener = TMapView.this.onDisableScrollWithZoomLevelListener;
              if (disableListener != null) {
                disableListener.onDisableScrollWithZoomLevelEvent(TMapView.this.getZoomLevel(), TMapView.this.getCenterPoint());
              }
              if (System.currentTimeMillis() - TMapView.this.lastTouchUpTime >= 700L) {
                TMapView.this.requestTrafficData();
              }
            }
          }
        }).start();
        this.lastTouchUpTime = System.currentTimeMillis();
      }
      else
      {
        OnDisableScrollWithZoomLevelCallback disableListener = this.onDisableScrollWithZoomLevelListener;
        if (disableListener != null) {
          disableListener.onDisableScrollWithZoomLevelEvent(getZoomLevel(), getCenterPoint());
        }
        requestTrafficData();
      }
      // A fixed anchor is applied again if a drag moved the center since it was last applied.
      if ((this.zoomPositionFixed) && ((this.zoomPositionLongitude != this.centerLongitude) || (this.zoomPositionLatitude != this.centerLatitude))) {
        applyZoomPosition();
      }
      if (!this.scrollZoomLocked) {
        getParent().requestDisallowInterceptTouchEvent(false);
      }
      this.renderer.setMapPosition(this.centerLongitude, this.centerLatitude, getZoom());
      this.lastTouchX = 0.0F;
      this.lastTouchY = 0.0F;
    }
    else if (action == 2)
    {
      // The first move after a touch-up only records the position, since 0,0 marks that no
      // previous position exists.
      float previousX = this.lastTouchX;
      if ((previousX != 0.0F) || (this.lastTouchY != 0.0F))
      {
        this.touchDeltaX = (previousX - event.getX());
        this.touchDeltaY = (this.lastTouchY - event.getY());
      }
      this.lastTouchX = event.getX();
      this.lastTouchY = event.getY();
      OnEnableScrollWithZoomLevelCallback enableListener = this.onEnableScrollWithZoomLevelListener;
      if (enableListener != null) {
        enableListener.onEnableScrollWithZoomLevelEvent(getZoomLevel(), getCenterPoint());
      }
      // Two-finger rotation adds the finger angle change since the gesture began to the angle kept
      // from earlier gestures.
      if ((this.rotateEnabled) && (event.getPointerCount() == 2))
      {
        float angle = this.rotateCurrentAngle = getTouchAngle(event);
        rotate(this.rotateBaseAngle + (angle - this.rotateStartAngle));
      }
    }
    else if (action == 5)
    {
      this.multiTouching = true;
      this.touchState = 3;
      // The assignment inside the condition also drops an anchor that has scrolled out of view.
      if ((this.zoomPositionFixed) && (this.zoomPositionFixed = isZoomPointVisible()) && ((this.zoomPositionLongitude != this.centerLongitude) || (this.zoomPositionLatitude != this.centerLatitude))) {
        applyZoomPosition();
      }
      if ((this.rotateEnabled) && (event.getPointerCount() == 2)) {
        this.rotateStartAngle = getTouchAngle(event);
      }
    }
    else if (action == 6)
    {
      this.multiTouching = true;
      this.touchState = 3;
      // On pointer up this gesture's rotation is folded into the base angle, so the next
      // two-finger gesture continues from it.
      if ((this.rotateEnabled) && (event.getPointerCount() == 2)) {
        this.rotateBaseAngle += this.rotateCurrentAngle - this.rotateStartAngle;
      }
    }
    // Compares the full action, so only the first finger down stops an animation and clears
    // zoomType.
    if (event.getAction() == 0)
    {
      DraggingAnimateThread thread = this.draggingThread;
      if (thread != null) {
        thread.stopDraggingAnimating();
      }
      this.zoomType = -1;
    }
    if (!this.multiTouchEvent.onGestureEvent(event)) {
      this.gestureDetector.onTouchEvent(event);
    }
    return true;
  }
  
  /**
   * Pinch scale becomes a zoom delta of 0.6 × log2(scale): spreading the fingers to twice the
   * distance adds 0.6 and halving it subtracts 0.6. Changes under 0.02 are skipped and targets
   * beyond the limits are clamped.
   */
  @Override
  public void onZoom(float distance, float scale)
  {
    this.pinchZooming = true;
    if (!this.scrollZoomLocked)
    {
      float zoomDelta = (float)(Math.log(scale) / Math.log(2.0D) * 0.6D);
      float targetZoom = this.initialZoom + zoomDelta;
      if (Math.abs(targetZoom - this.currentZoom) > 0.02D) {
        if ((targetZoom <= getMaximumShownMapZoom()) && (targetZoom >= getMinimumShownMapZoom())) {
          zoom(targetZoom, false);
        } else if (targetZoom > getMaximumShownMapZoom()) {
          zoom(getMaximumShownMapZoom(), false);
        } else {
          zoom(getMinimumShownMapZoom(), false);
        }
      }
    }
  }
  
  /**
   * Bottom-aligned logo; the middle position centers it, e.g. a 200-pixel logo in a 1080-pixel
   * view starts at 440. Needs logoBitmap, loaded by initRenderer.
   */
  public final void drawLogo(Canvas canvas)
  {
    TMapLogoPositon position = this.logoPosition;
    int x;
    if (position == TMapLogoPositon.POSITION_BOTTOMRIGHT) {
      x = getWidth() - this.logoBitmap.getWidth();
    } else if (position == TMapLogoPositon.POSITION_BOTTOMMIDDLE) {
      x = getWidth() / 2 - this.logoBitmap.getWidth() / 2;
    } else if (position == TMapLogoPositon.POSITION_BOTTOMLEFT) {
      x = 0;
    } else {
      x = getWidth() - this.logoBitmap.getWidth();
    }
    canvas.drawBitmap(this.logoBitmap, x, getHeight() - this.logoBitmap.getHeight(), null);
  }
  
  /**
   * Paints in a fixed stacking order: overlay items, layers in list order, then markerItems2 in
   * insertion order, each rotated about the center pointer except layers that draw in screen
   * pixels.
   */
  public final void drawOverlays(Canvas canvas, RectF tileRect, boolean animating)
  {
    int centerPointX = getCenterPointX();
    int centerPointY = getCenterPointY();
    // Restores the state the renderer saved when it reports that it saved the canvas, so overlays
    // are not drawn with the renderer's transforms.
    if ((canvas != null) && (TMapRenderer.m_bCanvasSave)) {
      canvas.restore();
    }
    synchronized (this.overlayItems)
    {
      for (int i = 0; i < this.overlayItems.size(); i++)
      {
        canvas.save();
        canvas.rotate(this.rotation, centerPointX, centerPointY);
        ((TMapOverlay)this.overlayItems.get(i)).draw(canvas, this, false);
        canvas.restore();
      }
    }
    for (int i = 0; i < this.layers.size(); i++) {
      try
      {
        // A layer list that shrinks during the loop makes get throw IndexOutOfBoundsException,
        // which skips that index instead of aborting the frame.
        TMapLayer layer = (TMapLayer)this.layers.get(i);
        canvas.save();
        if (!layer.drawInScreenPixels()) {
          canvas.rotate(this.rotation, centerPointX, centerPointY);
        }
        layer.draw(canvas, tileRect, animating);
        canvas.restore();
      }
      catch (IndexOutOfBoundsException e) {}
    }
    synchronized (this.markerItems2)
    {
      ArrayList keys = new ArrayList<>(this.markerItems2.keySet());
      for (int i = 0; i < keys.size(); i++)
      {
        canvas.save();
        canvas.rotate(this.rotation, centerPointX, centerPointY);
        TMapMarkerItem2 item = (TMapMarkerItem2)this.markerItems2.get(keys.get(i));
        if (item != null) {
          ((TMapOverlay)this.markerItems2.get(keys.get(i))).draw(canvas, this, item.getMarkerTouch());
        }
        canvas.restore();
      }
    }
  }
  
  /**
   * Refreshes traffic lines for the visible area when traffic is on; at zoom 6 or below the lines
   * are removed. Requests cover the view padded by a fifth of its span on each side and are
   * skipped while the zoom is unchanged and the view stays inside the last padded area.
   */
  public final void requestTrafficData()
  {
    if (this.trafficInfoActive)
    {
      if (getZoom() > 6)
      {
        TMapData data = new TMapData();
        TMapPoint leftTopPoint = getLeftTopPoint();
        TMapPoint rightBottomPoint = getRightBottomPoint();
        if (this.trafficZoom != this.currentZoom)
        {
          // Example: a view spanning latitudes 10.0 to 11.0 is padded by 0.2 to 9.8..11.2, and
          // longitude likewise.
          this.trafficLeftTop = new TMapPoint(leftTopPoint.getLatitude() + (leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0D, leftTopPoint.getLongitude() - (rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0D);
          this.trafficRightBottom = new TMapPoint(rightBottomPoint.getLatitude() - (leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0D, rightBottomPoint.getLongitude() + (rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0D);
          this.trafficZoom = this.currentZoom;
        }
        else
        {
          if ((leftTopPoint.getLatitude() <= this.trafficLeftTop.getLatitude()) && (leftTopPoint.getLongitude() >= this.trafficLeftTop.getLongitude()) && (rightBottomPoint.getLatitude() >= this.trafficRightBottom.getLatitude()) && (rightBottomPoint.getLongitude() <= this.trafficRightBottom.getLongitude())) {
            return;
          }
          this.trafficLeftTop = new TMapPoint(leftTopPoint.getLatitude() + (leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0D, leftTopPoint.getLongitude() - (rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0D);
          this.trafficRightBottom = new TMapPoint(rightBottomPoint.getLatitude() - (leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0D, rightBottomPoint.getLongitude() + (rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0D);
        }
        // The padded area is then clamped to a fixed rectangle before the request.
        if (this.trafficRightBottom.getLatitude() < 33.18367780003911D) {
          this.trafficRightBottom.setLatitude(33.18367780003911D);
        }
        if (this.trafficRightBottom.getLongitude() > 129.594863D) {
          this.trafficRightBottom.setLongitude(129.594863D);
        }
        if (this.trafficLeftTop.getLatitude() > 38.245591D) {
          this.trafficLeftTop.setLatitude(38.245591D);
        }
        if (this.trafficLeftTop.getLongitude() < 125.36728620529175D) {
          this.trafficLeftTop.setLongitude(125.36728620529175D);
        }
        try
        {
          data.findTrafficData(this.trafficRightBottom.getLatitude(), this.trafficLeftTop.getLongitude(), this.trafficLeftTop.getLatitude(), this.trafficRightBottom.getLongitude(), getZoom(), new TMapData.findTrafficDataCallBack()
          {
            @Override
            public void onTrafficDataCallBack(ArrayList<TMapPolyLine> list)
            {
              // Each response replaces the existing traffic lines with the new list under
              // contiguous _traffic_ ids, which removeTrafficLines relies on; a null list just
              // removes them.
              TMapView.this.removeTrafficLines();
              if ((list != null) && (list.size() > 0)) {
                for (int i = 0; i < list.size(); i++) {
                  TMapView.this.addTMapPolyLine("_traffic_" + i, list.get(i));
                }
              }
              TMapView.this.trafficLineCount = list != null ? list.size() : 0;
            }
          });
        }
        catch (Exception e) {}
      }
      else
      {
        removeTrafficLines();
      }
    }
  }
  
  /**
   * Also clears the layer's callout state so no callout refers to a removed marker.
   */
  public void removeAllMarkerItem()
  {
    synchronized (this.markerItemLayer.mMarkerItems)
    {
      TMapMarkerItemLayer layer = this.markerItemLayer;
      layer.bShowCallot = false;
      layer.showcallot_id = null;
      layer.mMarkerItems.clear();
      postInvalidate();
    }
  }
  
  public void removeAllTMapCircle()
  {
    synchronized (this.circleLayer.mCircles)
    {
      this.circleLayer.mCircles.clear();
      postInvalidate();
    }
  }
  
  public void removeAllTMapPOIItem()
  {
    synchronized (this.poiLayer.POIITem)
    {
      this.poiLayer.POIITem.clear();
      postInvalidate();
    }
  }
  
  public void removeAllTMapPolyLine()
  {
    synchronized (this.polyLineLayer.mPolyLines)
    {
      this.polyLineLayer.mPolyLines.clear();
      postInvalidate();
    }
  }
  
  public void removeAllTMapPolygon()
  {
    synchronized (this.polygonLayer.mPolygons)
    {
      this.polygonLayer.mPolygons.clear();
      postInvalidate();
    }
  }
  
  /**
   * Removes the layer from both collections and then destroys it, so it is not drawn again.
   */
  public void removeLayer(TMapLayer layer)
  {
    this.layers.remove(layer);
    this.layerOrders.remove(layer);
    layer.destroyTMapLayer();
  }
  
  /**
   * The marker's callout is removed before the marker; a null id is caught and ignored as in
   * addMarkerItem.
   */
  public void removeMarkerItem(String id)
  {
    try
    {
      Map<String, TMapMarkerItem> mMarkerItems = this.markerItemLayer.mMarkerItems;
      synchronized (mMarkerItems)
      {
        if (id == null) {
          throw new Exception("TMapView - removeMarkerItem 함수의 id 파라미터에 null 값을 넣을 수 없습니다");
        }
        this.markerItemLayer.removeCallot(getMarkerItemFromID(id));
        this.markerItemLayer.mMarkerItems.remove(id);
        postInvalidate();
      }
    }
    catch (Exception e)
    {
      e.toString();
    }
  }
  
  public void removeMarkerItem2(String id)
  {
    synchronized (this.markerItems2)
    {
      this.markerItems2.remove(id);
      postInvalidate();
    }
  }
  
  public void removeTMapCircle(String id)
  {
    synchronized (this.circleLayer.mCircles)
    {
      this.circleLayer.mCircles.remove(id);
      postInvalidate();
    }
  }
  
  /**
   * Removes by list position, shifting later overlays down by one.
   */
  public void removeTMapOverlayID(int index)
  {
    synchronized (this.overlayItems)
    {
      this.overlayItems.remove(index);
      postInvalidate();
    }
  }
  
  public void removeTMapPOIItem(String id)
  {
    synchronized (this.poiLayer.POIITem)
    {
      for (int i = 0; i < this.poiLayer.POIITem.size(); i++) {
        if (this.poiLayer.POIITem.get(i).id.equals(id)) {
          this.poiLayer.POIITem.remove(i);
        }
      }
      postInvalidate();
    }
  }
  
  /**
   * Empties the points of the current path in place rather than replacing the path object.
   */
  public void removeTMapPath()
  {
    synchronized (this.pathLayer.polyline)
    {
      this.pathLayer.polyline.getLinePoint().clear();
      this.pathLayer.polyline.getPassPoint().clear();
      postInvalidate();
    }
  }
  
  public void removeTMapPolyLine(String id)
  {
    synchronized (this.polyLineLayer.mPolyLines)
    {
      this.polyLineLayer.mPolyLines.remove(id);
      postInvalidate();
    }
  }
  
  public void removeTMapPolygon(String id)
  {
    synchronized (this.polygonLayer.mPolygons)
    {
      this.polygonLayer.mPolygons.remove(id);
      postInvalidate();
    }
  }
  
  public void removeZoomPositon()
  {
    this.zoomPositionFixed = false;
  }
  
  /**
   * Sets the angle at once and recomputes the cached sine and cosine used by the calcDiff methods;
   * setRotate animates towards an angle instead.
   */
  @Override
  public void rotate(float angle)
  {
    this.rotation = angle;
    double radians = (float)Math.toRadians(angle);
    this.rotationCos = ((float)Math.cos(radians));
    this.rotationSin = ((float)Math.sin(radians));
    postInvalidate();
  }
  
  /**
   * Searches from the maximum zoom down for the first level whose 512-pixel width covers both
   * distances, returning 0 when none does. A distance of 3000 fails at 15 (4.78 × 512 ≈ 2446) and
   * fits at 14 (9.55 × 512 ≈ 4891). The table holds 20 levels, so the maximum zoom must be at most
   * 19.
   */
  public final int calcZoomForSpan(TMapPoint point1, TMapPoint point2, TMapPoint point3, TMapPoint point4)
  {
    double distance1 = MapUtils.getDistance(point1, point2);
    double distance2 = MapUtils.getDistance(point3, point4);
    // Meters per pixel for each zoom level.
    double[] resolutions = { 156543.033928041D, 78271.51696402048D, 39135.75848201023D, 19567.87924100512D, 9783.93962050256D, 4891.96981025128D, 2445.98490512564D, 1222.99245256282D, 611.49622628141D, 305.7481131407048D, 152.8740565703525D, 76.43702828517624D, 38.21851414258813D, 19.10925707129406D, 9.554628535647032D, 4.777314267823516D, 2.388657133911758D, 1.194328566955879D, 0.5971642834779395D, 0.2985821417389698D };
    for (int zoom = getMaximumShownMapZoom(); zoom >= getMinimumShownMapZoom(); zoom--)
    {
      double span = resolutions[zoom] * 512.0D;
      if ((distance1 < span) && (distance2 < span)) {
        return zoom;
      }
    }
    return 0;
  }
  
  /**
   * Rebuilds the marker map with this item first, followed by the others in their previous order.
   */
  public void sendMarkerToBack(TMapMarkerItem item)
  {
    if (item == null) {
      return;
    }
    try
    {
      synchronized (this.markerItemLayer.mMarkerItems)
      {
        this.markerItemLayer.mMarkerItems.remove(item.getID());
        Map<String, TMapMarkerItem> remaining = new LinkedHashMap<>();
        ArrayList<String> keys = new ArrayList<>(this.markerItemLayer.mMarkerItems.keySet());
        for (int i = 0; i < keys.size(); i++) {
          remaining.put(this.markerItemLayer.mMarkerItems.get(keys.get(i)).getID(), this.markerItemLayer.mMarkerItems.get(keys.get(i)));
        }
        this.markerItemLayer.mMarkerItems.clear();
        this.markerItemLayer.mMarkerItems.put(item.getID(), item);
        ArrayList<String> remainingKeys = new ArrayList<>(remaining.keySet());
        for (int i = 0; i < remainingKeys.size(); i++) {
          this.markerItemLayer.mMarkerItems.put(remaining.get(remainingKeys.get(i)).getID(), remaining.get(remainingKeys.get(i)));
        }
        remaining.clear();
      }
      postInvalidate();
    }
    catch (Exception e) {}
  }
  
  /**
   * The renderer owns the buffer step; this view only forwards it.
   */
  public void setBufferStep(int step)
  {
    this.renderer.setBufferStep(step);
  }
  
  public void setCallback()
  {
    setMap();
  }
  
  /**
   * Moves the center at once without bounds clamping or stopping an animation.
   */
  public void setCenterPoint(double longitude, double latitude)
  {
    this.centerLongitude = longitude;
    this.centerLatitude = latitude;
    postInvalidate();
  }
  
  /**
   * Animated: the dragging thread moves from the current center to the target at the current zoom
   * level.
   */
  public void setCenterPoint(double longitude, double latitude, boolean animate)
  {
    if (animate)
    {
      getAnimatedDraggingThread().startDraggingMoving(getLatitude(), getLongitude(), latitude, longitude, getZoomLevel(), getZoomLevel(), (int)getTileSize(), getRotateData(), true);
    }
    else
    {
      this.centerLongitude = longitude;
      this.centerLatitude = latitude;
      postInvalidate();
    }
  }
  
  /**
   * Re-reads the Context as a click listener; false when it does not implement the interface.
   */
  public boolean setClick()
  {
    try
    {
      this.onClickListener = ((OnClickListenerCallback)this.viewContext);
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }
  
  public void setClusteringIcon(Bitmap icon)
  {
    this.clusteringIcon = icon;
  }
  
  /**
   * Enabling registers the accelerometer and magnetometer at UI rate (delay 2) only when both
   * exist, since calcAzimuth needs both readings; disabling unregisters them and animates the
   * rotation back to 0.
   */
  public void setCompassMode(boolean enabled)
  {
    this.compassMode = enabled;
    if (enabled)
    {
      ResourceManager manager = this.resourceManager;
      manager.AddTileNum = manager.MaxTileNum;
      Sensor accelerometer = this.sensorManager.getDefaultSensor(1);
      Sensor magnetometer = this.sensorManager.getDefaultSensor(2);
      if ((accelerometer != null) && (magnetometer != null))
      {
        this.sensorManager.registerListener(this, accelerometer, 2);
        this.sensorManager.registerListener(this, magnetometer, 2);
      }
      this.screenOrientation = getResources().getConfiguration().orientation;
    }
    else
    {
      ResourceManager manager = this.resourceManager;
      manager.AddTileNum = manager.MaxTileNum;
      Sensor accelerometer = this.sensorManager.getDefaultSensor(1);
      Sensor magnetometer = this.sensorManager.getDefaultSensor(2);
      if (accelerometer != null) {
        this.sensorManager.unregisterListener(this, accelerometer);
      }
      if (magnetometer != null) {
        this.sensorManager.unregisterListener(this, magnetometer);
      }
      setRotate(0.0F);
    }
  }
  
  /**
   * Fixed compass mode survives touch-up, which otherwise leaves compass mode. Turning it off
   * unregisters the sensors and clears compassMode but, unlike setCompassMode(false), keeps the
   * current rotation.
   */
  public void setCompassModeFix(boolean enabled)
  {
    setContinueCompassMode(enabled);
    if (enabled)
    {
      setCompassMode(true);
    }
    else
    {
      ResourceManager manager = this.resourceManager;
      manager.AddTileNum = manager.MaxTileNum;
      Sensor accelerometer = this.sensorManager.getDefaultSensor(1);
      Sensor magnetometer = this.sensorManager.getDefaultSensor(2);
      if (accelerometer != null) {
        this.sensorManager.unregisterListener(this, accelerometer);
      }
      if (magnetometer != null) {
        this.sensorManager.unregisterListener(this, magnetometer);
      }
      this.compassMode = false;
    }
  }
  
  public void setDefaultIcon(Bitmap icon)
  {
    this.defaultIcon = icon;
  }
  
  public void setEnableClustering(boolean enabled)
  {
    this.clusteringEnabled = enabled;
  }
  
  /**
   * Stores the mode, forces the HD tile type, resets file-system naming and the memory cache, and
   * rebuilds the tile source so setMap picks the matching base URL.
   */
  public void setHttpsMode(boolean httpsMode)
  {
    this.httpsMode = httpsMode;
    MapUtils.setTileType("anTileKoHd");
    this.TileType = TILETYPE_HDTILE;
    this.resourceManager.resetNameInFS(2);
    this.resourceManager.removeTileImageFromCache();
    setMap();
    postInvalidate();
  }
  
  public void setIcon(Bitmap bitmap)
  {
    this.locationLayer.setIcon(bitmap);
  }
  
  public void setIconVisibility(boolean visible)
  {
    if (visible)
    {
      this.locationLayer.showIcon = true;
      postInvalidate();
    }
    else
    {
      this.locationLayer.showIcon = false;
      postInvalidate();
    }
  }
  
  /**
   * Clears the angle kept from earlier two-finger rotations and animates the rotation back to 0.
   */
  public void setInitRotate()
  {
    this.rotateBaseAngle = 0.0F;
    setRotate(0.0F);
  }
  
  public void setLanguage(int language)
  {
    this.language = language;
  }
  
  public void setLocationPoint(double longitude, double latitude)
  {
    this.locationLongitude = longitude;
    this.locationLatitude = latitude;
  }
  
  public boolean setLongClick()
  {
    try
    {
      this.onLongClickListener = ((OnLongClickListenerCallback)this.viewContext);
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }
  
  /**
   * Sets the static base URL from httpsMode, takes the HD tile source for either TileType, and
   * hands map and its MapUtils to the renderer; the projections of this view use what is assigned
   * here.
   */
  public void setMap()
  {
    ITileOrigin hdTileSource;
    if (this.TileType == TILETYPE_HDTILE)
    {
      if (this.httpsMode) {
        TileSourceManager.setBaseUrl(sslTileUrl);
      } else {
        TileSourceManager.setBaseUrl(tileUrl);
      }
      hdTileSource = TileSourceManager.getHDTileSource();
      MapUtils.setTileType("anTileKoHd");
    }
    else
    {
      if (this.httpsMode) {
        TileSourceManager.setBaseUrl(sslTileUrl);
      } else {
        TileSourceManager.setBaseUrl(tileUrl);
      }
      hdTileSource = TileSourceManager.getHDTileSource();
      MapUtils.setTileType("anTileKoHd");
    }
    this.map = hdTileSource;
    MapUtils utils = this.mapUtils = hdTileSource.getMapUtils();
    this.renderer.setMap(this.map, utils);
  }
  
  public void setMapPosition(int position)
  {
    this.mapPosition = position;
  }
  
  public void setMapType(int type)
  {
    this.mapType = type;
  }
  
  public void setMarkerRotate(boolean rotate)
  {
    this.markerItemLayer.setRotate(rotate);
  }
  
  public void setOnApiKeyListener(OnApiKeyListenerCallback onApiKeyListener)
  {
    this.onApiKeyListener = onApiKeyListener;
  }
  
  public void setOnCalloutRightButtonClickListener(OnCalloutRightButtonClickCallback onCalloutRightButtonListener)
  {
    this.onCalloutRightButtonListener = onCalloutRightButtonListener;
  }
  
  public void setOnClickListenerCallBack(OnClickListenerCallback onClickListener)
  {
    this.onClickListener = onClickListener;
  }
  
  public void setOnClickReverseLabelListener(OnClickReverseLabelListenerCallback onClickReverseLabelListener)
  {
    this.onClickReverseLabelListener = onClickReverseLabelListener;
  }
  
  public void setOnDisableScrollWithZoomLevelListener(OnDisableScrollWithZoomLevelCallback onDisableScrollWithZoomLevelListener)
  {
    this.onDisableScrollWithZoomLevelListener = onDisableScrollWithZoomLevelListener;
  }
  
  public void setOnEnableScrollWithZoomLevelListener(OnEnableScrollWithZoomLevelCallback onEnableScrollWithZoomLevelListener)
  {
    this.onEnableScrollWithZoomLevelListener = onEnableScrollWithZoomLevelListener;
  }
  
  public void setOnLongClickListenerCallback(OnLongClickListenerCallback onLongClickListener)
  {
    this.onLongClickListener = onLongClickListener;
  }
  
  public void setOnMarkerClickEvent(OnCalloutMarker2ClickCallback onMarker2ClickListener)
  {
    this.onMarker2ClickListener = onMarker2ClickListener;
  }
  
  public void setPOIRotate(boolean rotate)
  {
    this.poiLayer.setRotate(rotate);
  }
  
  public void setPathRotate(boolean rotate)
  {
    this.pathLayer.setRotate(rotate);
  }
  
  /**
   * Animates only when the shortest angular distance exceeds 5 degrees; smaller changes are
   * dropped. From 350 to 2 the distance is min(|(-348+360)%360|, |(-348-360)%360|) = min(12, 348)
   * = 12, so it animates; from 10 to 13 it is 3 and nothing happens.
   */
  public void setRotate(float angle)
  {
    float diff = angle - this.rotation;
    if (Math.min(Math.abs((diff + 360.0F) % 360.0F), Math.abs((diff - 360.0F) % 360.0F)) > 5.0F)
    {
      DraggingAnimateThread thread = this.draggingThread;
      if (thread != null) {
        thread.rotateStart(angle);
      }
    }
  }
  
  public void setRotateEnable(boolean enabled)
  {
    this.rotateEnabled = enabled;
  }
  
  /**
   * Does nothing once MapUtils reports the key as checked. The key is stored statically and
   * checked asynchronously; a result of "OK" fires the success callback and a redraw, any other
   * result goes to the failure callback.
   */
  public void setSKTMapApiKey(String mApiKey)
  {
    if (!MapUtils.apiKeyChecked)
    {
      MapUtils.mApiKey = mApiKey;
      TMapData.checkApiKey(new TMapData.CheckKeyResultListenerCallback()
      {
        @Override
        public void onCheckKeyResult(String result)
        {
          if (result.equals("OK"))
          {
            OnApiKeyListenerCallback listener = TMapView.this.onApiKeyListener;
            if (listener != null) {
              listener.SKTMapApikeySucceed();
            }
            TMapView.this.postInvalidate();
          }
          else
          {
            OnApiKeyListenerCallback listener = TMapView.this.onApiKeyListener;
            if (listener != null) {
              listener.SKTMapApikeyFailed(result);
            }
          }
        }
      });
    }
  }
  
  /**
   * Any running fling is stopped first. Low gives divisor 10 and 30 steps, middle 8 and 40, high 5
   * and 50; zero disables flings and other values change nothing. The static fields affect every
   * view.
   */
  public void setScrollAnimation(int sensitivity)
  {
    Thread thread = this.flingThread;
    if ((thread != null) && (thread.isAlive()))
    {
      this.flingStop = true;
      this.flingThread.interrupt();
    }
    if (sensitivity != SCROLL_SENSITIVITY_ZORO)
    {
      if (sensitivity != SCROLL_SENSITIVITY_LOW)
      {
        if (sensitivity != SCROLL_SENSITIVITY_MIDDLE)
        {
          if (sensitivity == SCROLL_SENSITIVITY_HIGH)
          {
            flingStepDivisor = 5;
            flingStepCount = 50;
            this.scrollAnimationEnabled = true;
          }
        }
        else
        {
          flingStepDivisor = 8;
          flingStepCount = 40;
          this.scrollAnimationEnabled = true;
        }
      }
      else
      {
        flingStepDivisor = 10;
        flingStepCount = 30;
        this.scrollAnimationEnabled = true;
      }
    }
    else {
      this.scrollAnimationEnabled = false;
    }
  }
  
  public void setSightVisible(boolean visible)
  {
    if (visible)
    {
      this.locationLayer.showSight = true;
      postInvalidate();
    }
    else
    {
      this.locationLayer.showSight = false;
      postInvalidate();
    }
  }
  
  /**
   * Turning slide mode off drops the collected slide tiles.
   */
  public void setSlideMode(boolean slideMode)
  {
    this.slideMode = slideMode;
    if (slideMode) {
      postInvalidate();
    } else {
      this.slideTiles.clear();
    }
  }
  
  public void setTMapBackgroundColor(int color)
  {
    this.renderer.setTMapBackgroundColor(color);
  }
  
  /**
   * Null falls back to bottom right.
   */
  public void setTMapLogoPosition(TMapLogoPositon position)
  {
    this.logoPosition = position == null ? TMapLogoPositon.POSITION_BOTTOMRIGHT : position;
    postInvalidate();
  }
  
  public void setTMapPathIcon(Bitmap startIcon, Bitmap endIcon)
  {
    this.pathLayer.setIcon(startIcon, endIcon);
  }
  
  public void setTMapPathIcon(Bitmap startIcon, Bitmap endIcon, Bitmap passIcon)
  {
    this.pathLayer.setIcon(startIcon, endIcon, passIcon);
  }
  
  /**
   * Stops any animation before jumping; needs the dragging thread, which is null after detach.
   */
  public void setTMapPoint(double latitude, double longitude)
  {
    this.draggingThread.stopDraggingAnimating();
    this.centerLatitude = latitude;
    this.centerLongitude = longitude;
    postInvalidate();
  }
  
  /**
   * As an overridden callback this form leaves the dragging animation running and only applies the
   * position.
   */
  @Override
  public void setTMapPoint(double latitude, double longitude, boolean animate)
  {
    this.centerLatitude = latitude;
    this.centerLongitude = longitude;
    postInvalidate();
  }
  
  /**
   * Returns early whenever the current TileType is HD, whatever the argument; otherwise stores the
   * type, resets file naming and cache, and rebuilds the tile source.
   */
  public void setTileType(int tileType)
  {
    if (tileType != TILETYPE_HDTILE)
    {
      if (this.TileType == TILETYPE_HDTILE) {
        return;
      }
      MapUtils.setTileType("anTileKoHd");
    }
    else
    {
      if (this.TileType == TILETYPE_HDTILE) {
        return;
      }
      MapUtils.setTileType("anTileKoHd");
    }
    this.TileType = tileType;
    this.resourceManager.resetNameInFS(tileType);
    this.resourceManager.removeTileImageFromCache();
    setMap();
    postInvalidate();
  }
  
  /**
   * Creates the tracking thread on first use in either branch, so stopping before starting still
   * leaves a thread object.
   */
  public void setTrackingMode(boolean tracking)
  {
    if (tracking)
    {
      if (this.trackingThread == null) {
        this.trackingThread = new TrackingThread(this);
      }
      this.trackingThread.startTracking();
    }
    else
    {
      if (this.trackingThread == null) {
        this.trackingThread = new TrackingThread(this);
      }
      this.trackingThread.stopTracking();
    }
  }
  
  /**
   * Turning it on seeds the padded area from the current view and requests data; turning it off
   * clears the cached area and zoom so the next activation starts fresh, and removes the lines.
   */
  public void setTrafficInfoActive(boolean active)
  {
    this.trafficInfoActive = active;
    if (active)
    {
      TMapPoint leftTopPoint = getLeftTopPoint();
      TMapPoint rightBottomPoint = getRightBottomPoint();
      this.trafficLeftTop = new TMapPoint(leftTopPoint.getLatitude() + (leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0D, leftTopPoint.getLongitude() - (rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0D);
      this.trafficRightBottom = new TMapPoint(rightBottomPoint.getLatitude() - (leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0D, rightBottomPoint.getLongitude() + (rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0D);
      requestTrafficData();
    }
    else
    {
      this.trafficZoom = 0.0F;
      this.trafficLeftTop = null;
      this.trafficRightBottom = null;
      removeTrafficLines();
    }
  }
  
  /**
   * The argument is stored as a lock flag: true disables user scrolling and zooming.
   */
  public void setUserScrollZoomEnable(boolean locked)
  {
    this.scrollZoomLocked = locked;
  }
  
  /**
   * Out-of-range values are ignored. A running animation is stopped; no redraw is posted here.
   */
  public void setZoom(float zoom)
  {
    if ((zoom <= getMaximumShownMapZoom()) && (zoom >= getMinimumShownMapZoom()))
    {
      if (this.zoomPositionFixed) {
        this.zoomPositionFixed = isZoomPointVisible();
      }
      DraggingAnimateThread thread = this.draggingThread;
      if (thread != null) {
        thread.stopDraggingAnimating();
      }
      this.currentZoom = zoom;
    }
  }
  
  /**
   * Ignored while a zoom animates; otherwise clamps to the shown range, marks a jump zoom and
   * animates from the current zoom, or without a dragging thread sets the zoom and redraws.
   */
  public void setZoomLevel(int zoomLevel)
  {
    if (isZooming()) {
      return;
    }
    if (this.zoomPositionFixed) {
      this.zoomPositionFixed = isZoomPointVisible();
    }
    if (zoomLevel > getMaximumShownMapZoom()) {
      zoomLevel = getMaximumShownMapZoom();
    } else if (zoomLevel < getMinimumShownMapZoom()) {
      zoomLevel = getMinimumShownMapZoom();
    }
    this.zoomType = 0;
    if (this.draggingThread != null)
    {
      getAnimatedDraggingThread().startDraggingZooming(this.currentZoom, zoomLevel);
    }
    else
    {
      this.currentZoom = zoomLevel;
      postInvalidate();
    }
  }
  
  /**
   * The anchor pixel is taken at the current camera before the center moves onto the anchor, so
   * later zooms keep it at that spot; an anchor outside the view is not fixed.
   */
  public void setZoomPosition(double longitude, double latitude)
  {
    this.zoomPointLongitude = longitude;
    this.zoomPointLatitude = latitude;
    if (isZoomPointVisible())
    {
      this.zoomPointX = getMapXForPoint(this.zoomPointLongitude, this.zoomPointLatitude);
      this.zoomPointY = getMapYForPoint(this.zoomPointLongitude, this.zoomPointLatitude);
      this.centerLongitude = this.zoomPointLongitude;
      this.centerLatitude = this.zoomPointLatitude;
      this.zoomPositionFixed = true;
    }
    else
    {
      this.zoomPositionFixed = false;
    }
  }
  
  /**
   * Toggles the marker's callout and re-inserts it, which moves it to the end of the LinkedHashMap
   * so it draws on top and is hit-tested first; the nested lock is the same monitor, and Java
   * monitors are reentrant.
   */
  public void showCallOutViewWithMarkerItemID(String id)
  {
    synchronized (this.markerItems2)
    {
      if (this.markerItems2.size() > 0)
      {
        TMapMarkerItem2 item = (TMapMarkerItem2)this.markerItems2.get(id);
        if (item != null)
        {
          removeMarkerItem2(id);
          item.setMarkerTouch(!item.getMarkerTouch());
          addMarkerItem2(item.getID(), item);
          postInvalidate();
        }
      }
    }
  }
  
  /**
   * Centers on the path's bounding box and picks the zoom with the same cell-based fit as
   * getDisplayTMapInfo; if no level fits, the zoom is left unchanged.
   */
  public void showFullPath(TMapPolyLine line)
  {
    int step = 0;
    double minLat = 9.9999999E07;
    double minLon = 9.9999999E07;
    double maxLat = 0.0;
    double maxLon = 0.0;
    for (int i = 0; i < line.getLinePoint().size(); i++)
    {
      if (minLat > line.getLinePoint().get(i).getLatitude()) {
        minLat = line.getLinePoint().get(i).getLatitude();
      }
      if (maxLat < line.getLinePoint().get(i).getLatitude()) {
        maxLat = line.getLinePoint().get(i).getLatitude();
      }
      if (maxLon < line.getLinePoint().get(i).getLongitude()) {
        maxLon = line.getLinePoint().get(i).getLongitude();
      }
      if (minLon > line.getLinePoint().get(i).getLongitude()) {
        minLon = line.getLinePoint().get(i).getLongitude();
      }
    }
    setCenterPoint((minLon + maxLon) / 2.0D, (minLat + maxLat) / 2.0D, false);
    float margin = this.mDensity * 5.0F;
    double spanHeight = MapUtils.getDistance(minLat, minLon, maxLat, minLon) + margin;
    double spanWidth = MapUtils.getDistance(minLat, minLon, minLat, maxLon) + margin;
    float tilePixels = this.tileScale * 256.0F;
    double columns = Math.round(getWidth() / tilePixels);
    double rows = Math.round(getHeight() / tilePixels);
    double limitX = columns * 30.0D;
    double limitY = rows * 30.0D;
    for (int zoom = getMaximumShownMapZoom(); zoom >= getMinimumShownMapZoom(); zoom--)
    {
      double scale = Math.pow(2.0D, step);
      step++;
      if ((spanHeight < scale * limitY) && (spanWidth < scale * limitX))
      {
        setZoom(zoom);
        break;
      }
    }
    postInvalidate();
  }
  
  /**
   * Delegates to GLSurfaceView.
   */
  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
    super.surfaceChanged(holder, format, width, height);
  }
  
  @Override
  public void surfaceCreated(SurfaceHolder holder) {}
  
  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {}
  
  /**
   * Fetches a JSON document on a background thread, reading at most 4096 characters in a single
   * read. A 200 response is passed to applyCoordinateInfo; any other response body is read and
   * discarded.
   */
  public void testHttps()
  {
    new Thread()
    {
      @Override
      public void run()
      {
        InputStreamReader reader = null;
        HttpURLConnection connection = null;
        try
        {
          connection = (HttpURLConnection)new URL("https://https-test.example/test.json").openConnection();
          connection.setRequestMethod("GET");
          if (connection.getResponseCode() == 200)
          {
            reader = new InputStreamReader(connection.getInputStream());
            char[] buffer = new char[4096];
            int read = reader.read(buffer);
            String body = new String(buffer, 0, read);
            TMapView.this.applyCoordinateInfo(body);
          }
          else
          {
            reader = new InputStreamReader(connection.getErrorStream());
            char[] buffer = new char[4096];
            int read = reader.read(buffer);
            new String(buffer, 0, read);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        finally
        {
          try
          {
            reader.close();
            connection.disconnect();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
      }
    }.start();
  }
  
  /**
   * Handles a finished download, keyed like 15_27940_12700.png. A memory error clears the tile
   * cache; an error or a null bitmap is resent while retry is below 5, so one request gets up to
   * five extra attempts.
   */
  public void tileDownloaded_Reload(MapTileDownloader.DownloadRequest request)
  {
    if (request == null) {
      return;
    }
    String key = request.zoom + "_" + request.xTile + "_" + request.yTile + ".png";
    if (request.memoryErr)
    {
      ResourceManager manager = this.resourceManager;
      if (manager != null) {
        manager.removeTileImageFromCache();
      }
      return;
    }
    if (request.error)
    {
      int retry = request.retry;
      if (retry < 5)
      {
        request.retry = (retry + 1);
        this.resourceManager.downloader.downloadRequest(request);
      }
      return;
    }
    // With the map rotated, tiles of any zoom are cached and trigger a redraw; unrotated, tiles
    // for a zoom other than the rounded current one are dropped.
    if (this.rotation != 0.0F)
    {
      Bitmap fileToSave = request.fileToSave;
      if ((fileToSave != null) && (request.type == 0)) {
        this.resourceManager.setTileImageFromCache(key, fileToSave);
      }
      postInvalidate();
      return;
    }
    if (request.zoom != getZoom()) {
      return;
    }
    Bitmap fileToSave = request.fileToSave;
    if (fileToSave != null)
    {
      // Type 0 tiles go into the cache; the pending key is cleared whatever the type.
      if (request.type == 0) {
        this.resourceManager.setTileImageFromCache(key, fileToSave);
      }
      if ((this.pendingTiles.size() > 0) && (this.pendingTiles.contains(key))) {
        this.pendingTiles.remove(key);
      }
      if (request.type == 0) {
        this.resourceManager.insertImage(key, request.fileToSave);
      }
      postInvalidate();
      return;
    }
    int retry = request.retry;
    if (retry < 5)
    {
      request.retry = (retry + 1);
      this.resourceManager.downloader.downloadRequest(request);
    }
  }
  
  /**
   * Absolute difference, wrapped when above 180 with an extra 1 added: from 350 to 10 gives 340,
   * wrapped to 360 - 350 + 11 = 21.
   */
  public final float angleDiff(float from, float to)
  {
    float diff = Math.abs(to - from);
    if (diff > 180.0F) {
      if (to > from) {
        diff = 360.0F - to + (from + 1.0F);
      } else {
        diff = 360.0F - from + (to + 1.0F);
      }
    }
    return diff;
  }
  
  /**
   * Uses an OpenGL ES 2 context with render mode 0 (render only on request) and loads the empty
   * tile, logo, clustering and default point bitmaps scaled by mDensity. Called once, from the
   * first changed onLayout.
   */
  public final void initRenderer()
  {
    setEGLContextClientVersion(2);
    setRenderer(this.glRenderer = new TMapGLRenderer());
    setRenderMode(0);
    this.emptyBitmap = loadBitmap("empty.png", true);
    this.logoBitmap = loadBitmap("poweredby.png", true);
    this.clusteringIcon = loadBitmap("clustering.png", true);
    this.defaultIcon = loadBitmap("point.png", true);
  }
  
  // Returns true when no foreground process belongs to this package.
  public final boolean isBackground(Context context)
  {
    boolean background = false;
    try
    {
      Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager)context.getSystemService("activity")).getRunningAppProcesses().iterator();
      boolean noForeground = true;
      while (iterator.hasNext())
      {
        ActivityManager.RunningAppProcessInfo info = iterator.next();
        // Importance 100 is IMPORTANCE_FOREGROUND; any foreground process listing this package
        // marks the app as visible.
        if (info.importance == 100)
        {
          String[] pkgList = info.pkgList;
          for (String pkg : pkgList) {
            if (pkg.equals(context.getPackageName())) {
              noForeground = false;
            }
          }
        }
      }
      background = noForeground;
    }
    catch (Exception e)
    {
      // On failure the app is treated as visible and screenOff is cleared, so drawing goes on.
      this.screenOff = false;
    }
    return background;
  }
  
  /**
   * True when any accelerometer component differs from the values saved at the last heading
   * update; false before any reading.
   */
  public final boolean accelChanged()
  {
    float[] current = this.accelValues;
    boolean changed = false;
    if (current != null)
    {
      float[] last = this.lastAccelValues;
      if ((last != null) && ((Math.abs(current[0] - last[0]) > 0.0F) || (Math.abs(this.accelValues[1] - this.lastAccelValues[1]) > 0.0F) || (Math.abs(this.accelValues[2] - this.lastAccelValues[2]) > 0.0F))) {
        changed = true;
      }
    }
    return changed;
  }
  
  public final boolean isZooming()
  {
    return this.zoomAnimating;
  }
  
  /**
   * Expects a coordinateInfo object with string fields for latitude, longitude and address parts;
   * a missing field aborts through the caught exception. On success all markers are replaced by
   * one anchored at bottom-center (0.5, 1) and the map recenters on it.
   */
  public final void applyCoordinateInfo(String json)
  {
    try
    {
      JSONObject coordinateInfo = new JSONObject(json).getJSONObject("coordinateInfo");
      double latitude = Double.parseDouble(coordinateInfo.getString("lat"));
      double longitude = Double.parseDouble(coordinateInfo.getString("lon"));
      String address = coordinateInfo.getString("city_do") + " " + coordinateInfo.getString("gu_gun") + " " + coordinateInfo.getString("legalDong") + " " + coordinateInfo.getString("bunji");
      removeAllMarkerItem();
      TMapMarkerItem item = new TMapMarkerItem();
      item.setPosition(0.5F, 1.0F);
      item.setTMapPoint(new TMapPoint(latitude, longitude));
      item.setName(address);
      addMarkerItem("httpsTest", item);
      setCenterPoint(longitude, latitude);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Applies a zoom frame from an animation or pinch; values outside the shown range are ignored.
   */
  @Override
  public void zoom(float zoom, boolean animate)
  {
    if ((zoom <= getMaximumShownMapZoom()) && (zoom >= getMinimumShownMapZoom()))
    {
      this.currentZoom = zoom;
      postInvalidate();
    }
  }
  
  /**
   * Ends a zoom animation; the settle notification and traffic refresh happen only when a listener
   * is set.
   */
  @Override
  public void zoomEnd(float zoom)
  {
    this.currentZoom = zoom;
    this.zoomAnimating = false;
    OnDisableScrollWithZoomLevelCallback listener = this.onDisableScrollWithZoomLevelListener;
    if (listener != null)
    {
      listener.onDisableScrollWithZoomLevelEvent(zoom, getCenterPoint());
      requestTrafficData();
    }
    DraggingAnimateThread thread = this.draggingThread;
    if (thread != null) {
      thread.stopDraggingAnimating();
    }
  }
  
  /**
   * Records the animation's start and target levels; getTileSize scales against the start.
   */
  @Override
  public void zoomStart(int startZoom, int moveZoomLevel)
  {
    this.moveZoomLevel = moveZoomLevel;
    this.initialZoom = startZoom;
  }
  
  /**
   * Builds a north-south pair and an east-west pair around the current center spanning the given
   * degrees and zooms to the highest level fitting both.
   */
  public void zoomToSpan(double latitudeSpan, double longitudeSpan)
  {
    double halfLatitude = latitudeSpan / 2.0D;
    TMapPoint bottom = new TMapPoint(this.centerLatitude - halfLatitude, this.centerLongitude);
    TMapPoint top = new TMapPoint(this.centerLatitude + halfLatitude, this.centerLongitude);
    double halfLongitude = longitudeSpan / 2.0D;
    setZoomLevel(calcZoomForSpan(bottom, top, new TMapPoint(this.centerLatitude, this.centerLongitude - halfLongitude), new TMapPoint(this.centerLatitude, this.centerLongitude + halfLongitude)));
  }
  
  /**
   * Pairs the two latitudes at the first point's longitude and the two longitudes at the first
   * point's latitude, then zooms to fit both distances.
   */
  public void zoomToTMapPoint(TMapPoint point, TMapPoint otherPoint)
  {
    setZoomLevel(calcZoomForSpan(new TMapPoint(point.getLatitude(), point.getLongitude()), new TMapPoint(otherPoint.getLatitude(), point.getLongitude()), new TMapPoint(point.getLatitude(), otherPoint.getLongitude()), new TMapPoint(point.getLatitude(), point.getLongitude())));
  }
  
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}
  
  @Override
  public void onShowPress(MotionEvent event) {}
  
  /**
   * Receives the shared capture bitmap, which a later capture overwrites.
   */
  public interface MapCaptureImageListenerCallback
  {
    void onMapCaptureImage(Bitmap bitmap);
  }
  
  /**
   * Reports the outcome of the asynchronous key check.
   */
  public interface OnApiKeyListenerCallback
  {
    void SKTMapApikeyFailed(String message);
    
    void SKTMapApikeySucceed();
  }
  
  public interface OnCalloutMarker2ClickCallback
  {
    void onCalloutMarker2ClickEvent(String id, TMapMarkerItem2 item);
  }
  
  public interface OnCalloutRightButtonClickCallback
  {
    void onCalloutRightButton(TMapMarkerItem item);
  }
  
  /**
   * Called from onTouchEvent on first finger down and on last finger up with the marker and POI
   * hits at the touch point.
   */
  public interface OnClickListenerCallback
  {
    boolean onPressEvent(ArrayList<TMapMarkerItem> markerItems, ArrayList<TMapPOIItem> poiItems, TMapPoint point, PointF screenPoint);
    
    boolean onPressUpEvent(ArrayList<TMapMarkerItem> markerItems, ArrayList<TMapPOIItem> poiItems, TMapPoint point, PointF screenPoint);
  }
  
  public interface OnClickReverseLabelListenerCallback
  {
    void onClickReverseLabelEvent(TMapLabelInfo info);
  }
  
  /**
   * Called when the map has settled after a drag, fling or animated zoom, with the zoom and the
   * center.
   */
  public interface OnDisableScrollWithZoomLevelCallback
  {
    void onDisableScrollWithZoomLevelEvent(float zoom, TMapPoint center);
  }
  
  /**
   * Called on each move event while a finger drags.
   */
  public interface OnEnableScrollWithZoomLevelCallback
  {
    void onEnableScrollWithZoomLevelEvent(float zoom, TMapPoint center);
  }
  
  public interface OnLongClickListenerCallback
  {
    void onLongPressEvent(ArrayList<TMapMarkerItem> markerItems, ArrayList<TMapPOIItem> poiItems, TMapPoint point);
  }
  
  /**
   * Horizontal logo placement used by drawLogo; the logo sits on the bottom edge in every case.
   */
  public enum TMapLogoPositon
  {
    POSITION_BOTTOMLEFT,
    POSITION_BOTTOMMIDDLE,
    POSITION_BOTTOMRIGHT
  }
}
