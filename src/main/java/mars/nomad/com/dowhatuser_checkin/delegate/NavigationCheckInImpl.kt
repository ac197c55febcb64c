/*
 * Lets callers that depend only on INavigationCheckInApply open the check-in dialog fragment.
 */
package mars.nomad.com.dowhatuser_checkin.delegate

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_checkin.DFragmentCheckIn
import mars.nomad.com.dowhatuser_navigation.INavigationCheckInApply
import mars.nomad.com.l2_baseview.BaseFragment

class NavigationCheckInImpl  : INavigationCheckInApply {
    override fun openReservationCheckIn(fragment: BaseFragment) {
        try {
            // The dialog goes on the caller's childFragmentManager, so it follows that fragment's
            // lifecycle; the null tag means it is not found by tag later.
            DFragmentCheckIn().show(fragment.childFragmentManager, null)
        } catch ( e: Exception ) {
            ErrorController.showError(e)
        }
    }
}
