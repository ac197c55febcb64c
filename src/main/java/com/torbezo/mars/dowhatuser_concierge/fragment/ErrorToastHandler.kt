/*
 * Shows a toast with the localized text for a caught error, using the cart fragment's context.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

/**
 * 에러 토스트 처리
 */
internal class ErrorToastHandler(private val cart: DFragmentConciergeCart) {

    /**
     * This is a FlowCollector extension so that a catch block can call it, and it emits nothing.
     */
    suspend fun FlowCollector<Unit>.handle(e: Throwable) {
        ErrorController.showToast(
            cart.requireContext(),
            LanguagePack.getErrorText(e)
        )
    }
}
