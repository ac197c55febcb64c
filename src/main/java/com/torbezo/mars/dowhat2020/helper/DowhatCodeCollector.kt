/*
 * Forwards each string pair unchanged to the wrapped collector in arrival order, suspending until
 * that collector accepts it.
 */
package com.torbezo.mars.dowhat2020.helper

import kotlinx.coroutines.flow.FlowCollector

class DowhatCodeCollector(
    private val collector: FlowCollector<Pair<String, String>>
) : FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        collector.emit(value)
    }
}
