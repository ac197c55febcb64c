/*
 * Ignores the push's contents and runs the delete-check-in-info use case.
 */
package com.torbezo.mars.dowhat2020.helper

import mars.nomad.com.global.db.Push

internal object ProcessPushCallback : (Push) -> Unit {
    override fun invoke(p1: Push) {
        DowhatHandler.useCaseDeleteCheckInInfo.run()
    }
}
