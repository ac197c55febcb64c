/*
 * Picks the screen that follows the splash screen. It goes straight to the preview screen, or it
 * asks the view model's check-in use case and then opens the main home screen or the check-in
 * screen. Errors raised inside the flow show a toast and fall back to the preview screen.
 */
package mars.nomad.com.a1_init

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a1_init.p0_splash.action.ISplashAction
import mars.nomad.com.a1_init.p0_splash.presentation.SplashViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l7_activitymanager.ActivityManager

class SplashActionImpl:ISplashAction {
    override fun navigateToOtherScreen(justGoToPreview:Boolean, fragment: BaseFragment,mViewModel:SplashViewModel){
        try {
            if (justGoToPreview)
                ActivityManager.goActivityPreviewMain(fragment.findNavController())
            else{
                // The block only starts once the fragment's lifecycle reaches STARTED, so
                // navigation waits until the fragment is started.
                fragment.lifecycleScope.launchWhenStarted {
                    mViewModel.getUsecaseIsUserCheckedIn().run()
                        .catch {
                            fragment.displayToast(it)
                            ActivityManager.goActivityPreviewMain(fragment.findNavController())
                        }
                        .collect {
                            // A true result leads to the main home screen; false leads to
                            // check-in.
                            if (it){
                                ActivityManager.goActivityMainHome(fragment.findNavController(), true)
                            }
                            else{
                                ActivityManager.goActivityCheckIn(fragment.findNavController(), true)
                            }
                        }
                }
            }
        }catch (e:Exception){ ErrorController.showError(e) }
    }
}
