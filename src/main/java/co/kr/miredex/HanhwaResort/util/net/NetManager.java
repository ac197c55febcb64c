/*
 * Runs one HTTP exchange on its own thread and reports the outcome as a JSON object through an
 * Android Handler. The static factories build an instance and register it by id in a shared table,
 * releasing any earlier instance under that id; the returned thread must then be started for run
 * to execute. run picks a multipart, POST or GET path from the body fields set at construction.
 * Each path sends an isLoginYN cookie read from a preferences file and folds the response's
 * Set-Cookie headers back into the shared login state and that file. Failures become FAIL result
 * objects rather than exceptions, and by default the instance then clears itself and leaves the
 * table.
 */
package co.kr.miredex.HanhwaResort.util.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.util.LogManager;
import co.kr.miredex.HanhwaResort.util.TextPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a single HTTP request on its own thread and posts the JSON result to a Handler.
 */
public class NetManager extends Thread {

    /**
     * Created on the first getPref call and then reused by every login and cookie read or write in
     * this class.
     */
    public static volatile TextPreferences preferences;

    // local cookie, session cookie
    public static String loginStatus = "N";

    /**
     * Boolean mirror of loginStatus equal to "Y". It is recomputed in getIsLogined, setIsLogined
     * and updateLocalCookies.
     */
    public static Boolean loggedIn = false;

    public final static int NETWORK_ERROR_RESPONSE = 3001;
    public final static int NETWORK_ERROR_REDIRECT = 3002;
    public final static int NETWORK_ERROR_NOTCONNECT = 3003;
    public final static int NETWORK_ERROR_TIMEOUT = 3004;
    public final static int NETWORK_ERROR_JSON = 3005;
    public final static int NETWORK_ERROR_EXCEPTION = 3006;
    public final static int NETWORK_SERVER_FAIL = 3007;
    public final static int NETWORK_ERROR_NO_USER = 3008;
    public final static int NETWORK_ERROR_LOGOUT = 3009;

    /**
     * netManagerCount is recomputed from the table size on registration and on removeNetManager.
     */
    public static int netManagerCount = 0;
    /**
     * Live requests keyed by id. Registering under an id that is already present releases the
     * older instance first, so at most one request per id stays in the table.
     */
    public static Hashtable netManagers = new Hashtable();
    /**
     * Process-wide cookie store that accepts every cookie. The static block below installs it as
     * the default CookieHandler, which HttpURLConnection consults for each connection in the
     * process.
     */
    public static CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    static {
        CookieHandler.setDefault(cookieManager);
    }

    public Handler handler;
    public String url;
    /**
     * run handles only "POST" and "GET". Any other value skips both branches and posts an empty
     * JSONObject to the handler.
     */
    public String method = "POST";
    public JSONObject jsonBody;
    public JSONArray arrayBody;
    /**
     * run checks these flags in this order: isMultipart, then isJsonBody (which means arrayBody
     * holds the body), then isStringBody. If none is set, jsonBody is sent.
     */
    public Boolean isMultipart = false;
    public Boolean isJsonBody = false;
    public Boolean isStringBody = false;
    public String body;
    public String id;
    public MultipartParam multipartParam;
    /**
     * When true, which is the default, run calls stopRunning after posting the result. That clears
     * the fields and drops the table entry.
     */
    public Boolean autoStop = true;
    /**
     * Set by release and stopRunning. deleteNetManager calls release only while this is still
     * false.
     */
    public Boolean stopped = false;

    public NetManager(String id, String url, Handler handler) {
        // With no body set, run falls through to requestJSON(url, jsonBody) with jsonBody null, so
        // executePost sends a POST without a request body.
        this.id = new String(id);
        this.url = new String(url);
        this.handler = handler;
        LogManager.d("NetManager. id=" + id);
    }

