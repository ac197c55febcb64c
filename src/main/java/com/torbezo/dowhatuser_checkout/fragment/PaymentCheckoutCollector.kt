/*
 * Adapts a plain callback to a FlowCollector. Each emitted Unit is forwarded to onNext unchanged.
 */
package com.torbezo.dowhatuser_checkout.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentCheckoutCollector<T>(private val onNext: (Unit) -> Unit) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        onNext.invoke(Unit)
    }
}
