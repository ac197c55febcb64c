/*
 * Implements the parking navigation contract by showing the parking list dialog fragment.
 */
package com.torbezo.mars.dowhatuser_parking.delegate

import androidx.fragment.app.FragmentManager
import com.torbezo.mars.dowhatuser_parking.ui.DFragmentParkingList
import mars.nomad.com.dowhatuser_navigation.INavigationParking

/**
 * INavigationParking에 대한 네비게이션 구현체
 */
class ParkingDelegateImpl:INavigationParking {

    override fun openDFragmentParkingList(fm: FragmentManager) {
        // A new fragment is created on every call, and a null tag leaves no tag to look it up by
        // later.
        val str = DFragmentParkingList()
        str.show(fm, null)
    }
}
