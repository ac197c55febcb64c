package com.torbezo.mars.dowhatuser_concierge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentConciergeSubBinding
import com.torbezo.mars.dowhatuser_concierge.adapter.AdapterConciergeItem
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeCartViewModel
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeOrderViewModel
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeViewModel
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l4_dialog.generic.CommonGenericBottomSheet
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentConciergeSub : BaseFragment() {

    companion object {
        /**
         * The category travels as a Serializable argument so it is restored with the fragment
         * after recreation; the key must match the one read in onCreate.
         */
        fun newInstance(category: ConciergeCategory2020): FragmentConciergeSub {
            val frag = FragmentConciergeSub()
            try {
                val bundle = Bundle()
                bundle.putSerializable("category",category)
                frag.arguments = bundle
            } catch (e: Exception) { ErrorController.showError(e) }
            return frag
        }
    }

    private var _binding: FragmentConciergeSubBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Shared view models are scoped to the activity, so item lists and the cart are seen by every
     * sibling category fragment; the order and payment models are per fragment.
     */
    private val mViewModel: ConciergeViewModel by sharedViewModel()
    private val mCartViewModel: ConciergeCartViewModel by sharedViewModel()
    private val mOrderViewModel : ConciergeOrderViewModel by viewModel()
    private val mPaymentViewModel: MobilePayViewModel by viewModel()

    private val mViewModelShared: UserSharedViewModel by viewModel()

    private var mCat: ConciergeCategory2020? = null
    internal var mAdapter: AdapterConciergeItem? = null

    override fun setEvent() {
    }

    /**
     * The limit check uses the cart as it is now, so the item is added only after the check allows
     * it; on error the handler is given addCart to retry with.
     */
    fun addCart(item: Concierge2020) = lifecycleScope.launchWhenStarted {
            mViewModel.checkOrderLimit(mCartViewModel.mCartList.value, item)
            .catch { error -> ConciergeErrorController.showError(requireContext(), error, ::addCart) }
            .collect {
                if (it.allowed)
                    mCartViewModel.addItem(item)
                else {
                    when(it.code) {
                        // This code means the stored item count is at its maximum and gets its own
                        // message; any other refusal shows the server text.
                        OrderLimitDto.EX_NUM_001 -> {
                            DialogAlert(requireContext(),
                                LanguagePack.getText("user_order_summary_02_add_02", "냉장고에 보관할 수 있는 개수를 초과하였습니다. 냉장고 비움 요청 후 추가 주문 가능합니다.")).show()
                        }
                        else->showErrorMsg(it.error_msg)
                    }
                }
            }
    }

    /**
     * onPaid gets "MOBILE" with the paid amount, or "NONE" with 0 when payment is off or the item
     * is free; a failed or skipped payment never calls it.
     */
    fun askOrderPay(item: Concierge2020, onPaid: (payCode:String, payAmount:Int)->Unit) {
        try {
            // Only a positive price opens the payment sheet, so a zero or negative price goes
            // straight to onPaid.
            if (DoWhatAccessUtil.checkUsePayment() && item.price > 0) {
                CommonGenericBottomSheet(
                    mPaymentViewModel.validPaymentList,
                    { it.title },
                    actionSelect = { requireContext().showToast("payment Selected. val=${it.value}")
                        if (it.id == 1) {
                            runLifecycle {
                                mViewModel.mOrderPayMobile(it.title, item.price).collect { payResult->
                                    if (payResult != null) {
                                        when (payResult.code) {
                                            MobilePayData.CODE_SUCCESS -> {
                                                //success
                                                onPaid("MOBILE",payResult.pay_amount)
                                            }
                                            // Here the payment went through but the order failed,
                                            // so onPaid is not called and only a toast is shown.
                                            MobilePayData.CODE_ERROR_WITH_REFUND -> {
                                                //payment success, concierge fail
                                                requireContext().showToast("ERROR_WITH_REFUND")
                                            }
                                            MobilePayData.CODE_ERROR -> {
                                                //payment fail, concierge fail
                                                try {
                                                    DialogAlert(requireContext(),
                                                        payResult.errorMsg,
                                                        actionConfirm = { },
                                                        titleConfirm = LanguagePack.getText("dialog_msg_ok_01", "확인")).show()
                                                } catch (e: Exception) { ErrorController.showError(e) }
                                            }
                                        }
                                    } else { /*사용자 실수로 결제 건너뜀.*/ }
                                }
                            }
                        } else {
                            requireContext().showToast("공사중")
                        }},
                ).show(childFragmentManager,null)
            } else {
                onPaid("NONE",0)
            }
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    fun deleteClean(item: Concierge2020) = lifecycleScope.launchWhenResumed {
        mOrderViewModel.deleteClean(item)
            .catch(catchFlow())
            .collect {
                // The message is shown whether or not the delete was allowed; the list is redrawn
                // only on success.
                showErrorMsg(it.msg)
                if (it.allowed) {
                    mAdapter?.notifyDataSetChanged()
                }
            }
    }

    fun isCheckedIn(onAction: ()->Unit = {}) {
        try {
            // A guest user is treated as not checked in, and onAction is skipped.
            if (mViewModel.myInfo.isGuest) {
                //disable(checked out).
                DialogAlert(requireContext(), LanguagePack.getText("myhotel_00_temp_01_main_09", "해당 서비스는 호텔 체크인 이후\n사용하실 수 있는 서비스입니다!")).show()
            } else {
                onAction()
            }
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    fun loadData() = lifecycleScope.launchWhenCreated {
        // The category comes from the arguments read in onCreate; without it nothing is requested
        // and the list stays as the shared view model already holds it.
        if (mCat != null) {
            // The result is not used here; collect() only runs the request, and the items reach
            // the adapter through the map flow that initLiveData watches.
            mViewModel.getConciergeItemList(mCat!!.concierge_category_seq)
                .catch(catchFlow())
                .collect()
        }
    }

    fun orderDND(item: Concierge2020) {
        try {
            // The request runs only when the user confirms the dialog.
            val orderRequestDnd: (Unit) -> Unit = { it: Unit ->
                try {
                    lifecycleScope.launchWhenResumed {
                        // The flow is not collected here, so unless it is collected elsewhere the
                        // request does not run.
                        mOrderViewModel.orderDNDRequest(item)
                            .catch(catchFlow())
                    }
                } catch (e: Exception) { ErrorController.showError(e) }
            }

            DialogAlertChoice(requireContext(), mOrderViewModel.getDndMsg(item),
                actionConfirm = orderRequestDnd,
                titleConfirm = LanguagePack.getText("myhotel_03_smart_order_09_immediate_01", "즉시 요청하기")
            ).show()
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    fun orderImmediate(item: Concierge2020) {
        lifecycleScope.launchWhenStarted {
            mViewModel.getOrderLimit(requireContext(), item)
            .catch { ErrorController.showError(it) }
            .collect { result->
            if (result.allowed) {
                item.let {
                    // A demo user gets the success message without any item being added to the
                    // cart.
                    if (requireContext().isDemoUser()) {

                        showErrorMsg(
                            LanguagePack.getText(
                                "user_order_dlg_success_service_01",
                                "요청이 완료되었습니다!"))

                    } else {
                        // The expected time is now plus the item's waiting_time in minutes, so a
                        // waiting_time of 30 at 10:00:00 gives 10:30:00; this changes the item
                        // itself before the user confirms.
                        it.orderDate =
                            getYYYYMMDDHHMMSS(getCurrentDate().addMinutes(it.waiting_time))
                        it.orderButtonType = Concierge2020.SELECT

                        DialogAlert(requireContext(),
                            LanguagePack.getText(
                                "user_order_immediate_msg_dialog_01",
                                "즉시요청 하시겠습니까?\n 서비스 이용가능 예상시간은 ")
                                    + it.orderDate
                                    + LanguagePack.getText(
                                "user_order_immediate_msg_dialog_02",
                                " 입니다."),
                            actionConfirm = {
                                mCartViewModel.addItem(it)
                            }
                        ).show()
                    }
                }
            } else {
                when(result.code) {
                    // This refusal means the storage-emptying service is done and no more orders
                    // are taken that day.
                    OrderLimitDto.EX_NUM_003 -> {
                        DialogAlert(requireContext(),
                            LanguagePack.getText("user_order_laundry_dialog_02","냉장고 비움 서비스 완료 후에는\n당일 추가 주문이 불가능합니다.")
                        ).show()
                    }
                    // This refusal means the daily Key Sharing limit is reached; confirming opens
                    // the cart.
                    OrderLimitDto.EX_NUM_004 -> {
                        //key share flash.
                        DialogAlert(requireContext(),
                            LanguagePack.getText("user_order_service_dialog_01","당일 Key Sharing Service는\n2개까지만 사용하실 수 있습니다."),
                            actionConfirm = { mViewModel.mAction.send(OrderViewAction.TapIconCart) }
                        ).show()
                    }
                    else-> showErrorMsg(result.error_msg)
                }
            }
        }}
    }

    fun orderReserve(item: Concierge2020) {
        try {
            lifecycleScope.launchWhenStarted {
                mViewModel.getOrderLimit(requireContext(), item)
                    .catch { ErrorController.showError(it) }
                    .collect { result ->
                        if (result.allowed) {
                            // The demo check here reads the stored user info, while orderImmediate
                            // checks through the context.
                            if (NSPref.userInfoMap.checkDemoUser()) {
                                showErrorMsg(LanguagePack.getText("user_order_dlg_success_service_01","요청이 완료되었습니다!"))
                            } else {
                                mViewModel.mAction.send(OrderViewAction.TapReserve(item))
                            }
                        } else {
                            when(result.code) {
                                OrderLimitDto.EX_NUM_003 -> {
                                    DialogAlert(requireContext(),
                                        LanguagePack.getText("user_order_laundry_dialog_02","냉장고 비움 서비스 완료 후에는\n당일 추가 주문이 불가능합니다.")
                                    ).show()
                                }
                                OrderLimitDto.EX_NUM_004 -> {
                                    //key share flash. error service.
                                    DialogAlert(requireContext(),
                                        LanguagePack.getText("user_order_service_dialog_01","당일 Key Sharing Service는\n2개까지만 사용하실 수 있습니다."),
                                        actionConfirm = { mViewModel.mAction.send(OrderViewAction.TapIconCart) }
                                    ).show()
                                }
                                else-> showErrorMsg(result.error_msg)
                            }
                        }
                    }}
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    private fun initLiveData()
    {
        try {
            lifecycleScope.launchWhenCreated {
                // A null category looks up key 0, and a missing map entry makes the flow null, so
                // the collect is skipped and the list is never refreshed from this flow.
                mViewModel.mConciergeItemMap[mCat?.concierge_category_seq?:0]?.collect {
                    mAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    override fun initView(view: View) {
        try {
            binding.recyclerViewItem.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewItem.disableRecyclerViewFlickering()
            mAdapter = AdapterConciergeItem(
                mViewModel.myInfo,
                actionGo ={ item -> isCheckedIn { if (item.redirect.isNullOrEmpty()) item.url?.let { mViewModel.mAction.send(OrderViewAction.TapWeb(item.url)) } else showErrorMsg(item.redirect)}},
                actionRoom={ item-> mCartViewModel.checkRoomPermission(requireContext(), item) { mViewModel.mAction.send(OrderViewAction.TapRoom(item)) }},
                actionWhy ={ item -> isCheckedIn { DialogAlert(requireContext(),item.title, item.why).show() }},
                actionHelpRoom={ isCheckedIn { mViewModel.mAction.send(OrderViewAction.TapHelp())}},
                actionOrder = { item-> mCartViewModel.checkRoomPermission(requireContext(), item) { orderImmediate(item) }},
                actionPlus={item-> isCheckedIn { addCart(item) }},
                actionReserve={
                    item -> mCartViewModel.checkRoomPermission(requireContext(), item) { orderReserve(item) }
                    },
                actionMinus = { item-> if (item.count>0) mViewModel.updateItemCount(item,false) }
            )

            binding.recyclerViewItem.adapter = mAdapter

        } catch (e: Exception) { ErrorController.showError(e) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read in onCreate rather than onViewCreated so that mCat is set before loadData and
        // initLiveData use it; it is null when the fragment was built without newInstance.
        mCat = arguments?.getSerializable("category") as ConciergeCategory2020?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConciergeSubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held while the fragment itself stays
        // alive.
        _binding = null
    }

    /**
     * Order matters: initView must create the adapter before loadData and initLiveData, whose
     * updates call notifyDataSetChanged through mAdapter and are dropped while it is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView(view)
            setEvent()
            loadData()
            initLiveData()
        } catch (e: Exception) { ErrorController.showError(e) }
    }
}
