/*
 * Rethrows any menu-flow error unchanged, so it propagates out of the collecting coroutine.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.dowhatuser_common.db.DoWhatMenu

class LoadMenuFromDbErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<List<DoWhatMenu>>,
        e: Throwable
    ) {
        throw e
    }
}
