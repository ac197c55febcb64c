/*
 * Payment prompt that must be answered. It cannot be cancelled, it shows the room charge and the
 * deposit as formatted numbers, and it hands the choice back through onPay or onCancel after
 * closing itself.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.content.Context
import android.os.Bundle
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.DialogOwsPaymentBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import mars.nomad.com.dowhatuser_common.base.UserBindingDialog

/**
 * Asks to pay the room charge and deposit that the hotel system (OWS) requires before check-in;
 * confirm runs onPay, cancel runs onCancel, and both dismiss.
 */
class DialogOwsPayment(
    context: Context,
    private val charge: Int,
    private val deposit: Int,
    private val onPay: (Unit) -> Unit,
    private val onCancel: (Unit) -> Unit
) : UserBindingDialog<DialogOwsPaymentBinding>(context, DialogOwsPaymentBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches don't close it, so one of the two buttons, and so one
        // of the two callbacks, always decides how it ends.
        setCancelable(false)
    }

    override fun initView() {
        try {
            binding.textViewContents.text = "결제가 필요합니다."
            // Example: a charge of 120000 and a deposit of 50000 give two lines, the charge first
            // and then the deposit, each followed by the won unit. The digit grouping comes from
            // StringChecker.getFormattedNumber.
            binding.textViewDesc.text = "객실요금 " + StringChecker.getFormattedNumber(charge) + "원\n" +
                    "보증금 " + StringChecker.getFormattedNumber(deposit) + "원"
            binding.textViewConfirm.text = LanguagePack.getText("dialog_msg_ok_01", "확인")
            binding.textViewCancel.text = LanguagePack.getText("dialog_msg_cancel_01", "취소")
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.textViewConfirm.setSafeOnClickListener {
                // The dialog is dismissed before the callback, the reverse order of runAndDismiss,
                // so it is already closing when onPay starts its work.
                dismiss()
                onPay.invoke(Unit)
            }
            binding.textViewCancel.setSafeOnClickListener {
                // Same order as confirm: the dialog closes first and then onCancel runs.
                dismiss()
                onCancel.invoke(Unit)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
