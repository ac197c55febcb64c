/*
 * Order confirmation dialog. onCreate makes it non-cancelable, and initView picks the title and
 * the extra lines to show from type, time and waitingCount. Confirm is the only control, and it
 * runs cb and then dismisses.
 */
package mars.nomad.com.dowhatuser_common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.DialogOrderCompleteBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.base.UserBindingDialog

/**
 * Tells that an order went through. type is BASIC, IMMEDIATE, RESERVE or ROOMSERVICE; time is the
 * expected service time (the reservation id for RESERVE) and waitingCount the number of orders
 * ahead, each shown only when given. Confirm runs cb and dismisses.
 */
class DialogOrderComplete(
    context: Context,
    private val type: String,
    private val time: String = "",
    private val waitingCount: String = "",
    private val cb: (Unit) -> Unit = {}
) : UserBindingDialog<DialogOrderCompleteBinding>(context, DialogOrderCompleteBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer close it, so the user can leave only through
        // confirm, which runs cb.
        setCancelable(false)
    }

    override fun initView() {
        try {
            // BASIC, ROOMSERVICE and any unknown type all share the generic completion title.
            binding.textViewTitle.text = when (type) {
                "RESERVE" -> LanguagePack.getText("user_order_complete_reserve_01", "예약이 완료되었습니다.")
                "IMMEDIATE" -> LanguagePack.getText("user_order_complete_immediate_01", "즉시 요청이 완료되었습니다.")
                else -> LanguagePack.getText("user_order_complete_01", "주문이 완료되었습니다.")
            }
            // For RESERVE, time is shown as the message under the title instead of in the time
            // row.
            binding.textViewMsg.text = if (type == "RESERVE") time else ""
            // Example: IMMEDIATE with time "10:30" shows the time row. RESERVE with the same time
            // hides the row and puts "10:30" in the message. An empty time hides the row for every
            // type.
            binding.linearLayoutTime.visibility = if (time.isNotEmpty() && type != "RESERVE") View.VISIBLE else View.GONE
            binding.textViewTime.text = time
            binding.textViewOrderWaitingCountString.visibility = if (waitingCount.isNotEmpty()) View.VISIBLE else View.GONE
            // The text is always set: a waitingCount of "3" gives the default prefix followed by
            // "3". Visibility alone decides whether the line shows.
            binding.textViewOrderWaitingCountString.text = LanguagePack.getText("user_order_waiting_count_01", "대기 주문 ") + waitingCount
            binding.textViewConfirm.text = LanguagePack.getText("dialog_msg_ok_01", "확인")
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.textViewConfirm.runAndDismiss(cb)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
