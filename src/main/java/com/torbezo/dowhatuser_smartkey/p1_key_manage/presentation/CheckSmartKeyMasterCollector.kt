/*
 * Maps each emitted key list to a Boolean and emits it downstream, through a BooleanRef that the
 * caller passes in and keeps.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

class CheckSmartKeyMasterCollector(
    private val collector: FlowCollector<Boolean>,
    private val result: Ref.BooleanRef
) : FlowCollector<List<DbSmartKey>> {
    override suspend fun emit(value: List<DbSmartKey>) {
        val dbSmartKey = value.firstOrNull { it.unique_key.isNullOrEmpty() }
        // The ref is only ever set to true here, never reset, so after one master match every
        // later emission is also true.
        if (dbSmartKey != null && dbSmartKey.isMaster) result.element = true
        collector.emit(result.element)
    }
}
