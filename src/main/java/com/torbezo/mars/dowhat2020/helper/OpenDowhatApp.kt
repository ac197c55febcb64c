/*
 * Looks up company and hotel codes for locCode and opens the main app screen.
 * DowhatHandler.getDowhatCode returns a Flow: failures go to OpenDowhatAppError, and each emitted
 * pair goes to OpenDowhatAppCollector, with the same arguments passed to both.
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal class OpenDowhatApp(
    private val locCode: String,
    private val activity: FragmentActivity,
    private val rsrvList: List<String>,
    private val openType: Int,
    private val roomNo: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // catch handles only exceptions raised upstream of it, so an exception thrown inside the
        // collector does not reach OpenDowhatAppError.
        DowhatHandler.getDowhatCode(locCode).catch(
            OpenDowhatAppError(
                activity,
                rsrvList,
                openType,
                roomNo,
                locCode
            )
        )
            .collect(
                OpenDowhatAppCollector(
                    activity,
                    rsrvList,
                    openType,
                    roomNo,
                    locCode
                )
            )
    }
}
