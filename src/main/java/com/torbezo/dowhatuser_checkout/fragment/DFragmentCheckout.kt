/*
 * Shows a full-screen checkout dialog. It first validates the reservation, then either offers
 * self-checkout with a condition checklist and terms, or tells the guest to check out at the front
 * desk. Validation, item loading and the checkout request run as flows from the activity-shared
 * CheckoutViewModel inside lifecycle-bound coroutines, and each flow gets separate error-handler
 * and collector objects that receive this fragment. The selected state of the checkout button, set
 * in displayCheckoutInfo, decides whether the register tap runs tryCheckout or just closes the
 * dialog. tryCheckout checks the terms toggle, the balance and the survey before showCheckoutPopup
 * hands over to its dialog callback objects, and onPaid sends the final request on the OWS or the
 * regular path.
 */
package com.torbezo.dowhatuser_checkout.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_checkout.adapter.AdapterCheckOutCondition
import com.torbezo.dowhatuser_checkout.dialog.DialogCheckoutInfo
import com.torbezo.dowhatuser_checkout.dialog.DialogCheckoutPayAsk
import com.torbezo.dowhatuser_checkout.dialog.DialogCheckoutPayWait
import com.torbezo.dowhatuser_checkout.presentation.CheckoutViewModel
import com.torbezo.mars.dowhat2020.databinding.FragmentCheckoutBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.isSelectedReverse
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.dowhatuser_common.db.DbUserCheckInInfo
import mars.nomad.com.dowhatuser_common.dialog.DFragmentTextViewer
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.dowhatuser_common.util.BlurUtility
import mars.nomad.com.l3_imageloader_m.presentation.ImageSelectionPresenterNav
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent

/**
 * owsResvId is the reservation checked by checkValance and checked out by onPaid when
 * DoWhatUserConstants.isOws is true.
 */
