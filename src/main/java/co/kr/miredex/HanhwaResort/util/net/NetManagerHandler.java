/*
 * Turns messages posted to an Android Handler into result callbacks for one network request. A
 * message with what 0 carries a JSONObject whose RESULT, ERROR and STATUS fields become either a
 * success call or a failure with a numeric code from 3001 to 3009. A message with what 1 carries
 * upload progress in its data bundle. Each event goes first to the overridable hook methods on
 * this class and then to the optional EventListener. The listener is dropped after the first
 * what-0 message, so it receives progress only until the final result arrives.
 */
package co.kr.miredex.HanhwaResort.util.net;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import co.kr.miredex.HanhwaResort.util.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NetManagerHandler extends Handler {

    /**
     * Given at construction and passed back unchanged with every callback, so callers can tell
     * their requests apart.
     */
    public String tag;
    /**
     * Set through setOnEventListener or directly. It is cleared to null after the first result
     * message, so a listener registered once hears at most one success or failure.
     */
    public EventListener listener;

    public NetManagerHandler(String tag) {
        this.tag = tag;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Any what value other than 0 and 1 falls through with no callback.
        switch (msg.what) {
            // - onSuccess, onFail
            case 0:

                // The finally block below clears the listener however this block ends, including
                // after a JSONException, so later result messages reach only the hook methods.
                try {
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    String result;

                    // getString throws JSONException when RESULT is absent, which the catch below
                    // reports as code 3006. A RESULT value other than SUCCESS, FAIL or ERROR
                    // produces no callback at all.
                    result = jsonObject.getString("RESULT");

                    if (result.equals("SUCCESS")) {
                        // The data passed on is the whole JSON object serialized again, not just
                        // one payload field.
                        onSuccessHandler(this.tag, jsonObject.toString());

                        if (listener != null) {
                            listener.onSuccessHandler(this.tag, jsonObject.toString());
                        }
                    } else if (result.equals("FAIL")) {
                        String message;

                        // When ERROR is present, MESSAGE and ERROR_MESSAGE must also be present,
                        // or the catch reports 3006. ERROR values map as RESPONSE 3001, REDIRECT
                        // 3002, NOT_CONNECT 3003, TIMEOUT 3004, JSON 3005 and EXCEPTION 3006; any
                        // other value sends nothing.
                        if (jsonObject.has("ERROR")) {
                            String error;
                            String erroremsg;

                            error = jsonObject.getString("ERROR");
                            message = jsonObject.getString("MESSAGE");
                            erroremsg = jsonObject.getString("ERROR_MESSAGE");

                            if (error.equals("RESPONSE")) {
                                onFailHandler(this.tag, 3001, message, erroremsg);

                                if (listener != null) {
                                    listener.onFailHandler(this.tag, 3001, message, erroremsg);
                                }
                            } else if (error.equals("REDIRECT")) {
                                onFailHandler(this.tag, 3002, message, erroremsg);

                                if (listener != null) {
                                    listener.onFailHandler(this.tag, 3002, message, erroremsg);
                                }
                            } else if (error.equals("NOT_CONNECT")) {
                                onFailHandler(this.tag, 3003, message, erroremsg);

                                if (listener != null) {
                                    listener.onFailHandler(this.tag, 3003, message, erroremsg);
                                }
                            } else if (error.equals("TIMEOUT")) {
                                onFailHandler(this.tag, 3004, message, erroremsg);

                                if (listener != null) {
                                    listener.onFailHandler(this.tag, 3004, message, erroremsg);
                                }
                            } else if (error.equals("JSON")) {
                                onFailHandler(this.tag, 3005, message, erroremsg);

                                if (listener != null) {
                                    listener.onFailHandler(this.tag, 3005, message, erroremsg);
                                }
                            } else if (error.equals("EXCEPTION")) {
                                onFailHandler(this.tag, 3006, message, erroremsg);

                                if (listener != null) {
                                    listener.onFailHandler(this.tag, 3006, message, erroremsg);
                                }
                            }
                        } else {
                            // Without ERROR, the failure comes from the server's own answer: no
                            // STATUS gives 3007, and a STATUS marks a login problem.
                            message = jsonObject.getString("MESSAGE");

                            if (jsonObject.has("STATUS")) {
                                // Both login statuses reset the shared login flag in NetManager
                                // before any callback runs, so callback code already sees the user
                                // as logged out. A STATUS other than these two strings produces no
                                // callback.
                                if (jsonObject.getString("STATUS").equals("NOT LOGIN")) {
                                    NetManager.setIsLogined(false);

                                    onFailHandler(this.tag, 3008, message, "");

                                    if (listener != null) {
                                        listener.onFailHandler(this.tag, 3008, message, "");
                                    }
                                } else if (jsonObject.getString("STATUS").equals("EXPIRED DATE")) {
                                    NetManager.setIsLogined(false);

                                    onFailHandler(this.tag, 3009, message, "");

                                    if (listener != null) {
                                        listener.onFailHandler(this.tag, 3009, message, "");
                                    }
                                }
                            } else {
                                onFailHandler(this.tag, 3007, message, "");

                                if (listener != null) {
                                    listener.onFailHandler(this.tag, 3007, message, "");
                                }
                            }
                        }
                    } else if (result.equals("ERROR")) {
                        String message;

                        message = jsonObject.getString("MESSAGE");

                        // RESULT ERROR is reported with the same code as NOT_CONNECT, and MESSAGE
                        // fills both text arguments.
                        onFailHandler(this.tag, 3003, message, message);

                        if (listener != null) {
                            listener.onFailHandler(this.tag, 3003, message, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogManager.e("Error", e);

                    // A parse failure uses code 3006, the same as an ERROR of EXCEPTION, with an
                    // empty message and the exception text as failMessage.
                    onFailHandler(this.tag, 3006, "", e.toString());

                    if (listener != null) {
                        listener.onFailHandler(this.tag, 3006, "", e.toString());
                    }
                } finally {

                    // - 이벤트리스너 제거
                    this.listener = null;
                }
                break;

            // - progress
            case 1:
                // Missing bundle keys read as 0 because getLong returns 0 for absent keys; a
                // bundle holding only progress=512 reports 512 of 0. Progress does not clear the
                // listener.
                BaseBundle bundle;
                long progress;
                long progressTotal;

                bundle = msg.getData();
                progress = bundle.getLong("progress");
                progressTotal = bundle.getLong("progressTotal");

                LogManager.d("handleMessage. tag=" + this.tag + ", progress=" + progress + ", progressTotal=" + progressTotal);

                onUploadProgressHandler(this.tag, progress, progressTotal);

                if (listener != null) {
                    listener.onUploadProgressHandler(this.tag, progress, progressTotal);
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener. Because the listener is cleared after each result, it has to
     * be set again before another request reuses this handler.
     */
    public void setOnEventListener(EventListener listener) {
        this.listener = listener;
    }


    /**
     * The three hook methods do nothing here. Subclasses override them, and for each event they
     * run before the listener.
     */
    public void onUploadProgressHandler(String tag, long progress, long progressTotal) {

    }

    public void onSuccessHandler(String tag, String data) {

    }

    public void onFailHandler(String tag, int code, String message, String failMessage) {

    }

    /**
     * Receives the same three events as the hook methods, after them, and only while it is still
     * set.
     */
    public interface EventListener {

        void onUploadProgressHandler(String tag, long progress, long progressTotal);

        void onSuccessHandler(String tag, String data);

        void onFailHandler(String tag, int code, String message, String failMessage);

    }

}
