// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

/** A map label found at a point (values as the server sends them). */
public class TMapLabelInfo {
    public String id;
    public String labelLat;
    public String labelLon;
    public String labelName;
}
