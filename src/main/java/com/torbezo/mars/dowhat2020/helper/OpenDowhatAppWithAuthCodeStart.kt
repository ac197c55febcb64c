/*
 * Starts the auth-code flow by showing loading and loading the language pack once, then hands
 * control to OpenDowhatAppWithAuthCode, or to AuthCodeNetworkErrorHandler on failure.
 */
package com.torbezo.mars.dowhat2020.helper

import android.app.Activity
import com.torbezo.mars.nsdefaultprojectsettings.click.getLifecycleOwner
import com.torbezo.mars.nsdefaultprojectsettings.click.observeOnce
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l2_baseview.BaseActivity

/**
 * All parameters are forwarded unchanged to OpenDowhatAppWithAuthCode, and only activity also goes
 * to the error handler.
 */
fun openDowhatAppWithAuthCodeStart(
    activity: Activity,
    authCode: String,
    rsrvList: List<String>,
    openType: Int,
    openKey: Boolean,
    companySeq: String,
    hotelSeq: String,
    finishActivity: Boolean
) {
    // Loading starts before the request so the failure handler has a loading state to stop, while
    // non-BaseActivity callers get no indicator and an exception here is only logged.
    try {
        if (activity is BaseActivity) {
            activity.startLoading()
        }
    } catch (t: Exception) {
        ErrorController.showError(t)
    }
    // the second parameter of observeOnce keeps its default value
    DowhatHandler.initLanguagePack().observeOnce(
        activity.getLifecycleOwner(),
        onSuccess = OpenDowhatAppWithAuthCode(
            authCode = authCode,
            rsrvList = rsrvList,
            activity = activity,
            openType = openType,
            openKey = openKey,
            companySeq = companySeq,
            hotelSeq = hotelSeq,
            finishActivity = finishActivity
        ),
        onFailed = AuthCodeNetworkErrorHandler(
            activity = activity
        )
    )
}
