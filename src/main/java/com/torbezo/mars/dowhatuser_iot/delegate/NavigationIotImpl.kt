/*
 * Implements INavigationIot by showing a new DFragmentIotRemote on whatever FragmentManager the
 * caller passes.
 */
package com.torbezo.mars.dowhatuser_iot.delegate

import androidx.fragment.app.FragmentManager

import com.torbezo.mars.dowhatuser_iot.fragment.DFragmentIotRemote

import mars.nomad.com.dowhatuser_navigation.INavigationIot

import org.koin.core.component.KoinComponent

class NavigationIotImpl : INavigationIot, KoinComponent {
    override fun openIotRemote(fm: FragmentManager) {
        val modalBottomSheet = DFragmentIotRemote()
        // No tag is given, so the shown fragment cannot be found later by tag.
        modalBottomSheet.show(
            fm, null
        )
    }
}
