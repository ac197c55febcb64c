/*
 * Bridges a String collector to a Unit collector: each incoming string is dropped and Unit is
 * emitted instead.
 */
package com.torbezo.mars.dowhat2020.helper

import kotlinx.coroutines.flow.FlowCollector

class CheckInCollector<T>(private val collector: FlowCollector<Unit>) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        collector.emit(Unit)
    }
}
