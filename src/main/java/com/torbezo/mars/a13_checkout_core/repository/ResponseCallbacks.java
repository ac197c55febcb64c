/*
 * Turns a forwarding target into a BaseCallback through NSCallback3.processResponse.
 * toBaseCallback only delegates to wrapCallback.
 */
package com.torbezo.mars.a13_checkout_core.repository;

import com.torbezo.mars.c1_http.callback.NSCallback3;
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback;

abstract public class ResponseCallbacks {
    public static <T> BaseCallback<T> wrapCallback(T onForward){
        return new NSCallback3<>(onForward).processResponse();
    }

    public static <T> BaseCallback<T> toBaseCallback(T onForward){
        return wrapCallback(onForward);
    }
}
