/*
 * Coroutine body for the parking-test path: looks up the code pair for a location and hands it to
 * the parking-test collector.
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal class ParkingTestCoroutine(private val locCode: String, private val activity: FragmentActivity, private val rsrvQuery: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // catch comes before collect, so it only sees lookup errors; exceptions thrown inside the
        // collector still propagate.
        DowhatHandler.getDowhatCode(locCode)
            .catch(ParkingTestCatchHandler(activity))
            .collect(ParkingTestCollector(activity, rsrvQuery, locCode))
    }
}
