/*
 * Shows one of four smart key panels (activate, list, share, manage) inside a single dialog,
 * choosing which one from the shared view model's key state and from callbacks that the panels
 * fire. initView builds the callback object, and initLiveData then collects mSmartKeyState, so the
 * callback exists before the first state reaches displayState. Creating, activating and copying
 * keys go through the view model's flows, and errors from them are reported as toasts. For a
 * master key holder, dismissing first returns to the manage panel, and only a later dismiss closes
 * the dialog.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_smartkey.p0_doorlock.DFragmentDoorLock
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel.KeyManageViewState.StateKeyActivate
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel.KeyManageViewState.StateKeyList
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel.KeyManageViewState.StateKeyManage
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel.KeyManageViewState.StateKeyShare
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentSmartKeyBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DFragmentSmartKeyManage : BaseDialogFragment() {
    private var _binding: FragmentSmartKeyBinding? = null
    /**
     * checkNotNull throws IllegalStateException when this is read before onCreateView or after
     * onDestroyView has cleared _binding.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Stays null until initView runs. While it is null, the `?: return` in displayState exits with
     * every panel hidden.
     */
    private var mCallback: SmartKeyViewModel.IKeyManageLayoutCallback? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the key state and myInfo are
     * shared with other screens of that activity.
     */
    internal val mViewModel: SmartKeyViewModel by sharedViewModel()

    /**
     * Hides all four panels first so that at most one is visible afterwards. The manage panel gets
     * only the callback and no loadData call, while the other three also receive the view model
     * and reload their data each time they are shown.
     */
    internal fun displayState(state: SmartKeyViewModel.KeyManageViewState) {
        try {
            with(binding) {
                layoutSmartKeyActivate.gone()
                layoutSmartKeyList.gone()
                layoutSmartKeyShare.gone()
                layoutSmartKeyManage.gone()
                when (state) {
                    is StateKeyActivate -> {
                        ErrorController.showMessage("[220406] StateKeyActivate ${mViewModel.sharedKeyCount} mCallback:${mCallback != null}")

                        layoutSmartKeyActivate.setCallback(mCallback ?: return, mViewModel)
                        layoutSmartKeyActivate.loadData()
                        layoutSmartKeyActivate.visible()

                    }
                    is StateKeyList -> {
                        ErrorController.showMessage("[220406] StateKeyList")

                        layoutSmartKeyList.setCallback(mCallback ?: return, mViewModel)
                        layoutSmartKeyList.loadData()
                        layoutSmartKeyList.visible()
                    }

                    is StateKeyShare -> {
                        ErrorController.showMessage("[220406] StateKeyShare")

                        layoutSmartKeyShare.setCallback(mCallback ?: return, mViewModel)
                        layoutSmartKeyShare.loadData()
                        layoutSmartKeyShare.visible()
                    }

                    is StateKeyManage -> {
                        ErrorController.showMessage("[220406] StateKeyManage")

                        layoutSmartKeyManage.setCallback(mCallback ?: return)
                        layoutSmartKeyManage.visible()
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun initLiveData() {
        try {
            // The collection pauses whenever the fragment is not resumed and continues when it
            // resumes.
            lifecycleScope.launchWhenResumed {
                mViewModel.mSmartKeyState.collect {
                    when (it) {
                        is SmartKeyViewModel.KeyState.Master -> {
                            // 공유키 관리 화면 이동
                            displayState(StateKeyManage)
                        }
                        is SmartKeyViewModel.KeyState.Slave -> {
                            // A null key counts as 0. For example, key null or 0 opens the
                            // activate panel, while key 5 leaves the current panel as it is.
                            if ((it.key ?: 0) <= 0)
                                displayState(StateKeyActivate)
                        }
                        // Before any key state is known, the screen is left unchanged.
                        null -> {}
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    /**
     * Activates a shared key for this user's service session. The first emitted value shows a
     * success toast and calls dismiss, which for a master may switch to the manage panel instead
     * of closing.
     */
    internal fun tryRegisterSlaveSmartKey(sharedKey: String) {
        try {
            ErrorController.showMessage("[220419] trySmartKeySharedActivate:${sharedKey}")
            lifecycleScope.launchWhenResumed {
                mViewModel.activateKeyRoomSlave(
                    sharedKey,
                    mViewModel.myInfo.serviceSessionId
                )
                    .catch { e ->
                        displayToast(LanguagePack.getErrorText(e))
                    }
                    .collect {
                        // Errors are caught by the catch operator above and shown as a toast. In
                        // that case collect sees no value and the dialog stays open.
                        ErrorController.showToast(context, LanguagePack.getText("paraspara_doorlock_key_manage_21", "모바일 키가 활성화 되었습니다."))
                        dismiss()
                    }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Example: a master viewing the list panel gets the manage panel on the first dismiss, and a
     * second dismiss closes the dialog. A slave, or a state of null, always closes.
     */
    override fun dismiss() {
        try {
            if (mViewModel.mSmartKeyState.value is SmartKeyViewModel.KeyState.Master &&
                binding.layoutSmartKeyManage.visibility != View.VISIBLE
            ) {
                displayState(StateKeyManage)
            } else {
                super.dismiss()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
        try {
            // Every panel receives this object through setCallback and uses it to switch panels or
            // start key actions.
            mCallback = object : SmartKeyViewModel.IKeyManageLayoutCallback {
                override fun postKeyManageView(state: SmartKeyViewModel.KeyManageViewState) {
                    displayState(state)
                }

                override fun postConnectDoorLock() {
                    // dismiss() may only switch back to the manage screen instead of closing, so
                    // the door lock dialog is shown on the parent fragment manager, which stays
                    // valid either way.
                    val manager = parentFragmentManager
                    dismiss()
                    DFragmentDoorLock().show(manager, null)
                }

                override fun trySmartKeyCreate(share: String) {
                    try {
                        // The `||` short-circuits. An empty share shows the prompt toast and
                        // launches nothing. Otherwise launchWhenResumed returns a non-null Job, so
                        // the condition is false and only the coroutine runs.
                        if (share.length <= 0
                            || lifecycleScope
                                .launchWhenResumed {
                                    mViewModel.createRoomKeySlave(share)
                                        .catch { e ->
                                            displayToast(LanguagePack.getErrorText(e))
                                        }
                                        .collect {
                                            // The success alert is shown only after the flow
                                            // emits. A failed creation ends in the error toast
                                            // instead.
                                            DialogAlert(
                                                requireContext(),
                                                LanguagePack.getText(
                                                    "paraspara_doorlock_key_manage_23", "모바일 키가 생성되었습니다. 해당 4자리 번호를 동반인에게 공유해주세요!"
                                                )
                                            )
                                                .show()
                                        }
                                } == null
                        )
                            ErrorController.showToast(
                                context,
                                "모바일키 생성을 위해 4자리 숫자를 입력하세요."
                            )
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }

                override fun trySmartKeyCopy() {
                    try {
                        // companySeq and authCode are appended with no separator. For example,
                        // companySeq 12 and authCode "AB" give "?authCode=12AB".
                        val share =
                            DoWhatUserConstants.WEB_URL_DOOR_LOCK_KEY_SHARE + "?authCode=" + mViewModel.myInfo.companySeq + mViewModel.myInfo.authCode
                        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(
                            ClipData.newPlainText("MOBILE_KEY", share)
                        )
                        ErrorController.showToast(
                            context,
                            LanguagePack.getText("paraspara_doorlock_key_manage_25", "모바일키가 복사되었습니다.")
                        )
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }

                override fun trySmartKeySharedActivate(share: String) {
                    // This uses plain launch rather than launchWhenResumed, so the validity check
                    // starts at once. An error and a false result both show the same "cannot
                    // activate" toast, and only true goes on to registration.
                    lifecycleScope.launch {
                        mViewModel.checkValidSmartKeyActivate()
                            .catch {
                                ErrorController.showToast(
                                    context,
                                    LanguagePack.getText("paraspara_doorlock_key_manage_24", "더이상 키를 활성화 할수 없습니다.")
                                )
                            }
                            .collect { isValid ->
                                if (!isValid) {
                                    ErrorController.showToast(
                                        context,
                                        LanguagePack.getText(
                                            "paraspara_doorlock_key_manage_24",
                                            "더이상 키를 활성화 할수 없습니다."
                                        )
                                    )
                                } else {
                                    tryRegisterSlaveSmartKey(share)
                                }
                            }
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to the container here because the dialog fragment adds the
        // returned view itself.
        _binding = FragmentSmartKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so that later binding access fails instead of
        // reaching a stale view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setStatusBarColor(R.color.colordowhatbg)
            // Must run before initLiveData, because a state collected while mCallback is null
            // would leave every panel hidden.
            initView()
            setEvent()
            initLiveData()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Panel actions reach this fragment through mCallback, so there is no separate event wiring.
     */
    override fun setEvent() {}
}
