/*
 * Rethrows the caught error unchanged and ignores the collector, so the flow fails with the
 * original exception.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbCongest

class CongestErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<List<DbCongest>>, e: Throwable): Unit {

        throw e
    }
}
