/*
 * Acts as a (Unit) -> Unit callback that opens ActivityExpressCheckinRoot with the hotel, company
 * and reservation query captured at construction.
 */
package com.torbezo.mars.dowhat2020.helper

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.torbezo.mars.dowhat2020.ActivityExpressCheckinRoot

internal class ExpressCheckinStarter(
    private val activity: FragmentActivity,
    private val hotelSeq: String,
    private val companySeq: String,
    private val rsrvQuery: String
) :
    (Unit) -> Unit {
    /**
     * The Unit argument carries nothing, so each call starts a new activity with the same three
     * extras.
     */
    override fun invoke(p1: Unit) {
        val intent = Intent(
            activity, ActivityExpressCheckinRoot::class.java
        )
        intent.putExtra("hotelSeq", hotelSeq)
        intent.putExtra("companySeq", companySeq)
        intent.putExtra("rsrvQuery", rsrvQuery)
        activity.startActivity(intent)
    }
}
