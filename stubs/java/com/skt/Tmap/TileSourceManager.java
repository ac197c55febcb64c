// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

/** The map's tile source: HD tiles under the base URL. */
public class TileSourceManager {
    public static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static ITileOrigin getHDTileSource() {
        return new ITileOrigin() {
            private final MapUtils mapUtils = new MapUtils();
            private int minimumZoom = 6;

            @Override
            public String getTileFormatData() {
                return ".png";
            }

            @Override
            public String getUrlLoadData(int x, int y, int zoom) {
                return baseUrl + "/hd_tile/" + zoom + "/" + x + "/" + y + ".png";
            }

            @Override
            public int getVIndexOrder() {
                return 1;
            }

            @Override
            public int getMaximumZoom() {
                return 19;
            }

            @Override
            public int getMinimumZoom() {
                return minimumZoom;
            }

            @Override
            public void setMinimumZoom(int zoom) {
                minimumZoom = zoom;
            }

            @Override
            public int getTileSizeValue() {
                return 512;
            }

            @Override
            public MapUtils getMapUtils() {
                return mapUtils;
            }
        };
    }
}
