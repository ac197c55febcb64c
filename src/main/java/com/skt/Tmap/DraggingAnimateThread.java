/*
 * Runs map animations on a background thread that the start methods launch with this object as the
 * Runnable: a decelerating fling drag, a pan to a target point followed by a zoom, a stepped zoom,
 * and a rotation. Each start method sets the shared public fields (positions, velocities, zoom
 * bounds, animationType) before it starts the thread, and run reads them every 30 ms frame and
 * reports through DraggingCallback. A request that arrives while the other mode is busy is
 * deferred: a HasWork thread waits on the static workQueue, which run feeds when the current
 * animation finishes, and then replays the request.
 */
package com.skt.Tmap;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class   DraggingAnimateThread
  implements Runnable
{
  /**
   * Shared by every instance; it holds 3 tokens, so put in run blocks while three tokens wait
   * untaken.
   */
  public static BlockingQueue workQueue = new ArrayBlockingQueue(3);

  public boolean dragging = true;
  public float posX;
  public float posY;
  public float velocityX;
  public float velocityY;
  public float decelX;
  public float decelY;
  public byte dirX;
  public byte dirY;
  /**
   * Phase selector read by run: 0 and 2 step the zoom toward startZoom and endZoom, and any other
   * value pans toward targetPixelX/Y; startDraggingMoving sets 1 and rotateStart sets -1.
   */
  public byte animationType = -1;
  /**
   * Volatile because other threads set it to end run's frame loop; run checks it before each frame
   * and before each callback.
   */
  public volatile boolean stopRequested;
  /**
   * Set at the start of run and cleared at its end, so a non-null value means an animation thread
   * is live.
   */
  public volatile Thread animationThread = null;
  public long lastTime;

  public byte moveSign;

  public byte zoomSign;

  public float targetPixelX;

  public float targetPixelY;

  public float currentZoom;

  public int animDuration;

  public DraggingCallback callback = null;

  public double targetLatitude;
  public double targetLongitude;
  public int startZoom;
  public int endZoom;
  public int targetZoomLevel = 0;
  public int moveDuration;
  public int zoomDuration;
  public float rotateTarget = 0.0F;
  public double targetLatitudeData = 0.0D;
  public double targetLongitudeData = 0.0D;
  public TMapView mapView = null;
  /**
   * Count of deferred requests; each finished run hands one token to workQueue and decrements it.
   */
  public int pendingCount = 0;
  public boolean hasPending = false;
  /**
   * Compared with idleMode, movingMode and zoomingMode to decide whether a start call runs now or
   * is deferred.
   */
  public int currentMode = 0;
  public int movingMode = 1;
  public int zoomingMode = 2;

  public ArrayList pendingItems = new ArrayList();

  public int idleMode = 0;
  public boolean animated;

  public DraggingAnimateThread(TMapView mapView)
  {
    this.mapView = mapView;
  }

  public static TMapView getMapView(DraggingAnimateThread thread)
  {
    return thread.mapView;
  }

  public void draggingStart(float velocityX, float velocityY, float startX, float startY, float endX, float endY)
  {
    // Ends any running animation and waits for its thread, so the new fling does not share fields
    // with it.
    stopDraggingAnimatingSync();
    this.targetZoomLevel = 0;
    animated=true;
    this.velocityX = velocityX;

    this.velocityY = velocityY;
    // Direction comes only from the positions, because run moves an axis only while its velocity
    // is above zero.
    this.dirX = (endX > startX ? (byte)1 : -1);
    this.dirY = (endY > startY ? (byte)1 : -1);
    this.dragging = true;
    // Deceleration is a fixed fraction of the starting speed, so velocity falls linearly: at
    // velocityX 2.0 it drops 0.0028 per ms and reaches the 0.5 stop threshold after about 536 ms.
    this.decelX = (0.0014F * velocityX);
    this.decelY = (0.0014F * velocityY);
    this.lastTime = System.currentTimeMillis();
    this.stopRequested = false;

    new Thread(this, "Animatable dragging").start();
  }

  public DraggingCallback getCallback()
  {
    return this.callback;
  }

  public double getTargetLatitudeData() {
    return this.targetLatitudeData; }

  public double getTargetLongitudeData() {
    return this.targetLongitudeData; }

  public int getTargetZoomLevel() {
    return this.targetZoomLevel; }

  public boolean isDraggingAnimating() {
    return this.animationThread != null;
  }

  public void rotateStart(float angle)
  {
    this.currentMode = this.idleMode;
    this.rotateTarget = angle;

    // While an animation runs, only rotateTarget changes, and that thread turns to it after its
    // frame loop ends; otherwise stopRequested is set so the new thread skips the frame loop and
    // only rotates.
    if (!isDraggingAnimating()) {
      this.stopRequested = true;
      this.animationType = -1;
      new Thread(this, "Animatable rotate").start();
    }
  }

  @Override
  public void run() {
    this.animationThread = Thread.currentThread();
    try {
      boolean active = true;

      float zoom = this.currentZoom;

      int steps = 10;
      float nextZoom;
      // Large zoom changes get more frames: from 10 to 16 the gap of 6 exceeds 2, so there are 20
      // steps of 0.3; a gap of 2 uses 10 steps of 0.2.
      if (Math.abs(zoom - this.endZoom) > 2.0F) {
        steps = 20;
      }
      float baseX;
      float baseY;
      float nextX;
      float nextY;
      float limit;
      float stepped;
      float deltaX;
      // zoom change applied per frame
      float zoomStep = Math.abs(this.currentZoom - this.endZoom) / steps;

      while ((!this.stopRequested) && (active)) {
        Thread.sleep(30L);
        nextZoom = zoom;
        long now = System.currentTimeMillis();
        // Each move is scaled by the real milliseconds since the last frame, so a late frame moves
        // further instead of slowing the animation.
        int elapsed = (int)(now - this.lastTime);

        if ((this.dragging) && (this.velocityX > 0.0F)) {

          baseX = this.posX + this.dirX * this.velocityX * elapsed;
        } else {
          baseX = this.posX;
        }

        if ((this.dragging) && (this.velocityY > 0.0F)) {

          baseY = this.posY + this.dirY * this.velocityY * elapsed;
        } else {
          baseY = this.posY;
        }

        if (this.dragging) {
          nextX = baseX;
          nextY = baseY;
        }
        else
        {
          byte sign;
          if ((this.animationType == 0) || (this.animationType == 2)) {
            if (this.animationType == 2) {
              sign = this.zoomSign;
              limit = this.endZoom;
            } else {
              sign = this.moveSign;
              limit = this.startZoom;
            }
            // The step is clamped at the limit so the zoom lands exactly on it, which lets the end
            // checks below compare it for equality.
            if (sign < 0) {
              stepped = zoom - zoomStep;
              if (stepped < limit) {
                stepped = limit;
              }
            }
            else {
              stepped = zoom + zoomStep;
              if (stepped > limit) {
                stepped = limit;
              }
            }
            nextZoom = stepped;
            zoom = stepped;
            nextX = baseX;
            nextY = baseY;
          } else {
            nextX = baseX;
            nextY = baseY;
            if (this.moveDuration > 0) {
              // Each frame adds the share of the whole offset given by elapsed/moveDuration, so
              // with moveDuration 500 a targetPixelX of 200 moves 12 px in a 30 ms frame and the
              // pan takes about 500 ms.
              deltaX = this.targetPixelX * elapsed / this.moveDuration;

              nextX = baseX + deltaX;
              nextY = baseY + this.targetPixelY * elapsed / this.moveDuration;
              // Overshoot clamp: with a positive target, nextX is held once it goes above the
              // target; with a zero or negative target, once it is at or below it.
              if ((this.targetPixelX > 0.0F) == (nextX > this.targetPixelX)) {
                nextX = this.targetPixelX;
              }

              if ((this.targetPixelY > 0.0F) == (nextY > this.targetPixelY)) {
                nextY = this.targetPixelY;
              }

            }

          }

        }

        // No callbacks are made once a stop is requested, so a cancelled animation sends no
        // further frame.
        if ((!this.stopRequested) && (this.callback != null)) {
          if ((this.dragging) || (this.animationType == 1)) {
            this.callback.drag(this.posX, this.posY, nextX, nextY, animated);
          }
          else {
            this.callback.zoom(nextZoom, animated);
          }

        }

        this.lastTime = now;

        if (this.dragging) {
          this.velocityX -= this.decelX * elapsed;
          this.velocityY -= this.decelY * elapsed;
          this.posX = nextX;
          this.posY = nextY;

          // The fling continues while either axis is above 0.5; otherwise control falls through
          // and ends the frame loop.
          if ((this.velocityX > 0.5D) || (this.velocityY > 0.5D))
          {
            continue;
          }
        }
        else if (this.animationType == 0) {
          this.currentZoom = nextZoom;

          // Reaching startZoom resets the pan origin and moves on to the pan phase.
          if (Math.abs(this.currentZoom - this.startZoom) < 1.0E-07D) {
            this.posX = 0.0F;
            this.posY = 0.0F;

            this.animationType = (byte)(this.animationType + 1);
          }
          continue;
        }
        else if (this.animationType == 2) {
          this.currentZoom = nextZoom;

          // The loop ends when the zoom equals startZoom after a step (as when from and to zoom
          // are equal, which makes zoomStep 0) or when it reaches endZoom.
          active = Math.abs(this.currentZoom - this.startZoom) >= 1.0E-07D;
          if (this.endZoom != this.currentZoom) {
            continue;
          }
        } else {
          this.posX = nextX;
          this.posY = nextY;

          // When the pan reaches its target, animationType advances by one (1 becomes 2, the zoom
          // phase) and the map is set to the target coordinates.
          if ((Math.abs(this.posX - this.targetPixelX) < 1.0E-07D) && (Math.abs(this.posY - this.targetPixelY) < 1.0E-07D))
          {
            this.animationType = (byte)(this.animationType + 1);
            this.callback.setTMapPoint(this.targetLatitude, this.targetLongitude , animated);
          }
          continue;

        }

        active = false;
      }

      active = true;

      float step = 0.0F;

      while ((active) && 
        (this.callback != null))
      {
        if (this.animationType > 0) {
          // zoomEnd is reported on every pass of the rotation loop while animationType is
          // positive, so a long rotation reports it several times.
          this.callback.zoomEnd(this.endZoom);
        }
        float delta = this.rotateTarget - this.callback.getRotateData();
        // wrapped difference in both directions; the smaller one is used
        float forward = (delta + 360.0F) % 360.0F;
        // Java's % keeps the sign of the dividend: target 10 and current 350 give delta -340,
        // forward 20 and backward -340, so the 20-degree turn is taken.
        float backward = (delta - 360.0F) % 360.0F;
        float shortest;
        if (Math.abs(forward) < Math.abs(backward)) {
          shortest = forward;
        }
        else
        {
          shortest = backward;
        }
        step = Math.abs(shortest);
        if (step > 0.0F) {
          Thread.sleep(60L);
          // Each 60 ms pass turns a tenth of the remaining angle, so the turn slows near the
          // target; with under 1 degree left it snaps to rotateTarget and stops.
          if (step < 1.0F)
          {
            active = false;
            this.callback.rotate(this.rotateTarget);

          }
          else
          {
            float angle = this.callback.getRotateData() + step / 10.0F * Math.signum(shortest);

            this.callback.rotate(angle % 360.0F);

            active = true;
          }
        }
        else {
          active = false;
        }

        this.currentMode = this.idleMode;

        // Hands one deferred request to its waiting HasWork thread; clearing hasPending lets that
        // thread's loop end after it replays the request.
        if (this.pendingCount > 0) {
          workQueue.put(Integer.valueOf(this.pendingCount));
          this.hasPending = false;
          this.pendingCount -= 1;
        }
      }
    }
    catch (InterruptedException e)
    {
    }

    // Cleared after a normal end and after an interrupt alike, which releases the join loop in
    // stopDraggingAnimatingSync.
    this.animationThread = null;
  }

  public void setDraggingCallback(DraggingCallback callback)
  {
    this.callback = callback;
  }

  public void startDraggingMoving(double lat, double lon, double targetLat, double targetLon, int fromZoom, int toZoom, int tileSize, float angle, boolean setanimated)
  {
    // A move requested while a zoom runs is deferred: a HasWork thread holds the arguments and
    // waits on workQueue.
    if ((this.currentMode != this.idleMode) && (this.currentMode != this.movingMode)) {
      this.pendingCount += 1;
      this.hasPending = true;
      new HasWork(workQueue, lat, lon, targetLat, targetLon, fromZoom, toZoom, tileSize, angle, setanimated, this.movingMode).start();
    }
    else
    {
      this.currentMode = this.movingMode;
      // Waits for the running thread, like the zoom start.
      stopDraggingAnimatingSync();
      this.targetLatitudeData = targetLat;
      this.targetLongitudeData = targetLon;
      this.targetZoomLevel = toZoom;
      this.animated = setanimated;

      this.currentZoom = fromZoom;
      this.startZoom = fromZoom;
      // The pixel offset from the current centre to the target is the tile-number difference at
      // fromZoom times tileSize; startZoom was just set to fromZoom.
      double tileDeltaX = this.mapView.mapUtils.getTileNumberX(fromZoom, lon, lat) - this.mapView.mapUtils.getTileNumberX(this.startZoom, targetLon, targetLat);

      float pixelX = (float)(tileDeltaX * tileSize);

      double tileDeltaY = this.mapView.mapUtils.getTileNumberY(this.startZoom, lon, lat) - this.mapView.mapUtils.getTileNumberY(this.startZoom, targetLon, targetLat);

      float pixelY = (float)(tileDeltaY * tileSize);

      if ((this.mapView.map != null) && (this.mapView.map.getVIndexOrder() < 0)) {
        pixelY = -pixelY;
      }

      float radians = (float)Math.toRadians(angle);

      // Rotates the offset by the map angle with the 2D rotation matrix: (100, 0) at 90 degrees
      // becomes about (0, 100).
      this.targetPixelX = ((float)(pixelX * Math.cos(radians) - pixelY * Math.sin(radians)));
      this.targetPixelY = ((float)(pixelX * Math.sin(radians) + pixelY * Math.cos(radians)));

      this.targetLatitude = targetLat;
      this.targetLongitude = targetLon;

      if (fromZoom < this.startZoom) {
        this.moveSign = 1;
      } else {
        this.moveSign = -1;
      }
      if (this.startZoom < toZoom) {
        this.zoomSign = 1;
      } else {
        this.zoomSign = -1;
      }
      this.endZoom = toZoom;

      this.animDuration = 600;
      this.zoomDuration = 500;
      this.moveDuration = 500;

      this.dragging = false;
      // The pan starts at offset 0,0 in phase 1, and the zoom to toZoom follows once the pan
      // reaches its target.
      this.animationType = 1;
      this.posX = 0.0F;
      this.posY = 0.0F;

      this.lastTime = System.currentTimeMillis();
      this.stopRequested = false;

      // callback must be set through setDraggingCallback before this call, as it is used here
      // without a null check.
      this.callback.zoomStart(fromZoom, toZoom);
      new Thread(this, "Animatable Moving").start();
    }
  }

  public void startDraggingZooming(float zoom, int targetZoom)
  {
    // A zoom requested while a move runs is deferred, and the queued copy rounds zoom to an int.
    if ((this.currentMode != this.idleMode) && (this.currentMode != this.zoomingMode)) {
      this.pendingCount += 1;
      this.hasPending = true;
      new HasWork(workQueue, Math.round(zoom), targetZoom, this.zoomingMode).start();
    } else {
      this.currentMode = this.zoomingMode;
      stopDraggingAnimatingSync();
      this.targetZoomLevel = 0;

      // Zoom-only animations report animated as false and clear targetZoomLevel.
      this.animated = false;
      if (zoom < targetZoom)
        this.zoomSign = 1;
      else {
        this.zoomSign = -1;
      }
      this.currentZoom = zoom;
      this.endZoom = targetZoom;
      this.zoomDuration = 500;
      this.animationType = 2;
      this.dragging = false;
      this.lastTime = System.currentTimeMillis();
      this.stopRequested = false;

      this.callback.zoomStart(Math.round(zoom), targetZoom);
      new Thread(this, "Animatable Zooming").start();
    }
  }

  public void stopDraggingAnimating() {
    this.stopRequested = true;
  }

  /**
   * Sets the stop flag and joins the animation thread until animationThread is null, retrying if
   * the join is interrupted; it also clears hasPending so a waiting HasWork thread stops looping
   * after its current take.
   */
  public void stopDraggingAnimatingSync() {
    this.stopRequested = true;
    this.hasPending = false;
    Thread running;
    while ((running = this.animationThread) != null)
      try {
        running.join();
      }
      catch (InterruptedException e)
      {
      }
  }

  /**
   * Deferred request: waits for a token from the queue, then calls the matching start method on
   * the outer object, and loops while hasPending stays true.
   */
  public class HasWork extends Thread
  {
    public BlockingQueue queue;
    public double lat;
    public double lon;
    public double targetLat;
    public double targetLon;
    public int startZoom;
    public int endZoom;
    public int scale;
    public float angle;
    public boolean animated;
    public int mode;

    public HasWork(BlockingQueue<Integer> queue, double lat, double lon, double targetLat, double targetLon, int startZoom, int endZoom, int scale, float angle, boolean animated, int mode)
    {
      this.queue = queue;
      this.lat = lat;
      this.lon = lon;
      this.targetLat = targetLat;
      this.targetLon = targetLon;
      this.startZoom = startZoom;
      this.endZoom = endZoom;
      this.scale = scale;
      this.angle = angle;
      this.animated = animated;
      this.mode = mode;
    }

    public HasWork(BlockingQueue<Integer> queue, int startZoom, int endZoom, int mode)
    {
      this.queue = queue;
      this.startZoom = startZoom;
      this.endZoom = endZoom;
      this.mode = mode;
    }

    @Override
    public void run()
    {
      while (DraggingAnimateThread.this.hasPending)
        try {
          this.queue.take();
          if (this.mode == DraggingAnimateThread.this.zoomingMode)
          {
            DraggingAnimateThread.this.startDraggingZooming(this.startZoom, this.endZoom);
          }
          else if (this.mode == DraggingAnimateThread.this.movingMode)
          {
            // Replayed moves pass the map's current zoom as both from and to zoom, so they pan
            // without changing the zoom.
            DraggingAnimateThread.this.startDraggingMoving(this.lat, this.lon, this.targetLat, this.targetLon, DraggingAnimateThread.getMapView(DraggingAnimateThread.this).getZoom(), DraggingAnimateThread.getMapView(DraggingAnimateThread.this).getZoom(), this.scale, this.angle, animated);
          }
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
    }
  }

  /**
   * Receives the animation output: drag and zoom each frame, zoomStart and zoomEnd around zoom
   * phases, rotate and getRotateData for rotation, and setTMapPoint when a pan reaches its target.
   */
  public static abstract interface DraggingCallback
  {
    public abstract void zoom(float zoom, boolean animated);

    public abstract void zoomStart(int fromZoom, int toZoom);

    public abstract void zoomEnd(float zoom);

    public abstract void drag(float fromX, float fromY, float toX, float toY, boolean animated);

    public abstract void rotate(float angle);

    public abstract void setTMapPoint(double latitude, double longitude, boolean animated);

    public abstract float getRotateData();
  }
}
