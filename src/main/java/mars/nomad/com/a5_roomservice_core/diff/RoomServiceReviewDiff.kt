/*
 * DiffUtil callback for reviews: order_review_seq identifies a row across list updates, and equals
 * on the two values decides whether the matched row's view is redrawn.
 */
package mars.nomad.com.a5_roomservice_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReview

class RoomServiceReviewDiff : DiffUtil.ItemCallback<RoomServiceReview>() {
    override fun areItemsTheSame(oldItem: RoomServiceReview, newItem: RoomServiceReview): Boolean {
        return oldItem.order_review_seq == newItem.order_review_seq
    }

    override fun areContentsTheSame(oldItem: RoomServiceReview, newItem: RoomServiceReview): Boolean {
        return oldItem == newItem
    }
}
