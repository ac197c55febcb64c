/*
 * Holds the single entry point for handling a received push.
 */
package com.torbezo.mars.dowhat2020.helper

import mars.nomad.com.dowhatuser_common.callback.IDFragLifecycleCallback
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.global.db.Push
import mars.nomad.com.l2_baseview.BaseActivity

object PushActionHelper {
    /**
     * The body is empty, so a call does nothing with the activity, view model, push or callback.
     */
    fun processPush(
        activity: BaseActivity,
        mSharedViewModel: UserSharedViewModel,
        push: Push,
        lifecycleCallback: IDFragLifecycleCallback
    ) {
    }
}