class DFragmentCheckout(
    internal val owsResvId: String,
    internal val onCheckOut: (Unit) -> Unit
) : BaseDialogFragment(2), KoinComponent {
    private val mImageSelectionPresenterNav : ImageSelectionPresenterNav by inject()

    /**
     * Koin's sharedViewModel scopes both models to the host activity, so values such as
     * mCheckoutPay and mCheckoutTerm are the ones other screens of that activity see.
     */
    internal val mViewModel : CheckoutViewModel by sharedViewModel()
    internal val mShardViewModel : UserSharedViewModel by sharedViewModel()

    private val mBlurUtility = BlurUtility()
    internal var mAdapter : AdapterCheckOutCondition? = null
    internal var mDialogPayWaiting : DialogCheckoutPayWait? = null

    private var _binding : FragmentCheckoutBinding? = null
    /**
     * The non-null getter throws if it is read before onCreateView or after onDestroyView, so late
     * callbacks must not touch it.
     */
    internal val binding : FragmentCheckoutBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the dialog object itself may live
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views, the adapter and the click listeners are set up before the validation flow is
        // launched. An exception in any step is reported through ErrorController instead of
        // escaping onViewCreated.
        try {
            setLightStatusBar()
            setLayoutForFullScreen(binding.frameLayoutRoot, binding.linearLayoutTop)
            initView()
            setEvent()
            checkValance()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * The resource key and the Korean fallback are chosen by the same isMatie flag, so each key is
     * always paired with its own default text.
     */
    private fun getEvaluateTitle() : String {
        val keyForTitle = if(DoWhatUserConstants.isMatie) {
            "myhotel_17_selfcheckout_09"
        } else {
            "hanwha_resort_checkout_04"
        }
        val defaultForTitle = if(DoWhatUserConstants.isMatie) {
            "셀프체크아웃 전 호텔설문조사를 작성해주세요!"
        } else {
            "체크아웃 전 소중한 의견을 들려주세요"
        }
        return LanguagePack.getText(keyForTitle, defaultForTitle)
    }

    private fun checkValance() {
        // launchWhenCreated holds collection while the lifecycle is below CREATED. isOws decides
        // whether the check uses the constructor's reservation id.
        lifecycleScope.launchWhenCreated {
            if(DoWhatUserConstants.isOws) {
                mViewModel.checkValidCheckoutOws(owsResvId).catch(CheckValanceErrorHandler(this@DFragmentCheckout)).collect(CheckValanceCollector(this@DFragmentCheckout))
            }
            else {
                mViewModel.checkValidCheckout().catch(CheckValanceErrorHandler(this@DFragmentCheckout)).collect(CheckValanceCollector(this@DFragmentCheckout))
            }
        }
    }

    /**
     * 체크아웃 정보를 화면에 표시한다.
     */
    @SuppressLint("SetTextI18n")
    internal fun displayCheckoutInfo() {
        // A positive amount with checkout payment disabled shows the back-to-front-desk message.
        // For example, 15000 with useCheckoutPayment() false leaves the button unselected and
        // hides the terms. An amount of 0 or below takes the same path as a payable amount.
        if(mViewModel.mCheckoutPay > 0) {
            if (DoWhatAccessUtil.useCheckoutPayment()) {
                binding.textViewTryCheckOut.text = if (DoWhatUserConstants.isMatie) {
                    LanguagePack.getText("hanwha_matie_checkout_03", "익스프레스 체크아웃하기")
                } else {
                    LanguagePack.getText("hanwha_resort_checkout_03", "체크아웃하기")
                }
                binding.textViewTryCheckOut.isSelected = true
                binding.linearLayoutCheckoutTerm.visible(true)
                loadCheckoutData()
            } else {
                binding.textViewTryCheckOut.text = LanguagePack.getText("selfcheckout_back_page", "돌아가기")
                binding.textViewTryCheckOut.isSelected = false
                binding.linearLayoutCheckoutTerm.visible(false)
                binding.textViewCheckoutBasicString.text = "Apologies."
                // The "!@" placeholder in the text is replaced by the hotel name, or by an empty
                // string when hotelInfo or its name is null.
                binding.textViewContents.text =
                    LanguagePack.getText("myhotel_17_selfcheckout_22", "!@에서의 휴식은 즐거우셨습니까?\n추가로 결제하실 금액이 있습니다.\n프런트에서 체크아웃 부탁드립니다\n\n다음에 다시 뵙겠습니다.\n감사합니다.").replace(
                        "!@",
                        mViewModel.myInfo.hotelInfo?.hotel_name ?: ""
                    )
            }
        }
        else {
            binding.textViewTryCheckOut.text = if (DoWhatUserConstants.isMatie) {
                LanguagePack.getText("hanwha_matie_checkout_03", "익스프레스 체크아웃하기")
            } else {
                LanguagePack.getText("hanwha_resort_checkout_03", "체크아웃하기")
            }
            binding.textViewTryCheckOut.isSelected = true
            binding.linearLayoutCheckoutTerm.visible(true)
            loadCheckoutData()
        }
    }

    /**
     * The same title is used whether the terms open as a web page or as plain text.
     */
    private fun getCheckoutTermTitle() : String {
        return if (DoWhatUserConstants.isMatie) {
            LanguagePack.getText("hanwha_matie_checkout_02", "익스프레스 체크아웃 약관")
        } else {
            LanguagePack.getText("hanwha_resort_checkout_02", "체크아웃 약관")
        }
    }

    /**
     * 체크아웃 아이템 정보를 읽어온다.
     */
    private fun loadCheckoutData() {
        // Collection waits until the fragment is resumed and pauses below that state.
        lifecycleScope.launchWhenResumed {
            mViewModel.getCheckoutItemList().catch(LoadCheckoutErrorHandler(this@DFragmentCheckout)).collect(LoadCheckoutCollector(this@DFragmentCheckout))
        }
    }

    /**
     * 다른 예약 체크아웃 부분
     */
    internal fun moreCheckout(
        resvId : String
    ) {
        // This always uses the OWS validity check for the given id, whatever isOws is set to.
        lifecycleScope.launchWhenResumed {
            // The query uses the resvId parameter, which is also passed on to the collector.
            mViewModel.checkValidCheckoutOws(resvId)
                .catch(MoreCheckoutErrorHandler(this@DFragmentCheckout))
                .collect(MoreCheckoutCollector(this@DFragmentCheckout, resvId))
        }
    }

    /**
     * 결제 완료 후 체크아웃을 요청한다.
     */
    internal fun onPaid(
        poSeq : Int,
        useMilege : Int,
        saveMilege : Int,
        isFirst : Boolean = false
    ) {
        // The try only covers launching the coroutines; errors raised inside the flows are handled
        // by their catch operators.
        try {
            if(DoWhatUserConstants.isOws) {
                lifecycleScope.launchWhenResumed {
                    // In OWS mode only the constructor's owsResvId is sent, and isFirst is passed
                    // to the error handler.
                    mViewModel.tryCheckoutOws(owsResvId)
                        .catch { OnPaidErrorHandler(isFirst, this@DFragmentCheckout).handle(it) }
                        .collect(CheckoutCompleteExitCollector<Unit>(this@DFragmentCheckout))
                }
            }
            else {
                // The flow is collected once the fragment is started. PayWaitingShower runs before
                // the request, and PayWaitingDismisser runs when the flow ends, whether it
                // succeeds, fails or is cancelled.
                lifecycleScope.launchWhenStarted {
                    mViewModel.tryCheckout(poSeq.toString(), useMilege.toString(), saveMilege.toString())
                        .catch { OnPaidFlowErrorHandler(this@DFragmentCheckout).handle() }
                        .onStart { PayWaitingShower(poSeq, this@DFragmentCheckout).run() }
                        .onCompletion { PayWaitingDismisser(poSeq, this@DFragmentCheckout).run() }
                        .collect(CheckoutCompleteCollector<Unit>(this@DFragmentCheckout))
                }
            }
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    internal fun paymentCheckoutOws(
        resvId : String,
        payment : String,
        onNext : (Unit)->Unit
    ) {
        // Outside OWS mode there is no payment request, and onNext is called at once, so callers
        // can call this method the same way in both modes.
        if(DoWhatUserConstants.isOws) {
            lifecycleScope.launchWhenResumed {
                mViewModel.owsPaymentCheckout(resvId, payment)
                    .catch { PaymentCheckoutErrorHandler().handle(it) }
                    .collect(PaymentCheckoutCollector<Unit>(onNext))
            }
        } else {
            onNext.invoke(Unit)
        }
    }

    /**
     * 전체 프로세스 시작
     */
    private fun showCheckoutPopup() = try {
        // The pay prompt appears only when an amount is due and payment is enabled. Otherwise a
        // plain confirmation leads to CheckoutLivePointCallback.
        DialogCheckoutInfo(requireContext()) {
            ErrorController.showMessage("[20230209] ${DoWhatAccessUtil.useCheckoutPayment()}")
            if(mViewModel.mCheckoutPay > 0 && DoWhatAccessUtil.useCheckoutPayment()) {
                DialogCheckoutPayAsk(
                    context = requireContext(),
                    payAccount = mViewModel.mCheckoutPay,
                    title = "이용금액 결제를 진행하시겠습니까?",
                    cancelText = "프런트에서 체크아웃 하기",
                    onPay = CheckoutPayDialogCallback(this),
                    onBack = CheckoutDismissCallback(this)
                ).show()
            }
            else {
                DialogAlertChoice(
                    context = requireContext(),
                    message = LanguagePack.getText("myhotel_17_selfcheckout_17", "체크아웃\n진행하시겠습니까?"),
                    yesAction = CheckoutLivePointCallback(this)
                ).show()
            }
        }.show()
    } catch (e : Exception) {
        ErrorController.showError(e)
    }

    /**
     * Callers pass checkElevation = false to skip the survey prompt and go straight to
     * showCheckoutPopup.
     */
    internal fun tryCheckout(checkElevation: Boolean = true) {
        // The terms row's selected state is the agreement flag toggled in setEvent.
        if (binding.linearLayoutAgreeTerm.isSelected) {
            // 잔액이 남아 있으면 셀프 체크아웃을 진행하지 않는다
            if(mViewModel.mCheckoutPay < 0) {
                // A negative amount, such as -500, stops here. Zero and positive amounts continue.
                DialogAlert(
                    context = requireContext(),
                    message = "잔액이 존재합니다.\n프런트에서 체크아웃을 진행하시기 바랍니다."
                ).show()
            }
            else {
                // A missing check-in record is replaced by a default DbUserCheckInInfo, so its
                // didEvaluate value decides whether a guest without a record sees the survey
                // prompt.
                if((mViewModel.myInfo.checkInInfo ?: DbUserCheckInInfo()).didEvaluate || !checkElevation) {
                    showCheckoutPopup()
                }
                else {
                    // Choosing "yes" opens the evaluation dialog with TryCheckoutCallback.
                    // Choosing "later" calls this method again with false, which goes straight to
                    // showCheckoutPopup and does not ask again.
                    DialogAlertChoice(
                        context = requireContext(),
                        message = getEvaluateTitle(),
                        yesAction = {
                            mShardViewModel.mNavigationEvaluate.getEvaluateDialogFragment(TryCheckoutCallback(this)).show(childFragmentManager, null)
                        },
                        noAction = {
                            tryCheckout(false)
                        },
                        yesText = LanguagePack.getText("myhotel_17_selfcheckout_10", "좋아요!"),
                        noText = LanguagePack.getText("myhotel_17_selfcheckout_11", "다음에 할게요...")
                    ).show()
                }
            }
        } else {
            // Without the terms agreement nothing further happens; the guest only sees a prompt,
            // with its text key chosen by isMatie.
            DialogAlert(
                context = requireContext(),
                message = if (DoWhatUserConstants.isMatie) {
                    LanguagePack.getText("checkout_term_text_01", "약관에 동의해주세요.")
                } else {
                    LanguagePack.getText("hanwha_resort_checkout_term_text_01", "약관에 동의해주세요.")
                }
            ).show()
        }
    }

    override fun initView() {
        try {
            // The pay-wait dialog is made once for each view creation and kept in
            // mDialogPayWaiting.
            mDialogPayWaiting = DialogCheckoutPayWait(requireContext())
            mBlurUtility.registerBlurViewAction(binding.linearLayoutTopBarWrapper, binding.frameLayoutRoot)
            binding.recyclerViewList.layoutManager = LinearLayoutManager(requireContext())
            // requireParentFragment throws when this dialog is not hosted as a child fragment, and
            // the outer try reports that. The lambda gets the new check state and the item that
            // was tapped.
            mAdapter = AdapterCheckOutCondition(requireParentFragment(), mImageSelectionPresenterNav) { check, checkOutCondition ->
                ErrorController.showMessage("[220609] 체크리스트 아이템 클릭중?")
                try {
                    // 현재 목록을 복사한 뒤 선택된 항목의 상태만 바꿔 다시 제출한다
                    val newData = mAdapter?.currentList?.cpy(CheckOutConditionCopier)
                    // Every item with a matching item_seq is updated, duplicates included. If
                    // mAdapter is null, newData is null and nothing is submitted.
                    newData?.forEach {
                        if(it.item_seq == checkOutCondition.item_seq) {
                            it.state = check
                        }
                    }
                    mAdapter?.submitList(newData)
                } catch (e : Exception) {
                    ErrorController.showError(e)
                }
            }
            binding.recyclerViewList.adapter = mAdapter
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            // The base class's mOnCloseAction is given to the root layout's close hook.
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
            binding.imageButtonClose.setSafeOnClickListener {
                dismiss()
            }
            binding.textViewRegister.setSafeOnClickListener {
                // A selected button passes isMatie as checkElevation, so the survey prompt can
                // appear only in Matie mode. The unselected back state just closes the dialog.
                if(binding.textViewTryCheckOut.isSelected)
                    tryCheckout(DoWhatUserConstants.isMatie)
                else {
                    dismiss()
                }
            }
            binding.linearLayoutAgreeTerm.setSafeOnClickListener {
                // Each tap flips the agreement state that tryCheckout reads.
                binding.linearLayoutAgreeTerm.isSelectedReverse()
            }
            binding.textViewGoCheckoutNotice.setSafeOnClickListener {
                // An empty term text loads the checkout terms web URL. Otherwise the stored text
                // is shown under the same title.
                if(mViewModel.mCheckoutTerm.isEmpty()) {
                    mShardViewModel.displayWebFromUrl(childFragmentManager,DoWhatUserConstants.webUrlTermCheckOut(),getCheckoutTermTitle())
                }
                else {
                    DFragmentTextViewer(getCheckoutTermTitle(), mViewModel.mCheckoutTerm).show(childFragmentManager, null)
                }
            }
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }
}
