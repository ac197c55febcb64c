/*
 * Catch-style handler for the checkout item load: any failure becomes localized error text shown
 * as a toast, and no fallback response is emitted.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.api.CheckOutItemListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LoadCheckoutErrorHandler(val fragment: DFragmentCheckout) : suspend FlowCollector<CheckOutItemListResponse>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CheckOutItemListResponse>, cause: Throwable) {
        fragment.displayToast(LanguagePack.getErrorText(cause))
    }
}
