/*
 * Failure branch of the parking-test language-pack load: ignores the error string and shows the
 * same network-failure toast as the catch handler.
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.fragment.app.FragmentActivity

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

internal class ParkingTestFailureCallback(private val activity: FragmentActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        ErrorController.showToast(activity, "네트워크에 연결하지 못했습니다. 다시 시도해주세요.")
    }
}
