/*
 * Shows a list of DbSmartKey entries as RecyclerView rows, one row per key. Each row shows whether
 * the key is a master or slave key, plus the device title and unique key. Updates pass through
 * ListAdapter diffing with DbDoorLockMyKeyDiff. Tapping the slave label hands that row's key to
 * onCancelKeySlave.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterRoomKeyListBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a11_iot_core.diff.DbDoorLockMyKeyDiff
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

class AdapterRoomKeyList(val onCancelKeySlave : (DbSmartKey) -> Unit) :
    ListAdapter<DbSmartKey, AdapterRoomKeyList.AdapterRoomKeyListViewHolder>(DbDoorLockMyKeyDiff()) {
    override fun onBindViewHolder(holder: AdapterRoomKeyListViewHolder, position: Int) {
        try {
            // getItem reads from the current submitted list. Errors here or in bind are logged
            // rather than crashing the list.
            val item = getItem(position)
            holder.bind(item)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterRoomKeyListViewHolder {
        val binding = AdapterRoomKeyListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AdapterRoomKeyListViewHolder(binding)
    }

    /**
     * Declared inner so bind can read the adapter's currentList and onCancelKeySlave.
     */
    inner class AdapterRoomKeyListViewHolder(private val binding: AdapterRoomKeyListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item : DbSmartKey
        ) {
            try {
                binding.apply {

                    // The two labels are mutually exclusive: exactly one of slave or master is
                    // shown per row.
                    textViewKeySlave.visibility(!item.isMaster)
                    textViewKeyMaster.visibility(item.isMaster)

                    textviewDeviceName.text = item.device_title
                    textViewDeviceKey.text = item.unique_key

                    // no divider below the last key in the list
                    viewLiner.visible(currentList.last() != item)

                    // Only the slave label gets this handler, and it is hidden for master keys, so
                    // a master row offers no cancel action.
                    textViewKeySlave.setSafeOnClickListener{
                        onCancelKeySlave.invoke(item)
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }

        }
    }


}
