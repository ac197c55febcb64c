/*
 * A FrameLayout for the smart key sharing screen. It holds four one-character inputs for a share
 * key, buttons to go back, create a share room, copy the current room and send an invite link, and
 * a shared-key counter. The constructor inflates the binding and attaches the listeners. The back,
 * create and copy buttons act only through the callback stored by setCallback, and loadData reads
 * the view model stored there, so setCallback must run before either is used.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.layout

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel
import com.torbezo.mars.dowhat2020.databinding.LayoutSmartKeyShareBinding
import com.torbezo.mars.nsdefaultprojectsettings.callback.AbstractTextWatcher
import com.torbezo.mars.nsdefaultprojectsettings.click.getLifecycleOwner
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsIntentUtil
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a11_iot_core.entity.DbSmartKey
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

// 스마트키 공유
class LayoutSmartKeyShare @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Both are assigned only in setCallback and stay null until then, so every safe call on them
     * is skipped before that.
     */
    private var mCallback: SmartKeyViewModel.IKeyManageLayoutCallback? = null
    private var mViewModel: SmartKeyViewModel? = null

    /**
     * Assigned in initView; if inflation throws, the error is shown, later accesses throw, and
     * setEvent's catch reports that.
     */
    lateinit var binding : LayoutSmartKeyShareBinding

    /**
     * initView must run first because setEvent reads binding.
     */
    init {
        initView()
        setEvent()
    }

    private fun initView() {
        try {
            // attachToRoot is false, so the next line adds the root as this layout's child.
            binding = LayoutSmartKeyShareBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setEvent() {
        try {
            // Back asks the callback to switch to the key manage view state.
            binding.imageViewBackKeyRoomShare.setSafeOnClickListener {
                mCallback?.postKeyManageView(SmartKeyViewModel.KeyManageViewState.StateKeyManage)
            }

            // 키 생성 방 개설
            binding.textViewKeyCreate.setSafeOnClickListener {
                // With no callback nothing happens; with no view model the key is an empty string
                // and trySmartKeyCreate is still called with it.
                mCallback?.let {
                    val secretKey = mViewModel?.combineShareSmartKey(
                        context,
                        binding.editTextInput1.text.toString().trim(),
                        binding.editTextInput2.text.toString().trim(),
                        binding.editTextInput3.text.toString().trim(),
                        binding.editTextInput4.text.toString().trim()
                    ) ?: ""

                    it.trySmartKeyCreate(secretKey)
                }
            }

            // 현재 공유 방 복사
            binding.textViewKeyRoomCopy.setSafeOnClickListener {
                // Copying is left entirely to the callback.
                mCallback?.trySmartKeyCopy()
            }

            // 초대하기
            binding.textViewKeySend.setSafeOnClickListener {
                // Both values come from the view model's myInfo, read at click time.
                val companySeq = mViewModel?.myInfo?.companySeq
                val authCode = mViewModel?.myInfo?.authCode

                // 초대코드에 회사번호 붙이기
                val inviteCode = "${companySeq}${authCode}"

                // For example, companySeq 12 and authCode AB send the share URL ending in
                // ?authCode=12AB through a text share intent.
                NsIntentUtil.actionSendText(context, "${DoWhatUserConstants.WEB_URL_DOOR_LOCK_KEY_SHARE}?authCode=${inviteCode}")
            }

            // 입력방 자동이동
            binding.editTextInput1.addTextChangedListener(object : AbstractTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // One character moves focus to the next input, and setSelection puts the cursor
                // after its existing text.
                override fun afterTextChanged(s: Editable?) {
                    if (binding.editTextInput1.text.length == 1) {
                        binding.editTextInput2.requestFocus()
                        binding.editTextInput2.setSelection(binding.editTextInput2.text.length)
                    }
                }
            })
            binding.editTextInput2.addTextChangedListener(object : AbstractTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The middle inputs move forward on exactly one character and back when
                    // cleared; longer text moves focus nowhere.
                    if (binding.editTextInput2.text.length == 1) {
                        binding.editTextInput3.requestFocus()
                        binding.editTextInput3.setSelection(binding.editTextInput3.text.length)
                    } else if (binding.editTextInput2.text.isEmpty()) {
                        binding.editTextInput1.requestFocus()
                        binding.editTextInput1.setSelection(binding.editTextInput1.text.length)
                    }
                }
            })
            binding.editTextInput3.addTextChangedListener(object : AbstractTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (binding.editTextInput3.text.length == 1) {
                        binding.editTextInput4.requestFocus()
                        binding.editTextInput4.setSelection(binding.editTextInput4.text.length)
                    } else if (binding.editTextInput3.text.isEmpty()) {
                        binding.editTextInput2.requestFocus()
                        binding.editTextInput2.setSelection(binding.editTextInput2.text.length)
                    }
                }
            })
            binding.editTextInput4.addTextChangedListener(object : AbstractTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The last input only moves back, as there is no input after it.
                    if (binding.editTextInput4.text.isEmpty()) {
                        binding.editTextInput3.requestFocus()
                        binding.editTextInput3.setSelection(binding.editTextInput3.text.length)
                    }
                }
            })
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun loadData() {
        try {
            // 마스터 일 경우
            val masterCustomerKeySeq = DbSmartKey.getFirst()?.let {
                if (it.isMaster) it.customer_key_seq else 0
            } ?: 0

            // Collection starts once the owner from the context is at least CREATED, after
            // loadData has returned, so this try block does not cover errors thrown inside it.
            context.getLifecycleOwner().lifecycleScope.launchWhenCreated {
                // A failed fetch leaves the four inputs unchanged and shows the error.
                mViewModel?.getMasterShareMobileKey(masterCustomerKeySeq)?.catch {
                    ErrorController.showToast(context, it.message)
                }?.collect { keyStringList ->
                    ErrorController.showMessage("[220418] getMasterShareMobileKey collect")

                    // The collected list must hold at least four entries, one per input, in input
                    // order.
                    binding.editTextInput1.setText(keyStringList[0])
                    binding.editTextInput2.setText(keyStringList[1])
                    binding.editTextInput3.setText(keyStringList[2])
                    binding.editTextInput4.setText(keyStringList[3])
                }
            }

            // 스마트키 공유 및 관리자 수 구해서 전시
            var sharedKeyCount = mViewModel?.sharedKeyCount ?: 0
            val maxKeyCounterCount = mViewModel?.myInfo?.customerInfo?.max_person ?: 0
            if(sharedKeyCount > maxKeyCounterCount) sharedKeyCount = maxKeyCounterCount
            binding.textViewKeyRoomShareCount.text = "$sharedKeyCount/$maxKeyCounterCount"

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Stores the callback and view model that every button handler and loadData depend on.
     */
    fun setCallback(callback: SmartKeyViewModel.IKeyManageLayoutCallback, viewModel: SmartKeyViewModel) {
        mCallback = callback
        mViewModel = viewModel
    }
}
