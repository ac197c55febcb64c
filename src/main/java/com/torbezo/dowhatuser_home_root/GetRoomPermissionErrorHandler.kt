package com.torbezo.dowhatuser_home_root

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.datamodel.PermissionCodeGroupData

// Runs the failure action when loading the permission fails.
internal class GetRoomPermissionErrorHandler(private val onFail: (Unit) -> Unit) {
    /**
     * Any failure runs onFail, and the error itself is discarded.
     */
    suspend operator fun invoke(collector: FlowCollector<PermissionCodeGroupData>, e: Throwable) {
        onFail.invoke(Unit)
    }
}
