/*
 * Shows a fixed network-failure toast on the activity when the code lookup fails; nothing is
 * emitted, so the flow then just completes.
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.fragment.app.FragmentActivity

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

internal class OpenCheckinCatchHandler(private val activity: FragmentActivity) : suspend FlowCollector<Pair<String, String>>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<String, String>>, e: Throwable) {
        // The error itself is ignored, so every kind of failure gets the same message.
        ErrorController.showToast(activity, "네트워크에 연결하지 못했습니다. 다시 시도해주세요.")
    }
}
