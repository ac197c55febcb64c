package com.skt.Tmap;

/**
 * Converts WGS84 degrees to KATEC metres in two steps; results land in mRetX and mRetY,
 * overwritten by each step.
 */
public class TMapKatec
{

  public double PI = 3.1415926535897932384626433;
  /**
   * Holds the shifted latitude after convertToWgs84, then the easting after projectToKatec.
   */
  public double mRetX; /* 반환된 KATEC X */
  public double mRetY; /* 반환된 KATEC Y */

  /* The following values are only applicable to this projection */
  public double Bessel_a = 6377397.155; /* semi major axis, meter */
  public double Bessel_es = 0.006674372231315; /* eccentricity square */
  public double False_Easting = 400000.0; /* X-direction offset, meter */
  public double False_Northing = 600000.0; /* Y-direction offset, meter */
  public double Scale_Factor = 0.9999; /* scale factor */
  public double Origin_Long = 128.0; /* central meridian */

  /* meridian arc series coefficients */
  public double a0 = +1.005037306048555;
  public double a2 = 0.0050478492403;
  public double a4 = 1.0563786831e-05;
  public double a6 = 2.0633322e-08;

  /**
   * Throws NumberFormatException on text that is not a number.
   */
  public void ConvDDD2Kal(String lati, String longi)
  {
    // datum shift WGS84 -> Bessel geodetic
    convertToWgs84(Double.parseDouble(lati), Double.parseDouble(longi));
    // convert Bessel geodetic -> KATEC
    projectToKatec(mRetX, mRetY);
  }

  public void projectToKatec(double dLatitude, double dLongitude) /* to KATEC */
  {
    // The projection origin latitude is fixed at 38 degrees; m is measured as arc length from that
    // parallel.
    double nLatitude = toRadians(38);
    /* central latitude and longitude */
    double nLongitude = toRadians(dLongitude - this.Origin_Long);
    double m, n, t, c;

    /* calculations necessary to perform the transformation */

    dLatitude = toRadians(dLatitude);

    /* commit calculations */
    m = meridianArc(dLatitude) - meridianArc(nLatitude);

    // Prime-vertical radius of curvature on the Bessel ellipsoid at the point's latitude.
    n = this.Bessel_a / Math.sqrt(1.0 - this.Bessel_es * Math.pow(Math.sin(dLatitude), 2.0));

    c = this.Bessel_es / (1.0 - this.Bessel_es) * Math.pow(Math.cos(dLatitude), 2.0);

    t = Math.tan(dLatitude);

    double A = (nLongitude) * n * Math.cos(dLatitude);
    double B = Math.pow((nLongitude), 3.0) / 6.0 * n * Math.pow(Math.cos(dLatitude), 3.0);
    double C = Math.pow((nLongitude), 5.0) / 120.0 * n * Math.pow(Math.cos(dLatitude), 5.0);
    double D = Math.pow((nLongitude), 2.0) / 2.0 * n * Math.sin(dLatitude) * Math.cos(dLatitude);
    double E = Math.pow((nLongitude), 4.0) / 24.0 * n * Math.sin(dLatitude) * Math.pow(Math.cos(dLatitude), 3.0);

    /* commit calculations */
    mRetX = this.Scale_Factor * (A + B * (1.0 - t * t + c) + C * (5.0 - 18.0 * t * t + Math.pow(t, 4.0))) + this.False_Easting;
    mRetY = this.Scale_Factor * (m + D + E * (5.0 - t * t + 9.0 * c)) + this.False_Northing;
  }

  public void ConvDDD2Kal(double ddLatitude, double ddLongitude)
  {
    // datum shift WGS84 -> Bessel geodetic
    convertToWgs84(ddLatitude, ddLongitude);
    // convert Bessel geodetic -> KATEC
    projectToKatec(mRetX, mRetY);
  }

  /**
   * Despite the name, shifts WGS84 coordinates toward Bessel; outputs are degrees in mRetX
   * (latitude) and mRetY (longitude).
   */
  public void convertToWgs84(double dLatitude, double dLongitude) /* datum shift from WGS84 */
  {
    double wgs84_a = 6378137.0; /* semi major axis for WGS84 */
    double wgs84_e = 0.0066943799901413165;
    double dx = -664.0, dy = -481.0;

    double lat = PI / 180.0 * dLatitude;
    double lon = PI / 180.0 * dLongitude;

    double wgs84_N = wgs84_a / Math.pow(1 - Math.sin(lat) * Math.sin(lat) * wgs84_e, 0.5);
    /* meridian radius of curvature for WGS84 */
    double wgs84_M = 6.3354393272928195E06 / Math.pow(1 - wgs84_e * (Math.sin(lat) * Math.sin(lat)), 1.5);

    double B = dx * Math.cos(lat) - Math.sin(lat) * 128 * Math.cos(lon) - Math.sin(lat) * dy * Math.sin(lon)
        + -66.50099918989025 * Math.sin(2.0 * lat);
    B = B / wgs84_M;
    // Divides by cos(lat), so a latitude of 90 degrees yields an infinite or NaN longitude.
    double L = (dy * Math.cos(lon) - 128 * Math.sin(lon)) / (wgs84_N * Math.cos(lat));

    mRetX = dLatitude + B * (180.0 / PI);
    mRetY = dLongitude + L * (180.0 / PI);
  }

  /**
   * Expects latitude in radians and returns metres along the Bessel meridian from the equator.
   */
  public double meridianArc(double dLatitude)
  {
    double ap = Bessel_a * (1.0 - Bessel_es);
    return ap * (a0 * dLatitude - a2 * 0.5 * Math.sin(2.0 * dLatitude) + a4 * 0.25 * Math.sin(4.0 * dLatitude) - a6
        * 0.16666666666666666 * Math.sin(dLatitude * 6.0));
  }

  public double toRadians(double dPosition)
  {
    return dPosition * this.PI / 180.0;
  }

}
