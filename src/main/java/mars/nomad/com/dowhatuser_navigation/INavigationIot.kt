/*
 * Declares opening the Iot remote through a caller-supplied FragmentManager.
 */
package mars.nomad.com.dowhatuser_navigation

import androidx.fragment.app.FragmentManager

interface INavigationIot {
    fun openIotRemote(fm: FragmentManager)
}
