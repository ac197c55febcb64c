// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap.poi_item;

/** Road-name address of a POI. */
public class NewAddress {
    public String bldNo1;
    public String bldNo2;
    public String centerLat;
    public String centerLon;
    public String frontLat;
    public String frontLon;
    public String fullAddressRoad;
    public String roadId;
    public String roadName;
}
