/*
 * Looks up the company and hotel sequences for locCode through getDowhatCode and hands them to
 * FinishCollector, which opens the root activity and finishes the current one.
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.catch

suspend fun openDowhatAppWithFinish(
    locCode: String,
    activity: FragmentActivity,
    rsrvList: List<String>,
    openType: Int,
    roomNo: String
) {
    DowhatHandler.getDowhatCode(locCode)
        .catch {
            // Upstream errors end in a toast instead of being thrown to the caller.
            with(
                FinishNetworkErrorToast(activity = activity)
            ) {
                onError(it)
            }
        }
        .collect(
            FinishCollector(
                activity = activity,
                rsrvList = rsrvList,
                openType = openType,
                roomNo = roomNo,
                locCode = locCode
            )
        )
}
