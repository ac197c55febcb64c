/*
 * Callback that reports only whether an operation succeeded or failed.
 */
package co.kr.miredex.HanhwaResort.common.net;

public interface OnResultListener {
    void onResult(boolean result);
}
