/*
 * Shows the network-error toast when the express checkout lookup fails, and onError extends
 * FlowCollector so a catch block can call it through with().
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.fragment.app.FragmentActivity
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

internal class ExpressCheckOutNetworkErrorToast(
    private val activity: FragmentActivity
) {
    suspend fun FlowCollector<Pair<String, String>>.onError(t: Throwable) {
        ErrorController.showToast(
            activity,
            "네트워크에 연결하지 못했습니다. 다시 시도해주세요."
        )
    }
}
