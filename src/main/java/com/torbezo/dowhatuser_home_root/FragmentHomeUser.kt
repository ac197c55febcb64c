/*
 * Builds and drives the guest home screen: it inflates a view binding, sizes the header and
 * content areas from the screen width, sets up horizontal menu, congestion and coupon lists and a
 * vertical notice list, and attaches click handlers for close, checkout, key sharing, door opening
 * and the elevator. Data comes from several Koin view models as flows. initLiveData starts one
 * lifecycle-bound collector per flow and passes each value to a collector object built around this
 * fragment. onViewCreated runs initView, setEvent, initLiveData and loadMenu in that order, so the
 * adapters exist before any collector starts. Most steps route exceptions to ErrorController
 * instead of letting them propagate.
 */
package com.torbezo.dowhatuser_home_root

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_checkout.presentation.CheckoutViewModel
import com.torbezo.dowhatuser_elevator.DFragmentElevator
import com.torbezo.dowhatuser_home_root.action.IHomeUserAction
import com.torbezo.dowhatuser_home_root.adapter.AdapterHomePager2
import com.torbezo.dowhatuser_home_root.adapter.ListAdapterCongest
import com.torbezo.dowhatuser_home_root.adapter.ListAdapterMainCoupon
import com.torbezo.dowhatuser_home_root.adapter.ListAdapterMainNotice
import com.torbezo.dowhatuser_home_root.presentation.HomeViewModel
import com.torbezo.dowhatuser_home_root.presentation.MainContentsViewModel
import com.torbezo.dowhatuser_smartkey.p0_doorlock.DFragmentDoorLock
import com.torbezo.dowhatuser_smartkey.p0_doorlock.presentation.DoorLockViewModel
import com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment.DFragmentMobileKeyMain
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel
import com.torbezo.mars.dowhat2020.databinding.FragmentHomeUserBinding
import com.torbezo.mars.dowhatuser_coupon.dialog.DialogCouponDetail
import com.torbezo.mars.dowhatuser_coupon.p0_room.presentation.CouponViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import mars.nomad.com.dowhatuser_checkin.presentation.CheckInViewModel
import mars.nomad.com.dowhatuser_common.adapter.ListAdapterDowhatMenu
import mars.nomad.com.dowhatuser_common.base.UserBaseFragment
import mars.nomad.com.dowhatuser_common.db.DeepLinkCache
import mars.nomad.com.dowhatuser_common.dialog.DFragmentWebView
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.l2_baseview.info.ViewConstants
import mars.nomad.com.l4_dialog.NsAlertDialog

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Home fragment that owns the binding and adapters which the per-flow collector objects receive
 * through their fragment reference, which is why several members are internal or public rather
 * than private.
 */
class FragmentHomeUser : UserBaseFragment(), KoinComponent {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. It is null before and
     * after that window.
     */
    internal var _binding: FragmentHomeUserBinding? = null
    /**
     * Throws a NullPointerException when read outside the view's lifetime, so code that can run
     * after the view is gone must test _binding first.
     */
    internal val binding get() = _binding!!

    /** My ViewModel */
    internal val mViewModel: HomeViewModel by sharedViewModel()
    private val mContentsViewModel: MainContentsViewModel by sharedViewModel()
    private val mKeyViewModel: SmartKeyViewModel by sharedViewModel()
    /**
     * Created with viewModel(), so this instance belongs to this fragment alone, unlike the
     * sharedViewModel() instances, which are shared through the host activity.
     */
    internal val mIotViewModel: DoorLockViewModel by viewModel()
    internal val mUserSharedViewModel: UserSharedViewModel by sharedViewModel()
    private val mCheckInViewModel: CheckInViewModel by sharedViewModel()
    private val mCouponViewModel: CouponViewModel by viewModel()
    private val mCheckoutViewModel: CheckoutViewModel by viewModel()

    /** RecyclerView */
    var mAdapterPager2: AdapterHomePager2? = null

    /**
     * Resolved lazily from the Koin container on first use; the room-number tap delegates its
     * whole behaviour to this object.
     */
    internal val mHomeUserAction: IHomeUserAction by inject()

