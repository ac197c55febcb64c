/*
 * Runs one network request at a time and turns its result into helper callbacks. Each request
 * overload refuses to start while the loading flag is set, can show a loading dialog built by
 * reflection, makes a fresh networkId, and hands a NetManager a handler from buildHandler. That
 * handler clears the loading state, then sends success, failure codes 3001 to 3007, login codes
 * 3008 and 3009, and upload progress first to the EventListener and then to this class's
 * overridable hooks. With stopOnDone set, the first finished request dismisses the dialog and
 * clears the context, listener and id.
 */
package co.kr.miredex.HanhwaResort.util.net;

import android.app.Dialog;
import android.content.Context;

import co.kr.miredex.HanhwaResort.util.LogManager;
import co.kr.miredex.HanhwaResort.util.MessageUtils;
import co.kr.miredex.HanhwaResort.view.LoadingBarProgressDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkableHelper {

    /**
     * Held weakly, so getContext returns null once the context has been collected. delete sets
     * this reference itself to null.
     */
    public WeakReference<Context> contextRef;
    /**
     * Gives an id before any request. Each request then replaces it with the class name followed
     * by a new random double.
     */
    public String networkId = this.getClass().getName() + Math.random();

    /**
     * Set by showLoading and cleared by hideLoading or hideLoadingOnError. While it is true, every
     * request method returns without doing anything, so a request that never reports back blocks
     * all later ones; volatile makes a write on one thread visible on others.
     */
    public volatile boolean loading = false;

    /**
     * Created on the first request that asks for loading, then hidden rather than dismissed
     * between requests so the same instance is shown again. stop dismisses it and sets it to null.
     */
    public Dialog loadingDialog;
    /**
     * The class must declare a constructor taking a single Context, because showLoading calls that
     * constructor by reflection.
     */
    public Class loadingDialogClass = LoadingBarProgressDialog.class;

    public EventListener eventListener;
    /**
     * False unless a constructor is given true; getInstance passes true.
     */
    public Boolean stopOnDone = false;

    /**
     * Lets the anonymous handler built in buildHandler reach this helper's
     * onUploadProgressHandler, which the handler's own method of the same name hides.
     */
    public NetworkableHelper self;

    public NetworkableHelper(Context mContext) {
        contextRef = new WeakReference<>(mContext);
        self = this;
    }

    public NetworkableHelper(Context mContext, Boolean stopOnDone) {
        contextRef = new WeakReference<>(mContext);
        this.stopOnDone = stopOnDone;
        self = this;
    }

    /**
     * Helpers from this factory stop themselves after their first result, so each one serves a
     * single request.
     */
    public static NetworkableHelper getInstance(Context mContext) {
        return new NetworkableHelper(mContext, true);
    }

    public NetworkableHelper setOnEventListener(EventListener listener) {
        eventListener = listener;
        return this;
    }

    /**
     * Dismisses the dialog, then clears every reference through delete, which leaves the helper
     * with no context, listener or id.
     */
    public void stop() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }

        delete();
    }

    /**
     * Clears the weak reference before dropping it. The loading and stopOnDone fields are left
     * unchanged.
     */
    public void delete() {
        if (contextRef != null) {
            contextRef.clear();
        }

        contextRef = null;
        eventListener = null;
        networkId = null;
        loadingDialogClass = null;
        self = null;
    }

    public Context getContext() {
        return contextRef.get();
    }

    public String getNetworkId() {
        return networkId;
    }

    public Boolean isLoading() {
        return loading;
    }

    // - LoadingDialog의 클래스를 변경할 수 있도록 만들었다.
    public void setLoadingDialogClass(Class<? extends Dialog> loadingDialogClass) {
        this.loadingDialogClass = loadingDialogClass;
    }

    // - GET, with NetManagerHandler
    public void requestNetworkGET(String url, String tag, String params) {
        requestNetworkGET(url, tag, params, false);
    }

    // - GET, with NetManagerHandler
    public void requestNetworkGET(String url, String tag, String params, Boolean showLoading) {
        // The first request wins: while another is in progress, this call is dropped silently with
        // no callback.
        if (loading) {
            return;
        }

        // loading is set before the request starts, even when no dialog is shown.
        showLoading(showLoading);

        try {
            // A new id is made for each request, so the stored id always belongs to the request
            // started most recently.
            this.networkId = this.getClass().getName() + Math.random();
            NetManager netManager = NetManager.FactoryGET(networkId, url, buildHandler(tag), params);

            // Exceptions thrown while building or starting the request are caught below. Results
            // after that arrive through the handler.
            netManager.start();

        } catch (Exception e) {
            e.printStackTrace();

            // Without this reset, loading would stay true and every later request would be
            // dropped. The caller gets no fail callback in this case.
            hideLoadingOnError();
        }
    }

    // - with String
    public void requestNetwork(String url, String tag, String params) {
        requestNetwork(url, tag, params, false);
    }

    // - with String
    public void requestNetwork(String url, String tag, String params, Boolean showLoading) {
        // Same steps as the GET variant but through NetManager.Factory. The overloads below differ
        // only in the parameter type they pass.
        if (loading) {
            return;
        }

        showLoading(showLoading);

        NetManager netManager;

        try {
            this.networkId = this.getClass().getName() + Math.random();
            netManager = NetManager.Factory(networkId, url, buildHandler(tag), params);
            netManager.start();

        } catch (Exception e) {
            e.printStackTrace();

            hideLoadingOnError();
        }
    }

    // - with JSONBean
    public void requestNetwork(String url, String tag, JSONBean params) {
        requestNetwork(url, tag, params, false);
    }

    // - with JSONBean
    public void requestNetwork(String url, String tag, JSONBean params, Boolean showLoading) {
        if (loading) {
            return;
        }

        showLoading(showLoading);

        try {
            this.networkId = this.getClass().getName() + Math.random();
            NetManager netManager = NetManager.Factory(networkId, url, buildHandler(tag), params);

            netManager.start();

        } catch (Exception e) {
            e.printStackTrace();

            hideLoadingOnError();
        }
    }

    // - with JSONObject
    public void requestNetwork(String url, String tag, JSONObject params) {
        requestNetwork(url, tag, params, false);
    }

    // - with JSONObject
    public void requestNetwork(String url, String tag, JSONObject params, Boolean showLoading) {
        if (loading) {
            return;
        }

        showLoading(showLoading);

        try {
            this.networkId = this.getClass().getName() + Math.random();
            NetManager netManager = NetManager.Factory(networkId, url, buildHandler(tag), params);

            netManager.start();

        } catch (Exception e) {
            e.printStackTrace();

            hideLoadingOnError();
        }
    }

    // - with JSONArray
    public void requestNetwork(String url, String tag, JSONArray params) {
        requestNetwork(url, tag, params, false);
    }

    // - with JSONArray
    public void requestNetwork(String url, String tag, JSONArray params, Boolean showLoading) {
        if (loading) {
            return;
        }

        showLoading(showLoading);

        try {
            this.networkId = this.getClass().getName() + Math.random();
            NetManager netManager = NetManager.Factory(networkId, url, buildHandler(tag), params);

            netManager.start();

        } catch (Exception e) {
            e.printStackTrace();

            hideLoadingOnError();
        }
    }

    // - with MultipartParam
    public void requestNetwork(MultipartParam params, String tag) {
        requestNetwork(params, tag, false);
    }

    // - with MultipartParam
    public void requestNetwork(MultipartParam params, String tag, Boolean showLoading) {
        if (loading) {
            return;
        }

        showLoading(showLoading);

        try {
            this.networkId = this.getClass().getName() + Math.random();
            // The multipart variant passes no separate url to the factory.
            NetManager netManager = NetManager.Factory(networkId, buildHandler(tag), params);

            netManager.start();

        } catch (Exception e) {
            e.printStackTrace();

            hideLoadingOnError();
        }
    }

    // - without params
    public void requestNetwork(String url, String tag) {
        requestNetwork(url, tag, false);
    }

    // - without params
    public void requestNetwork(String url, String tag, Boolean showLoading) {
        if (loading) {
            return;
        }

        showLoading(showLoading);

        try {
            this.networkId = this.getClass().getName() + Math.random();
            // Without params, the factory gets only the id, url and handler.
            NetManager netManager = NetManager.Factory(networkId, url, buildHandler(tag));

            netManager.start();

        } catch (Exception e) {
            e.printStackTrace();

            hideLoadingOnError();
        }
    }

    public void showLoading(Boolean showLoading) {
        loading = true;

        if (showLoading) {
            try {
                if (loadingDialog == null) {
                    // Reflection failures are only printed. loading stays true and the request
                    // goes ahead without a dialog.
                    Constructor constructor = loadingDialogClass.getDeclaredConstructor(new Class[]{Context.class});

                    loadingDialog = (Dialog) constructor.newInstance(getContext());
                }

                loadingDialog.show();

            } catch (InvocationTargetException e) {
                e.printStackTrace();

            } catch (NoSuchMethodException e) {
                e.printStackTrace();

            } catch (InstantiationException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * hide keeps the dialog instance for reuse. Resetting loading lets the next request start,
     * including one made from inside a result callback.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }

        loading = false;
    }

    /**
     * Same steps as hideLoading, used by the request methods when starting a request throws.
     */
    public void hideLoadingOnError() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }

        loading = false;
    }

    /**
     * Each request gets a new handler carrying its tag. Its overrides read eventListener and
     * stopOnDone when the callback runs, not when the handler is built.
     */
    public NetManagerHandler buildHandler(String tag) {
        return new NetManagerHandler(tag) {

            @Override
            public void onFailHandler(String tag, int code, String message, String failMessage) {
                LogManager.d("onFailHandler. tag=" + tag + ", code=" + code + ", message=" + message + ", failMessage" + failMessage);

                // Hiding first means loading is already false while the callbacks below run.
                hideLoading();

                // For example, code 3004 (TIMEOUT) goes to onNetManagerFailHandler and 3009
                // (EXPIRED DATE) goes to onLogoutHandler. Any other code only shows the message as
                // a toast, and no callback runs.
                switch (code) {
                    case 3001:
                    case 3002:
                    case 3003:
                    case 3004:
                    case 3005:
                    case 3006:
                    case 3007:
                        if (eventListener != null) {
                            eventListener.onNetManagerFailHandler(tag, code, message, failMessage);
                        }

                        onNetManagerFailHandler(tag, code, message, failMessage);

                        break;

                    // - 로그인 안 됨, 만료
                    case 3008:
                    case 3009:
                        if (eventListener != null) {
                            eventListener.onLogoutHandler(tag, code, message, failMessage);
                        }

                        onLogoutHandler(tag, code, message, failMessage);
                        break;

                    default:
                        MessageUtils.showToast(getContext(), message);
                        break;
                }

                // stop runs after the callbacks, so they still see the listener and context. A
                // request they start on this helper is answered after stop has cleared the
                // listener, so only the hooks hear that result.
                if (stopOnDone) {
                    stop();
                }
            }

            @Override
            public void onSuccessHandler(String tag, String data) {
                LogManager.d("onSuccessHandler. tag=" + tag);

                hideLoading();

                // An exception from the listener or the hook is caught and printed, so stop still
                // runs. If the listener throws, the hook is not called.
                try {
                    if (eventListener != null) {
                        eventListener.onNetManagerSuccessHandler(tag, data);
                    }

                    onNetManagerSuccessHandler(tag, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (stopOnDone) {
                    stop();
                }
            }

            @Override
            public void onUploadProgressHandler(String tag, long progress, long progressTotal) {

                if (eventListener != null) {
                    eventListener.onUploadProgressHandler(tag, progress, progressTotal);
                }

                // self is needed because a plain call here would resolve to this anonymous
                // handler's own method and call itself again. Progress neither clears loading nor
                // triggers stop.
                self.onUploadProgressHandler(tag, progress, progressTotal);
            }

        };
    }

    // ---------- //
    // - Handler //
    // --------- //
    public void onNetManagerSuccessHandler(String tag, String data) {
    }

    /**
     * The helper's hooks do nothing by default. Subclasses override them, and for each event they
     * run after the EventListener.
     */
    public void onNetManagerFailHandler(String tag, int code, String message, String failMessage) {
    }

    // - 로그아웃에 대한 부분을 Helper에서 따로 관리하기로.
    public void onLogoutHandler(String tag, int code, String message, String failMessage) {

    }

    public void onUploadProgressHandler(String tag, long progress, long progressTotal) {

    }

    // --------- //
    // - Event //
    // -------- //
    public interface EventListener {

        void onNetManagerSuccessHandler(String tag, String data);

        void onNetManagerFailHandler(String tag, int code, String message, String failMessage);

        /**
         * Called for codes 3008 and 3009, after NetManager has already marked the user as logged
         * out.
         */
        void onLogoutHandler(String tag, int code, String message, String failMessage);

        void onUploadProgressHandler(String tag, long progress, long progressTotal);

    }


}
