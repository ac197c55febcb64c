/*
 * Takes the company and hotel sequence pair from getDowhatCode, clears the stored check-in info,
 * then opens ActivityDoWhatRoot with the reservation, room and location extras and closes the
 * current activity.
 */
package com.torbezo.mars.dowhat2020.helper

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.db.DbUserCheckInInfo

internal class FinishCollector(
    private val activity: FragmentActivity,
    private val rsrvList: List<String>,
    private val openType: Int,
    private val roomNo: String,
    private val locCode: String
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        val intent = Intent(activity, ActivityDoWhatRoot::class.java)
        // The wipe happens before startActivity, so the stored check-in info is already cleared
        // when the new screen is launched.
        DbUserCheckInInfo.wipe()
        intent.putExtra("rsrvList", rsrvList.toTypedArray())
        intent.putExtra("openType", openType)
        intent.putExtra("roomNo", roomNo)
        intent.putExtra("companySeq", value.first)
        intent.putExtra("hotelSeq", value.second)
        intent.putExtra("locCode", locCode)
        activity.startActivity(intent)
        // Calling finish after startActivity removes the calling activity from the back stack.
        activity.finish()
    }
}
