// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap.poi_item;

/** Charger of an EV charging station. */
public class EvCharger {
    public String bid;
    public String cid;
    public String sid;
    public String status;
    public String type;
}
