/*
 * Rethrows popup-flow errors unchanged, so they propagate out of the collecting coroutine.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a2_home_core.db.DbPopupEvent

class LoadPopupErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<List<DbPopupEvent>>,
        e: Throwable
    ) { throw e }
}
