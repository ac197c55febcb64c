/*
 * Reports a failed request by showing the network-error toast, then ends the loading state that
 * openDowhatAppWithAuthCodeStart began.
 */
package com.torbezo.mars.dowhat2020.helper

import android.app.Activity
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l2_baseview.BaseActivity

internal class AuthCodeNetworkErrorHandler(val activity: Activity) : (String) -> Unit {
    override fun invoke(p1: String) {
        //error
        ErrorController.showToast(
            activity,
            "네트워크에 연결하지 못했습니다. 다시 시도해주세요."
        )
        // Only a BaseActivity has stopLoading, and an exception from it is logged through
        // ErrorController rather than rethrown.
        try {
            if (activity is BaseActivity) {
                activity.stopLoading()
            }
        } catch (t: Exception) {
            ErrorController.showError(t)
        }
    }
}
