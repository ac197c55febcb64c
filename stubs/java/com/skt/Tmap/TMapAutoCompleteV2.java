// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

/** One search suggestion (values as the server sends them). */
public class TMapAutoCompleteV2 {
    public String poiId;
    public String pKey;
    public String keyword;
    public String fullAddress;
    public String fullAddressJibun;
    public String cateName;
    public String lat;
    public String lon;
}
