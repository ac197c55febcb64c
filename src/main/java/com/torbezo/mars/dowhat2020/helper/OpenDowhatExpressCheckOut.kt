/*
 * Looks up the company and hotel sequences for locCode and passes them to
 * ExpressCheckOutCollector, which starts the express checkout screen and stores onCheckOut.
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.catch

suspend fun openDowhatExpressCheckOut(
    locCode: String,
    activity: FragmentActivity,
    onCheckOut: (Unit) -> Unit,
    rsrvList: List<String>
) {
    // This must be called from a coroutine, and lookup errors end in a toast instead of reaching
    // the caller.
    DowhatHandler.getDowhatCode(locCode)
        .catch {
            with(
                ExpressCheckOutNetworkErrorToast(activity = activity)
            ) {
                onError(it)
            }
        }
        .collect(
            ExpressCheckOutCollector(
                activity = activity,
                onCheckOut = onCheckOut,
                rsrvList = rsrvList,
                locCode = locCode
            )
        )
}
