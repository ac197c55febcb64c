/*
 * Wraps a remote map web service: each query turns its arguments into a request URL or body, sends
 * it through HttpConnect or a plain HttpURLConnection, and converts the XML or JSON reply into
 * TMapPolyLine routes, TMapPOIItem lists, address records or raw DOM documents. Many queries come
 * in two forms: one blocks and returns the result or null, the other does the same work on a new
 * thread and hands the result, or null on failure, to a listener. Every query first checks
 * MapUtils.mIsApiEnabled. Every request URL starts with the static tmapUrl prefix, which
 * setBaseUrl fills. All instances share static state: that prefix, the optional response-code
 * listener, the bounded autocomplete cache and the last statistics result.
 */
package com.skt.Tmap;

import android.content.Context;
import android.graphics.Color;

import com.skt.Tmap.address_info.AdminDongCoord;
import com.skt.Tmap.address_info.LegalDongCoord;
import com.skt.Tmap.address_info.RoadCoord;
import com.skt.Tmap.address_info.TMapAddressInfo;
import com.skt.Tmap.poi_item.EvCharger;
import com.skt.Tmap.poi_item.GroupSub;
import com.skt.Tmap.poi_item.NewAddress;
import com.skt.Tmap.poi_item.TMapPOIItem;
import com.skt.Tmap.util.HttpConnect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TMapData
{
  /**
   * Bounds read by isInsideBounds, which both reverse-geocoding paths check before any network
   * call. They are instance fields, so changing them on one TMapData affects only that object. The
   * comparisons are strict: a latitude of exactly 32.0 or 39.0, or a longitude of exactly 124.0 or
   * 133.0, counts as outside.
   */
  public double maxLatitude = 39.0D;
  public double minLongitude = 124.0D;
  public double minLatitude = 32.0D;
  public double maxLongitude = 133.0D;
  /**
   * Prefix that every request URL begins with; setBaseUrl builds it as baseUrl plus "/tmap/". Some
   * methods read this field directly and others call getTmapUrl, which returns the same value. It
   * holds null until it is set.
   */
  public static String tmapUrl;
  /**
   * Result slot for invokeStatistics: the worker thread writes it and the calling thread reads it
   * after join. Because it is static, every call shares it; invokeStatistics is static
   * synchronized, so only one call at a time resets, fills and reads it.
   */
  public static boolean invokeSucceeded;

  /**
   * One listener for the whole process, stored by setResponseCodeInfoCallBack. fetchDocument and
   * postDocument report the API name, HTTP status and request to it. Requests made through
   * readJsonFromUrl, which covers every JSON query in this class, are never reported.
   */
  public static OnResponseCodeInfoCallback responseCodeListener = null;

  public static String baseUrl;
  /**
   * Insertion-ordered map from the raw search string to a TMapAutoComplete. Only the listener form
   * of autoComplete fills it, through putAutoCompleteCache, which keeps it at ten entries or fewer
   * by dropping the oldest insertion. All instances share it.
   */
  public static Map autoCompleteCache = new LinkedHashMap();

  /**
   * Creates an instance without calling MapUtils.setInitMap. Queries still depend on the static
   * state MapUtils already holds, such as mIsApiEnabled and mApiKey.
   */
  public TMapData()
  {
  }

  /**
   * Passes the context to MapUtils.setInitMap before any query runs; this class does not keep the
   * context.
   */
  public TMapData(Context context)
  {
    MapUtils.setInitMap(context);
  }

  /**
   * Fetches traffic segments inside a latitude/longitude box on a new thread and gives the
   * listener one coloured TMapPolyLine per Placemark that has coordinates. When the API is
   * disabled, the listener gets null at once on the caller's thread. Otherwise it is called on the
   * worker thread, with an empty list rather than null when the request or parse yields nothing.
   * lat1/lon1 are sent as the minimum corner and lat2/lon2 as the maximum, with no reordering.
   */
  public void findTrafficData(double lat1, double lon1, double lat2, double lon2, float zoomLevel, findTrafficDataCallBack listener)
    throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onTrafficDataCallBack(null);
      return;
    }

    Thread trd = new Thread() {
      public void run() {
        ArrayList trafficList = new ArrayList();
        StringBuilder url = new StringBuilder();
        // The cast cuts zoomLevel to an int, so 15.9 is sent as 15. The coordinates are appended
        // as StringBuilder's double text, so 37.5 becomes "37.5", without URL encoding.
        url.append(TMapData.getTmapUrl())
          .append("traffic?version=1")
          .append("&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml&simpleOption=Y")
          .append("&minLat=").append(lat1)
          .append("&minLon=").append(lon1)
          .append("&maxLat=").append(lat2)
          .append("&maxLon=").append(lon2)
          .append("&zoomLevel=").append((int)zoomLevel);

        // fetchDocument returns null on a failed connection or an unparsable reply. The loop is
        // then skipped and the listener still receives the empty trafficList.
        Document doc = fetchDocument(url.toString(), "findTrafficData");

        if (doc != null) {
          Element element;
          NodeList placemarkList = doc.getElementsByTagName("Placemark");
          for (int i = 0; i < placemarkList.getLength(); i++) {
            element = (Element)placemarkList.item(i);
            // Both values are read per Placemark. A Placemark without a coordinates element is
            // dropped; one without a congestion element is still drawn, in the grey fallback
            // colour.
            String congestion = HttpConnect.getContentFromNode(element, "tmap:congestion");
            String coordinates = HttpConnect.getContentFromNode(element, "coordinates");
            if (coordinates != null)
            {
              TMapPolyLine trafficData = new TMapPolyLine();

              // coordinates holds space-separated "lon,lat" pairs, so index 0 is longitude and
              // index 1 latitude. "127.01,37.55 127.02,37.56" yields two points, (37.55, 127.01)
              // then (37.56, 127.02). A pair that fails to split or parse is skipped without
              // logging, so one bad pair gives a shorter line, not a missing one.
              String[] points = coordinates.split(" ");
              for (int j = 0; j < points.length; j++)
                try {
                  String[] data = points[j].split(",");
                  double latitude = Double.parseDouble(data[1]);
                  double longitude = Double.parseDouble(data[0]);

                  trafficData.addLinePoint(new TMapPoint(latitude, longitude));
                } catch (Exception ignored) {
                }
              // Congestion text "1" to "4" selects green (0,255,0), yellow (255,255,0), orange
              // (255,128,0) and red (255,0,0). Any other value, or none, gives grey (130,130,135).
              // The test is exact string equality, so " 1" or "01" is drawn grey.
              if ((congestion != null) && (congestion.equals("1")))
                trafficData.setLineColor(Color.rgb(0, 255, 0));
              else if ((congestion != null) && (congestion.equals("2")))
                trafficData.setLineColor(Color.rgb(255, 255, 0));
              else if ((congestion != null) && (congestion.equals("3")))
                trafficData.setLineColor(Color.rgb(255, 128, 0));
              else if ((congestion != null) && (congestion.equals("4")))
                trafficData.setLineColor(Color.rgb(255, 0, 0));
              else {
                trafficData.setLineColor(Color.rgb(130, 130, 135));
              }
              // Every segment gets the same outline alpha of 30, whatever its colour.
              trafficData.setOutLineAlpha(30);

              trafficList.add(trafficData);
            }
          }
        }
        url.delete(0, url.length());
        // Runs on the worker thread, so a listener that changes views must pass the list to the UI
        // thread itself.
        listener.onTrafficDataCallBack(trafficList);
      }
    };
    trd.start();
  }

  /**
   * Blocking reverse geocode to a single fullAddress string. Returns null when the API is
   * disabled, when the point fails isInsideBounds (checked before any request), when the request
   * fails, or when the reply has no addressInfo element.
   */
  public String convertGpsToAddress(double latitude, double longitude) throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;

    if (!isInsideBounds(latitude, longitude)) {
      return null;
    }
    // Double.toString yields only digits, '.', '-' and possibly 'E', all of which URLEncoder
    // leaves unchanged, so 37.5665 is sent as "37.5665".
    String strLat = URLEncoder.encode(Double.toString(latitude), "UTF-8");
    String strLon = URLEncoder.encode(Double.toString(longitude), "UTF-8");
    Document doc = fetchDocument(getTmapUrl() + "geo/reversegeocoding?version=1&coordType=WGS84GEO&addressType=A02&format=xml&lat=" + strLat + "&lon=" + strLon, "convertGpsToAddress");
    String address = null;

    if (doc != null) {
      Element element;
      // Each addressInfo element overwrites address, so with several the last one wins; with none,
      // address stays null.
      NodeList addressList = doc.getElementsByTagName("addressInfo");
      for (int i = 0; i < addressList.getLength(); i++) {
        element = (Element)addressList.item(i);
        address = HttpConnect.getContentFromNode(element, "fullAddress");
      }
    }
    return address;
  }

  /**
   * Listener form of the reverse geocode above. The enabled and bounds checks run on the caller's
   * thread and report null there at once; only an in-bounds request starts a thread. Any exception
   * inside that thread is printed and reported as null.
   */
  public void convertGpsToAddress(double latitude, double longitude, ConvertGPSToAddressListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onConvertToGPSToAddress(null);
      return;
    }

    if (!isInsideBounds(latitude, longitude)) {
      listener.onConvertToGPSToAddress(null);
      return;
    }

    Thread t = new Thread() {
      public void run() {
        try {
          String address = null;
          String strLat = URLEncoder.encode(Double.toString(latitude), "UTF-8");
          String strLon = URLEncoder.encode(Double.toString(longitude), "UTF-8");
          Document doc = TMapData.fetchDocument(TMapData.getTmapUrl() + "geo/reversegeocoding?version=1&coordType=WGS84GEO&addressType=A02&format=xml&lat=" + strLat + "&lon=" + strLon, "convertGpsToAddress");
          if (doc != null) {
            NodeList addressList = doc.getElementsByTagName("addressInfo");
            for (int i = 0; i < addressList.getLength(); i++) {
              Element element = (Element)addressList.item(i);
              address = HttpConnect.getContentFromNode(element, "fullAddress");
            }
          }
          listener.onConvertToGPSToAddress(address);
        } catch (Exception e) {
          e.printStackTrace();

          listener.onConvertToGPSToAddress(null);
        }
      }
    };
    t.start();
  }

  /**
   * Blocking keyword suggestions. Unlike the listener form, it neither reads nor fills
   * autoCompleteCache, so every call goes to the network. Returns null when the API is disabled,
   * when the request fails or when anything throws. A reply with no suggestions elements returns
   * the names of a TMapAutoComplete to which nothing was added.
   */
  public ArrayList<String> autoComplete(String search)
    throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException
  {
    if (!MapUtils.mIsApiEnabled) return null;

    Document doc;
    Element element;
    TMapAutoComplete autoCompleteArry = new TMapAutoComplete();
    try {
      // URLEncoder.encode throws NullPointerException for a null search; the catch below turns
      // that into a null result.
      String searchKeyword = URLEncoder.encode(search, "UTF-8");
      doc = fetchDocument(getTmapUrl() + "poi/autoComplete?version=1&format=xml&searchKeyword=" + searchKeyword, "autoComplete");

      if (doc != null) {
        NodeList nodeList = doc.getElementsByTagName("suggestions");
        for (int i = 0; i < nodeList.getLength(); i++)
        {
          element = (Element)nodeList.item(i);
          // Each suggestions element adds its keyword text, in document order.
          autoCompleteArry.addName(HttpConnect.getContentFromNode(element, "keyword"));
        }
      } else {
        return null;
      }
    } catch (Exception e) {
      e.printStackTrace();

      return null;
    }

    return autoCompleteArry.getNameArry();
  }

  /**
   * Listener form of autoComplete, backed by autoCompleteCache. A cache hit answers from memory on
   * the worker thread with no request. A miss fetches, caches the result only when a document came
   * back, then reports it. Failures report null and are never cached, so the next call with the
   * same text tries the network again.
   */
  public void autoComplete(final String search, final AutoCompleteListenerCallback listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onAutoComplete(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        // The lookup key is the raw search text before encoding, so "cafe" and "Cafe" are separate
        // entries.
        TMapAutoComplete autoCompleteArry = getAutoCompleteCache(search);
        Document doc;
        if (autoCompleteArry != null) {
          listener.onAutoComplete(autoCompleteArry.getNameArry());
        } else {
          TMapAutoComplete newAutoComplete = new TMapAutoComplete();
          Element element;
          try {
            String searchKeyword = URLEncoder.encode(search, "UTF-8");
            NodeList nodeList = null;
            doc = fetchDocument(getTmapUrl() + "poi/autoComplete?version=1&format=xml&searchKeyword=" + searchKeyword, "autoComplete");
            if (doc != null) {
              nodeList = doc.getElementsByTagName("suggestions");
              for (int i = 0; i < nodeList.getLength(); i++)
              {
                element = (Element)nodeList.item(i);
                newAutoComplete.addName(HttpConnect.getContentFromNode(element, "keyword"));
              }

              // The entry is stored before the listener runs, so a call made from inside the
              // listener with the same text is served from the cache.
              putAutoCompleteCache(search, newAutoComplete);
              listener.onAutoComplete(newAutoComplete.getNameArry());
            } else {
              listener.onAutoComplete(null);
            }
          } catch (Exception e) {
            e.printStackTrace();

            listener.onAutoComplete(null);
          }
        }
      }
    };
    t.start();
  }

  /**
   * Blocking JSON suggestion search that returns TMapAutoCompleteV2 objects instead of plain
   * names. Optional parameters are added only when they pass the checks below. Any exception is
   * printed and turned into null; this includes a reply that lacks the response.suggestions
   * structure.
   */
  public ArrayList<TMapAutoCompleteV2> autoCompleteV2(String search, double centerLat, double centerLon, int radius, int numResults)
  {
    if (!MapUtils.mIsApiEnabled) return null;
    try
    {
      StringBuilder urlBuilder = new StringBuilder();
      urlBuilder.append(getTmapUrl());
      urlBuilder.append("poi/autoCompleteV2?" + "version=1&format=json");
      String searchKeyword = URLEncoder.encode(search, "UTF-8");

      urlBuilder.append("&" + "searchKeyword" + "=").append(searchKeyword);
      // The centre is sent only when both coordinates are above zero. If either is zero or
      // negative, neither is sent, so the two always travel together.
      if ((centerLat > 0.0D) && (centerLon > 0.0D)) {
        urlBuilder.append("&" + "centerLat" + "=").append(centerLat);
        urlBuilder.append("&" + "centerLon" + "=").append(centerLon);
      }
      // radius is sent unchanged inside 0 to 33 and left out, not clamped, outside that range: 10
      // is sent as 10, while 40 or -1 adds nothing.
      if ((radius >= 0) && (radius <= 33)) {
        urlBuilder.append("&" + "radius" + "=").append(radius);
      }
      // numResults is capped at the top rather than dropped: 250 is sent as 100 and 30 as 30. A
      // value of 0 or below adds no parameter.
      if (numResults > 100)
        urlBuilder.append("&" + "numResults" + "=").append(100);
      else if (1 <= numResults) {
        urlBuilder.append("&" + "numResults" + "=").append(numResults);
      }

      // readJsonFromUrl returns null for any connection, read or JSON error, and this method
      // passes that null on.
      JSONObject jsonObject = readJsonFromUrl(urlBuilder.toString());

      if (jsonObject == null) {
        return null;
      }

      return parseAutoCompleteV2(jsonObject);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Listener form of autoCompleteV2 with the same parameter rules; it does not use
   * autoCompleteCache. The listener gets null when the API is disabled (on the caller's thread),
   * when no JSON came back, or when parsing throws.
   */
  public void autoCompleteV2(final String search, final double centerLat, final double centerLon, final int radius, final int numResults, final AutoCompleteCallbackV2 listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onAutoComplete(null);
      return;
    }

    Thread t = new Thread(new Runnable()
    {
      public void run() {
        try {
          StringBuilder urlBuilder = new StringBuilder();
          urlBuilder.append(TMapData.getTmapUrl());
          urlBuilder.append("poi/autoCompleteV2?" + "version=1&format=json");
          String searchKeyword = URLEncoder.encode(search, "UTF-8");

          urlBuilder.append("&" + "searchKeyword" + "=").append(searchKeyword);
          if ((centerLat > 0.0D) && (centerLon > 0.0D)) {
            urlBuilder.append("&" + "centerLat" + "=").append(centerLat);
            urlBuilder.append("&" + "centerLon" + "=").append(centerLon);
          }
          if ((radius >= 0) && (radius <= 33)) {
            urlBuilder.append("&" + "radius" + "=").append(radius);
          }
          if (numResults > 100)
            urlBuilder.append("&" + "numResults" + "=").append(100);
          else if (1 <= numResults) {
            urlBuilder.append("&" + "numResults" + "=").append(numResults);
          }

          JSONObject jsonObject = TMapData.readJsonFromUrl(urlBuilder.toString());
          if (jsonObject != null) {
            // parseAutoCompleteV2 runs inside the try, so a reply missing response.suggestions
            // reaches the catch and is reported as null instead of ending the thread silently.
            listener.onAutoComplete(parseAutoCompleteV2(jsonObject));
          } else {
            listener.onAutoComplete(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onAutoComplete(null);
        }
      }
    });
    t.start();
  }

  /**
   * Blocking keyword search on the pois endpoint with searchType=all and poiGroupYn=Y. No count
   * parameter is sent, so the server picks the page size. The URL built here is the same as the
   * one from findAllPOI(String) and findTitlePOI(String). Returns null when the API is disabled or
   * readJsonFromUrl fails.
   */
  public ArrayList<TMapPOIItem> findAddressPOI(String strAddress) throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;
    String address = URLEncoder.encode(strAddress, "UTF-8");
    JSONObject geoObject = null;
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    buffer.append("pois?version=1&searchType=all&");
    buffer.append("resCoordType=WGS84GEO&format=json");
    buffer.append("&searchKeyword=").append(address);
    buffer.append("&" + "poiGroupYn" + "=").append("Y");
    geoObject = readJsonFromUrl(buffer.toString());
    buffer.delete(0, buffer.length());
    ArrayList poiArry = null;
    if (geoObject == null) return null;
    // Parsing is not wrapped in a try here, so whatever parsePoiListObject throws reaches the
    // caller.
    poiArry = parsePoiListObject(geoObject);

    return poiArry;
  }

  /**
   * Same search as findAddressPOI(String) plus a count. A count of 0 or less becomes 20 and one
   * above 200 becomes 200, so 0 → 20, 500 → 200 and 50 → 50.
   */
  public ArrayList<TMapPOIItem> findAddressPOI(String strAddress, int count) throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;
    String address = URLEncoder.encode(strAddress, "UTF-8");
    JSONObject geoObject = null;
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    buffer.append("pois?version=1&searchType=all&");
    buffer.append("resCoordType=WGS84GEO&format=json");
    buffer.append("&searchKeyword=").append(address);
    if (count <= 0) count = 20;
    else if (count > 200)
      count = 200;
    buffer.append("&" + "count" + "=").append(count);
    buffer.append("&" + "poiGroupYn" + "=").append("Y");
    geoObject = readJsonFromUrl(buffer.toString());
    buffer.delete(0, buffer.length());
    ArrayList poiArry = null;
    if (geoObject == null) return null;
    poiArry = parsePoiListObject(geoObject);

    return poiArry;
  }

  /**
   * Listener form of findAddressPOI(String). The listener gets null when the API is disabled (at
   * once, on the caller's thread), when no JSON came back, or when encoding or parsing throws.
   */
  public void findAddressPOI(String strAddress, FindAddressPOIListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindAddressPOI(null);
      return;
    }
    Thread t = new Thread()
    {
      public void run() {
        try {
          String address = URLEncoder.encode(strAddress, "UTF-8");
          JSONObject geoObject = null;
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois?version=1&searchType=all&");
          buffer.append("resCoordType=WGS84GEO&format=json");
          buffer.append("&searchKeyword=").append(address);
          buffer.append("&" + "poiGroupYn" + "=").append("Y");
          geoObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          ArrayList poiArry = null;
          if (geoObject != null) {
            poiArry = parsePoiListObject(geoObject);
            listener.onFindAddressPOI(poiArry);
          } else {
            listener.onFindAddressPOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindAddressPOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Listener form with a count, clamped as in the blocking version but written with Math.min: -3
   * is sent as 20 and 500 as 200.
   */
  public void findAddressPOI(String strAddress, int count, FindAddressPOIListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindAddressPOI(null);
      return;
    }
    Thread t = new Thread()
    {
      public void run() {
        try {
          String address = URLEncoder.encode(strAddress, "UTF-8");
          JSONObject geoObject = null;
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois?version=1&searchType=all&");
          buffer.append("resCoordType=WGS84GEO&format=json");
          buffer.append("&searchKeyword=").append(address);
          if (count <= 0) buffer.append("&" + "count" + "=").append(20);
          else {
            buffer.append("&" + "count" + "=").append(Math.min(count, 200));
          }
          buffer.append("&" + "poiGroupYn" + "=").append("Y");
          geoObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          ArrayList poiArry = null;
          if (geoObject != null) {
            poiArry = parsePoiListObject(geoObject);
            listener.onFindAddressPOI(poiArry);
          } else {
            listener.onFindAddressPOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindAddressPOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Builds the same request as findAddressPOI(String) and parses it the same way, so both return
   * the same result for the same text.
   */
  public ArrayList<TMapPOIItem> findAllPOI(String strAddress)
  throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;
    String address = URLEncoder.encode(strAddress, "UTF-8");
    JSONObject geoObject = null;
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    buffer.append("pois?version=1&searchType=all&");
    buffer.append("resCoordType=WGS84GEO&format=json");
    buffer.append("&searchKeyword=").append(address);
    buffer.append("&" + "poiGroupYn" + "=").append("Y");
    geoObject = readJsonFromUrl(buffer.toString());
    buffer.delete(0, buffer.length());
    ArrayList poiArry = null;
    if (geoObject == null) return null;
    poiArry = parsePoiListObject(geoObject);

    return poiArry;
  }

  /**
   * Counted variant. A count of 0 or less becomes 20 and one above 200 is cut to 200, so 201 →
   * 200.
   */
  public ArrayList<TMapPOIItem> findAllPOI(String search, int count) throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;
    String address = URLEncoder.encode(search, "UTF-8");
    JSONObject geoObject = null;
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    buffer.append("pois?version=1&searchType=all&");
    buffer.append("resCoordType=WGS84GEO&format=json");
    buffer.append("&searchKeyword=").append(address);
    if (count <= 0) count = 20;
    else if (count > 200)
      count = 200;
    buffer.append("&" + "count" + "=").append(count);
    buffer.append("&" + "poiGroupYn" + "=").append("Y");
    geoObject = readJsonFromUrl(buffer.toString());
    buffer.delete(0, buffer.length());
    ArrayList poiArry = null;
    if (geoObject == null) return null;
    poiArry = parsePoiListObject(geoObject);

    return poiArry;
  }

  /**
   * Listener form of findAllPOI(String). Every failure path, including encoding or parse
   * exceptions, ends in onFindAllPOI(null).
   */
  public void findAllPOI(String search, FindAllPOIListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindAllPOI(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        try {
          String address = URLEncoder.encode(search, "UTF-8");
          JSONObject geoObject = null;
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois?version=1&searchType=all&");
          buffer.append("resCoordType=WGS84GEO&format=json");
          buffer.append("&searchKeyword=").append(address);
          buffer.append("&" + "poiGroupYn" + "=").append("Y");
          geoObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          ArrayList poiArry = null;
          if (geoObject != null) {
            poiArry = parsePoiListObject(geoObject);
            listener.onFindAllPOI(poiArry);
          } else {
            listener.onFindAllPOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindAllPOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Listener form with a count: Math.min caps values above 200, and 0 or less becomes 20.
   */
  public void findAllPOI(String search, int count, FindAllPOIListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindAllPOI(null);
      return;
    }
    Thread t = new Thread()
    {
      public void run() {
        try {
          String address = URLEncoder.encode(search, "UTF-8");
          JSONObject geoObject = null;
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois?version=1&searchType=all&");
          buffer.append("resCoordType=WGS84GEO&format=json");
          buffer.append("&searchKeyword=").append(address);
          if (count <= 0) buffer.append("&" + "count" + "=").append(20);
          else {
            buffer.append("&" + "count" + "=").append(Math.min(count, 200));
          }
          buffer.append("&" + "poiGroupYn" + "=").append("Y");
          geoObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          ArrayList poiArry = null;
          if (geoObject != null) {
            poiArry = parsePoiListObject(geoObject);
            listener.onFindAllPOI(poiArry);
          } else {
            listener.onFindAllPOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindAllPOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Fetches full details for one POI id on a worker thread. The result reaches
   * FindAllPOIListenerCallback as the one-element list built by parsePoiDetail. poiId goes into
   * the URL path as given, without encoding, so it must already be valid in a path segment.
   */
  public void findPOIDetailInfo(final String poiId, final FindAllPOIListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindAllPOI(null);
      return;
    }
    Thread t = new Thread()
    {
      public void run() {
        try {
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois/");
          buffer.append(poiId);
          buffer.append("?version=1&resCoordType=WGS84GEO&format=json");
          JSONObject detailObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          if (detailObject != null) {
            ArrayList detailList = parsePoiDetail(detailObject);
            listener.onFindAllPOI(detailList);
          } else {
            listener.onFindAllPOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindAllPOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Searches by area name on a worker thread and reports TMapPOIItem objects that carry only name,
   * noorLat and noorLon. count and page are each clamped to 1..200: count 0 → 1, page 250 → 200,
   * count 50 → 50.
   */
  public void findPoiAreaDataByName(final int count, final int page, final String areaDong, final FindAllPOIListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindAllPOI(null);
      return;
    }
    Thread t = new Thread()
    {
      public void run() {
        try {
          String dongName = URLEncoder.encode(areaDong, "UTF-8");
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("poi/findPoiAreaDataByName?version=1&addressType=all&resCoordType=WGS84GEO&format=json");
          if (count < 1) buffer.append("&" + "count" + "=").append(1);
          else if (count > 200)
            buffer.append("&" + "count" + "=").append(200);
          else {
            buffer.append("&" + "count" + "=").append(count);
          }
          if (page < 1) buffer.append("&" + "page" + "=").append(1);
          else if (page > 200)
            buffer.append("&" + "page" + "=").append(200);
          else {
            buffer.append("&" + "page" + "=").append(page);
          }
          // area_dong is the only URL-encoded value; the clamped numbers need no encoding.
          buffer.append("&" + "area_dong" + "=").append(dongName);
          ArrayList<TMapPOIItem> poiArry = new ArrayList<>();
          JSONObject areaObject = TMapData.readJsonFromUrl(buffer.toString());
          if (areaObject != null) {
            // getJSONObject throws when findPoiAreaDataByNameInfo is missing. A missing dongInfo
            // array makes dongInfoList null, so length() throws. Both cases land in the catch and
            // report null.
            JSONObject areaInfo = areaObject.getJSONObject("findPoiAreaDataByNameInfo");
            JSONArray dongInfoList = optJsonArray(areaInfo, "dongInfo");
            for (int i = 0; i < dongInfoList.length(); i++) {
              JSONObject dongInfo = optJsonObjectAt(dongInfoList, i);
              TMapPOIItem poi = new TMapPOIItem();
              // The reply's address, resLat and resLon fill name, noorLat and noorLon; every other
              // field of the item keeps its default.
              poi.name = optString(dongInfo, "address");
              poi.noorLat = optString(dongInfo, "resLat");
              poi.noorLon = optString(dongInfo, "resLon");
              poiArry.add(poi);
            }
            listener.onFindAllPOI(poiArry);
          } else {
            listener.onFindAllPOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindAllPOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Blocking keyword search around a point with searchtypCd=R. radius: a negative value becomes 1,
   * otherwise it is capped at 33, so 0 is sent as 0 and 50 as 33. count: 0 or less becomes 20,
   * otherwise it is capped at 200. Returns null when the API is disabled or no JSON came back.
   */
  public ArrayList<TMapPOIItem> findAroundKeywordPOI(TMapPoint tMapPoint, String keyword, int radius, int count)
  throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;
    JSONObject geoObject = null;
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    buffer.append("pois?version=1&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=json");
    buffer.append("&" + "centerLat" + "=").append(tMapPoint.getLatitude());
    buffer.append("&" + "centerLon" + "=").append(tMapPoint.getLongitude());
    buffer.append("&" + "searchtypCd" + "=").append("R");
    if (radius < 0) buffer.append("&" + "radius" + "=").append(1);
    else {
      buffer.append("&" + "radius" + "=").append(Math.min(radius, 33));
    }
    if (count <= 0) buffer.append("&" + "count" + "=").append(20);
    else {
      buffer.append("&" + "count" + "=").append(Math.min(count, 200));
    }
    // Only the keyword is URL-encoded; the coordinates are appended as Java double text.
    String name = URLEncoder.encode(keyword, "UTF-8");
    buffer.append("&" + "searchKeyword" + "=").append(name);
    buffer.append("&" + "poiGroupYn" + "=").append("Y");
    geoObject = readJsonFromUrl(buffer.toString());
    buffer.delete(0, buffer.length());
    ArrayList poiArry = null;
    if (geoObject == null) return null;
    poiArry = parsePoiListObject(geoObject);

    return poiArry;
  }

  /**
   * Listener form of findAroundKeywordPOI with the same clamping; failures report null on the
   * worker thread.
   */
  public void findAroundKeywordPOI(TMapPoint tMapPoint, String keyword, int radius, int count, FindAroundKeywordPOIListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindAroundKeywordPOI(null);
      return;
    }
    Thread t = new Thread()
    {
      public void run() {
        try {
          JSONObject geoObject = null;
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois?version=1&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=json");
          buffer.append("&" + "centerLat" + "=").append(tMapPoint.getLatitude());
          buffer.append("&" + "centerLon" + "=").append(tMapPoint.getLongitude());
          buffer.append("&" + "searchtypCd" + "=").append("R");
          if (radius < 0) buffer.append("&" + "radius" + "=").append(1);
          else {
            buffer.append("&" + "radius" + "=").append(Math.min(radius, 33));
          }
          if (count <= 0) buffer.append("&" + "count" + "=").append(20);
          else {
            buffer.append("&" + "count" + "=").append(Math.min(count, 200));
          }
          String encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
          buffer.append("&" + "searchKeyword" + "=").append(encodedKeyword);
          buffer.append("&" + "poiGroupYn" + "=").append("Y");
          geoObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          ArrayList poiArry = null;
          if (geoObject != null) {
            poiArry = parsePoiListObject(geoObject);
            listener.onFindAroundKeywordPOI(poiArry);
          } else {
            listener.onFindAroundKeywordPOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindAroundKeywordPOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Builds the same request as findAddressPOI(String) and findAllPOI(String); only the method name
   * differs.
   */
  public ArrayList<TMapPOIItem> findTitlePOI(String title)
    throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException
  {
    if (!MapUtils.mIsApiEnabled) return null;

    String address = URLEncoder.encode(title, "UTF-8");
    JSONObject geoObject = null;
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    buffer.append("pois?version=1&searchType=all&");
    buffer.append("resCoordType=WGS84GEO&format=json");
    buffer.append("&searchKeyword=").append(address);
    buffer.append("&" + "poiGroupYn" + "=").append("Y");
    geoObject = readJsonFromUrl(buffer.toString());
    buffer.delete(0, buffer.length());
    ArrayList poiArry = null;
    if (geoObject == null) return null;
    poiArry = parsePoiListObject(geoObject);

    return poiArry;
  }

  /**
   * Count is clamped as in the other searches: 0 or less → 20, above 200 → 200, anything else
   * unchanged.
   */
  public ArrayList<TMapPOIItem> findTitlePOI(String title, int count) throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;
    String address = URLEncoder.encode(title, "UTF-8");
    JSONObject geoObject = null;
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    buffer.append("pois?version=1&searchType=all&");
    buffer.append("resCoordType=WGS84GEO&format=json");
    buffer.append("&searchKeyword=").append(address);
    if (count <= 0) buffer.append("&" + "count" + "=").append(20);
    else if (count > 200)
      buffer.append("&" + "count" + "=").append(200);
    else {
      buffer.append("&" + "count" + "=").append(count);
    }
    buffer.append("&" + "poiGroupYn" + "=").append("Y");
    geoObject = readJsonFromUrl(buffer.toString());
    buffer.delete(0, buffer.length());
    ArrayList poiArry = null;
    if (geoObject == null) return null;
    poiArry = parsePoiListObject(geoObject);

    return poiArry;
  }

  /**
   * Listener form. Any exception during encoding, the request or parsing is printed and reported
   * as null.
   */
  public void findTitlePOI(String title, FindTitlePOIListenerCallback listener) {

    if (!MapUtils.mIsApiEnabled) {
      listener.onFindTitlePOI(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        try {
          String address = URLEncoder.encode(title, "UTF-8");
          JSONObject geoObject = null;
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois?version=1&searchType=all&");
          buffer.append("resCoordType=WGS84GEO&format=json");
          buffer.append("&searchKeyword=").append(address);
          buffer.append("&" + "poiGroupYn" + "=").append("Y");
          geoObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          ArrayList poiArry = null;
          if (geoObject != null) {
            poiArry = parsePoiListObject(geoObject);
            listener.onFindTitlePOI(poiArry);
          } else {
            listener.onFindTitlePOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindTitlePOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Listener form with the same count clamping as findTitlePOI(String, int).
   */
  public void findTitlePOI(String title, int count, FindTitlePOIListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindTitlePOI(null);
      return;
    }
    Thread t = new Thread()
    {
      public void run() {
        try {
          String address = URLEncoder.encode(title, "UTF-8");
          JSONObject geoObject = null;
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois?version=1&searchType=all&");
          buffer.append("resCoordType=WGS84GEO&format=json");
          buffer.append("&searchKeyword=").append(address);
          if (count <= 0) buffer.append("&" + "count" + "=").append(20);
          else if (count > 200)
            buffer.append("&" + "count" + "=").append(200);
          else {
            buffer.append("&" + "count" + "=").append(count);
          }
          buffer.append("&" + "poiGroupYn" + "=").append("Y");
          geoObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          ArrayList poiArry = null;
          if (geoObject != null) {
            poiArry = parsePoiListObject(geoObject);
            listener.onFindTitlePOI(poiArry);
          } else {
            listener.onFindTitlePOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindTitlePOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Blocking car route between two points, flattened into one TMapPolyLine. The parameters are
   * POSTed as a form body. Every LineString's coordinates are appended in document order, so
   * consecutive segments join into one continuous line. Returns null when the API is disabled or
   * no document came back, and an empty polyline when the reply has no LineString.
   */
  public TMapPolyLine findPathData(TMapPoint startPos, TMapPoint endPos)
    throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException
  {

    if (!MapUtils.mIsApiEnabled) return null;
    TMapPolyLine polyLine = new TMapPolyLine();

    String url = tmapUrl;
    StringBuilder buffer = new StringBuilder();
    buffer.append("reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml");
    // In these route requests Y carries latitude and X longitude, matching the lon,lat order of
    // the coordinates in the reply.
    buffer.append("&" + "startY" + "=").append(startPos.getLatitude());
    buffer.append("&" + "startX" + "=").append(startPos.getLongitude());
    buffer.append("&" + "endY" + "=").append(endPos.getLatitude());
    buffer.append("&" + "endX" + "=").append(endPos.getLongitude());

    // addJson is false for every form-encoded body in this class and true only for the JSON bodies
    // in findMultiPointPathData and findTimeMachineCarPath.
    Document doc = postDocument("findPathData", url + "routes?version=1", buffer.toString(), false);

    if (doc != null) {
      Element element;
      NodeList lineStringList = doc.getElementsByTagName("LineString");
      for (int i = 0; i < lineStringList.getLength(); i++) {
        element = (Element)lineStringList.item(i);

        String content = HttpConnect.getContentFromNode(element, "coordinates");
        if (content != null) {
          String[] linePoints = content.split(" ");
          // Each space-separated pair is "lon,lat". A pair that fails to parse is printed and
          // skipped, so the line just loses that point.
          for (int j = 0; j < linePoints.length; j++)
            try {
              String[] Points = linePoints[j].split(",");
              double Latitude = Double.parseDouble(Points[1]);
              double Longitude = Double.parseDouble(Points[0]);
              polyLine.addLinePoint(new TMapPoint(Latitude, Longitude));
            }
            catch (Exception e) {
              e.printStackTrace();
            }
        }
      }
    } else {
      return null;
    }

    return polyLine;
  }

  /**
   * Listener form of findPathData. Here format=xml goes in the URL query and the body is joined by
   * hand, but the coordinate keys and values match the blocking form.
   */
  public void findPathData(TMapPoint startPos, TMapPoint endPos, FindPathDataListenerCallback listener)
  {

    if (!MapUtils.mIsApiEnabled) {
      listener.onFindPathData(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        try {
          TMapPolyLine polyLine = new TMapPolyLine();
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("routes?version=1&format=xml");
          double startY = startPos.getLatitude();
          double startX = startPos.getLongitude();
          double endY = endPos.getLatitude();
          double endX = endPos.getLongitude();

          Document doc = TMapData.postDocument("findPathData", buffer.toString(), "reqCoordType=WGS84GEO&resCoordType=WGS84GEO&" + "startY" + "=" + startY + "&" + "startX" + "=" + startX + "&" + "endY" + "=" + endY + "&" + "endX" + "=" + endX, false);
          buffer.delete(0, buffer.length());
          if (doc != null) {
            Element element;
            NodeList lineStringList = doc.getElementsByTagName("LineString");
            for (int i = 0; i < lineStringList.getLength(); i++) {
              element = (Element)lineStringList.item(i);

              String content = HttpConnect.getContentFromNode(element, "coordinates");
              if (content != null) {
                String[] linePoints = content.split(" ");
                for (int j = 0; j < linePoints.length; j++)
                  try {
                    String[] Points = linePoints[j].split(",");
                    double Latitude = Double.parseDouble(Points[1]);
                    double Longitude = Double.parseDouble(Points[0]);
                    polyLine.addLinePoint(new TMapPoint(Latitude, Longitude));
                  }
                  catch (Exception e) {
                    e.printStackTrace();
                  }
              }
            }
            // The listener gets the polyline even when it has no points. null means the API is
            // disabled, no document came back, or an exception occurred.
            listener.onFindPathData(polyLine);
          } else {
            listener.onFindPathData(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindPathData(null);
        }
      }
    };
    t.start();
  }

  /**
   * Sends the same route request as findPathData but returns the raw DOM Document, so callers can
   * read fields beyond the coordinates. Returns null when the API is disabled or postDocument got
   * nothing.
   */
  public Document findPathDataAll(TMapPoint startPos, TMapPoint endPos) throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;

    String url = tmapUrl;
    StringBuilder buffer = new StringBuilder();
    buffer.append("reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml");
    buffer.append("&" + "startY" + "=").append(startPos.getLatitude());
    buffer.append("&" + "startX" + "=").append(startPos.getLongitude());
    buffer.append("&" + "endY" + "=").append(endPos.getLatitude());
    buffer.append("&" + "endX" + "=").append(endPos.getLongitude());

    Document doc = postDocument("findPathDataAll", url + "routes?version=1", buffer.toString(), false);
    if (doc != null) {
      return doc;
    } else {
      return null;
    }

  }

  /**
   * Listener form of findPathDataAll; the Document is passed on unparsed.
   */
  public void findPathDataAll(TMapPoint startPos, TMapPoint endPos, final FindPathDataAllListenerCallback listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindPathDataAll(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        try {
          String url = TMapData.getTmapUrl();
          StringBuilder buffer = new StringBuilder();
          buffer.append("reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml");
          buffer.append("&" + "startY" + "=").append(startPos.getLatitude());
          buffer.append("&" + "startX" + "=").append(startPos.getLongitude());
          buffer.append("&" + "endY" + "=").append(endPos.getLatitude());
          buffer.append("&" + "endX" + "=").append(endPos.getLongitude());

          Document doc = TMapData.postDocument("findPathDataAll", url + "routes?version=1", buffer.toString(), false);
          if (doc != null) {

            listener.onFindPathDataAll(doc);

          } else {
            listener.onFindPathDataAll(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindPathDataAll(null);
        }
      }
    };
    t.start();
  }

  /**
   * Route request whose endpoint depends on pathType: CAR_PATH uses routes and PEDESTRIAN_PATH
   * uses routes/pedestrian. A null pathType matches neither check, so no path is appended and the
   * request goes to the bare prefix. The body adds fixed non-ASCII startName and endName values,
   * URL-encoded. Returns the raw Document.
   */
  public Document findPathDataAllType(TMapPathType pathType, TMapPoint startPos, TMapPoint endPos) throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;

    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    if (TMapPathType.CAR_PATH == pathType)
      buffer.append("routes?version=1");
    else if (TMapPathType.PEDESTRIAN_PATH == pathType)
      buffer.append("routes/pedestrian?version=1");

    double startY = startPos.getLatitude();
    double startX = startPos.getLongitude();
    double endY = endPos.getLatitude();
    double endX = endPos.getLongitude();
    // These names are constants, not taken from the arguments, so every request sends the same
    // start and end labels.
    String startName = URLEncoder.encode("출발지", "UTF-8");
    String endName = URLEncoder.encode("도착지", "UTF-8");
    StringBuilder urlBuffer = new StringBuilder();
    urlBuffer.append("reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml");
    urlBuffer.append("&" + "startY" + "=").append(startY);
    urlBuffer.append("&" + "startX" + "=").append(startX);
    urlBuffer.append("&" + "endY" + "=").append(endY);
    urlBuffer.append("&" + "endX" + "=").append(endX);
    urlBuffer.append("&" + "startName" + "=").append(startName);
    urlBuffer.append("&" + "endName" + "=").append(endName);

    Document doc = postDocument("findPathDataAllType", buffer.toString(), urlBuffer.toString(), false);
    if (doc != null) {
      return doc;
    } else {
      return null;
    }

  }

  /**
   * Listener form of findPathDataAllType with the same endpoint choice and body.
   */
  public void findPathDataAllType(final TMapPathType pathType, final TMapPoint startPos, final TMapPoint endPos, final FindPathDataAllListenerCallback listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindPathDataAll(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        try {
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          if (TMapPathType.CAR_PATH == pathType)
            buffer.append("routes?version=1");
          else if (TMapPathType.PEDESTRIAN_PATH == pathType)
            buffer.append("routes/pedestrian?version=1");

          double startY = startPos.getLatitude();
          double startX = startPos.getLongitude();
          double endY = endPos.getLatitude();
          double endX = endPos.getLongitude();
          String startName = URLEncoder.encode("출발지", "UTF-8");
          String endName = URLEncoder.encode("도착지", "UTF-8");
          StringBuilder urlBuffer = new StringBuilder();
          urlBuffer.append("reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml");
          urlBuffer.append("&" + "startY" + "=").append(startY);
          urlBuffer.append("&" + "startX" + "=").append(startX);
          urlBuffer.append("&" + "endY" + "=").append(endY);
          urlBuffer.append("&" + "endX" + "=").append(endX);
          urlBuffer.append("&" + "startName" + "=").append(startName);
          urlBuffer.append("&" + "endName" + "=").append(endName);

          Document doc = TMapData.postDocument("findPathDataAllType", buffer.toString(), urlBuffer.toString(), false);

          if (doc != null) {
            listener.onFindPathDataAll(doc);

          } else {
            listener.onFindPathDataAll(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindPathDataAll(null);
        }
      }
    };
    t.start();
  }

  /**
   * Blocking multi-stop car route, sent as a hand-built JSON body. The start time is the current
   * local time written as twelve digits, year down to minute. Via points get the id and name via0,
   * via1 and so on. Only Placemarks whose nodeType is LINE contribute coordinates. Returns null
   * when the API is disabled or no document came back.
   */
  public TMapPolyLine findMultiPointPathData(TMapPoint startPos, TMapPoint endPos, ArrayList<TMapPoint> passList, int searchOption)
  throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;

    TMapPolyLine polyLine = new TMapPolyLine();

    String url = tmapUrl;
    StringBuilder buffer = new StringBuilder();
    buffer.append(url + "routes/routeSequential30?version=1&format=xml");

    // SimpleDateFormat uses the device's default time zone, so startTime is local time, not UTC.
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
    String date = format.format(new Date(System.currentTimeMillis()));
    StringBuilder jsonBuffer = new StringBuilder();

    jsonBuffer.append("{");
    // Every value, including searchOption and the coordinates, is written as a quoted JSON string,
    // so searchOption 0 becomes "0". The tab characters are whitespace, which JSON ignores.
    jsonBuffer.append("\t\"" + "searchOption" + "\" : \"" + searchOption + "\",");
    jsonBuffer.append("\t\"" + "reqCoordType" + "\" : \"WGS84GEO\",");
    jsonBuffer.append("\t\"" + "resCoordType" + "\" : \"WGS84GEO\",");
    jsonBuffer.append("\t\"" + "startName" + "\" : \"" + "출발" + "\",");
    jsonBuffer.append("\t\"" + "startX" + "\" : \"" + startPos.getLongitude() + "\",");
    jsonBuffer.append("\t\"" + "startY" + "\" : \"" + startPos.getLatitude() + "\",");
    jsonBuffer.append("\t\"" + "startTime" + "\" : \"" + date + "\",");
    jsonBuffer.append("\t\"" + "endName" + "\" : \"" + "도착" + "\",");
    jsonBuffer.append("\t\"" + "endX" + "\" : \"" + endPos.getLongitude() + "\",");
    jsonBuffer.append("\t\"" + "endY" + "\" : \"" + endPos.getLatitude() + "\",");
    jsonBuffer.append("\t\"" + "viaPoints" + "\" : ");
    jsonBuffer.append("\t[");

    // A comma follows each via object except the last, so two points give via0 and via1 separated
    // by one comma. An empty passList gives an empty viaPoints array.
    for (int i = 0; i < passList.size(); i++) {
      jsonBuffer.append("\t    { ");
      jsonBuffer.append("\t\t\"" + "viaPointId" + "\" : \"via" + i + "\",");
      jsonBuffer.append("\t\t\"" + "viaPointName" + "\" : \"via" + i + "\",");
      jsonBuffer.append("\t\t\"" + "viaX" + "\" : \"" + passList.get(i).getLongitude() + "\",");
      jsonBuffer.append("\t\t\"" + "viaY" + "\" : \"" + passList.get(i).getLatitude() + "\"");
      jsonBuffer.append("\t    }");

      if (i < passList.size() - 1)
        jsonBuffer.append(",");
    }
    jsonBuffer.append("\t] \t");
    jsonBuffer.append("}");

    // addJson is true, matching the JSON body.
    Document doc = postDocument("findMultiPointPathData", buffer.toString(), jsonBuffer.toString(), true);

    if (doc != null) {
      Element element;
      NodeList lineStringList = doc.getElementsByTagName("Placemark");
      for (int i = 0; i < lineStringList.getLength(); i++) {
        element = (Element)lineStringList.item(i);

        String type = HttpConnect.getContentFromNode(element, "tmap:nodeType");
        // Placemarks of any other nodeType are skipped. For a LINE placemark, only its first
        // LineString child is read.
        if (type.equals("LINE")) {
          Element pointsIElement = (Element)element.getElementsByTagName("LineString").item(0);
          String content = HttpConnect.getContentFromNode(pointsIElement, "coordinates");
          if (content != null) {
            // The try wraps the whole loop, so one malformed pair stops the remaining pairs of
            // that placemark. The other route parsers in this class wrap each point separately.
            try {
              String[] linePoints = content.split(" ");
              for (int j = 0; j < linePoints.length; j++) {
                String[] Points = linePoints[j].split(",");
                double Latitude = Double.parseDouble(Points[1]);
                double Longitude = Double.parseDouble(Points[0]);
                polyLine.addLinePoint(new TMapPoint(Latitude, Longitude));
              }
            }
            catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
    } else {
      return null;
    }
    return polyLine;
  }

  /**
   * Listener form of findMultiPointPathData with the same JSON body and parsing. The listener gets
   * null when the API is disabled or postDocument returned nothing, and the polyline otherwise.
   */
  public void findMultiPointPathData(final TMapPoint startPos, final TMapPoint endPos, final ArrayList<TMapPoint> passList, final int searchOption, final FindPathDataListenerCallback listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindPathData(null);
      return;
    }
    Thread t = new Thread()
    {
      public void run() {
        TMapPolyLine polyLine = new TMapPolyLine();
        StringBuilder buffer = new StringBuilder();
        buffer.append(TMapData.getTmapUrl() + "routes/routeSequential30?version=1&format=xml");

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
        String date = format.format(new Date(System.currentTimeMillis()));
        StringBuilder jsonBuffer = new StringBuilder();
        jsonBuffer.append("{");
        jsonBuffer.append("\t\"" + "searchOption" + "\" : \"" + searchOption + "\",");
        jsonBuffer.append("\t\"" + "reqCoordType" + "\" : \"WGS84GEO\",");
        jsonBuffer.append("\t\"" + "resCoordType" + "\" : \"WGS84GEO\",");
        jsonBuffer.append("\t\"" + "startName" + "\" : \"" + "출발" + "\",");
        jsonBuffer.append("\t\"" + "startX" + "\" : \"" + startPos.getLongitude() + "\",");
        jsonBuffer.append("\t\"" + "startY" + "\" : \"" + startPos.getLatitude() + "\",");
        jsonBuffer.append("\t\"" + "startTime" + "\" : \"" + date + "\",");
        jsonBuffer.append("\t\"" + "endName" + "\" : \"" + "도착" + "\",");
        jsonBuffer.append("\t\"" + "endX" + "\" : \"" + endPos.getLongitude() + "\",");
        jsonBuffer.append("\t\"" + "endY" + "\" : \"" + endPos.getLatitude() + "\",");
        jsonBuffer.append("\t\"" + "viaPoints" + "\" : ");
        jsonBuffer.append("\t[");

        for (int i = 0; i < passList.size(); i++) {
          jsonBuffer.append("\t    { ");
          jsonBuffer.append("\t\t\"" + "viaPointId" + "\" : \"via" + i + "\",");
          jsonBuffer.append("\t\t\"" + "viaPointName" + "\" : \"via" + i + "\",");
          jsonBuffer.append("\t\t\"" + "viaX" + "\" : \"" + passList.get(i).getLongitude() + "\",");
          jsonBuffer.append("\t\t\"" + "viaY" + "\" : \"" + passList.get(i).getLatitude() + "\"");
          jsonBuffer.append("\t    }");
          if (i < passList.size() - 1)
            jsonBuffer.append(",");
        }
        jsonBuffer.append("\t] \t");
        jsonBuffer.append("}");

        Document doc = TMapData.postDocument("findMultiPointPathData", buffer.toString(), jsonBuffer.toString(), true);
        if (doc != null) {
          Element element;
          NodeList lineStringList = doc.getElementsByTagName("Placemark");
          for (int i = 0; i < lineStringList.getLength(); i++) {
            element = (Element)lineStringList.item(i);

            String type = HttpConnect.getContentFromNode(element, "tmap:nodeType");
            if (type.equals("LINE")) {
              Element pointsIElement = (Element)element.getElementsByTagName("LineString").item(0);
              String content = HttpConnect.getContentFromNode(pointsIElement, "coordinates");
              if (content != null) {
                try {
                  String[] linePoints = content.split(" ");
                  for (int j = 0; j < linePoints.length; j++) {
                    String[] Points = linePoints[j].split(",");
                    double Latitude = Double.parseDouble(Points[1]);
                    double Longitude = Double.parseDouble(Points[0]);
                    polyLine.addLinePoint(new TMapPoint(Latitude, Longitude));
                  }
                }
                catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          }
          listener.onFindPathData(polyLine);
        } else {
          listener.onFindPathData(null);
        }
      }
    };
    t.start();
  }

  /**
   * Blocking route on the pathType-chosen endpoint. It sends the same request as
   * findPathDataAllType, then parses every LineString's coordinates into one polyline, as
   * findPathData does.
   */
  public TMapPolyLine findPathDataWithType(TMapPathType pathType, TMapPoint startPos, TMapPoint endPos)
    throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException
  {
    if (!MapUtils.mIsApiEnabled) return null;

    TMapPolyLine polyLine = new TMapPolyLine();

    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    if (TMapPathType.CAR_PATH == pathType)
      buffer.append("routes?version=1");
    else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
      buffer.append("routes/pedestrian?version=1");
    }
    double startY = startPos.getLatitude();
    double startX = startPos.getLongitude();
    double endY = endPos.getLatitude();
    double endX = endPos.getLongitude();
    String startName = URLEncoder.encode("출발지", "UTF-8");
    String endName = URLEncoder.encode("도착지", "UTF-8");
    StringBuilder urlBuffer = new StringBuilder();
    urlBuffer.append("reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml");
    urlBuffer.append("&" + "startY" + "=").append(startY);
    urlBuffer.append("&" + "startX" + "=").append(startX);
    urlBuffer.append("&" + "endY" + "=").append(endY);
    urlBuffer.append("&" + "endX" + "=").append(endX);
    urlBuffer.append("&" + "startName" + "=").append(startName);
    urlBuffer.append("&" + "endName" + "=").append(endName);

    Document doc = postDocument("findPathDataWithType", buffer.toString(), urlBuffer.toString(), false);
    buffer.delete(0, buffer.length());
    if (doc != null) {
      Element element;
      NodeList lineStringList = doc.getElementsByTagName("LineString");
      for (int i = 0; i < lineStringList.getLength(); i++) {
        element = (Element)lineStringList.item(i);

        String content = HttpConnect.getContentFromNode(element, "coordinates");
        if (content != null) {
          String[] linePoints = content.split(" ");
          for (int j = 0; j < linePoints.length; j++)
            try {
              String[] Points = linePoints[j].split(",");
              double Latitude = Double.parseDouble(Points[1]);
              double Longitude = Double.parseDouble(Points[0]);
              polyLine.addLinePoint(new TMapPoint(Latitude, Longitude));
            }
            catch (Exception e) {
              e.printStackTrace();
            }
        }
      }
    } else {
      return null;
    }

    return polyLine;
  }

  /**
   * Listener form. Here urlBuffer holds the endpoint and buffer holds the form body, the reverse
   * of the names in the blocking form.
   */
  public void findPathDataWithType(final TMapPathType pathType, final TMapPoint startPos, final TMapPoint endPos, final FindPathDataListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindPathData(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        try {
          TMapPolyLine polyLine = new TMapPolyLine();
          StringBuilder urlBuffer = new StringBuilder();
          urlBuffer.append(TMapData.getTmapUrl());
          if (TMapPathType.CAR_PATH == pathType)
            urlBuffer.append("routes?version=1");
          else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
            urlBuffer.append("routes/pedestrian?version=1");
          }
          double startY = startPos.getLatitude();
          double startX = startPos.getLongitude();
          double endY = endPos.getLatitude();
          double endX = endPos.getLongitude();
          String startName = URLEncoder.encode("출발지", "UTF-8");
          String endName = URLEncoder.encode("도착지", "UTF-8");
          StringBuilder buffer = new StringBuilder();
          buffer.append("reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml");
          buffer.append("&" + "startY" + "=").append(startY);
          buffer.append("&" + "startX" + "=").append(startX);
          buffer.append("&" + "endY" + "=").append(endY);
          buffer.append("&" + "endX" + "=").append(endX);
          buffer.append("&" + "startName" + "=").append(startName);
          buffer.append("&" + "endName" + "=").append(endName);

          Document doc = TMapData.postDocument("findPathDataWithType", urlBuffer.toString(), buffer.toString(), false);
          if (doc != null) {
            Element element;
            NodeList lineStringList = doc.getElementsByTagName("LineString");
            for (int i = 0; i < lineStringList.getLength(); i++) {
              element = (Element)lineStringList.item(i);

              String content = HttpConnect.getContentFromNode(element, "coordinates");
              if (content != null) {
                String[] linePoints = content.split(" ");
                for (int j = 0; j < linePoints.length; j++)
                  try {
                    String[] Points = linePoints[j].split(",");
                    double Latitude = Double.parseDouble(Points[1]);
                    double Longitude = Double.parseDouble(Points[0]);
                    polyLine.addLinePoint(new TMapPoint(Latitude, Longitude));
                  }
                  catch (Exception e) {
                    e.printStackTrace();
                  }
              }
            }
            listener.onFindPathData(polyLine);
          } else {
            listener.onFindPathData(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindPathData(null);
        }
      }
    };
    t.start();
  }

  /**
   * Route with via points and a search option. Besides the line built from every Placemark that
   * has a lineIndex, it collects pass points. For CAR_PATH these are points whose pointType begins
   * with B, up to the first pointType of exactly E. For PEDESTRIAN_PATH they are all points whose
   * pointType begins with PP. Returns null when the API is disabled or no document came back.
   */
  public TMapPolyLine findPathDataWithType(TMapPathType pathType, TMapPoint startPos, TMapPoint endPos, ArrayList<TMapPoint> passList, int searchOption)
    throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException
  {
    if (!MapUtils.mIsApiEnabled) return null;

    TMapPolyLine polyLine = new TMapPolyLine();
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    if (TMapPathType.CAR_PATH == pathType)
      buffer.append("routes?version=1");
    else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
      buffer.append("routes/pedestrian?version=1");
    }
    StringBuilder urlBuffer = new StringBuilder();
    urlBuffer.append("reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml");
    urlBuffer.append("&" + "startY" + "=").append(startPos.getLatitude());
    urlBuffer.append("&" + "startX" + "=").append(startPos.getLongitude());
    urlBuffer.append("&" + "endY" + "=").append(endPos.getLatitude());
    urlBuffer.append("&" + "endX" + "=").append(endPos.getLongitude());
    urlBuffer.append("&" + "startName" + "=").append(URLEncoder.encode("출발지", "UTF-8"));
    urlBuffer.append("&" + "endName" + "=").append(URLEncoder.encode("도착지", "UTF-8"));
    // searchOption is appended as the plain int, so 0 becomes "searchOption=0".
    urlBuffer.append("&" + "searchOption" + "=").append(searchOption);

    // passList becomes "lon,lat" pairs joined by '_' and then URL-encoded. Points (37.5, 127.0)
    // and (37.6, 127.1) give "127.0,37.5_127.1,37.6", sent as "127.0%2C37.5_127.1%2C37.6". A null
    // or empty list sends no passList parameter.
    if ((passList != null) && (passList.size() > 0)) {
      String str = "";

      for (int i = 0; i < passList.size(); i++) {
        String ptn = passList.get(i).getLongitude() + "," + passList.get(i).getLatitude();
        if (i != passList.size() - 1) {
          ptn = ptn + "_";
        }
        str = str + ptn;
      }
      urlBuffer.append("&" + "passList" + "=").append(URLEncoder.encode(str, "UTF-8"));
    }

    Document doc = postDocument("findPathDataWithType", buffer.toString(), urlBuffer.toString(), false);
    if (doc != null) {
      Element element;
      NodeList placeList = doc.getElementsByTagName("Placemark");
      // rpPoint flips to 1 at the first E point and never goes back, so later car pass points are
      // ignored. Pedestrian parsing never reads it.
      int rpPoint = 0;
      for (int i = 0; i < placeList.getLength(); i++) {
        element = (Element)placeList.item(i);

        String type = HttpConnect.getContentFromNode(element, "tmap:pointType");
        if (type != null) {
          if (TMapPathType.CAR_PATH == pathType) {
            if (rpPoint == 0) {
              // String.matches tests the whole string, so "B1" and "B" match but "XB" does not;
              // "E" must be exactly E.
              if (type.matches("B.*")) {
                String content = HttpConnect.getContentFromNode(element, "coordinates");
                if (content != null)
                  try {
                    // A single point's coordinates are one "lon,lat" pair, so there is no space
                    // split here.
                    String[] Points = content.split(",");
                    double Latitude = Double.parseDouble(Points[1]);
                    double Longitude = Double.parseDouble(Points[0]);
                    polyLine.addPassPoint(new TMapPoint(Latitude, Longitude));
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
              }
              else if (type.matches("E")) {
                rpPoint = 1;
              }

            }

          }
          else if ((TMapPathType.PEDESTRIAN_PATH == pathType) &&
            (type.matches("PP.*"))) {
            String content = HttpConnect.getContentFromNode(element, "coordinates");
            if (content != null) {
              try {
                String[] Points = content.split(",");
                double Latitude = Double.parseDouble(Points[1]);
                double Longitude = Double.parseDouble(Points[0]);
                polyLine.addPassPoint(new TMapPoint(Latitude, Longitude));
              }
              catch (Exception e) {
                e.printStackTrace();
              }
            }

          }

        }

        // Separately from the pass-point checks, a placemark with lineIndex counts as a line and
        // its space-separated pairs are appended to the polyline. One placemark can therefore feed
        // both the pass points and the line.
        String content = HttpConnect.getContentFromNode(element, "tmap:lineIndex");
        if (content != null) {
          content = HttpConnect.getContentFromNode(element, "coordinates");
          if (content != null) {
            String[] linePoints = content.split(" ");
            for (int j = 0; j < linePoints.length; j++)
              try {
                String[] Points = linePoints[j].split(",");
                double Latitude = Double.parseDouble(Points[1]);
                double Longitude = Double.parseDouble(Points[0]);
                polyLine.addLinePoint(new TMapPoint(Latitude, Longitude));
              }
              catch (Exception e) {
                e.printStackTrace();
              }
          }
        }
      }
    } else {
      return null;
    }
    return polyLine;
  }

  /**
   * Listener form with the same request and parsing. Any exception is printed and reported as
   * null.
   */
  public void findPathDataWithType(final TMapPathType pathType, final TMapPoint startPos, final TMapPoint endPos, final ArrayList<TMapPoint> passList, final int searchOption, final FindPathDataListenerCallback listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindPathData(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        try {
          TMapPolyLine polyLine = new TMapPolyLine();
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          if (TMapPathType.CAR_PATH == pathType)
            buffer.append("routes?version=1");
          else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
            buffer.append("routes/pedestrian?version=1");
          }
          StringBuilder urlBuffer = new StringBuilder();
          urlBuffer.append("reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml");
          urlBuffer.append("&" + "startY" + "=").append(startPos.getLatitude());
          urlBuffer.append("&" + "startX" + "=").append(startPos.getLongitude());
          urlBuffer.append("&" + "endY" + "=").append(endPos.getLatitude());
          urlBuffer.append("&" + "endX" + "=").append(endPos.getLongitude());
          urlBuffer.append("&" + "startName" + "=").append(URLEncoder.encode("출발지", "UTF-8"));
          urlBuffer.append("&" + "endName" + "=").append(URLEncoder.encode("도착지", "UTF-8"));
          urlBuffer.append("&" + "searchOption" + "=").append(searchOption);

          if ((passList != null) && (passList.size() > 0)) {
            String str = "";

            for (int i = 0; i < passList.size(); i++) {
              String ptn = passList.get(i).getLongitude() + "," + passList.get(i).getLatitude();
              if (i != passList.size() - 1) {
                ptn = ptn + "_";
              }
              str = str + ptn;
            }
            urlBuffer.append("&" + "passList" + "=").append(URLEncoder.encode(str, "UTF-8"));
          }

          Document doc = TMapData.postDocument("findPathDataWithType", buffer.toString(), urlBuffer.toString(), false);
          if (doc != null) {
            Element element;
            NodeList placeList = doc.getElementsByTagName("Placemark");
            int rpPoint = 0;
            for (int i = 0; i < placeList.getLength(); i++) {
              element = (Element)placeList.item(i);

              String type = HttpConnect.getContentFromNode(element, "tmap:pointType");
              if (type != null) {
                if (TMapPathType.CAR_PATH == pathType) {
                  if (rpPoint == 0) {
                    if (type.matches("B.*")) {
                      String content = HttpConnect.getContentFromNode(element, "coordinates");
                      if (content != null)
                        try {
                          String[] points = content.split(",");
                          double Latitude = Double.parseDouble(points[1]);
                          double Longitude = Double.parseDouble(points[0]);
                          polyLine.addPassPoint(new TMapPoint(Latitude, Longitude));
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                    }
                    else if (type.matches("E")) {
                      rpPoint = 1;
                    }

                  }

                }
                else if ((TMapPathType.PEDESTRIAN_PATH == pathType) &&
                  (type.matches("PP.*"))) {
                  String content = HttpConnect.getContentFromNode(element, "coordinates");
                  if (content != null) {
                    try {
                      String[] points = content.split(",");
                      double Latitude = Double.parseDouble(points[1]);
                      double Longitude = Double.parseDouble(points[0]);
                      polyLine.addPassPoint(new TMapPoint(Latitude, Longitude));
                    }
                    catch (Exception e) {
                      e.printStackTrace();
                    }
                  }

                }

              }

              String content = HttpConnect.getContentFromNode(element, "tmap:lineIndex");
              if (content != null) {
                content = HttpConnect.getContentFromNode(element, "coordinates");
                if (content != null) {
                  String[] points = content.split(" ");
                  for (int j = 0; j < points.length; j++)
                    try {
                      String[] linePoints = points[j].split(",");
                      double Latitude = Double.parseDouble(linePoints[1]);
                      double Longitude = Double.parseDouble(linePoints[0]);
                      polyLine.addLinePoint(new TMapPoint(Latitude, Longitude));
                    }
                    catch (Exception e) {
                      e.printStackTrace();
                    }
                }
              }
            }
            listener.onFindPathData(polyLine);
          } else {
            listener.onFindPathData(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindPathData(null);
        }
      }
    };
    t.start();
  }

  /**
   * Blocking structured reverse geocode. A point that fails isInsideBounds returns null before any
   * request. addrType is URL-encoded and sent as addressType, and coordYn and keyInfo are both set
   * to Y. parseAddressInfoObject maps the reply, leaving null any field the reply lacks.
   */
  public TMapAddressInfo reverseGeocoding(double latitude, double longitude, String addrType)
    throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException
  {
    if (!MapUtils.mIsApiEnabled) return null;

    if (!isInsideBounds(latitude, longitude)) {
      return null;
    }
    JSONObject addressObject = null;
    String strLat = URLEncoder.encode(Double.toString(latitude), "UTF-8");
    String strLon = URLEncoder.encode(Double.toString(longitude), "UTF-8");
    String strType = URLEncoder.encode(addrType, "UTF-8");
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    buffer.append("geo/reversegeocoding?version=1&coordType=WGS84GEO&format=json");
    buffer.append("&" + "lat" + "=").append(strLat);
    buffer.append("&" + "lon" + "=").append(strLon);
    buffer.append("&" + "addressType" + "=").append(strType);
    buffer.append("&" + "coordYn" + "=").append("Y");
    buffer.append("&" + "keyInfo" + "=").append("Y");
    addressObject = readJsonFromUrl(buffer.toString());
    buffer.delete(0, buffer.length());

    if (addressObject == null) return null;
    TMapAddressInfo addressInfo = parseAddressInfoObject(addressObject);

    return addressInfo;
  }

  /**
   * Listener form. The enabled and bounds checks answer null on the caller's thread; the request
   * and parsing run on a worker thread.
   */
  public void reverseGeocoding(final double latitude, final double longitude, final String addrType, final reverseGeocodingListenerCallback listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onReverseGeocoding(null);
      return;
    }

    if (!isInsideBounds(latitude, longitude)) {
      listener.onReverseGeocoding(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        JSONObject addressObject = null;
        try {
          String strLat = URLEncoder.encode(Double.toString(latitude), "UTF-8");
          String strLon = URLEncoder.encode(Double.toString(longitude), "UTF-8");
          String strType = URLEncoder.encode(addrType, "UTF-8");
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("geo/reversegeocoding?version=1&coordType=WGS84GEO&format=json");
          buffer.append("&" + "lat" + "=").append(strLat);
          buffer.append("&" + "lon" + "=").append(strLon);
          buffer.append("&" + "addressType" + "=").append(strType);
          buffer.append("&" + "coordYn" + "=").append("Y");
          buffer.append("&" + "keyInfo" + "=").append("Y");
          addressObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          TMapAddressInfo addressInfo = null;
          if (addressObject != null) {
            addressInfo = parseAddressInfoObject(addressObject);
            listener.onReverseGeocoding(addressInfo);
          } else {
            listener.onReverseGeocoding(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onReverseGeocoding(null);
        }
      }
    };
    t.start();
  }

  /**
   * Blocking around-point search with searchType=name. The keyword is sent as the categories
   * parameter, and no radius or count is sent.
   */
  public ArrayList<TMapPOIItem> findAroundNamePOI(TMapPoint tMapPoint, String keyword)
  throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;

    JSONObject geoObject = null;
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    buffer.append("pois/search/around?version=1&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&searchType=name&format=json");
    String strKeywork = URLEncoder.encode(keyword, "UTF-8");
    buffer.append("&" + "categories" + "=").append(strKeywork);
    buffer.append("&" + "centerLat" + "=").append(tMapPoint.getLatitude());
    buffer.append("&" + "centerLon" + "=").append(tMapPoint.getLongitude());
    geoObject = readJsonFromUrl(buffer.toString());
    buffer.delete(0, buffer.length());
    ArrayList poiArry = null;
    if (geoObject == null) return null;
    poiArry = parsePoiListObject(geoObject);
    return poiArry;
  }

  /**
   * Same search with radius clamped to 1..33 (0 → 1, 50 → 33). count becomes 20 when 0 or less and
   * is capped at 200.
   */
  public ArrayList<TMapPOIItem> findAroundNamePOI(TMapPoint point, String keyword, int radius, int count) throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
    if (!MapUtils.mIsApiEnabled) return null;

    JSONObject geoObject = null;
    StringBuilder buffer = new StringBuilder();
    buffer.append(getTmapUrl());
    buffer.append("pois/search/around?version=1&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&searchType=name&format=json");
    String strKeywork = URLEncoder.encode(keyword, "UTF-8");
    buffer.append("&" + "categories" + "=").append(strKeywork);
    buffer.append("&" + "centerLat" + "=").append(point.getLatitude());
    buffer.append("&" + "centerLon" + "=").append(point.getLongitude());
    if (radius < 1) radius = 1;
    else if (radius > 33) radius = 33;
    buffer.append("&" + "radius" + "=").append(radius);
    if (count <= 0) count = 20;
    else if (count > 200) {
      count = 200;
    }
    buffer.append("&" + "count" + "=").append(count);
    geoObject = readJsonFromUrl(buffer.toString());
    buffer.delete(0, buffer.length());
    ArrayList poiArry = null;
    if (geoObject == null) return null;
    poiArry = parsePoiListObject(geoObject);
    return poiArry;
  }

  /**
   * Listener form that also sends multiPoint, appended as given without encoding. radius below 0
   * becomes 1, above 33 becomes 33, and anything else, including 0, is sent unchanged. count 0 or
   * less becomes 20, otherwise it is capped at 200.
   */
  public void findAroundNamePOI(final TMapPoint point, final String reqCoordType, final String multiPoint, final String keyword, final int radius, final int count, final FindAroundNamePOIListenerCallback listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindAroundNamePOI(null);
      return;
    }
    Thread t = new Thread()
    {
      public void run() {
        try {
          JSONObject geoObject = null;
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois/search/around?version=1&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=json");
          buffer.append("&" + "multiPoint" + "=").append(multiPoint);
          String strKeywork = URLEncoder.encode(keyword, "UTF-8");
          buffer.append("&" + "categories" + "=").append(strKeywork);
          buffer.append("&" + "centerLat" + "=").append(point.getLatitude());
          buffer.append("&" + "centerLon" + "=").append(point.getLongitude());
          if (radius < 0) buffer.append("&" + "radius" + "=").append(1);
          else if (radius > 33) buffer.append("&" + "radius" + "=").append(33);
          else {
            buffer.append("&" + "radius" + "=").append(radius);
          }
          if (count <= 0) buffer.append("&" + "count" + "=").append(20);
          else {
            buffer.append("&" + "count" + "=").append(Math.min(count, 200));
          }
          geoObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          ArrayList poiArry = null;
          if (geoObject != null) {

            poiArry = parsePoiListObject(geoObject);
            listener.onFindAroundNamePOI(poiArry);
          } else {
            listener.onFindAroundNamePOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindAroundNamePOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Listener form with radius and count: a negative radius becomes 1, otherwise it is capped at
   * 33; count 0 or less becomes 20, otherwise it is capped at 200.
   */
  public void findAroundNamePOI(final TMapPoint point, final String keyword, final int radius, final int count, final FindAroundNamePOIListenerCallback listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindAroundNamePOI(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        try {
          JSONObject geoObject = null;
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois/search/around?version=1&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=json");
          String strKeywork = URLEncoder.encode(keyword, "UTF-8");
          buffer.append("&" + "categories" + "=").append(strKeywork);
          buffer.append("&" + "centerLat" + "=").append(point.getLatitude());
          buffer.append("&" + "centerLon" + "=").append(point.getLongitude());
          if (radius < 0) buffer.append("&" + "radius" + "=").append(1);
          else {
            buffer.append("&" + "radius" + "=").append(Math.min(radius, 33));
          }
          if (count <= 0) buffer.append("&" + "count" + "=").append(20);
          else {
            buffer.append("&" + "count" + "=").append(Math.min(count, 200));
          }
          geoObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          ArrayList poiArry = null;
          if (geoObject != null) {
            poiArry = parsePoiListObject(geoObject);
            listener.onFindAroundNamePOI(poiArry);
          } else {
            listener.onFindAroundNamePOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindAroundNamePOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Listener form that sends neither radius nor count.
   */
  public void findAroundNamePOI(final TMapPoint point, final String keyword, FindAroundNamePOIListenerCallback listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindAroundNamePOI(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        try {
          JSONObject geoObject = null;
          StringBuilder buffer = new StringBuilder();
          buffer.append(TMapData.getTmapUrl());
          buffer.append("pois/search/around?version=1&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=json");
          String strKeywork = URLEncoder.encode(keyword, "UTF-8");
          buffer.append("&" + "categories" + "=").append(strKeywork);
          buffer.append("&" + "centerLat" + "=").append(point.getLatitude());
          buffer.append("&" + "centerLon" + "=").append(point.getLongitude());
          geoObject = TMapData.readJsonFromUrl(buffer.toString());
          buffer.delete(0, buffer.length());
          ArrayList poiArry = null;
          if (geoObject != null) {
            poiArry = parsePoiListObject(geoObject);
            listener.onFindAroundNamePOI(poiArry);
          } else {
            listener.onFindAroundNamePOI(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onFindAroundNamePOI(null);
        }
      }
    };
    t.start();
  }

  /**
   * Blocking predicted car route. info is scanned for keys containing rStName, rStlat, rStlon,
   * rGoName, rGolat, rGolon or type. Those values go into a routesInfo JSON object together with
   * the prediction time and any via points, and the body is POSTed as JSON. Returns the raw
   * Document, or null when the API is disabled, on failure, or on any exception while building the
   * body.
   */
  public Document findTimeMachineCarPath(HashMap<String, String> info, Date predictionTime, ArrayList<TMapPoint> passList)
  {
    if (!MapUtils.mIsApiEnabled) return null;

    StringBuilder buffer = new StringBuilder();
    buffer.append(tmapUrl).append("routes/prediction?version=1")
      .append("&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml")
      .append("&callback=application/xml");

    String depName = null;
    String depLat = null;
    String depLon = null;
    String desName = null;
    String desLat = null;
    String desLon = null;
    String predicType = null;

    // Keys match by case-sensitive substring, tested in the order shown, and the first test that
    // matches takes the entry: "rStlat" fills depLat, while "predictionType" matches nothing
    // because its T is upper case. When two keys match the same test, HashMap iteration order
    // decides which value survives. Slots left unmatched stay null and are written as JSON null.
    Iterator iteratorKey = info.entrySet().iterator();
    while (iteratorKey.hasNext()) {
      Map.Entry entry = (Map.Entry)iteratorKey.next();
      if (((String)entry.getKey()).contains("rStName")) {
        depName = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("rStlat")) {
        depLat = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("rStlon")) {
        depLon = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("rGoName")) {
        desName = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("rGolat")) {
        desLat = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("rGolon")) {
        desLon = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("type")) {
        predicType = (String)entry.getValue();
      }
    }try {
      // routesInfoMap is a HashMap, so its keys reach the JSON in no fixed order. departure and
      // destination keep the order name, lat, lon because they are LinkedHashMaps.
      HashMap routesInfoMap = new HashMap();
      Map depMap = new LinkedHashMap();
      depMap.put("name", depName);
      depMap.put("lat", depLat);
      depMap.put("lon", depLon);
      Map desMap = new LinkedHashMap();
      desMap.put("name", desName);
      desMap.put("lat", desLat);
      desMap.put("lon", desLon);
      routesInfoMap.put("departure", depMap);
      routesInfoMap.put("destination", desMap);
      routesInfoMap.put("predictionType", predicType);
      // The trailing Z writes the zone as a numeric offset such as +0000, taken from the device's
      // default time zone.
      SimpleDateFormat predicTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
      String predictionTimeStr = predicTimeFormat.format(predictionTime);
      routesInfoMap.put("predictionTime", predictionTimeStr);
      // Via points become {"wayPoint":[{"lon":..,"lat":..},...]} under wayPoints. With a null or
      // empty passList the key is left out rather than sent empty.
      if ((passList != null) && (passList.size() > 0)) {
        JSONObject wayPointsJson = new JSONObject();
        JSONArray wayPointsArray = new JSONArray();
        for (int i = 0; i < passList.size(); i++) {
          JSONObject wayPointJson = new JSONObject();
          wayPointJson.put("lon", passList.get(i).getLongitude());
          wayPointJson.put("lat", passList.get(i).getLatitude());
          wayPointsArray.put(wayPointJson);
        }
        wayPointsJson.put("wayPoint", wayPointsArray);
        routesInfoMap.put("wayPoints", wayPointsJson);
      }
      // The body is {"routesInfo":{...}}. writeMapObject recurses through the nested maps, and the
      // JSONObject under wayPoints is passed to writer.value as one value.
      JSONStringer jsonst = new JSONStringer();
      jsonst.object();
      jsonst.key("routesInfo");
      writeMapObject(routesInfoMap, jsonst);
      jsonst.endObject();
      Document doc = postDocument("findTimeMachineCarPath", buffer.toString(), jsonst.toString(), true);
      if (doc != null) {
        return doc;
      } else {
        return null;
      }

    } catch (Exception e) {
      e.printStackTrace();

    }return null;
  }

  /**
   * Listener form of the predicted route. The info scan runs on the worker thread, and any
   * exception while building or sending the body is reported as null.
   */
  public void findTimeMachineCarPath(final HashMap<String, String> info, final Date predictionTime, final ArrayList<TMapPoint> passList, final FindTimeMachineCarPathListenerCallback listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindTimeMachineCarPath(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(TMapData.getTmapUrl()).append("routes/prediction?version=1")
          .append("&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml")
          .append("&callback=application/xml");

        String depName = null;
        String depLat = null;
        String depLon = null;
        String desName = null;
        String desLat = null;
        String desLon = null;
        String predicType = null;
        Iterator iteratorKey = info.entrySet().iterator();
        while (iteratorKey.hasNext()) {
          Map.Entry entry = (Map.Entry)iteratorKey.next();
          if (((String)entry.getKey()).contains("rStName")) {
            depName = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("rStlat")) {
            depLat = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("rStlon")) {
            depLon = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("rGoName")) {
            desName = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("rGolat")) {
            desLat = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("rGolon")) {
            desLon = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("type")) {
            predicType = (String)entry.getValue();
          }
        }try {
          HashMap routesInfoMap = new HashMap();
          Map depMap = new LinkedHashMap();
          depMap.put("name", depName);
          depMap.put("lat", depLat);
          depMap.put("lon", depLon);
          Map desMap = new LinkedHashMap();
          desMap.put("name", desName);
          desMap.put("lat", desLat);
          desMap.put("lon", desLon);
          routesInfoMap.put("departure", depMap);
          routesInfoMap.put("destination", desMap);
          routesInfoMap.put("predictionType", predicType);
          SimpleDateFormat predicTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
          String predictionTimeStr = predicTimeFormat.format(predictionTime);
          routesInfoMap.put("predictionTime", predictionTimeStr);
          if ((passList != null) && (passList.size() > 0)) {
            JSONObject wayPointsJson = new JSONObject();
            JSONArray wayPointsArray = new JSONArray();
            for (int i = 0; i < passList.size(); i++) {
              JSONObject wayPointJson = new JSONObject();
              wayPointJson.put("lon", passList.get(i).getLongitude());
              wayPointJson.put("lat", passList.get(i).getLatitude());
              wayPointsArray.put(wayPointJson);
            }
            wayPointsJson.put("wayPoint", wayPointsArray);
            routesInfoMap.put("wayPoints", wayPointsJson);
          }
          JSONStringer jsonst = new JSONStringer();
          jsonst.object();
          jsonst.key("routesInfo");
          writeMapObject(routesInfoMap, jsonst);
          jsonst.endObject();
          Document doc = TMapData.postDocument("findTimeMachineCarPath", buffer.toString(), jsonst.toString(), true);
          if (doc != null) {
            listener.onFindTimeMachineCarPath(doc);

          } else {
            listener.onFindTimeMachineCarPath(null);
          }
        }
        catch (Exception e) {
          e.printStackTrace();

          listener.onFindTimeMachineCarPath(null);
        }
      }
    };
    t.start();
  }

  /**
   * Same as the three-argument predicted route, with searchOption added to routesInfo as the given
   * string; a null searchOption is written as JSON null.
   */
  public Document findTimeMachineCarPath(HashMap<String, String> info, Date predictionTime, ArrayList<TMapPoint> passList, String searchOption)
  {
    if (!MapUtils.mIsApiEnabled) return null;

    StringBuilder buffer = new StringBuilder();
    buffer.append(tmapUrl).append("routes/prediction?version=1")
      .append("&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml")
      .append("&callback=application/xml");

    String depName = null;
    String depLat = null;
    String depLon = null;
    String desName = null;
    String desLat = null;
    String desLon = null;
    String predicType = null;
    Iterator iteratorKey = info.entrySet().iterator();
    while (iteratorKey.hasNext()) {
      Map.Entry entry = (Map.Entry)iteratorKey.next();
      if (((String)entry.getKey()).contains("rStName")) {
        depName = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("rStlat")) {
        depLat = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("rStlon")) {
        depLon = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("rGoName")) {
        desName = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("rGolat")) {
        desLat = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("rGolon")) {
        desLon = (String)entry.getValue();
      } else if (((String)entry.getKey()).contains("type")) {
        predicType = (String)entry.getValue();
      }
    }try {
      HashMap routesInfoMap = new HashMap();
      Map depMap = new LinkedHashMap();
      depMap.put("name", depName);
      depMap.put("lat", depLat);
      depMap.put("lon", depLon);
      Map desMap = new LinkedHashMap();
      desMap.put("name", desName);
      desMap.put("lat", desLat);
      desMap.put("lon", desLon);
      routesInfoMap.put("departure", depMap);
      routesInfoMap.put("destination", desMap);
      routesInfoMap.put("predictionType", predicType);
      SimpleDateFormat predicTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
      String predictionTimeStr = predicTimeFormat.format(predictionTime);
      routesInfoMap.put("predictionTime", predictionTimeStr);
      if ((passList != null) && (passList.size() > 0)) {
        JSONObject wayPointsJson = new JSONObject();
        JSONArray wayPointsArray = new JSONArray();
        for (int i = 0; i < passList.size(); i++) {
          JSONObject wayPointJson = new JSONObject();
          wayPointJson.put("lon", passList.get(i).getLongitude());
          wayPointJson.put("lat", passList.get(i).getLatitude());
          wayPointsArray.put(wayPointJson);
        }
        wayPointsJson.put("wayPoint", wayPointsArray);
        routesInfoMap.put("wayPoints", wayPointsJson);
      }
      routesInfoMap.put("searchOption", searchOption);
      JSONStringer jsonst = new JSONStringer();
      jsonst.object();
      jsonst.key("routesInfo");
      writeMapObject(routesInfoMap, jsonst);
      jsonst.endObject();
      Document doc = postDocument("findTimeMachineCarPath", buffer.toString(), jsonst.toString(), true);

      if (doc != null) {
        return doc;
      } else {
        return null;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();

    }return null;
  }

  /**
   * Listener form of the searchOption variant; failures are reported as null on the worker thread.
   */
  public void findTimeMachineCarPath(final HashMap<String, String> info, final Date predictionTime, final ArrayList<TMapPoint> passList, final String searchOption, final FindTimeMachineCarPathListenerCallback listener)
  {
    if (!MapUtils.mIsApiEnabled) {
      listener.onFindTimeMachineCarPath(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(TMapData.getTmapUrl()).append("routes/prediction?version=1")
          .append("&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml")
          .append("&callback=application/xml");

        String depName = null;
        String depLat = null;
        String depLon = null;
        String desName = null;
        String desLat = null;
        String desLon = null;
        String predicType = null;
        Iterator iteratorKey = info.entrySet().iterator();
        while (iteratorKey.hasNext()) {
          Map.Entry entry = (Map.Entry)iteratorKey.next();
          if (((String)entry.getKey()).contains("rStName")) {
            depName = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("rStlat")) {
            depLat = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("rStlon")) {
            depLon = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("rGoName")) {
            desName = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("rGolat")) {
            desLat = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("rGolon")) {
            desLon = (String)entry.getValue();
          } else if (((String)entry.getKey()).contains("type")) {
            predicType = (String)entry.getValue();
          }
        }try {
          HashMap routesInfoMap = new HashMap();
          Map depMap = new LinkedHashMap();
          depMap.put("name", depName);
          depMap.put("lat", depLat);
          depMap.put("lon", depLon);
          Map desMap = new LinkedHashMap();
          desMap.put("name", desName);
          desMap.put("lat", desLat);
          desMap.put("lon", desLon);
          routesInfoMap.put("departure", depMap);
          routesInfoMap.put("destination", desMap);
          routesInfoMap.put("predictionType", predicType);
          SimpleDateFormat predicTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
          String predictionTimeStr = predicTimeFormat.format(predictionTime);
          routesInfoMap.put("predictionTime", predictionTimeStr);
          if ((passList != null) && (passList.size() > 0)) {
            JSONObject wayPointsJson = new JSONObject();
            JSONArray wayPointsArray = new JSONArray();
            for (int i = 0; i < passList.size(); i++) {
              JSONObject wayPointJson = new JSONObject();
              wayPointJson.put("lon", passList.get(i).getLongitude());
              wayPointJson.put("lat", passList.get(i).getLatitude());
              wayPointsArray.put(wayPointJson);
            }
            wayPointsJson.put("wayPoint", wayPointsArray);
            routesInfoMap.put("wayPoints", wayPointsJson);
          }
          routesInfoMap.put("searchOption", searchOption);
          JSONStringer jsonst = new JSONStringer();
          jsonst.object();
          jsonst.key("routesInfo");
          writeMapObject(routesInfoMap, jsonst);
          jsonst.endObject();
          Document doc = TMapData.postDocument("findTimeMachineCarPath", buffer.toString(), jsonst.toString(), true);

          if (doc != null) {
            listener.onFindTimeMachineCarPath(doc);

          } else {
            listener.onFindTimeMachineCarPath(null);
          }
        }
        catch (Exception e) {
          e.printStackTrace();

          listener.onFindTimeMachineCarPath(null);
        }
      }
    };
    t.start();
  }

  /**
   * Static method that asks the reverseLabel endpoint for a point's label on a worker thread. If
   * the reply has several poiInfo elements, each overwrites the label, so the last one wins. With
   * none, the listener still gets a TMapLabelInfo whose fields were never set, not null.
   */
  public static void findReverseLabel(final TMapPoint point, final int zoomLevel, final findReverseLabelCallBack listener) {
    if (!MapUtils.mIsApiEnabled) {
      listener.onReverseLabelCallBack(null);
      return;
    }

    Thread t = new Thread()
    {
      public void run() {
        TMapLabelInfo latrvLabel = new TMapLabelInfo();
        StringBuilder buffer = new StringBuilder();
        buffer.append(TMapData.getTmapUrl())
          .append("geo/reverseLabel?version=1&format=xml&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&bizAppId=1");
        // levelValue starts at 15 and is replaced only for zoom 15 or more, where Math.min caps it
        // at 19: 12 → 15, 17 → 17, 21 → 19.
        int levelValue = 15;
        if (zoomLevel >= 15) levelValue = Math.min(zoomLevel, 19);
        buffer.append("&" + "centerLat" + "=").append(point.getLatitude());
        buffer.append("&" + "centerLon" + "=").append(point.getLongitude());
        buffer.append("&" + "reqLevel" + "=").append(levelValue);
        try {
          Document doc = TMapData.fetchDocument(buffer.toString(), "findReverseLabel");
          if (doc != null) {

            Element element;
            NodeList labelList = doc.getElementsByTagName("poiInfo");
            for (int i = 0; i < labelList.getLength(); i++) {
              element = (Element)labelList.item(i);
              latrvLabel.id = HttpConnect.getContentFromNode(element, "id");
              latrvLabel.labelLat = HttpConnect.getContentFromNode(element, "poiLat");
              latrvLabel.labelLon = HttpConnect.getContentFromNode(element, "poiLon");
              latrvLabel.labelName = HttpConnect.getContentFromNode(element, "name");
            }
            listener.onReverseLabelCallBack(latrvLabel);
          } else {
            listener.onReverseLabelCallBack(null);
          }
        } catch (Exception e) {
          e.printStackTrace();

          listener.onReverseLabelCallBack(null);
        }
      }
    };
    t.start();
  }

  /**
   * Strict comparison against the four instance bounds. NaN fails every comparison and so counts
   * as outside.
   */
  public final boolean isInsideBounds(double latitude, double longitude)
  {
    return (latitude > this.minLatitude) && (latitude < this.maxLatitude) && (longitude > this.minLongitude) && (longitude < this.maxLongitude);
  }

  /**
   * The opt helpers catch every exception, including one from a null json argument, and return
   * null. The parsers can therefore chain lookups such as optJsonArray(optJsonObject(x,
   * "response"), "suggestions") without a check at each level. The null only matters when a caller
   * dereferences it.
   */
  public final JSONArray optJsonArray(JSONObject json, String key) {
    try {
      return json.getJSONArray(key); } catch (Exception e) {
    }
    return null;
  }

  /**
   * null for a null array, an index out of range, or an element that is not an object.
   */
  public final JSONObject optJsonObjectAt(JSONArray json, int index)
  {
    try
    {
      return json.getJSONObject(index); } catch (Exception e) {
    }
    return null;
  }

  /**
   * null when json is null, the key is absent, or its value is not an object.
   */
  public final JSONObject optJsonObject(JSONObject json, String key)
  {
    try
    {
      return json.getJSONObject(key); } catch (Exception e) {
    }
    return null;
  }

  /**
   * Uses getString, which in org.json also returns a number as its text, so a numeric lat still
   * arrives as a String; null when json is null or the key is absent.
   */
  public final String optString(JSONObject json, String key)
  {
    try
    {
      return json.getString(key); } catch (Exception e) {
    }
    return null;
  }

  /**
   * Maps the entries of response.suggestions to TMapAutoCompleteV2 objects, one per array element
   * in order. Missing fields become null through optString, and lat and lon come from the nested
   * coordinates object.
   */
  public final ArrayList<TMapAutoCompleteV2> parseAutoCompleteV2(JSONObject jsonObject)
  {
    ArrayList data = new ArrayList();

    JSONArray suggestionsJArry = optJsonArray(optJsonObject(jsonObject, "response"), "suggestions");

    // If suggestions is absent, suggestionsJArry is null and length() throws; both autoCompleteV2
    // forms catch that and report null.
    for (int i = 0; i < suggestionsJArry.length(); i++)
    {
      // An element that is not an object gives a null suggestionsJObj. Every optString on it then
      // returns null, so the entry is still added with all fields null.
      JSONObject suggestionsJObj = optJsonObjectAt(suggestionsJArry, i);

      TMapAutoCompleteV2 autoCompleteV2 = new TMapAutoCompleteV2();
      autoCompleteV2.poiId = optString(suggestionsJObj, "poi_id");
      autoCompleteV2.pKey = optString(suggestionsJObj, "pkey");
      autoCompleteV2.keyword = optString(suggestionsJObj, "keyword");
      autoCompleteV2.fullAddress = optString(suggestionsJObj, "full_address");
      autoCompleteV2.fullAddressJibun = optString(suggestionsJObj, "full_address_jibun");
      autoCompleteV2.cateName = optString(suggestionsJObj, "cate_name");
      JSONObject coordinatesObject = optJsonObject(suggestionsJObj, "coordinates");
      autoCompleteV2.lat = optString(coordinatesObject, "lat");
      autoCompleteV2.lon = optString(coordinatesObject, "lon");

      data.add(autoCompleteV2);
    }

    return data;
  }

  /**
   * Copies addressInfo's flat fields into TMapAddressInfo as strings. Each of the three coordinate
   * blocks is built only when present and set to null otherwise. A reply without addressInfo still
   * returns an object, with every field null.
   */
  public final TMapAddressInfo parseAddressInfoObject(JSONObject addressInfoJSON)
  {
    TMapAddressInfo addressInfoData = new TMapAddressInfo();

    JSONObject jbAddressInfo = optJsonObject(addressInfoJSON, "addressInfo");

    addressInfoData.strFullAddress = optString(jbAddressInfo, "fullAddress");
    addressInfoData.strAddressKey = optString(jbAddressInfo, "addressKey");
    addressInfoData.strRoadAddressKey = optString(jbAddressInfo, "roadAddressKey");
    addressInfoData.strAddressType = optString(jbAddressInfo, "addressType");
    addressInfoData.strCity_do = optString(jbAddressInfo, "city_do");
    addressInfoData.strGu_gun = optString(jbAddressInfo, "gu_gun");
    addressInfoData.strEup_myun = optString(jbAddressInfo, "eup_myun");
    addressInfoData.strAdminDong = optString(jbAddressInfo, "adminDong");
    addressInfoData.strAdminDongCode = optString(jbAddressInfo, "adminDongCode");
    addressInfoData.strLegalDong = optString(jbAddressInfo, "legalDong");
    addressInfoData.strLegalDongCode = optString(jbAddressInfo, "legalDongCode");
    addressInfoData.strRi = optString(jbAddressInfo, "ri");
    addressInfoData.strBunji = optString(jbAddressInfo, "bunji");
    addressInfoData.strRoadName = optString(jbAddressInfo, "roadName");
    addressInfoData.strBuildingIndex = optString(jbAddressInfo, "buildingIndex");
    addressInfoData.strBuildingName = optString(jbAddressInfo, "buildingName");
    addressInfoData.strMappingDistance = optString(jbAddressInfo, "mappingDistance");
    addressInfoData.strRoadCode = optString(jbAddressInfo, "roadCode");

    JSONObject jbAdminDongCoord = optJsonObject(jbAddressInfo, "adminDongCoord");

    if (jbAdminDongCoord != null) {
      addressInfoData.adminDongCoord = new AdminDongCoord();
      addressInfoData.adminDongCoord.strLat = optString(jbAdminDongCoord, "lat");
      addressInfoData.adminDongCoord.strLon = optString(jbAdminDongCoord, "lon");
      addressInfoData.adminDongCoord.strLatEntr = optString(jbAdminDongCoord, "latEntr");
      addressInfoData.adminDongCoord.strLonEntr = optString(jbAdminDongCoord, "lonEntr");
    } else {
      addressInfoData.adminDongCoord = null;
    }

    JSONObject jbLegalDongCoord = optJsonObject(jbAddressInfo, "legalDongCoord");
    if (jbLegalDongCoord != null) {
      addressInfoData.legalDongCoord = new LegalDongCoord();
      addressInfoData.legalDongCoord.strLat = optString(jbLegalDongCoord, "lat");
      addressInfoData.legalDongCoord.strLon = optString(jbLegalDongCoord, "lon");
      addressInfoData.legalDongCoord.strLatEntr = optString(jbLegalDongCoord, "latEntr");
      addressInfoData.legalDongCoord.strLonEntr = optString(jbLegalDongCoord, "lonEntr");
    } else {
      addressInfoData.legalDongCoord = null;
    }

    JSONObject jbRoadCoord = optJsonObject(jbAddressInfo, "roadCoord");
    if (jbRoadCoord != null) {
      addressInfoData.roadCoord = new RoadCoord();
      addressInfoData.roadCoord.strLat = optString(jbRoadCoord, "lat");
      addressInfoData.roadCoord.strLon = optString(jbRoadCoord, "lon");
      addressInfoData.roadCoord.strLatEntr = optString(jbRoadCoord, "latEntr");
      addressInfoData.roadCoord.strLonEntr = optString(jbRoadCoord, "lonEntr");
    } else {
      addressInfoData.roadCoord = null;
    }

    return addressInfoData;
  }

  /**
   * Turns searchPoiInfo.pois.poi into TMapPOIItem objects, one per array element. groupSubList and
   * newAddressList are always set to lists, empty when the reply has no group or road-address
   * data, so callers can iterate them without null checks.
   */
  public final ArrayList<TMapPOIItem> parsePoiListObject(JSONObject jsonObject)
  {
    ArrayList data = new ArrayList();

    JSONObject searchPoiInfoJSONOBj = optJsonObject(jsonObject, "searchPoiInfo");

    JSONObject poisJSOBj = optJsonObject(searchPoiInfoJSONOBj, "pois");
    JSONArray poiJSARY = optJsonArray(poisJSOBj, "poi");
    // A reply without the poi array leaves poiJSARY null, so length() throws; the listener forms
    // catch this and report null.
    for (int i = 0; i < poiJSARY.length(); i++) {
      JSONObject poiJSOBj = optJsonObjectAt(poiJSARY, i);
      TMapPOIItem poi = new TMapPOIItem();
      poi.id = optString(poiJSOBj, "id");
      poi.pkey = optString(poiJSOBj, "pkey");
      poi.navSeq = optString(poiJSOBj, "navSeq");
      poi.collectionType = optString(poiJSOBj, "collectionType");
      poi.name = optString(poiJSOBj, "name");
      poi.telNo = optString(poiJSOBj, "telNo");
      poi.frontLat = optString(poiJSOBj, "frontLat");
      poi.frontLon = optString(poiJSOBj, "frontLon");
      poi.noorLat = optString(poiJSOBj, "noorLat");
      poi.noorLon = optString(poiJSOBj, "noorLon");
      poi.upperAddrName = optString(poiJSOBj, "upperAddrName");
      poi.middleAddrName = optString(poiJSOBj, "middleAddrName");
      poi.lowerAddrName = optString(poiJSOBj, "lowerAddrName");
      poi.detailAddrName = optString(poiJSOBj, "detailAddrName");
      poi.mlClass = optString(poiJSOBj, "mlClass");
      poi.firstNo = optString(poiJSOBj, "firstNo");
      poi.secondNo = optString(poiJSOBj, "secondNo");
      poi.roadName = optString(poiJSOBj, "roadName");
      poi.buildingNo1 = optString(poiJSOBj, "buildingNo1");
      poi.buildingNo2 = optString(poiJSOBj, "buildingNo2");
      poi.firstBuildNo = optString(poiJSOBj, "firstBuildNo");
      poi.secondBuildNo = optString(poiJSOBj, "secondBuildNo");
      poi.radius = optString(poiJSOBj, "radius");
      poi.bizName = optString(poiJSOBj, "bizName");
      poi.upperBizName = optString(poiJSOBj, "upperBizName");
      poi.middleBizName = optString(poiJSOBj, "middleBizName");
      poi.lowerBizName = optString(poiJSOBj, "lowerBizName");
      poi.detailBizName = optString(poiJSOBj, "detailBizName");
      poi.rpFlag = optString(poiJSOBj, "rpFlag");
      poi.parkFlag = optString(poiJSOBj, "parkFlag");
      poi.detailInfoFlag = optString(poiJSOBj, "detailInfoFlag");
      poi.desc = optString(poiJSOBj, "desc");
      // The reply's merchantFlag key is stored in the field named merchanFlag.
      poi.merchanFlag = optString(poiJSOBj, "merchantFlag");
      poi.dataKind = optString(poiJSOBj, "dataKind");
      poi.stId = optString(poiJSOBj, "stId");
      poi.highHhSale = optString(poiJSOBj, "highHhSale");
      poi.minOilYn = optString(poiJSOBj, "minOilYn");
      poi.oilBaseSdt = optString(poiJSOBj, "oilBaseSdt");
      poi.hhPrice = optString(poiJSOBj, "hhPrice");
      poi.ggPrice = optString(poiJSOBj, "ggPrice");
      poi.llPrice = optString(poiJSOBj, "llPrice");
      poi.highHhPrice = optString(poiJSOBj, "highHhPrice");
      poi.highGgPrice = optString(poiJSOBj, "highGgPrice");

      // The list is created before the presence check, so an item with no groupSubLists keeps an
      // empty list instead of null.
      poi.groupSubList = new ArrayList();
      JSONObject groupSubLists = optJsonObject(poiJSOBj, "groupSubLists");
      if (groupSubLists != null) {
        JSONArray groupSubs = optJsonArray(groupSubLists, "groupSub");
        for (int k = 0; k < groupSubs.length(); k++) {
          GroupSub groupSub = new GroupSub();
          JSONObject groupSubJS = optJsonObjectAt(groupSubs, k);
          groupSub.subPkey = optString(groupSubJS, "subPkey");
          groupSub.subSeq = optString(groupSubJS, "subSeq");
          groupSub.subName = optString(groupSubJS, "subName");
          groupSub.subCenterY = optString(groupSubJS, "subCenterY");
          groupSub.subCenterX = optString(groupSubJS, "subCenterX");
          groupSub.subNavY = optString(groupSubJS, "subNavY");
          groupSub.subNavX = optString(groupSubJS, "subNavX");
          groupSub.subRpFlag = optString(groupSubJS, "subRpFlag");
          groupSub.subPoiId = optString(groupSubJS, "subPoiId");
          groupSub.subNavSeq = optString(groupSubJS, "subNavSeq");
          groupSub.subParkYn = optString(groupSubJS, "subParkYn");
          groupSub.subClassCd = optString(groupSubJS, "subClassCd");
          groupSub.subClassNmA = optString(groupSubJS, "subClassNmA");
          groupSub.subClassNmB = optString(groupSubJS, "subClassNmB");
          groupSub.subClassNmC = optString(groupSubJS, "subClassNmC");
          groupSub.subClassNmD = optString(groupSubJS, "subClassNmD");
          poi.groupSubList.add(groupSub);
        }
      }
      poi.newAddressList = new ArrayList();
      JSONObject newAddressListJO = optJsonObject(poiJSOBj, "newAddressList");
      if (newAddressListJO != null) {
        JSONArray newAddressListJA = optJsonArray(newAddressListJO, "newAddress");
        for (int k = 0; k < newAddressListJA.length(); k++) {
          JSONObject newAddressJO = optJsonObjectAt(newAddressListJA, k);
          NewAddress newAddress = new NewAddress();
          newAddress.centerLat = optString(newAddressJO, "centerLat");
          newAddress.centerLon = optString(newAddressJO, "centerLon");
          newAddress.frontLat = optString(newAddressJO, "frontLat");
          newAddress.frontLon = optString(newAddressJO, "frontLon");
          newAddress.roadName = optString(newAddressJO, "roadName");
          newAddress.bldNo1 = optString(newAddressJO, "bldNo1");
          newAddress.bldNo2 = optString(newAddressJO, "bldNo2");
          newAddress.roadId = optString(newAddressJO, "roadId");
          newAddress.fullAddressRoad = optString(newAddressJO, "fullAddressRoad");
          poi.newAddressList.add(newAddress);
        }

      }

      data.add(poi);
    }
    return data;
  }

  /**
   * Maps poiDetailInfo into one TMapPOIItem, wrapped in a one-element list so it fits
   * FindAllPOIListenerCallback. Some keys differ from the field names: tel fills telNo, and lat
   * and lon fill noorLat and noorLon.
   */
  public final ArrayList<TMapPOIItem> parsePoiDetail(JSONObject jsonObject) {
    JSONObject detailInfo = optJsonObject(jsonObject, "poiDetailInfo");
    TMapPOIItem detailData = new TMapPOIItem();
    detailData.id = optString(detailInfo, "id");
    detailData.viewId = optString(detailInfo, "viewId");
    detailData.dbKind = optString(detailInfo, "dbKind");
    detailData.pkey = optString(detailInfo, "pkey");
    detailData.navSeq = optString(detailInfo, "navSeq");
    detailData.name = optString(detailInfo, "name");
    detailData.bizCatName = optString(detailInfo, "bizCatName");
    detailData.address = optString(detailInfo, "address");
    detailData.firstNo = optString(detailInfo, "firstNo");
    detailData.secondNo = optString(detailInfo, "secondNo");
    detailData.zipCode = optString(detailInfo, "zipCode");
    detailData.telNo = optString(detailInfo, "tel");
    detailData.mlClass = optString(detailInfo, "mlClass");
    detailData.lcdName = optString(detailInfo, "lcdName");
    detailData.mcdName = optString(detailInfo, "mcdName");
    detailData.scdName = optString(detailInfo, "scdName");
    detailData.dcdName = optString(detailInfo, "dcdName");
    detailData.bldAddr = optString(detailInfo, "bldAddr");
    detailData.roadScdName = optString(detailInfo, "roadScdName");
    detailData.roadName = optString(detailInfo, "roadName");
    detailData.bldNo1 = optString(detailInfo, "bldNo1");
    detailData.bldNo2 = optString(detailInfo, "bldNo2");
    detailData.noorLat = optString(detailInfo, "lat");
    detailData.noorLon = optString(detailInfo, "lon");
    detailData.frontLat = optString(detailInfo, "frontLat");
    detailData.frontLon = optString(detailInfo, "frontLon");

    detailData.menu1 = optString(detailInfo, "menu1");
    detailData.menu2 = optString(detailInfo, "menu2");
    detailData.menu3 = optString(detailInfo, "menu3");
    detailData.menu4 = optString(detailInfo, "menu4");
    detailData.menu5 = optString(detailInfo, "menu5");
    detailData.parkFlag = optString(detailInfo, "parkFlag");
    detailData.twFlag = optString(detailInfo, "twFlag");
    detailData.yaFlag = optString(detailInfo, "yaFlag");
    detailData.homepageURL = optString(detailInfo, "homepageURL");
    detailData.routeInfo = optString(detailInfo, "routeInfo");
    detailData.facility = optString(detailInfo, "facility");
    detailData.upperLegalCode = optString(detailInfo, "upperLegalCode");
    detailData.middleLegalCode = optString(detailInfo, "middleLegalCode");
    detailData.lowerLegalCode = optString(detailInfo, "lowerLegalCode");
    detailData.detailLegalCode = optString(detailInfo, "detailLegalCode");
    detailData.upperAdminCode = optString(detailInfo, "upperAdminCode");
    detailData.middleAdminCode = optString(detailInfo, "middleAdminCode");
    detailData.lowerAdminCode = optString(detailInfo, "lowerAdminCode");
    detailData.upperCode = optString(detailInfo, "upperCode");
    detailData.middleCode = optString(detailInfo, "middleCode");
    detailData.lowerCode = optString(detailInfo, "lowerCode");
    detailData.participant = optString(detailInfo, "participant");
    detailData.point = optString(detailInfo, "point");
    detailData.merchantFlag = optString(detailInfo, "merchantFlag");
    detailData.merchantDispType = optString(detailInfo, "merchantDispType");
    detailData.additionalInfo = optString(detailInfo, "additionalInfo");
    detailData.desc = optString(detailInfo, "desc");
    detailData.mngName = optString(detailInfo, "mngName");
    detailData.mngId = optString(detailInfo, "mngId");
    detailData.freeYn = optString(detailInfo, "freeYn");
    detailData.reservYn = optString(detailInfo, "reservYn");
    detailData.useTime = optString(detailInfo, "useTime");
    detailData.payYn = optString(detailInfo, "payYn");
    detailData.fee = optString(detailInfo, "fee");
    detailData.updateDt = optString(detailInfo, "updateDt");
    detailData.totalCnt = optString(detailInfo, "totalCnt");

    detailData.evChargerList = new ArrayList();

    JSONArray evChargers = optJsonArray(detailInfo, "evChargers");
    // The null test in the loop condition makes a missing evChargers array give an empty
    // evChargerList instead of an exception.
    for (int i = 0; evChargers != null && i < evChargers.length(); i++) {
      JSONObject evCharger = optJsonObjectAt(evChargers, i);
      EvCharger ev = new EvCharger();
      ev.bid = optString(evCharger, "bid");
      ev.sid = optString(evCharger, "sid");
      ev.cid = optString(evCharger, "cid");
      ev.type = optString(evCharger, "type");
      ev.status = optString(evCharger, "status");

      detailData.evChargerList.add(ev);
    }

    ArrayList data = new ArrayList();
    data.add(detailData);

    return data;
  }

  /**
   * Bounded insert into the shared cache: when it already holds ten entries, the oldest inserted
   * key is removed first. With keys A..J cached, putting K removes A and leaves B..K. Putting an
   * existing key such as C while full still removes A, and C is replaced in place without moving,
   * leaving nine entries.
   */
  public final void putAutoCompleteCache(String key, TMapAutoComplete autoComplete)
  {
    if (autoCompleteCache.size() > 9) {
      Iterator it = autoCompleteCache.keySet().iterator();
      it.next();
      it.remove();
    }
    autoCompleteCache.put(key, autoComplete);
  }

  /**
   * Returns null on a miss. A hit returns the stored object itself, so changes to it show in later
   * hits.
   */
  public final TMapAutoComplete getAutoCompleteCache(String key)
  {
    return (TMapAutoComplete)autoCompleteCache.get(key);
  }

  /**
   * Writes one value into an open JSONStringer, choosing by type in this order: null, Collection,
   * Map, primitive array, object array, then anything else through writer.value. Through
   * writer.value's overloads, byte, short, int and char widen to long and float widens to double,
   * so 'A' is written as 65 and 0.1f as 0.10000000149011612. JSONException and anything else
   * thrown are rethrown unchanged through sneakyThrow.
   */
  public final void writeValue(Object value, JSONStringer writer)
  {
    try
    {
      if (value == null)
        writer.value(null);
      else if ((value instanceof Collection))
        writeCollection((Collection)value, writer);
      else if ((value instanceof Map))
        writeMapObject((Map)value, writer);
      else if (value.getClass().isArray()) {
        if (value.getClass().getComponentType().isPrimitive()) {
          writer.array();
          if ((value instanceof byte[])) {
            for (byte b : (byte[])value)
              writer.value(b);
          }
          else if ((value instanceof short[])) {
            for (short s : (short[])value)
              writer.value(s);
          }
          else if ((value instanceof int[])) {
            for (int i : (int[])value)
              writer.value(i);
          }
          else if ((value instanceof float[])) {
            for (float f : (float[])value)
              writer.value(f);
          }
          else if ((value instanceof double[])) {
            for (double d : (double[])value)
              writer.value(d);
          }
          else if ((value instanceof char[])) {
            for (char c : (char[])value)
              writer.value(c);
          }
          else if ((value instanceof boolean[])) {
            for (boolean b : (boolean[])value)
              writer.value(b);
          }
          writer.endArray();
        } else {
          writeArray((Object[])value, writer);
        }
      } else
        writer.value(value);
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }

  /**
   * Writes the collection as a JSON array. Each element goes through writeValue, so nested lists
   * and maps recurse.
   */
  public final void writeCollection(Collection<?> collection, JSONStringer writer)
  {
    try
    {
      writer.array();
      for (Object o : collection) {
        writeValue(o, writer);
      }
      writer.endArray();
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }

  /**
   * Same as writeCollection, for object arrays. Primitive arrays never reach here because
   * writeValue handles them first.
   */
  public final void writeArray(Object[] aArray, JSONStringer writer)
  {
    try
    {
      writer.array();
      for (Object o : aArray) {
        writeValue(o, writer);
      }
      writer.endArray();
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }

  /**
   * Writes a JSON object in the map's iteration order. Each key is String.valueOf(key), so a null
   * key becomes "null" and an Integer key 3 becomes "3".
   */
  public final void writeMapObject(Map<?, ?> map, JSONStringer writer)
  {
    try
    {
      writer.object();
      for (Map.Entry entry : map.entrySet()) {
        writer.key(String.valueOf(entry.getKey()));
        writeValue(entry.getValue(), writer);
      }
      writer.endObject();
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // Generic erasure means the cast to T is not checked at run time, so the throwable passes
    // through unwrapped. The RuntimeException return type only lets callers write throw
    // sneakyThrow(t).
    throw (T) thrown;
  }

  /**
   * Static method that checks MapUtils.mApiKey against the auth endpoint on a worker thread. A
   * request is made only when mIsMapOp or mIsMapPickat is set (both build the same URL) and
   * MapUtils.checkAppKey() returns false; otherwise the thread ends without calling the listener.
   * On HTTP 200 it calls MapUtils.setAppKey and reports "OK". Any other reply reports the server's
   * error.message, a fixed fallback when that is missing or empty, or an exception's message.
   */
  public static void checkApiKey(final CheckKeyResultListenerCallback listener)
  {
    Thread thread = new Thread() {
      @Override
      public void run() {
        StringBuilder builder = new StringBuilder();
        if (MapUtils.mIsMapOp) {
          builder.append(TMapData.getTmapUrl());
          builder.append("auth/android?format=json&appKey=");
          // The key is appended to the query without URL encoding.
          builder.append(MapUtils.mApiKey);
        } else if (MapUtils.mIsMapPickat) {
          builder.append(TMapData.getTmapUrl());
          builder.append("auth/android?format=json&appKey=");
          builder.append(MapUtils.mApiKey);
        } else {
          return;
        }

        if (MapUtils.checkAppKey() == false) {

          HttpURLConnection con = null;
          try {
            URL url = new URL(builder.toString());
            con = (HttpURLConnection)url.openConnection();
            con.setRequestMethod("GET");
            int responseCode = con.getResponseCode();
            if (responseCode == 200) {
              MapUtils.setAppKey();
              listener.onCheckKeyResult("OK");
            } else {
              // For a non-200 reply the body is read from the error stream and parsed as
              // {"error":{"message":...}}. A parse failure is printed and leaves strMessage null,
              // which selects the fallback text.
              BufferedReader br = new BufferedReader(new InputStreamReader(con.getErrorStream()));
              String inputLine;
              StringBuffer sb = new StringBuffer();
              while ((inputLine = br.readLine()) != null) {
                sb.append(inputLine);
              }
              br.close();

              String strMessage = null;
              try {
                StringBuilder conbuilder = new StringBuilder();
                conbuilder.append("connection = ");
                conbuilder.append(sb.toString());
                JSONObject object = new JSONObject(sb.toString());
                JSONObject objError = object.getJSONObject("error");
                strMessage = objError.getString("message");
              }
              catch (Exception e) {
                e.printStackTrace();
              }
              if ((strMessage == null) || (strMessage.equals("")))
                strMessage = "ApiKey 인증에 실패 했습니다.";
              listener.onCheckKeyResult(strMessage);
            }
          }
          catch (Exception e) {
            // getMessage can be null, in which case the listener receives null.
            listener.onCheckKeyResult(e.getMessage());
            e.printStackTrace();
          } finally {
            // The connection is released on every path, including after the error-stream read.
            if (con != null) {
              con.disconnect();
            }
          }
        }
      }
    };
    thread.start();
  }

  /**
   * Reports one call's outcome to the statistics endpoint and returns whether the server answered
   * with a result of success. The request runs on a new thread, but the caller waits for it with
   * join, so the method blocks. bSuccess is sent as "su" or "fa", and invokeCate is appended
   * without encoding.
   */
  public static synchronized boolean invokeStatistics(final String invokeCate, final boolean bSuccess)
  {
    invokeSucceeded = false;

    Thread thread = new Thread() {
      @Override
      public void run() {
        String succDIv = bSuccess ? "su" : "fa";
        StringBuilder builder = new StringBuilder();
        builder.append(TMapData.getTmapUrl());
        builder.append("invokeStatistics?version=1&format=xml&invokeCate=");
        builder.append(invokeCate);
        builder.append("&invokeResult=");
        builder.append(succDIv);

        HttpURLConnection con = null;
        try {
          URL url = new URL(builder.toString());
          con = (HttpURLConnection)url.openConnection();
          con.setRequestMethod("GET");
          // Here the key goes in an appKey request header, not in the query as in checkApiKey.
          con.setRequestProperty("appKey", MapUtils.mApiKey);
          int responseCode = con.getResponseCode();
          if (responseCode == 200) {
            InputStream is = con.getInputStream();
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
            // Only the first child of the first result element counts. A missing element throws,
            // and the catch turns that into false.
            Node node = doc.getElementsByTagName("result").item(0);
            String result = node.getFirstChild().getNodeValue();
            if (result.equals("success")) {
              invokeSucceeded = true;
            }
            if (is != null)
              MapUtils.closeStream(is);
          }
          else {
            invokeSucceeded = false;
          }
        } catch (SAXException e) {
          invokeSucceeded = false;
        }
        catch (Exception e) {
          invokeSucceeded = false;
        }
        finally
        {
          if (con != null)
            con.disconnect();
        }
      }
    };
    thread.start();
    try {
      // If the waiting thread is interrupted, join returns early and the method returns whatever
      // invokeSucceeded holds then: false unless the worker has already finished with success.
      thread.join();
    }
    catch (InterruptedException ignored)
    {
    }

    return invokeSucceeded;
  }

  /**
   * Sets both static URL fields: a base of "host" gives tmapUrl "host/tmap/", and a base that
   * already ends in '/' gives a double slash before tmap. Every query reads tmapUrl when it builds
   * its request, so a change affects only requests started afterwards.
   */
  public static void setBaseUrl(String url)
  {
    baseUrl = url;
    tmapUrl = baseUrl + "/tmap/";
  }

  /**
   * GETs sourceUrl through HttpConnect and parses the reply into a DOM Document, or returns null.
   * An IOException, including one raised while reading the response code, is swallowed and gives
   * null. apiName is used only for the listener report.
   */
  public static Document fetchDocument(String sourceUrl, String apiName) {
    Document doc = null;
    URLConnection connection = HttpConnect.getDownloadFromUrl(sourceUrl);

    try {

      HttpURLConnection httpConn = (HttpURLConnection)connection;
      // When a response-code listener is set, it hears the API name, the status code and the full
      // request URL for every call that got a connection.
      if (responseCodeListener != null && httpConn != null) {
        responseCodeListener.responseCodeInfo(apiName, httpConn.getResponseCode(), sourceUrl);
      }

      if (connection != null) {
        doc = HttpConnect.getDocument(connection);

        if (doc == null && httpConn.getResponseCode() != 200) {
          if (!httpConn.getResponseMessage().equals("Unauthorized") && !httpConn.getResponseMessage().equals("Bad Request")) {
            httpConn.getResponseMessage();
          }
        }
      }

    } catch (IOException e) {
    }

    return doc;
  }

  /**
   * Receives the API name chosen by each caller (for example "findPathData") and the HTTP status.
   * The request argument is the URL for GET calls and the URL and body joined by a slash for POST
   * calls.
   */
  public interface OnResponseCodeInfoCallback {
    void responseCodeInfo(String apiName, int code, String request);
  }

  /**
   * POST counterpart of fetchDocument. Note the argument order: apiName first, then the URL, the
   * body, and the JSON flag passed to HttpConnect.getDownloadFromPostUrl. The request string
   * reported to the listener is sourceUrl + "/" + data, so a JSON body appears after the slash.
   * IOExceptions are swallowed and give null.
   */
  public static Document postDocument(String apiName, String sourceUrl, String data, boolean addJson) {

    Document doc = null;
    URLConnection connection = HttpConnect.getDownloadFromPostUrl(sourceUrl, data, addJson);

    try {
      HttpURLConnection httpConn = (HttpURLConnection)connection;
      if (responseCodeListener != null && httpConn != null) {
        responseCodeListener.responseCodeInfo(apiName, httpConn.getResponseCode(), sourceUrl + "/" + data);
      }

      if (connection != null)
      {
        doc = HttpConnect.getDocument(connection);

        if (doc == null && httpConn.getResponseCode() != 200) {
          if (!httpConn.getResponseMessage().equals("Unauthorized") && !httpConn.getResponseMessage().equals("Bad Request")) {
            httpConn.getResponseMessage();
          }
        }
      }
    } catch (IOException e) {
    }
    return doc;
  }

  /**
   * GETs sourceUrl and parses the whole body as one JSONObject. Lines are joined without newlines,
   * which the JSON parser ignores, and the reader uses the platform default charset, UTF-8 on
   * Android. Any exception, including a connection failure or a reply that is not a JSON object,
   * is printed and gives null. The reader is closed in finally.
   */
  public static JSONObject readJsonFromUrl(String sourceUrl) {
    StringBuilder stringBuilder = new StringBuilder();
    BufferedReader bufferedReader = null;
    try {
      URLConnection conn = HttpConnect.getDownloadFromUrl(sourceUrl);
      bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
      while (true)
      {
        String line = bufferedReader.readLine();
        if (line == null) {
          break;
        }
        stringBuilder.append(line);
      }

      JSONObject geoObject = new JSONObject(stringBuilder.toString());
      return geoObject;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    } finally {
      MapUtils.closeStream(bufferedReader);
    }
    return null;
  }

  /**
   * Returns tmapUrl as it is, null until setBaseUrl has run.
   */
  public static String getTmapUrl()
  {
    return tmapUrl;
  }

  /**
   * An instance method that writes a static field, so calling it on any instance replaces the
   * listener for every instance; passing null turns reporting off.
   */
  public void setResponseCodeInfoCallBack(OnResponseCodeInfoCallback listener) {
    responseCodeListener = listener;
  }

/**
 * Receives the names from the listener form of autoComplete, or null when the API is disabled, the
 * request fails or an exception occurs.
 */
public interface AutoCompleteListenerCallback
{
  public abstract void onAutoComplete(ArrayList<String> keywords);
}

/**
 * Receives autoCompleteV2 suggestions or null. It is called on the worker thread, except when the
 * API is disabled.
 */
public interface AutoCompleteCallbackV2
{
  public abstract void onAutoComplete(ArrayList<TMapAutoCompleteV2> suggestions);
}

public interface BizCategoryListenerCallback
{
  public abstract void onGetBizCategory(ArrayList<BizCategory> categories);
}

/**
 * Receives "OK", the server's error message, a fixed fallback text, or an exception message from
 * checkApiKey. It is never called when no request is made.
 */
public interface CheckKeyResultListenerCallback
{
  public abstract void onCheckKeyResult(String result);
}

/**
 * Receives the last fullAddress from the reverse geocode, or null when the API is disabled, the
 * point is out of bounds, or the request fails.
 */
public interface ConvertGPSToAddressListenerCallback
{
  public abstract void onConvertToGPSToAddress(String address);
}

/**
 * Receives the parsed POI list from the findAddressPOI listener forms, or null on any failure.
 */
public interface FindAddressPOIListenerCallback
{
  public abstract void onFindAddressPOI(ArrayList<TMapPOIItem> poiItems);
}

/**
 * Shared by findAllPOI, findPOIDetailInfo (a one-element list) and findPoiAreaDataByName (items
 * holding only name and coordinates), so what the list holds depends on which call produced it.
 */
public interface FindAllPOIListenerCallback
{
  public abstract void onFindAllPOI(ArrayList<TMapPOIItem> poiItems);
}

/**
 * Receives the parsed list from findAroundKeywordPOI, or null.
 */
public interface FindAroundKeywordPOIListenerCallback
{
  public abstract void onFindAroundKeywordPOI(ArrayList<TMapPOIItem> poiItems);
}

/**
 * Receives the parsed list from the three findAroundNamePOI listener forms, or null.
 */
public interface FindAroundNamePOIListenerCallback
{
  public abstract void onFindAroundNamePOI(ArrayList<TMapPOIItem> poiItems);
}

/**
 * Receives the raw route Document from findPathDataAll or findPathDataAllType, or null.
 */
public interface FindPathDataAllListenerCallback
{
  public abstract void onFindPathDataAll(Document document);
}

/**
 * Used by findPathData, findMultiPointPathData and findPathDataWithType. A non-null polyline may
 * still have no points.
 */
public interface FindPathDataListenerCallback
{
  public abstract void onFindPathData(TMapPolyLine polyLine);
}

/**
 * Receives the predicted-route Document from findTimeMachineCarPath, or null.
 */
public interface FindTimeMachineCarPathListenerCallback
{
  public abstract void onFindTimeMachineCarPath(Document document);
}

/**
 * Receives the parsed list from the findTitlePOI listener forms, or null.
 */
public interface FindTitlePOIListenerCallback
{
  public abstract void onFindTitlePOI(ArrayList<TMapPOIItem> poiItems);
}

/**
 * Receives a TMapLabelInfo that is non-null even when the reply had no poiInfo, or null on failure
 * or when the API is disabled.
 */
public interface findReverseLabelCallBack
{
  public abstract void onReverseLabelCallBack(TMapLabelInfo labelInfo);
}

/**
 * Receives null only when the API is disabled; a failed request gives an empty list.
 */
public interface findTrafficDataCallBack
{
  public abstract void onTrafficDataCallBack(ArrayList<TMapPolyLine> trafficList);
}

/**
 * Receives the parsed address info from reverseGeocoding, or null when the API is disabled, the
 * point is out of bounds, or the request fails.
 */
public interface reverseGeocodingListenerCallback
{
  public abstract void onReverseGeocoding(TMapAddressInfo addressInfo);
}

/**
 * Route kind compared by identity in the route builders: CAR_PATH selects the routes endpoint and
 * PEDESTRIAN_PATH selects routes/pedestrian.
 */
public enum TMapPathType
{
  CAR_PATH, PEDESTRIAN_PATH;
}
}
