/*
 * Runs the auto-login check once the fragment starts and feeds the outcome to the activity-scoped
 * SplashViewModel. An emitted value becomes a login instruction, and an error becomes an
 * auto-join. The fragment then watches mSplashState and hands navigation to the shared view model
 * when LoginSuccess arrives.
 */
package mars.nomad.com.a1_init.p0_splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.mars.dowhat2020.databinding.FragmentSplashBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a1_init.p0_splash.presentation.SplashViewModel
import mars.nomad.com.dowhatuser_common.base.UserBaseFragment
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Start destination of the root graph. It asks the root activity to log in with the stored
 * account (or to join a temporary one when none is stored), and once the login succeeds the
 * splash action moves on to the home or check-in screen.
 */
class FragmentSplash : UserBaseFragment() {

    private var _binding: FragmentSplashBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * sharedViewModel scopes both view models to the host activity, so the activity sees the same
     * instances.
     */
    private val mViewModel: SplashViewModel by sharedViewModel()
    private val mSharedViewModel: UserSharedViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView(view)
            setEvent()
            lifecycleScope.launchWhenStarted {
                // catch handles only errors from the upstream flow; an exception thrown inside
                // instructLogin does not become an auto-join.
                mViewModel.getUseCaseCanAutoLogin().run()
                    .catch { mViewModel.instructAutoJoin() }
                    .collect { mViewModel.instructLogin(it) }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView(view: View) {}

    override fun setEvent() {
        try {
            // The observer is tied to the view's lifecycle, and LiveData replays its latest value
            // to a new observer, so a recreated view that finds LoginSuccess navigates again.
            mViewModel.mSplashState.observe(viewLifecycleOwner) { state ->
                if (state is SplashViewModel.SplashState.LoginSuccess) {
                    mSharedViewModel.mNavigationSplash.navigateToOtherScreen(false, this, mViewModel)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
