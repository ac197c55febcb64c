/*
 * Lists the mobile keys of a door lock, with each row bound to one DbSmartKey. When a new list is
 * submitted, ListAdapter with DbDoorLockMyKeyDiff works out which rows changed. A row's buttons
 * only forward its key to the callbacks given by the owning screen, and that screen decides what
 * approve, refuse and remove do.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterRoomKey2Binding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a11_iot_core.diff.DbDoorLockMyKeyDiff
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

/**
 * Shared mobile keys: a key asking for approval (REQUIRE) offers approve and refuse, an approved
 * shared key offers removal, the master key only shows its label.
 */
class AdapterRoomKeyList2(
    val onConfirmKey: (DbSmartKey) -> Unit,
    val onRefuseKey: (DbSmartKey) -> Unit,
    val onCancelKeySlave: (DbSmartKey) -> Unit
) : ListAdapter<DbSmartKey, AdapterRoomKeyList2.AdapterRoomKeyList2ViewHolder>(DbDoorLockMyKeyDiff()) {

    override fun onBindViewHolder(holder: AdapterRoomKeyList2ViewHolder, position: Int) {
        try {
            holder.bind(getItem(position))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterRoomKeyList2ViewHolder {
        val binding = AdapterRoomKey2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterRoomKeyList2ViewHolder(binding)
    }

    inner class AdapterRoomKeyList2ViewHolder(private val binding: AdapterRoomKey2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DbSmartKey) {
            try {
                binding.apply {
                    // Exactly one of three states shows per row. The master key gets the master
                    // card. A non-master key in REQUIRE gets the approve and refuse buttons. Any
                    // other non-master key gets the removal label.
                    val isRequire = item.customer_status == DbSmartKey.STATUS_REQUIRE

                    cardViewMaster.visibility(item.isMaster)
                    linearLayoutCheckShareKey.visibility(!item.isMaster && isRequire)
                    textViewKeySlave.visibility(!item.isMaster && !isRequire)

                    textViewTitle.text = item.memo
                    textviewDeviceName.text = item.device_title
                    textViewDeviceKey.text = item.unique_key

                    // The divider is hidden under the last item of the submitted list, with the
                    // comparison made by equals.
                    viewLiner.visible(currentList.last() != item)

                    // Listeners are set again on every bind, so a recycled row acts on the item it
                    // now shows.
                    cardViewConfirm.setSafeOnClickListener { onConfirmKey.invoke(item) }
                    cardViewRefuse.setSafeOnClickListener { onRefuseKey.invoke(item) }
                    textViewKeySlave.setSafeOnClickListener { onCancelKeySlave.invoke(item) }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
