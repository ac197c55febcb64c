/*
 * A failure callback for express check-in that only shows the network-error toast, and unlike
 * AuthCodeNetworkErrorHandler it leaves any loading state untouched.
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.fragment.app.FragmentActivity
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

internal class ExpressCheckinNetworkErrorToast(private val activity: FragmentActivity) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        //error
        ErrorController.showToast(
            activity,
            "네트워크에 연결하지 못했습니다. 다시 시도해주세요."
        )
    }
}