    /**
     * Only this class can replace the menu and notice adapters, while the coupon and congestion
     * adapters below can be replaced from outside.
     */
    var mAdapterMenu: ListAdapterDowhatMenu? = null
        private set
    var mAdapterNotice: ListAdapterMainNotice? = null
        private set
    var mAdapterCoupon: ListAdapterMainCoupon? = null
    var mAdapterCongest: ListAdapterCongest? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view tree, because the fragment instance can
        // outlive its view, for example while it is on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads coupons on every resume, so the list is refreshed after returning from a coupon
        // dialog or another screen.
        loadCoupon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A failure in any step shows the error, and every step after it is skipped. For example,
        // an exception in initView leaves the events, collectors and menu load unset.
        try {
            /** Full-Screen 해제*/
            disableFullScreenFlag()
            setLightStatusBar()
            /** 상태바의 높이만큼 상단 여백 적용 */
            indentToStatusBarHeight(binding.frameLayoutRoot)
            /** 상태바 색상 적용 */
            setStatusBarColor(com.torbezo.mars.dowhat2020.R.color.dowhat_bg)

            /** 뷰 초기화 */
            initView(view)

            /** 이벤트 처리 */
            setEvent()

            /** LiveData 값 처리 */
            initLiveData()

            /** 메인 메뉴 로드 */
            loadMenu(arguments?.getBoolean("checkinRequired") ?: false , arguments?.getInt("openType") ?: 0)
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** Flow, LiveData 구독 */
    @SuppressLint("SetTextI18n")
    private fun initLiveData() {

        try {
            // Each collector below is started only while the fragment's view is at least started
            // and stays paused while it is not.
            val lifecycleScope = viewLifecycleOwner.lifecycleScope
            // Shows the elevator popup when the shared flag emits true and hides it when the flag
            // emits false.
            lifecycleScope.launchWhenStarted {
                mUserSharedViewModel.mElevatorPopupStatus.collect {
                    try {
                        // Binding is checked for null here as a precaution rather than calling
                        // binding directly.
                        if(it && _binding!= null) {
                            binding.frameLayoutElevatorPopup.visible(true)
                        }
                        else if(!it && _binding != null){
                            binding.frameLayoutElevatorPopup.gone()
                        }
                    }
                    catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

            /** Collect Hotel Data */
            lifecycleScope.launchWhenStarted {
                mViewModel.mHotel.collect {
                    try {
                        // Each emission creates a fresh collector object around this fragment and
                        // hands it the value. The flows below follow the same pattern with their
                        // own collector types.
                        HotelLogoCollector(this@FragmentHomeUser).emit(it)
                    }
                    catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

            /** 도어락 열기 요청 처리 */
            lifecycleScope.launchWhenStarted {
                mUserSharedViewModel.mOpenDoorLock.collect {
                    try {
                        OpenDoorCollector(this@FragmentHomeUser).emit(it)
                    }
                    catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

            /** Collect Room Data */
            lifecycleScope.launchWhenStarted {
                mViewModel.mRoom.collect {
                    try {
                        RoomNumberCollector(this@FragmentHomeUser).emit(it)
                    }
                    catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

            /** Collect Customer Data */
            lifecycleScope.launchWhenStarted {
                mViewModel.mCustomer.collect {
                    try {
                        GreetingCollector(this@FragmentHomeUser).emit(it)
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

            /** Collect Menu list */
            lifecycleScope.launchWhenStarted {
                mViewModel.mMenuList.collect{
                    try {
                        MenuListCollector(this@FragmentHomeUser).emit(it)
                    }
                    catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

            /** Collect Main Contents */
            lifecycleScope.launchWhenStarted {
                mContentsViewModel.mMainContents.collect{
                    try {
                        MainContentsCollector(this@FragmentHomeUser).emit(it)
                    }
                    catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

            /** Collect Congest Value */
            lifecycleScope.launchWhenStarted {
                mViewModel.mCongestList.collect{
                    try{
                        CongestCollector(this@FragmentHomeUser).emit(it)
                    }
                    catch(e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

            /** Collect Coupon List */
            lifecycleScope.launchWhenStarted {
                mViewModel.mCoupon.collect {
                    try {
                        CouponCollector(this@FragmentHomeUser).emit(it)
                    }
                    catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

            /** Collect Notice List */
            lifecycleScope.launchWhenStarted {
                mViewModel.mNotice.collect {
                    try {
                        NoticeListCollector(this@FragmentHomeUser).emit(it)
                    }
                    catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }

            // LiveData bound to the view's owner. Each event moves the main content pager forward
            // one page, for example from page 2 to page 3. ViewPager2 clamps an index past the
            // last page.
            mContentsViewModel.mCallNext.observe(viewLifecycleOwner) {
                try {
                    val currentItem = binding.viewPagerMainContents.currentItem
                    binding.viewPagerMainContents.currentItem = currentItem + 1
                }
                catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            // Runs only while resumed. The badge shows the count and stays hidden for zero or
            // less: 3 shows "3", while 0 hides the badge.
            lifecycleScope.launchWhenResumed {
                mUserSharedViewModel.mOrderCount.collect {
                    try {
                        binding.textViewCount.text = "$it"
                        binding.textViewCount.visible(it > 0)
                    }
                    catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            }
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** 뷰 초기화 */
    override fun initView(view: View) {
        try {
            /** 호텔 로고 이미지뷰 LayoutParams 설정 */
            binding.imageViewLogo.visible(DoWhatUserConstants.isMatie)
            binding.imageButtonClose.visible(!DoWhatUserConstants.isMatie)

            binding.imageViewLogo.layoutParams.apply {
                // The logo width is a quarter of the screen, and its height is 38% of that width.
                // On a 1080 px screen that gives 270 px by 102 px after truncation.
                width = (ViewConstants.SCREEN_WIDTH * 0.25).toInt()
                height = (width * 0.38).toInt()

                // Assigning layoutParams back, rather than only mutating them, is what makes the
                // view request a new layout with the new size.
                binding.imageViewLogo.layoutParams = this
            }

            /** 메인 컨텐츠 비율 설정 */
            binding.frameLayoutMainContents.layoutParams.apply {
                // The content area height is 60% of the screen width, for example 648 px on a 1080
                // px screen, which gives the pager a fixed aspect ratio.
                height = (ViewConstants.SCREEN_WIDTH * 0.6).toInt()

                binding.frameLayoutMainContents.layoutParams = this
            }

            /** Initialize list object */
            mAdapterMenu = ListAdapterDowhatMenu(requireContext(), requireActivity(), mUserSharedViewModel, this)

            binding.recyclerViewMenuSet.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.recyclerViewMenuSet.adapter = mAdapterMenu

            /** Main Congest */
            mAdapterCongest = ListAdapterCongest {
                // Tapping a congestion item opens a web view dialog titled with the item's
                // congest_title that loads its url.
                openDialogFragmentWithLifeCycle(DFragmentWebView(it.congest_title, it.url))
            }

            binding.recyclerFacilities.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.recyclerFacilities.adapter = mAdapterCongest

            // Snaps the horizontal facility list so that the item nearest the centre settles there
            // after a scroll or fling.
            LinearSnapHelper().attachToRecyclerView(binding.recyclerFacilities)

            mAdapterCoupon = ListAdapterMainCoupon  {
                // The detail dialog gets the coupon view model and a callback that reloads the
                // coupon list, so using or changing a coupon refreshes the row here.
                DialogCouponDetail(requireContext(), viewLifecycleOwner, it, mCouponViewModel) {
                    loadCoupon()
                }.show(childFragmentManager, null)
            }

            binding.recyclerViewCoupon.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.recyclerViewCoupon.adapter = mAdapterCoupon

            LinearSnapHelper().attachToRecyclerView(binding.recyclerViewCoupon)

            // The first callback opens the in-app notice detail, and the second opens the notice's
            // url in a web view dialog.
            mAdapterNotice = ListAdapterMainNotice({
                openDialogFragmentWithLifeCycle(DFragmentNoticeDetail(it))
            }, { data ->
                openDialogFragmentWithLifeCycle(DFragmentWebView(data.title, data.url))
            })

            binding.recyclerViewNotice.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewNotice.adapter = mAdapterNotice

            /** 하단 레이아웃 설정 */
            setBottomLayout()

            /** companySeq 가 108 이 아닌 경우 스마트키 상태 확인 */
            if(mViewModel.myInfo.companySeq != "108") {
                // companySeq is compared as a string. Any other value starts an asynchronous smart
                // key check with no follow-up action.
                checkSmartKeyStatus()
            }
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            // Shared by the close button and the bottom Home button, which forwards its tap here
            // through performClick.
            binding.imageButtonClose.setSafeOnClickListener {
                try {
                    /** 딥링크 캐시가 있으면 키 유지 여부를 묻고, 없으면 종료 */
                    if(DeepLinkCache.loadData() != null) {
                        DialogAlertChoice(requireContext(),
                                "투숙기간중에 키를 유지하시겠습니까?",
                                { restartHwApp(true) },
                                { restartHwApp(false) },
                                "예", "아니요").show()
                    }
                    else {
                        // With no deep-link cache, the host activity is simply finished.
                        requireActivity().finish()
                    }
                }
                catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            /** 엘리베이터 팝업 클릭 시 닫기 */
            binding.frameLayoutElevatorPopup.setSafeOnClickListener {
                try {
                    binding.frameLayoutElevatorPopup.gone()
                }
                catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            binding.nestedScrollViewMain.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                try {
                    // The top bar is raised to an elevation of 8 as soon as the content scrolls at
                    // all, and drops back to 0 only when scrollY returns to 0.
                    binding.linearLayoutTopBar.elevation = if(scrollY > 0) 8f else 0f
                }
                catch (e: Exception) {
                    ErrorController.showError(e)
                }
            })

            binding.textViewRoomNumber.setSafeOnClickListener {
                try {
                    mHomeUserAction.roomNumberButtonClickAction(this@FragmentHomeUser, mViewModel)
                }
                catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            binding.textViewNotice.setSafeOnClickListener {
                try {
                    // Builds the notice list URL from the server base plus companySeq, authCode,
                    // the API language code and the client token. The title comes from the
                    // language pack and depends on the isMatie flag.
                    openDialogFragmentWithLifeCycle(
                        DFragmentWebView(
                            if(DoWhatUserConstants.isMatie) LanguagePack.getText("myhotel_11_mypage_01_login_06", "공지사항/이벤트")
                            else LanguagePack.getText("hanwha_resort_main_notice_01"),
                            "" +
                                "${mViewModel.mApi.serverInfo.was}/m/notice_list?companySeq=${mViewModel.myInfo.companySeq}" +
                                "&authCode=${mViewModel.myInfo.authCode}" +
                                "&langType=${LanguagePack.currentCodeForApi}" +
                                "&token=${mViewModel.mApi.clientProvider.token}"))
                }
                catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            binding.imageButtonDoWhat.setSafeOnClickListener {
                // Opens the order history dialog that the shared view model's navigation provides.
                mUserSharedViewModel.mINavigationOrder.getOrderHistoryDialogFragment().let {
                    openDialogFragmentWithLifeCycle(it)
                }
            }

            // The checkout row and the checkout image share tryCheckout, so both apply the same
            // permission and checkout-day rules.
            binding.linearLayoutCheckout.setSafeOnClickListener { tryCheckout() }

            binding.linearLayoutShareKey.setSafeOnClickListener {
                // Key sharing opens the mobile key screen (openType 2) only after
                // checkSmartKeyMaster calls back. If that check's flow fails, nothing opens.
                checkSmartKeyMaster {
                    checkOpenMobileKey(2)
                }
            }

            binding.linearLayoutOpenDoor.setSafeOnClickListener {
                openFragmentDoorLock()
            }

            binding.linearLayoutHome.setSafeOnClickListener {
                binding.imageButtonClose.performClick()
            }

            binding.imageViewCheckout.setSafeOnClickListener { tryCheckout() }
            binding.textViewCheckOutPopup.setSafeOnClickListener { binding.textViewCheckOutPopup.gone() }
            binding.linearLayoutElevator.setSafeOnClickListener {
                try {
                    // Shown on the activity's fragment manager rather than childFragmentManager,
                    // so the dialog is not tied to this fragment's child stack.
                    DFragmentElevator().show(requireActivity().supportFragmentManager, null)
                }
                catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** 쿠폰 리스트 로드 */
    internal fun loadCoupon() = lifecycleScope.launchWhenStarted {
        // collect() with no action only runs the flow to completion. This launch is on the
        // fragment's lifecycleScope, not the view's, and suspends while the fragment is below
        // STARTED. The loaders below follow the same shape.
        mViewModel.loadCoupon().catch { ErrorController.showError(it) }.collect()
    }

    /** 공지 리스트 로드 */
    internal fun loadNotice() = lifecycleScope.launchWhenStarted {
        mViewModel.loadNotice().catch { ErrorController.showError(it) }.collect()
    }

    /** Congest 리스트 로드 */
    fun loadCongest(): Job = lifecycleScope.launchWhenStarted {
        mViewModel.loadCongest().catch { ErrorController.showError(it) }.collect()
    }

    /** Contents 정보 로드 */
    internal fun loadMainContents() = lifecycleScope.launchWhenStarted {
        mContentsViewModel.loadContents().catch { ErrorController.showError(it) }.collect()
    }

    /** 팝업 리스트 로드 */
    internal fun loadPopup() = lifecycleScope.launchWhenStarted {
        // Unlike the other loaders, each emitted popup list is passed straight to a
        // PopupListCollector.
        mViewModel.loadPopup().catch { ErrorController.showError(it) }.collect {
            PopupListCollector(this@FragmentHomeUser).emit(it)
        }
    }

    /** 체크아웃 리다이렉트 요청 시 권한을 확인하고 체크아웃을 진행 */
    internal fun loadExpressCheckOut(): Boolean {
        // The permission check runs asynchronously inside getRoomPermission, so result only
        // changes inside its callbacks.
        var result = false
        try {
            // Only a redirect flag of exactly 1 triggers the checkout path; any other value
            // returns false at once.
            if(mUserSharedViewModel.mRedirectCheckOut == 1) {
                getRoomPermission(
                    onSuccess = {
                        if(it) {
                            // If permission is granted and today is a checkout day, the OWS flag
                            // opens the checkout dialog for the first reservation, which finishes
                            // the activity when done. Otherwise the balance check runs. Not a
                            // checkout day shows the not-available dialog.
                            if(mUserSharedViewModel.myInfo.isCheckOutDay) {
                                result = true
                                if(DoWhatUserConstants.isOws) {
                                    // first() throws on an empty reservation list; the outer catch
                                    // only covers the synchronous part, so inside this callback
                                    // GetRoomPermissionCollector reports the exception instead.
                                    mUserSharedViewModel.mINavigationCheckout.getDFragmentCheckout(mCheckInViewModel.mReservationList.value.first()) {
                                        requireActivity().finish()
                                    }.show(childFragmentManager, null)
                                }
                                else {
                                    checkValance()
                                }
                            }
                            else {
                                showCheckOutNotAvailable()
                            }
                        }
                        else {
                            // Permission returned as false shows the same language-pack alert that
                            // tryCheckout shows when the checkout permission is false.
                            DialogAlert(requireContext(), LanguagePack.getText("botlang_1672889486991")).show()
                        }
                    },
                    onFail = {
                        if(mUserSharedViewModel.myInfo.roomInfo?.getPermCheckout() == false) {
                            DialogAlert(requireContext(), LanguagePack.getText("botlang_1672889486991")).show()
                        }
                        else if(mUserSharedViewModel.myInfo.isCheckOutDay) {
                            result = true
                            if(DoWhatUserConstants.isOws) {
                                mUserSharedViewModel.mINavigationCheckout.getDFragmentCheckout(mCheckInViewModel.mReservationList.value.first()) {
                                    requireActivity().finish()
                                }.show(childFragmentManager, null)
                            }
                            else {
                                checkValance()
                            }
                        }
                        else {
                            showCheckOutNotAvailable()
                        }
                    })
            }
            else {
                result = false
            }
            return result
        }
        catch (e: Exception) {
            ErrorController.showError(e)
            return result
        }
    }

    private fun loadBleDoorLock() {
        // True only when the arguments hold openType 3. Missing arguments compare null with 3 and
        // give false.
        val isAllowedPublic = arguments?.getInt("openType") == 3

        // Guests get no door lock screen and no message.
        if(!mUserSharedViewModel.myInfo.isGuest) {
            if(checkBluetooth()) {
                // Key data is cleared before navigation, so the door lock screen does not start
                // from state left by an earlier session.
                mKeyViewModel.clearData()
                mUserSharedViewModel.mINavigationSmartKey.openFragmentDoorLock(this, !isAllowedPublic)
            }
            else {
                DialogAlert(requireContext(), "모바일키 사용을 위해, 블루투스를 켜주세요 !").show()
            }
        }
    }

    /** RS 도어락 리스트 로드 */
    private fun loadRsDoorLock() {
        try {
            if(!mUserSharedViewModel.myInfo.isGuest) {
                // Each emission of the RS control list opens the door lock dialog through
                // checkOpenMobileKey(1).
                lifecycleScope.launchWhenResumed {
                    mIotViewModel.loadRsDoorLockControlList().catch(catchFlow()).collect {
                        checkOpenMobileKey(1)
                    }
                }
            }
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** openType 에 따라 도어락, 모바일키, 엘리베이터 화면을 연다. */
    internal fun checkOpenMobileKey(openType: Int = 0) {
        // isAllowedPublic reads the fragment argument "openType", which is separate from the
        // openType parameter that chooses the screen.
        val isAllowedPublic = arguments?.getInt("openType") == 3

        // 1 opens the door lock, 2 opens the mobile key screen and 4 opens the elevator. Any other
        // value, including the default 0 and 3, does nothing.
        when(openType) {
            1 -> {
                DFragmentDoorLock(!isAllowedPublic).show(childFragmentManager, null)
            }
            2 -> {
                DFragmentMobileKeyMain().show(childFragmentManager, null)
            }
            4 -> {
                DFragmentElevator().show(requireActivity().supportFragmentManager, null)
            }
        }
    }

    /** 유저 권한 정보를 요청 */
    private fun getRoomPermission(onSuccess: (Boolean) -> Unit, onFail: (Unit) -> Unit) {
        // Runs once the fragment is resumed. A flow error calls onFail, with its own guard so a
        // throwing callback is reported. Each emitted value goes to GetRoomPermissionCollector,
        // which receives onSuccess.
        lifecycleScope.launchWhenResumed {
            mUserSharedViewModel.getRoomPermissionDetail().catch {
                try {
                    onFail(Unit)
                }
                catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }.collect(GetRoomPermissionCollector(onSuccess))
        }
    }

    /** KeyMaster 의 유무를 확인한다. */
    private fun checkSmartKeyMaster(onSuccessAction: (Unit) -> Unit = {}) {
        // Under isMatie the action waits for the key master flow and runs once per emission.
        // Otherwise it runs immediately and synchronously.
        if(DoWhatUserConstants.isMatie) {
            lifecycleScope.launchWhenResumed {
                mKeyViewModel.checkSmartKeyMaster().catch { ErrorController.showError(it) }.collect {
                    onSuccessAction(Unit)
                }
            }
        }
        else {
            onSuccessAction(Unit)
        }
    }

    /** 스마트 키 유무를 확인한다. */
    private fun checkSmartKeyStatus(onSuccessAction: (Unit) -> Unit = {}) {
        // The default action is a no-op, so the call from initView only starts the state check.
        // Nothing runs until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            mKeyViewModel.checkSmartKeyState().catch { ErrorController.showError(it) }.collect {
                onSuccessAction(Unit)
            }
        }
    }

    /** 체크아웃 가능 여부를 확인한다. */
    private fun checkValance() {
        // Uses launchWhenCreated, so the check can run while the fragment is only created, earlier
        // than the started or resumed gates used elsewhere.
        lifecycleScope.launchWhenCreated {
            mCheckoutViewModel.checkValidCheckout().catch { ErrorController.showError(it) }.collect {
                CheckValanceCollector(this@FragmentHomeUser).emit(it)
            }
        }
    }

    /** 스마트키 로드, 도어락 로드에 처리 */
    private fun openFragmentDoorLock() {
        try {
            /** BLE 로 여는 도어락이면 BLE, 그 외에는 RS 도어락 */
            if(DoWhatAccessUtil.checkIntegrationDoorLock() == DoWhatAccessUtil.AccessDoorLock.UseBleOpen) {
                loadBleDoorLock()
            }
            else {
                loadRsDoorLock()
            }
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** 블루투스 활성화 여부 확인 */
    private fun checkBluetooth(): Boolean {
        // Returns whether the device's Bluetooth adapter is currently enabled. The BLE door lock
        // path is gated on this.
        val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        return bluetoothAdapter.isEnabled
    }

    /** 앱 재시작 */
    internal fun restartHwApp(hasDb: Boolean) {
        try {
            // Keeping the key marks the cached deep link with ignore = 1 and saves it before the
            // restart. With no cache, nothing is written.
            if(hasDb) {
                DeepLinkCache.loadData()?.also {
                    it.ignore = 1
                    it.save()
                }
            }

            // The target activity is chosen by fully qualified class name. Class.forName throws if
            // that class is not on the classpath, and the catch below reports it.
            val next = if(DoWhatUserConstants.isMatie) "com.matie.android.activity.MainActivity" else "co.kr.miredex.HanhwaResort.activity.IntroActivity"

            Intent(requireActivity(), Class.forName(next)).also {
                it.putExtra("ignoreAnim", true)
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task
                // and removes the activities above it.
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                requireActivity().startActivity(it)
                // overridePendingTransition(0, 0) together with NO_ANIMATION suppresses the
                // transition before this activity finishes.
                requireActivity().overridePendingTransition(0, 0)
                requireActivity().finish()
            }
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** 메뉴 로드 */
    private fun loadMenu(checkInRequired: Boolean, openType: Int = 0) {
        try {
            // The DoWhat order button is hidden for guests.
            binding.imageButtonDoWhat.visible(!mViewModel.myInfo.isGuest)
            lifecycleScope.launchWhenStarted {
                // Main contents, congestion, notices and last the popups load only after the menu
                // flow emits, once per emission.
                mViewModel.loadMenu(checkInRequired, openType).catch { ErrorController.showError(it) }.collect(MenuLoadedCollector(this@FragmentHomeUser))
            }
            // The order count refresh starts right away and does not wait for the menu flow.
            mUserSharedViewModel.updateOrderCount()
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun showCheckOutNotAvailable() {
        try {
            // A fixed two-line notice with no cancel option, shown when checkout is attempted
            // outside the scheduled checkout time.
            NsAlertDialog.showTwoChoiceDialogNoCancel(requireContext(), "예정된 퇴실시간이 아닙니다.", "얼리-체크아웃을 원하시는 경우\n프런트를 방문해주세요")
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun tryCheckout() {
        try {
            // Only an explicit false blocks checkout. A null roomInfo makes the comparison false,
            // so that case goes on to the checkout-day check.
            if(mUserSharedViewModel.myInfo.roomInfo?.getPermCheckout() == false) {
                DialogAlert(requireContext(), LanguagePack.getText("botlang_1672889486991")).show()
            }
            else if(mUserSharedViewModel.myInfo.isCheckOutDay) {
                if(DoWhatUserConstants.isOws) {
                    // first() throws on an empty reservation list, and the surrounding catch
                    // reports that exception.
                    mUserSharedViewModel.mINavigationCheckout.getDFragmentCheckout(mCheckInViewModel.mReservationList.value.first()) {
                        requireActivity().finish()
                    }.show(childFragmentManager, null)
                }
                else {
                    checkValance()
                }
            }
            else {
                showCheckOutNotAvailable()
            }
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** 체크인, 마스터키의 사용 유무에 따라 바텀 레이아웃을 비노출 처리함. */
    internal fun setBottomLayout() {

        // With openType 3, isAllowedPublic is true.
        val isAllowedPublic = arguments?.getInt("openType") == 3

        // In both branches isMaster is the negation of isAllowedPublic. For example, openType 3
        // gives false and hides the share-key, checkout and order-list views.
        val isMaster = when {
            DoWhatUserConstants.isHanwharesorts -> !isAllowedPublic
            else -> !isAllowedPublic
        }

        ErrorController.showMessage("[20230328] isMaster = $isMaster")

        binding.linearLayoutShareKey.visible(isMaster)
        binding.viewShareKey.visible(isMaster)
        binding.linearLayoutCheckout.visible(isMaster)
        binding.viewCheckout.visible(isMaster)
        binding.textViewOrderList.visible(isMaster)
        binding.frameLayoutOrderList.visible(isMaster)

        // Stores the result on the shared view model, where other holders of that instance can
        // read it.
        mUserSharedViewModel.isMaster = isMaster

        /** 엘리베이터 사용 여부에 따라 노출 */
        binding.viewElevator.visibility(DoWhatUserConstants.useElevator(mUserSharedViewModel.myInfo.hotelSeq, mUserSharedViewModel.myInfo.checkLeciel()))

        binding.linearLayoutElevator.visibility(DoWhatUserConstants.useElevator(mUserSharedViewModel.myInfo.hotelSeq, mUserSharedViewModel.myInfo.checkLeciel()))

        /** 도어락을 열 수 없는 경우 문열기 관련 뷰를 숨김 */
        ErrorController.showMessage("2023.02.16 - ${DoWhatAccessUtil.checkIntegrationDoorLock()}")
        // This runs after the isMaster visibility step, so UseNotOpen hides the share-key divider
        // even when isMaster made it visible.
        if(DoWhatAccessUtil.checkIntegrationDoorLock() == DoWhatAccessUtil.AccessDoorLock.UseNotOpen) {
            binding.linearLayoutOpenDoor.gone()
            binding.viewOpenDoor.gone()
            binding.viewShareKey.gone()
        }
    }

    internal fun setFloating() {
    }
}
