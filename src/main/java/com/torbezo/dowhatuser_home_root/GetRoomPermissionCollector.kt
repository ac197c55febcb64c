/*
 * Passes the checkout flag from each emitted permission group to the success callback.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.datamodel.PermissionCodeGroupData

// Passes on whether checkout is allowed.
internal class GetRoomPermissionCollector(
    private val onSuccess: (Boolean) -> Unit
) : FlowCollector<PermissionCodeGroupData> {
    override suspend fun emit(value: PermissionCodeGroupData) {
        // Exceptions from reading the flag or from the callback are shown here and do not reach
        // the flow.
        try {
            onSuccess.invoke(value.useCheckout())
        }
        catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
