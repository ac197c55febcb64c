/*
 * Hosts the express self check-in flow. On create it inflates the layout, copies the reservation
 * extras from the launching intent into the two check-in view models, then in the lambda passed to
 * calculateStatusViewConstants refreshes the channel id and starts auto login. Auto login has two
 * stages: the root view model's use case emits auto-login info, which goes to the splash view
 * model's tryAutoLogin with the app version and logged-in customer number. If that second stage
 * fails, an alert is shown and the activity finishes. Both confirmed back presses and destruction
 * clear the network controller's key exchange state, and resume and stop toggle the shared
 * applicationRunning flag.
 */
package com.torbezo.mars.dowhat2020

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.torbezo.mars.dowhat2020.databinding.ActivityExpressCheckinRootBinding
import com.torbezo.mars.dowhat2020.presentation.ExpressRootViewModel
import com.torbezo.mars.express_checkin.presentation.ExpressCheckInOwsViewModel
import com.torbezo.mars.express_checkin.presentation.ExpressCheckinViewModel
import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import com.torbezo.mars.nsdefaultprojectsettings.info.DeviceInfo
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a1_init.p0_splash.presentation.SplashViewModel
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.global.db.ChannelId
import mars.nomad.com.global.db.UiMode
import mars.nomad.com.l2_baseview.BaseActivity
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityExpressCheckinRoot : BaseActivity() {
    private val mViewModel: ExpressRootViewModel by viewModel()
    private val mViewModelSplash: SplashViewModel by viewModel()
    private val mCheckInViewModel: ExpressCheckinViewModel by viewModel()
    private val mOwsCheckInViewModel: ExpressCheckInOwsViewModel by viewModel()

    private lateinit var binding: ActivityExpressCheckinRootBinding

    /**
     * Last seen dark-mode state, so onConfigurationChanged logs only when the mode actually
     * differs from it.
     */
    private var mUiMode = false

    /**
     * launchWhenStarted holds collection until the activity is at least STARTED. If the use case
     * flow throws, auto login is still attempted with null info, leaving the splash stage to
     * handle the case where no saved info exists.
     */
    private fun canAutoLogin() = lifecycleScope.launchWhenStarted {
        mViewModel.useCaseCanAutoLogin
            .run()
            .catch {
                tryAutoLogin(null)
            }
            .collect { autoLoginInfo ->
                tryAutoLogin(autoLoginInfo)
            }
    }

    /**
     * Returns the first child of the primary navigation fragment cast to BaseFragment. Any
     * exception, including a failed cast, is logged and yields null.
     */
    private fun getCurrentNavFragment(): Fragment? {
        try {
            val fragment = supportFragmentManager.primaryNavigationFragment
            if (fragment != null && fragment.childFragmentManager.fragments.isNotEmpty()) {
                return fragment.childFragmentManager.fragments[0] as BaseFragment
            }
        } catch (e: Exception) {
            ErrorController.showMessage("[ActivityRoot] navhost not attached.")
        }
        return null
    }

    private fun getData() {
        try {
            intent?.apply {
                // Required extras are checked in this order, so only the first missing one is
                // reported. For example, an intent with hotelSeq and companySeq but no rsrvQuery
                // gets the rsrvQuery message.
                val errorMessage = when {
                    !this.hasExtra("rsrvQuery") -> "조회할 예약상품번호가 필요합니다."
                    !this.hasExtra("hotelSeq") -> "조회할 호텔번호가 필요합니다."
                    !this.hasExtra("companySeq") -> "조회할 회사번호가 필요합니다."
                    else -> {
                        // locCode, owsName and owsPhone are optional; any missing extra becomes an
                        // empty string.
                        mCheckInViewModel.mLocCode = getStringExtra("locCode") ?: ""
                        mCheckInViewModel.mHotelSeq = getStringExtra("hotelSeq") ?: ""
                        mCheckInViewModel.mCompanySeq = getStringExtra("companySeq") ?: ""
                        mCheckInViewModel.mSearchRsrvNo = getStringExtra("rsrvQuery") ?: ""

                        mOwsCheckInViewModel.mCompanySeq = getStringExtra("companySeq") ?: ""
                        mOwsCheckInViewModel.mHotelSeq = getStringExtra("hotelSeq") ?: ""
                        mOwsCheckInViewModel.mSearchRsrvNo = getStringExtra("rsrvQuery") ?: ""
                        mOwsCheckInViewModel.mName = getStringExtra("owsName") ?: ""
                        mOwsCheckInViewModel.mPhoneNumber = getStringExtra("owsPhone") ?: ""
                        // A null result means every required extra was present and nothing is
                        // reported.
                        null
                    }
                }
                if (errorMessage != null) {
                    ErrorController.showToast(this@ActivityExpressCheckinRoot, errorMessage)
                    // finish() does not end onCreate, so the remaining setup in onCreate still
                    // runs for an intent that fails these checks.
                    finish()
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun stopJobs() {
        try {
            mViewModel.userNetworkController.clearKeyExchangeState()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun getNavController(): NavController {
        return findNavController(R.id.nav_host_fragment)
    }

    internal fun tryAutoLogin(autoInfo: AutoLoginInfo?) {
        try {
            lifecycleScope.launchWhenStarted {
                mViewModelSplash.tryAutoLogin(autoInfo, DeviceInfo.getAppVersion(this@ActivityExpressCheckinRoot), mViewModel.myInfo.loginedCustNo)
                    .catch {
                        // A throwable without a message shows an empty alert, and dismissing it
                        // still finishes the activity.
                        showSimpleAlertDialog(it.message ?: "") {
                            finish()
                        }
                    }
                    .collect { }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

    }

    override fun initView() {
        try {
            mUiMode = UiMode.initAndGet().isDarkMode
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {

    }

    override fun onBackPressed() {
        try {
            // super.onBackPressed is never called, so back never pops the navigation stack. The
            // supplied action clears key exchange state before finishing, the same cleanup
            // stopJobs does.
            DialogAlertChoice(this, "셀프 체크인을 중단하시겠습니까?", {
                mViewModel.userNetworkController.clearKeyExchangeState()
                finish()
            }).show()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            val darkMode = UiMode.initAndGet().isDarkMode
            if (darkMode != mUiMode) {
                mUiMode = darkMode
                // Masking with UI_MODE_NIGHT_MASK isolates the night bits; any value other than
                // YES or NO logs nothing.
                when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        ErrorController.showMessage("[20220225] MODE CHANGED - DARK")
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        ErrorController.showMessage("[20220225] MODE CHANGED - LIGHT")
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState keeps the framework from restoring saved
        // fragment state, so the nav host starts fresh when the activity is recreated.
        super.onCreate(null)
        binding = ActivityExpressCheckinRootBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getData runs after initView; auto login starts only inside the
        // calculateStatusViewConstants lambda.
        initView()
        setEvent()
        getData()

        calculateStatusViewConstants(binding.layoutRoot) {
            ChannelId.updateChannelId(this@ActivityExpressCheckinRoot)
            canAutoLogin()
        }
    }

    override fun onDestroy() {
        // Key exchange state is cleared before cached data and before super.onDestroy.
        stopJobs()
        mViewModel.clearCachedData()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        try {
            // The flag stays true only from resume until the matching onStop clears it.
            CommonConstants.applicationRunning = true
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onStop() {
        try {
            CommonConstants.applicationRunning = false
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        super.onStop()
    }
}
