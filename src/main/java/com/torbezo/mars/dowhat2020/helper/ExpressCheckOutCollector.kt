/*
 * Takes the company and hotel sequence pair that getDowhatCode emits and starts ActivityDoWhatRoot
 * in express checkout mode, with the reservation list and location code as extras.
 */
package com.torbezo.mars.dowhat2020.helper

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot
import kotlinx.coroutines.flow.FlowCollector

internal class ExpressCheckOutCollector(
    private val activity: FragmentActivity,
    private val onCheckOut: (Unit) -> Unit,
    private val rsrvList: List<String>,
    private val locCode: String
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        val intent = Intent(activity, ActivityDoWhatRoot::class.java)
        intent.putExtra("rsrvList", rsrvList.toTypedArray())
        intent.putExtra("isExpressCheckOut", 1)
        intent.putExtra("companySeq", value.first)
        intent.putExtra("hotelSeq", value.second)
        intent.putExtra("locCode", locCode)
        activity.startActivity(intent)
        // The checkout callback is assigned after startActivity and replaces whatever callback
        // mOnCheckOutSucces held before.
        DowhatHandler.mOnCheckOutSucces = onCheckOut
    }
}
