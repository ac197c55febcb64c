/*
 * Shows the concierge cart as a dialog sheet: it lists the cart items, applies a coupon and
 * typed-in mileage points to the total, and starts the order flow. onViewCreated builds the
 * adapter and click handlers first, then loads the coupon, point, payment and notice areas, and
 * finally initLiveData subscribes to the cart view model flows that redraw the list, coupon area
 * and total. The cart, concierge and user-shared view models come from sharedViewModel, so they
 * are scoped to the host activity and item counts changed here are seen by other screens that use
 * them. An order passes through checkOrder, then tryOrder's memo dialog, then askOrderPay, whose
 * callback is a LaunchTryOrder.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentConciergeCartBinding
import com.torbezo.mars.dowhatuser_concierge.adapter.AdapterConciergeCart
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeCartViewModel
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeViewModel
import com.torbezo.mars.dowhatuser_coupon.p0_room.DFragmentOrderCoupon
import com.torbezo.mars.nsdefaultprojectsettings.callback.AbstractTextWatcher
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import mars.nomad.com.a12_order_core.datamodel.OrderPayRequest
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.dowhatuser_common.base.UserBaseDialogFragment
import mars.nomad.com.dowhatuser_common.db.Coupon
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_order.p2_payment.DFragmentMobilePay
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import mars.nomad.com.dowhatuser_order.p3_order.dialog.DialogOrderAskCustom
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l2_baseview.anim.NsAnim
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * fragment is handed on to DialogOrderAskCustom in tryOrder; onFinishOrder defaults to a lambda
 * that does nothing.
 */
