/*
 * Shows the concierge items of one category in a list and routes each item action (add to cart,
 * immediate order, reserve, do-not-disturb, clean-up, green card) through room-permission and
 * check-in checks before it reaches the view models. The category comes in through the arguments
 * bundle built by newInstance and is read in onCreate. onViewCreated then builds the adapter,
 * starts loading the category's items, and collects that category's flow from the shared
 * ConciergeViewModel. The item and cart view models are shared with the activity, while the order,
 * payment and user view models belong to this fragment.
 */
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
         * The category is stored under "category", the same key onCreate reads back. If bundling
         * throws, the error is shown and the fragment is still returned without arguments, so mCat
         * stays null and loadData does nothing.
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
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    internal val binding get() = _binding!!

    /**
     * sharedViewModel() scopes these two to the activity, so the item map and the cart outlive
     * this fragment and are seen by every fragment of that activity that asks for them.
     */
    internal val mViewModel: ConciergeViewModel by sharedViewModel()
    internal val mCartViewModel: ConciergeCartViewModel by sharedViewModel()
    internal val mOrderViewModel : ConciergeOrderViewModel by viewModel()
    internal val mPaymentViewModel: MobilePayViewModel by viewModel()

    /**
     * Scoped to this fragment by viewModel(), not shared with the activity.
     */
    internal val mViewModelShared: UserSharedViewModel by viewModel()

    private var mCat: ConciergeCategory2020? = null
    internal var mAdapter: AdapterConciergeItem? = null

    override fun setEvent() {
    }

    /**
     * The limit check uses the cart as it is now, so the item is added only after the check allows
     * it; a failed check shows a toast.
     */
    fun addCart(item: Concierge2020) = lifecycleScope.launchWhenStarted {
        mViewModel.checkOrderLimit(mCartViewModel.mCartList.value, item)
            .catch { error -> addCartErrorToast(this, error) }
            .collect(AddCartCollector(this@FragmentConciergeSub, item))
    }

    /**
     * With payment on and a priced item, the user picks a payment method first (OrderPayHandler);
     * otherwise onPaid gets "NONE" with 0 right away.
     */
    fun askOrderPay(item: Concierge2020, onPaid: (payCode:String, payAmount:Int)->Unit) {
        try {
            if (DoWhatAccessUtil.checkUsePayment() && item.price > 0) {
                CommonGenericBottomSheet(
                    mPaymentViewModel.validPaymentList,
                    { it.title },
                    OrderPayHandler(item, this, onPaid)
                ).show(childFragmentManager,null)
            } else {
                onPaid("NONE",0)
            }
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    /**
     * launchWhenResumed suspends the collection while the fragment is not resumed. Each value that
     * deleteClean emits creates a new DeleteCleanCollector and emits Unit to it.
     */
    fun deleteClean(item: Concierge2020) = lifecycleScope.launchWhenResumed {
        mOrderViewModel.deleteClean(item)
            .catch(catchFlow())
            .collect { DeleteCleanCollector(this@FragmentConciergeSub).emit(Unit) }
    }

    fun isCheckedIn(onAction: ()->Unit = {}) {
        try {
            // Guests only get the alert and onAction is skipped. The default empty onAction lets a
            // caller use this as a check alone.
            if (mViewModel.myInfo.isGuest) {
                //disable(checked out).
                DialogAlert(requireContext(), LanguagePack.getText("myhotel_00_temp_01_main_09", "해당 서비스는 호텔 체크인 이후\n사용하실 수 있는 서비스입니다!")).show()
            } else {
                onAction()
            }
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    fun loadData() = lifecycleScope.launchWhenCreated {
        // With no category, whether from missing arguments or a failed bundle, nothing is
        // requested.
        if (mCat != null) {
            // collect() without a body runs the flow and discards its values. Errors are routed to
            // catchFlow().
            mViewModel.getConciergeItemList(mCat!!.concierge_category_seq)
                .catch(catchFlow())
                .collect()
        }
    }

    fun orderDND(item: Concierge2020) {
        try {
            // Only the yes button starts collectOrderDnd, and it waits until the fragment is
            // resumed. Dismissing the dialog sends nothing.
            DialogAlertChoice(
                requireContext(),
                yesAction = {
                    lifecycleScope.launchWhenResumed { collectOrderDnd(item) }
                },
                yesText = LanguagePack.getText("myhotel_03_smart_order_09_immediate_01", "즉시 요청하기"),
                message = mOrderViewModel.getDndMsg(item)
            ).show()
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    fun orderImmediate(item: Concierge2020) {
        lifecycleScope.launchWhenStarted {
            // Limit errors go to showImmediateErrorMessage, while orderReserve sends the same kind
            // of failure to ErrorController instead.
            mViewModel.getOrderLimit(requireContext(), item)
                .catch { showImmediateErrorMessage(it) }
                .collect(OrderImmediateAskCollector(this@FragmentConciergeSub, item))
        }
    }

    fun orderReserve(item: Concierge2020) {
        try {
            // This try only covers starting the coroutine. Failures inside the flow are handled by
            // its catch operator.
            lifecycleScope.launchWhenStarted {
                mViewModel.getOrderLimit(requireContext(), item)
                    .catch { ErrorController.showError(it) }
                    .collect(OrderReserveAskCollector(item, this@FragmentConciergeSub))
            }
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    private fun initLiveData()
    {
        try {
            // Uses the view's lifecycle, so the collection stops in onDestroyView, unlike
            // loadData, which uses the fragment's own scope.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // A null category falls back to key 0. If the map has no entry for the key, the
                // safe call skips collection and the list stays empty.
                mViewModel.mConciergeItemMap[mCat?.concierge_category_seq?:0]?.collect(LiveDataListCollector(this@FragmentConciergeSub))
            }
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    override fun initView(view: View) {
        try {
            binding.recyclerViewItem.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewItem.disableRecyclerViewFlickering()
            // Every order path checks the room's permission (and check-in) before acting.
            mAdapter = AdapterConciergeItem(
                mViewModel.myInfo,
                onClickPurchase = { item -> CartPermissionAction(this, item).invoke() },
                onClickCleanUp = { item -> mCartViewModel.checkRoomPermission(requireContext(), item, ReserveDialogAction(this, item)) },
                onClickReserve = { item -> AltCartPermissionAction(this, item).invoke() },
                onClickGreenCard = { isCheckedIn(GreenCardDialogAction(this)) },
                onClickDND = { item -> mCartViewModel.checkRoomPermission(requireContext(), item, CheckInAction(this, item)) },
                onClickImmediate = { item -> CheckRoomPermissionAction(this, item).invoke() },
                onClickPlus = { item -> mCartViewModel.checkRoomPermission(requireContext(), item, AddCartAction(item, this)) },
                onClickMinus = { item -> if (item.count > 0) mViewModel.updateItemCount(item, false) }
            )

            // The minus button decrements only while count is above 0 and, unlike the other
            // buttons, does no permission check.
            binding.recyclerViewItem.adapter = mAdapter

        } catch (e: Exception) { ErrorController.showError(e) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments leave mCat null, because the cast is to a nullable type.
        mCat = arguments?.getSerializable("category") as ConciergeCategory2020?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentConciergeSubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held past the view's
        // lifetime.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // initView must run first so that mAdapter and the layout manager exist before
            // initLiveData starts delivering items to the list.
            initView(view)
            setEvent()
            loadData()
            initLiveData()
        } catch (e: Exception) { ErrorController.showError(e) }
    }
}
