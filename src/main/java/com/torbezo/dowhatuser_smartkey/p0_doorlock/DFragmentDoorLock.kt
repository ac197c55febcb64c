/*
 * Runs a door-opening dialog that picks one of three lock helpers and shows progress with Lottie
 * animations and status text. onViewCreated sets up the views, chooses a helper, wires the clicks,
 * starts collecting flows, then requests the pin key and asks for permission before calling
 * tryOpen. The helper's callbacks call displayProcess, which switches the screen between the
 * connecting and completed states. Both view models come from the host activity through
 * sharedViewModel, and the helper's BLE work is stopped when the dialog is dismissed.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_smartkey.p0_doorlock.helper.BaseDoorLockHelper
import com.torbezo.dowhatuser_smartkey.p0_doorlock.helper.RACOSDoorLockHelper
import com.torbezo.dowhatuser_smartkey.p0_doorlock.helper.SmartELockDoorHelper
import com.torbezo.dowhatuser_smartkey.p0_doorlock.helper.TMRDoorLockHelper
import com.torbezo.dowhatuser_smartkey.p0_doorlock.presentation.DoorLockViewModel
import com.torbezo.dowhatuser_smartkey.p1_key_manage.DFragmentSmartKeyManage
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentDoorlockBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showError
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showMessage
import com.torbezo.mars.nsdefaultprojectsettings.permission.PermissionUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.global.UserLog
import mars.nomad.com.l4_dialog.NsAlertDialog
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * isMaster only affects whether the password row may appear in the default connecting state.
 */
class DFragmentDoorLock(private val isMaster:Boolean = true) : BaseDialogFragment() {
    private var _binding: FragmentDoorlockBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val mViewModel: DoorLockViewModel by sharedViewModel()
    private val mKeyViewModel: SmartKeyViewModel by sharedViewModel()

    /**
     * Stays null until initHelper runs; every use goes through ?. so calls made earlier do
     * nothing.
     */
    private var helper: BaseDoorLockHelper? = null

