/*
 * Error callback that shows a fixed network-failure toast on the host activity; the incoming
 * String message is ignored and never shown.
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.fragment.app.FragmentActivity

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class OpenCheckInOwsError(
    private val activity: FragmentActivity
) : (String) -> Unit {
    override fun invoke(p1: String) {
        ErrorController.showToast(activity, "네트워크에 연결하지 못했습니다. 다시 시도해주세요.")
    }
}
