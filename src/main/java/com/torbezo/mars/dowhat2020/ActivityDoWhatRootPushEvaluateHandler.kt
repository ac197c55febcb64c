/*
 * Push handler that ignores the push content and shows a new evaluation dialog fragment, with no
 * tag, through the root's fragment manager.
 */
package com.torbezo.mars.dowhat2020

import com.torbezo.mars.dowhatuser_evaluate.DFragmentEvaluate
import mars.nomad.com.global.db.Push

internal class ActivityDoWhatRootPushEvaluateHandler(private val root: ActivityDoWhatRoot) : (Push) -> Unit {
    override fun invoke(p1: Push) {
        DFragmentEvaluate().show(root.supportFragmentManager, null)
    }
}
