package mars.nomad.com.dowhatuser_checkin.delegate

import androidx.fragment.app.Fragment
import com.torbezo.dowhatuser_home_delegate.navigation.INavigationCheckIn
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_checkin.DFragmentCheckIn

class NavigationCheckInImpl  : INavigationCheckIn {
    override fun openCheckIn(fragment: Fragment) {
        try {
            // Shown as a dialog in the caller's child fragment manager, so it is tied to that
            // fragment's lifecycle; no tag is given.
            DFragmentCheckIn().show(fragment.childFragmentManager, null)
        } catch ( e: Exception ) {
            ErrorController.showError(e)
        }
    }
}