    @SuppressLint("SetTextI18n")
    private fun displayProcess(
        isFailed: Boolean? = false,
        isComplete: Boolean? = false
    ) {
        try {
            // The animation asset depends on the isMatie flag; the same pair is used by every
            // branch below.
            val lottieOpening = if(DoWhatUserConstants.isMatie) "matie_opening.json" else "resort_doorlock_loading_new.json"
            val lottieOpen = if(DoWhatUserConstants.isMatie) "matie_open.json" else "resort_doorlock_complete_new.json"
            // The failure branch shows the same connecting visuals as the default branch, but it
            // always hides the password row.
            if (isFailed == true) {
                //연결중
                binding.lottieLayerName.visible()
                binding.lottieLayerName2.gone()
                binding.lottieLayerName.setAnimation(lottieOpening)
                binding.lottieLayerName.playAnimation()
                binding.lottieLayerName.loop(true)
                binding.lottieLayerName.loop(true)
                binding.textViewConnectState.text = "객실문을 열고 있습니다..."
                binding.linearLayoutReconnect.isVisible = false
                binding.linearLayoutReconnect2.isVisible = false
                binding.textViewHint.isVisible = true
                binding.imageViewBackBottom.visible()
                binding.textViewHint.text = "객실 출입문 한걸음 뒤에서 사용해 주세요."
                binding.linearLayoutPassword.isVisible = false
            } else if (isComplete == true) {
                //완료
                binding.lottieLayerName.gone()
                binding.lottieLayerName2.visible()
                binding.lottieLayerName2.setAnimation(lottieOpen)
                binding.lottieLayerName2.playAnimation()
                // The completion animation plays once, while the connecting animation loops.
                binding.lottieLayerName2.loop(false)
                binding.textViewConnectState.text = "객실문을 열었습니다."
                // INVISIBLE keeps the retry button's space in the layout, while GONE removes it,
                // so the other views shift only for the isHanwharesorts flag.
                binding.linearLayoutReconnect.visibility = if (DoWhatUserConstants.isHanwharesorts) View.GONE else View.INVISIBLE
                binding.linearLayoutReconnect2.isVisible = true
                binding.linearLayoutPassword.isVisible = false
                binding.textViewHint.isVisible = true
                binding.textViewHint.text = "객실 출입문 한걸음 뒤에서 사용해 주세요."

                // For isMatie the hint is made invisible right after being set visible above, so
                // it keeps its space but is not shown.
                if(DoWhatUserConstants.isMatie) {
                    binding.imageViewBackBottom.gone()
                    binding.textViewHint.isInvisible = true
                }
            } else {
                //연결중
                binding.lottieLayerName.visible()
                binding.lottieLayerName2.gone()
                binding.lottieLayerName.setAnimation(lottieOpening)
                binding.lottieLayerName.playAnimation()
                binding.lottieLayerName.loop(true)
                binding.lottieLayerName.loop(true)
                binding.textViewConnectState.text = "객실문을 열고 있습니다..."
                binding.linearLayoutReconnect.isVisible = false
                binding.linearLayoutReconnect2.isVisible = false
                binding.textViewHint.isVisible = true
                binding.imageViewBackBottom.visible()
                binding.textViewHint.text = "객실 출입문 한걸음 뒤에서 사용해 주세요."
                // The password row shows only when isMaster is true and isMatie2 is false.
                binding.linearLayoutPassword.isVisible = isMaster && !DoWhatUserConstants.isMatie2
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    private fun initHelper() {
        // The checks run in order: RACOS wins and returns early, then SmartELock, and TMR is used
        // when neither applies.
        if(DoWhatAccessUtil.checkUseDoorLockRACOS()) {
            UserLog.log("RACOS DOOR LOCK INIT")
            // Success moves the UI to the complete state. Failure shows a message and switches to
            // the failed layout.
            helper = RACOSDoorLockHelper(requireActivity(), mViewModel, {
                displayProcess(isComplete = true)
            }, {
                showMessage("[20220531] doorlock err : $it")
                displayProcess(isFailed = true)
            })
            UserLog.log("RACOS DOOR LOCK INIT SUCCESS")
            return
        }

        if(DoWhatAccessUtil.checkUseDoorSmartELock()) {
            helper = SmartELockDoorHelper(requireActivity(),
                requireContext(),
                mViewModel,
                successCallBack = {
                    UserLog.log("STAMRELOCK OPEN SUCCESS")
                    displayProcess(isComplete = true)
                },
                failCallBack = {
                    UserLog.log("STAMRELOCK OPEN FAIL")
                }, loadingProcess = {})
        } else {
            helper = TMRDoorLockHelper(requireContext(), mViewModel, onSuccess = {
                displayProcess(isComplete = true)
            }, onFailed = {
                DialogAlert(requireContext(), LanguagePack.getText("doorlock_04_popup_06", "도어락 오픈이 불가능한 방입니다.\n프런트에 문의바랍니다."), onConfirm = {
                    dismiss()
                }).show()
            })
        }
    }

    private fun initLiveData() {
        try {
            // launchWhenResumed pauses these collectors while the fragment is not resumed. This
            // flow is collected only for its side effects, and its errors go to showError.
            lifecycleScope.launchWhenResumed { mKeyViewModel.checkSmartKeyState().catch { showError(it) }.collect() }
            lifecycleScope.launchWhenResumed {
                mViewModel.mSmartELockPin.collect {
                    // For example, pin "1234" with isHanwharesorts shows "1234 + V". An empty pin
                    // stays empty, and other sites show the pin unchanged.
                    binding.textViewPinNumber.text = if (it.isNotEmpty() && DoWhatUserConstants.isHanwharesorts) "$it + V" else it
                }
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    private fun loadDoorlockOpen() {
        try {
            // The result reaches the screen through the mSmartELockPin collector started in
            // initLiveData, so initLiveData must run first.
            mViewModel.getSmartELockPinKey(DoWhatAccessUtil.getPinCodeKey())

            UserLog.log("loadDoorlockOpen - askPermission")
            helper?.run {

                // tryOpen is reached either through this callback or through
                // onRequestPermissionsResult further down.
                askPermission {
                    UserLog.log("loadDoorlockOpen - askPermission complete[1]")
                    helper?.tryOpen()
                }
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        try {
            binding.textViewTitle.text = mViewModel.myInfo.roomInfo?.room_name + "호"
            // With no arguments this shows the default connecting state.
            displayProcess()
        } catch (e: Exception) {
            showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDoorlockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            showMessage("[220503] DFragmentDoorLock onDismiss")
            // The helper's BLE action is stopped before the dialog's normal dismiss handling runs.
            helper?.stopBleAction()
        } catch (e: Exception) {
            showError(e)
        }
        super.onDismiss(dialog)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        try {
            // A granted result retries the open. A denied result shows the message, and closing
            // that alert closes the dialog.
            PermissionUtil.onRequestPermissionResult(requestCode, permissions, grantResults, {
                UserLog.log("loadDoorlockOpen - askPermission complete[2]")
                helper?.tryOpen()
            }, {
                NsAlertDialog.showSimpleAlertDialog(requireContext(), it) {
                    dismiss()
                }
            })

        } catch (e: Exception) {
            showError(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colorWhite)
            setupWindowInsets2(binding.linearLayoutRoot)
            initView()
            // initHelper must run before setEvent and loadDoorlockOpen, because both use helper
            // and would silently skip the open if it were still null.
            initHelper()
            setEvent()
            initLiveData()
            // This starts the first open attempt automatically once the view is ready.
            loadDoorlockOpen()
        } catch (e: Exception) {
            showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageViewClose.setSafeOnClickListener { dismiss() }
            binding.linearLayoutReconnect.setSafeOnClickListener {
                // A retry restarts the open and resets the UI to the connecting state.
                helper?.tryOpen()
                displayProcess()
            }
            binding.linearLayoutReconnect2.setSafeOnClickListener {
                // This button is shown on the completed screen and behaves the same as the retry
                // button above.
                helper?.tryOpen()
                displayProcess()
            }
            binding.imageViewSetting.setSafeOnClickListener {
                // The key management dialog is shown through childFragmentManager, so it belongs
                // to this dialog.
                DFragmentSmartKeyManage().show(childFragmentManager, null)
            }
        } catch (e: Exception) {
            showError(e)
        }
    }
}