    public NetManager(String id, String url, Handler handler, JSONObject json) {
        this.id = new String(id);
        this.url = new String(url);
        this.handler = handler;
        try {
            // The toString and parse round trip gives this request its own object, separate from
            // the caller's. If parsing fails, jsonBody stays null and the POST goes out without a
            // body.
            this.jsonBody = new JSONObject(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogManager.d("NetManager. id=" + id);
    }

    public NetManager(String id, String url, Handler handler, String json) {
        this.id = new String(id);
        this.url = new String(url);
        this.handler = handler;
        // Sent verbatim as the POST body, because run checks isStringBody ahead of the jsonBody
        // fallback.
        this.body = new String(json);
        this.isStringBody = true;
        LogManager.d("NetManager. id=" + id);
    }

    public NetManager(String id, String url, Handler handler, String json, String method) {
        this.id = new String(id);
        this.url = new String(url);
        this.handler = handler;
        this.body = new String(json);
        // FactoryGET uses this constructor with "GET", so body is later appended to the URL as the
        // query string instead of being written out.
        this.method = new String(method);
        this.isStringBody = true;
        LogManager.d("NetManager. id=" + id);
    }

    public NetManager(String id, String url, Handler handler, JSONArray array) {
        this.id = new String(id);
        this.url = new String(url);
        this.handler = handler;
        try {
            // isJsonBody is set even if this copy fails. In that case arrayBody stays null and
            // executePost sends no body.
            this.arrayBody = new JSONArray(array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.isJsonBody = true;
        LogManager.d("NetManager. id=" + id);
    }

    public NetManager(String id, MultipartParam param, Handler handler) {
        this.id = new String(id);
        this.handler = handler;
        // No url is set here; the target comes from the connection that MultipartUtility builds.
        // The request keeps the value returned by param.copy() rather than the caller's object.
        this.multipartParam = param.copy();
        this.isMultipart = true;
        LogManager.d("NetManager. id=" + id);
    }

    public Boolean getIsStopped() {
        return this.stopped;
    }

    /**
     * The preferences file is reread only while the cached status is "N", so a "Y" in memory is
     * returned without a file read. After a process restart, for example, loginStatus starts at
     * "N", the file's "Y" is loaded, and true is returned.
     */
    public static Boolean getIsLogined() {
        if (loginStatus.equals("N")) {
            TextPreferences pref = getPref();
            pref.Ready();
            loginStatus = pref.ReadString("isLoginYN", "N");
            pref.EndReady();
        }
        loggedIn = loginStatus.equals("Y");
        return loggedIn;
    }

    /**
     * Updates memory and the file together. Writes follow the Ready, WriteString, CommitWrite
     * sequence, while reads elsewhere end with EndReady instead.
     */
    public static void setIsLogined(Boolean logined) {
        if (logined) {
            loginStatus = "Y";
        } else {
            loginStatus = "N";
        }
        loggedIn = logined;
        TextPreferences pref = getPref();
        pref.Ready();
        pref.WriteString("isLoginYN", loginStatus);
        pref.CommitWrite();
    }

    /**
     * Returns null for an id that is not registered.
     */
    public static NetManager getNetManager(String id) {
        return (NetManager) netManagers.get(id);
    }

    /**
     * Only drops the table entry without releasing the instance. stopRunning uses it to remove its
     * own entry.
     */
    public static void removeNetManager(String id) {
        if (netManagers.containsKey(id)) {
            netManagers.remove(id);
        }
        netManagerCount = netManagers.size();
    }

    /**
     * Releases an instance that has not stopped yet, clearing its handler and interrupting it so
     * that no later result reaches the old handler. netManagerCount is not recomputed here;
     * registerNetManager recomputes it right after this call.
     */
    public static void deleteNetManager(String id) {
        if (netManagers.containsKey(id) && netManagers.get(id) != null) {
            if (((NetManager) netManagers.get(id)).getIsStopped() == false)
                ((NetManager) netManagers.get(id)).release();
            netManagers.remove(id);
        }
        LogManager.d("deleteNetManager. id=" + id + ", netManagerCount=" + netManagerCount);
    }

    /**
     * Reusing an id cancels the earlier request. If "login" is registered twice, the first
     * instance's handler is nulled and its result is dropped, and only the second remains in the
     * table.
     */
    public static void registerNetManager(String id, NetManager obj) {
        deleteNetManager(id);
        netManagers.put(id, obj);
        netManagerCount = netManagers.size();
        LogManager.d("putNetManager. id=" + id + ", netManagerCount=" + netManagerCount);
    }

    /**
     * Bridge used by the multipart progress listener. It turns upload progress into what=1
     * messages.
     */
    public static void publishProgress(NetManager obj, long progress, long progressTotal) {
        obj.sendProgress(progress, progressTotal);
    }

    /**
     * Each factory rejects a null handler up front, since sendResult and sendProgress silently
     * drop messages when the handler is null. None of the factories starts the thread.
     */
    public static NetManager Factory(String id, String url, Handler handler) {
        if (handler == null)
            throw new IllegalArgumentException("Handler is null!");

        NetManager obj = new NetManager(id, url, handler);
        registerNetManager(id, obj);
        return obj;
    }

    /**
     * For GET, param is kept as the body, and executeGet sends it as the query string (a GET
     * carries no request body).
     */
    public static NetManager FactoryGET(String id, String url, Handler handler, String param) {
        if (handler == null)
            throw new IllegalArgumentException("Handler is null!");

        NetManager obj = new NetManager(id, url, handler, param, "GET");
        registerNetManager(id, obj);
        return obj;
    }

    public static NetManager Factory(String id, String url, Handler handler, JSONBean bean) {
        if (handler == null)
            throw new IllegalArgumentException("Handler is null!");

        // The bean is serialized once, here at construction, and sent as a string body.
        NetManager obj = new NetManager(id, url, handler, bean.toJSONString());
        registerNetManager(id, obj);
        return obj;
    }

    public static NetManager Factory(String id, String url, Handler handler, JSONObject json) {
        if (handler == null)
            throw new IllegalArgumentException("Handler is null!");

        NetManager obj = new NetManager(id, url, handler, json);
        registerNetManager(id, obj);
        return obj;
    }

    public static NetManager Factory(String id, String url, Handler handler, String json) {
        if (handler == null)
            throw new IllegalArgumentException("Handler is null!");

        NetManager obj = new NetManager(id, url, handler, json);
        registerNetManager(id, obj);
        return obj;
    }

    public static NetManager Factory(String id, String url, Handler handler, JSONArray array) {
        if (handler == null)
            throw new IllegalArgumentException("Handler is null!");

        NetManager obj = new NetManager(id, url, handler, array);
        registerNetManager(id, obj);
        return obj;
    }

    public static NetManager Factory(String id, Handler handler, MultipartParam param) {
        if (handler == null)
            throw new IllegalArgumentException("Handler is null!");

        NetManager obj = new NetManager(id, param, handler);
        registerNetManager(id, obj);
        return obj;
    }

    /**
     * Synchronized lazy creation of the preferences store at cookie.pref under the app files
     * directory. If construction throws, the error is printed, null is returned, and the next call
     * tries again.
     */
    public static synchronized TextPreferences getPref() {
        if (preferences == null) {
            try {
                preferences = new TextPreferences(App.getGlobalApplicationContext()
                        .getFilesDir() + "/cookie.pref");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return preferences;
    }

    /**
     * Processes each Set-Cookie header in order and rewrites the whole stored record on every
     * pass. The file therefore ends up holding the last header's cookie. For example, with headers
     * "JSESSIONID=a" then "isLoginYN=Y", loginStatus becomes "Y" and name/value are stored as
     * isLoginYN/Y. In the reverse order, isLoginYN is still stored as "Y", but name/value become
     * JSESSIONID/a.
     */
    public static synchronized void updateLocalCookies(HttpURLConnection conn) {
        List<String> cookieList = conn.getHeaderFields().get("Set-Cookie");
        if (cookieList == null) {
            return;
        }

        Iterator it = cookieList.iterator();
        while (it.hasNext()) {
            String cookie = (String) it.next();

            List<HttpCookie> cookies = HttpCookie.parse(cookie);
            // HttpCookie.parse can yield several cookies from one header, but only the first is
            // used.
            HttpCookie httpCookie = cookies.get(0);
            LogManager.d("server cookie : " + cookie + ", httpCookie=" + httpCookie.toString() + "; Path="
                    + httpCookie.getPath() + "; Domain=" + httpCookie.getDomain() + "; Max-age="
                    + httpCookie.getMaxAge() + ", cookie.getName()=" + httpCookie.getName()
                    + ", cookie.getValue()=" + httpCookie.getValue());

            if (httpCookie.getName().equals("isLoginYN")) {
                // Values other than "Y" or "N" are ignored, and the previous loginStatus is kept.
                if (httpCookie.getValue().equals("Y") || httpCookie.getValue().equals("N")) {
                    loginStatus = httpCookie.getValue();
                }
            }
            loggedIn = loginStatus.equals("Y");
            TextPreferences preferences = getPref();
            preferences.Ready();
            preferences.WriteString("isLoginYN", loginStatus);
            preferences.WriteString("name", httpCookie.getName());
            preferences.WriteString("value", httpCookie.getValue());
            preferences.WriteString("domain", httpCookie.getDomain());
            preferences.WriteString("path", httpCookie.getPath());
            preferences.WriteString("maxAge", Long.toString(httpCookie.getMaxAge()));
            preferences.WriteString("cookieStr", cookie);
            preferences.CommitWrite();
        }
    }

    /**
     * Overwrites the in-memory loginStatus with the file's value, then sets a single Cookie header
     * of the form "isLoginYN=<status>; Path=<path>". Callers invoke it before getResponseCode or
     * getOutputStream, because HttpURLConnection rejects request properties once it has connected.
     */
    public static synchronized void writeCookiesToConnection(HttpURLConnection conn) {
        TextPreferences preferences = getPref();
        preferences.Ready();
        loginStatus = preferences.ReadString("isLoginYN", "N");
        String name = preferences.ReadString("name", "");
        String path = preferences.ReadString("path", "/");
        preferences.EndReady();

        LogManager.d("isLoginYN=" + loginStatus);
        // A stored cookie name means the record exists, so its stored path is used. Otherwise the
        // branch below sends path "/" and creates a default record with name isLoginYN, value "N"
        // and maxAge "0".
        if (name.length() > 0) {
            String cookie = "isLoginYN=" + loginStatus + "; Path=" + path;
            conn.setRequestProperty("Cookie", cookie);
            LogManager.d("local file cookie : " + cookie);
        }
        else {
            String cookie = "isLoginYN=" + loginStatus + "; Path=/";

            conn.setRequestProperty("Cookie", cookie);

            preferences.Ready();
            preferences.WriteString("isLoginYN", loginStatus);
            preferences.WriteString("name", "isLoginYN");
            preferences.WriteString("value", "N");
            preferences.WriteString("domain", "");
            preferences.WriteString("path", "/");
            preferences.WriteString("maxAge", "0");
            preferences.WriteString("cookieStr", cookie);
            preferences.CommitWrite();
            LogManager.d("local file cookie : 없어서 생성. " + cookie);
        }
    }

    @Override
    public void run() {
        // Returns without posting anything if the thread is already interrupted when run begins.
        if (isInterrupted())
            return;

        try {
            JSONObject result = new JSONObject();
            if (method.equals("POST")) {
                if (isMultipart == true) {
                    result = requestMultipart(multipartParam);
                } else if (isJsonBody == true) {
                    result = requestJSON(url, arrayBody);
                } else if (isStringBody == true) {
                    result = requestJSON(url, body);
                } else {
                    result = requestJSON(url, jsonBody);
                }
            } else if (method.equals("GET")) {
                result = requestGETJSON(url, body);
            }
            // Dropped inside sendResult if release or stopRunning has already nulled the handler
            // or interrupted this thread.
            sendResult(result);

            if (autoStop)
                this.stopRunning();

        } catch (InterruptedException ie) {
            LogManager.d("InterruptedException. id=" + id);
            // Re-sets the interrupt flag. On this path no result is posted and stopRunning is not
            // called, so the table entry remains.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            e.printStackTrace();
            // Clean-up without a result: the handler never receives a message for this request.
            this.stopRunning();
            LogManager.e("NetManager. run. exception=", e);
        }
    }

    /**
     * Clears the request data and marks the instance stopped, but leaves the table alone; its
     * caller, deleteNetManager, removes the entry. The interrupt makes sendResult and sendProgress
     * drop any later messages, since both check isInterrupted.
     */
    public final void release() {
        LogManager.d("delete. id=" + id);

        this.url = null;
        this.jsonBody = null;
        this.handler = null;
        this.arrayBody = null;
        this.body = null;
        this.multipartParam = null;
        this.id = null;
        this.stopped = true;

        if (!isInterrupted())
            this.interrupt();
    }

    /**
     * Like release, and it also removes this instance's own table entry.
     */
    public void stopRunning() {
        LogManager.d("stopRunning. id=" + id);
        this.url = null;
        this.jsonBody = null;
        this.handler = null;
        this.arrayBody = null;
        this.body = null;
        this.multipartParam = null;
        // id is read once into a local. An instance already released by a re-registration has id
        // null, so it leaves the newer entry under that id in place.
        String ownId = id;
        if (ownId != null)
            NetManager.removeNetManager(ownId);
        this.id = null;
        this.stopped = true;

        if (!isInterrupted())
            this.interrupt();
    }

    /**
     * Must be called before start to take effect. With false, the instance keeps its fields and
     * table entry after posting the result.
     */
    public void setAutoStop(Boolean autoStop) {
        this.autoStop = autoStop;
    }

    /**
     * Posts the final result as what=0 with the JSONObject in msg.obj.
     */
    public final void sendResult(JSONObject obj) {
        if (handler == null || this.isInterrupted())
            return;

        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Posts upload progress as what=1, with byte counts under the Bundle keys "progress" and
     * "progressTotal".
     */
    public final void sendProgress(long progress, long progressTotal) {
        if (handler == null || this.isInterrupted())
            return;

        Message msg = handler.obtainMessage();
        msg.what = 1;
        Bundle data = new Bundle();
        data.putLong("progress", progress);
        data.putLong("progressTotal", progressTotal);
        msg.setData(data);

        handler.sendMessage(msg);
    }

    /**
     * Every error builder returns the same shape: RESULT "FAIL", a user-facing MESSAGE, an ERROR
     * category and an ERROR_MESSAGE detail. Callers can therefore test RESULT before reading other
     * keys.
     */
    public final JSONObject notConnectedResult() {
        JSONObject result = new JSONObject();

        try {
            result.put("RESULT", "FAIL");
            result.put("MESSAGE", "서버와 연결 할 수 없습니다.");
            result.put("ERROR", "NOT_CONNECT");
            result.put("ERROR_MESSAGE", "not connect");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Uses the same NOT_CONNECT category as notConnectedResult, with the exception text appended
     * as detail.
     */
    public final JSONObject connectFailureResult(ConnectException ce) {
        JSONObject result = new JSONObject();

        try {
            result.put("RESULT", "FAIL");
            result.put("MESSAGE", "인터넷이 연결 되 있지 않습니다.");
            result.put("ERROR", "NOT_CONNECT");
            result.put("ERROR_MESSAGE", "exception:" + ce.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    public final JSONObject jsonErrorResult(JSONException je) {
        JSONObject result = new JSONObject();

        try {
            result.put("RESULT", "FAIL");
            result.put("MESSAGE", "서버가 올바른 응답을 하지 않습니다.");
            result.put("ERROR", "JSON");
            result.put("ERROR_MESSAGE", "exception:" + je.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The status code goes into the detail; a 404 reply, for example, gives ERROR_MESSAGE
     * "ResponseCode=404".
     */
    public final JSONObject responseErrorResult(int err) {
        JSONObject result = new JSONObject();

        try {
            result.put("RESULT", "FAIL");
            result.put("MESSAGE", "서버가 올바른 응답을 하지 않습니다.");
            result.put("ERROR", "RESPONSE");
            result.put("ERROR_MESSAGE", "ResponseCode=" + err);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    public final JSONObject timeoutResult(SocketTimeoutException se) {
        JSONObject result = new JSONObject();

        try {
            result.put("RESULT", "FAIL");
            result.put("MESSAGE", "서버와 연결 중 Timeout 되었습니다.");
            result.put("ERROR", "TIMEOUT");
            result.put("ERROR_MESSAGE", "exception:" + se.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Built when the connection's host differs from the requested host, in which case no request
     * is sent.
     */
    public final JSONObject redirectResult() {
        JSONObject result = new JSONObject();

        try {
            result.put("RESULT", "FAIL");
            result.put("MESSAGE", "서버가 다른 URL로 redirect 되었습니다.");
            result.put("ERROR", "REDIRECT");
            result.put("ERROR_MESSAGE", "Sign-on");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    public final JSONObject exceptionResult(Exception ex) {
        JSONObject result = new JSONObject();

        try {
            result.put("RESULT", "FAIL");
            result.put("MESSAGE", "서버와 연결 중 오류가 발생 하였습니다.");
            result.put("ERROR", "EXCEPTION");
            result.put("ERROR_MESSAGE", "exception:" + ex.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * All three POST overloads delegate to executePost. The body's type decides how it is written:
     * a String goes out as-is, and anything else as its toString text.
     */
    public JSONObject requestJSON(String url, JSONObject body) throws InterruptedException, JSONException {
        return executePost(url, body);
    }

    public JSONObject requestJSON(String url, JSONArray body) throws InterruptedException, JSONException {
        return executePost(url, body);
    }

    public JSONObject requestJSON(String url, String body) throws InterruptedException, JSONException {
        return executePost(url, body);
    }

    public JSONObject requestGETJSON(String url, String body) throws InterruptedException, JSONException {
        return executeGet(url, body);
    }

    /**
     * Opens a connection, sets cookies and headers, writes the body, then reads a 200 reply as one
     * JSON object. Every failure is mapped to an error object, so it returns a result instead of
     * throwing, apart from the final pretty-print.
     */
    public final JSONObject executePost(String targetURL, Object params) throws JSONException {
        StringBuilder responsedata = new StringBuilder();
        BufferedReader in = null;
        HttpURLConnection urlConn = null;
        JSONObject result = null;

        try {
            URL url = new URL(targetURL);
            urlConn = (HttpURLConnection) url.openConnection();
            if (urlConn != null) {
                if (url.getHost().equals(urlConn.getURL().getHost())) {
                    Locale locale = Locale.getDefault();
                    LogManager.d("URL=" + targetURL + ", locale=" + locale.getLanguage() + ", NetManager.isLoginYN=" + loginStatus);
                    writeCookiesToConnection(urlConn);
                    // Connect and read timeouts of 60000 ms each. A stall past that raises
                    // SocketTimeoutException, which becomes a TIMEOUT result.
                    urlConn.setConnectTimeout(60000);
                    urlConn.setReadTimeout(60000);
                    urlConn.setRequestMethod("POST");
                    urlConn.setRequestProperty("Cache-Control", "no-cache");
                    urlConn.setRequestProperty("Content-Type", "application/json");
                    urlConn.setRequestProperty("Accept-Language", locale.getLanguage());
                    urlConn.setDoInput(true);
                    urlConn.setUseCaches(false);

                    if (params != null) {
                        LogManager.d("URL=" + targetURL + ", params=" + params.toString());
                        urlConn.setDoOutput(true);
                        // A chunk length of 0 selects the default chunk size, so the body is
                        // streamed without a Content-Length header.
                        urlConn.setChunkedStreamingMode(0);
                        OutputStream out = new BufferedOutputStream(urlConn.getOutputStream());
                        if (params instanceof String) {
                            // getBytes uses the platform default charset, which is UTF-8 on
                            // Android.
                            out.write(((String) params).getBytes());
                        }
                        else {
                            out.write(params.toString().getBytes());
                        }
                        out.flush();
                        out.close();
                    }

                    // getResponseCode sends the request and waits for the status. Cookies are
                    // applied right after, so login changes take effect even when the status is an
                    // error.
                    int resCode = urlConn.getResponseCode();
                    updateLocalCookies(urlConn);

                    // Only 200 is read as a body. A 201 or 204 reply, for example, becomes
                    // responseErrorResult with "ResponseCode=201" or "ResponseCode=204".
                    if (resCode == HttpURLConnection.HTTP_OK) {
                        // everything is ok
                        in = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConn.getInputStream())));
                        String line = null;
                        while ((line = in.readLine()) != null) {
                            responsedata.append(line + "\n");
                        }
                        in.close();

                        // Lines are rejoined with "\n" and parsed as a single object. A reply that
                        // is a JSON array or plain text throws JSONException and ends up as a JSON
                        // error result.
                        result = new JSONObject(responsedata.toString());
                    } else {
                        result = responseErrorResult(resCode);
                    }
                } else {
                    result = redirectResult();
                }
            } else {
                result = notConnectedResult();
            }
        } catch (SocketTimeoutException ste) {
            LogManager.e("Error", ste);
            ste.printStackTrace();
            result = timeoutResult(ste);
        } catch (JSONException je) {
            LogManager.e("Error", je);
            je.printStackTrace();
            result = jsonErrorResult(je);
        } catch (ConnectException ce) {
            LogManager.e("Error", ce);
            ce.printStackTrace();
            result = connectFailureResult(ce);
        } catch (ProtocolException pe) {
            LogManager.e("Error", pe);
            pe.printStackTrace();
            result = exceptionResult(pe);
        } catch (IOException e) {
            LogManager.e("Error", e);
            e.printStackTrace();
            result = exceptionResult(e);
        } catch (Exception e) {
            LogManager.e("Error", e);
            e.printStackTrace();
            result = exceptionResult(e);
        } finally {
            // Runs on every path and closes the reader a second time after a normal read.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
        // Every branch above assigns result, so it is non-null here. toString(2) pretty-prints
        // with an indent of 2, and its JSONException is the one this method declares.
        LogManager.d("URL=" + targetURL + ", responsedata=" + result.toString(2));
        return result;
    }

    /**
     * Follows the same steps as executePost, except that params is appended to the URL and nothing
     * is written to the connection.
     */
    public final JSONObject executeGet(String targetURL, Object params) throws JSONException {
        StringBuilder responsedata = new StringBuilder();
        BufferedReader in = null;
        HttpURLConnection urlConn = null;
        JSONObject result = null;

        try {
            // A GET carries no body: its params go in the query string.
            URL url = new URL(params == null || params.toString().isEmpty() ? targetURL
                    : targetURL + (targetURL.indexOf('?') < 0 ? "?" : "&") + params);
            urlConn = (HttpURLConnection) url.openConnection();
            if (urlConn != null) {
                if (url.getHost().equals(urlConn.getURL().getHost())) {
                    Locale locale = Locale.getDefault();
                    LogManager.d("URL=" + targetURL + ", locale=" + locale.getLanguage() + ", NetManager.isLoginYN=" + loginStatus);
                    writeCookiesToConnection(urlConn);
                    urlConn.setConnectTimeout(60000);
                    urlConn.setReadTimeout(60000);
                    urlConn.setRequestMethod("GET");
                    urlConn.setRequestProperty("Cache-Control", "no-cache");
                    urlConn.setRequestProperty("Content-Type", "application/json");
                    urlConn.setRequestProperty("Accept-Language", locale.getLanguage());
                    urlConn.setDoInput(true);
                    urlConn.setUseCaches(false);
                    if (params != null) {
                        LogManager.d("URL=" + targetURL + ", params=" + params.toString());
                    }

                    // The request is sent here, and Set-Cookie headers are applied before the
                    // status is checked, as in executePost.
                    int resCode = urlConn.getResponseCode();
                    updateLocalCookies(urlConn);

                    if (resCode == HttpURLConnection.HTTP_OK) {
                        in = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConn.getInputStream())));
                        String line = null;
                        while ((line = in.readLine()) != null) {
                            responsedata.append(line + "\n");
                        }
                        in.close();
                        result = new JSONObject(responsedata.toString());
                    } else {
                        result = responseErrorResult(resCode);
                    }
                } else {
                    result = redirectResult();
                }
            } else {
                result = notConnectedResult();
            }
        } catch (SocketTimeoutException ste) {
            LogManager.e("Error", ste);
            ste.printStackTrace();
            result = timeoutResult(ste);
        } catch (JSONException je) {
            LogManager.e("Error", je);
            je.printStackTrace();
            result = jsonErrorResult(je);
        } catch (ConnectException ce) {
            LogManager.e("Error", ce);
            ce.printStackTrace();
            result = connectFailureResult(ce);
        } catch (ProtocolException pe) {
            LogManager.e("Error", pe);
            pe.printStackTrace();
            result = exceptionResult(pe);
        } catch (IOException e) {
            LogManager.e("Error", e);
            e.printStackTrace();
            result = exceptionResult(e);
        } catch (Exception e) {
            LogManager.e("Error", e);
            e.printStackTrace();
            result = exceptionResult(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
        LogManager.d("URL=" + targetURL + ", responsedata=" + result.toString(2));
        return result;
    }

    /**
     * MultipartUtility builds the connection and writes the parts, while this method adds cookies,
     * sends the request and maps the outcome. The listener forwards upload progress as what=1
     * messages. There is no catch-all clause, so a runtime exception propagates to run, which
     * cleans up without posting a result.
     */
    public JSONObject requestMultipart(MultipartParam mp) throws InterruptedException, JSONException {
        HttpURLConnection urlConn = null;
        JSONObject result = null;
        try {
            MultipartUtility httpMultipartUtil = new MultipartUtility(mp);
            httpMultipartUtil.setOnEventHandler(new MultipartUtility.ProgressListener() {
                @Override
                public void onProgress(long progress, long progressTotal) {
                    NetManager.publishProgress(NetManager.this, progress, progressTotal);
                }
            });

            urlConn = httpMultipartUtil.getHttpConn();
            // Cookies and the method are set right after the connection is obtained, ahead of
            // saveParam and getResponseCode.
            writeCookiesToConnection(urlConn);
            urlConn.setRequestMethod("POST");
            URL url = urlConn.getURL();
            if (url.getHost().equals(urlConn.getURL().getHost())) {
                Locale locale = Locale.getDefault();
                LogManager.d("URL=" + url.toString() + ", locale=" + locale.getLanguage() + ", NetManager.isLoginYN=" + loginStatus);

                LogManager.d("URL=" + this.url + ", params=" + mp.toString());

                // The parameters are handed to the utility here, before getResponseCode sends the
                // request and waits for the status.
                httpMultipartUtil.saveParam();

                int resCode = urlConn.getResponseCode();
                updateLocalCookies(urlConn);
                if (resCode == HttpURLConnection.HTTP_OK) {
                    // server response
                    String line = null;
                    // Whatever text finish returns must be a single JSON object; otherwise the
                    // reply becomes a JSON error result.
                    line = httpMultipartUtil.finish();
                    result = new JSONObject(line);
                } else {
                    // 에러 처리
                    urlConn.getErrorStream();
                    result = responseErrorResult(resCode);
                }
            } else {
                result = redirectResult();
            }
        } catch (SocketTimeoutException ste) {
            LogManager.e("Error", ste);
            ste.printStackTrace();
            result = timeoutResult(ste);
        } catch (JSONException je) {
            LogManager.e("Error", je);
            je.printStackTrace();
            result = jsonErrorResult(je);
        } catch (ConnectException ce) {
            LogManager.e("Error", ce);
            ce.printStackTrace();
            result = connectFailureResult(ce);
        } catch (ProtocolException pe) {
            LogManager.e("Error", pe);
            pe.printStackTrace();
            result = exceptionResult(pe);
        } catch (IOException e) {
            LogManager.e("Error", e);
            e.printStackTrace();
            result = exceptionResult(e);
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
        LogManager.d("URL=" + url + ", responsedata=" + result.toString(2));
        return result;
    }
}
