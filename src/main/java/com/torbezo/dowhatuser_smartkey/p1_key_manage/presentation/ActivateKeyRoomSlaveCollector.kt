/*
 * Wraps a collector so that each emitted Int is first published to the view model as a Slave key
 * state, and only then forwarded downstream.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

class ActivateKeyRoomSlaveCollector(
    private val model: SmartKeyViewModel,
    private val collector: FlowCollector<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model._mSmartKeyState.emit(SmartKeyViewModel.KeyState.Slave(value))
        collector.emit(value)
    }
}
