// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import android.content.Context;
import android.graphics.Bitmap;

/** The route on the map with its start, end and pass icons. Drawing is not part of the stand-in. */
public class TMapPathLayer extends StandInMapLayer {
    public final Context context;
    public TMapPolyLine polyline = new TMapPolyLine();
    public boolean rotate;
    public Bitmap startIcon;
    public Bitmap endIcon;
    public Bitmap passIcon;

    public TMapPathLayer(Context context) {
        this.context = context;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void setIcon(Bitmap startIcon, Bitmap endIcon) {
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    public void setIcon(Bitmap startIcon, Bitmap endIcon, Bitmap passIcon) {
        setIcon(startIcon, endIcon);
        this.passIcon = passIcon;
    }
}
