/*
 * Shows a full-screen dialog where the user picks one of four fixed delivery instructions and may
 * add a free-text memo. On confirm, the chosen instruction and the memo are combined into one
 * string for onClickOrder. The four option rows act as a radio group: each click selects only its
 * own row and stores that row's phrase in optionString, which the confirm handler reads. The init
 * block shows the dialog only when the network check passes. onCreate then inflates the binding
 * and runs setWindow, initView and setEvent in order.
 */
package mars.nomad.com.dowhatuser_order.p3_order.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.DialogOrderAskCustomBinding
import com.torbezo.mars.nsdefaultprojectsettings.callback.AbstractTextWatcher
import com.torbezo.mars.nsdefaultprojectsettings.click.isKeyboardOpen
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.BehaviorUtil
import com.torbezo.mars.nsdefaultprojectsettings.util.NetworkUtil

import java.util.regex.Pattern

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

import org.koin.core.component.KoinComponent

// 고객 요청사항 작성 팝업.
class DialogOrderAskCustom(
    context: Context,
    private val title: String,
    private val fragment: BaseFragment,
    private val orderType: String,
    private val orderHintString: String,
    private val onClickOrder: (s: String) -> Unit
) : BaseNsFullScreenDialog(context), KoinComponent {

    private var _binding: DialogOrderAskCustomBinding? = null
    private val binding: DialogOrderAskCustomBinding
        get() = checkNotNull(_binding)

    init {
        if (checkNetworkConnected()) {
            show()
        }
    }

    /**
     * Kotlin runs this initializer after the init block above, so the default is assigned after
     * show() has already run onCreate. Code reached from onCreate must not rely on optionString.
     * The default phrase matches row 1, which initView preselects.
     */
    var optionString = "직접 받을게요."

    // 네트워크 체크.
    private fun checkNetworkConnected(): Boolean {
        // Returns true only when connected. When offline it shows the alert and returns false, and
        // a thrown exception also returns false, so in either case init never shows the dialog.
        try {
            // 네트워크 통신 체크
            if (!NetworkUtil.isNetworkConnected(context)) {
                dismiss()
                val text = LanguagePack.getText(
                    tag = "order_network_not_connected",
                    hint = "주문 진행을 위해 네트워크 연결이 필요합니다.",
                )
                DialogAlert(
                    context = context,
                    message = text,
                ).show()
                return false
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
            return false
        }
        return true
    }

    override fun initView() {
        try {
            // Preselecting row 1 keeps the highlighted row consistent with the default
            // optionString.
            binding.linearLayoutCustomOrderItem1.isSelected = true

            binding.editTextInput.hint = if(orderHintString.isNotEmpty()) orderHintString else LanguagePack.getText(tag = "myhotel_03_smart_order_09_memo_02")
            // 특수문자 입력 방지
            val itemFilter = InputFilter { source, _, _, _, _, _ ->
                val ps = Pattern.compile("^[a-zA-Z0-9\uAC00-\uD7A3\u3131-\u314e\u314f-\u3163\u318D\u119E\u11A2\u2022\u2025a\u00B7\uFE55]+\$")
                // A chunk is accepted only if it is a single space or is made entirely of
                // characters from the pattern's class. Otherwise it is replaced by an empty
                // string, so a paste mixing spaces and letters is dropped whole.
                if (source == " " || ps.matcher(source).matches()) {
                    source
                } else ""
            }
            binding.editTextInput.filters = arrayOf(itemFilter)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogOrderAskCustomBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, the binding getter throws, and the catch blocks in late listeners report
        // that.
        _binding = null
    }

    // 이벤트 세팅.
    override fun setEvent() {
        try {

            // 배경 클릭 (키보드 닫기)
            binding.imageViewBg.setSafeOnClickListener {
                // requireActivity throws when the fragment is detached; the catch reports it
                // instead of crashing the click.
                try {
                    // 키보드 open 체크.
                    if (fragment.requireActivity().isKeyboardOpen()) {
                        // 키보드 닫기.
                        BehaviorUtil.hideKeyboard(currentFocus, context)
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }

            // 메모 등록 완료 버튼 클릭
            binding.cardViewConfirm.setSafeOnClickListener {
                // With an empty memo only the option phrase is sent. Otherwise the phrase and the
                // memo are joined by a newline: row 3 with memo "extra cups" gives row 3's phrase,
                // a line break, then "extra cups". This runs before dismiss(), while the binding
                // is still valid.
                onClickOrder(
                    if (binding.editTextInput.text.toString().isNotEmpty())
                        "$optionString\n${binding.editTextInput.text}" else optionString)
                dismiss()
            }

            // 메모 작성 취소 버튼 클릭
            binding.textViewCancel.setSafeOnClickListener {
                dismiss()
            }

            /*메모 글자수 표시*/
            binding.editTextInput.addTextChangedListener(object : AbstractTextWatcher() {

                /* 입력된 내용에 따라 글자수 카운팅 */
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        // The count comes from the field itself, not from s; 120 characters shows
                        // "120/1,000". The count covers only the memo, not the option phrase that
                        // confirm prepends.
                        val textLength = binding.editTextInput.text.toString().length
                        binding.textViewMemoLength.text = "$textLength/1,000"
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            })

            // 요청 옵션 선택
            binding.linearLayoutCustomOrderItem1.setSafeOnClickListener {
                // Each row handler clears the other three rows and selects its own, so exactly one
                // row is selected at a time. Adding a row means updating every handler.
                binding.linearLayoutCustomOrderItem1.isSelected = true
                binding.linearLayoutCustomOrderItem2.isSelected = false
                binding.linearLayoutCustomOrderItem3.isSelected = false
                binding.linearLayoutCustomOrderItem4.isSelected = false
                // optionString changes only in these four handlers, and its current value is what
                // the confirm button sends.
                optionString = "직접 받을게요."
            }
            binding.linearLayoutCustomOrderItem2.setSafeOnClickListener {
                binding.linearLayoutCustomOrderItem1.isSelected = false
                binding.linearLayoutCustomOrderItem2.isSelected = true
                binding.linearLayoutCustomOrderItem3.isSelected = false
                binding.linearLayoutCustomOrderItem4.isSelected = false
                optionString = "문 앞에 걸어두고 벨 눌러 주세요."
            }
            binding.linearLayoutCustomOrderItem3.setSafeOnClickListener {
                binding.linearLayoutCustomOrderItem1.isSelected = false
                binding.linearLayoutCustomOrderItem2.isSelected = false
                binding.linearLayoutCustomOrderItem3.isSelected = true
                binding.linearLayoutCustomOrderItem4.isSelected = false
                optionString = "문 앞에 걸어두고 노크해 주세요."
            }
            binding.linearLayoutCustomOrderItem4.setSafeOnClickListener {
                binding.linearLayoutCustomOrderItem1.isSelected = false
                binding.linearLayoutCustomOrderItem2.isSelected = false
                binding.linearLayoutCustomOrderItem3.isSelected = false
                binding.linearLayoutCustomOrderItem4.isSelected = true
                optionString = "문 앞에 걸어주세요. (벨/노크 없음)"
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
