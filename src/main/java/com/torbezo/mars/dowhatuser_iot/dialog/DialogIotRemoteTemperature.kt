/*
 * Shows a bottom sheet that controls a remote air temperature unit. It draws the current state
 * from the view model's mTempState flow and turns taps into onChangeState(type, value) calls: 1
 * for temperature, 2 for power and 3 for fan speed. onViewCreated runs initView, setEvent and
 * initLiveData in that order, after onCreateView has inflated the binding. The container's
 * isClickable flag is set from each collected state, and most tap handlers check it before they
 * send a change.
 */
package com.torbezo.mars.dowhatuser_iot.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.DialogIotRemoteTemperatureBinding
import com.torbezo.mars.dowhatuser_iot.presentation.IotRemoteViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.a11_iot_core.entity.IotRemoteTemperatureState
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil

/**
 * The view model and the change callback arrive through the constructor. The callback gets the
 * change type and the requested value, and nothing here updates the shown state directly.
 */
class DialogIotRemoteTemperature(
    private val mViewModel: IotRemoteViewModel,
    private val onChangeState:(type:Int,value:Int)->Unit
) : BottomSheetDialogFragment() {

    private var _binding: DialogIotRemoteTemperatureBinding? = null
    /**
     * Throws while _binding is null, so it may only be used after onCreateView has run.
     */
    private val binding: DialogIotRemoteTemperatureBinding get() = _binding!!

    override fun getTheme(): Int  = R.style.AppBottomSheetDialogTheme
    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme  )
        // Runs each time the sheet is shown. It opens the sheet fully, and because skipCollapsed
        // is set, dragging it down hides it instead of stopping at a peek height.
        dialog.setOnShowListener { dialoginterface ->
            val bottomSheetDialog = dialoginterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                BottomSheetBehavior.from(bottomSheet).isHideable = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogIotRemoteTemperatureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setEvent()
        initLiveData()
    }

    private fun initLiveData() {
        try {
            lifecycleScope.launchWhenResumed {

                // Collection runs only while the fragment is resumed. Every emitted state redraws
                // the temperature, the power controls and the fan speed text.
                mViewModel.mTempState.collect { tempState->
                    binding.textViewTemperature.text = ((tempState?.setTempInt?:null).toString())

                    // In TMR mode the received object is changed to switchState 1, so the controls
                    // are always enabled there and the power card stays hidden by initView.
                    if(DoWhatAccessUtil.checkUseIotTMR() && tempState != null)
                    {
                        tempState.apply {
                            switchState = 1
                        }
                    }

                    val switchStateInt = tempState?.switchState
                    // A null state, or any switch value other than 1, dims the container to 0.4
                    // and marks it unclickable. The tap handlers read that flag as their gate.
                    if(tempState == null || switchStateInt != 1)
                    {
                        binding.textviewSwitch.isSelected = false
                        binding.linearLayoutContainer.alpha = 0.4f
                        binding.linearLayoutContainer.isClickable = false

                        binding.textviewSwitch.setText(LanguagePack.getText("myhotel_11_iot_remote_04","전원 켜기"))
                    }
                    else
                    {
                        binding.textviewSwitch.isSelected = true
                        binding.linearLayoutContainer.alpha = 1f
                        binding.linearLayoutContainer.isClickable = true
                        binding.textviewSwitch.setText(LanguagePack.getText("myhotel_11_iot_remote_03","전원 끄기"))
                    }

                    // The "!@" mark in the text is replaced by panSpeed. With panSpeed 2, only
                    // that mark becomes "2".
                    binding.textViewTempSpeed.text = LanguagePack.getText("myhotel_11_iot_remote_05","!@단계").replace("!@",(tempState?.panSpeed?: null).toString()?:"").toString()
                }
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initView() {
        try {
            // The power card is shown only when the TMR check is false.
            binding.cardViewSwitch.visible(!DoWhatAccessUtil.checkUseIotTMR())
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setEvent() {
        try {
            binding.imageviewClosePopup.setSafeOnClickListener {
               dismiss()
            }

            // Tapping the background closes the sheet, like the close icon does.
            binding.imageViewBg.setSafeOnClickListener {
                try {
                    dismiss()
                }catch (e:Exception)
                {
                    ErrorController.showError(e)
                }
            }

            binding.cardViewSwitch.setSafeOnClickListener {

                if(!binding.linearLayoutContainer.isClickable) return@setSafeOnClickListener
                // initLiveData sets isClickable and isSelected together. This handler only gets
                // past the gate while the switch is selected, so it sends 0 there.
                onChangeState(2,if(binding.textviewSwitch.isSelected == false){1 }else{0 })
            }

            binding.imageViewMinus.setSafeOnClickListener {
                try {
                    if(!binding.linearLayoutContainer.isClickable) return@setSafeOnClickListener

                    (mViewModel.mTempState.value?.setTempInt?:0).let { setTemInt->

                        val changeTempValue = setTemInt - 1
                        // Lowers the target by one with a floor of 0. A null state counts as 0.
                        // For example, 24 sends 23, and 0 gives -1, which is sent as 0.
                        onChangeState(1,if(changeTempValue>= 0){changeTempValue}else{ 0 })
                    }
                }catch (e:Exception)
                {
                    ErrorController.showError(e)

                }
            }

            binding.imageViewPlus.setSafeOnClickListener {
                try {

                    if(!binding.linearLayoutContainer.isClickable) return@setSafeOnClickListener

                    (mViewModel.mTempState.value?.setTempInt?:0).let { setTemInt->

                        val changeTempValue = setTemInt + 1
                        // Raises the target by one with no upper limit here. For example, 24 sends
                        // 25, and a null state sends 1.
                        onChangeState(1,if(changeTempValue>= 0){changeTempValue}else{  0 })
                    }

                }catch (e:Exception)
                {
                    ErrorController.showError(e)
                }

            }

            binding.textViewTempSpeed.setSafeOnClickListener {


                // The fan speed cannot be changed in TMR mode.
                if (DoWhatAccessUtil.checkUseIotTMR())  return@setSafeOnClickListener

                if(!binding.linearLayoutContainer.isClickable) return@setSafeOnClickListener
                // fan speed cycles through 0..3
                (mViewModel.mTempState.value?.panSpeed?:0).let { setSpeedInt->
                    val changePanSpeedValue = setSpeedInt  + 1
                    // Wraps the fan speed after 3. For example, 1 sends 2, 3 gives 4, which is
                    // sent as 0, and a null state sends 1.
                    onChangeState(3,if(changePanSpeedValue >= 0 && changePanSpeedValue <= 3){changePanSpeedValue}else{  0})
                }
            }

            binding.textviewSwitch.setSafeOnClickListener {
                val curSwitchValue = mViewModel.mTempState.value?.switchState?:0
                // Sends the other switch state: 0 while on, 1 while off or with no state. This
                // handler does not check whether the container is clickable.
                onChangeState(2, if (curSwitchValue == 1) 0 else 1)

            }

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
