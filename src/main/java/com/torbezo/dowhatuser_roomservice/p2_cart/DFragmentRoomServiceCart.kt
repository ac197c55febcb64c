/*
 * Runs a room-service cart dialog. It lists the items held in RoomServiceCartViewModel, lets the
 * user apply a coupon, enter hotel mileage points and change the service location, and then places
 * the order. onViewCreated builds the view, wires the listeners, starts the feature-gated loaders
 * and finally starts the flow collectors, all inside one try block. The displayed total is the
 * cart price minus the cart discount minus userUsePoint, which is stored on the shared view model.
 * That total is recomputed on cart, coupon-selection and push events, and on each accepted point
 * entry. An order runs checkOrder's gate, then tryOrder's memo dialog, then collectTryOrder, and
 * the dialog closes after the order completes.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.RoomServiceViewModel
import com.torbezo.dowhatuser_roomservice.p2_cart.adapter.AdapterRoomServiceCart
import com.torbezo.dowhatuser_roomservice.p2_cart.presentation.RoomServiceCartViewModel
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentRoomserviceCartBinding
import com.torbezo.mars.dowhatuser_coupon.p0_room.DFragmentOrderCoupon
import com.torbezo.mars.nsdefaultprojectsettings.callback.AbstractTextWatcher
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import mars.nomad.com.dowhatuser_common.base.UserBaseDialogFragment
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.dialog.DialogOrderDelivery
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import mars.nomad.com.dowhatuser_order.p3_order.dialog.DialogOrderAsk
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l2_baseview.anim.NsAnim
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * fragment is the host used for location navigation and for the delivery dialog's fragment
 * manager. onFinishOrder is invoked once collectTryOrder returns, just before the dialog
 * dismisses.
 */
class DFragmentRoomServiceCart(private val fragment: BaseFragment, private val onFinishOrder:(Unit)-> Unit={}) : UserBaseDialogFragment() {

    private var _binding: FragmentRoomserviceCartBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws
    // because _binding is null.
    internal val binding get() = _binding!!

    var mAdapter: AdapterRoomServiceCart? = null
    // Set to true whenever the latest point text fails validation, and checkOrder refuses to order
    // while it is set. It starts false, so a point field the user never touched does not block
    // ordering.
    private var checkMilege = false

    // The three sharedViewModel delegates are scoped through Koin to the activity, so the cart,
    // the coupon selection and the point state outlive this dialog. mPaymentViewModel is scoped to
    // this fragment only.
    internal val mSharedViewModel by sharedViewModel<UserSharedViewModel>()
    internal val mCartViewModel by sharedViewModel<RoomServiceCartViewModel>()
    internal val mViewModel by sharedViewModel<RoomServiceViewModel>()
    private val mPaymentViewModel by viewModel<MobilePayViewModel>()

