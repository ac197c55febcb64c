/*
 * Handles a failure from the block step of express check-in. It logs the error and stops loading
 * first, then picks one of three outcomes from the error message: a dialog for the "Geoje_VIP"
 * message, delayed retries for messages containing "11" or "12", or a generic dialog for anything
 * else. Each dialog calls onFailed when it is dismissed.
 */
package com.torbezo.mars.express_checkin

import android.os.Handler
import android.os.Looper
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.global.UserLog

internal suspend fun BaseExpressCheckInFragment.handleBlockMatieError(
        collector : FlowCollector<Unit>,
        e : Throwable,
        onFailed: (Unit) -> Unit,
        onSuccess : (room : ExpressCheckinRoom) -> Unit,
){
    ErrorController.showError(e)
    stopLoading()

    // The match is exact, so this branch is taken ahead of the code checks below even if the text
    // also contained "11" or "12".
    if(e.message == "Geoje_VIP"){
        DialogAlert(
            requireContext(),
            "현재 배정 된 룸은 셀프체크인이 불가능한 방입니다.",
        ) {
            onFailed(Unit)
        }.show()
    }else{
        // error codes 11 / 12 are retried a few times before giving up
        if(e.message?.contains("12") == true || e.message?.contains("11") == true){
            // With mRetryCnt starting at 0, this allows four retries (counts 0 to 3) before the
            // maintenance dialog appears. A message such as "E112" matches both codes but still
            // counts once.
            if(mRetryCnt < 4){
                mRetryCnt++
                startLoading()

                val handler = Handler(Looper.getMainLooper())
                // The retry runs on the main thread after 1000 ms through a Handler rather than a
                // coroutine delay, so this function returns without waiting for doBlock.
                handler.postDelayed({
                    doBlock(
                        onSuccess,
                        onFailed
                    )
                }, 1000)
            }else {
                DialogAlert(
                    requireContext(),
                    "객실이 정비중입니다. 프런트에서 체크인 부탁드립니다.",
                ) {
                    onFailed(Unit)
                }.show()
            }

        }else{
            UserLog.log("[20230601]point1 ${e.message}")
            DialogAlert(
                requireContext(),
                "현재 시스템이 혼잡하여, 잠시후 다시 시도해주세요.",
            ) {
                onFailed(Unit)
            }.show()
        }
    }
}
