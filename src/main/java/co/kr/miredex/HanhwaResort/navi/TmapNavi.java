/*
 * Lazily creates one shared TMapTapi client, authenticated with authKey against the application
 * context, and uses it to start a route or send the user to get the navigation app. getInstance()
 * builds the single instance with double-checked locking on the volatile field, so the constructor
 * runs once even under concurrent first calls.
 */
package co.kr.miredex.HanhwaResort.navi;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

import com.orhanobut.logger.Logger;
import com.skt.Tmap.TMapTapi;

import java.util.ArrayList;

public class TmapNavi {
    public static final String TYPE = "TMAP";
    public final String authKey = "YOUR_TMAP_APP_KEY"; // TMAP에서 발급받은 인증키값 입력

    public static volatile TmapNavi instance;

    public TMapTapi tMapTapi;

    public TmapNavi() {
        tMapTapi = new TMapTapi(App.getGlobalApplicationContext());
        tMapTapi.setSKTMapAuthentication(authKey);
    }

    public static TmapNavi getInstance() {
        if (instance == null) {
            synchronized (TmapNavi.class) {
                if (instance == null) {
                    instance = new TmapNavi();
                }
            }
        }
        return instance;
    }

    public void navigate(final String targetName, final float longitude, final float latitude) {
        Logger.d("TmapNavi. targetName=" + targetName + ", longitude=" + longitude + ", latitude=" + latitude);
        if (tMapTapi.isTmapApplicationInstalled()) {
            tMapTapi.invokeRoute(targetName, longitude, latitude);
        } else {
            ArrayList<String> arrURL = tMapTapi.getTMapDownUrl();
            Logger.d("tmap 설치 주소 : " + arrURL);

            // A null download list falls back to the store page for the app's package; an empty
            // list does nothing, and otherwise only the first URL is opened.
            if (arrURL == null) {
                GlobalUtil.goGoogleMarketApp(App.getTopActivity(), "com.skt.tmap.ku");
            } else {
                if (arrURL.size() > 0) {
                    String url = arrURL.get(0);
                    GlobalUtil.openToBrowser(App.getTopActivity(), url);
                }
            }
        }
    }
}
