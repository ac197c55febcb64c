/*
 * Starts turn-by-turn navigation to a named point through the Kakao navigation SDK, and opens a
 * web launch page in a browser when the navigation app is missing. Every step goes through
 * App.getTopActivity(), and any exception is logged and shown as a toast.
 */
package co.kr.miredex.HanhwaResort.navi;

import android.content.Intent;
import android.net.Uri;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.util.MessageUtils;

import com.kakao.sdk.navi.NaviClient;
import com.kakao.sdk.navi.model.CoordType;
import com.kakao.sdk.navi.model.Location;
import com.kakao.sdk.navi.model.NaviOption;
import com.orhanobut.logger.Logger;

public class KakaoNavi {

    public static final String TYPE = "KAKAO";

    public static void navigate(final String targetName, final Double longitude, final Double latitude) {
        Logger.d("KakaoNavi. targetName=" + targetName + ", longitude=" + longitude + ", latitude=" + latitude);
        try {
            // Coordinates are passed as strings and marked WGS84; a null longitude or latitude
            // throws on toString and lands in the catch.
            if (NaviClient.getInstance().isKakaoNaviInstalled(App.getTopActivity())) {
                App.getTopActivity().startActivity(NaviClient.getInstance().navigateIntent(
                    new Location(targetName, longitude.toString(), latitude.toString()), new NaviOption(CoordType.WGS84)
                ));
            } else {
                App.getTopActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://kakaonavi.kakao.com/launch/index.do")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        } catch (Exception e) {
            Logger.d("KakaoNavi navigate error=" + e);
            MessageUtils.showToast(App.getTopActivity(), App.getTopActivity().getResources().getString(R.string.check_close_phone));
        }
    }
}
