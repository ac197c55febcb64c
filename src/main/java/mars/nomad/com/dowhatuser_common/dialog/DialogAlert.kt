/*
 * Single-message alert built on UserBindingDialog. initView fills the message and the localized
 * confirm label, and setEvent wires the confirm card and the cancel listener.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.content.Context
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.DialogAlertBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.base.UserBindingDialog

/**
 * One-button alert. The confirm card runs onConfirm and then dismisses; a back press cancels the
 * dialog and runs onCancel instead.
 */
class DialogAlert(
    context: Context,
    private val message: String?,
    private val onCancel: ((Unit) -> Unit)? = null,
    private val onConfirm: (Unit) -> Unit = {}
) : UserBindingDialog<DialogAlertBinding>(context, DialogAlertBinding::inflate) {

    override fun initView() {
        try {
            // A null message leaves the text empty.
            binding.textViewMsg.text = message ?: ""
            binding.textViewOk.text = LanguagePack.getText("dialog_msg_ok_01", "확인")
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.cardViewConfirm.runAndDismiss(onConfirm)
            // Runs only when the dialog is cancelled, such as by a back press. It does not run
            // when the confirm card closes the dialog, because dismiss does not fire the cancel
            // listener.
            setOnCancelListener { onCancel?.invoke(Unit) }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
