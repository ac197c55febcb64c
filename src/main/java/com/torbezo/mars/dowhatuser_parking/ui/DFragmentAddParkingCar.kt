/*
 * Builds a car number from a region picker and three text inputs in a full-screen dialog, then
 * registers it through ParkingViewModel. onViewCreated lays out the screen and wires the clicks in
 * setEvent, and the request button runs tryAddCar. tryAddCar checks the inputs, joins them into
 * one string and collects the flow from addCar. On success an alert shows the number, and
 * confirming it closes this dialog.
 */
package com.torbezo.mars.dowhatuser_parking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentAddParkingCarBinding
import com.torbezo.mars.dowhatuser_parking.ui.dialog.DialogCarNumberEx
import com.torbezo.mars.dowhatuser_parking.ui.presentation.ParkingViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import mars.nomad.com.l4_dialog.generic.CommonGenericBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 차량 추가
 */
class DFragmentAddParkingCar : BaseDialogFragment(2) {

    private var _binding: FragmentAddParkingCarBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private val mViewModel: ParkingViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddParkingCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold views that have been destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()

            val rootView = binding.frameLayoutRoot
            val topbar = binding.frameLayoutTopBar

            setLayoutForFullScreen(rootView, topbar)
            initView()
            setEvent()

            // Starts unselected, so by default the region is shown and becomes part of the number.
            binding.textViewCheckOld.isSelected = false
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
    }

    override fun setEvent() {
        try {

            binding.textViewCity.setSafeOnClickListener { view ->
                val src = mutableListOf(
                    "서울", "부산", "대구", "인천", "대전", "광주", "울산", "제주", "경기", "강원", "충남", "충북", "전남", "전북", "경남", "경북", "세종"
                )

                // The bottom sheet lists the region names as plain labels and writes the picked
                // one into textViewCity.
                CommonGenericBottomSheet(
                    src,
                    { it },
                    { binding.textViewCity.text = it }
                ).show(childFragmentManager, null)
            }

            binding.textViewExCarNumber.setSafeOnClickListener { view ->
                DialogCarNumberEx(requireContext()).show()
            }

            binding.textViewCheckOld.setSafeOnClickListener {
                // Selecting the old-plate toggle hides the region view, and tryAddCar then leaves
                // the region out.
                binding.textViewCheckOld.isSelected = !binding.textViewCheckOld.isSelected
                binding.textViewCity.visible(!binding.textViewCheckOld.isSelected)
            }

            binding.cardViewReqeust.setSafeOnClickListener {
                tryAddCar()
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun tryAddCar() {
        try {
            var strCar = ""

            // Only the three typed parts are checked, so the region's current text is used as it
            // is.
            if (binding.editTextInputFirst.text.toString().isEmpty()
                || binding.editTextInputSecond.text.toString().isEmpty()
                || binding.editTextInputThird.text.toString().isEmpty()) {
                ErrorController.showToast(requireContext(), LanguagePack.getText("hanwha_parking_label_01", "차량 번호를 입력하세요"))
                return
            }

            // 구 번호판이 아닐 때만 지역명을 붙인다
            if (!binding.textViewCheckOld.isSelected) strCar += "${binding.textViewCity.text} "

            // Each part ends with a space. For example, region "서울" and parts "12", "가", "3456"
            // give "서울 12 가 3456 ", and the trailing space is removed by trim() before the call.
            strCar += "${binding.editTextInputFirst.text} "
            strCar += "${binding.editTextInputSecond.text} "
            strCar += "${binding.editTextInputThird.text} "

            ErrorController.showMessage("20220422 - $strCar")

            // launchWhenResumed pauses the collection while the fragment is not resumed.
            lifecycleScope.launchWhenResumed {

                // Errors from the flow become a toast, and the dialog stays open.
                mViewModel.addCar(strCar.trim()).catch {
                    displayToast(LanguagePack.getErrorText(it))
                }.collect {
                    // The message reuses the untrimmed strCar, so it includes the trailing space.
                    DialogAlert(
                        context = requireContext(),
                        message = "${LanguagePack.getText("hanwha_parking_tabel_02", "차량 등록이 완료되었습니다")}\n\n" + strCar,
                        onConfirm = {
                            dismiss()
                        }
                    ).show()
                }

            }


        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
