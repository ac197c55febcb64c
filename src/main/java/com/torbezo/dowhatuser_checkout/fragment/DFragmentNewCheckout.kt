/*
 * Runs a self-checkout confirmation dialog: the user ticks the required agreements, picks a points
 * option and then checks out, either through a mobile payment dialog when a price is due or
 * straight through the checkout view model when it is not. onViewCreated sets up the view, then
 * the click handlers, then loads the header and terms text, in that order. mUseRecycle, set in
 * initView, decides both whether the recycling row shows and whether the checkout button demands
 * it. mCheckoutTerm, filled by loadData, decides whether the terms link opens a web page or a text
 * viewer. Both checkout paths end in the same completion dialog, whose confirm callback marks the
 * user checked out, emits the shared out event, fires the DowhatHandler hooks and finally calls
 * onCheckOut.
 */
package com.torbezo.dowhatuser_checkout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_checkout.dialog.DialogCheckoutPayWait
import com.torbezo.dowhatuser_checkout.dialog.DialogcheckoutComplete
import com.torbezo.dowhatuser_checkout.presentation.CheckoutViewModel
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentNewCheckoutBinding
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.a12_order_core.datamodel.OrderPayRequest
import mars.nomad.com.dowhatuser_common.dialog.DFragmentTextViewer
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_order.p2_payment.DFragmentMobilePay
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * price decides the whole flow: above zero it goes through mobile payment, zero or below goes
 * straight to onPaid; onCheckOut is the last step run after the user confirms the completion
 * dialog.
 */
class DFragmentNewCheckout(private val price:Int,internal val onCheckOut:(Unit)->Unit) : BaseDialogFragment() {

    private var _binding: FragmentNewCheckoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    internal val binding: FragmentNewCheckoutBinding get() = _binding!!

    /**
     * sharedViewModel gives instances scoped to the host activity, so mCheckoutTerm and myInfo are
     * the same objects other fragments of that activity see.
     */
    internal val mViewModel: CheckoutViewModel by sharedViewModel()
    internal val mShardViewModel: UserSharedViewModel by sharedViewModel()
    /**
     * Scoped to this fragment and handed to DFragmentMobilePay on the paid path.
     */
    private val mPaymentViewModel: MobilePayViewModel by viewModel()

    internal var mDialogPayWaiting: DialogCheckoutPayWait?=null

    /**
     * Stays false until initView computes it, so initSelected must run after that assignment.
     */
    private var mUseRecycle = false

    private val checkoutTermTitle: String get() = if (DoWhatUserConstants.isMatie) LanguagePack.getText("hanwha_matie_checkout_02","익스프레스 체크아웃 약관") else LanguagePack.getText("hanwha_resort_checkout_02","체크아웃 약관")

    /**
     * Each value the view model's flow emits runs doNextAction once; if the flow fails, an alert
     * is shown and doNextAction never runs, so payment does not start.
     */
    private fun check30Second(doNextAction:(Unit)->Unit){
        lifecycleScope.launchWhenResumed {
            mViewModel.check30second()
                .catch {
                    DialogAlert(requireContext(), LanguagePack.getText("botlang_1687158417421")).show()
                }
                .collect {
                    doNextAction(Unit)
                }
        }
    }

    /**
     * Recycling starts selected and hidden when it is not used, so it can never block checkout;
     * when it is used it starts unselected and visible. Points default to the "use points" option.
     */
    private fun initSelected(){
        binding.textViewClean.isSelected = false
        binding.textViewKey.isSelected = false
        binding.textViewTerm.isSelected = false
        binding.textViewNotPoint.isSelected = false
        binding.textViewPoint.isSelected = true
        binding.textViewRecycle.isSelected = !mUseRecycle
        binding.linearLayoutRecycle.visible(mUseRecycle)
    }

    /**
     * Sets only the three required agreements together, leaving the points pair and recycling
     * untouched.
     */
    private fun changeSeletedAll(isSelected:Boolean){
        binding.textViewClean.isSelected = isSelected
        binding.textViewKey.isSelected = isSelected
        binding.textViewTerm.isSelected = isSelected
    }

