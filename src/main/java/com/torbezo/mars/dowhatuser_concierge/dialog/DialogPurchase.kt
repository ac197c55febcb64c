/*
 * Shows a full-screen dialog for buying one concierge item. It fills the header, price and
 * description from the item and, when the item has options, loads them through the order view
 * model. The user can then pick options and a quantity. Quantity and option changes go to a copy
 * made by Concierge2020.getCopyItem, and the order view model's option flow keeps that copy, the
 * option adapter and the total price in step. onCreate must inflate the binding before any setup
 * step runs, detaching cancels the option collector and drops the binding, and adding to the cart
 * passes the copy to onClickAddCart and closes the dialog.
 */
package com.torbezo.mars.dowhatuser_concierge.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.DialogPurchaseBinding
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeCartViewModel
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeOrderViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.getLifecycleOwner
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.dowhatuser_common.dialog.DFragmentImageViewer
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_order.p1_option.adapter.AdapterOrderOptionList
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l2_baseview.info.ViewConstants
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogPurchase(
    context: Context,
    private val fragment: BaseFragment,
    private val item: Concierge2020,
    private val mOrderViewModel: ConciergeOrderViewModel,
    private val mCartViewModel: ConciergeCartViewModel,
    private val onClickAddCart: (Concierge2020) -> Unit = {}
) : BaseNsFullScreenDialog(context) {
    private var _binding: DialogPurchaseBinding? = null
    // The getter throws once _binding is null after detaching, so late clicks or emissions end up
    // in the surrounding catch blocks.
    private val binding get() = _binding!!

    private var mAdapter: AdapterOrderOptionList? = null
    private var mOptionJob: Job? = null
    // Holds the count and option list edited in this dialog, while item itself is used for the
    // name, price and cart lookups.
    private var copyItem: Concierge2020 = Concierge2020.getCopyItem(item)

    // Options are locked while the cart already holds this item, so the user gets an alert instead
    // of a change.
    private fun changeOption(optionWrap: OptionWrapper) {
        try {
            if (mCartViewModel.getCartItem(item) != null) {
                DialogAlert(
                    context,
                    LanguagePack.getText(
                        "order_purchase_option_selected",
                        "장바구니에 이미 해당 아이템이 존재합니다.\n장바구니에서 삭제 후 옵션을 변경할 수 있습니다."
                    )
                ).show()
            } else
                mOrderViewModel.changeOption(optionWrap)

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initLiveData() {
        // The job is kept so onDetachedFromWindow can cancel it; each emitted option list replaces
        // the copy's list, refreshes the adapter and recomputes the total.
        mOptionJob = context.getLifecycleOwner().lifecycleScope.launchWhenCreated {
            mOrderViewModel.mOrderOption.collect {
                copyItem.optionWrapList = it
                mAdapter?.submitList(it)
                displayOrderSurvey()
            }
        }
    }

    private fun loadData() {
        try {
            // The header height is 53% of screen width, e.g. a 1080 px wide screen gives 1080 *
            // 0.53 = 572.4, truncated to 572 px.
            ViewConstants.changeHeight(
                (ViewConstants.SCREEN_WIDTH * 0.53).toInt(),
                binding.frameLayoutTop
            )
            binding.apply {
                textViewTitle.text = item.concierge_name

                // A picture is loaded only for PURCHASE items, and the collapsing toolbar is
                // hidden when there is no single file.
                if (item.concierge_type == "PURCHASE")
                    UserImageLoader.loadImage(imageViewPicture, item.getSingleFile())

                collapsingToolbar1.visible(item.getSingleFile()?.isNotEmpty() == true)

                textViewKRW.visible(item.price > 0)
                // A price of zero or less shows "SERVICE" and hides the KRW label.
                textViewPrice.text =
                    if (item.price > 0) StringChecker.getFormattedNumber(item.price).toString()
                    else "SERVICE"

                textViewContents.text = item.concierge_contents

                // The add-to-cart row is shown only within the item's valid order time.
                linearLayoutAddToCart.visible(item.isValidOrderTime())

                frameLayoutCartOption.visible(item.hasOption())
            }
            displayOrderSurvey()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun loadOption() {
        if (item.hasOption()) {
            // This runs in the host fragment's scope, so it is not tied to mOptionJob and is not
            // cancelled when the dialog detaches.
            fragment.lifecycleScope.launchWhenResumed {
                mOrderViewModel.getConciergeDetail(item)
                    .catch { ErrorController.showToast(context, it.message) }
                    .collect {
                        // An item already in the cart keeps the options it was added with
                        if (mCartViewModel.getCartItem(item) != null)
                            mOrderViewModel.postOrderOption(item.optionWrapList)
                        else
                            mOrderViewModel.postOrderOption(it)
                    }

            }
        }
    }

    // The list and adapter are set up only for items with options, so for other items mAdapter
    // stays null and the collector's submitList is skipped.
    override fun initView() {
        try {
            if (item.hasOption()) {
                binding.recyclerViewOptionList.visible()
                binding.recyclerViewOptionList.layoutManager = LinearLayoutManager(context)
                mAdapter = AdapterOrderOptionList { changeOption(it) }
                binding.recyclerViewOptionList.adapter = mAdapter
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come first because every later step reads binding, and initView runs
        // before initLiveData so the adapter exists when the first option list arrives.
        _binding = DialogPurchaseBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        setWindowAnimationBottom(binding.frameLayoutRoot)
        setWindow()
        initView()
        setEvent()
        loadData()
        loadOption()
        initLiveData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            // This stops the option collector before the binding is cleared, so later emissions do
            // not write to dropped views.
            mOptionJob?.cancel()
            mOptionJob = null
            _binding = null
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.apply {
                imageViewBg.setSafeOnClickListener { dismiss() }
                frameLayoutClose.setSafeOnClickListener { dismiss() }
                frameLayoutMinus.setSafeOnClickListener {
                    // The count never goes below zero.
                    if (copyItem.count > 0) {
                        copyItem.count--
                        displayOrderSurvey()
                    }
                }
                frameLayoutPlus.setSafeOnClickListener {
                    // An increase is allowed only when the item reports it can still be added to
                    // the cart.
                    if (item.canConciergeAddToCart(context)) {
                        copyItem.count++
                        displayOrderSurvey()
                    }
                }
                textViewAddToCart.setSafeOnClickListener {
                    // An item with options needs its required options checked and a positive
                    // count, and it then takes the current option list from the view model.
                    if (item.hasOption()) {
                        if (mOrderViewModel.isCheckRequireOption(context)) {
                            if (copyItem.count <= 0) {
                                ErrorController.showToast(
                                    context,
                                    LanguagePack.getText(
                                        "myhotel_03_smart_order_01_list_15",
                                        "주문 수량을 확인해주세요."
                                    )
                                )
                                return@setSafeOnClickListener
                            }
                            copyItem.optionWrapList = mOrderViewModel.mOrderOption.value
                        } else {
                            return@setSafeOnClickListener
                        }
                    } else {
                        // Items without options have the quantity row hidden, so the count is
                        // raised by one here, e.g. a count of 0 is sent as 1.
                        copyItem.count++
                    }

                    onClickAddCart(copyItem)
                    dismiss()
                }
                imageViewPicture.setSafeOnClickListener {
                    // Opens every valid image of the item in a viewer on the fragment's child
                    // fragment manager.
                    DFragmentImageViewer(
                        item.concierge_name,
                        item.getValidImageList(),
                        "ORDER"
                    ).show(fragment.childFragmentManager, null)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

    // The total is (price + option price) × count, e.g. 10,000 + 2,000 at count 3 gives 36,000. It
    // is called from loadData, the option collector and the plus and minus buttons.
    internal fun displayOrderSurvey() {
        try {
            binding.textViewTotalPrice.text =
                StringChecker.getFormattedNumber((item.price + mOrderViewModel.getOptionPrice()) * copyItem.count)
            binding.textViewCount.text = StringChecker.getFormattedNumber(copyItem.count)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
