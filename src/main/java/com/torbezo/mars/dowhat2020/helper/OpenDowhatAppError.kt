/*
 * Handles a failed code lookup and receives the collector and the thrown exception. In OWS mode it
 * opens ActivityDoWhatRoot just as the collector would, but with literal company and hotel codes;
 * otherwise it shows a network-failure toast. Neither argument is read.
 */
package com.torbezo.mars.dowhat2020.helper

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.dowhatuser_common.db.DbUserCheckInInfo
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

internal class OpenDowhatAppError(
    private val activity: FragmentActivity,
    private val rsrvList: List<String>,
    private val openType: Int,
    private val roomNo: String,
    private val locCode: String
) : suspend (FlowCollector<Pair<String, String>>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Pair<String, String>>, p2: Throwable) {
        // In OWS mode the app still opens with fixed company/hotel codes when the lookup fails
        if (DoWhatUserConstants.isOws) {
            activity.startActivity(Intent(activity, ActivityDoWhatRoot::class.java).apply {
                // The data is wiped during Intent construction, before the launch, as on the
                // success path in OpenDowhatAppCollector.
                DbUserCheckInInfo.wipe()

                putExtra("rsrvList", rsrvList.toTypedArray())
                putExtra("openType", openType)
                putExtra("roomNo", roomNo)
                // These literal codes replace the pair that the success path reads from the flow.
                putExtra("companySeq", "112")
                putExtra("hotelSeq", "1014")

                putExtra("locCode", locCode)
            })
        }else{
            // Outside OWS mode nothing is launched, so the user stays on the current screen.
            ErrorController.showToast(activity, "네트워크에 연결하지 못했습니다. 다시 시도해주세요.")
        }
    }
}
