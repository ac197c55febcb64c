/*
 * Declares smart key navigation from a host fragment: activation, and a door lock screen opened
 * with an isMaster flag.
 */
package mars.nomad.com.dowhatuser_navigation

import mars.nomad.com.l2_baseview.BaseFragment

interface INavigationSmartKey {
    fun openFragmentSmartKeyActivate(fragment: BaseFragment)
    fun openFragmentDoorLock(fragment: BaseFragment, isMaster: Boolean)
}
