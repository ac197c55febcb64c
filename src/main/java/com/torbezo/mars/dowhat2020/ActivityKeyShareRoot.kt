/*
 * Reads key-share parameters from the launching intent into the shared mobile key view model, then
 * starts the auto-login flow once the root layout's status view constants are calculated. onCreate
 * sets the order: inflate, copy extras in initView, then in the callback update the channel id and
 * collect the auto-login use case. Each result, or null on failure, goes to the splash view
 * model's login flow, with loading shown around it. Resume and stop toggle an application-running
 * flag, and both back press and destroy clear the network controller's key exchange state.
 */
package com.torbezo.mars.dowhat2020

import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SharedMobileKeyViewModel
import com.torbezo.mars.dowhat2020.databinding.ActivityKeyShareRootBinding
import com.torbezo.mars.dowhat2020.presentation.ExpressRootViewModel
import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import com.torbezo.mars.nsdefaultprojectsettings.info.DeviceInfo
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.a1_init.p0_splash.presentation.SplashViewModel
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.global.db.ChannelId
import mars.nomad.com.global.db.UiMode
import mars.nomad.com.l2_baseview.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityKeyShareRoot: BaseActivity() {
    private val mViewModel: ExpressRootViewModel by viewModel()
    private val mViewModelSplash: SplashViewModel by viewModel()
    private val mKeyShareViewModel: SharedMobileKeyViewModel by viewModel()
    /**
     * Last dark-mode flag seen, so onConfigurationChanged only logs when the value actually flips.
     */
    private var mUiMode = false
    private lateinit var binding: ActivityKeyShareRootBinding
    //==================================================================================================================================================================================================//
    // OVERRIDABLE METHODS : START
    //==================================================================================================================================================================================================//
    private fun getData() { }
    override fun initView() {
        try {
            // Each missing extra becomes an empty string, so these view model fields are never set
            // to null here.
            mKeyShareViewModel.userName     = intent.getStringExtra("name") ?: ""
            mKeyShareViewModel.authCode     = intent.getStringExtra("authCode") ?: ""
            mKeyShareViewModel.resvCode     = intent.getStringExtra("resvCode") ?: ""
            mKeyShareViewModel.mCompanySeq  = intent.getStringExtra("companySeq") ?: ""
            mKeyShareViewModel.mHotelSeq    = intent.getStringExtra("hotelSeq") ?: ""
            mUiMode                         = UiMode.initAndGet().isDarkMode
            setupWindowInsets()
        } catch (e: Exception) { ErrorController.showError(e) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass receives null instead of savedInstanceState, so it sees no saved state
        // even when the activity is recreated.
        super.onCreate(null)
        binding = ActivityKeyShareRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setEvent()
        getData()
        // The login steps run only inside this callback, after the constants are computed from
        // layoutRoot, and the channel id is updated before canAutoLogin starts.
        calculateStatusViewConstants(binding.layoutRoot) {
            ChannelId.updateChannelId(this@ActivityKeyShareRoot)
            canAutoLogin()
        }
    }
    override fun setEvent() { }
    override fun onResume() {
        super.onResume()
        // The flag is set true on every resume and false in onStop, so it tracks whether the
        // activity is between those two callbacks.
        try { CommonConstants.setApplicationRunning(true) }
        catch (e: Exception) { ErrorController.showError(e) }
    }
    override fun onStop() {
        try { CommonConstants.setApplicationRunning(false) }
        catch (e: Exception) { ErrorController.showError(e) }
        super.onStop()
    }
    /**
     * Key exchange state is cleared and cached data dropped before super.onDestroy.
     */
    override fun onDestroy() { stopJobs()
        mViewModel.clearCachedData()
        super.onDestroy()
    }
    override fun onBackPressed() {
        try {
            // Back press clears the key exchange state and finishes directly instead of calling
            // super.
            mViewModel.userNetworkController.clearKeyExchangeState()
            finish()
        } catch (e: Exception) { ErrorController.showError(e) }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            val uiState = UiMode.initAndGet().isDarkMode
            if (uiState != mUiMode) {
                mUiMode = uiState
                // Masking keeps only the night bits, so a uiMode carrying other bits plus
                // UI_MODE_NIGHT_YES still matches the dark case; any other night value logs
                // nothing.
                val mode: Int = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (mode) {
                    Configuration.UI_MODE_NIGHT_YES -> { ErrorController.showMessage("[20220225] MODE CHANGED - DARK") }
                    Configuration.UI_MODE_NIGHT_NO -> { ErrorController.showMessage("[20220225] MODE CHANGED - LIGHT") }
                }
            }
        } catch (e: Exception) { ErrorController.showError(e) }
    }
    //==================================================================================================================================================================================================//
    // OVERRIDABLE METHODS : END
    //==================================================================================================================================================================================================//
    //==================================================================================================================================================================================================//
    // OTHER METHODS : START
    //==================================================================================================================================================================================================//
    private fun stopJobs() { try { mViewModel.userNetworkController.clearKeyExchangeState() } catch (e: Exception) { ErrorController.showError(e) } }

    // Falls back to a login attempt without stored info when reading it fails
    private fun canAutoLogin() = lifecycleScope.launchWhenStarted {
        // launchWhenStarted suspends the block until the lifecycle reaches STARTED, and each
        // emitted value triggers its own tryAutoLogin call.
        mViewModel.useCaseCanAutoLogin.run().catch { tryAutoLogin(null) }.collect { tryAutoLogin(it) }
    }

    /**
     * Public entry that feeds the given info, the app version and the logged-in customer number
     * into the splash view model's login flow.
     */
    fun tryAutoLogin(autoLoginInfo: AutoLoginInfo?) {
        try { lifecycleScope.launchWhenStarted {
                with(mViewModelSplash) {
                    // Loading starts when collection begins and stops on completion, including on
                    // error. An error shows an alert that finishes the activity when dismissed,
                    // and the empty collect only drives the flow.
                    this.tryAutoLogin(autoLoginInfo, DeviceInfo.getAppVersion(this@ActivityKeyShareRoot), mViewModel.myInfo.loginedCustNo)
                        .onStart { startLoading() }.onCompletion { stopLoading() }
                        .catch { error -> showSimpleAlertDialog(error.message ?: "") { finish() } }
                        .collect {  }
                }
            }
        } catch (e: Exception) { ErrorController.showError(e) }
    }
    //==================================================================================================================================================================================================//
    // OTHER METHODS : END
    //==================================================================================================================================================================================================//
}
