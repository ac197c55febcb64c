/*
 * Adapts a plain callback into a flow collector: every emitted pair of strings is handed straight
 * to onFinish, unchanged.
 */
package com.torbezo.mars.dowhat2020

internal class ActivityDoWhatRootDowhatCodeCollector(
    private val onFinish: (Pair<String, String>) -> Unit
) : kotlinx.coroutines.flow.FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        onFinish.invoke(value)
    }

}
