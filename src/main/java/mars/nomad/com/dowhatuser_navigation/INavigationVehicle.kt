/*
 * Declares a factory returning the vehicle screen typed only as BaseFragment.
 */
package mars.nomad.com.dowhatuser_navigation

import mars.nomad.com.l2_baseview.BaseFragment

interface INavigationVehicle {
    fun getVehicleFragment(): BaseFragment
}
