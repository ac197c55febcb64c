/*
 * Declares the callback a splash screen uses to move on to another screen.
 */
package mars.nomad.com.a1_init.p0_splash.action

import mars.nomad.com.a1_init.p0_splash.presentation.SplashViewModel
import mars.nomad.com.l2_baseview.BaseFragment

interface ISplashAction {
    fun navigateToOtherScreen(justGoToPreview: Boolean, fragment: BaseFragment, mViewModel: SplashViewModel)
}