    // Without an explicit value the current selection is toggled
    private fun changeSelected(view:TextView,isSelected:Boolean?=null){
        view.isSelected = isSelected ?: !view.isSelected
    }

    private fun loadData(){
        lifecycleScope.launchWhenResumed {
            mViewModel.getCheckoutItemList()
                .catch {
                    displayToast(LanguagePack.getErrorText(it))
                }
                .collect {
                    // The localized text carries a "!@" placeholder that is replaced with the
                    // user's name.
                    binding.textViewName.text = LanguagePack.getText("myhotel_17_selfcheckout_23","!@ 님").replace("!@",mViewModel.myInfo.validUserName)
                    binding.textViewContents.text = it.selfCheckOutHeader?.header
                    // A missing header or term leaves an empty string, and an empty term makes the
                    // terms link fall back to the web page.
                    mViewModel.mCheckoutTerm = it.selfCheckOutHeader?.term?:""
                }
        }
    }
    /**
     * Collection waits until the fragment is started; the try/catch only covers launching the
     * coroutine, so errors inside the flow are handled by catch instead.
     */
    private fun onPaid(poSeq: Int,useMilege:Int,saveMilege:Int){
        try {
            lifecycleScope.launchWhenStarted {
                mViewModel.tryCheckout(poSeq.toString(),useMilege.toString(),saveMilege.toString())
                    .catch {
                        DialogAlert(requireContext(), "죄송합니다. 고객님\n해당룸은 모바일 체크아웃 진행이 어렵습니다.\n프런트를 이용해주세요.\n결제하신 금액은 취소되어 자동으로 환불처리 됩니다.\n이용에 불편을 드려 죄송합니다.").show()
                    }
                    .onStart {
                        // A positive poSeq uses the pay-wait dialog, while anything else uses the
                        // generic loading indicator.
                        if (poSeq>0)
                            mDialogPayWaiting?.show()
                        else
                            startLoading()
                    }
                    .onCompletion {
                        // onCompletion runs after success and after failure alike, so whichever
                        // indicator onStart showed is always removed.
                        if (poSeq>0)
                            mDialogPayWaiting?.dismiss()
                        else
                            stopLoading()
                    }
                    .collect {
                        // The callback runs only when the user confirms the dialog: local state
                        // goes first, then the shared event, then the global hooks and finally the
                        // caller's callback.
                        DialogcheckoutComplete(requireContext(),LanguagePack.getText("hanwha_resort_checkout_complete_40","체크아웃이 완료되었습니다. 이용해주셔서 감사합니다"),false){
                            mViewModel.myInfo.checkOut()
                            mShardViewModel.produceEvent(UserSharedViewModel.SharedEvent.DowhatOutEvent)
                            DowhatHandler.mOnCheckOut(Unit)
                            DowhatHandler.mOnCheckOutSucces(Unit)
                            onCheckOut(Unit)
                        }.show()
                    }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
    /**
     * The points choice travels as "1"/"0" strings on the paid path and as the ints 1/0 on the
     * free path; for example, price 0 with points selected calls onPaid(0, 0, 1), which sends "0",
     * "0", "1" with the generic loading indicator.
     */
    private fun tryCheckout(){
        try {
            if (price>0) {
                check30Second {
                    // 결제
                    DFragmentMobilePay(
                        mPaymentViewModel,
                        OrderPayRequest(
                            moid = "CHECKOUT", goodsCnt = 1,
                            goodsName = if (DoWhatUserConstants.isMatie) "Express CheckOut" else "CheckOut",
                            amt = price
                        ),
                        DoWhatUserConstants.isOws,
                        true,
                        "0",
                        if (binding.textViewPoint.isSelected) "1" else "0"
                    ){
                        // Same completion sequence as in onPaid, run once the mobile payment
                        // dialog reports success.
                        DialogcheckoutComplete(requireContext(),LanguagePack.getText("hanwha_resort_checkout_complete_40","체크아웃이 완료되었습니다. 이용해주셔서 감사합니다"),false){
                            mViewModel.myInfo.checkOut()
                            mShardViewModel.produceEvent(UserSharedViewModel.SharedEvent.DowhatOutEvent)
                            DowhatHandler.mOnCheckOut(Unit)
                            DowhatHandler.mOnCheckOutSucces(Unit)
                            onCheckOut(Unit)
                        }.show()
                    }.show(childFragmentManager,null)
                }
            }
            else
                onPaid(0,0,if (binding.textViewPoint.isSelected) 1 else 0)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
        try {
            // Adds a currency suffix chosen by isMatie; e.g. 10000 becomes the formatted number
            // followed by " 원" or " KRW".
            binding.textViewPrice.text = StringChecker.getFormattedNumber(price) + " ${if (DoWhatUserConstants.isMatie) "KRW" else "원"}"
            mDialogPayWaiting = DialogCheckoutPayWait(requireContext())
            // The recycling agreement applies unless any one of the three site flags is set.
            mUseRecycle = !DoWhatUserConstants.isMatie2 && !DoWhatUserConstants.isYeosu && !DoWhatUserConstants.isHanwhaHeundae
            // A companySeq of exactly "129" selects the first text; every other value, including
            // empty, selects the second.
            binding.textViewRecycleDesc.text = if (mViewModel.myInfo.companySeq == "129") "쓰레기 분리수거 후 객실 현관 입구 안쪽에 놓아주시기 바랍니다." else "객실 내 쓰레기는 지정된 장소에 분리배출해 주시길 부탁 드립니다."
            initSelected()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewCheckoutBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the dialog from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhite)

            setupWindowInsets2(binding.linearLayoutContainer)

            // initView must precede setEvent and loadData, because it sets mUseRecycle and the
            // initial selections that the handlers and checkout validation read.
            initView()
            setEvent()

            loadData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
            binding.imageButtonClose.setSafeOnClickListener { dismiss() }
            binding.cardViewFront.setSafeOnClickListener { dismiss() }
            // Chooses the terms source at click time, so a term loaded after the view opens is
            // still used.
            binding.linearLayoutShowTerm.setSafeOnClickListener {
                if (mViewModel.mCheckoutTerm.isEmpty())
                    mShardViewModel.displayWebFromUrl(childFragmentManager,DoWhatUserConstants.webUrlTermCheckOut(),checkoutTermTitle)
                else
                    DFragmentTextViewer(checkoutTermTitle,mViewModel.mCheckoutTerm).show(childFragmentManager,null)
            }

            binding.textViewClean.setSafeOnClickListener{
                changeSelected(binding.textViewClean)
            }
            binding.textViewKey.setSafeOnClickListener{
                changeSelected(binding.textViewKey)
            }
            binding.textViewTerm.setSafeOnClickListener{
                changeSelected(binding.textViewTerm)
            }

            // The two points views act as a radio pair: each click forces one selected and the
            // other cleared.
            binding.textViewNotPoint.setSafeOnClickListener{
                changeSelected(binding.textViewNotPoint, true)
                changeSelected(binding.textViewPoint, false)
            }

            binding.textViewPoint.setSafeOnClickListener{
                changeSelected(binding.textViewNotPoint, false)
                changeSelected(binding.textViewPoint, true)
            }

            // Tapping anywhere in the row toggles the recycling indicator.
            binding.linearLayoutRecycle.setSafeOnClickListener{
                changeSelected(binding.textViewRecycle)
            }

            // Checks run in a fixed order and only the first unmet one is reported; recycling is
            // checked only when mUseRecycle is true, and tryCheckout runs once every check passes.
            binding.cardViewCheckout.setSafeOnClickListener{
                if (!binding.textViewClean.isSelected)
                    ErrorController.showToast(requireContext(), "청소안내에 동의해주세요.")
                else if (!binding.textViewKey.isSelected)
                    ErrorController.showToast(requireContext(), "객실키 반납에 동의해주세요.")
                else if (!binding.textViewTerm.isSelected)
                    ErrorController.showToast(requireContext(), "셀프 체크아웃 약관에 동의해주세요.")
                else if (!binding.textViewRecycle.isSelected && mUseRecycle)
                    ErrorController.showToast(requireContext(), "쓰레기 분리수거의 동의해주세요.")
                else
                    tryCheckout()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
