/*
 * Singleton push handler whose invoke does nothing with the push it receives.
 */
package com.torbezo.mars.dowhat2020

import mars.nomad.com.global.db.Push

internal object ActivityDoWhatRootPushIgnoreHandler : (Push) -> Unit {
    override fun invoke(p1: Push) {
    }
}
