/*
 * Handles a failed check-in flow: it logs the error, hides loading, and shows one of two alert
 * messages chosen from the error text. If any of that throws an Exception, the exception is logged
 * and loading is stopped again instead of propagating.
 */
package com.torbezo.mars.express_checkin

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.global.UserLog

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

internal class TryCheckIn2ErrorHandler(
    private val fragment: BaseExpressCheckInFragment,
) {
    suspend fun invoke(flow: FlowCollector<String>, error: Throwable) {
        with (fragment) {
            try {
                ErrorController.showMessage("[20230601] ERR")
                ErrorController.showError(error)
                stopLoading()

                // A null message gives false; this is a substring test, so a message such as "code
                // 1001" also counts.
                val registered = error.message?.contains("100") == true

                val message = if (registered) "이미 체크인된 예약번호입니다."
                else "현재 시스템이 혼잡하여, 잠시후 다시 시도해주세요."

                DialogAlert(
                    context = requireContext(),
                    message = message
                ).show()

                // Only the second message's case is also written to UserLog.
                if (!registered) {
                    UserLog.log("[20230601]point4 ${error.message}")
                }
            } catch (exception: Exception) {
                ErrorController.showError(exception)
                // Repeated here because the failure may have happened before the first stopLoading
                // call.
                stopLoading()
            }
        }
    }
}
