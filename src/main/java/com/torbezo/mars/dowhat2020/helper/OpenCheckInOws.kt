/*
 * Starts ActivityExpressCheckinRoot from the given activity. It passes the hotel, company,
 * reservation query, guest name and phone number from the constructor as Intent extras, and it
 * ignores the Unit argument.
 */
package com.torbezo.mars.dowhat2020.helper

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.torbezo.mars.dowhat2020.ActivityExpressCheckinRoot

class OpenCheckInOws(
    private val activity: FragmentActivity,
    private val hotelSeq: String,
    private val companySeq: String,
    private val rsrvQuery: String,
    private val name: String,
    private val phoneNumber: String
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.startActivity(Intent(activity, ActivityExpressCheckinRoot::class.java).apply {
            putExtra("hotelSeq", hotelSeq)
            putExtra("companySeq", companySeq)

            putExtra("rsrvQuery", rsrvQuery)

            // Name and phone go under the keys owsName and owsPhone, which differ from the field
            // names.
            putExtra("owsName", name)
            putExtra("owsPhone", phoneNumber)
        })
    }
}
