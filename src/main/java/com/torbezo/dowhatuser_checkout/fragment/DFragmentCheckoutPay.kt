/*
 * Shows a checkout payment dialog where the user enters points to spend, chooses whether to save
 * points, sees the checkout total and then opens the mobile payment dialog. onViewCreated runs
 * initView, setEvent, loadPoint and loadTotalPrice in that order, and the view binding exists only
 * between onCreateView and onDestroyView. The point field's watcher checks each edit against
 * limits held in the shared CheckoutViewModel. It records the outcome in checkMilege and
 * userUsePoint, and the pay button reads checkMilege before building the payment request. When
 * payment completes, onPaid receives the payment dialog's result, the points entered and the save
 * choice as 0 or 1.
 */
package com.torbezo.dowhatuser_checkout.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.dowhatuser_checkout.presentation.CheckoutViewModel
import com.torbezo.mars.dowhat2020.databinding.FragmentCheckoutPayBinding
import com.torbezo.mars.nsdefaultprojectsettings.callback.AbstractTextWatcher
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a12_order_core.datamodel.OrderPayRequest
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.util.BlurUtility
import mars.nomad.com.dowhatuser_order.p2_payment.DFragmentMobilePay
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent

/**
 * onPaid gets three values: the Int from the payment dialog's callback, the entered points (0 when
 * the field doesn't parse), and 1 when saving points is chosen or 0 otherwise.
 */
