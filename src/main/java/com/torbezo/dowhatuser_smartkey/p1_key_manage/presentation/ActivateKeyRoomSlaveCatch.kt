/*
 * Rethrows every error it receives, so the flow's failure propagates unchanged.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

@Throws(Throwable::class)
suspend fun FlowCollector<Int>.activateKeyRoomSlaveCatch(e: Throwable) {
    throw e
}
