/*
 * Rethrows any notice-flow error unchanged, so it propagates out of the collecting coroutine.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a2_home_core.db.DbNotice2020

class LoadNoticeErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<List<DbNotice2020>>,
        e: Throwable
    ) {
        throw e
    }
}
