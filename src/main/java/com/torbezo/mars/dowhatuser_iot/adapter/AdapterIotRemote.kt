/*
 * Displays a list of IotRemote groups. Each row shows the group's device_name, a control button
 * whose selected state follows the view model's switch state, and a nested horizontal list of the
 * group's items. onBindViewHolder first calls initAdapter, which builds a new
 * AdapterIotRemoteGroup and stores it in the adapter-wide field. It then calls bind, which submits
 * item.items to that field. Taps on the group button go to onclickGroup, and taps on nested items
 * reach onClickItem through the child adapter.
 */
package com.torbezo.mars.dowhatuser_iot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterIotRemoteBinding
import com.torbezo.mars.dowhatuser_iot.presentation.IotRemoteViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a11_iot_core.diff.IotRemoteDiff
import mars.nomad.com.a11_iot_core.entity.IotRemote

class AdapterIotRemote(private val context: Context, private val mViewModel: IotRemoteViewModel, private val onClickItem: (IotRemote) -> Unit,
                       private val onclickGroup: (IotRemote) -> Unit) : ListAdapter<IotRemote, AdapterIotRemote.AdapterIotRemoteViewHolder>(IotRemoteDiff()) {

    /**
     * This field is shared by every view holder rather than held once per row, and it points to
     * whichever child adapter initAdapter created last, so bind must follow initAdapter on the
     * same holder to fill that row's list.
     */
    private var mAdapterIotRemoteGroup : AdapterIotRemoteGroup? = null

    inner class AdapterIotRemoteViewHolder(private val binding: AdapterIotRemoteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IotRemote) {
            try {
                binding.textviewIotGroupName.text = item.device_name

                // This value is read on every bind, so a rebind picks up the view model's current
                // switch state for this group.
                val isDeviceOn = mViewModel.getDeviceSwitch(item)

                binding.imageButtonControlGroup.isSelected = isDeviceOn

                // This sends the group's items to the child adapter that initAdapter has just
                // built; if the field is still null, nothing is submitted.
                mAdapterIotRemoteGroup?.submitList(item.items)

                binding.imageButtonControlGroup.setSafeOnClickListener { onclickGroup(item) }

            } catch (e: Exception) {
                // A failure here is reported and swallowed, so the row can stay partly filled, for
                // example with a name but no nested list.
                ErrorController.showError(e)
            }
        }

        // Sets up a fresh horizontal list for the group's devices; called before every bind.
        fun initAdapter() {
            try {
                binding.recyclerViewIotGroup.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                mAdapterIotRemoteGroup = AdapterIotRemoteGroup(mViewModel,onClickItem)
                binding.recyclerViewIotGroup.adapter = mAdapterIotRemoteGroup
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterIotRemoteViewHolder {
        val binding = AdapterIotRemoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterIotRemoteViewHolder(binding)
    }


    override fun onBindViewHolder(holder: AdapterIotRemoteViewHolder, position: Int) {
        try {
            val current = getItem(position)

            // Because both calls run on every bind, each rebind creates a new layout manager and
            // child adapter, and the nested list starts empty before bind submits to it.
            holder.initAdapter()
            holder.bind(current)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
