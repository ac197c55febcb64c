/*
 * Lets a list adapter keep a DbSmartKey row in place when its fields change: identity rests on
 * customer_key_seq alone, while equals decides rebinding.
 */
package mars.nomad.com.a11_iot_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

/**
 * Keys with the same customer_key_seq count as one item; content uses equals.
 */
class DbDoorLockMyKeyDiff : DiffUtil.ItemCallback<DbSmartKey>() {

    override fun areItemsTheSame(oldItem: DbSmartKey, newItem: DbSmartKey): Boolean {
        return oldItem.customer_key_seq == newItem.customer_key_seq
    }

    override fun areContentsTheSame(oldItem: DbSmartKey, newItem: DbSmartKey): Boolean {
        return oldItem == newItem
    }
}
