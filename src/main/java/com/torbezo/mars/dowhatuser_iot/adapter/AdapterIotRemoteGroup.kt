/*
 * Binds each IotRemote in a group to a small tile showing its device_name and a type icon, with
 * the icon's selected state taken from the view model's switch state for that device. Tapping the
 * tile's root layout calls onClickItem with the item. The parent adapter creates this adapter and
 * submits a group's items to it, and ListAdapter compares successive lists with IotRemoteDiff.
 * Binding errors are reported through ErrorController instead of being thrown.
 */
package com.torbezo.mars.dowhatuser_iot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterIotRemoteGroupBinding
import com.torbezo.mars.dowhatuser_iot.presentation.IotRemoteViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a11_iot_core.diff.IotRemoteDiff
import mars.nomad.com.a11_iot_core.entity.IotRemote

class AdapterIotRemoteGroup(private val mViewModel: IotRemoteViewModel, private val onClickItem: (IotRemote) -> Unit)
    : ListAdapter<IotRemote, AdapterIotRemoteGroup.AdapterIotRemoteGroupViewHolder>(IotRemoteDiff()) {

    inner class AdapterIotRemoteGroupViewHolder(private val binding: AdapterIotRemoteGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IotRemote) {

            try {
                binding.textViewDeviceName.text = item.device_name

                // Icon depends on the device type; other types keep the current image.
                if (item.isTemperature) {
                    binding.imageviewDeviceType.setImageResource(R.drawable.selector_iot_remote_temp)
                } else if (item.isLamp) {
                    binding.imageviewDeviceType.setImageResource(R.drawable.selector_iot_remote_light)
                }

                // This value is read on every bind, so a rebind reflects the current state;
                // isSelected is set even when neither icon branch above ran.
                val isDeviceOn = mViewModel.getDeviceSwitch(item)
                binding.imageviewDeviceType.isSelected = isDeviceOn

                binding.frameLayoutRoot.setSafeOnClickListener { onClickItem(item) }

            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterIotRemoteGroupViewHolder {
        val binding = AdapterIotRemoteGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AdapterIotRemoteGroupViewHolder(binding)
    }


    override fun onBindViewHolder(holder: AdapterIotRemoteGroupViewHolder, position: Int) {
        try {
            // getItem reads the list last submitted by the parent adapter; bind catches its own
            // exceptions, so this catch only sees failures from getItem.
            holder.bind(getItem(position))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
