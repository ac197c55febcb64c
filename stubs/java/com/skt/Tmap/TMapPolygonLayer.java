// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import java.util.LinkedHashMap;
import java.util.Map;

/** The polygons added to the map, by id. Drawing is not part of the stand-in. */
public class TMapPolygonLayer extends StandInMapLayer {
    public final Map<String, TMapPolygon> mPolygons = new LinkedHashMap<>();
}
