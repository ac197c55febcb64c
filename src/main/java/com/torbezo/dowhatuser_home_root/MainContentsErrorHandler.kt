/*
 * Catch handler for the main contents flow: shows the error's localized text as a toast and ends
 * the flow without emitting.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector

internal class MainContentsErrorHandler(
    private val fragment: FragmentHomeUser
) : suspend FlowCollector<Unit>.(Throwable) -> Unit{
    override suspend fun invoke(p1: FlowCollector<Unit>, p2: Throwable) {
        fragment.displayToast(LanguagePack.getErrorText(p2))
    }
}
