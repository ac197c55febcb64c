/*
 * DiffUtil callback for review candidates: rows with the same order_seq count as one item across
 * list updates, and equals on the old and new values decides whether that item is rebound.
 */
package mars.nomad.com.a5_roomservice_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReviewCandidate

class RoomServiceReviewCandidateDiff : DiffUtil.ItemCallback<RoomServiceReviewCandidate>() {
    override fun areItemsTheSame(oldItem: RoomServiceReviewCandidate, newItem: RoomServiceReviewCandidate): Boolean {
        return oldItem.order_seq == newItem.order_seq
    }

    override fun areContentsTheSame(oldItem: RoomServiceReviewCandidate, newItem: RoomServiceReviewCandidate): Boolean {
        return oldItem == newItem
    }
}
