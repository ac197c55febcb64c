/*
 * Rethrows any error from a DbSmartKey list flow, leaving handling to the caller.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

@Throws(Throwable::class)
suspend fun FlowCollector<List<DbSmartKey>>.checkSmartKeyMasterCatch(e: Throwable) {
    throw e
}
