/*
 * DiffUtil callback for OrderUserDetail lists: rows with an equal itemSeq are one item, and equals
 * decides whether that item must be rebound.
 */
package mars.nomad.com.a12_order_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a12_order_core.datamodel.OrderUserDetail

class OrderUserDetailDiff : DiffUtil.ItemCallback<OrderUserDetail>() {
    override fun areItemsTheSame(oldItem: OrderUserDetail, newItem: OrderUserDetail): Boolean {
        return oldItem.itemSeq == newItem.itemSeq
    }

    override fun areContentsTheSame(oldItem: OrderUserDetail, newItem: OrderUserDetail): Boolean {
        return oldItem == newItem
    }
}
