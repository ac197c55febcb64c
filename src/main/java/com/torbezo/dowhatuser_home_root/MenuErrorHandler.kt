/*
 * Catch handler for the menu flow: shows the localized error text as a toast, then finishes the
 * host activity, so a menu failure closes the screen.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector

internal class MenuErrorHandler(
    private val fragment: FragmentHomeUser
) : suspend FlowCollector<Unit>.(Throwable) -> Unit{
    override suspend fun invoke(p1: FlowCollector<Unit>, p2: Throwable) {
        fragment.displayToast(LanguagePack.getErrorText(p2))
        fragment.requireActivity().finish()
    }
}
