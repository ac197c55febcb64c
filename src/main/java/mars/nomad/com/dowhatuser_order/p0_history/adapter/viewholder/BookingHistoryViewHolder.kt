/*
 * Binds one booking entry of OrderHistory into the booking row layout, building on
 * OrderHistoryBaseViewHolder. bind fills three areas in order: setProgressUi draws the status
 * progress, setNoticeUi draws the memo and cancel-reason rows, and setItemInfoUi fills the date,
 * prices and reservation details. The cancel text opens a two-choice dialog and calls
 * onClickCancel with the item only when the user confirms. Errors at each stage are reported
 * through ErrorController, so one bad item does not stop the list from binding.
 */
package mars.nomad.com.dowhatuser_order.p0_history.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.AdapterBookingBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import mars.nomad.com.a12_order_core.datamodel.OrderHistory
import mars.nomad.com.l4_dialog.NsAlertDialog

class BookingHistoryViewHolder(
    val binding: AdapterBookingBinding,
    context: Context,
    val onClickCancel: (OrderHistory) -> Unit = {}
) : OrderHistoryBaseViewHolder(binding, context) {

    @SuppressLint("SetTextI18n")
    private fun setItemInfoUi(item: OrderHistory) {
        try {
            binding.textViewDate.text = getTimeString(item)
            // The voucher line is the order price minus the coupon price, with a null coupon
            // counted as 0, shown after "- ". For example, order_price 50000 and coupon_price
            // 30000 show "- " followed by the formatted 20000.
            binding.textViewVoucherPrice.text =
                "- ${StringChecker.getFormattedNumber(item.order_price - (item.coupon_price ?: 0))}"
            binding.textViewTotalPrice.text =
                StringChecker.getFormattedNumber(showTotalPriceByStatus(item)).toString()
            binding.textViewReserveName.text = item.itemListBooking?.itemName ?: ""
            // This inner try parses want_start with dateFormatDefault and re-formats it with
            // dateFormatVoteDot. A null, empty or unparsable value leaves the text empty without
            // skipping the remaining fields.
            binding.textViewReserveTime.text = try {
                NsDate.dateFormatVoteDot.format(
                    NsDate.dateFormatDefault.parse(item.want_start ?: "")!!
                )
            } catch (e: Exception) {
                ""
            }
            binding.textViewPrice2.text =
                StringChecker.getFormattedNumber(item.itemListBooking?.price).toString()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }  // end of setItemInfoUi

    // The REFUSE-or-canceled branch and the other branch both return coupon_price, with null read
    // as 0.
    private fun showTotalPriceByStatus(item: OrderHistory): Int {
        return if (item.status == "REFUSE" || item.is_canceled == 1) {
            item.coupon_price ?: 0
        } else {
            item.coupon_price ?: 0
        }
    }

    override fun bind(item: OrderHistory) {
        try {
            // 첫 영역 START
            val itemStatus = item.status ?: "WAIT"

            // Booking rows pass false here to setProgressUi, along with null for two of its view
            // arguments.
            val isUseReadyTimeUi = false

            setProgressUi(
                isUseReadyTimeUi,
                itemStatus,
                item,
                binding.linearLayoutProgress1,
                binding.linearLayoutProgress2,
                binding.linearLayoutProgress3,
                binding.linearLayoutProgress,
                binding.textViewRefuse,
                binding.textViewCancel,
                null,
                null,
                binding.linearLayoutBottom
            )
            // 첫 영역 END

            // 두번째 영역 START
            setNoticeUi(
                false,
                item,
                binding.linearLayoutMemo,
                binding.linearLayoutCancelReason,
                binding.textViewMemo,
                binding.textViewCancelReason,
                binding.underLineTotal,
                null,
                null,
                binding.linearLayoutAdditional
            )

            // 세번째 영역 START
            setItemInfoUi(item)
            // 세번째 영역 END

            // 주문 취소하기 START
            binding.textViewCancel.setSafeOnClickListener {
                // The dialog message is looked up in LanguagePack by key. Only the confirm
                // listener calls onClickCancel.
                NsAlertDialog.showTwoChoiceDialog(
                    context = context,
                    message = LanguagePack.getText("myhotel_03_smart_order_04_reservation_10"),
                    confirmClickListener = { onClickCancel(item) }
                )
            }
            // 주문 취소하기 END
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
