/*
 * Flow collector that runs on each emitted code pair. It clears the stored check-in info and
 * starts ActivityDoWhatRoot, passing the reservation list, open type, room number, location code
 * and both codes as extras.
 */
package com.torbezo.mars.dowhat2020.helper

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.dowhatuser_common.db.DbUserCheckInInfo

internal class OpenDowhatAppCollector(
    private val activity: FragmentActivity,
    private val rsrvList: List<String>,
    private val openType: Int,
    private val roomNo: String,
    private val locCode: String
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        activity.startActivity(Intent(activity, ActivityDoWhatRoot::class.java).apply {
            // This runs while the Intent is being built, so the stored check-in data is wiped
            // before startActivity is called.
            DbUserCheckInInfo.wipe()

            putExtra("rsrvList", rsrvList.toTypedArray())
            putExtra("openType", openType)
            putExtra("roomNo", roomNo)
            // The pair is read as company first and hotel second; for example, an emitted
            // ("A","B") sends companySeq A and hotelSeq B.
            putExtra("companySeq", value.first)
            putExtra("hotelSeq", value.second)

            putExtra("locCode", locCode)
        })
    }
}
