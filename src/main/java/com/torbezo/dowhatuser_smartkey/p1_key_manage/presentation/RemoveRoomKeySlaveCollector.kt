/*
 * Passes each Unit it receives straight on to the wrapped collector, so a finished key return
 * reaches the downstream collector unchanged.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * 키 반납 실행
 * */
class RemoveRoomKeySlaveCollector(private val collector: FlowCollector<Unit>) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(Unit)
    }
}
