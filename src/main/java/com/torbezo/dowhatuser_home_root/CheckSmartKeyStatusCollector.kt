package com.torbezo.dowhatuser_home_root

import kotlinx.coroutines.flow.FlowCollector

// Runs the success action once the status arrives.
internal class CheckSmartKeyStatusCollector<T>(
    private val onSuccessAction: (Unit) -> Unit
) : FlowCollector<Unit?> {
    /**
     * Any emission, including null, counts as success and runs the action.
     */
    override suspend fun emit(value: Unit?) {
        onSuccessAction.invoke(Unit)
    }
}
