/*
 * When invoked, opens ActivityDoWhatRoot with an auth code. It first stops the host's loading
 * indicator, then clears the stored check-in info and starts the screen with auth, reservation,
 * open-type, key, company and hotel extras. It can finish the host afterwards. No lookup happens
 * here, and no locCode or roomNo extras are sent.
 */
package com.torbezo.mars.dowhat2020.helper

import android.app.Activity
import android.content.Intent

import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.dowhatuser_common.db.DbUserCheckInInfo
import mars.nomad.com.l2_baseview.BaseActivity

class OpenDowhatAppWithAuthCode(
    private val activity: Activity,
    private val authCode: String,
    private val rsrvList: List<String>,
    private val openType: Int,
    private val openKey: Boolean,
    private val companySeq: String,
    private val hotelSeq: String,
    private val finishActivity: Boolean
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // stopLoading is called only when the activity is a BaseActivity. Any exception it throws
        // goes to ErrorController.showError, so the launch still proceeds.
        try{
            (activity as? BaseActivity)?.stopLoading()
        }catch(e:Exception){ErrorController.showError(e)}

        activity.startActivity(Intent(activity, ActivityDoWhatRoot::class.java).apply {
            DbUserCheckInInfo.wipe()

            putExtra("authCode", authCode)
            putExtra("rsrvList", rsrvList.toTypedArray())
            putExtra("openType", openType)
            putExtra("openKey", openKey)
            putExtra("companySeq", companySeq)
            putExtra("hotelSeq", hotelSeq)
        })
        // finish runs after startActivity, so the new screen has already been requested when the
        // host closes.
        if(finishActivity) activity.finish()
    }
}
