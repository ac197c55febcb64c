/*
 * Meets the INavigationVehicle contract by returning FragmentVehicle.newInstance() on every call.
 */
package mars.nomad.com.dowhatuser_vehicle.delegate

import mars.nomad.com.dowhatuser_navigation.INavigationVehicle
import mars.nomad.com.dowhatuser_vehicle.FragmentVehicle
import mars.nomad.com.l2_baseview.BaseFragment

class NavigationVehicelImpl : INavigationVehicle {
    override fun getVehicleFragment(): BaseFragment = FragmentVehicle.newInstance()
}
