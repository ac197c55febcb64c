// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

public class TMapPolygon {
    private String id;

    public void setID(String id) {
        this.id = id;
    }
}
