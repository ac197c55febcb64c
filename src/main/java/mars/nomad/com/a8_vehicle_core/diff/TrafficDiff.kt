/*
 * Tells DiffUtil how to compare Traffic2020 rows: the same row means the same traffic_seq, and
 * changed content means equals fails.
 */
package mars.nomad.com.a8_vehicle_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a8_vehicle_core.entity.Traffic2020

class TrafficDiff : DiffUtil.ItemCallback<Traffic2020>() {
    override fun areContentsTheSame(oldItem: Traffic2020, newItem: Traffic2020): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: Traffic2020, newItem: Traffic2020): Boolean =
            oldItem.traffic_seq == newItem.traffic_seq

}
