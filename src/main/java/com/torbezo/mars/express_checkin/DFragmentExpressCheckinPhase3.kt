/*
 * Runs the car-number step of express check-in. The user types a vehicle number and confirms it.
 * The fragment then builds a parking-registration body from reservation and room data held in the
 * shared view model and runs it through that model's registration use case. A loading indicator
 * wraps the request, and a failure shows an alert. Each emitted result opens a completion dialog
 * whose buttons finish the activity, reset and dismiss, or open another app with the reservation
 * number.
 */
package com.torbezo.mars.express_checkin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentExpressCheckinPhase3Binding
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.express_checkin.base.BaseExpressCheckinDialogFragment
import com.torbezo.mars.express_checkin.dialog.DialogExpressCheckinComplete
import com.torbezo.mars.express_checkin_core.body.RegisterParkingBody
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

class DFragmentExpressCheckinPhase3 : BaseExpressCheckinDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the listeners read it through safe
     * calls, so a callback that arrives after the view is destroyed does nothing.
     */
    private var _binding: FragmentExpressCheckinPhase3Binding? = null
    /**
     * checkNotNull throws IllegalStateException when the view is absent, so read this only while
     * the view exists.
     */
    private val binding get() = checkNotNull(_binding)

    override fun initView() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExpressCheckinPhase3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhite)
            // initView is empty, so setEvent does all the wiring; any exception here is reported
            // instead of escaping onViewCreated.
            initView()
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            /**
             * 닫기 버튼
             * */
            binding.imageButtonClose.setSafeOnClickListener {
                requireActivity().finish()
            }

            /**
             * 뒤로 버튼
             * */
            applyOnBackPressedHandler {
                requireActivity().finish()
                return@applyOnBackPressedHandler true
            }

            /**
             * 차량 번호 EditText
             * */
            binding.editTextCarNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(e: Editable?) {
                    try {
                        // The confirm card looks enabled only at exactly four characters: 1234
                        // gives alpha 1.0, while 123 or 12345 gives 0.5. Alpha alone does not
                        // block clicks.
                        _binding?.cardViewConfirm?.alpha = if (e?.length == 4) 1.0f else 0.5f
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            })

            /**
             * 확인 버튼
             * */
            binding.cardViewConfirm.setSafeOnClickListener {
                try {
                    // Input of four or more characters passes, so 12345 still registers while the
                    // card is dimmed; shorter or empty text becomes null and shows the toast
                    // instead.
                    val carNumber = _binding?.editTextCarNumber?.text?.toString()
                        ?.let { number -> if (number.length >= 4) number else null }
                    carNumber?.let { registerParking(it) } ?: ErrorController.showToast(context, "차량번호 4자리 이상 입력하세요")
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * 주차 등록
     * */
    private fun registerParking(carNumber: String) = lifecycleScope.launchWhenStarted {
        val usecase = mViewModel.useCaseDoRegisterParking
        val companySeq = mViewModel.mCompanySeq
        val hotelSeq = mViewModel.mHotelSeq
        // Missing view-model values fall back to empty strings, so the body is always built.
        // roomNo comes from getSelectedRoom(), while rsrvSeq and inhsSeq read mSelectedRoom
        // directly.
        val roomNo = mViewModel.getSelectedRoom()?.roomNo ?: ""
        val rsrvNo = mViewModel.mSearchRsrvMaster?.rsrvNo ?: ""
        val rsrvSeq = mViewModel.mSelectedRoom?.rsrvSeq ?: ""
        val inhsSeq = mViewModel.mSelectedRoom?.inhsSeq ?: ""
        val arrvDate = mViewModel.mSearchRsrvMaster?.arrvDate ?: ""
        val chkotExptDate = mViewModel.mSearchRsrvMaster?.chkotExptDate ?: ""
        val body = RegisterParkingBody(
            companySeq = companySeq, hotelSeq = hotelSeq, roomNo = roomNo, rsrvNo = rsrvNo, rsrvSeq = rsrvSeq,
            inhsSeq = inhsSeq, arrvDate = arrvDate, chkotExptDate = chkotExptDate, vhcleNo = carNumber
        )
        val flow = usecase.run(body)
        // catch handles only upstream errors, showing the alert, and no completion dialog follows.
        // The loading flows from onStart and onCompletion bracket the request whether it succeeds
        // or fails.
        flow.catch {
            DialogAlert(requireContext(), "주차등록에 실패했습니다.\n프런트에 문의해주세요.").show()
        }.onStart(
            startLoadingFlow()
        ).onCompletion(
            stopLoadingFlow()
        ).collect {
            // Each emitted value opens a new completion dialog; the value itself is not read.
            DialogExpressCheckinComplete(
                context = requireContext(),
                viewModel = mViewModel,
                onClickClose = { requireActivity().finish() },
                onClickBack = { resetDataAndDismiss() },
                onClickConnete = {
                    DowhatHandler.openDowhatAppWithFinish(
                        activity = requireActivity(),
                        rsrvList = listOf(element = mViewModel.mSearchRsrvMaster?.rsrvNo ?: ""),
                        roomNo = "",
                        openType = 0,
                        locCode = mViewModel.mLocCode
                    )
                }
            ).show()
        }
    }

}
