/*
 * Tracks device position through Android's LocationManager and keeps the newest latitude,
 * longitude and satellite count in public fields that the getters read back. OpenGps registers the
 * location listener for the chosen provider and an NMEA listener that parses GGA sentences, and
 * CloseGps removes both. Each fix is also passed to locationCallback, which the constructor fills
 * when the Context implements onLocationChangedCallback. The tuning fields are read only when
 * OpenGps runs, so set them before opening.
 */
package com.skt.Tmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Bundle;

/**
 * Keeps the last fix and satellite count in public fields; OpenGps registers listeners and
 * CloseGps removes them.
 */
public class TMapGpsManager
{

  /**
   * Any value other than GPS_PROVIDER makes OpenGps request network updates instead.
   */
  public String provider = GPS_PROVIDER;

  public static final String GPS_PROVIDER = "gps";

  public static final String NETWORK_PROVIDER = "network";

  /**
   * Name passed to getSystemService in the constructor to obtain the LocationManager.
   */
  public static final String LOCATION_SERVICE = "location";

  /**
   * Milliseconds here and metres in minDistance between updates, passed straight to
   * requestLocationUpdates; a setter call takes effect only at the next OpenGps.
   */
  public long minTime = 1000;

  public float minDistance = 5;

  public Context context = null;

  public LocationManager locationManager = null;

  /**
   * Holds the listener last added by OpenGps so CloseGps can remove it.
   */
  private OnNmeaMessageListener onNmeaMessageListener = null;

  public double latitude = 0;

  public double longitude = 0;

  /**
   * Satellites in use, read from GGA field 7; set to 0 when a sentence fails to parse.
   */
  public int satellite = 0;

  public onLocationChangedCallback locationCallback = null;

  public interface onLocationChangedCallback
  {
    void onLocationChange(Location location);
  }

  public void CloseGps()
  {
    locationManager.removeUpdates(locationListener);
    if(onNmeaMessageListener != null)
    {
      locationManager.removeNmeaListener(onNmeaMessageListener);
      // Clearing the reference makes a repeated CloseGps skip the NMEA removal.
      onNmeaMessageListener = null;
    }
  }

  @SuppressLint("MissingPermission")
  public void OpenGps()
  {
    // Compared with equals, so a null provider throws NullPointerException here.
    if(provider.equals(GPS_PROVIDER))
      locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, locationListener);
    else
      locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance,
          locationListener);

    // A new NMEA listener is added on every call and is removed by CloseGps.
    locationManager.addNmeaListener(onNmeaMessageListener = new OnNmeaMessageListener()
    {
      @Override
      public void onNmeaMessage(String message, long timestamp)
      {
        try
        {
          String[] split_str = message.split(",");
          // Only sentences whose first field is exactly $GPGGA change the count; for
          // $GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,... index 7 is "08", which parses to 8.
          if(split_str[0].equals("$GPGGA"))
          {
            // A blank field leaves the previous count in place.
            if(!split_str[7].toString().trim().equals("")) // 값이 있을 경우
            {
              if(split_str[7].indexOf(".") == -1)
              {
                satellite = Integer.parseInt(split_str[7]);
              }
              else
              {
                // A decimal value such as "8.0" is cut at the dot and parsed as 8.
                satellite = Integer.parseInt(split_str[7].substring(0, split_str[7].indexOf(".")));
              }
            }
          }
        }
        catch (Exception e)
        {
          // A sentence with fewer than eight fields or a non-numeric count ends up here.
          satellite = 0;
        }
      }
    });
  }

  public LocationListener locationListener = new LocationListener()
  {
    @Override
    public void onLocationChanged(Location location)
    {
      // Coordinates are stored before the callback runs, so getLocation called inside the callback
      // already returns this fix.
      latitude = location.getLatitude();
      longitude = location.getLongitude();
      if(locationCallback != null)
      {
        locationCallback.onLocationChange(location);
      }
    }

    @Override
    public void onProviderDisabled(String provider)
    {

    }

    @Override
    public void onProviderEnabled(String provider)
    {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {

    }
  };

  /**
   * Parses GGA sentences the same way as the listener built in OpenGps, through the older
   * GpsStatus interface.
   */
  public GpsStatus.NmeaListener nmeaListener = new GpsStatus.NmeaListener()
  {
    @Override
    public void onNmeaReceived(long timestamp, String message)
    {
      try
      {
        String[] split_str = message.split(",");
        if(split_str[0].equals("$GPGGA"))
        {
          if(!split_str[7].toString().trim().equals("")) // 값이 있을 경우
          {
            if(split_str[7].indexOf(".") == -1)
            {
              satellite = Integer.parseInt(split_str[7]);
            }
            else
            {
              satellite = Integer.parseInt(split_str[7].substring(0, split_str[7].indexOf(".")));
            }
          }
        }
      }
      catch (Exception e)
      {
        satellite = 0;
      }
    }
  };

  public TMapGpsManager(Context context)
  {
    this.context = context;
    locationManager = (LocationManager)context.getSystemService(LOCATION_SERVICE);
    try
    {
      // The cast throws ClassCastException when the Context does not implement the callback; it is
      // swallowed and locationCallback stays null.
      locationCallback = (onLocationChangedCallback)this.context;
    }
    catch (Exception e)
    {

    }
  }

  public TMapPoint getLocation()
  {
    // Returns a new point on each call; before any fix it holds (0, 0).
    return new TMapPoint(latitude, longitude);
  }

  public long getMinTime()
  {
    return minTime;
  }

  public float getMinDistance()
  {
    return minDistance;
  }

  public String getProvider()
  {
    return provider;
  }

  public void setMinTime(long minTime)
  {
    this.minTime = minTime;
  }

  public void setMinDistance(float minDistance)
  {
    this.minDistance = minDistance;
  }

  public void setProvider(String provider)
  {
    this.provider = provider;
  }

  public int getSatellite()
  {
    return satellite;
  }

  public boolean setLocationCallback()
  {
    try
    {
      // Same cast as in the constructor, but a failure returns false and leaves any earlier
      // callback in place.
      locationCallback = (onLocationChangedCallback)this.context;
    }
    catch (Exception e)
    {
      return false;
    }

    return true;
  }

}
