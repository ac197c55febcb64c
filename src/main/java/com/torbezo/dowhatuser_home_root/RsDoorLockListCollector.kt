/*
 * Lists the received IoT remotes in a bottom sheet, labelled by device name or an empty string
 * when the name is null. Picking a remote opens that door lock through the IoT view model.
 */
package com.torbezo.dowhatuser_home_root

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.a11_iot_core.entity.IotRemote
import mars.nomad.com.l4_dialog.generic.CommonGenericBottomSheet

internal class RsDoorLockListCollector(
    private val fragment: FragmentHomeUser
) : FlowCollector<List<IotRemote>> {
    override suspend fun emit(value: List<IotRemote>) {
        CommonGenericBottomSheet<IotRemote>(
            value,
            { item ->
                item.device_name ?: ""
            }, {
                // The open request runs while the fragment is resumed. Loading is shown from start
                // to completion, and errors go to the fragment's catch handler.
                fragment.lifecycleScope.launchWhenResumed {
                    fragment.mIotViewModel.openRsDoorLock(it)
                        .catch(fragment.catchFlow())
                        .onStart(fragment.startLoadingFlow())
                        .onCompletion(fragment.stopLoadingFlow())
                        .collect()
                }
            }).show(fragment.childFragmentManager, null)
    }
}
