/*
 * Shared base for order-history rows: subclasses supply bind and call the helpers here to format
 * the registration time and to switch the notice and progress views on or off for one
 * OrderHistory. The helpers keep no state of their own. Each takes the views it changes as
 * parameters, so subclasses that lack some views pass null for the optional ones. Both UI helpers
 * catch any exception and pass it to ErrorController, so a failure leaves the views as far as they
 * got instead of crashing the list.
 */
package mars.nomad.com.dowhatuser_order.p0_history.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.click.notNullOrEmpty
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate

import mars.nomad.com.a12_order_core.datamodel.OrderHistory
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

abstract class OrderHistoryBaseViewHolder(val _binding: ViewBinding, val context: Context) :
    RecyclerView.ViewHolder(_binding.root) {
    /**
     * Heading for a refused order: both the LanguagePack key and the fallback text depend on
     * DoWhatUserConstants.isMatie.
     */
    private fun getCancelTitle(): String{
        return LanguagePack.getText(if(DoWhatUserConstants.isMatie) "myhotel_10_order_01_request_04" else "hanwha_resort_cancel_order_01", if(DoWhatUserConstants.isMatie) "호텔취소" else "리조트취소")
    }
    /** bind: ViewHolder에 데이터 바인딩(=주문 정보 표시) */
    abstract fun bind(item: OrderHistory)
    /**
     * Parses reg_date with dateFormatDefault, then formats the same Date twice, once as a date and
     * once as a time, and uppercases am/pm; an unparsable or null reg_date leaves both parts null.
     */
    fun getTimeString(item: OrderHistory): String {
        val _date = try {
            NsDate.dateFormatDefault.parse(item.reg_date ?: "")!!
        } catch (e: Exception) {
            null
        }
        val _result_date = _date?.let { NsDate.dateFormatVoteDate.format(it) }
        val _result_time = _date?.let { NsDate.dateFormatTime3UK.format(it) }?.replace("am", "AM",false)?.replace("pm", "PM",false)
        return "${_result_date} ${_result_time}"
    }

    /** #### setNoticeUi: 배송/환불 Notice UI 아래 부가 설명 ui 세팅(ex - 로봇 비번) */
    fun setNoticeUi(
        isOrder: Boolean,
        item: OrderHistory,
        cardViewMemo: CardView,
        cardViewCancelReason: CardView,
        textViewMemo: TextView,
        textViewCancelReason: TextView,
        underline: View,
        linearLayoutRobotPassword: LinearLayout? = null,
        textViewRobotPassword: TextView? = null,
        linearLayoutAdditional: LinearLayout? = null,
    ) {
        try {
            // For orders the memo shows whenever it is non-empty. For other items it is also
            // hidden once status is COMPLETE or CHECK or the item is cancelled, e.g. a memo with
            // status WAIT and is_canceled 0 still shows.
            val _isMemo =
                if (isOrder) item.customer_memo.notNullOrEmpty()
                else item.customer_memo.notNullOrEmpty() && !setOf(
                    "COMPLETE",
                    "CHECK"
                ).contains(item.status) && item.is_canceled != 1
            cardViewMemo.visible(_isMemo)
            cardViewCancelReason.visible(item.refuse_reason.notNullOrEmpty())

            textViewMemo.text = item.customer_memo
            textViewCancelReason.text = item.refuse_reason

            linearLayoutRobotPassword.visible(!item.robot_pin_num.isNullOrEmpty())
            textViewRobotPassword?.text = item.robot_pin_num
            underline.visible(
                item.customer_memo.notNullOrEmpty() || item.refuse_reason.notNullOrEmpty()
            )

            // Reads the visibility just set on the two cards above, so it must stay after those
            // calls.
            linearLayoutAdditional.visible(cardViewMemo.visibility == View.VISIBLE || cardViewCancelReason.visibility == View.VISIBLE)

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** setProgressUi: 그외 기본 모든 ui UI 세팅 용 */
    fun setProgressUi(
        isOrder: Boolean,
        type: String,
        item: OrderHistory,

        textViewWait: TextView,
        textViewCheck: TextView,
        textViewFinish: TextView,

        layoutProgress: LinearLayout,
        textViewRefuse: TextView,
        cardViewCancel: TextView,
        linearWaitAndCancel: LinearLayout? = null,
        cardViewWriteReview: CardView? = null,
        linearLayoutOrderBottomRoot: LinearLayout? = null,
    ) {
        try {
            // A robot delivery timeout replaces the passed type with CANCELLED, which matches none
            // of the step checks below, so no step is selected.
            val _type = if (item.robot_delivery_timeout == 1) "CANCELLED" else type

            // Non-order items light the wait step for both WAIT and CHECK: for example, type CHECK
            // selects both wait and check, while an order selects only check.
            textViewWait.isSelected =
                if (isOrder) _type == "WAIT" else setOf("WAIT", "CHECK").contains(_type)
            textViewCheck.isSelected = _type == "CHECK"
            textViewFinish.isSelected = _type == "COMPLETE"

            val _is_order_history_progress =
                _type != "REFUSE" && item.is_canceled == 0 && item.robot_delivery_timeout == 0

            layoutProgress.visible(_is_order_history_progress)

            textViewRefuse.visible(
                _type == "REFUSE" || item.is_canceled == 1 || item.robot_delivery_timeout == 1
            )
            // Label priority: the timeout text comes first, then the customer-cancel text, and the
            // refusal title only when neither flag is 1.
            textViewRefuse.text =
                if (item.robot_delivery_timeout == 1) "자동반송" else if (item.is_canceled == 1) LanguagePack.getText("myhotel_10_order_01_request_05", "고객취소") else getCancelTitle()
            // Cancel is offered only while the item is waiting and not already cancelled.
            val _isOrderHistoryCancel = _type == "WAIT" && item.is_canceled==0
            cardViewCancel.visible(_isOrderHistoryCancel)

            linearWaitAndCancel.visible(  item.is_canceled==0 //취소 아닐때
            && _type != "COMPLETE" //구매확정 아닐때
            && _type != "REFUSE" ) //거절 아닐때

            val _needReivew = (item.order_type == "ROOMSERVICE" && _type=="COMPLETE")
            cardViewWriteReview.visible(_needReivew && false)

            linearLayoutOrderBottomRoot.visible(//주문 History Item Bottom Root UI(리뷰 작성/ 더보기 UI) 노출 여부
                (item.is_canceled == 0) //취소 아니고
                && (_type !="REFUSE")   //거절 아니고
                && (_type !="CANCELLED")//취소 아니고
            )
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }
}
