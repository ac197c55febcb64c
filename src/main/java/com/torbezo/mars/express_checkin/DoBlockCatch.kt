/*
 * Handles an error from the flow that produces an ExpressCheckinRoom. It logs the error, stops
 * loading, then chooses a reaction from the exception message. One exact message gets a fixed
 * alert. A message containing "12" or "11" triggers a delayed retry through fragment.doBlock with
 * the same callbacks. Anything else gets a generic alert. Each alert calls onFailed from its
 * callback, and onSuccess is only passed on to the retry.
 */
package com.torbezo.mars.express_checkin

import android.os.Handler
import android.os.Looper
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.global.UserLog

class DoBlockCatch(
    private val fragment: BaseExpressCheckInFragment,
    private val onFailed: (Unit) -> Unit,
    private val onSuccess: (ExpressCheckinRoom) -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<ExpressCheckinRoom>, e: Throwable) {
        ErrorController.showError(e)
        fragment.stopLoading()
        // This is an exact match. A null message fails this test and the contains test, so it ends
        // in the final else branch.
        if(e.message == "Geoje_VIP") {
            DialogAlert(fragment.requireContext(), "현재 배정 된 룸은 셀프체크인이 불가능한 방입니다.") {
                onFailed(Unit)
            }.show()
        } else if(e.message?.contains("12") == true || e.message?.contains("11") == true) {
            // Retry the block request up to four times, one second apart
            if(fragment.mRetryCnt < 4) {
                // mRetryCnt lives on the fragment and is not reset here. Counts 0 to 3 lead to a
                // retry, and at 4 the maintenance alert is shown instead.
                fragment.mRetryCnt++
                fragment.startLoading()

                // Posting to the main looper runs doBlock on the UI thread one second later,
                // whatever thread this catch runs on.
                val mainLooper = Looper.getMainLooper()
                val handler = Handler(mainLooper)
                handler.postDelayed({
                    fragment.doBlock(onSuccess, onFailed)
                }, 1000L)
            } else {
                DialogAlert(fragment.requireContext(), "객실이 정비중입니다. 프런트에서 체크인 부탁드립니다.") {
                    onFailed(Unit)
                }.show()
            }
        } else {
            UserLog.log("[20230601]point1 ${e.message}")
            DialogAlert(fragment.requireContext(), "현재 시스템이 혼잡하여, 잠시후 다시 시도해주세요.") {
                onFailed(Unit)
            }.show()
        }
    }
}
