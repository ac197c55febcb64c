/*
 * Declares a navigation contract that opens reservation check-in from a host fragment.
 */
package mars.nomad.com.dowhatuser_navigation

import mars.nomad.com.l2_baseview.BaseFragment

interface INavigationCheckInApply {
    fun openReservationCheckIn(fragment: BaseFragment)
}
