/*
 * Information dialog showing a message, a description and a confirm label, all supplied by the
 * caller. A null text shows as empty, and confirm only dismisses.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.content.Context
import com.torbezo.mars.dowhat2020.databinding.DialogUserOneButtonWithDescBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.base.UserBindingDialog

/**
 * Message with a description line under it and one confirm button that dismisses.
 */
class DialogUserOneButtonWithDesc(
    context: Context,
    private val message: String?,
    private val desc: String?,
    private val confirmText: String?
) : UserBindingDialog<DialogUserOneButtonWithDescBinding>(context, DialogUserOneButtonWithDescBinding::inflate) {

    override fun initView() {
        try {
            binding.textViewMsg.text = message ?: ""
            binding.textViewDesc.text = desc ?: ""
            // No default label: a null confirmText leaves the button blank, so callers pass a
            // localized text, as DFragmentCheckIn does.
            binding.textViewConfirmTxt.text = confirmText ?: ""
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            // Confirm only closes the dialog. No callback is run.
            binding.cardViewConfirm.setSafeOnClickListener { dismiss() }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
