// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap.address_info;

/** Coordinates of an address (as the server sends them, text). */
public class AdminDongCoord {
    public String strLat;
    public String strLatEntr;
    public String strLon;
    public String strLonEntr;
}
