/*
 * Shows a full-screen dialog where the user types a free-text order memo; on confirm it hands the
 * text to onClickOrder and closes. The init block runs the network check and calls show() only
 * when it passes. show() leads into onCreate, which inflates the binding and then runs setWindow,
 * initView and setEvent in that order, so views exist before they are filled and wired. The
 * binding lives from onCreate until the dialog leaves its window.
 */
package mars.nomad.com.dowhatuser_order.p3_order.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.DialogOrderAskBinding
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

class DialogOrderAsk(
    context: Context,
    private val title: String,
    private val fragment: BaseFragment,
    private val orderType: String,
    private val orderHintString: String,
    private val onClickOrder: (s: String) -> Unit
) : BaseNsFullScreenDialog(context), KoinComponent {

    /**
     * Backing field for the view binding. It is null before onCreate and after
     * onDetachedFromWindow, and in those states the binding getter throws IllegalStateException
     * through checkNotNull.
     */
    private var _binding: DialogOrderAskBinding? = null
    private val binding: DialogOrderAskBinding
        get() = checkNotNull(_binding)

    /**
     * The dialog shows itself at construction, so callers only create it. If the device is
     * offline, or the check throws, the dialog is never shown.
     */
    init {
        if (checkNetworkConnected()) {
            show()
        }
    }

    // 네트워크 체크.
    private fun checkNetworkConnected(): Boolean {
        // Returns true only when NetworkUtil reports a connection. When offline it shows a
        // DialogAlert with the localized message, falling back to the Korean hint, and returns
        // false. Any exception is reported and also yields false.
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
            binding.textViewOrderTitle.text = title
            binding.editTextInput.hint = if(orderHintString.isNotEmpty()) orderHintString else LanguagePack.getText(tag = "myhotel_03_smart_order_09_memo_02")
            // 특수문자 입력 방지
            val itemFilter = InputFilter { source, _, _, _, _, _ ->
                val ps = Pattern.compile("^[a-zA-Z0-9\uAC00-\uD7A3\u3131-\u314e\u314f-\u3163\u318D\u119E\u11A2\u2022\u2025a\u00B7\uFE55]+\$")
                // Each inserted chunk is kept only if it is a single space or every character
                // matches the pattern's class. Otherwise it returns an empty string, which drops
                // the whole chunk: pasting "ab c" inserts nothing, because the space breaks the
                // match.
                if (source == " " || ps.matcher(source).matches()) {
                    source
                } else ""
            }
            // Assigning a new array replaces any filters the layout had set on the field.
            binding.editTextInput.filters = arrayOf(itemFilter)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogOrderAskBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setWindow()
        initView()
        setEvent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners that fire after this point hit the getter's exception, and their catch blocks
        // report it.
        _binding = null
    }

    // 이벤트 세팅.
    override fun setEvent() {
        try {

            // 배경 클릭 (키보드 닫기)
            binding.imageViewBg.setSafeOnClickListener {
                // requireActivity throws when the fragment is not attached; the catch reports this
                // instead of letting the click crash.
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
                // The text is sent before dismiss(), while the binding is still set. An empty memo
                // is passed as an empty string.
                onClickOrder(binding.editTextInput.text.toString())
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
                        // The length is read from the field rather than from s; with 37 characters
                        // the counter shows "37/1,000".
                        val textLength = binding.editTextInput.text.toString().length
                        binding.textViewMemoLength.text = "$textLength/1,000"
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            })
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
