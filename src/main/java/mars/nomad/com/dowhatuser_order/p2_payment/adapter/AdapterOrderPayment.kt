/*
 * Shows a list of OrderPayment entries as RecyclerView rows, each with a title and a selected
 * indicator, and hands the tapped entry to the onSelected callback given by the caller.
 * onBindViewHolder passes data[position] to the holder's bind, which only reads isSelect and never
 * changes it. Exceptions thrown while binding are passed to ErrorController instead of
 * propagating.
 */
package mars.nomad.com.dowhatuser_order.p2_payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterOrderPaymentBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a12_order_core.entity.OrderPayment
import mars.nomad.com.l2_baseview.base_view.NsBaseRecyclerView

class AdapterOrderPayment(context: Context, data: List<OrderPayment>, private val onSelected: (orderPayment: OrderPayment) -> Unit) : NsBaseRecyclerView<AdapterOrderPayment.AdapterOrderPaymentViewHolder, OrderPayment>(context, data) {
    override fun onBindViewHolder(holder: AdapterOrderPaymentViewHolder, position: Int) {
        try {
            holder.bind(data[position])
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterOrderPaymentViewHolder {
        return AdapterOrderPaymentViewHolder(AdapterOrderPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class AdapterOrderPaymentViewHolder(private val binding: AdapterOrderPaymentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderPayment) {
            try {
                // An empty title hides the text view, so that row shows only the select indicator.
                binding.textViewPayment.visible(item.title.isNotEmpty())
                binding.textViewPayment.text = item.title
                binding.imageViewPaySelect.isSelected = item.isSelect
                // The listener is attached again on each bind, so a recycled row reports the item
                // bound to it now, not the one it held before.
                binding.frameLayoutCell.setSafeOnClickListener {
                    onSelected.invoke(item)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
