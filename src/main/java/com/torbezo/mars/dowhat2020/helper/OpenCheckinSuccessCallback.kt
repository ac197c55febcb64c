/*
 * Success branch of the language-pack load: starts the express check-in activity with the code
 * pair, reservation query and location code as extras.
 */
package com.torbezo.mars.dowhat2020.helper

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.torbezo.mars.dowhat2020.ActivityExpressCheckinRoot

internal class OpenCheckinSuccessCallback(
    private val activity: FragmentActivity,
    private val dowhatCode: Pair<String, String>,
    private val rsrvQuery: String,
    private val locCode: String
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.startActivity(Intent(activity, ActivityExpressCheckinRoot::class.java).apply {
            // The pair's first element is sent as the company sequence and the second as the hotel
            // sequence, so the lookup must return them in that order.
            putExtra("companySeq", dowhatCode.first)
            putExtra("hotelSeq", dowhatCode.second)
            putExtra("rsrvQuery", rsrvQuery)
            putExtra("locCode", locCode)
        })
    }
}
