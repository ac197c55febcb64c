/*
 * On each menu-loaded emission, starts the remaining home screen loads in a fixed order, and loads
 * the popup only when loadExpressCheckOut returns false.
 */
package com.torbezo.dowhatuser_home_root

import kotlinx.coroutines.flow.FlowCollector

internal class MenuLoadedCollector(
    var fragment: FragmentHomeUser
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {

        fragment.loadMainContents()

        fragment.loadCongest()

        fragment.loadNotice()

        // If the fragment has no arguments, openType falls back to 0.
        fragment.checkOpenMobileKey(fragment.arguments?.getInt("openType") ?: 0)

        fragment.setFloating()

        fragment.setBottomLayout()

        if (!fragment.loadExpressCheckOut()) {
            //popup은 마지막으로
            fragment.loadPopup()
        }
    }


}
