/*
 * Declares opening the parking list dialog through a caller-supplied FragmentManager.
 */
package mars.nomad.com.dowhatuser_navigation

import androidx.fragment.app.FragmentManager

interface INavigationParking {
    fun openDFragmentParkingList(fm: FragmentManager)
}