class DFragmentConciergeCart(
    private val fragment: BaseFragment,
    internal val onFinishOrder : (Unit) -> Unit = {}
): UserBaseDialogFragment() {

    /**
     * variable & objects
     */

    private var _binding: FragmentConciergeCartBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws
    // through the !! operator.
    internal val binding get() = _binding!!

    // Created in initView, which onViewCreated runs before initLiveData, so it exists by the first
    // cart emission.
    private var mAdapter: AdapterConciergeCart? = null

    internal val mCartViewModel : ConciergeCartViewModel by sharedViewModel()
    internal val mConciergeViewModel : ConciergeViewModel by sharedViewModel()
    internal val mSharedViewModel : UserSharedViewModel by sharedViewModel()
    // Set to true while the point field holds a rejected value; checkOrder refuses to order while
    // it is set.
    var checkMilege : Boolean = false

    // Unlike the fields above, this one is scoped to this fragment, so payment state is not shared
    // with other screens.
    internal val mPaymentViewModel : MobilePayViewModel by viewModel()


    /**
     * init data
     */

    @SuppressLint("SetTextI18n")
    private fun initLiveData() {
        // launchWhenResumed suspends collection while the fragment is not resumed, and
        // lifecycleScope cancels it when the fragment is destroyed.
        lifecycleScope.launchWhenResumed {

            mCartViewModel.mCartList.collect(
                object : FlowCollector<List<Concierge2020>> {
                    override suspend fun emit(value: List<Concierge2020>) {
                        try {
                            val conciergeList = mCartViewModel.mCartList.value
                            // Exactly one of the empty message and the list is visible at a time.
                            binding.textViewNoContents.visible(conciergeList.isEmpty())
                            binding.recyclerViewOrder.visible(conciergeList.isNotEmpty())
                            mAdapter?.submitList(conciergeList)
                            // The total depends on the item counts, so it is recomputed on every
                            // cart change.
                            showTotalPrice()

                            // Closes the sheet once the cart empties, for example after the last
                            // item is deleted or after resetAll on a finished order. The list is
                            // refreshed from mCartList's current value rather than the emitted value, so the
                            // adapter shows whatever the view model reports at that moment.
                            if(value.isEmpty()) dismiss()
                        }catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }
                }
            )

        }

        lifecycleScope.launchWhenResumed {

            mCartViewModel.mCouponList.collect(
                object : FlowCollector<List<Coupon>> {
                    override suspend fun emit(value: List<Coupon>) {
                        try {

                            // Fewer coupons give the list more room: 1 coupon gives weight 5, 3
                            // coupons give 3, and an empty list gives 6. The cast assumes a
                            // LinearLayout parent, and reassigning layoutParams makes the view lay
                            // out again.
                            binding.recyclerViewOrder.layoutParams = binding.recyclerViewOrder.layoutParams.apply {
                                (this as LinearLayout.LayoutParams).run {
                                    weight = 5f - (1f * (value.size-1))
                                }
                            }
                        }catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }
                }
            )

        }

        lifecycleScope.launchWhenResumed {

            mCartViewModel.mSelectCoupon.collect(
                object : FlowCollector<Coupon?> {
                    override suspend fun emit(value: Coupon?) {
                        try {
                            // Selecting or clearing a coupon calls touchCouponData before the
                            // total is redrawn, so the total reads the discount after that call.
                            mCartViewModel.touchCouponData()
                            showTotalPrice()
                        }catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }
                }
            )

        }

        // Starts on STARTED rather than RESUMED, unlike the flows above.
        lifecycleScope.launchWhenStarted {
            mCartViewModel.pushUtil.subscribeEvent { push ->
                try {
                    // A push of type "EVENT" whose event (P1) is "CrudeOil" reloads the point
                    // balance so the displayed usable points stay current while the cart is open.
                    if (push.msgType == "EVENT" && push.P1 == "CrudeOil") {
                        loadPoint()
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        }
    }

    private fun loadCoupon() {
        // The coupon row is shown only when coupon use is enabled, and the list is loaded only in
        // that case.
        binding.linearLayoutUseCoupon.visible(DoWhatAccessUtil.useOrderCoupon())

        if(DoWhatAccessUtil.useOrderCoupon()) {
            lifecycleScope.launchWhenResumed {
                // Each emission refreshes the coupon label, which reads mCouponList and
                // mSelectCoupon from the view model.
                mCartViewModel.getCouponList("CONCIERGE")
                    .catch { ErrorController.showError(it) }
                    .collect {
                        try {
                            showCouponCount()
                        } catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadNotice() {
        try {
            binding.linearLayoutOrderNotice.visible(DoWhatAccessUtil.useOrderNotice())
            // With isMatie set, the text has an extra heading line first; both branches end with
            // the same two lines. The last line uses append, so the text has no trailing newline.
            binding.textViewOrderTerm.text = with(StringBuilder()) {
                if(DoWhatUserConstants.isMatie) {
                    appendLine(LanguagePack.getText("dowhat_order_term", "서비스요청 주의사항"))
                    appendLine(LanguagePack.getText("hanwha_matie_order_term_2", "㈜예시컴퍼니 서비스상품 주의사항 동의"))
                    appendLine()
                    appendLine(LanguagePack.getText("dowhat_order_term_3", "천재지변 또는 기상악화에 의한 예외 규정"))
                    append(LanguagePack.getText("dowhat_order_term_4", "예외규정"))
                }else {
                    appendLine(LanguagePack.getText("hanwha_resort_order_term_2", "㈜샘플호텔 서비스상품 주의사항 동의"))
                    appendLine()
                    appendLine(LanguagePack.getText("dowhat_order_term_3", "천재지변 또는 기상악화에 의한 예외 규정"))
                    append(LanguagePack.getText("dowhat_order_term_4", "예외규정"))
                }
            }.toString()

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun loadPayment() {
        try {
            // The payment layout loads its options only when payment is enabled.
            if(DoWhatAccessUtil.checkUsePayment()) {
                binding.layoutPayment.loadData(mPaymentViewModel)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadPoint() {
        try {
            binding.linearLayoutUsePoint.visible(DoWhatAccessUtil.useOrderHotelMileage())
            if(DoWhatAccessUtil.useOrderHotelMileage()) {
                lifecycleScope.launchWhenResumed {

                    // Points are fetched for the logged-in customer number; the result is kept in
                    // userHLivePoint, which the point field's checks read.
                    mCartViewModel.useCaseGetUserPoint.run(
                        mSharedViewModel.myInfo.loginedCustNo
                    )
                        .catch { ErrorController.showError(it) }
                        .collect { point ->
                            try {
                                mSharedViewModel.userHLivePoint = point
                                // Shows the maximum usable points with ".00" removed, so
                                // "30000.00" is shown as "30000".
                                binding.textViewUserAllPoint.text =
                                    point.mxmmUsePont?.replace(
                                        oldValue = ".00",
                                        newValue = "",
                                        ignoreCase = true
                                    )
                            } catch (e: Exception) {
                                ErrorController.showError(e)
                            }
                        }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCouponCount() {

        val coupon = mCartViewModel.mSelectCoupon.value
        // With no coupon selected, the label shows how many coupons are available, so with 3
        // coupons "!@" becomes "3". With a coupon selected, it shows that coupon's discount
        // instead.
        binding.textViewCouponText.text = if(coupon == null) {
            val couponCount = mCartViewModel.mCouponList.value.size
            // "!@" is the placeholder for the number of available coupons
            val text = with(StringBuilder(LanguagePack.getText("myhotel_03_smart_order_01_cart_07", "!@개 보유"))) {
                this.toString().replace(
                    oldValue = "!@",
                    newValue = couponCount.toString()
                )
            }

            text

        } else {
            with(StringBuilder()) {
                // The discount is shown with a leading "- " and a currency suffix that depends on
                // isMatie.
                append("- ").append(StringChecker.getFormattedNumber(mCartViewModel.useOrderCoupon(coupon))).append(" ")
                append(if(DoWhatUserConstants.isMatie) "KRW" else "원")

                toString()
            }
        }
    }

    /**
     * util
     */

    private fun showTotalPrice() {
        try {
            // Total = cart total − coupon discount − points used; for example 30000 − 5000 − 2000
            // = 23000. userUsePoint changes only when the point field holds an accepted value.
            binding.textViewTotalPrice.text = StringChecker.getFormattedNumber(mCartViewModel.getCartTotalPrice() - mCartViewModel.getCartTotalDiscount() - mSharedViewModel.userUsePoint)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun checkOrder(onValid : (useRobotDelivery: Int) -> Unit) {
        try {
            // Checks run in order: guest, empty cart, rejected points, then the limit check. Each
            // failure shows an alert and stops there.
            if(mCartViewModel.myInfo.isGuest) {
                DialogAlert(
                    requireContext(),
                    LanguagePack.getText("myhotel_00_temp_01_main_09", "해당 서비스는 호텔 체크인 이후 사용하실 수 있는 서비스입니다!")
                ).show()

                return
            }

            val concierge = mCartViewModel.mCartList.value

            if (concierge.isEmpty()) {
                DialogAlert(
                    requireContext(),
                    LanguagePack.getText("myhotel_03_smart_order_01_cart_12", "장바구니에 아무것도 없습니다.")
                ).show()
                return
            }

            if (checkMilege) {
                DialogAlert(
                    requireContext(),
                    "주문 시 사용할 마일리지를 다시 한번 확인해주세요."
                ).show()
                return
            }

            // Uses plain launch, so the limit check starts at once whatever the lifecycle state.
            lifecycleScope.launch {
                mCartViewModel.checkLimitUsage()
                    .catch { ErrorController.showError(it) }
                    .collect { message ->
                        try {
                            // An empty message means every item passed the limit check. The
                            // concierge cart has no robot delivery option, so 0 is passed on.
                            if (message.isEmpty()) {
                                onValid(0)
                            } else {
                                DialogAlert(requireContext(), message).show()
                            }
                        } catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    internal fun tryOrder(useRobotDelivery: Int) {
        try {
            // The memo typed in the dialog is passed, with this fragment and the robot delivery
            // flag, to LaunchTryOrder, which askOrderPay calls once payment is settled.
            DialogOrderAskCustom(
                requireContext(),
                mCartViewModel.description,
                fragment,
                "BASIC",
                mCartViewModel.orderHint,
                { orderMemo ->
                    askOrderPay(LaunchTryOrder(this, orderMemo, useRobotDelivery))
                }
            ).show()

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // Calls onPaid with the selected payment type (or "NONE"). Only "PG" with order pay data goes
    // through DFragmentMobilePay, and onPaid runs there only once the payment is done, with its
    // pay seq. "KAKAOPAY" returns without calling onPaid, so no order is placed from this path.
    private fun askOrderPay(onPaid: (paymentId: String, membershipId: Int) -> Unit) {
        try {
            val orderPay = mCartViewModel.orderPay
            // The type is null when no payment is selected; the calls below then pass "NONE".
            val type = binding.layoutPayment.getSelectedPayment()?.type
            val isMobilePayment = type == "PG"

            // orderPay is read by position: index 0 is the order number, 1 the amount.
            if (isMobilePayment && orderPay.isNotEmpty()) {
                DFragmentMobilePay(
                    mViewModel = mPaymentViewModel,
                    payRequest = OrderPayRequest(
                        scheme = "ORDER",
                        payMethod = MobilePayViewModel.PG_PAYMENT_CARD,
                        amt = orderPay[1].toIntOrNull(),
                        moid = orderPay[0]),
                    onOrderPaid = { paySeq ->
                        onPaid(type ?: "NONE", paySeq)
                    }
                ).show(childFragmentManager, null)
                // Returning here keeps onPaid from also running on the direct path below.
                return
            }

            val isKakaopay = type == "KAKAOPAY"
            if (isKakaopay) {
                return
            }

            // Any other type, or none, goes straight to onPaid with membership id 0.
            onPaid(type?: "NONE", 0)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * initialize
     */

    override fun initView() {
        try {
            binding.recyclerViewOrder.layoutManager = LinearLayoutManager(requireContext())
            mAdapter = AdapterConciergeCart(
                onClickPlus = { concierge ->
                    mCartViewModel.checkRoomPermission(requireContext(), concierge) {
                        mConciergeViewModel.updateItemCount(concierge, true)
                    }
                },
                onClickMinus = {
                    if(it.count > 0) {
                        mConciergeViewModel.updateItemCount(it, false)
                    }
                },
                onClickDelete = {
                    mConciergeViewModel.resetItem(it)
                }
            )
            binding.recyclerViewOrder.adapter = mAdapter
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * fragment override
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConciergeCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views, since the dialog fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhiteBG)
            // initView must run before initLiveData so the adapter exists when the cart flow first
            // emits; setEvent runs before the loads so the controls are wired before any data
            // arrives.
            initView()
            setEvent()
            loadCoupon()
            loadPoint()
            loadPayment()
            loadNotice()
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * base override
     */

    override fun setEvent() {
        try {
            binding.imageButtonClose.setSafeOnClickListener {
                dismiss()
            }

            binding.frameLayoutRoot.mCloseAction = mOnCloseAction

            binding.textViewDeleteAll.setSafeOnClickListener {
                mConciergeViewModel.resetAll()
            }

            binding.textViewCouponText.setSafeOnClickListener {
                // The coupon dialog shares this cart view model, so a pick there updates
                // mSelectCoupon and the label and total here.
                DFragmentOrderCoupon(
                    mCartViewModel,
                    CouponCheckFunction(this@DFragmentConciergeCart),
                    CouponUseFunction(this@DFragmentConciergeCart)
                ).show(childFragmentManager, null)
            }

            binding.cardViewOrder.setSafeOnClickListener {
                checkOrder(
                    onValid = { useRobotDelivery ->
                        tryOrder(useRobotDelivery)
                    }
                )
            }

            binding.linearLayoutOrderNotice.setSafeOnClickListener {
                // The isSelected flag stores whether the notice is open: the text folds toward the
                // opposite of the current state, then the flag is flipped. Starting unselected,
                // the first tap opens the text and marks it selected.
                NsAnim.foldWithWrapContentHeight(
                    requireActivity(),
                    binding.textViewOrderTerm,
                    !binding.linearLayoutOrderNotice.isSelected
                )
                binding.linearLayoutOrderNotice.isSelected = !binding.linearLayoutOrderNotice.isSelected
            }

            binding.editTextUsePoint.addTextChangedListener(
                object : AbstractTextWatcher() {
                    @SuppressLint("SetTextI18n")
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        try {
                            // toIntOrNull returns null for blank or non-numeric text.
                            val usePoint = s.toString().toIntOrNull()
                            ErrorController.showMessage("[220518] onTextChanged milege:$usePoint")
                            // Any text that does not parse as an Int, including an empty field, a
                            // negative value or a value past Int range, blocks ordering through
                            // checkMilege until corrected.
                            if (usePoint == null || usePoint < 0) {
                                binding.textViewUsePointWarning.text = "숫자만 입력해주세요."
                                checkMilege = true
                                return
                            } else if (usePoint > 0) {
                                // mummUsePont is the minimum: with a minimum of "5000.00", parsed
                                // as 5000, entering 3000 is rejected. With no point data, the
                                // minimum is 0.
                                if (usePoint - (mSharedViewModel.userHLivePoint?.mummUsePont?.toFloatOrNull()?.toInt()?: 0) < 0) {
                                    binding.textViewUsePointWarning.text = "가용 최소포인트는 5000P 입니다."
                                    checkMilege = true
                                    return
                                } else if (usePoint % 100 != 0) {
                                    binding.textViewUsePointWarning.text = "포인트 사용은 100P단위로만 가능합니다."
                                    checkMilege = true
                                    return
                                } else if (usePoint > mCartViewModel.getCartTotalPrice() - mCartViewModel.getCartTotalDiscount()) {
                                    binding.textViewUsePointWarning.text = "포인트 사용은 주문금액 이내로만 가능합니다."
                                    checkMilege = true
                                    return
                                } else {
                                    // the smaller of the maximum usable and the currently available points
                                    val maxPoint = if((mSharedViewModel.userHLivePoint?.mxmmUsePont?.toFloatOrNull()?.toInt()?: 0) < (mSharedViewModel.userHLivePoint?.usePosblPont?.toFloatOrNull()?.toInt()?: 0)) {
                                        mSharedViewModel.userHLivePoint?.mxmmUsePont?.toFloatOrNull()?.toInt()?: 0
                                    } else {
                                        mSharedViewModel.userHLivePoint?.usePosblPont?.toFloatOrNull()?.toInt()?: 0
                                    }

                                    if(usePoint > maxPoint) {
                                        binding.textViewUsePointWarning.text = "가용 최대포인트는 ${maxPoint}P 입니다."
                                        checkMilege = true
                                        return
                                    }
                                }
                            }
                            // Only accepted values reach this point. A rejected entry leaves the
                            // last accepted userUsePoint in place, and the total shown still uses
                            // it.
                            mSharedViewModel.userUsePoint = usePoint
                            binding.textViewUsePointWarning.text = ""
                            checkMilege = false
                            showTotalPrice()
                        } catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }
                }
            )
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
