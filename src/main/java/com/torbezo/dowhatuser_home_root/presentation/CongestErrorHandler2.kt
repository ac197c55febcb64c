/*
 * Ignores the collector and rethrows the given error as is, so the failure propagates to the
 * caller.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbCongest

class CongestErrorHandler2 {

    suspend operator fun invoke(collector: FlowCollector<List<DbCongest>>, e: Throwable): Unit {

        throw e
    }
}
