/*
 * Shows a user's order history in a RecyclerView and picks each row's layout from the order's
 * order_type. Binding goes through the OrderHistoryBaseViewHolder contract. The booking holder
 * only receives the cancel callback. The inner order holder draws progress, notes, prices and an
 * item list with the base class helpers. It routes cancel taps, after a confirmation dialog, and
 * review taps back to the host. Rows are matched by order_seq and compared by equality, so
 * submitList rebinds only orders that changed.
 */
package mars.nomad.com.dowhatuser_order.p0_history.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.AdapterBookingBinding
import com.torbezo.mars.dowhat2020.databinding.AdapterOrderHistoryBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import mars.nomad.com.a12_order_core.datamodel.OrderHistory
import mars.nomad.com.dowhatuser_order.p0_history.adapter.viewholder.BookingHistoryViewHolder
import mars.nomad.com.dowhatuser_order.p0_history.adapter.viewholder.OrderHistoryBaseViewHolder
import mars.nomad.com.l4_dialog.NsAlertDialog

/**
 * Order history list: bookings ("RESERVE") use the booking row, every other order the order row.
 */
class AdapterOrderHistory(
    private val context: Context,
    private val onClickCancel: (OrderHistory) -> Unit = {},
    private val onClickWriteReview: (OrderHistory) -> Unit = {}
) : ListAdapter<OrderHistory, OrderHistoryBaseViewHolder>(OrderHistoryDiff()) {

    // Returned by getItemViewType and read back in onCreateViewHolder to choose the binding and
    // holder.
    companion object {
        const val VIEW_TYPE_ORDER = 0
        const val VIEW_TYPE_BOOKING = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact string "RESERVE" selects the booking row; null or any other type falls
        // through to the order row.
        return if (getItem(position).order_type == "RESERVE") VIEW_TYPE_BOOKING else VIEW_TYPE_ORDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_BOOKING) {
            // The booking holder gets the adapter's context and the cancel callback, but not the
            // review callback.
            BookingHistoryViewHolder(AdapterBookingBinding.inflate(inflater, parent, false), context, onClickCancel)
        } else {
            OrderHistoryViewHolder(AdapterOrderHistoryBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: OrderHistoryBaseViewHolder, position: Int) {
        try {
            // A row that fails to bind is reported and left as it is, so the rest of the list
            // still binds.
            holder.bind(getItem(position))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    // Inner so it can use the adapter's context and both callbacks without passing them in.
    inner class OrderHistoryViewHolder(val binding: AdapterOrderHistoryBinding) :
        OrderHistoryBaseViewHolder(binding, context) {

        @SuppressLint("SetTextI18n")
        override fun bind(item: OrderHistory) {
            try {
                // A null status is shown with the WAIT progress state.
                val itemStatus = item.status ?: "WAIT"
                setProgressUi(
                    true,
                    itemStatus,
                    item,
                    binding.linearLayoutProgress1,
                    binding.linearLayoutProgress2,
                    binding.linearLayoutProgress3,
                    binding.linearLayoutProgress,
                    binding.textViewRefuse,
                    binding.textViewCancel,
                    binding.linearLayoutWaitAndCancel,
                    binding.CardViewGoToWriteReview,
                    binding.linearLayoutBottom
                )
                setNoticeUi(
                    true,
                    item,
                    binding.linearLayoutMemo,
                    binding.linearLayoutCancelReason,
                    binding.textViewMemo,
                    binding.textViewCancelReason,
                    binding.underLineTotal,
                    binding.linearLayoutRobotPassword,
                    binding.textViewRobotPassword,
                    binding.linearLayoutAdditional
                )

                binding.textViewDate.text = getTimeString(item)
                binding.textViewCat.text = item.getFirstItemCat()
                binding.textViewPosition.text = item.position_data ?: ""
                // The place section hides when position_data is null or empty, and the robot
                // section hides unless use_robot is exactly 1.
                binding.linearLayoutOrderPlace.visible(!item.position_data.isNullOrEmpty())
                binding.linearLayoutRobo.visible(item.use_robot == 1)
                // Coupon and point amounts are shown as deductions with a leading minus. The point
                // row hides when usedPoint is 0 or less.
                binding.textViewVoucherPrice.text = "- ${StringChecker.getFormattedNumber(item.uiCouponPrice)}"
                binding.textViewUsePoint.text = "- ${StringChecker.getFormattedNumber(item.usedPoint)}"
                binding.linearLayoutPoint.visible(item.usedPoint > 0)
                binding.textViewTotalPrice.text = StringChecker.getFormattedNumber(item.getUiOrderTotalPrice()).toString()

                // A new layout manager and detail adapter are made on every bind, so a recycled
                // row never keeps the previous order's item list.
                binding.recyclerViewOrder.layoutManager = LinearLayoutManager(context)
                binding.recyclerViewOrder.adapter = AdapterOrderDetail().apply { submitList(item.itemListOrder) }

                // Listeners are replaced on every bind and capture this item, so a recycled row
                // acts on the order it currently shows. onClickCancel runs only after the user
                // confirms in the dialog.
                binding.textViewCancel.setSafeOnClickListener {
                    NsAlertDialog.showTwoChoiceDialog(
                        context = context,
                        message = LanguagePack.getText("myhotel_03_smart_order_04_reservation_10"),
                        confirmClickListener = { onClickCancel(item) }
                    )
                }
                binding.CardViewGoToWriteReview.setSafeOnClickListener {
                    onClickWriteReview(item)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    class OrderHistoryDiff : DiffUtil.ItemCallback<OrderHistory>() {
        override fun areItemsTheSame(oldItem: OrderHistory, newItem: OrderHistory): Boolean {
            // Rows with the same order_seq are the same order; areContentsTheSame then relies on
            // OrderHistory's equals to decide whether to rebind.
            return oldItem.order_seq == newItem.order_seq
        }

        override fun areContentsTheSame(oldItem: OrderHistory, newItem: OrderHistory): Boolean {
            return oldItem == newItem
        }
    }
}
