/*
 * Opens the smart key screens. Each call shows a new dialog fragment, with no tag, in the given
 * fragment's child fragment manager, so the dialog belongs to that host fragment.
 */
package com.torbezo.dowhatuser_smartkey.delegate

import com.torbezo.dowhatuser_smartkey.p0_doorlock.DFragmentDoorLock
import com.torbezo.dowhatuser_smartkey.p1_key_manage.DFragmentSmartKeyManage

import mars.nomad.com.dowhatuser_navigation.INavigationSmartKey
import mars.nomad.com.l2_baseview.BaseFragment

/**
 * Registered as a single in smartKeyModule: the smart key screens open as dialogs over the host
 * fragment.
 */
class NavigationSmartKeyImpl : INavigationSmartKey {
    override fun openFragmentSmartKeyActivate(fragment: BaseFragment) {
        DFragmentSmartKeyManage().show(fragment.childFragmentManager, null)
    }

    override fun openFragmentDoorLock(fragment: BaseFragment, isMaster: Boolean) {
        DFragmentDoorLock(isMaster).show(fragment.childFragmentManager, null)
    }
}
