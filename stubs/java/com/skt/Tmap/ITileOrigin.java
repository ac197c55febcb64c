// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

/** Where the map's tiles come from and how they are numbered. */
public interface ITileOrigin {
    String getTileFormatData();

    String getUrlLoadData(int x, int y, int zoom);

    /** Order of the tile rows: 1 counts from the top, 0 or less from the bottom. */
    int getVIndexOrder();

    int getMaximumZoom();

    int getMinimumZoom();

    void setMinimumZoom(int zoom);

    int getTileSizeValue();

    MapUtils getMapUtils();
}
