/*
 * Sends one fire-and-forget report to the push-open endpoint, naming this device and the opened
 * message. The device is identified by the FCM token that MyFirebaseMessagingService stored. The
 * application context is used, so the call needs no screen.
 */
package co.kr.miredex.HanhwaResort.push;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.common.net.RestAdapter;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

import com.orhanobut.logger.Logger;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports to the push server (Kaon) that this device opened a message.
 */
public class KaonController {
    public static void pushOpenSend(String messageID) {
        // The stored token goes through GlobalUtil.checkNull before use, which covers a device
        // where no token was stored yet.
        String deviceID = GlobalUtil.checkNull(GlobalUtil.getPrefString(App.getGlobalApplicationContext(), MyFirebaseMessagingService.PREF_PUSH_TOKEN));
        RestAdapter.createAPIPush(App.getGlobalApplicationContext())
                .pushOpen(UrlFactory.REST_PUSH_OPEN, deviceID, messageID)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Any HTTP status, error codes included, ends only in a log line; nothing
                        // retries.
                        Logger.d("KaonController.pushOpenSend code=" + response.code());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure is logged, and the open is not reported again.
                        Logger.d("KaonController.pushOpenSend error=" + t);
                    }
                });
    }
}
