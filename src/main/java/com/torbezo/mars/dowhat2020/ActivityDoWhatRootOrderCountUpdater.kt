/*
 * Push callback that ignores its push, integer and string arguments and only asks the root's
 * shared view model to update the order count.
 */
package com.torbezo.mars.dowhat2020

import kotlin.Unit
import mars.nomad.com.global.db.Push

internal class ActivityDoWhatRootOrderCountUpdater(private val root: ActivityDoWhatRoot) : (Push, Int, String) -> Unit {
    override fun invoke(p1: Push, p2: Int, p3: String) {
        root.mViewModelShared.updateOrderCount()
    }
}
