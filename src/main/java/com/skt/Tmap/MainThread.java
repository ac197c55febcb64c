/*
 * Surface loop for the map view: while running is true it locks the SurfaceHolder's canvas, sleeps
 * 1 ms while holding the holder's monitor, and posts the canvas back. Nothing is drawn on the
 * canvas in this loop. setRunning(false) ends the loop after the current pass, and any exception
 * ends the thread quietly.
 */
package com.skt.Tmap;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class MainThread extends Thread
{
  public boolean running = false;
  public SurfaceHolder surfaceHolder;
  public TMapView mapView;

  public MainThread(SurfaceHolder surfaceHolder, TMapView mapView)
  {
    this.surfaceHolder = surfaceHolder;
    this.mapView = mapView;
  }

  public SurfaceHolder getSurfaceHolder()
  {
    return this.surfaceHolder;
  }

  @Override
  public void run()
  {
    try {
      while (this.running) {
        Canvas canvas = null;
        try {
          canvas = this.surfaceHolder.lockCanvas();

          synchronized (this.surfaceHolder) {
            try {
              Thread.sleep(1L);
            }
            catch (Exception ignored)
            {
            }
          }
        }
        finally
        {
          // lockCanvas can return null while the surface is not ready, so only a canvas that was
          // actually locked is unlocked and posted.
          if (canvas != null)
            this.surfaceHolder.unlockCanvasAndPost(canvas);
        }
      }
    }
    catch (Exception e)
    {
    }
  }

  public void setRunning(boolean running)
  {
    this.running = running;
  }
}
