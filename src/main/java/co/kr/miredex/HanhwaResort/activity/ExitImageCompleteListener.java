/*
 * Stores the exit image and link sent by the server. The reply is parsed as JSON, and its "image"
 * and "link" values are made absolute by prefixing Constants.HOST. They are saved as
 * PREF_EXIT_IMAGE and PREF_EXIT_LINK, or both are set to null when parsing fails. Either way, the
 * chained callback then runs with null.
 */
package co.kr.miredex.HanhwaResort.activity;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.common.net.OnCompleteListener;
import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ExitImageCompleteListener implements OnCompleteListener {
    /**
     * Step that runs after the preferences are written, whether or not parsing succeeded; if null,
     * nothing follows.
     */
    public OnCompleteListener callback;

    @Override
    public void onComplete(Object e) {
        try {
            // 종료 이미지 url
            JSONObject json = new JSONObject(e.toString());
            String imgUrl = json.getString("image");
            String link = json.getString("link");
            // A value containing "http" anywhere is kept as is; for example "/img/exit.png"
            // becomes Constants.HOST + "/img/exit.png", while an empty string is stored unchanged.
            if (imgUrl != null && imgUrl.length() > 0 && !imgUrl.contains("http")) {
                imgUrl = Constants.HOST + imgUrl;
            }
            if (link != null && link.length() > 0 && !link.contains("http")) {
                link = Constants.HOST + link;
            }
            Logger.d("imgUrl="+imgUrl);
            Logger.d("link="+link);
            GlobalUtil.setPref(App.getGlobalApplicationContext(), "PREF_EXIT_IMAGE", imgUrl);
            GlobalUtil.setPref(App.getGlobalApplicationContext(), "PREF_EXIT_LINK", link);
        } catch (JSONException e2) {
            e2.printStackTrace();
            GlobalUtil.setPref(App.getGlobalApplicationContext(), "PREF_EXIT_IMAGE", null);
            GlobalUtil.setPref(App.getGlobalApplicationContext(), "PREF_EXIT_LINK", null);
        }

        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
