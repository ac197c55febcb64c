// Stand-in for BlurView's RenderScriptBlur (eightbitlab), which the registry does not serve: names the blur; nothing is computed.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {

    /**
     * The context goes unused here.
     */
    public RenderScriptBlur(Context context) {
    }
}
