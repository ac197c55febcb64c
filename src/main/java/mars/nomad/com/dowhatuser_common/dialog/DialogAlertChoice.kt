/*
 * Two-button question dialog on UserBindingDialog. The button texts fall back to localized OK and
 * Cancel labels, and the description line is hidden when there is no message. Both buttons go
 * through runAndDismiss, so each runs its action and then closes.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.content.Context
import android.view.View
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.DialogAlertChoiceBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.base.UserBindingDialog

/**
 * Yes/no question. title is the question, message an optional line under it; each button runs
 * its action and then dismisses. An empty noText hides the cancel button.
 */
class DialogAlertChoice(
    context: Context,
    private val title: String? = null,
    private val yesAction: (Unit) -> Unit = {},
    private val noAction: ((Unit) -> Unit)? = null,
    private val yesText: String? = null,
    private val noText: String? = null,
    private val message: String? = null
) : UserBindingDialog<DialogAlertChoiceBinding>(context, DialogAlertChoiceBinding::inflate) {

    override fun initView() {
        try {
            binding.textViewContents.text = title ?: ""
            binding.textViewDesc.text = message ?: ""
            // A null message and an empty message both hide the description line.
            binding.textViewDesc.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.textViewConfirm.text = yesText ?: LanguagePack.getText("dialog_msg_ok_01", "확인")
            // A null noText gets the localized Cancel label, while an empty string hides the whole
            // cancel button just below. The two values act differently.
            binding.textViewCancel3.text = noText ?: LanguagePack.getText("dialog_msg_cancel_01", "취소")
            binding.frameLayoutCancel3.visibility = if (noText == "") View.GONE else View.VISIBLE
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.textViewConfirm.runAndDismiss(yesAction)
            // noAction may be null, and the cancel button then only dismisses.
            binding.frameLayoutCancel3.runAndDismiss(noAction)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
