/*
 * Declares check-in waiting navigation. The first method returns a dialog for the caller to show
 * itself.
 */
package mars.nomad.com.dowhatuser_navigation

import androidx.fragment.app.FragmentManager
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

interface INavigationCheckInWait {
    fun getDFragmentReigstCheckInWait(): BaseDialogFragment
    /**
     * The rest open their screens or dialogs through the fragment or FragmentManager the caller
     * passes in.
     */
    fun openCheckInWait(fragment: BaseFragment, fm: FragmentManager)
    fun openDFragmentMyCheckInWait(waitCount: Int, waitNumber: Int, hotelName: String, fm: FragmentManager)
    fun openDFragmentRegistCheckInWait(fm: FragmentManager)
}
