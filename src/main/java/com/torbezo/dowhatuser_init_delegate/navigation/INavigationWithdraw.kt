/*
 * Declares opening a withdraw flow from a fragment, with a caller-supplied logout callback.
 */
package com.torbezo.dowhatuser_init_delegate.navigation

import androidx.fragment.app.Fragment

interface INavigationWithdraw {
    fun openWithdraw(fragment: Fragment, onLogoutEvent: () -> Unit)
}
