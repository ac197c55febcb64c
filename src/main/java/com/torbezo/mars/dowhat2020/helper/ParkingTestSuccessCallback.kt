/*
 * Starts the same express check-in activity as the open-checkin path, with the same four extras
 * plus a parking-test flag.
 */
package com.torbezo.mars.dowhat2020.helper

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.torbezo.mars.dowhat2020.ActivityExpressCheckinRoot

internal class ParkingTestSuccessCallback(
    private val activity: FragmentActivity,
    private val dowhatCode: Pair<String, String>,
    private val rsrvQuery: String,
    private val locCode: String
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.startActivity(Intent(activity, ActivityExpressCheckinRoot::class.java).apply {
            // The first element is sent as the company sequence and the second as the hotel
            // sequence.
            putExtra("companySeq", dowhatCode.first)
            putExtra("hotelSeq", dowhatCode.second)
            putExtra("rsrvQuery", rsrvQuery)
            putExtra("locCode", locCode)
            // Set to true only on this path, so the started activity can tell a parking test from
            // a normal check-in.
            putExtra("isParkingTest", true)
        })
    }
}