class DFragmentCheckoutPay(
    private val onPaid: (Int, Int, Int) -> Unit
) : BaseDialogFragment(2), KoinComponent {

    /**
     * Both view models are shared with the host activity through Koin, so their state outlives
     * this dialog unless it is cleared; onDestroyView clears the point data in CheckoutViewModel.
     */
    private val mViewModel: CheckoutViewModel by sharedViewModel()
    private val mPaymentViewModel: MobilePayViewModel by sharedViewModel()

    private var _binding: FragmentCheckoutPayBinding? = null
    private val mBlurUtility: BlurUtility = BlurUtility()

    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that touch it must
     * run only while the view exists.
     */
    internal val binding get() = _binding!!

    override fun initView() {
        try {
            mBlurUtility.registerBlurViewAction(binding.linearLayoutTopBarWrapper, binding.frameLayoutRoot)

            // Starts with the not-save option chosen, so one of the two toggles is selected from
            // the outset.
            binding.textViewPointUnStore.isSelected = true
            binding.textViewPointStore.isSelected = false
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.clearPointData()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            setLightStatusBar()

            setLayoutForFullScreen(binding.frameLayoutRoot, binding.linearLayoutTop)

            initView()
            setEvent()

            loadPoint()
            loadTotalPrice()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction

            binding.imageButtonClose.setSafeOnClickListener { dismiss() }
            // The two toggles act as a radio pair: each click selects one and clears the other.
            binding.textViewPointUnStore.setSafeOnClickListener {

                binding.textViewPointUnStore.isSelected = true
                binding.textViewPointStore.isSelected = false
            }
            binding.textViewPointStore.setSafeOnClickListener {

                binding.textViewPointStore.isSelected = true
                binding.textViewPointUnStore.isSelected = false
            }
            
            binding.editTextUsePoint.addTextChangedListener(object : AbstractTextWatcher() {
                // TextWatcher calls onTextChanged before afterTextChanged. For blank input,
                // onTextChanged has already flagged the numbers-only error, and this resets the
                // warning and checkMilege so an empty field does not block payment.
                override fun afterTextChanged(s: Editable?) {
                    try {
                        val milege = s?.trim().toString()
                        if (milege.isEmpty()) {
                            binding.textViewUsePointWarning.text = ""
                            mViewModel.checkMilege = false
                        }
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        // Anything that isn't a plain integer, such as "12a" or an empty string,
                        // becomes null; "-5" parses and is then rejected by the negative check.
                        val milege = s.toString().toIntOrNull()
                        ErrorController.showMessage("[220518] onTextChanged milege:$milege")

                        binding.textViewUsePointWarning.visible()
                        if (milege == null || milege < 0) {
                            binding.textViewUsePointWarning.text = "숫자만 입력해주세요."
                            mViewModel.checkMilege = true
                        } else {
                            // Checks run in a fixed order. The first failure sets the warning,
                            // sets checkMilege and returns, which leaves userUsePoint at its last
                            // accepted value.
                            if (milege > 0) {
                                val minUsePont = mViewModel.userHLivePoint?.mummUsePont?.toFloatOrNull()?.toInt() ?: 0
                                // For example, a minimum of "5000.0" parses to 5000; an input of
                                // 3000 gives -2000 and is rejected.
                                val miliMilege = milege - minUsePont
                                if (miliMilege < 0) {
                                    binding.textViewUsePointWarning.text = "가용 최소포인트는 5000P 입니다."
                                    mViewModel.checkMilege = true
                                    return
                                }

                                // For example, 5050 fails here while 5100 passes.
                                if (milege % 100 != 0) {
                                    binding.textViewUsePointWarning.text = "포인트 사용은 100P단위로만 가능합니다."
                                    mViewModel.checkMilege = true
                                    return
                                }

                                // Compares against the checkout amount, so the points can never
                                // exceed what is being paid.
                                if (milege > mViewModel.mCheckoutPay) {
                                    binding.textViewUsePointWarning.text = "포인트 사용은 주문금액 이내로만 가능합니다."
                                    mViewModel.checkMilege = true
                                    return
                                }

                                val tempMaxUsePont = mViewModel.userHLivePoint?.mxmmUsePont?.toFloatOrNull()?.toInt() ?: 0
                                val tempUsePosblPont = mViewModel.userHLivePoint?.usePosblPont?.toFloatOrNull()?.toInt() ?: 0

                                // Picks the smaller of the maximum-use value and the usable
                                // balance, and a missing or non-numeric value counts as 0. With a
                                // maximum of 20000 and 12000 usable, the cap is 12000, so 15000 is
                                // rejected with a 12000P message.
                                val tempMilege = if(tempMaxUsePont < tempUsePosblPont){
                                    mViewModel.userHLivePoint?.mxmmUsePont?.toFloatOrNull()?.toInt() ?: 0
                                }else{
                                    mViewModel.userHLivePoint?.usePosblPont?.toFloatOrNull()?.toInt() ?: 0
                                }
                                if (milege > tempMilege) {
                                    binding.textViewUsePointWarning.text = "가용 최대포인트는 ${tempMilege}P 입니다."
                                    mViewModel.checkMilege = true
                                    return
                                }
                            }

                            // Reached for 0 or any positive value that passes all checks; 0
                            // skips the checks and is stored as the point amount.
                            mViewModel.userUsePoint = milege
                            binding.textViewUsePointWarning.text = ""
                            mViewModel.checkMilege = false

                            // Refreshes the displayed total, which is formatted from mCheckoutPay
                            // only.
                            loadTotalPrice()
                        }
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            })

            binding.textViewOnPay.setSafeOnClickListener {
                // Blocks payment while the last point entry failed validation.
                if (mViewModel.checkMilege) {
                    DialogAlert(requireContext(), "마일리지 사용을 확인해주세요.").show()
                    return@setSafeOnClickListener
                }

                if (!checkPointStore()) {
                    DialogAlert(requireContext(), "마일리지 적립여부를 선택해주세요.").show()
                    return@setSafeOnClickListener
                }
                // The amount charged is mCheckoutPay, and the points are passed to the payment
                // dialog separately as the mileage string.
                val request = OrderPayRequest(
                    moid = "CHECKOUT",
                    goodsCnt = 1,
                    goodsName = if (DoWhatUserConstants.isMatie) "Express CheckOut" else "CheckOut",
                    amt = mViewModel.mCheckoutPay,
                )

                // The points and save flag are read from the widgets here at click time and read
                // again in the completion callback. Both reads match unless the field changes
                // while the payment dialog is open.
                DFragmentMobilePay(
                    mViewModel = mPaymentViewModel,
                    payRequest = request,
                    isTest = DoWhatUserConstants.isOws,
                    isCheckOut = true,
                    mileage = (binding.editTextUsePoint.text.toString().toIntOrNull()?: 0).toString(),
                    saveMileage = if (binding.textViewPointUnStore.isSelected) "0" else "1"
                ){
                    // The save flag is 0 when the not-save toggle is selected and 1 otherwise,
                    // mirroring the "0"/"1" strings passed as saveMileage.
                    onPaid.invoke(it,binding.editTextUsePoint.text.toString().toIntOrNull()?: 0,if (binding.textViewPointUnStore.isSelected) 0 else 1)
                    dismiss()
                }.show(childFragmentManager, null)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
    //적립/미적립 중 하나가 선택되어 있으면 true
    private fun checkPointStore(): Boolean {
        return binding.textViewPointStore.isSelected || binding.textViewPointUnStore.isSelected
    }
    private fun loadPoint() {
        try {
            // When this flag is set, the point section is shown without fetching the user's
            // balance.
            if (DoWhatUserConstants.isHanwharesorts) {
                binding.linearLayoutUsePoint.visible()
                return
            }


            // Collects the point flow only while the fragment is at least resumed. A failed fetch
            // shows its message, and the section is made visible only when a value arrives.
            lifecycleScope.launchWhenResumed {
                mViewModel.useCaseGetUserPoint.run(mViewModel.myInfo.loginedCustNo)
                    .catch { error ->
                        ErrorController.showMessage(error.message ?: "")
                    }
                    .collect {
                        binding.linearLayoutUsePoint.visible()
                        // A value like "12345.0" shows as "12345P", while a non-numeric total
                        // leaves the label's existing text.
                        if (it.totalPosblPont?.toFloatOrNull() != null) {
                            binding.textViewUserAllPoint.text = it.totalPosblPont?.toFloatOrNull()?.toInt().toString() + "P"
                        }
                    }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun loadTotalPrice() {
        try {
            // The isMatie flag chooses the "KRW" suffix, otherwise "원" is used; digit grouping
            // comes from StringChecker.getFormattedNumber.
            val totalPrice = StringChecker.getFormattedNumber(mViewModel.mCheckoutPay) + if (DoWhatUserConstants.isMatie) "KRW" else "원"
            binding.textViewTotalPrice.text = totalPrice
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
