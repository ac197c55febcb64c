/*
 * Connects a BaseDoorLockHelper to the DoorLockViewModel's unlockDoorTMR flow. askPermission
 * grants at once, and tryOpen collects the flow inside the context's lifecycle scope. Each boolean
 * it emits becomes an onSuccess or onFailed call.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.helper

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.torbezo.dowhatuser_smartkey.p0_doorlock.presentation.DoorLockViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.getLifecycleOwner
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch

class TMRDoorLockHelper(
    private var context: Context,
    private var mViewModel : DoorLockViewModel,
    private val onSuccess: (result : Unit) -> Unit,
    private val onFailed: (errorMsg: String) -> Unit,
) : BaseDoorLockHelper(context) {

    override fun askPermission(onGranted: (result: Unit) -> Unit) {
        try {
            // No permission check is made, so the granted callback runs synchronously on the
            // caller's thread.
            onGranted.invoke(Unit)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun stopBleAction() {
        super.stopBleAction()
    }

    override fun tryOpen() {
        try {

            // launchWhenStarted suspends the block while the owner is below STARTED. The
            // surrounding try only covers launching it, not failures inside the coroutine.
            context.getLifecycleOwner().lifecycleScope.launchWhenStarted{
                mViewModel.unlockDoorTMR()
                    .catch {
                        // Upstream exceptions become onFailed with their message, or an empty
                        // string when the message is null.
                        onFailed.invoke(it?.message.orEmpty())
                    }
                    .collect {
                        // Every emitted value triggers one callback, so a flow emitting twice
                        // calls back twice.
                        if(it){
                            onSuccess.invoke(Unit)
                        }else{
                            onFailed.invoke("Failed to get getDoorLockKeyTMR")
                        }
                    }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
