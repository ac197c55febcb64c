// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import java.util.LinkedHashMap;
import java.util.Map;

/** The lines added to the map, by id. Drawing is not part of the stand-in. */
public class TMapPolyLineLayer extends StandInMapLayer {
    public final Map<String, TMapPolyLine> mPolyLines = new LinkedHashMap<>();
}
