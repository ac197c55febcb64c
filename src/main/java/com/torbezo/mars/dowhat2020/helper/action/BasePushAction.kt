/*
 * Contract for a push-triggered action: subclasses implement runAction, which receives the hosting
 * activity, the shared user view model, the Push and a lifecycle callback.
 */
package com.torbezo.mars.dowhat2020.helper.action

import mars.nomad.com.dowhatuser_common.callback.IDFragLifecycleCallback
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.global.db.Push
import mars.nomad.com.l2_baseview.BaseActivity

abstract class BasePushAction {
    abstract fun runAction(activity: BaseActivity,mSharedViewModel:UserSharedViewModel, push: Push, lifecycleCallback: IDFragLifecycleCallback)
}
