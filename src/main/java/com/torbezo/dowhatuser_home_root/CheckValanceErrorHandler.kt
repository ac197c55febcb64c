package com.torbezo.dowhatuser_home_root

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector

// Shows the localized error text as a toast.
internal class CheckValanceErrorHandler(private val fragment: FragmentHomeUser) {
    /**
     * The collector is unused; the error text comes from LanguagePack.
     */
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        fragment.displayToast(LanguagePack.getErrorText(e))
    }
}
