/*
 * Rethrows errors from the key-state check flow unchanged, so the caller upstream sees them.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

@Throws(Throwable::class)
suspend fun FlowCollector<List<DbSmartKey>>.checkSmartKeyStateCatch(e: Throwable) {
    throw e
}
