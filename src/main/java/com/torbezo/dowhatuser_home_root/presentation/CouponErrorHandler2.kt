/*
 * Ignores the collector and rethrows the given error as is, so the failure propagates to the
 * caller.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.db.Coupon

class CouponErrorHandler2 {

    suspend operator fun invoke(collector: FlowCollector<List<Coupon>>, e: Throwable): Unit {

        throw e
    }
}