    override fun initView() {
        try{

            // One flag controls both the location row and its help popup.
            val useOrderLocation = DoWhatAccessUtil.useOrderLocation()
            binding.linearLayoutLocation?.visible(useOrderLocation)
            binding.textViewLocationPopup?.visible(useOrderLocation)

            // 고객 이용안내
            if (useOrderLocation) {
                NsAnim.fadeIn(binding.textViewLocationPopup, 500)
            }
            // The same text is refreshed by the location-change callback in setEvent.
            binding.textViewCurrentLocation.text = mCartViewModel.myInfo.serviceRoomName

            // 리사이클러 뷰
            binding.recyclerViewOrder.layoutManager = LinearLayoutManager(context)
            // The adapter must exist before initLiveData starts collecting, because the cart
            // collector submits to mAdapter and silently skips while it is null.
            mAdapter = AdapterRoomServiceCart(requireContext(), mCartViewModel)
            binding.recyclerViewOrder.adapter = mAdapter

        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog returns the root itself.
        _binding = FragmentRoomserviceCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates the adapter that initLiveData feeds. Because a single
        // try covers every step, the first exception skips all the steps after it.
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhiteBG)
            initView()
            setEvent()
            loadCoupon()
            loadPoint()
            loadNotice()
            loadPayment()
            initLiveData()
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setEvent() {
        try{
            // Hands the base class's mOnCloseAction to the root layout.
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction

            binding.imageButtonClose.setSafeOnClickListener {
                dismiss()
            }

            binding.imageButtonClose.setSafeOnClickListener {
                dismiss()
            }

            // 전체주문삭제
            binding.textViewDeleteAll.setSafeOnClickListener {
                try {
                    // Only clearData runs on confirmation; the list and the total update through
                    // the mCartItemList collector.
                    DialogAlertChoice(
                            context = requireContext(),
                            message = LanguagePack.getText("myhotel_03_smart_order_01_cart_08", "모두 삭제하시겠습니까?"),
                            yesAction = {
                                mCartViewModel.clearData()
                            },
                            yesText = LanguagePack.getText("common_delete_01", "삭제")
                    ).show()
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            // 위치변경
            binding.textViewChangeLocation.setSafeOnClickListener {

                try{
                    // After a room is picked, onClickRoom re-reads myInfo.serviceRoomName rather
                    // than using a value passed in.
                    mCartViewModel.navigatorRoomService.openServiceLocation(
                        fragment = fragment,
                        onClickRoom = {
                            binding.textViewCurrentLocation.text = mCartViewModel.myInfo.serviceRoomName
                        },
                        onClickCode = {
                        }
                    )
                }catch (e:Exception){
                    ErrorController.showError(e)
                }
            }

            // 위치설명 팝업
            binding.textViewLocationPopup.setSafeOnClickListener {
                NsAnim.fadeIn(binding.textViewLocationPopup, 300, true)
            }


            // 주문하기
            binding.cardViewOrder.setSafeOnClickListener {
                // checkOrder performs every precondition check and passes the delivery choice (0
                // when robot delivery is off) on to tryOrder.
                checkOrder { useRobotDelivery ->
                    tryOrder(useRobotDelivery)
                }
            }


            // 쿠폰 사용하기
            binding.linearLayoutUseCoupon.setSafeOnClickListener {
                // Both coupon callbacks delegate to the cart view model. The chosen coupon reaches
                // this screen through the mSelectCoupon collector, not through a return value.
                DFragmentOrderCoupon(
                    mCartViewModel,
                    { mCartViewModel.checkOrderCoupon(it) },
                    { mCartViewModel.useOrderCoupon(it) }
                ).show(childFragmentManager, null)
            }

            // 주문 유의사항
            binding.linearLayoutOrderNotice.setSafeOnClickListener {
                // The value passed is the state after this tap, and isSelected is flipped to match
                // it, so repeated taps alternate between fold and unfold.
                NsAnim.foldWithWrapContentHeight(requireActivity(), binding.textViewOrderTerm, !binding.linearLayoutOrderNotice.isSelected)
                binding.linearLayoutOrderNotice.isSelected = !binding.linearLayoutOrderNotice.isSelected
            }

            // 마일리지 사용처리
            binding.editTextUsePoint.addTextChangedListener(object: AbstractTextWatcher(){

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    try{

                        // toIntOrNull yields null for "", for "12a" and for values beyond the Int
                        // range; each of those takes the warning branch below.
                        val milege = s.toString().toIntOrNull()

                        ErrorController.showMessage("[220518] onTextChanged milege:${milege}")

                        // Empty, non-numeric or negative text sets checkMilege, which blocks checkOrder.
                        // userUsePoint keeps its last accepted value, so the total still shows
                        // that deduction.
                        if( milege == null || milege < 0 ) {
                            binding.textViewUsePointWarning.text = "숫자만 입력해주세요."
                            checkMilege = true
                            return
                        }

                        // Zero skips every range check and is accepted, so an entry of "0" removes
                        // the point deduction.
                        if (milege > 0) {
                            // The limits arrive as strings and are parsed as floats before
                            // truncation, so "5000.0" becomes 5000. A missing value counts as 0,
                            // which lets any positive entry pass this minimum check. For example,
                            // with a minimum of 5000, an entry of 3000 gives -2000 and is
                            // rejected.
                            if (milege - (mSharedViewModel.userHLivePoint?.mummUsePont?.toFloatOrNull()?.toInt()
                                    ?: 0) < 0) {
                                binding.textViewUsePointWarning.text = "가용 최소포인트는 5000P 입니다."
                                checkMilege = true
                                return
                            }

                            // For example, 5050 is rejected and 5100 passes.
                            if (milege % 100 != 0) {
                                binding.textViewUsePointWarning.text = "포인트 사용은 100P단위로만 가능합니다."
                                checkMilege = true
                                return
                            }

                            // The bound is the price after discount: a total of 20000 with a
                            // discount of 3000 allows at most 17000.
                            if (milege > ((mCartViewModel.getCartTotalPrice() - mCartViewModel.getCartTotalDiscount()))) {
                                binding.textViewUsePointWarning.text = "포인트 사용은 주문금액 이내로만 가능합니다."
                                checkMilege = true
                                return
                            }
                            // maxUse is the smaller of mxmmUsePont and usePosblPont; for example,
                            // 30000 and 12000 give 12000. If userHLivePoint never loaded, maxUse
                            // is 0, and every positive entry fails here.
                            val maxUse = if (
                                (mSharedViewModel.userHLivePoint?.mxmmUsePont?.toFloatOrNull()?.toInt()
                                    ?: 0) < (mSharedViewModel.userHLivePoint?.usePosblPont?.toFloatOrNull()?.toInt()
                                    ?: 0)
                            )
                                mSharedViewModel.userHLivePoint?.mxmmUsePont?.toFloatOrNull()?.toInt()
                                    ?: 0
                            else
                                mSharedViewModel.userHLivePoint?.usePosblPont?.toFloatOrNull()
                                    ?.toInt() ?: 0

                            if (milege > maxUse) {
                                binding.textViewUsePointWarning.text = "가용 최대포인트는 ${maxUse}P 입니다."
                                checkMilege = true
                                return
                            }
                        }

                        // Only validated values are stored here, and showTotalPrice reads this
                        // field on every refresh.
                        mSharedViewModel.userUsePoint = milege

                        binding.textViewUsePointWarning.text = ""
                        checkMilege = false

                        showTotalPrice()

                    }catch (e:Exception){
                        ErrorController.showError(e)
                    }

                }
            })


        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initLiveData() {
        try{
            // launchWhenStarted pauses each collector while the dialog is below STARTED and
            // resumes it afterwards.
            lifecycleScope.launchWhenStarted {
                // Every cart change is given to the list, recomputes the total and re-checks the
                // minimum order price.
                mCartViewModel.mCartItemList.collect {
                    mAdapter?.submitList(it)
                    showTotalPrice()
                    checkMinOrderPrice()
                }
            }

            lifecycleScope.launchWhenStarted {
                // A change in the coupon list only affects the "held" count text.
                mCartViewModel.mCouponList.collect {
                    showCouponCount()
                }
            }

            lifecycleScope.launchWhenStarted {
                // A selection change alters both the coupon label and the discounted total.
                mCartViewModel.mSelectCoupon.collect {
                    showCouponCount()
                    showTotalPrice()
                }
            }


            lifecycleScope.launchWhenStarted {
                // Push events trigger only a total refresh.
                mCartViewModel.pushUtil.subscribeEvent {
                    showTotalPrice()
                }
            }

        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    internal fun checkMinOrderPrice(){
        try{
            // The comparison uses the gross price, before any discount or points. With a minimum
            // of 10000 and a cart of 8000, the bar turns grey, "!@" in the label becomes the
            // formatted 10000, and the bar stops accepting clicks.
            if(mCartViewModel.getCartTotalPrice() < mCartViewModel.mMinOrderPrice.value ){
                binding.linearLayoutCart.setBackgroundColor(Color.parseColor("#9b9b9b"))
                binding.cardViewOrder.text = LanguagePack.getText("dowhat_minAmount_02", "!@원 이상 주문 가능")
                    .replace("!@", StringChecker.getFormattedNumber(mCartViewModel.mMinOrderPrice.value).toString())
                binding.cardViewOrder.isClickable = false
            }
            else {
                binding.linearLayoutCart.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDoWhat))
                binding.cardViewOrder.text = LanguagePack.getText("myhotel_04_roomservice_03_cart_09", "주문하기")
                binding.cardViewOrder.isClickable = true
            }
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }


    // 쿠폰사용 정보 불러오기
    internal fun loadCoupon(){
        try{

            // The coupon row's visibility and the coupon loading share the same flag.
            binding.linearLayoutUseCoupon?.visible( DoWhatAccessUtil.useOrderCoupon() )
            if(DoWhatAccessUtil.useOrderCoupon()){
                lifecycleScope.launchWhenResumed {
                    // Errors go to the base class's catchFlow; every emitted list triggers a
                    // redraw of the count.
                    mCartViewModel.getCouponList("ROOMSERVICE")
                        .catch(catchFlow())
                        .collect {
                            showCouponCount()
                        }
                }
            }

        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun showCouponCount(){
        // With no coupon selected, the label shows how many coupons are held. With a coupon
        // selected, it shows the negative amount returned by useOrderCoupon, with a currency
        // suffix chosen by isMatie.
        val selectedCoupon = mCartViewModel.mSelectCoupon.value
        if(selectedCoupon == null){
            val couponCnt = mCartViewModel.mCouponList.value.size
            binding.textViewCouponText.text =
                LanguagePack.getText("myhotel_03_smart_order_01_cart_07","!@개 보유").replace("!@", couponCnt.toString())

            ErrorController.showMessage("[220421] couponcount:${couponCnt} text:${binding.textViewCouponText.text}")
        }
        else
            binding.textViewCouponText.text = "- ${StringChecker.getFormattedNumber(mCartViewModel.useOrderCoupon(selectedCoupon))} ${ if( DoWhatUserConstants.isMatie ) "KRW" else "원" }"
    }

    // 최종 결제금액 표시
    internal fun showTotalPrice(){
        try{
            // Example: a total of 25000 with a discount of 3000 and 2000 points gives 20000.
            binding.textViewTotalPrice.text = StringChecker.getFormattedNumber(
                mCartViewModel.getCartTotalPrice() - mCartViewModel.getCartTotalDiscount() - (mSharedViewModel.userUsePoint))

        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadNotice() {
        try{
            // Only visibility is gated; the notice text below is set either way.
            binding.linearLayoutOrderNotice?.visible(DoWhatAccessUtil.useOrderNotice())

            // The isMatie variant adds one extra leading line before the shared exception lines.
            binding.textViewOrderTerm.text = if( DoWhatUserConstants.isMatie )
                (LanguagePack.getText("dowhat_order_term", "서비스요청 주의사항")+ "\n"+
                   LanguagePack.getText("hanwha_matie_order_term_2", "㈜샘플스테이 서비스상품 주의사항 동의") + "\n"+
                   "\n"+
                   LanguagePack.getText("dowhat_order_term_3", "천재지변 또는 기상악화에 의한 예외 규정") + "\n" +
                   LanguagePack.getText("dowhat_order_term_4", "예외규정"))
            else
                (LanguagePack.getText("hanwha_resort_order_term_2", "㈜예시컴퍼니 서비스상품 주의사항 동의")+ "\n"+
                    "\n"+
                    LanguagePack.getText("dowhat_order_term_3", "천재지변 또는 기상악화에 의한 예외 규정") + "\n" +
                    LanguagePack.getText("dowhat_order_term_4", "예외규정"))
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    private fun loadPayment() {
        try{
            // The payment section is filled only when payment is enabled.
            if( DoWhatAccessUtil.checkUsePayment() ) binding.layoutPayment.loadData(mPaymentViewModel)
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    private fun loadPoint() {
        try{

            binding.linearLayoutUsePoint?.visible( DoWhatAccessUtil.useOrderHotelMileage())

            if( DoWhatAccessUtil.useOrderHotelMileage() ){
                lifecycleScope.launchWhenResumed {
                    // A failure is only printed, leaving userHLivePoint unchanged, and the point
                    // checks then treat any missing limits as 0.
                    mCartViewModel.useCaseGetUserPoint.run(mCartViewModel.myInfo.loginedCustNo)
                        .catch { it.printStackTrace() }
                        .collect {
                            mSharedViewModel.userHLivePoint = it
                        }
                }
            }

        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    private fun checkOrder(onValid: (Int) -> Unit) {

        try{

            // Guests are stopped first, with a message whose wording depends on isMatie.
            if(mCartViewModel.myInfo.isGuest) {

                DialogAlert(requireContext(), roomServiceDisableMsg).show()

                return
            }

            // isNullOrEmpty also covers a null list value.
            if(mCartViewModel.mCartItemList.value.isNullOrEmpty()){
                DialogAlert(
                    requireContext(),
                    LanguagePack.getText("myhotel_03_smart_order_01_cart_12", "장바구니에 아무것도 없습니다.")
                ).show()
                return
            }

            if(this.checkMilege){
                DialogAlert(requireContext(), "주문 시 사용할 마일리지를 다시 한번 확인해주세요.").show()
                return
            }


            // The view model returns an error message, and an empty string means the order may
            // proceed.
            mCartViewModel.checkOrder().let{ errMsg->
                if( errMsg.isNotEmpty() ) {
                    DialogAlert(requireContext(), errMsg).show()
                    return
                }
            }


            // 로봇배송신청여부 확인
            if( DoWhatAccessUtil.checkUseDeliveryRobot() ) {

                // The dialog is shown on the host fragment's childFragmentManager, and its chosen
                // value is forwarded to onValid.
                DialogOrderDelivery { onValid(it) }.show(fragment.childFragmentManager, null)
            }
            else
                onValid( 0 )
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    // 주문하기
    internal fun tryOrder(useRobotDelivery:Int){
        try{

            // "ROOMSERVICE" is the same service type passed to getCouponList.
            DialogOrderAsk(
                requireContext(),
                mCartViewModel.getDescription(),
                fragment,
                "ROOMSERVICE",
                mCartViewModel.getOrderHint(),
                { orderMemo ->
                    lifecycleScope.launch {
                        // Runs on this dialog's lifecycleScope; onFinishOrder and dismiss run only
                        // after collectTryOrder returns.
                        collectTryOrder(orderMemo, useRobotDelivery)
                        onFinishOrder(Unit)
                        dismiss()
                    }
                }
            ).show()

        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }


    // A computed getter, so the text is read from LanguagePack on each access.
    private val roomServiceDisableMsg : String
        get() = if( DoWhatUserConstants.isMatie )
            LanguagePack.getText("myhotel_00_temp_01_main_09", "해당 서비스는 호텔 체크인 이후 사용하실 수 있는 서비스입니다!")
        else
            LanguagePack.getText("hanwha_resort_roomservice_01", "해당 서비스는 체크인 이후 사용하실 수 있는 서비스입니다!")
}
