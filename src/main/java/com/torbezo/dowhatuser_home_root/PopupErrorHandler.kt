/*
 * Catch handler for the popup event list flow: shows the localized error text as a toast and ends
 * the flow without emitting a list.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbPopupEvent

internal class PopupErrorHandler(
    private val fragment: FragmentHomeUser
) : suspend FlowCollector<List<DbPopupEvent>>.(Throwable) -> Unit{
    override suspend fun invoke(p1: FlowCollector<List<DbPopupEvent>>, p2: Throwable) {
        fragment.displayToast(LanguagePack.getErrorText(p2))
    }
}
