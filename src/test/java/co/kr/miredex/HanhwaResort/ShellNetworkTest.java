/*
 * Calls the REST interfaces and NetManager synchronously from the test thread against the shell's
 * server. It reads the outcome from the ResultCode header, from the response body, or from the
 * shell store.
 */
package co.kr.miredex.HanhwaResort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;

import org.json.JSONObject;
import org.junit.Test;

import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.common.net.RestAdapter;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.util.net.NetManager;

/** The shell's REST client tells the server the app's version and its stored login in its headers. */
public class ShellNetworkTest extends ShellTestBase {

    @Test
    public void restCallsCarryTheAppVersionAndTheStoredLoginKey() throws Exception {
        // Only the ResultCode header of the version call is read; 204 is the code it must report.
        assertEquals("204", RestAdapter.createAPI(app).appVersion(UrlFactory.REST_URL_APP_VER).execute().headers().get("ResultCode"));

        // Logging in through the login page stores a key; autoLogin must send it, so that the
        // server echoes the same key back.
        JSONObject login = pageLogin(openWeb(UrlFactory.URL_LOGIN));
        String answer = RestAdapter.createAPIString(app).autoLogin(UrlFactory.REST_AUTO_LOGIN).execute().body();
        assertEquals(login.getString("key"), new JSONObject(answer).getString("key"));

        // After logouted the stored login is gone, and the same autoLogin call must now get
        // ResultCode 500.
        CommandManager.getInstance().logouted(app);
        assertEquals("500", RestAdapter.createAPIString(app).autoLogin(UrlFactory.REST_AUTO_LOGIN).execute().headers().get("ResultCode"));
    }

    @Test
    public void getRequestSendsItsParametersInTheQuery() throws Exception {
        String params = "deviceID=D-1&messageID=M-21";
        // FactoryGET is given the same URL and parameter string that requestGETJSON then sends;
        // the call runs synchronously and returns the parsed JSON.
        NetManager get = NetManager.FactoryGET("get", UrlFactory.REST_PUSH_OPEN, new Handler(Looper.getMainLooper()), params);
        assertTrue(get.requestGETJSON(UrlFactory.REST_PUSH_OPEN, params).getBoolean("result"));
        JsonArray opens = shellStore().getAsJsonArray("pushOpens");
        // The newest pushOpens entry is the last array element, so opens recorded by earlier tests
        // do not disturb the check.
        assertEquals("M-21", opens.get(opens.size() - 1).getAsJsonObject().get("messageID").getAsString());
    }
}
