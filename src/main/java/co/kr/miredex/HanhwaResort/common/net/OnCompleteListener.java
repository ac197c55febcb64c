/*
 * Callback that delivers an untyped result object when an operation finishes.
 */
package co.kr.miredex.HanhwaResort.common.net;

public interface OnCompleteListener {
    void onComplete(Object obj);
}
