/*
 * DiffUtil callback for IotRemote lists that matches rows by a three-part key and compares content
 * with equals.
 */
package mars.nomad.com.a11_iot_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a11_iot_core.entity.IotRemote

/**
 * Remotes with the same gateway, group and device seq count as one item; content uses equals.
 */
class IotRemoteDiff : DiffUtil.ItemCallback<IotRemote>() {

    override fun areItemsTheSame(oldItem: IotRemote, newItem: IotRemote): Boolean {
        // All three must match, so the same device_seq under another gateway_seq counts as a
        // different item.
        return oldItem.gateway_seq == newItem.gateway_seq && oldItem.group_seq == newItem.group_seq && oldItem.device_seq == newItem.device_seq
    }

    override fun areContentsTheSame(oldItem: IotRemote, newItem: IotRemote): Boolean {
        return oldItem == newItem
    }
}
