/*
 * Shaped as a flow catch handler, this shows the failure's localized error text as a toast and
 * emits no replacement value.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector

internal class CheckValanceErrorHandler(val fragment: DFragmentCheckout) : suspend FlowCollector<Int>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, cause: Throwable) {
        fragment.displayToast(LanguagePack.getErrorText(cause))
    }
}
