/*
 * Rethrows any error from the key-list flow of the activation-validity check, so it propagates to
 * the caller.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

@Throws(Throwable::class)
suspend fun FlowCollector<List<DbSmartKey>>.checkValidSmartKeyActivateCatch(e: Throwable) {
    throw e
}
