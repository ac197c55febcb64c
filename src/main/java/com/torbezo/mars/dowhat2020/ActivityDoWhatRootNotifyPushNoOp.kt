/*
 * A push handler that accepts a Push and does nothing with it.
 */
package com.torbezo.mars.dowhat2020

import mars.nomad.com.global.db.Push

/**
 * No-op handler for this push type.
 */
internal object ActivityDoWhatRootNotifyPushNoOp : (Push) -> Unit {
    override fun invoke(p1: Push) {
    }
}
