/*
 * Hosts the app's navigation graph and wires launch data, login state and push messages into
 * shared view models. onCreate runs initView, setEvent and getData in that order, then, inside the
 * status-view callback, registers the notification channel, starts the LiveData and event
 * observers and attaches the bottom bar. Intent extras are copied into the check-in, shared and
 * key view models before any observer runs. Push payloads arrive by two routes: the launch or new
 * intent, handled by notifyPush, and the live subscription on pushUtil. Back, destroy and logout
 * each clear the network controller's key exchange state before the activity goes away.
 */
package com.torbezo.mars.dowhat2020

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.torbezo.dowhatuser_home_root.FragmentHomeUser
import com.torbezo.dowhatuser_smartkey.p0_doorlock.DFragmentDoorLock
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SharedMobileKeyViewModel
import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.dowhat2020.databinding.ActivityDowhatRootBinding
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.dowhat2020.presentation.RootViewModel
import com.torbezo.mars.dowhatuser_evaluate.DFragmentEvaluate
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import com.torbezo.mars.nsdefaultprojectsettings.info.DeviceInfo
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showError
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.a1_init.p0_splash.presentation.SplashViewModel
import mars.nomad.com.dowhatuser_checkin.FragmentCheckInRoom
import mars.nomad.com.dowhatuser_checkin.presentation.CheckInViewModel
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.db.DeepLinkCache
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.dialog.DialogUserEmergency
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_common.view.LayoutBottomBarMain
import mars.nomad.com.global.db.ChannelId
import mars.nomad.com.global.db.Push
import mars.nomad.com.global.db.UiMode
import mars.nomad.com.l2_baseview.BaseActivity
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l7_activitymanager.ActivityManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityDoWhatRoot : BaseActivity() {

    /**
     * Assigned at the start of onCreate; loadBottomBar reads it later, so nothing may touch it
     * before setContentView.
     */
    private lateinit var binding: ActivityDowhatRootBinding

    private val mViewModel by viewModel<RootViewModel>()
    /**
     * The splash and shared view models are internal rather than private, so other code in the
     * same module can reach them through this activity.
     */
    internal val mViewModelSplash by viewModel<SplashViewModel>()
    internal val mViewModelShared by viewModel<UserSharedViewModel>()
    private val mViewModelCheckIn by viewModel<CheckInViewModel>()
    private val mKeyViewModel by viewModel<SharedMobileKeyViewModel>()

    /**
     * Stays null until registerBottomBarLayout runs, so performBottomBarLayout called earlier does
     * nothing.
     */
    private var mLayoutBottomBar: LayoutBottomBarMain? = null
    /**
     * Last dark-mode flag seen; onConfigurationChanged compares against it to react only to an
     * actual theme switch.
     */
    private var mUiMode = false

    /**
     * Looked up again on every access; findNavController throws if the nav host view is not in the
     * current layout.
     */
    internal val navController: NavController
        get() = this.findNavController(R.id.nav_host_fragment)

    override fun initView() {
        try {
            mUiMode = UiMode.initAndGet().isDarkMode
            setupWindowInsets()
        } catch (e: Exception) { showError(e) }
    }

    /**
     * The current fragment gets the first chance to consume back. If it declines, only the home or
     * check-in fragment closes the activity; back from any other fragment is ignored here, because
     * super.onBackPressed is never called.
     */
    override fun onBackPressed() {
        try {
            val curFragment = getCurrentNavFragment() as? BaseFragment
            if (curFragment?.onBackPressed() == true) {
                // 각 Fragment 별로 오버라이딩 된 onBackPressed 함수에서 true 를 리턴하면 super.onBackPressed 를 호출하지 않음.
            } else {
                if (curFragment is FragmentHomeUser || curFragment is FragmentCheckInRoom) {
                    // With a cached deep link on the home screen, the user chooses whether the
                    // cached key survives: the first button keeps DeepLinkCache, the second wipes
                    // it. Both clear the key exchange state before finishing.
                    if (DeepLinkCache.loadData() != null && curFragment is FragmentHomeUser) {
                        DialogAlertChoice(
                            this,
                            "투숙기간중에 키를 유지하시겠습니까?",
                            {
                                mViewModel.userNetworkController.clearKeyExchangeState()
                                finish()
                            },
                            {
                                CommonDbManager.wipe(DeepLinkCache::class.java)
                                mViewModel.userNetworkController.clearKeyExchangeState()
                                finish()
                            },
                            "예", "아니요"
                        ).show()
                    } else {
                        mViewModel.userNetworkController.clearKeyExchangeState()
                        finish()
                    }
                }
            }
        } catch (e : Exception) { showError(e) }
    }

    /**
     * Returns the first child of the primary navigation fragment. A child that is not a
     * BaseFragment throws on the cast, which the catch turns into a log message and a null result,
     * the same as when no nav host is attached.
     */
    internal fun getCurrentNavFragment(): Fragment? {
        try {
            val navFragment = supportFragmentManager.primaryNavigationFragment
            if (navFragment != null) {
                val navFragments = navFragment.childFragmentManager.fragments
                if (navFragments.isNotEmpty()) {
                    return navFragment.childFragmentManager.fragments[0] as BaseFragment
                }
            }
        } catch (e: Exception) { showMessage("[ActivityRoot] navhost not attached.") }
        return null
    }

    /**
     * 획득한 데이터 처리
     */
    private fun getData() {
        // Missing string extras become empty strings. Company and hotel values are both assigned
        // to fields and posted, so field readers and observers see the same values.
        try {
            mViewModelShared.locCode = intent.getStringExtra("locCode") ?: ""
            mViewModelCheckIn.mCompanySeq = intent.getStringExtra("companySeq") ?: ""
            mViewModelCheckIn.postCompanySeq(intent.getStringExtra("companySeq") ?: "")
            mViewModelCheckIn.mHotelSeq = intent.getStringExtra("hotelSeq") ?: ""
            mViewModelCheckIn.postHotelSeq(intent.getStringExtra("hotelSeq") ?: "")
            mViewModelShared.setOpenDoorlockOnEnter(intent.getBooleanExtra("openKey", false))
            // openType defaults to 0 when the extra is absent, which falls into the branch that
            // requires a reservation list.
            val openType = intent.getIntExtra("openType", 0)
            mViewModelCheckIn.openType = openType
            mViewModelCheckIn.postRoomNo(intent.getStringExtra("roomNo") ?: "")

            // For any type other than 3, a missing or empty rsrvList ends the activity through
            // checkInFail. For example, openType 1 with an empty array fails takeIf, so the elvis
            // branch shows the alert. Type 3 takes an optional authCode and tolerates a missing
            // list.
            if (openType != 3) {
                if (intent.hasExtra("rsrvList")) {
                    intent.getStringArrayExtra("rsrvList")?.takeIf { it.isNotEmpty() }?.let {
                        mViewModelCheckIn.postReservationList(it.toList())
                        // The first reservation in the list becomes the code the key view model
                        // works with.
                        mKeyViewModel.reservationCode = it.first()
                    } ?: checkInFail()
                } else checkInFail()
            } else {
                if (intent.hasExtra("authCode")) mViewModelCheckIn.mAuthCode = intent.getStringExtra("authCode") ?: ""
                if (intent.hasExtra("rsrvList")) {
                    intent.getStringArrayExtra("rsrvList")?.takeIf { it.isNotEmpty() }?.let {
                        mViewModelCheckIn.postReservationList(it.toList())
                        mKeyViewModel.reservationCode = it.first()
                    }
                }
            }
            if (intent.hasExtra("isExpressCheckOut")) {
                // Only set when the extra exists, so an earlier value in the shared view model is
                // kept otherwise.
                mViewModelShared.mRedirectCheckOut = intent.getIntExtra("isExpressCheckOut", 0)
            }
            if (intent.hasExtra("deepLinkCode")) {
                val deepLinkCode = intent.getStringExtra("deepLinkCode")
                if (!deepLinkCode.isNullOrEmpty()) {
                    // launchWhenResumed suspends the preview until the activity is resumed. The
                    // loading indicator starts on collection and stops on completion, error or
                    // success. Results go to the home collector and failures to the check-in error
                    // handler.
                    lifecycleScope.launchWhenResumed {
                        mViewModelSplash.tryPreviewCheckIn(deepLinkCode)
                            .catch { ActivityDoWhatRootCheckInErrorHandler(this@ActivityDoWhatRoot).invoke(this, it) }
                            .onStart { ActivityDoWhatRootStartLoadingAction(this@ActivityDoWhatRoot).invoke(this) }
                            .onCompletion { ActivityDoWhatRootStopLoadingAction(this@ActivityDoWhatRoot).invoke(this, it) }
                            .collect(ActivityDoWhatRootMainHomeCollector(this@ActivityDoWhatRoot))
                    }
                }
            }
        } catch (e: Exception) { showError(e) }
    }

    /**
     * 예약 정보가 없으면 알림 후 종료
     */
    private fun checkInFail() {
        // Dismissing the alert by any means finishes the activity.
        DialogAlert(this@ActivityDoWhatRoot, "컨시어지 사용이 원활하지 않습니다.\n다시 시도바랍니다.").apply {
            setOnDismissListener { finish() }
        }.show()
    }

    private fun initLanguage() {
        try {
            // Only a failure produces UI: an alert whose callback is built on this activity.
            mViewModelSplash.initLanguagePack().onError { error ->
                showSimpleAlertDialog(error, ActivityDoWhatRootLanguageFinishCallback(this@ActivityDoWhatRoot))
            }
        } catch (e: Exception) { showError(e) }
    }

    /**
     * 라이브데이터 초기화
     */
    private fun initLiveData() {
        try {
            // Null states are skipped. TryAutoLogin and GoToLogin fall through to resetSplashState
            // so the consumed state is cleared. LoginSuccess returns early and keeps its state.
            // Any other state is ignored.
            mViewModelSplash.mSplashState.observe(this) { state ->
                state ?: return@observe
                try {
                    if (state is SplashViewModel.SplashState.TryAutoLogin) {
                        // 자동로그인 시도
                        showMessage("[ActivityRoot] TryAutoLogin")
                        tryAutoLogin(state.info)
                    } else if (state is SplashViewModel.SplashState.LoginSuccess) {
                        // 자동로그인 성공
                        showMessage("[ActivityRoot] LoginSuccess")
                        // After login the launch intent's push or SmartKey action is processed.
                        // The language pack is loaded only when login did not come from the login
                        // screen.
                        notifyPush(intent)
                        mViewModel.useCaseCacheAndReturnImageHeaderList("BOTH", false).just()
                        if (!state.isFromLoginScreen) initLanguage()
                        return@observe
                    } else if (state is SplashViewModel.SplashState.GoToLogin) {
                        // 자동로그인 실패
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.root_application_graph, true)
                            .setEnterAnim(android.R.anim.fade_in)
                            .setExitAnim(android.R.anim.fade_out)
                            .build()
                        ActivityManager.goActivityLogin(navController, navOptions)
                    } else { return@observe }
                    mViewModelSplash.resetSplashState()
                } catch (e: Exception) { showError(e) }
            }
            // Two shared events end the activity. DowhatOut only finishes it. Logout first stops
            // jobs, clears cached data and hides loading, then finishAffinity closes every
            // activity of this task below it as well.
            mViewModelShared.subscribeEvent(UserSharedViewModel.SharedEvent.DowhatOutEvent) {
                try { finish() } catch (e: Exception) { showError(e) }
            }
            mViewModelShared.subscribeEvent(UserSharedViewModel.SharedEvent.LogoutEvent) {
                try {
                    stopJobs()
                    mViewModel.clearCachedData()
                    stopLoading()
                    finishAffinity()
                } catch (e: Exception) { showError(e) }
            }
            // Each process call handles one push type with a handler built on this activity. The
            // room-change and stamp handlers are objects that take no activity.
            mViewModel.pushUtil.subscribeEvent { push ->
                push
                    .processNormalMsg(ActivityDoWhatRootPushDialogAlert(this@ActivityDoWhatRoot))
                    .processEmergencyMsg(ActivityDoWhatRootPushEmergencyDialog(this@ActivityDoWhatRoot))
                    .processCheckOut(ActivityDoWhatRootPushCheckoutHandler(this@ActivityDoWhatRoot))
                    .processRoomChange(ActivityDoWhatRootPushIgnoreHandler)
                    .processOrderByPosition(ActivityDoWhatRootOrderCountUpdater(this@ActivityDoWhatRoot))
                    .processEvaluate(ActivityDoWhatRootPushEvaluateHandler(this@ActivityDoWhatRoot))
                    .processCongest(ActivityDoWhatRootPushCongestHandler(this@ActivityDoWhatRoot))
                    .processStamp(ActivityDoWhatRootPushStampHandler)
            }
        } catch (e: Exception) { showError(e) }
    }

    /**
     * Intentionally empty; onCreate still calls it in its fixed order.
     */
    override fun setEvent() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // mUiMode is updated before the night-mask check, so even an undefined night mode
            // records the new flag without navigating. Only a defined dark or light change reopens
            // the my-page screen.
            UiMode.initAndGet().run {
                if (isDarkMode != mUiMode) {
                    mUiMode = isDarkMode
                    when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_YES -> showMessage("[20220225] MODE CHANGED - DARK")
                        Configuration.UI_MODE_NIGHT_NO -> showMessage("[20220225] MODE CHANGED - LIGHT")
                        else -> return@run
                    }
                    ActivityManager.goActivityMyPageMain(navController)
                }
            }
        } catch (e: Exception) { showError(e) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate receives null instead of savedInstanceState, so fragments and state saved
        // by a previous instance are not restored.
        super.onCreate(null)
        binding = ActivityDowhatRootBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            initView()
            setEvent()
            getData()
            // Channel registration, observers, bottom bar and the elevator popup flag all run
            // inside this callback, after the status view constants have been calculated rather
            // than directly in onCreate.
            calculateStatusViewConstants(layoutRoot) {
                ChannelId.updateChannelId(this@ActivityDoWhatRoot)
                initLiveData()
                loadBottomBar()
                mViewModelShared.changeElevatorPopup(true)
            }
        }
    }

    override fun onDestroy() {
        try {
            // The close callback fires unless passOnCloseCallback is set. Cached data and key
            // exchange state are cleared either way, before super.onDestroy.
            if (!DowhatHandler.passOnCloseCallback) {
                showMessage("-------DOWHATAPP Destroy--------")
                DowhatHandler.mOnCloseDowhat.invoke(Unit)
            }
            mViewModel.clearCachedData()
            mViewModel.userNetworkController.clearKeyExchangeState()
        } catch (e: Exception) {
            showError(e)
        }
        super.onDestroy()
    }

    /**
     * 하단 바 로드
     */
    private fun loadBottomBar() {
        try {
            // Attaches the bottom bar with menu index 1 selected.
            registerBottomBarLayout(binding.layoutBottomBar, 1)
        } catch (e: Exception) { showError(e) }
    }

    /**
     * 메시지 처리
     */
    private fun notifyPush(intent: Intent?) {
        // A "SmartKey" action opens the door lock dialog and then clears the action, so a later
        // call with the same intent does not reopen it. It returns before any push extra is read.
        try {
            if (intent?.action.notNullOrEmpty()) {
                when (intent?.action) {
                    "SmartKey" -> {
                        DFragmentDoorLock().show(supportFragmentManager, null)
                        intent?.action = null
                        return
                    }
                }
            }
            // Without a Push extra nothing further happens. Otherwise each matching process call
            // reacts: alerts for normal and emergency messages, an order count refresh, the
            // evaluation dialog, or openType 2 for a key share request.
            val push = intent?.getSerializableExtra("push") as Push?
            if (push == null) return
            showMessage("[ActivityRoot] PUSH : $push")

            push
                .processNormalMsg { DialogAlert(this@ActivityDoWhatRoot, message).show() }
                .processEmergencyMsg { DialogUserEmergency(this@ActivityDoWhatRoot, message).show() }
                .processStamp(ActivityDoWhatRootNotifyPushNoOp)
                .processOrder { mViewModelShared.updateOrderCount() }
                .processOrderRefuse { mViewModelShared.updateOrderCount() }
                .processEvaluate { DFragmentEvaluate().show(supportFragmentManager, null) }
                .processKeyShareRequire { mViewModelCheckIn.openType = 2 }
                .processKeyShareAccess(ActivityDoWhatRootNotifyPushNoOp)
                .processOrderRefuse(ActivityDoWhatRootNotifyPushNoOp)
        } catch (e: Exception) { showError(e) }
    }

    /**
     * The new intent is handled only by notifyPush; setIntent is not called, so getIntent still
     * returns the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            showMessage("[ActivityRoot] onNewIntent")
            notifyPush(intent)
        } catch (e: Exception) { showError(e) }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Together with onStop, this keeps applicationRunning true only between resume and
            // stop.
            CommonConstants.applicationRunning = true
        } catch (e: Exception) { showError(e) }
    }

    override fun onStop() {
        try {
            CommonConstants.applicationRunning = false
        } catch (e: Exception) { showError(e) }
        super.onStop()
    }

    /**
     * Delegates menu selection to the bottom bar once it is registered.
     */
    fun performBottomBarLayout(menuIndex: Int) {
        mLayoutBottomBar?.performSelectMenu(menuIndex)
    }

    private fun registerBottomBarLayout(layoutBottomBar: LayoutBottomBarMain?, menuIndex: Int) {
        try {
            mLayoutBottomBar = layoutBottomBar
            // The bar receives the shared and splash view models and the nav controller, which it
            // needs to switch menus.
            mLayoutBottomBar?.initViewModel(mViewModelShared, mViewModelSplash, navController, menuIndex)
        } catch (e: Exception) { showError(e) }
    }

    /**
     * 중단해야하는 작업들
     */
    private fun stopJobs() {
        try {
            // Also reached on logout, ahead of clearing cached data.
            mViewModel.userNetworkController.clearKeyExchangeState()
        } catch (e: Exception) { showError(e) }
    }

    /**
     * 자동로그인 시도
     */
    private fun tryAutoLogin(info: AutoLoginInfo?) {
        try {
            // Runs only while the activity is at least started. It sends the app version and the
            // logged-in customer number. Errors go to AutoLoginErrorHandler and each emission to
            // AutoLoginSuccessCollector.
            lifecycleScope.launchWhenStarted {
                mViewModelSplash.tryAutoLogin(info, DeviceInfo.getAppVersion(this@ActivityDoWhatRoot), mViewModel.myInfo.loginedCustNo)
                    .catch(AutoLoginErrorHandler(this@ActivityDoWhatRoot))
                    .collect(AutoLoginSuccessCollector<Unit>(this@ActivityDoWhatRoot))
            }
        } catch (e: Exception) { showError(e) }
    }

    /**
     * Runs once the activity is resumed. The collector passes each resulting pair of strings to
     * onFinish, and errors go to the dowhat-code error handler, so onFinish is never called when
     * the flow fails.
     */
    fun getDowhatCode(locCode: String, onFinish: (Pair<String, String>) -> Unit) {
        lifecycleScope.launchWhenResumed {
            mViewModelShared.getDowhatCode(locCode)
                .catch { ActivityDoWhatRootDowhatCodeErrorHandler(this@ActivityDoWhatRoot).invoke(this, it) }
                .collect(ActivityDoWhatRootDowhatCodeCollector(onFinish))
        }
    }
}
