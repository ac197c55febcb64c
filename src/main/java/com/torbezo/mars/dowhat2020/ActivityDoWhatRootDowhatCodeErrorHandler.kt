/*
 * Flow error handler that drops the exception and shows a Korean toast on the root activity saying
 * the network connection failed and asking the user to try again.
 */
package com.torbezo.mars.dowhat2020

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

internal class ActivityDoWhatRootDowhatCodeErrorHandler(private val root: ActivityDoWhatRoot) {
    suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Pair<kotlin.String, kotlin.String>>, e: kotlin.Throwable) {
        ErrorController.showToast(root, "네트워크에 연결하지 못했습니다. 다시 시도해주세요.")
    }
}
