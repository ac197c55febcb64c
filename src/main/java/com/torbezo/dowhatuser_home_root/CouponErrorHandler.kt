/*
 * Shows a throwable's LanguagePack error text as a toast on the home fragment, emitting nothing to
 * the given collector.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector

class CouponErrorHandler(private val home: FragmentHomeUser) {

    suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        home.displayToast(LanguagePack.getErrorText(e))
    }
}
